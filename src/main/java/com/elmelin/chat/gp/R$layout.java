/*
 * Supplies the int ids of layout files, which Activity.setContentView or LayoutInflater.inflate
 * turn into view trees whose widgets are then found with ids from R$id. Values rise with the
 * names, from activity_app_open at 2131558428 to widget_tab_girl_mini_list at 2131558800.
 */
package com.elmelin.chat.gp;

public final class R$layout {
    public static final int activity_app_open = 2131558428;
    public static final int activity_chat = 2131558429;
    public static final int activity_chat_photo_show = 2131558430;
    public static final int activity_daily_reward = 2131558431;
    public static final int activity_girl_ablum = 2131558432;
    public static final int activity_girl_detail = 2131558433;
    public static final int activity_inner_web = 2131558434;
    public static final int activity_intro = 2131558439;
    public static final int activity_launch = 2131558440;
    public static final int activity_main = 2131558441;
    public static final int activity_push_permission = 2131558442;
    public static final int activity_report_content = 2131558443;
    public static final int activity_select_language = 2131558444;
    public static final int activity_setting = 2131558445;
    public static final int activity_subscription = 2131558447;
    public static final int bottom_chat_tab = 2131558617;
    public static final int bottom_find_tab = 2131558618;
    public static final int bottom_hot_tab = 2131558619;
    public static final int bottom_main_tab = 2131558620;
    public static final int btn_back = 2131558623;
    public static final int chating_anim = 2131558624;
    public static final int dialog_content_report = 2131558642;
    public static final int dialog_input_mask = 2131558643;
    public static final int dialog_pay_success = 2131558644;
    public static final int dialog_promote_iap = 2131558646;
    public static final int dialog_promote_iap_big = 2131558647;
    public static final int dialog_rate_us = 2131558648;
    public static final int dialog_redeem_code = 2131558649;
    public static final int dialog_yes = 2131558650;
    public static final int dialog_yes_no = 2131558651;
    public static final int fragment_chat_list = 2131558653;
    public static final int fragment_find = 2131558654;
    /**
     * The three intro pages are separate ids, fragment_intro_page1 to fragment_intro_page3 at
     * 2131558655 to 2131558657, each named on its own.
     */
    public static final int fragment_intro_page1 = 2131558655;
    public static final int fragment_intro_page2 = 2131558656;
    public static final int fragment_intro_page3 = 2131558657;
    public static final int fragment_mine = 2131558658;
    public static final int fragment_show_all = 2131558659;
    public static final int fragment_show_hot = 2131558660;
    /**
     * Each layout_mrec_ name comes in two forms, with and without the _admob suffix, giving four
     * pairs from 2131558667 to 2131558674. The two members of a pair are separate layouts, and the
     * caller picks one by choosing the constant.
     */
    public static final int layout_mrec_chat = 2131558667;
    public static final int layout_mrec_chat_admob = 2131558668;
    public static final int layout_mrec_dialog = 2131558669;
    public static final int layout_mrec_dialog_admob = 2131558670;
    public static final int layout_mrec_lang = 2131558671;
    public static final int layout_mrec_lang_admob = 2131558672;
    public static final int layout_mrec_mini = 2131558673;
    public static final int layout_mrec_mini_admob = 2131558674;
    public static final int loading_gray_anim = 2131558675;
    public static final int red_dot_anim = 2131558766;
    /**
     * splash_layout, star_anim and red_dot_anim are layout ids despite their names; they are
     * inflated like any other layout and are unrelated to the ids in R$anim.
     */
    public static final int splash_layout = 2131558770;
    public static final int star_anim = 2131558773;
    public static final int widget_ad_bar = 2131558777;
    public static final int widget_ad_bar_rect = 2131558778;
    /**
     * The widget_ entries, from widget_ad_bar at 2131558777 onward, hold only ids like every
     * constant here, so the view each one describes exists only after inflation.
     */
    public static final int widget_buy_item = 2131558779;
    public static final int widget_chat_image_oppo = 2131558780;
    public static final int widget_chat_info_item = 2131558781;
    public static final int widget_chat_list_item = 2131558782;
    public static final int widget_chat_list_pro = 2131558783;
    public static final int widget_chat_msg_mine = 2131558784;
    public static final int widget_chat_msg_oppo = 2131558785;
    public static final int widget_chat_waiting_oppo = 2131558786;
    public static final int widget_girl_card_big = 2131558787;
    public static final int widget_girl_card_full = 2131558788;
    public static final int widget_girl_card_mini = 2131558789;
    public static final int widget_girl_card_small = 2131558790;
    public static final int widget_girl_label = 2131558791;
    public static final int widget_girl_label_full = 2131558792;
    public static final int widget_girl_label_small = 2131558793;
    public static final int widget_girl_photo_item = 2131558794;
    public static final int widget_iap_btn = 2131558795;
    public static final int widget_iap_hint_item = 2131558796;
    public static final int widget_iap_pro_item = 2131558797;
    public static final int widget_lang_item = 2131558798;
    public static final int widget_mine_item = 2131558799;
    public static final int widget_tab_girl_mini_list = 2131558800;
}
