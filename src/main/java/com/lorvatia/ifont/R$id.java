/*
 * Maps each view and option name used by the app's layouts, menus and code to a fixed integer
 * identifier. Java code can then look up a widget or compare a clicked item's id against a named
 * constant instead of a raw number. Nothing here runs or holds mutable state, and every member is
 * a constant that callers read directly. All values share the high half 0x7f0b, and only the low
 * sixteen bits tell two identifiers apart. Keeping those low bits distinct within this class is
 * what lets a lookup or an equality test find exactly one target.
 */
package com.lorvatia.ifont;

/**
 * Every field is a static final int set from a literal, so each is a constant expression. Java
 * copies the number into any class that reads it, and a caller compiled against an old value keeps
 * that value until it is recompiled as well. The same property lets these names serve as case
 * labels in a switch over a view or menu item id.
 */
public final class R$id {
    /**
     * Declarations are sorted by name, not by value, and capitalized names come before lowercase
     * ones because of character order. The numbers therefore jump around: Accordion is 0x7f0b0051,
     * while action_bar_activity_content a little further down is 0x7f0b0000, the smallest value in
     * the class.
     */
    public static final int Accordion       = 0x7f0b0051;
    public static final int Background2Foreground = 0x7f0b0052;
    public static final int CubeIn          = 0x7f0b0053;
    public static final int Default         = 0x7f0b0054;
    public static final int DepthPage       = 0x7f0b0055;
    /**
     * The Donate names show how line order and value order part ways. Sorted by value they run
     * DonateScrollView 0x7f0b00ab, DonateLinearLayout 0x7f0b00ac, DonateTextView 0x7f0b00ad, then
     * the market, paypal and alipay buttons at 0x7f0b00ae to 0x7f0b00b0. That sequence has nothing
     * to do with their alphabetical positions here.
     */
    public static final int DonateAlipayButton = 0x7f0b00b0;
    public static final int DonateLinearLayout = 0x7f0b00ac;
    public static final int DonateMarketButton = 0x7f0b00ae;
    public static final int DonatePaypalButton = 0x7f0b00af;
    public static final int DonateScrollView = 0x7f0b00ab;
    public static final int DonateTextView  = 0x7f0b00ad;
    public static final int Fade            = 0x7f0b0056;
    public static final int FlipHorizontal  = 0x7f0b0057;
    public static final int FlipPage        = 0x7f0b0058;
    public static final int Foreground2Background = 0x7f0b0059;
    public static final int LinearLayout1   = 0x7f0b00bd;
    public static final int RelativeLayout1 = 0x7f0b00bb;
    public static final int RotateDown      = 0x7f0b005a;
    public static final int RotateUp        = 0x7f0b005b;
    public static final int Stack           = 0x7f0b005c;
    public static final int Tablet          = 0x7f0b005d;
    public static final int ZoomIn          = 0x7f0b005e;
    public static final int ZoomOut         = 0x7f0b005f;
    public static final int ZoomOutSlide    = 0x7f0b0060;
    public static final int action_bar      = 0x7f0b0088;
    /**
     * This is the lowest value in the class, and menu_online at 0x7f0b0144 is the highest. Every
     * identifier therefore falls between 0x7f0b0000 and 0x7f0b0144, which leaves room for at most
     * 325 distinct values.
     */
    public static final int action_bar_activity_content = 0x7f0b0000;
    public static final int action_bar_container = 0x7f0b0087;
    public static final int action_bar_root = 0x7f0b0083;
    public static final int action_bar_spinner = 0x7f0b0001;
    public static final int action_bar_subtitle = 0x7f0b0076;
    public static final int action_bar_title = 0x7f0b0075;
    public static final int action_context_bar = 0x7f0b0089;
    public static final int action_menu_divider = 0x7f0b0002;
    public static final int action_menu_presenter = 0x7f0b0003;
    public static final int action_mode_bar = 0x7f0b0085;
    public static final int action_mode_bar_stub = 0x7f0b0084;
    public static final int action_mode_close_button = 0x7f0b0077;
    public static final int activity_chooser_view_content = 0x7f0b0078;
    public static final int adjust_height   = 0x7f0b003e;
    public static final int adjust_width    = 0x7f0b003f;
    public static final int adlist          = 0x7f0b00e5;
    public static final int alignBounds     = 0x7f0b002c;
    public static final int alignMargins    = 0x7f0b002d;
    /**
     * These are plain identifiers, not bit flags, so combining them with bitwise OR gives a
     * meaningless result. always (0x7f0b0043) OR never (0x7f0b0046) is 0x7f0b0047, which is
     * exactly withText. A mask test built from these constants could therefore match an unrelated
     * id.
     */
    public static final int always          = 0x7f0b0043;
    public static final int app_list        = 0x7f0b00f3;
    public static final int author          = 0x7f0b00b7;
    public static final int author_summary  = 0x7f0b0099;
    public static final int author_title    = 0x7f0b0098;
    public static final int back_button     = 0x7f0b011f;
    public static final int banner          = 0x7f0b00ee;
    public static final int beginning       = 0x7f0b003c;
    public static final int bg              = 0x7f0b0140;
    public static final int bold            = 0x7f0b004c;
    public static final int book_now        = 0x7f0b006e;
    /**
     * top, bottom, left, right, center and the fill_ and clip_ names are view identifiers in the
     * 0x7f0b range, not gravity flag values. Passing one where a gravity is expected would be read
     * as whatever bits happen to make up the identifier.
     */
    public static final int bottom          = 0x7f0b002e;
    public static final int btnCancel       = 0x7f0b00a3;
    public static final int btnConfirm      = 0x7f0b00a2;
    public static final int btnNavUp        = 0x7f0b00a5;
    public static final int btn_action      = 0x7f0b00e7;
    public static final int btn_detail_ads  = 0x7f0b00e4;
    public static final int btn_install     = 0x7f0b0101;
    public static final int btn_send        = 0x7f0b00dc;
    public static final int btn_share       = 0x7f0b00e6;
    public static final int btn_support     = 0x7f0b00e8;
    public static final int buttonBarDivider = 0x7f0b0112;
    public static final int buttonDefaultFrame = 0x7f0b0113;
    public static final int buttonDefaultNegative = 0x7f0b0115;
    public static final int buttonDefaultNeutral = 0x7f0b0114;
    public static final int buttonDefaultPositive = 0x7f0b0116;
    public static final int buttonStackedFrame = 0x7f0b0117;
    public static final int buttonStackedNegative = 0x7f0b0119;
    public static final int buttonStackedNeutral = 0x7f0b011a;
    public static final int buttonStackedPositive = 0x7f0b0118;
    public static final int button_bar      = 0x7f0b011e;
    public static final int button_search   = 0x7f0b00f1;
    public static final int buttonsContainer = 0x7f0b0103;
    public static final int buyButton       = 0x7f0b006b;
    public static final int buy_now         = 0x7f0b006f;
    public static final int buy_with_google = 0x7f0b0070;
    public static final int center          = 0x7f0b002f;
    public static final int center_horizontal = 0x7f0b0030;
    public static final int center_vertical = 0x7f0b0031;
    public static final int changelog       = 0x7f0b00d9;
    public static final int checkbox        = 0x7f0b0080;
    public static final int chevron         = 0x7f0b0107;
    public static final int chg_headerDate  = 0x7f0b009f;
    public static final int chg_headerVersion = 0x7f0b009e;
    public static final int chg_row         = 0x7f0b009a;
    public static final int chg_rowheader   = 0x7f0b009d;
    public static final int chg_text        = 0x7f0b009c;
    public static final int chg_textbullet  = 0x7f0b009b;
    public static final int classic         = 0x7f0b0072;
    public static final int clip_horizontal = 0x7f0b0032;
    public static final int clip_vertical   = 0x7f0b0033;
    public static final int collapseActionView = 0x7f0b0044;
    public static final int color_group     = 0x7f0b00f7;
    public static final int container       = 0x7f0b0096;
    public static final int content         = 0x7f0b00b2;
    public static final int contentListView = 0x7f0b0110;
    public static final int contentListViewFrame = 0x7f0b010f;
    public static final int contentScrollView = 0x7f0b010e;
    public static final int control         = 0x7f0b011b;
    public static final int current_display = 0x7f0b00ec;
    public static final int current_title   = 0x7f0b00ea;
    public static final int customViewFrame = 0x7f0b0111;
    public static final int custom_title    = 0x7f0b00ef;
    /**
     * Odd prefixes such as daimajia_ are part of the identifier itself. A lookup must use the
     * exact constant, because similar names like default_center_top_indicator (0x7f0b0132) and
     * default_center_top_left_indicator (0x7f0b0134) hold different values.
     */
    public static final int daimajia_indicator_wrapper = 0x7f0b00e1;
    public static final int daimajia_slider_image = 0x7f0b012a;
    public static final int daimajia_slider_viewpager = 0x7f0b012e;
    public static final int decor_content_parent = 0x7f0b0086;
    public static final int default_activity_button = 0x7f0b007b;
    public static final int default_bottom_left_indicator = 0x7f0b0131;
    public static final int default_bottom_right_indicator = 0x7f0b0130;
    public static final int default_center_bottom_indicator = 0x7f0b012f;
    public static final int default_center_top_indicator = 0x7f0b0132;
    public static final int default_center_top_left_indicator = 0x7f0b0134;
    public static final int default_center_top_right_indicator = 0x7f0b0133;
    public static final int description     = 0x7f0b012d;
    public static final int description_layout = 0x7f0b012c;
    public static final int dialog          = 0x7f0b0061;
    /**
     * The four dialog_ entries take the consecutive values 0x7f0b0004 to 0x7f0b0007. Code that
     * tells which dialog is showing can compare against each constant; it does not need to depend
     * on that run staying consecutive.
     */
    public static final int dialog_apply_font = 0x7f0b0004;
    public static final int dialog_applying_font = 0x7f0b0005;
    public static final int dialog_reboot   = 0x7f0b0006;
    public static final int dialog_searching_font = 0x7f0b0007;
    public static final int directoryInfo   = 0x7f0b00a4;
    public static final int directoryList   = 0x7f0b00a9;
    public static final int disableHome     = 0x7f0b0023;
    public static final int divider         = 0x7f0b00a8;
    public static final int donate_with_google = 0x7f0b0071;
    public static final int doubleRipple    = 0x7f0b004e;
    public static final int down_progress   = 0x7f0b00fa;
    public static final int drawer_layout   = 0x7f0b00b1;
    public static final int dropdown        = 0x7f0b0062;
    public static final int edit_query      = 0x7f0b008a;
    public static final int edittext_search = 0x7f0b00f0;
    public static final int enable_layout   = 0x7f0b00c1;
    public static final int enable_switch   = 0x7f0b00c2;
    public static final int enable_text     = 0x7f0b00c3;
    public static final int end             = 0x7f0b0034;
    public static final int expand_activities_button = 0x7f0b0079;
    public static final int expand_icon     = 0x7f0b00b3;
    public static final int expanded_menu   = 0x7f0b007f;
    public static final int extend_layout   = 0x7f0b00d8;
    public static final int feedback        = 0x7f0b00db;
    public static final int fill            = 0x7f0b0035;
    public static final int fill_horizontal = 0x7f0b0036;
    public static final int fill_vertical   = 0x7f0b0037;
    public static final int font_button     = 0x7f0b00cf;
    public static final int font_color_button = 0x7f0b00d3;
    public static final int font_color_description = 0x7f0b00d2;
    public static final int font_color_layout = 0x7f0b00d0;
    public static final int font_color_title = 0x7f0b00d1;
    public static final int font_horizontalScrollView = 0x7f0b00cd;
    public static final int font_layout     = 0x7f0b00cb;
    public static final int font_preview    = 0x7f0b00ce;
    public static final int font_title      = 0x7f0b00cc;
    public static final int footer          = 0x7f0b00a1;
    public static final int footer_layout   = 0x7f0b0108;
    public static final int footer_text     = 0x7f0b0109;
    public static final int force_description = 0x7f0b00d7;
    public static final int force_font_color_switch = 0x7f0b00d4;
    public static final int force_layout    = 0x7f0b00d5;
    public static final int force_switch    = 0x7f0b00d6;
    public static final int grayscale       = 0x7f0b0073;
    public static final int grid            = 0x7f0b00a0;
    public static final int header_layout   = 0x7f0b00b4;
    public static final int header_text     = 0x7f0b010a;
    public static final int holo_dark       = 0x7f0b0066;
    public static final int holo_light      = 0x7f0b0067;
    /**
     * home and homeAsUp share a prefix but hold unrelated values, 0x7f0b0008 and 0x7f0b0024. Code
     * that dispatches on a selected item's id must name the exact constant, because a similarity
     * between names has no numeric counterpart.
     */
    public static final int home            = 0x7f0b0008;
    public static final int homeAsUp        = 0x7f0b0024;
    public static final int horizontal      = 0x7f0b002a;
    public static final int horizontalDivider = 0x7f0b00aa;
    public static final int hybrid          = 0x7f0b0040;
    public static final int icon            = 0x7f0b007d;
    public static final int ifRoom          = 0x7f0b0045;
    public static final int image           = 0x7f0b007a;
    public static final int indicator       = 0x7f0b00df;
    public static final int invisible       = 0x7f0b0048;
    public static final int italic          = 0x7f0b004d;
    public static final int itemContainer   = 0x7f0b0104;
    public static final int itemCount       = 0x7f0b0106;
    public static final int iv_icon         = 0x7f0b00fd;
    public static final int label           = 0x7f0b00b5;
    public static final int left            = 0x7f0b0038;
    public static final int left_drawer     = 0x7f0b0009;
    public static final int listMode        = 0x7f0b0020;
    public static final int list_item       = 0x7f0b007c;
    public static final int list_layout     = 0x7f0b00dd;
    public static final int loading_bar     = 0x7f0b012b;
    public static final int loading_layout  = 0x7f0b00de;
    public static final int loading_thumb_layout = 0x7f0b0129;
    public static final int locale          = 0x7f0b00b6;
    public static final int logo            = 0x7f0b00b9;
    public static final int logo_vg         = 0x7f0b00b8;
    public static final int mainFrame       = 0x7f0b010b;
    /**
     * match_parent (0x7f0b006d) and wrap_content (0x7f0b0063) are view identifiers, not the layout
     * size modes, which are the negative values -1 and -2. Passing either as a width or height
     * would be read as a large positive pixel size.
     */
    public static final int match_parent    = 0x7f0b006d;
    /**
     * Most menu_ entries form one run of seventeen consecutive values, from menu_about at
     * 0x7f0b000a to menu_update at 0x7f0b001a. menu_icon and menu_title sit far above at
     * 0x7f0b011c and 0x7f0b011d, and menu_kill, menu_launch and menu_online sit at 0x7f0b0142 to
     * 0x7f0b0144. A range test over the low run would miss all five.
     */
    public static final int menu_about      = 0x7f0b000a;
    public static final int menu_changelog  = 0x7f0b000b;
    public static final int menu_create_apk = 0x7f0b000c;
    public static final int menu_discard    = 0x7f0b000d;
    public static final int menu_donate     = 0x7f0b000e;
    public static final int menu_evaluate   = 0x7f0b000f;
    public static final int menu_feedback   = 0x7f0b0010;
    public static final int menu_fontsize   = 0x7f0b0011;
    public static final int menu_help       = 0x7f0b0012;
    public static final int menu_icon       = 0x7f0b011c;
    public static final int menu_kill       = 0x7f0b0142;
    public static final int menu_launch     = 0x7f0b0143;
    public static final int menu_more       = 0x7f0b0013;
    public static final int menu_online     = 0x7f0b0144;
    public static final int menu_reboot     = 0x7f0b0014;
    public static final int menu_refresh    = 0x7f0b0015;
    public static final int menu_root       = 0x7f0b0016;
    public static final int menu_search     = 0x7f0b0017;
    public static final int menu_setting    = 0x7f0b0018;
    public static final int menu_share      = 0x7f0b0019;
    public static final int menu_title      = 0x7f0b011d;
    public static final int menu_update     = 0x7f0b001a;
    public static final int middle          = 0x7f0b003d;
    public static final int monochrome      = 0x7f0b0074;
    public static final int never           = 0x7f0b0046;
    public static final int new_folder_item = 0x7f0b0141;
    public static final int next_button     = 0x7f0b0121;
    public static final int none            = 0x7f0b0025;
    public static final int normal          = 0x7f0b0021;
    public static final int note_layout     = 0x7f0b00be;
    public static final int note_text       = 0x7f0b00c0;
    public static final int note_title      = 0x7f0b00bf;
    public static final int opacitybar      = 0x7f0b00f6;
    public static final int oval            = 0x7f0b004a;
    public static final int pager           = 0x7f0b0097;
    public static final int picker          = 0x7f0b00f4;
    public static final int preview_fonts   = 0x7f0b0122;
    public static final int preview_fonts_small = 0x7f0b0127;
    public static final int preview_image   = 0x7f0b00f9;
    public static final int preview_image_iv = 0x7f0b0128;
    public static final int preview_list    = 0x7f0b00e9;
    public static final int production      = 0x7f0b0068;
    /**
     * progress_circular (0x7f0b001b) and progress_horizontal (0x7f0b001c) are separate
     * identifiers. Code that shows one indicator and hides the other has to address each by its
     * own constant.
     */
    public static final int progress_circular = 0x7f0b001b;
    public static final int progress_horizontal = 0x7f0b001c;
    public static final int progressbar     = 0x7f0b00f2;
    public static final int radio           = 0x7f0b0082;
    public static final int rect            = 0x7f0b004b;
    public static final int rectangle       = 0x7f0b004f;
    public static final int recycler_view   = 0x7f0b013f;
    public static final int replace_display = 0x7f0b00ed;
    public static final int replace_title   = 0x7f0b00eb;
    public static final int right           = 0x7f0b0039;
    public static final int right_drawer    = 0x7f0b001d;
    public static final int root_container  = 0x7f0b00e2;
    public static final int sandbox         = 0x7f0b0069;
    public static final int satellite       = 0x7f0b0041;
    /**
     * scrollView (0x7f0b013c) and scrollView1 (0x7f0b00bc) are distinct identifiers. findViewById
     * with the wrong one finds a different view, or returns null if no view with that id is in the
     * current hierarchy.
     */
    public static final int scrollView      = 0x7f0b013c;
    public static final int scrollView1     = 0x7f0b00bc;
    public static final int search_badge    = 0x7f0b008c;
    public static final int search_bar      = 0x7f0b008b;
    public static final int search_button   = 0x7f0b008d;
    public static final int search_close_btn = 0x7f0b0092;
    public static final int search_edit_frame = 0x7f0b008e;
    public static final int search_go_btn   = 0x7f0b0094;
    public static final int search_mag_icon = 0x7f0b008f;
    public static final int search_plate    = 0x7f0b0090;
    public static final int search_src_text = 0x7f0b0091;
    public static final int search_voice_btn = 0x7f0b0095;
    public static final int selectionDetails = 0x7f0b006c;
    public static final int shortcut        = 0x7f0b0081;
    public static final int showCustom      = 0x7f0b0026;
    public static final int showHome        = 0x7f0b0027;
    public static final int showTitle       = 0x7f0b0028;
    public static final int simpleRipple    = 0x7f0b0050;
    public static final int size            = 0x7f0b00f8;
    public static final int skip_button     = 0x7f0b0120;
    public static final int slider          = 0x7f0b013b;
    public static final int split_action_bar = 0x7f0b001e;
    public static final int start           = 0x7f0b003a;
    public static final int status_description = 0x7f0b0137;
    public static final int status_icon     = 0x7f0b0135;
    public static final int status_progress_bar = 0x7f0b0138;
    public static final int status_progress_text = 0x7f0b0136;
    public static final int strict_sandbox  = 0x7f0b006a;
    public static final int subject         = 0x7f0b00da;
    public static final int submit_area     = 0x7f0b0093;
    public static final int subtitle        = 0x7f0b0105;
    public static final int svbar           = 0x7f0b00f5;
    public static final int swipe_refresh_widget = 0x7f0b00e0;
    public static final int tabMode         = 0x7f0b0022;
    public static final int tab_title       = 0x7f0b0139;
    public static final int tableView       = 0x7f0b00ba;
    public static final int tableViewMy     = 0x7f0b013d;
    public static final int tableViewOther  = 0x7f0b013e;
    public static final int tabs            = 0x7f0b00fb;
    public static final int terrain         = 0x7f0b0042;
    /**
     * text_1 to text_4 happen to take the consecutive values 0x7f0b0123 to 0x7f0b0126. Arithmetic
     * such as text_1 + i is correct only while that numbering holds, whereas naming each constant
     * does not depend on it.
     */
    public static final int text_1          = 0x7f0b0123;
    public static final int text_2          = 0x7f0b0124;
    public static final int text_3          = 0x7f0b0125;
    public static final int text_4          = 0x7f0b0126;
    public static final int title           = 0x7f0b007e;
    public static final int titleBarDivider = 0x7f0b010d;
    public static final int titleFrame      = 0x7f0b010c;
    public static final int toolbar_actionbar = 0x7f0b013a;
    public static final int top             = 0x7f0b003b;
    public static final int triangle        = 0x7f0b0064;
    public static final int tv_desc         = 0x7f0b0100;
    public static final int tv_name         = 0x7f0b00fe;
    public static final int tv_show_ads     = 0x7f0b00e3;
    public static final int tv_size         = 0x7f0b00ff;
    public static final int txtvSelectedFolder = 0x7f0b00a7;
    public static final int txtvSelectedFolderLabel = 0x7f0b00a6;
    public static final int underline       = 0x7f0b0065;
    public static final int up              = 0x7f0b001f;
    public static final int useLogo         = 0x7f0b0029;
    public static final int vertical        = 0x7f0b002b;
    public static final int viewsContainer  = 0x7f0b0102;
    public static final int visible         = 0x7f0b0049;
    public static final int webview         = 0x7f0b00fc;
    public static final int weight_layout   = 0x7f0b00c4;
    /**
     * The weight_ group is consecutive in value: weight_layout 0x7f0b00c4, weight_title
     * 0x7f0b00c5, weight_radio_group 0x7f0b00c6, then weight_radio0 to weight_radio3 at 0x7f0b00c7
     * to 0x7f0b00ca. A radio group reports the checked button by its id, so mapping a choice back
     * to an index means comparing against these four constants.
     */
    public static final int weight_radio0   = 0x7f0b00c7;
    public static final int weight_radio1   = 0x7f0b00c8;
    public static final int weight_radio2   = 0x7f0b00c9;
    public static final int weight_radio3   = 0x7f0b00ca;
    public static final int weight_radio_group = 0x7f0b00c6;
    public static final int weight_title    = 0x7f0b00c5;
    public static final int withText        = 0x7f0b0047;
    /**
     * The class ends here with wrap_content at 0x7f0b0063. A new identifier added anywhere in the
     * class must not reuse any value already present, or two lookups would resolve to the same
     * view.
     */
    public static final int wrap_content    = 0x7f0b0063;
}
