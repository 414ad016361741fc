/*
 * Lists int ids for drawable resources, which calls such as ImageView.setImageResource,
 * View.setBackgroundResource or ContextCompat.getDrawable turn into the actual image, shape or
 * selector. Names and values climb together, but the numbering has gaps, for example from
 * animation_pro at 2131230900 to avatar at 2131231244, so no id can be reached by adding an offset
 * to another.
 */
package com.elmelin.chat.gp;

public final class R$drawable {
    public static final int album_tab_icon = 2131230896;
    /**
     * anim_loading_heart, animation_congratulations, animation_no_vido and animation_pro are
     * single drawable ids (2131230897 to 2131230900), separate from the numbered frame ids with
     * similar names in R$mipmap.
     */
    public static final int anim_loading_heart = 2131230897;
    public static final int animation_congratulations = 2131230898;
    public static final int animation_no_vido = 2131230899;
    public static final int animation_pro = 2131230900;
    public static final int avatar = 2131231244;
    public static final int banner = 2131231247;
    /**
     * bg here is 2131231251, while R$id.bg is 2131362382. Both are plain int, so passing the wrong
     * one to a resource call compiles and fails only when the app runs.
     */
    public static final int bg = 2131231251;
    public static final int bottom_left_tab = 2131231252;
    public static final int bottom_right_tab = 2131231253;
    public static final int bottom_shadow = 2131231254;
    public static final int bottom_tab_title_selector = 2131231255;
    public static final int btn_album = 2131231256;
    public static final int btn_chat = 2131231257;
    public static final int btn_close_circle = 2131231262;
    public static final int btn_close_corner = 2131231263;
    /**
     * btn_ipa_select and btn_ipa_unselect are two separate ids (2131231264 and 2131231265), so
     * code that switches between the two looks has to set each one explicitly.
     */
    public static final int btn_ipa_select = 2131231264;
    public static final int btn_ipa_unselect = 2131231265;
    public static final int btn_no = 2131231266;
    public static final int btn_no_big = 2131231267;
    public static final int btn_normal_big = 2131231268;
    public static final int btn_send = 2131231275;
    public static final int btn_sign = 2131231276;
    public static final int btn_switch_bg = 2131231277;
    public static final int btn_view = 2131231278;
    public static final int btn_yes = 2131231279;
    public static final int card_ad_rect = 2131231280;
    public static final int chat_info_split_line = 2131231281;
    public static final int chat_limit_circle = 2131231282;
    public static final int chat_msg_bg_mine = 2131231283;
    public static final int chat_msg_bg_mine_arrow = 2131231284;
    public static final int chat_msg_bg_oppo = 2131231285;
    public static final int chat_msg_bg_oppo_arrow = 2131231286;
    public static final int chat_msg_bg_oppo_avatar_rect = 2131231287;
    public static final int chat_tab_icon = 2131231288;
    public static final int color_border_green = 2131231289;
    public static final int create_character_value_bg = 2131231311;
    public static final int create_character_value_process = 2131231312;
    public static final int daily_im_daily = 2131231313;
    public static final int discover_im_daily01 = 2131231319;
    public static final int discover_im_daily02 = 2131231320;
    public static final int divider = 2131231321;
    public static final int empty_bg = 2131231323;
    public static final int empty_bg_place = 2131231324;
    public static final int empty_bg_zero = 2131231325;
    public static final int find_tab_icon = 2131231327;
    public static final int func_icon_bg = 2131231328;
    public static final int func_label_bg = 2131231329;
    public static final int game_bg = 2131231330;
    public static final int game_panel_info_back = 2131231331;
    public static final int girl_label_bg = 2131231332;
    public static final int girl_label_bg_small = 2131231333;
    public static final int girl_tag_bg = 2131231334;
    public static final int grow_light = 2131231337;
    /**
     * guide_circle, guide_circle_select and guide_circle_unselect are three distinct ids in a row,
     * 2131231338 to 2131231340, each naming its own drawable.
     */
    public static final int guide_circle = 2131231338;
    public static final int guide_circle_select = 2131231339;
    public static final int guide_circle_unselect = 2131231340;
    public static final int iap_btn_selector = 2131231341;
    public static final int iap_label_pro_bg = 2131231342;
    public static final int ic_back_white = 2131231344;
    public static final int ic_close_pink = 2131231353;
    public static final int ic_close_white = 2131231354;
    public static final int icon_amazedfc_3 = 2131231364;
    public static final int icon_angryfc_21 = 2131231365;
    /**
     * icon_buy_dg also appears in R$mipmap with the value 2131755206. This drawable entry is
     * 2131231367, so the class named in the reference decides which of the two resources is
     * loaded.
     */
    public static final int icon_buy_dg = 2131231367;
    public static final int icon_fk = 2131231368;
    public static final int icon_lovefc_5 = 2131231369;
    public static final int icon_normalfc_4 = 2131231370;
    public static final int lang_selector = 2131231386;
    public static final int lang_title_selector = 2131231387;
    public static final int launch_bg = 2131231388;
    public static final int list_tab_selector = 2131231389;
    public static final int loading_bar_thumb = 2131231390;
    public static final int mine_im_arrow = 2131231412;
    public static final int mine_im_star_small = 2131231413;
    public static final int mine_im_star_yellow = 2131231414;
    /**
     * mj_rating_bar is a drawable id (2131231415) and R$style.MJ_RatingStyle is a style id
     * (2132017491). They share a prefix but live in different classes and cannot stand in for each
     * other.
     */
    public static final int mj_rating_bar = 2131231415;
    public static final int normal = 2131231454;
    public static final int normal_img_01 = 2131231456;
    public static final int pi_rate_us = 2131231472;
    public static final int report_content_toggle_item_selector = 2131231473;
    public static final int report_item_bg = 2131231474;
    public static final int report_list_toggle_item_selector = 2131231475;
    public static final int round_bg_ipt = 2131231477;
    public static final int setting_image_star02 = 2131231478;
    public static final int tab_iap_item_selector = 2131231481;
}
