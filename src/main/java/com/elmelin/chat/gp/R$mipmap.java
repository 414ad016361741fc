/*
 * Holds int ids of mipmap images: numbered animation frames, many game_ and gamel_ pictures, and
 * the launcher icons. Each frame run's values climb by exactly 1 per frame, so as listed, frame n
 * of a run is the run's first value plus n minus 1. Outside those runs the numbering is still
 * ascending but is not a counter.
 */
package com.elmelin.chat.gp;

public final class R$mipmap {
    /**
     * animation_congratulations runs over 30 frames, 01 to 30, with values 2131755008 to
     * 2131755037; for example, frame 05 is 2131755008 + 4 = 2131755012.
     */
    public static final int animation_congratulations_01 = 2131755008;
    public static final int animation_congratulations_02 = 2131755009;
    public static final int animation_congratulations_03 = 2131755010;
    public static final int animation_congratulations_04 = 2131755011;
    public static final int animation_congratulations_05 = 2131755012;
    public static final int animation_congratulations_06 = 2131755013;
    public static final int animation_congratulations_07 = 2131755014;
    public static final int animation_congratulations_08 = 2131755015;
    public static final int animation_congratulations_09 = 2131755016;
    public static final int animation_congratulations_10 = 2131755017;
    public static final int animation_congratulations_11 = 2131755018;
    public static final int animation_congratulations_12 = 2131755019;
    public static final int animation_congratulations_13 = 2131755020;
    public static final int animation_congratulations_14 = 2131755021;
    public static final int animation_congratulations_15 = 2131755022;
    public static final int animation_congratulations_16 = 2131755023;
    public static final int animation_congratulations_17 = 2131755024;
    public static final int animation_congratulations_18 = 2131755025;
    public static final int animation_congratulations_19 = 2131755026;
    public static final int animation_congratulations_20 = 2131755027;
    public static final int animation_congratulations_21 = 2131755028;
    public static final int animation_congratulations_22 = 2131755029;
    public static final int animation_congratulations_23 = 2131755030;
    public static final int animation_congratulations_24 = 2131755031;
    public static final int animation_congratulations_25 = 2131755032;
    public static final int animation_congratulations_26 = 2131755033;
    public static final int animation_congratulations_27 = 2131755034;
    public static final int animation_congratulations_28 = 2131755035;
    public static final int animation_congratulations_29 = 2131755036;
    public static final int animation_congratulations_30 = 2131755037;
    /**
     * animation_heart has 12 frames, 2131755038 to 2131755049. Frame 12 is 2131755038 + 11 =
     * 2131755049, and the next value, 2131755050, already belongs to animation_no_vido_01.
     */
    public static final int animation_heart_01 = 2131755038;
    public static final int animation_heart_02 = 2131755039;
    public static final int animation_heart_03 = 2131755040;
    public static final int animation_heart_04 = 2131755041;
    public static final int animation_heart_05 = 2131755042;
    public static final int animation_heart_06 = 2131755043;
    public static final int animation_heart_07 = 2131755044;
    public static final int animation_heart_08 = 2131755045;
    public static final int animation_heart_09 = 2131755046;
    public static final int animation_heart_10 = 2131755047;
    public static final int animation_heart_11 = 2131755048;
    public static final int animation_heart_12 = 2131755049;
    /**
     * animation_no_vido has 15 frames, 2131755050 to 2131755064; frame 10 works out as 2131755050
     * + 9 = 2131755059.
     */
    public static final int animation_no_vido_01 = 2131755050;
    public static final int animation_no_vido_02 = 2131755051;
    public static final int animation_no_vido_03 = 2131755052;
    public static final int animation_no_vido_04 = 2131755053;
    public static final int animation_no_vido_05 = 2131755054;
    public static final int animation_no_vido_06 = 2131755055;
    public static final int animation_no_vido_07 = 2131755056;
    public static final int animation_no_vido_08 = 2131755057;
    public static final int animation_no_vido_09 = 2131755058;
    public static final int animation_no_vido_10 = 2131755059;
    public static final int animation_no_vido_11 = 2131755060;
    public static final int animation_no_vido_12 = 2131755061;
    public static final int animation_no_vido_13 = 2131755062;
    public static final int animation_no_vido_14 = 2131755063;
    public static final int animation_no_vido_15 = 2131755064;
    /**
     * animation_pro is the longest run, 45 frames from 2131755065 to 2131755109. Frame 20 is
     * 2131755065 + 19 = 2131755084, and one step past frame 45 lands on game_bt_01dark at
     * 2131755110.
     */
    public static final int animation_pro_01 = 2131755065;
    public static final int animation_pro_02 = 2131755066;
    public static final int animation_pro_03 = 2131755067;
    public static final int animation_pro_04 = 2131755068;
    public static final int animation_pro_05 = 2131755069;
    public static final int animation_pro_06 = 2131755070;
    public static final int animation_pro_07 = 2131755071;
    public static final int animation_pro_08 = 2131755072;
    public static final int animation_pro_09 = 2131755073;
    public static final int animation_pro_10 = 2131755074;
    public static final int animation_pro_11 = 2131755075;
    public static final int animation_pro_12 = 2131755076;
    public static final int animation_pro_13 = 2131755077;
    public static final int animation_pro_14 = 2131755078;
    public static final int animation_pro_15 = 2131755079;
    public static final int animation_pro_16 = 2131755080;
    public static final int animation_pro_17 = 2131755081;
    public static final int animation_pro_18 = 2131755082;
    public static final int animation_pro_19 = 2131755083;
    public static final int animation_pro_20 = 2131755084;
    public static final int animation_pro_21 = 2131755085;
    public static final int animation_pro_22 = 2131755086;
    public static final int animation_pro_23 = 2131755087;
    public static final int animation_pro_24 = 2131755088;
    public static final int animation_pro_25 = 2131755089;
    public static final int animation_pro_26 = 2131755090;
    public static final int animation_pro_27 = 2131755091;
    public static final int animation_pro_28 = 2131755092;
    public static final int animation_pro_29 = 2131755093;
    public static final int animation_pro_30 = 2131755094;
    public static final int animation_pro_31 = 2131755095;
    public static final int animation_pro_32 = 2131755096;
    public static final int animation_pro_33 = 2131755097;
    public static final int animation_pro_34 = 2131755098;
    public static final int animation_pro_35 = 2131755099;
    public static final int animation_pro_36 = 2131755100;
    public static final int animation_pro_37 = 2131755101;
    public static final int animation_pro_38 = 2131755102;
    public static final int animation_pro_39 = 2131755103;
    public static final int animation_pro_40 = 2131755104;
    public static final int animation_pro_41 = 2131755105;
    public static final int animation_pro_42 = 2131755106;
    public static final int animation_pro_43 = 2131755107;
    public static final int animation_pro_44 = 2131755108;
    public static final int animation_pro_45 = 2131755109;
    /**
     * game_bt_01dark and game_bt_01light, like the 02 pair and the album, chat and view variants,
     * are separate images with adjacent ids (2131755110 and 2131755111), so a caller switching
     * looks picks one constant per state.
     */
    public static final int game_bt_01dark = 2131755110;
    public static final int game_bt_01light = 2131755111;
    public static final int game_bt_02dark = 2131755112;
    public static final int game_bt_02light = 2131755113;
    public static final int game_bt_add_pic = 2131755114;
    public static final int game_bt_album = 2131755115;
    public static final int game_bt_album_light = 2131755116;
    public static final int game_bt_back = 2131755117;
    /**
     * game_bt_big01 to game_bt_big03 (2131755118 to 2131755120) and game_bt_sent01 to
     * game_bt_sent03 (2131755132 to 2131755134) are consecutive too. game_bt_small01 and
     * game_bt_small02 follow straight after at 2131755135 and 2131755136, so stepping past a
     * group's last entry reads an image from another group.
     */
    public static final int game_bt_big01 = 2131755118;
    public static final int game_bt_big02 = 2131755119;
    public static final int game_bt_big03 = 2131755120;
    public static final int game_bt_chat = 2131755121;
    public static final int game_bt_chat_light = 2131755122;
    public static final int game_bt_close = 2131755123;
    public static final int game_bt_delete = 2131755124;
    public static final int game_bt_display_type = 2131755125;
    public static final int game_bt_gift = 2131755126;
    public static final int game_bt_go = 2131755127;
    public static final int game_bt_look = 2131755128;
    public static final int game_bt_next = 2131755129;
    public static final int game_bt_report = 2131755130;
    public static final int game_bt_retry = 2131755131;
    public static final int game_bt_sent01 = 2131755132;
    public static final int game_bt_sent02 = 2131755133;
    public static final int game_bt_sent03 = 2131755134;
    public static final int game_bt_small01 = 2131755135;
    public static final int game_bt_small02 = 2131755136;
    public static final int game_bt_unclock = 2131755137;
    public static final int game_bt_view = 2131755138;
    public static final int game_bt_view_grey = 2131755139;
    public static final int game_bt_view_light = 2131755140;
    /**
     * game_im_ entries are ordered as text, so game_im_album01 (2131755141) comes before
     * game_im_bg_light01 and game_im_chat01. Numbered pairs such as album01 and album02 are
     * adjacent only because no other name sorts between them.
     */
    public static final int game_im_album01 = 2131755141;
    public static final int game_im_album02 = 2131755142;
    public static final int game_im_bg_light01 = 2131755143;
    public static final int game_im_bg_light02 = 2131755144;
    public static final int game_im_bg_shadow01 = 2131755145;
    public static final int game_im_bg_shadow02 = 2131755146;
    public static final int game_im_chat01 = 2131755147;
    public static final int game_im_chat02 = 2131755148;
    public static final int game_im_chat_back_f = 2131755149;
    public static final int game_im_chat_back_m = 2131755150;
    public static final int game_im_chat_icon = 2131755151;
    /**
     * game_im_choose01 to game_im_choose05 form a run of five ids, 2131755152 to 2131755156, with
     * game_im_close_back right after at 2131755157.
     */
    public static final int game_im_choose01 = 2131755152;
    public static final int game_im_choose02 = 2131755153;
    public static final int game_im_choose03 = 2131755154;
    public static final int game_im_choose04 = 2131755155;
    public static final int game_im_choose05 = 2131755156;
    public static final int game_im_close_back = 2131755157;
    public static final int game_im_contact_us = 2131755158;
    public static final int game_im_display_type = 2131755159;
    public static final int game_im_download_failed02 = 2131755160;
    public static final int game_im_error = 2131755161;
    public static final int game_im_find01 = 2131755162;
    public static final int game_im_find02 = 2131755163;
    public static final int game_im_gift = 2131755164;
    public static final int game_im_guidance_mask = 2131755165;
    public static final int game_im_head_back_f = 2131755166;
    public static final int game_im_head_f = 2131755167;
    public static final int game_im_head_m = 2131755168;
    public static final int game_im_hint = 2131755169;
    public static final int game_im_language = 2131755170;
    public static final int game_im_loading_bg = 2131755171;
    public static final int game_im_loading_pb = 2131755172;
    public static final int game_im_loading_pb_back = 2131755173;
    public static final int game_im_loading_pb_icon = 2131755174;
    public static final int game_im_message_back = 2131755175;
    public static final int game_im_messages_back = 2131755176;
    public static final int game_im_notification = 2131755177;
    public static final int game_im_photo = 2131755178;
    public static final int game_im_photo_back = 2131755179;
    public static final int game_im_premium_back = 2131755180;
    public static final int game_im_pricacy_policy = 2131755181;
    public static final int game_im_pro = 2131755182;
    /**
     * game_im_pro_back01 through game_im_pro_vido (2131755183 to 2131755188) share only the
     * game_im_pro_ prefix; unlike the animation runs they are not numbered frames of one sequence.
     */
    public static final int game_im_pro_back01 = 2131755183;
    public static final int game_im_pro_girlfriend = 2131755184;
    public static final int game_im_pro_mask = 2131755185;
    public static final int game_im_pro_messages = 2131755186;
    public static final int game_im_pro_romantic_mode = 2131755187;
    public static final int game_im_pro_vido = 2131755188;
    public static final int game_im_profile = 2131755189;
    public static final int game_im_rate_us = 2131755190;
    public static final int game_im_selfie = 2131755191;
    public static final int game_im_selfie_back = 2131755192;
    public static final int game_im_sent_time = 2131755193;
    public static final int game_im_show_top = 2131755194;
    public static final int game_im_special_offer_back = 2131755195;
    public static final int game_im_user = 2131755196;
    public static final int game_im_vido = 2131755197;
    public static final int game_panel_01 = 2131755198;
    /**
     * gamel_im_icon and gamel_im_logo sort after game_panel_01 because the underscore after game
     * compares lower than the letter l, and they take 2131755199 and 2131755200.
     */
    public static final int gamel_im_icon = 2131755199;
    public static final int gamel_im_logo = 2131755200;
    public static final int guidance03_im_photo = 2131755201;
    /**
     * ic_launcher and its background, foreground and monochrome entries are four adjacent ids,
     * 2131755202 to 2131755205; each names its own image and none is computed from another.
     */
    public static final int ic_launcher = 2131755202;
    public static final int ic_launcher_background = 2131755203;
    public static final int ic_launcher_foreground = 2131755204;
    public static final int ic_launcher_monochrome = 2131755205;
    /**
     * icon_buy_dg here is 2131755206, a different resource from R$drawable.icon_buy_dg at
     * 2131231367 despite the shared name.
     */
    public static final int icon_buy_dg = 2131755206;
    public static final int normal_im_label_back = 2131755207;
}
