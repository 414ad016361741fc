/*
 * Gives int ids for the app's text resources. getString or a TextView text call resolves each id
 * against the current locale, so the same id can yield different text in each language. Values
 * rise with the names, from ad_not_ready at 2131951645 to type_video at 2131952386, with gaps
 * between many neighbours.
 */
package com.elmelin.chat.gp;

public final class R$string {
    /**
     * ad_not_ready and add_screenshot are adjacent (2131951645 and 2131951646), but app_name jumps
     * to 2131951883, so string ids, like the rest, are labels and not counters.
     */
    public static final int ad_not_ready = 2131951645;
    public static final int add_screenshot = 2131951646;
    public static final int app_name = 2131951883;
    public static final int btn_back = 2131951903;
    public static final int btn_exit = 2131951904;
    public static final int btn_pay_success = 2131951905;
    public static final int btn_rate_five_star = 2131951906;
    public static final int btn_rate_normal = 2131951907;
    public static final int btn_rate_zero = 2131951908;
    public static final int btn_setting = 2131951909;
    public static final int btn_show_all = 2131951910;
    public static final int btn_show_hot = 2131951911;
    public static final int btn_try_again = 2131951912;
    public static final int btn_user = 2131951913;
    public static final int buy_message = 2131951914;
    public static final int chat_func_photo = 2131951928;
    public static final int chat_func_profile = 2131951929;
    public static final int chat_func_selfie = 2131951930;
    public static final int chat_get_photo_limit = 2131951931;
    public static final int chat_input_hint = 2131951932;
    public static final int chat_list_info_photo = 2131951933;
    public static final int chat_top_big_box = 2131951934;
    public static final int check_delete_message = 2131951935;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951937;
    public static final int content_report_message = 2131951956;
    public static final int content_report_title = 2131951957;
    public static final int daily_reward_info_error = 2131951959;
    public static final int daily_reward_info_hint = 2131951960;
    public static final int daily_reward_info_reward = 2131951961;
    public static final int daily_reward_title = 2131951962;
    /**
     * date_format is a string id (2131951963); the pattern text it points to has to be fetched
     * with getString before it can be handed to any date formatter.
     */
    public static final int date_format = 2131951963;
    public static final int delete_dialog_negative_button = 2131951965;
    public static final int delete_dialog_positive_button = 2131951966;
    public static final int delete_reported_chat_dialog_message = 2131951967;
    public static final int delete_reported_chat_dialog_title = 2131951968;
    public static final int delete_reported_user_dialog_message = 2131951969;
    public static final int delete_reported_user_dialog_title = 2131951970;
    public static final int dialog_chat_limit_btn_no = 2131951971;
    public static final int dialog_chat_limit_btn_yes = 2131951972;
    public static final int dialog_chat_limit_info = 2131951973;
    public static final int dialog_chat_limit_title = 2131951974;
    public static final int dialog_no_ads_btn_no = 2131951975;
    public static final int dialog_no_ads_btn_yes = 2131951976;
    public static final int dialog_no_ads_title = 2131951977;
    public static final int dialog_tired_ads_btn_no = 2131951978;
    public static final int dialog_tired_ads_btn_yes = 2131951979;
    public static final int dialog_tired_ads_info = 2131951980;
    public static final int dialog_tired_ads_title = 2131951981;
    public static final int dialog_unlock_photo_btn_yes = 2131951982;
    public static final int dialog_unlock_photo_info = 2131951983;
    public static final int dialog_unlock_photo_title = 2131951984;
    public static final int email = 2131952002;
    /**
     * gcm_defaultSenderId, google_api_key, google_app_id, google_crash_reporting_api_key,
     * google_storage_bucket, project_id and com_google_firebase_crashlytics_mapping_file_id sit
     * among the screen text as configuration strings, and like every entry they hold an id here,
     * not the string itself.
     */
    public static final int gcm_defaultSenderId = 2131952011;
    public static final int girl_photo_library_page_hot = 2131952012;
    public static final int girl_photo_library_page_main = 2131952013;
    public static final int google_api_key = 2131952014;
    public static final int google_app_id = 2131952015;
    public static final int google_crash_reporting_api_key = 2131952016;
    public static final int google_storage_bucket = 2131952017;
    public static final int hint_img_load_failed = 2131952019;
    public static final int hint_loading = 2131952020;
    public static final int iap_btn_buy = 2131952021;
    /**
     * Lifetime and Weekly come as pairs: iap_buy_info_, pay_btn_ and price_ each have both, with
     * the Lifetime entry first because L sorts before W, as in price_Lifetime 2131952187 and
     * price_Weekly 2131952188.
     */
    public static final int iap_buy_info_Lifetime = 2131952022;
    public static final int iap_buy_info_Weekly = 2131952023;
    public static final int iap_desc = 2131952024;
    public static final int iap_hint_cancel = 2131952025;
    /**
     * iap_info_1 to iap_info_4 run over 2131952026 to 2131952029, and the iap_info_hint_info_ and
     * iap_info_hint_title_ groups each hold four more in a row. A shared number across groups is a
     * naming pattern only, since the values differ: iap_info_hint_info_1 is 2131952030 and
     * iap_info_hint_title_1 is 2131952034.
     */
    public static final int iap_info_1 = 2131952026;
    public static final int iap_info_2 = 2131952027;
    public static final int iap_info_3 = 2131952028;
    public static final int iap_info_4 = 2131952029;
    public static final int iap_info_hint_info_1 = 2131952030;
    public static final int iap_info_hint_info_2 = 2131952031;
    public static final int iap_info_hint_info_3 = 2131952032;
    public static final int iap_info_hint_info_4 = 2131952033;
    public static final int iap_info_hint_title_1 = 2131952034;
    public static final int iap_info_hint_title_2 = 2131952035;
    public static final int iap_info_hint_title_3 = 2131952036;
    public static final int iap_info_hint_title_4 = 2131952037;
    public static final int iap_special = 2131952038;
    public static final int iap_title = 2131952039;
    /**
     * The intro1 to intro3 desc and title strings alternate by name, desc before title, giving
     * intro1_desc 2131952041 and intro1_title 2131952042.
     */
    public static final int intro1_desc = 2131952041;
    public static final int intro1_title = 2131952042;
    public static final int intro2_desc = 2131952043;
    public static final int intro2_title = 2131952044;
    public static final int intro3_desc = 2131952045;
    public static final int intro3_title = 2131952046;
    public static final int intro_accept = 2131952047;
    /**
     * The five issue_ strings, 2131952048 to 2131952052, are ordered alphabetically, so
     * issue_other falls between issue_hate_speech and issue_pornographic rather than at the end.
     */
    public static final int issue_child_safety = 2131952048;
    public static final int issue_hate_speech = 2131952049;
    public static final int issue_other = 2131952050;
    public static final int issue_pornographic = 2131952051;
    public static final int issue_suicide = 2131952052;
    public static final int may_match_you = 2131952101;
    public static final int network_error = 2131952167;
    public static final int pay_btn_Lifetime = 2131952184;
    public static final int pay_btn_Weekly = 2131952185;
    public static final int premium_user = 2131952186;
    public static final int price_Lifetime = 2131952187;
    public static final int price_Weekly = 2131952188;
    public static final int project_id = 2131952189;
    /**
     * push_info_hello_morning_0 and _1 and push_info_hello_night_0 and _1 are four consecutive ids
     * from 2131952190 to 2131952193, and their counters start at 0 rather than 1.
     */
    public static final int push_info_hello_morning_0 = 2131952190;
    public static final int push_info_hello_morning_1 = 2131952191;
    public static final int push_info_hello_night_0 = 2131952192;
    public static final int push_info_hello_night_1 = 2131952193;
    public static final int push_info_lang = 2131952194;
    public static final int push_info_type_exit = 2131952195;
    public static final int push_permission_btn_not_now = 2131952196;
    /**
     * push_permission_btn_ok_off and push_permission_btn_ok_on are separate strings (2131952197
     * and 2131952198), so the text for each state is fetched by its own id.
     */
    public static final int push_permission_btn_ok_off = 2131952197;
    public static final int push_permission_btn_ok_on = 2131952198;
    public static final int push_permission_info = 2131952199;
    public static final int push_permission_title = 2131952200;
    /**
     * The five redeem_dialog_ strings and the three toast_redeem_ strings are distinct ids;
     * toast_redeem_empty, toast_redeem_failure and toast_redeem_success sit at 2131952247 to
     * 2131952249.
     */
    public static final int redeem_dialog_hint = 2131952201;
    public static final int redeem_dialog_info = 2131952202;
    public static final int redeem_dialog_negative_button = 2131952203;
    public static final int redeem_dialog_positive_button = 2131952204;
    public static final int redeem_dialog_title = 2131952205;
    public static final int report = 2131952206;
    public static final int report_button_text = 2131952207;
    public static final int report_success = 2131952208;
    public static final int select_inappropriate_type = 2131952220;
    public static final int select_issue = 2131952221;
    public static final int setting_version = 2131952222;
    public static final int tab_chat = 2131952237;
    public static final int tab_find = 2131952238;
    public static final int title_Information = 2131952239;
    public static final int title_activity_launch = 2131952240;
    public static final int title_album = 2131952241;
    public static final int title_language = 2131952242;
    /**
     * title_rate_ and btn_rate_ each come in five_star, normal and zero forms, three ids per
     * family, as with btn_rate_five_star to btn_rate_zero at 2131951906 to 2131951908. txt_rate_
     * adds txt_rate_hint_five_star at 2131952380, between its five_star and normal entries.
     */
    public static final int title_rate_five_star = 2131952243;
    public static final int title_rate_normal = 2131952244;
    public static final int title_rate_zero = 2131952245;
    public static final int toast_info_need = 2131952246;
    public static final int toast_redeem_empty = 2131952247;
    public static final int toast_redeem_failure = 2131952248;
    public static final int toast_redeem_success = 2131952249;
    public static final int txt_buy_and = 2131952373;
    public static final int txt_buy_privacy = 2131952374;
    public static final int txt_buy_terms = 2131952375;
    public static final int txt_congratulation = 2131952376;
    public static final int txt_info_exit = 2131952377;
    public static final int txt_pay_success = 2131952378;
    public static final int txt_rate_five_star = 2131952379;
    public static final int txt_rate_hint_five_star = 2131952380;
    public static final int txt_rate_normal = 2131952381;
    public static final int txt_rate_zero = 2131952382;
    public static final int txt_title_exit = 2131952383;
    public static final int type_message_text = 2131952384;
    public static final int type_other = 2131952385;
    public static final int type_video = 2131952386;
}
