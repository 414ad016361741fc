/*
 * Gives the int ids that tag views in layouts, for findViewById-style lookups that return one
 * particular widget. Each is a constant that Java copies into the caller. Names rise with their
 * values, from Photo at 2131361799 to webView at 2131363104, and capital letters sort before
 * lowercase ones.
 */
package com.elmelin.chat.gp;

public final class R$id {
    /**
     * Photo, Profile and Selfie start with capitals and so sort ahead of every lowercase name,
     * which is why adBar (2131361867) comes after Selfie (2131361806).
     */
    public static final int Photo = 2131361799;
    public static final int Profile = 2131361800;
    public static final int Selfie = 2131361806;
    public static final int adBar = 2131361867;
    public static final int adBarGroup = 2131361868;
    public static final int adGroup = 2131361869;
    public static final int adPlaceHolder = 2131361870;
    public static final int ad_flag = 2131361873;
    public static final int ad_rect = 2131361875;
    /**
     * The digits in appCompatImageView3 and in the numbered imageView, linearLayout and textView
     * entries are part of each name, and the values do not follow them: imageView10 is 2131362612
     * while imageView2 is 2131362621, because names sort as text.
     */
    public static final int appCompatImageView3 = 2131362334;
    public static final int badgeTxt = 2131362364;
    public static final int bar_ad_from = 2131362369;
    public static final int bar_ad_logo = 2131362370;
    public static final int bar_desc = 2131362371;
    public static final int bar_download = 2131362372;
    public static final int bar_icon = 2131362373;
    public static final int bar_title = 2131362376;
    /**
     * bg here (2131362382) names a view, whereas R$drawable.bg (2131231251) names an image. Both
     * are int, so the compiler does not catch one being used in place of the other.
     */
    public static final int bg = 2131362382;
    public static final int bgMask = 2131362383;
    public static final int bottom = 2131362386;
    public static final int bottomBar = 2131362387;
    public static final int bottomBtns = 2131362388;
    public static final int bottomEdge = 2131362389;
    public static final int bottomGroup = 2131362390;
    public static final int bottom_info_group = 2131362391;
    /**
     * btnAlbum (2131362401) and btn_album (2131362419) are two distinct view ids, so a lookup
     * finds a view only when it uses the id that the inflated layout gave that view.
     */
    public static final int btnAlbum = 2131362401;
    public static final int btnBack = 2131362402;
    public static final int btnBg = 2131362403;
    public static final int btnBigBox = 2131362404;
    public static final int btnBigBoxClose = 2131362405;
    public static final int btnClose = 2131362406;
    public static final int btnConfirm = 2131362407;
    public static final int btnGroup = 2131362408;
    public static final int btnIcon = 2131362409;
    public static final int btnNoNow = 2131362410;
    public static final int btnPro = 2131362411;
    public static final int btnReport = 2131362412;
    public static final int btnRetry = 2131362413;
    public static final int btnSend = 2131362414;
    public static final int btnSign = 2131362415;
    public static final int btnSmallBox = 2131362416;
    public static final int btnSwitch = 2131362417;
    public static final int btnUser = 2131362418;
    public static final int btn_album = 2131362419;
    public static final int btn_buy = 2131362420;
    public static final int btn_buy_light = 2131362421;
    public static final int btn_close = 2131362422;
    public static final int btn_group = 2131362424;
    public static final int btn_next = 2131362425;
    public static final int btn_no = 2131362426;
    public static final int btn_retry = 2131362427;
    public static final int btn_yes = 2131362429;
    public static final int buyItemGroup = 2131362431;
    public static final int cardImg = 2131362436;
    public static final int cardPhoto = 2131362437;
    public static final int cardRect = 2131362438;
    public static final int cardRoot = 2131362439;
    public static final int cartAvatar = 2131362441;
    public static final int cbStatus = 2131362442;
    public static final int cb_delete_msg = 2131362443;
    public static final int cb_issue_other = 2131362444;
    public static final int centerGroup = 2131362448;
    public static final int chatBar = 2131362455;
    public static final int chatImg = 2131362456;
    /**
     * chatList (2131362457) and chatlist (2131362458) differ only in letter case yet are separate
     * constants, so a case slip silently targets another view rather than failing to compile.
     */
    public static final int chatList = 2131362457;
    public static final int chatlist = 2131362458;
    /**
     * container (2131362474) and fragmentContainerView (2131362578) are view ids like the rest.
     * findViewById with either returns null when the searched view tree has no view carrying it,
     * so they are looked up only after the matching layout is inflated.
     */
    public static final int container = 2131362474;
    public static final int contengGroup = 2131362475;
    public static final int coordinatorLayout = 2131362481;
    public static final int dialog_loading_view = 2131362505;
    public static final int editorEmailGroup = 2131362531;
    public static final int editorGroup = 2131362532;
    public static final int editorOtherGroup = 2131362533;
    public static final int emailGroup = 2131362535;
    public static final int errorNode = 2131362544;
    public static final int fragmentContainerView = 2131362578;
    public static final int funcGroup = 2131362582;
    public static final int girllist = 2131362585;
    public static final int hintList = 2131362597;
    public static final int horizontal = 2131362601;
    public static final int iapGroup = 2131362603;
    public static final int imageView = 2131362611;
    public static final int imageView10 = 2131362612;
    public static final int imageView11 = 2131362613;
    public static final int imageView12 = 2131362614;
    public static final int imageView13 = 2131362615;
    public static final int imageView14 = 2131362616;
    public static final int imageView15 = 2131362617;
    public static final int imageView16 = 2131362618;
    public static final int imageView17 = 2131362619;
    public static final int imageView18 = 2131362620;
    public static final int imageView2 = 2131362621;
    public static final int imageView21 = 2131362622;
    public static final int imageView22 = 2131362623;
    public static final int imageView23 = 2131362624;
    public static final int imageView4 = 2131362626;
    public static final int imageView5 = 2131362627;
    public static final int imageView6 = 2131362628;
    public static final int imageView7 = 2131362629;
    public static final int imageView8 = 2131362630;
    public static final int imageView9 = 2131362631;
    public static final int imgArrow = 2131362633;
    public static final int imgAvatar = 2131362634;
    public static final int imgAvatarRect = 2131362635;
    public static final int imgBg = 2131362636;
    public static final int imgBottomLight = 2131362637;
    public static final int imgError = 2131362638;
    public static final int imgFlag = 2131362639;
    public static final int imgIcon = 2131362640;
    public static final int imgLogo = 2131362641;
    public static final int imgMain = 2131362642;
    public static final int imgSeek = 2131362643;
    public static final int imgTitle = 2131362644;
    public static final int img_arrow = 2131362645;
    public static final int img_hint = 2131362646;
    public static final int include = 2131362649;
    public static final int infoGroup = 2131362653;
    public static final int info_bar = 2131362654;
    public static final int info_bar_content = 2131362655;
    public static final int intro_video = 2131362661;
    public static final int iptContent = 2131362664;
    public static final int iptText = 2131362665;
    public static final int ipt_email = 2131362666;
    public static final int ipt_issue_other = 2131362667;
    public static final int issueGroup = 2131362668;
    public static final int itemLifeTime = 2131362671;
    public static final int itemMine = 2131362672;
    public static final int itemOppoImg = 2131362673;
    public static final int itemOppoMsg = 2131362674;
    public static final int itemOppoWaiting = 2131362675;
    public static final int itemRoot = 2131362676;
    public static final int itemTimeline = 2131362677;
    public static final int itemWeekly = 2131362678;
    public static final int labelGroup1 = 2131362683;
    public static final int langItemCb = 2131362685;
    public static final int langItemRoot = 2131362686;
    public static final int langList = 2131362687;
    public static final int lineLeft = 2131362695;
    public static final int lineRight = 2131362696;
    public static final int linearLayout = 2131362698;
    public static final int linearLayout2 = 2131362699;
    public static final int linearLayout3 = 2131362700;
    public static final int linearLayout4 = 2131362701;
    public static final int linearLayout5 = 2131362702;
    public static final int loadingAnim = 2131362706;
    public static final int loadingBar = 2131362707;
    public static final int loadingBarBg = 2131362708;
    public static final int loadingGroup = 2131362709;
    /**
     * The native_ad_, native_ and bar_ entries are separate constants; a lookup with any of them
     * succeeds only inside a view tree whose layout declares that id.
     */
    public static final int native_ad_content_image_area = 2131362778;
    public static final int native_ad_content_image_area_root = 2131362779;
    public static final int native_info_root = 2131362784;
    public static final int native_root = 2131362786;
    public static final int normalNode = 2131362802;
    public static final int page = 2131362834;
    public static final int pageRoot = 2131362835;
    public static final int pageShowAll = 2131362836;
    public static final int pageShowHot = 2131362837;
    public static final int payInfoList = 2131362846;
    public static final int payList = 2131362847;
    public static final int photoIcon = 2131362850;
    public static final int profileIcon = 2131362856;
    public static final int promoteGroup = 2131362860;
    public static final int ratingBar = 2131362862;
    public static final int relativeLayout = 2131362865;
    public static final int root = 2131362879;
    public static final int selfieIcon = 2131362907;
    public static final int settingList = 2131362908;
    public static final int space = 2131362927;
    /**
     * tabChat (2131362963) and tabFind (2131362964) sit next to each other, with tabLayout
     * (2131362965) after them. Their closeness comes from name order only, so no code should step
     * from one to the next by adding 1.
     */
    public static final int tabChat = 2131362963;
    public static final int tabFind = 2131362964;
    public static final int tabLayout = 2131362965;
    public static final int textView = 2131362989;
    public static final int textView14 = 2131362990;
    public static final int textView2 = 2131362991;
    public static final int textView3 = 2131362992;
    public static final int textViewDescription = 2131362994;
    public static final int textViewTitle = 2131362995;
    public static final int titleBar = 2131363014;
    public static final int titleGirlList = 2131363016;
    public static final int topBar = 2131363020;
    public static final int topEdge = 2131363021;
    public static final int topGroup = 2131363022;
    public static final int topIapGroup = 2131363023;
    public static final int topPro = 2131363025;
    /**
     * topBar (2131363020) and top_bar (2131363026) are another pair of look-alike names with
     * distinct values, just as imgArrow and img_arrow are (2131362633 and 2131362645).
     */
    public static final int top_bar = 2131363026;
    public static final int top_buy_box = 2131363027;
    public static final int txtAccept = 2131363041;
    public static final int txtAnd = 2131363042;
    public static final int txtBtnNo = 2131363043;
    public static final int txtBtnYes = 2131363044;
    public static final int txtCancel = 2131363045;
    public static final int txtChat = 2131363046;
    public static final int txtDesc = 2131363047;
    public static final int txtEmailNum = 2131363048;
    public static final int txtHint = 2131363049;
    public static final int txtHintFiveStar = 2131363050;
    public static final int txtInfo = 2131363051;
    public static final int txtLoading = 2131363052;
    public static final int txtName = 2131363053;
    public static final int txtOtherNum = 2131363054;
    public static final int txtPayTag = 2131363055;
    public static final int txtPrice = 2131363056;
    public static final int txtPriceRate = 2131363057;
    public static final int txtPrivacy = 2131363058;
    public static final int txtSpecial = 2131363059;
    public static final int txtSwitch = 2131363060;
    public static final int txtTerms = 2131363061;
    /**
     * The txt entries run without a break from txtAccept at 2131363041 to txtVersion at
     * 2131363064, yet each one is still looked up on its own.
     */
    public static final int txtTime = 2131363062;
    public static final int txtTitle = 2131363063;
    public static final int txtVersion = 2131363064;
    public static final int txt_group = 2131363068;
    public static final int txt_label = 2131363076;
    public static final int typeGroup = 2131363079;
    public static final int vertical = 2131363089;
    public static final int viewPlace = 2131363094;
    public static final int webView = 2131363104;
}
