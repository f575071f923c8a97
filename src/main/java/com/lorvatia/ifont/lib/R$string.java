/*
 * Maps string resource names to the integer IDs Android uses to look up string resources. The
 * fields come in two groups. The first group is initialized where declared, so each field is a
 * compile-time constant that javac copies into any class reading it. The second group is blank
 * finals filled in by the static initializer at the bottom, so callers read those from this class
 * at run time. Both groups share one numbering: every ID starts with 0x7f0d, and the low 16 bits
 * follow the field names in case-sensitive character order, so the two lists interleave instead of
 * occupying separate ranges.
 */
package com.lorvatia.ifont.lib;

/**
 * Holds only public static final int fields and one static initializer, with no instance state and
 * no methods. Code reads the IDs as static fields, and the class body runs once, when the class is
 * first initialized. The dollar sign is a legal identifier character in Java, so code refers to
 * this class by the name exactly as written.
 */
public final class R$string
{
	/**
	 * Lowest ID in the class. Under Android's standard resource ID layout, the top byte is the
	 * package (0x7f here), the next byte is the resource type (0x0d for every field in this
	 * class), and the low 16 bits are the entry index. Because this value is a compile-time
	 * constant, javac inlines 0x7f0d0000 into every class that reads it, so changing it here has
	 * no effect on callers until they are recompiled too.
	 */
	public static final int abc_action_bar_home_description = 0x7f0d0000;
	public static final int abc_action_bar_home_description_format = 0x7f0d0001;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f0d0002;
	public static final int abc_action_bar_up_description = 0x7f0d0003;
	/**
	 * Entry indices climb by one per name in sorted order. This entry is 0x0004 and the next is
	 * 0x0005, because "abc_action_menu_overflow_description" sorts before "abc_action_mode_done":
	 * the two names match up to "abc_action_m", and then 'e' (0x65) comes before 'o' (0x6f).
	 */
	public static final int abc_action_menu_overflow_description = 0x7f0d0004;
	public static final int abc_action_mode_done = 0x7f0d0005;
	public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
	public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
	public static final int abc_searchview_description_clear = 0x7f0d0008;
	public static final int abc_searchview_description_query = 0x7f0d0009;
	public static final int abc_searchview_description_search = 0x7f0d000a;
	public static final int abc_searchview_description_submit = 0x7f0d000b;
	public static final int abc_searchview_description_voice = 0x7f0d000c;
	public static final int abc_shareactionprovider_share_with = 0x7f0d000d;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0d000e;
	/**
	 * Last of the sixteen "abc_" entries, which run contiguously from 0x0000 to 0x000f. None of
	 * the static initializer's names start with "abc", so nothing from the second group falls
	 * inside this run.
	 */
	public static final int abc_toolbar_collapse_description = 0x7f0d000f;
	/**
	 * Comes directly after 0x000f because "abc_" sorts before "about_" once 'c' (0x63) is compared
	 * with 'o' (0x6f) at the third character. Any new name starting with "ab" would be placed by
	 * the same comparison.
	 */
	public static final int about_developers = 0x7f0d0010;
	public static final int about_developers_label = 0x7f0d0011;
	public static final int about_developers_warning = 0x7f0d0012;
	public static final int about_libraries = 0x7f0d0013;
	public static final int about_libraries_label = 0x7f0d0014;
	public static final int about_source = 0x7f0d0015;
	public static final int about_source_label = 0x7f0d0016;
	public static final int about_support = 0x7f0d0017;
	public static final int about_support_label = 0x7f0d0018;
	/**
	 * Entry 0x0019. The next field listed here is 0x001b, because entry 0x001a belongs to
	 * about_text, which is assigned in the static initializer. The name about_text sorts between
	 * "about_support_warning" and "about_translator_label", since 's' < 't' and then "te" < "tr".
	 */
	public static final int about_support_warning = 0x7f0d0019;
	public static final int about_translator_label = 0x7f0d001b;
	public static final int about_version_label = 0x7f0d001c;
	public static final int accept = 0x7f0d001d;
	/**
	 * Entry 0x001e. No field in this class uses 0x7f0d001f through 0x7f0d0023, the next listed
	 * value being 0x0024. Code that iterates or range-checks these IDs therefore cannot assume
	 * they are contiguous.
	 */
	public static final int activate_and_reboot = 0x7f0d001e;
	public static final int allow = 0x7f0d0024;
	public static final int already_registered = 0x7f0d0025;
	/**
	 * Entry 0x0026. The next value in this list is 0x0028, because app_name, at 0x0027 in the
	 * static initializer, sorts between the two. A name that is a prefix of another sorts first,
	 * so "app_name" precedes "app_name_summary".
	 */
	public static final int app_description = 0x7f0d0026;
	public static final int app_name_summary = 0x7f0d0028;
	/**
	 * Entry 0x0029. Entries 0x002a through 0x0030 all belong to static-initializer fields starting
	 * with "app_", which is why this list jumps to 0x0031 next.
	 */
	public static final int app_process = 0x7f0d0029;
	/**
	 * Entry 0x0031 comes just before apply_font at 0x0032 in the static initializer. The two names
	 * match through "appl", and then 'i' (0x69) sorts before 'y' (0x79).
	 */
	public static final int application_error = 0x7f0d0031;
	public static final int areyousure = 0x7f0d0033;
	public static final int authorities_downinfo = 0x7f0d0034;
	public static final int authorities_fontinfo = 0x7f0d0035;
	public static final int auto_flash_note = 0x7f0d0037;
	public static final int back_button_label = 0x7f0d0038;
	public static final int baidu_access_token = 0x7f0d003a;
	public static final int baidu_mode_setting = 0x7f0d003c;
	public static final int baidu_refresh_token = 0x7f0d003d;
	public static final int baidu_zip_failed = 0x7f0d003f;
	public static final int buy_button = 0x7f0d0043;
	/**
	 * Entry 0x0045. The shorter name cancel, at 0x0044 in the static initializer, sorts
	 * immediately before it, because a name that is a prefix of a longer one always sorts first.
	 */
	public static final int cancel_label = 0x7f0d0045;
	public static final int change_meizu = 0x7f0d004e;
	public static final int changelog_header_version = 0x7f0d0054;
	public static final int changelog_internal_error_internet_connection = 0x7f0d0055;
	public static final int changelog_internal_error_parsing = 0x7f0d0056;
	public static final int changelog_row_bulletpoint = 0x7f0d0057;
	public static final int changelog_row_prefix_bug = 0x7f0d0058;
	public static final int changelog_row_prefix_improvement = 0x7f0d0059;
	/**
	 * Entry 0x005a, followed here by 0x005b and 0x005c. Entry 0x005d is choose_file from the
	 * static initializer, which sorts after "checking_license" because 'o' > 'e' at the third
	 * character.
	 */
	public static final int changes = 0x7f0d005a;
	public static final int check_license = 0x7f0d005b;
	public static final int checking_license = 0x7f0d005c;
	/**
	 * Entries 0x005e and 0x005f are in this list. Entries 0x0060 to 0x0063 are the four
	 * color_font_ fields in the static initializer, because "color_f" sorts after "color_c".
	 */
	public static final int clear_color = 0x7f0d005e;
	public static final int color_chooser = 0x7f0d005f;
	/**
	 * Starts a run of "common_" entries from 0x0064 to 0x007f, with no static-initializer value
	 * inside it. Because these IDs are inlined constants, a caller compiled against different
	 * values keeps its own copies.
	 */
	public static final int common_android_wear_notification_needs_update_text = 0x7f0d0064;
	public static final int common_android_wear_update_text = 0x7f0d0065;
	public static final int common_android_wear_update_title = 0x7f0d0066;
	public static final int common_google_play_services_enable_button = 0x7f0d0067;
	public static final int common_google_play_services_enable_text = 0x7f0d0068;
	public static final int common_google_play_services_enable_title = 0x7f0d0069;
	public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0d006a;
	public static final int common_google_play_services_install_button = 0x7f0d006b;
	public static final int common_google_play_services_install_text_phone = 0x7f0d006c;
	public static final int common_google_play_services_install_text_tablet = 0x7f0d006d;
	public static final int common_google_play_services_install_title = 0x7f0d006e;
	public static final int common_google_play_services_invalid_account_text = 0x7f0d006f;
	public static final int common_google_play_services_invalid_account_title = 0x7f0d0070;
	public static final int common_google_play_services_needs_enabling_title = 0x7f0d0071;
	public static final int common_google_play_services_network_error_text = 0x7f0d0072;
	public static final int common_google_play_services_network_error_title = 0x7f0d0073;
	public static final int common_google_play_services_notification_needs_installation_title = 0x7f0d0074;
	public static final int common_google_play_services_notification_needs_update_title = 0x7f0d0075;
	public static final int common_google_play_services_notification_ticker = 0x7f0d0076;
	public static final int common_google_play_services_unknown_issue = 0x7f0d0077;
	public static final int common_google_play_services_unsupported_text = 0x7f0d0078;
	public static final int common_google_play_services_unsupported_title = 0x7f0d0079;
	public static final int common_google_play_services_update_button = 0x7f0d007a;
	public static final int common_google_play_services_update_text = 0x7f0d007b;
	public static final int common_google_play_services_update_title = 0x7f0d007c;
	public static final int common_open_on_phone = 0x7f0d007d;
	public static final int common_signin_button_text = 0x7f0d007e;
	public static final int common_signin_button_text_long = 0x7f0d007f;
	/**
	 * Entry 0x0085 sits between confirm_export_sd_free (0x0084) and confirm_loading_message
	 * (0x0086), both in the static initializer. After "confirm_", the letters 'e' < 'l' decide the
	 * first comparison, and "confirm_label" < "confirm_loading_message" because 'a' < 'o'.
	 */
	public static final int confirm_label = 0x7f0d0085;
	/**
	 * Entry 0x0089. Its neighbours 0x0087, 0x0088, 0x008a and 0x008b are all confirm_reboot_ names
	 * in the static initializer. This name lands between them because "confirm_reboot_manual_" <
	 * "confirm_reboot_message" < "confirm_reboot_recovery_" under character order.
	 */
	public static final int confirm_reboot_message = 0x7f0d0089;
	public static final int contact_subject = 0x7f0d008d;
	public static final int contact_text = 0x7f0d008e;
	public static final int create_apk = 0x7f0d0090;
	public static final int create_calendar_message = 0x7f0d0091;
	public static final int create_calendar_title = 0x7f0d0092;
	public static final int create_folder_error = 0x7f0d0093;
	public static final int create_folder_error_already_exists = 0x7f0d0094;
	public static final int create_folder_error_no_write_access = 0x7f0d0095;
	public static final int create_folder_label = 0x7f0d0096;
	public static final int create_folder_msg = 0x7f0d0097;
	public static final int create_folder_success = 0x7f0d0098;
	/**
	 * Entry 0x0099. The two default_font fields follow at 0x009a and 0x009b in the static
	 * initializer, because "dec" < "def".
	 */
	public static final int decline = 0x7f0d0099;
	public static final int delete = 0x7f0d009c;
	public static final int dialog_select_locale = 0x7f0d009f;
	public static final int dialog_title_font_size = 0x7f0d00a1;
	public static final int dont_allow = 0x7f0d00a4;
	public static final int dont_show_again = 0x7f0d00a5;
	public static final int download_author = 0x7f0d00a7;
	public static final int download_could_not_read_file = 0x7f0d00a8;
	public static final int download_details_not_found = 0x7f0d00a9;
	public static final int download_details_page_description = 0x7f0d00aa;
	public static final int download_details_page_settings = 0x7f0d00ab;
	public static final int download_details_page_versions = 0x7f0d00ac;
	public static final int download_incorrect_package_name = 0x7f0d00ad;
	public static final int download_md5sum_incorrect = 0x7f0d00ae;
	public static final int download_no_valid_apk = 0x7f0d00af;
	public static final int download_no_versions = 0x7f0d00b0;
	public static final int download_section_24h = 0x7f0d00b1;
	public static final int download_section_30d = 0x7f0d00b2;
	public static final int download_section_7d = 0x7f0d00b3;
	public static final int download_section_framework = 0x7f0d00b4;
	public static final int download_section_installed = 0x7f0d00b5;
	public static final int download_section_not_installed = 0x7f0d00b6;
	public static final int download_section_older = 0x7f0d00b7;
	public static final int download_section_update_available = 0x7f0d00b8;
	public static final int download_sorting_created = 0x7f0d00b9;
	public static final int download_sorting_status = 0x7f0d00ba;
	public static final int download_sorting_title = 0x7f0d00bb;
	public static final int download_sorting_updated = 0x7f0d00bc;
	public static final int download_status_installed = 0x7f0d00bd;
	public static final int download_status_update_available = 0x7f0d00be;
	public static final int download_test_version_not_shown = 0x7f0d00bf;
	public static final int download_timestamps = 0x7f0d00c0;
	public static final int download_unknown_author = 0x7f0d00c1;
	public static final int download_view_cancel = 0x7f0d00c2;
	public static final int download_view_download = 0x7f0d00c3;
	public static final int download_view_failed = 0x7f0d00c4;
	public static final int download_view_install = 0x7f0d00c5;
	public static final int download_view_no_url = 0x7f0d00c6;
	public static final int download_view_running = 0x7f0d00c7;
	public static final int download_view_successful = 0x7f0d00c8;
	public static final int download_view_waiting = 0x7f0d00c9;
	public static final int drawer_close = 0x7f0d00ca;
	public static final int drawer_open = 0x7f0d00cb;
	/**
	 * Entry 0x00ce. The gap before it (0x00cc and 0x00cd) holds two static-initializer names
	 * beginning with "email", which sort before "empty" because 'a' (0x61) < 'p' (0x70).
	 */
	public static final int empty_directory = 0x7f0d00ce;
	public static final int enabled = 0x7f0d00cf;
	public static final int enabled_android_system = 0x7f0d00d0;
	public static final int enabled_app = 0x7f0d00d1;
	public static final int error_config = 0x7f0d00d2;
	public static final int error_selecting_file = 0x7f0d00d3;
	public static final int external_storage = 0x7f0d00d4;
	public static final int file_backup_already_exists = 0x7f0d00d6;
	public static final int file_backup_failed = 0x7f0d00d7;
	public static final int file_backup_not_found = 0x7f0d00d8;
	public static final int file_backup_restoring = 0x7f0d00d9;
	public static final int file_backup_successful = 0x7f0d00da;
	public static final int file_copy_failed = 0x7f0d00db;
	public static final int file_copying = 0x7f0d00dc;
	public static final int file_create_directory_failed = 0x7f0d00dd;
	public static final int file_creating_directory = 0x7f0d00de;
	public static final int file_done = 0x7f0d00df;
	public static final int file_extract_failed = 0x7f0d00e0;
	public static final int file_mount_writable_failed = 0x7f0d00e1;
	public static final int file_mounting_writable = 0x7f0d00e2;
	public static final int file_move_failed = 0x7f0d00e3;
	public static final int file_remove_failed = 0x7f0d00e4;
	public static final int file_removing = 0x7f0d00e5;
	public static final int file_set_owner_failed = 0x7f0d00e6;
	public static final int file_set_perms_failed = 0x7f0d00e7;
	public static final int file_trying_to_continue = 0x7f0d00e8;
	public static final int file_writing_recovery_command = 0x7f0d00e9;
	public static final int file_writing_recovery_command_failed = 0x7f0d00ea;
	/**
	 * Entry 0x00ed, for the bare name "font". Every longer "font_" name sorts after it. The first
	 * of those, font_apk at 0x00ee, is assigned in the static initializer.
	 */
	public static final int font = 0x7f0d00ed;
	public static final int font_change = 0x7f0d00ef;
	public static final int font_color = 0x7f0d00f0;
	public static final int font_color_btn = 0x7f0d00f1;
	public static final int font_color_more_btn = 0x7f0d00f2;
	public static final int font_color_switch = 0x7f0d00f3;
	public static final int font_color_tips = 0x7f0d00f4;
	/**
	 * Entry 0x00f6. The font_display_ entries from the static initializer fill 0x00f7 to 0x0104,
	 * and three more static names (0x0105 to 0x0107) follow before this list resumes. At the
	 * comparison "font_en" < "font_everything…", 'n' sorts before 'v'.
	 */
	public static final int font_default = 0x7f0d00f6;
	public static final int font_everything_enable_summary = 0x7f0d0108;
	public static final int font_everything_enable_title = 0x7f0d0109;
	public static final int font_folder_summary = 0x7f0d010a;
	public static final int font_folder_title = 0x7f0d010b;
	public static final int font_folder_warning = 0x7f0d010c;
	/**
	 * Mixed-case name. It still sorts by raw character codes, and the entry after it is 0x010e:
	 * "material" sorts before "medium" because 'a' < 'e' at the second letter.
	 */
	public static final int font_fontFamily_material_item = 0x7f0d010d;
	public static final int font_fontFamily_medium = 0x7f0d010e;
	public static final int font_monospace = 0x7f0d0110;
	public static final int font_online = 0x7f0d0111;
	public static final int font_roboto_kitkat = 0x7f0d0113;
	public static final int font_roboto_slab = 0x7f0d0114;
	public static final int font_rosemary = 0x7f0d0115;
	public static final int font_sans = 0x7f0d0116;
	public static final int font_serif = 0x7f0d0117;
	/**
	 * Entry 0x0119. The shorter font_size, at 0x0118 in the static initializer, sits just before
	 * all the "font_size_" entries because it is their common prefix.
	 */
	public static final int font_size_huge = 0x7f0d0119;
	public static final int font_size_large = 0x7f0d011a;
	public static final int font_size_normal = 0x7f0d011b;
	public static final int font_size_small = 0x7f0d011c;
	/**
	 * The five font_size_ variants occupy 0x0119 to 0x011d in alphabetical order: huge, large,
	 * normal, small, tiny. That is character order, not size order.
	 */
	public static final int font_size_tiny = 0x7f0d011d;
	public static final int font_storopia = 0x7f0d011e;
	public static final int force_backup = 0x7f0d0121;
	public static final int force_description = 0x7f0d0124;
	public static final int force_title = 0x7f0d0125;
	public static final int gcm_deleted = 0x7f0d0127;
	public static final int gcm_error = 0x7f0d0128;
	public static final int gcm_message = 0x7f0d0129;
	public static final int gcm_recoverable_error = 0x7f0d012a;
	public static final int gcm_registered = 0x7f0d012b;
	public static final int gcm_unregistered = 0x7f0d012c;
	public static final int group_lang = 0x7f0d012d;
	public static final int group_local = 0x7f0d012e;
	public static final int hello = 0x7f0d012f;
	public static final int huawei_zip_failed = 0x7f0d0133;
	public static final int incompatible = 0x7f0d0135;
	public static final int incompatible_warning = 0x7f0d0136;
	public static final int install = 0x7f0d0137;
	public static final int install_header_reboot = 0x7f0d0138;
	public static final int install_known_issue = 0x7f0d0139;
	public static final int install_mode_normal = 0x7f0d013a;
	public static final int install_mode_recovery_auto = 0x7f0d013b;
	public static final int install_mode_recovery_manual = 0x7f0d013c;
	public static final int install_reverted = 0x7f0d013d;
	public static final int install_warning = 0x7f0d013f;
	public static final int install_warning_title = 0x7f0d0140;
	/**
	 * Entry 0x0141 follows install_warning_title (0x0140) instead of preceding the "install_"
	 * names. At the eighth character '_' (0x5f) is compared with 'e' (0x65), and the underscore is
	 * smaller.
	 */
	public static final int installedVersion = 0x7f0d0141;
	public static final int internal_storage = 0x7f0d0142;
	public static final int kill_app = 0x7f0d0143;
	public static final int kill_app_text = 0x7f0d0144;
	public static final int latestVersion = 0x7f0d0145;
	public static final int launch_app = 0x7f0d0146;
	public static final int launch_app_error = 0x7f0d0147;
	public static final int licensed_title = 0x7f0d0148;
	/**
	 * Entry 0x015d is the only locale_ name in this list. The other locale_ names fill 0x014b to
	 * 0x0164 through the static initializer, so this value sits between locale_full_vi (0x015c)
	 * and locale_jp (0x015e).
	 */
	public static final int locale_full_zh = 0x7f0d015d;
	public static final int log_is_empty = 0x7f0d0165;
	public static final int log_too_large = 0x7f0d0166;
	public static final int logs_clear_failed = 0x7f0d0167;
	public static final int logs_cleared = 0x7f0d0168;
	public static final int logs_load_failed = 0x7f0d0169;
	public static final int logs_save_failed = 0x7f0d016a;
	public static final int manual_flash_note = 0x7f0d016d;
	public static final int market_channel = 0x7f0d016e;
	public static final int meizu_license_no_licensed = 0x7f0d0170;
	public static final int meizu_license_pay_info = 0x7f0d0172;
	/**
	 * Uppercase letters (0x41 to 0x5a) sort before the underscore (0x5f). The five camel-case
	 * "menu" names therefore take 0x0175 to 0x0179, ahead of every "menu_" name, which starts at
	 * 0x017a.
	 */
	public static final int menuClearLog = 0x7f0d0175;
	public static final int menuReload = 0x7f0d0176;
	public static final int menuSaveToSd = 0x7f0d0177;
	public static final int menuSearch = 0x7f0d0178;
	public static final int menuSend = 0x7f0d0179;
	/**
	 * First underscore-separated "menu_" entry, at 0x017a. Within this run "menu_search" (0x017e)
	 * sorts after "menu_refresh" (0x017d). This is a different field from the camel-case one above
	 * at 0x0178, so callers must use the exact field name.
	 */
	public static final int menu_changelog = 0x7f0d017a;
	public static final int menu_discard = 0x7f0d017b;
	public static final int menu_more = 0x7f0d017c;
	public static final int menu_refresh = 0x7f0d017d;
	public static final int menu_search = 0x7f0d017e;
	public static final int menu_share = 0x7f0d017f;
	public static final int miui_text_3 = 0x7f0d0185;
	public static final int miui_zip_failed = 0x7f0d0188;
	public static final int miui_zip_success2 = 0x7f0d018a;
	public static final int module_activated = 0x7f0d018b;
	public static final int module_app_info = 0x7f0d018c;
	public static final int module_download_updates = 0x7f0d018d;
	public static final int module_empty_description = 0x7f0d018e;
	public static final int module_is_not_activated_yet = 0x7f0d018f;
	public static final int module_is_not_activated_yet_detailed = 0x7f0d0190;
	public static final int module_launch = 0x7f0d0191;
	public static final int module_no_ui = 0x7f0d0192;
	public static final int module_support = 0x7f0d0193;
	public static final int module_uninstall = 0x7f0d0194;
	public static final int more_fonts = 0x7f0d0196;
	public static final int msg_down_fail = 0x7f0d019c;
	public static final int msg_evaluate_summary = 0x7f0d019d;
	public static final int msg_evaluate_title = 0x7f0d019e;
	/**
	 * Entry 0x01a2 sits between two static-initializer values, 0x01a1 and 0x01a3. The msg_ names
	 * in this list are scattered among those in the static initializer, so adding one changes the
	 * entry index of every later name.
	 */
	public static final int msg_load_typeface = 0x7f0d01a2;
	public static final int msg_no_network = 0x7f0d01a7;
	/**
	 * Entry 0x01a9. The static-initializer field msg_no_root, at 0x01a8, is the prefix of this
	 * name, so it sorts just before it.
	 */
	public static final int msg_no_root_2 = 0x7f0d01a9;
	public static final int msg_samsung = 0x7f0d01b1;
	public static final int msg_wifi_alert = 0x7f0d01be;
	public static final int next_button_label = 0x7f0d01bf;
	public static final int no_min_version_specified = 0x7f0d01c0;
	public static final int no_sdcard_message = 0x7f0d01c1;
	public static final int no_sdcard_title = 0x7f0d01c2;
	public static final int no_xposed_modules_found = 0x7f0d01c3;
	public static final int none = 0x7f0d01c4;
	public static final int not_tested_but_compatible = 0x7f0d01c5;
	public static final int note_link_email = 0x7f0d01c6;
	public static final int note_link_other = 0x7f0d01c7;
	public static final int note_link_tel = 0x7f0d01c8;
	public static final int note_link_web = 0x7f0d01c9;
	public static final int notify_finish_title = 0x7f0d01ca;
	public static final int notify_progress_title = 0x7f0d01cb;
	public static final int otg_storage = 0x7f0d01d0;
	public static final int pause = 0x7f0d01d1;
	public static final int perapp_name = 0x7f0d01d2;
	public static final int percentage = 0x7f0d01d3;
	public static final int phone_not_compatible = 0x7f0d01d4;
	public static final int please_note = 0x7f0d01d5;
	public static final int please_note_android_system = 0x7f0d01d6;
	public static final int please_note_app = 0x7f0d01d7;
	public static final int pref_about_summary = 0x7f0d01d9;
	public static final int pref_about_title = 0x7f0d01da;
	public static final int pref_auto_reboot_summary = 0x7f0d01dd;
	public static final int pref_auto_reboot_title = 0x7f0d01de;
	public static final int pref_based = 0x7f0d01e0;
	public static final int pref_change_mode_title = 0x7f0d01e1;
	public static final int pref_color_font_summary = 0x7f0d01e3;
	public static final int pref_color_font_title = 0x7f0d01e4;
	public static final int pref_donate_alipay_button = 0x7f0d01e5;
	public static final int pref_donate_paypal_button = 0x7f0d01eb;
	/**
	 * Entry 0x01ee, immediately after pref_donate_title (0x01ed in the static initializer). The
	 * names match through "pref_donate", and then '_' (0x5f) sorts before 'd' (0x64), which puts
	 * every "pref_donate_" name ahead of this one.
	 */
	public static final int pref_donated_key = 0x7f0d01ee;
	public static final int pref_faq_summary = 0x7f0d01f0;
	public static final int pref_faq_title = 0x7f0d01f1;
	/**
	 * Entry 0x01f5. The next static value, pref_font_size at 0x01f6, follows because "pref_font_f"
	 * < "pref_font_s".
	 */
	public static final int pref_font_font_size_default = 0x7f0d01f5;
	public static final int pref_font_space_limit_summary = 0x7f0d01fb;
	public static final int pref_font_space_limit_title = 0x7f0d01fc;
	public static final int pref_force_en_bold_summary = 0x7f0d0200;
	public static final int pref_force_en_bold_title = 0x7f0d0201;
	/**
	 * Entries 0x0203 to 0x0205 are the three "pref_force_system_font_" suffixes in this list. The
	 * bare prefix (0x0202) and the "_warning" suffix (0x0206) are set in the static initializer,
	 * so this trio sits inside their range.
	 */
	public static final int pref_force_system_font_disable = 0x7f0d0203;
	public static final int pref_force_system_font_enable = 0x7f0d0204;
	public static final int pref_force_system_font_title = 0x7f0d0205;
	public static final int pref_online_font_summary = 0x7f0d0208;
	public static final int pref_online_font_title = 0x7f0d0209;
	public static final int pref_online_group_default = 0x7f0d020b;
	public static final int pref_online_group_summary = 0x7f0d020c;
	public static final int pref_online_group_title = 0x7f0d020d;
	public static final int pref_other_title = 0x7f0d020f;
	public static final int pref_root_url = 0x7f0d0211;
	public static final int pref_server_title = 0x7f0d0214;
	public static final int pref_show_prev_img_summary = 0x7f0d0217;
	public static final int pref_show_prev_img_title = 0x7f0d0218;
	public static final int preference = 0x7f0d0219;
	public static final int quit_button = 0x7f0d021a;
	public static final int reboot = 0x7f0d021b;
	public static final int reboot_confirmation = 0x7f0d021c;
	public static final int reboot_failed = 0x7f0d021d;
	public static final int reboot_recovery_confirmation = 0x7f0d021e;
	public static final int refresh = 0x7f0d0220;
	public static final int release_title = 0x7f0d0221;
	public static final int reltype_beta = 0x7f0d0222;
	public static final int reltype_beta_summary = 0x7f0d0223;
	public static final int reltype_experimental = 0x7f0d0224;
	public static final int reltype_experimental_summary = 0x7f0d0225;
	public static final int reltype_stable = 0x7f0d0226;
	public static final int reltype_stable_summary = 0x7f0d0227;
	public static final int reltype_use_global_summary = 0x7f0d0228;
	public static final int repo_download_failed = 0x7f0d0229;
	public static final int repo_download_failed_http = 0x7f0d022a;
	public static final int repo_load_failed = 0x7f0d022b;
	public static final int retry_button = 0x7f0d022e;
	public static final int return_up = 0x7f0d022f;
	public static final int root = 0x7f0d0230;
	public static final int root_failed = 0x7f0d0231;
	public static final int sample_text = 0x7f0d0232;
	public static final int samsung_mode_setting = 0x7f0d0233;
	public static final int sd_font = 0x7f0d0234;
	public static final int sdcard_location = 0x7f0d0235;
	public static final int sdcard_low_memery_message = 0x7f0d0236;
	public static final int sdcard_not_writable = 0x7f0d0237;
	public static final int search = 0x7f0d0238;
	public static final int search_hint = 0x7f0d0239;
	public static final int selected_folder_label = 0x7f0d023b;
	public static final int send = 0x7f0d023c;
	/**
	 * The four digit-suffixed server_ entries take 0x023e to 0x0241, and server_auto takes 0x0242.
	 * Digits (0x30 to 0x39) sort before lowercase letters, which places "server_3" before
	 * "server_auto".
	 */
	public static final int server_0 = 0x7f0d023e;
	public static final int server_1 = 0x7f0d023f;
	public static final int server_2 = 0x7f0d0240;
	public static final int server_3 = 0x7f0d0241;
	public static final int server_auto = 0x7f0d0242;
	/**
	 * Entries 0x0243 to 0x0247 alternate register and unregister names in character order:
	 * "server_reg…" < "server_regis…" < "server_unr…". The ordering follows the names, not any
	 * pairing of success and error messages.
	 */
	public static final int server_register_error = 0x7f0d0243;
	public static final int server_registered = 0x7f0d0244;
	public static final int server_registering = 0x7f0d0245;
	public static final int server_unregister_error = 0x7f0d0246;
	public static final int server_unregistered = 0x7f0d0247;
	public static final int settings_description = 0x7f0d0248;
	public static final int settings_disable_resources = 0x7f0d0249;
	public static final int settings_disable_resources_summary = 0x7f0d024a;
	public static final int settings_enable_downloads = 0x7f0d024b;
	public static final int settings_enable_downloads_summary = 0x7f0d024c;
	public static final int settings_group_app = 0x7f0d024d;
	public static final int settings_group_download = 0x7f0d024e;
	public static final int settings_group_experimental = 0x7f0d024f;
	public static final int settings_group_installation = 0x7f0d0250;
	public static final int settings_install_mode = 0x7f0d0251;
	public static final int settings_performance_experiment = 0x7f0d0252;
	public static final int settings_performance_experiment_summary = 0x7f0d0253;
	public static final int settings_release_type = 0x7f0d0254;
	public static final int settings_theme = 0x7f0d0255;
	public static final int settings_theme_black = 0x7f0d0256;
	public static final int settings_theme_dark = 0x7f0d0257;
	public static final int settings_theme_light = 0x7f0d0258;
	public static final int show_hiden_apps = 0x7f0d025d;
	public static final int skip_button_label = 0x7f0d025f;
	public static final int soft_reboot = 0x7f0d0260;
	/**
	 * Three consecutive entries, 0x0261 to 0x0263, with digit suffixes in ascending order, so
	 * incrementing the suffix increments the ID by one only while no other name sorts between
	 * them.
	 */
	public static final int space_limit_1 = 0x7f0d0261;
	public static final int space_limit_2 = 0x7f0d0262;
	public static final int space_limit_3 = 0x7f0d0263;
	public static final int storage_removed = 0x7f0d0264;
	public static final int store_picture_message = 0x7f0d0265;
	public static final int store_picture_title = 0x7f0d0266;
	public static final int support = 0x7f0d0267;
	/**
	 * Entry 0x0268 begins the camel-case "tab" names, which run to 0x0273. Because 'A' through 'S'
	 * all sort below '_', every one of them precedes the first underscore name, tab_ad_recommend
	 * at 0x0274.
	 */
	public static final int tabAbout = 0x7f0d0268;
	public static final int tabAboutDescription = 0x7f0d0269;
	public static final int tabDownload = 0x7f0d026a;
	public static final int tabDownloadDescription = 0x7f0d026b;
	public static final int tabInstall = 0x7f0d026c;
	public static final int tabInstallDescription = 0x7f0d026d;
	public static final int tabLogs = 0x7f0d026e;
	public static final int tabLogsDescription = 0x7f0d026f;
	public static final int tabModules = 0x7f0d0270;
	public static final int tabModulesDescription = 0x7f0d0271;
	public static final int tabSettings = 0x7f0d0272;
	public static final int tabSettingsDescription = 0x7f0d0273;
	/**
	 * Entry 0x0274. Static-initializer tab_ names fill 0x0275, 0x0276, 0x0278, 0x027b and 0x027d
	 * to 0x0280, so the tab_ names in this list do not form a continuous block.
	 */
	public static final int tab_ad_recommend = 0x7f0d0274;
	public static final int tab_custom = 0x7f0d0277;
	public static final int tab_install = 0x7f0d0279;
	public static final int tab_local = 0x7f0d027a;
	public static final int tab_online = 0x7f0d027c;
	/**
	 * Entries 0x0282 to 0x0284 follow tag_font_all (0x0281, static initializer) and precede
	 * tag_font_new (0x0285), in alphabetical order of the suffixes.
	 */
	public static final int tag_font_boy = 0x7f0d0282;
	public static final int tag_font_girl = 0x7f0d0283;
	public static final int tag_font_hot = 0x7f0d0284;
	public static final int tag_my_fav = 0x7f0d0289;
	public static final int tap_to_dismiss = 0x7f0d028f;
	public static final int title_activity_changelog = 0x7f0d0293;
	public static final int title_evaluate = 0x7f0d0298;
	public static final int title_reboot = 0x7f0d029b;
	public static final int toast_warning = 0x7f0d029f;
	public static final int translator = 0x7f0d02a1;
	public static final int trial_title = 0x7f0d02a2;
	public static final int uninstall = 0x7f0d02a3;
	public static final int uninstall_reverted = 0x7f0d02a4;
	public static final int unlicensed_dialog_body = 0x7f0d02a5;
	public static final int unlicensed_dialog_retry_body = 0x7f0d02a6;
	public static final int unlicensed_dialog_title = 0x7f0d02a7;
	public static final int up_label = 0x7f0d02a8;
	/**
	 * Entry 0x02aa. The preceding static value, 0x02a9, belongs to the name "update", which sorts
	 * after "up_label" (0x02a8) because '_' < 'd'.
	 */
	public static final int versions = 0x7f0d02aa;
	public static final int wallet_buy_button_place_holder = 0x7f0d02ab;
	public static final int warning_min_version_too_low = 0x7f0d02ac;
	public static final int warning_xposed_min_version = 0x7f0d02ad;
	public static final int weight = 0x7f0d02ae;
	public static final int weight_bold = 0x7f0d02af;
	public static final int weight_bolditalic = 0x7f0d02b0;
	public static final int weight_default = 0x7f0d02b1;
	public static final int weight_italic = 0x7f0d02b2;
	public static final int welcome = 0x7f0d02b3;
	public static final int welcome_framework_update_available = 0x7f0d02b4;
	public static final int welcome_update_available = 0x7f0d02b5;
	public static final int xposed_install_warning = 0x7f0d02b8;
	public static final int xposed_install_warning_title = 0x7f0d02b9;
	public static final int xposed_module_list_updated = 0x7f0d02bc;
	public static final int xposed_module_updated_notification = 0x7f0d02bd;
	public static final int xposed_module_updated_notification_title = 0x7f0d02be;
	public static final int xposed_not_active = 0x7f0d02c0;
	public static final int xposed_reach_max_app_title = 0x7f0d02c2;
	/**
	 * Highest ID in the class, at 0x02c5. Its prefix is followed directly by 'b', while the other
	 * names sharing that prefix continue with '_'. Since '_' (0x5f) < 'b' (0x62), this name sorts
	 * after all of them.
	 */
	public static final int xposedbridge = 0x7f0d02c5;
	/**
	 * First of the blank finals. Java requires each blank static final to be definitely assigned
	 * exactly once in a static initializer; leaving one unassigned, or assigning it twice, is a
	 * compile error.
	 */
	public static final int about_text;
	/**
	 * Entry 0x0027 once the static initializer runs. Because this is not a constant expression, it
	 * cannot serve as a switch case label or an annotation element value, unlike the fields in the
	 * first group.
	 */
	public static final int app_name;
	public static final int app_summary_font_editor;
	public static final int app_summary_ifont_donate;
	public static final int app_summary_launcherex;
	public static final int app_title_font_editor;
	public static final int app_title_ifont_donate;
	public static final int app_title_launcherex;
	public static final int app_top_label;
	/**
	 * Filled in at class initialization. Any read of this field from another class triggers that
	 * initialization first, so callers never observe the default int value of 0.
	 */
	public static final int apply_font;
	public static final int back_toast;
	public static final int baidu_mode;
	public static final int baidu_zip_apply;
	public static final int baidu_zip_success;
	public static final int billing_result_3;
	public static final int buy;
	/**
	 * Gets 0x0044, one below cancel_label (0x0045) in the first group. The two fields are distinct
	 * resources even though one name is a prefix of the other.
	 */
	public static final int cancel;
	public static final int change_aliyun;
	public static final int change_auto;
	public static final int change_baidu;
	public static final int change_cm;
	public static final int change_funtouch;
	public static final int change_huawei;
	public static final int change_install;
	public static final int change_jinli;
	public static final int change_miui;
	public static final int change_recovery;
	public static final int change_root;
	public static final int change_samsung;
	public static final int changelog_close;
	public static final int choose_file;
	public static final int color_font_description;
	public static final int color_font_dialog_description;
	public static final int color_font_dialog_title;
	public static final int color_font_dialog_uninstall_description;
	public static final int confirm_apply_message;
	public static final int confirm_apply_title;
	public static final int confirm_applying_message;
	public static final int confirm_create_apk_message;
	public static final int confirm_export_sd_free;
	public static final int confirm_loading_message;
	public static final int confirm_reboot_apply_message;
	public static final int confirm_reboot_manual_apply_message;
	public static final int confirm_reboot_recovery_apply_message;
	public static final int confirm_reboot_title;
	public static final int confirm_restoring_message;
	public static final int copyright_text;
	/**
	 * Gets 0x009a. Its summary companion, default_font_summary, gets the next value (0x009b),
	 * because the shorter name sorts first.
	 */
	public static final int default_font;
	public static final int default_font_summary;
	public static final int dialog_select_font;
	public static final int dialog_select_font_none;
	public static final int dialog_select_restore;
	public static final int donate_support_title;
	public static final int donate_title;
	/**
	 * Gets 0x00a6. It sits between dont_show_again (0x00a5) and download_author (0x00a7) in the
	 * first group, because "dow" > "don" and "download" is a prefix of "download_author".
	 */
	public static final int download;
	public static final int email_fackback;
	public static final int email_new_font;
	public static final int feedback_empty;
	public static final int first_use_summary;
	public static final int first_use_title;
	public static final int font_apk;
	public static final int font_custom;
	public static final int font_display_ar;
	public static final int font_display_cn;
	public static final int font_display_en;
	public static final int font_display_es;
	public static final int font_display_fr;
	public static final int font_display_jp;
	public static final int font_display_kr;
	public static final int font_display_miui_cn;
	public static final int font_display_miui_tw;
	public static final int font_display_my;
	public static final int font_display_ru;
	public static final int font_display_ti;
	public static final int font_display_tw;
	public static final int font_display_vi;
	public static final int font_downloading;
	public static final int font_empty;
	public static final int font_en;
	public static final int font_local;
	public static final int font_other;
	/**
	 * Gets 0x0118, directly below the five font_size_ variants (0x0119 to 0x011d) in the first
	 * group.
	 */
	public static final int font_size;
	public static final int font_update;
	public static final int font_zh;
	public static final int force_backup_fail;
	public static final int force_backup_success;
	public static final int free_title;
	public static final int huawei_mode;
	public static final int huawei_mode_setting;
	public static final int huawei_zip_apply;
	public static final int huawei_zip_success;
	public static final int install_unknown_applications;
	/**
	 * Gets 0x0149, one above licensed_title (0x0148) in the first group. The names diverge at the
	 * second character: 'i' < 'o'.
	 */
	public static final int loading;
	public static final int loading_font;
	public static final int locale_all;
	public static final int locale_ar;
	public static final int locale_cn;
	public static final int locale_en;
	public static final int locale_es;
	public static final int locale_fr;
	public static final int locale_full_ar;
	public static final int locale_full_cn;
	public static final int locale_full_en;
	public static final int locale_full_es;
	public static final int locale_full_fr;
	public static final int locale_full_jp;
	public static final int locale_full_kr;
	public static final int locale_full_my;
	public static final int locale_full_ru;
	public static final int locale_full_ti;
	public static final int locale_full_tw;
	public static final int locale_full_vi;
	public static final int locale_jp;
	public static final int locale_kr;
	public static final int locale_my;
	public static final int locale_ru;
	public static final int locale_ti;
	public static final int locale_tw;
	public static final int locale_vi;
	public static final int mail_config;
	public static final int mail_to_title;
	public static final int meizu_license_expired;
	public static final int meizu_license_pay;
	public static final int meizu_license_trial;
	public static final int meizu_no_root;
	public static final int miui_descriptions;
	public static final int miui_mode;
	public static final int miui_mode_setting;
	public static final int miui_text_1;
	public static final int miui_text_2;
	public static final int miui_text_4;
	public static final int miui_zip_apply;
	public static final int miui_zip_success;
	public static final int more_font_size;
	public static final int msg_auto_reboot;
	public static final int msg_check_update;
	public static final int msg_check_update_failed;
	public static final int msg_create_flash_zip;
	public static final int msg_delete_submit;
	public static final int msg_get_font_failed;
	public static final int msg_htc;
	public static final int msg_install_root;
	public static final int msg_new_font_summary;
	public static final int msg_new_font_title;
	public static final int msg_new_version_summary;
	public static final int msg_new_version_title;
	/**
	 * Gets 0x01a8, squeezed between msg_no_network (0x01a7) and msg_no_root_2 (0x01a9) in the
	 * first group.
	 */
	public static final int msg_no_root;
	public static final int msg_no_update;
	public static final int msg_nomarket;
	public static final int msg_parse_font_fail;
	public static final int msg_reboot_fail;
	public static final int msg_reboot_recovery_fail;
	public static final int msg_restore_summary;
	public static final int msg_restore_title;
	public static final int msg_set_font_error_no_space;
	public static final int msg_set_font_error_phone_space;
	public static final int msg_set_font_failed;
	public static final int msg_set_font_failed_reason;
	public static final int msg_show_display_created_apk;
	public static final int msg_show_display_custom_installed_apk;
	public static final int msg_show_display_flipfont_failed;
	public static final int msg_show_display_installed_apk;
	public static final int msg_show_display_samsung_init;
	public static final int msg_show_display_xiaomi_limit;
	public static final int msg_show_font_uninstalled;
	public static final int msg_sign_error;
	public static final int onekey_root;
	public static final int onekey_root_down_url;
	public static final int onekey_root_url;
	public static final int open_unknown;
	public static final int pref_about_key;
	public static final int pref_auto_reboot;
	public static final int pref_auto_reboot_default;
	public static final int pref_base_key;
	public static final int pref_color_font;
	public static final int pref_donate_key;
	public static final int pref_donate_limit_by_wall_text;
	public static final int pref_donate_limit_text;
	public static final int pref_donate_market_button;
	public static final int pref_donate_meizu_button;
	public static final int pref_donate_text;
	public static final int pref_donate_title;
	public static final int pref_faq_key;
	public static final int pref_faq_url;
	public static final int pref_font_change_mode;
	public static final int pref_font_change_mode_default;
	/**
	 * Gets 0x01f6. The related pref_font_size_summary and pref_font_size_title take the next two
	 * values, 0x01f7 and 0x01f8, because they extend this name.
	 */
	public static final int pref_font_size;
	public static final int pref_font_size_summary;
	public static final int pref_font_size_title;
	public static final int pref_font_space_limit;
	public static final int pref_font_space_limit_default;
	public static final int pref_force_en_bold;
	public static final int pref_force_en_bold_alert;
	public static final int pref_force_en_bold_default;
	public static final int pref_force_system_font;
	public static final int pref_force_system_font_warning;
	public static final int pref_online_font;
	public static final int pref_online_group;
	public static final int pref_other_key;
	public static final int pref_premium_text;
	public static final int pref_server;
	public static final int pref_server_default;
	public static final int pref_show_prev_img;
	public static final int pref_show_prev_img_default;
	public static final int recovery_mode;
	public static final int restore_backup;
	public static final int restore_internal;
	public static final int search_label;
	public static final int send_share_fail;
	public static final int share;
	public static final int share_app_content;
	public static final int share_font_content;
	public static final int share_title;
	public static final int skip;
	public static final int tab_color_font;
	public static final int tab_compare;
	public static final int tab_find;
	public static final int tab_my;
	public static final int tab_recommend;
	public static final int tab_thumb;
	public static final int tab_title_prev;
	public static final int tab_view;
	public static final int tag_font_all;
	public static final int tag_font_new;
	public static final int tag_font_size;
	public static final int tag_how_to_root;
	public static final int tag_my_download;
	public static final int tag_my_font;
	public static final int tag_my_install;
	public static final int tag_onekey_root;
	public static final int tag_recommend_app;
	public static final int tag_setting;
	public static final int text_custom_tip;
	public static final int thank_for_donate;
	public static final int title_about;
	public static final int title_changelog;
	public static final int title_check_update;
	public static final int title_copyright;
	public static final int title_current;
	public static final int title_feedback;
	public static final int title_help;
	public static final int title_replace;
	public static final int title_root;
	public static final int title_setting;
	public static final int tomorrow_again;
	/**
	 * Gets 0x02a9, between up_label (0x02a8) and versions (0x02aa) in the first group.
	 */
	public static final int update;
	public static final int xposed_cancel;
	public static final int xposed_install;
	public static final int xposed_model_not_enabled_msg;
	public static final int xposed_model_not_enabled_title;
	public static final int xposed_no_root_message;
	public static final int xposed_reach_max_app;
	public static final int xposed_uncompatibile_msg;
	/**
	 * Last blank final. Its assigned value, 0x02c4, is one below the highest ID in the class,
	 * which belongs to the first group.
	 */
	public static final int xposed_uncompatibile_title;
	
	// Assigned here rather than at declaration so they are not compile-time constants
	static
	{
		// Assignments need not follow the declaration order above, but here they do. Each one runs
		// exactly once, when the class is initialized, and the JVM makes the completed values
		// visible to every thread that later reads them.
		about_text = 0x7f0d001a;
		// Fills the 0x0027 gap between app_description (0x0026) and app_name_summary (0x0028) in
		// the first group.
		app_name = 0x7f0d0027;
		app_summary_font_editor = 0x7f0d002a;
		app_summary_ifont_donate = 0x7f0d002b;
		app_summary_launcherex = 0x7f0d002c;
		app_title_font_editor = 0x7f0d002d;
		app_title_ifont_donate = 0x7f0d002e;
		app_title_launcherex = 0x7f0d002f;
		app_top_label = 0x7f0d0030;
		apply_font = 0x7f0d0032;
		back_toast = 0x7f0d0039;
		baidu_mode = 0x7f0d003b;
		baidu_zip_apply = 0x7f0d003e;
		baidu_zip_success = 0x7f0d0040;
		billing_result_3 = 0x7f0d0041;
		buy = 0x7f0d0042;
		// 0x0044 places this name just before cancel_label (0x0045). Changing this value takes
		// effect for callers without recompiling them, unlike a change to cancel_label.
		cancel = 0x7f0d0044;
		change_aliyun = 0x7f0d0046;
		change_auto = 0x7f0d0047;
		change_baidu = 0x7f0d0048;
		change_cm = 0x7f0d0049;
		change_funtouch = 0x7f0d004a;
		change_huawei = 0x7f0d004b;
		change_install = 0x7f0d004c;
		change_jinli = 0x7f0d004d;
		change_miui = 0x7f0d004f;
		change_recovery = 0x7f0d0050;
		change_root = 0x7f0d0051;
		change_samsung = 0x7f0d0052;
		changelog_close = 0x7f0d0053;
		choose_file = 0x7f0d005d;
		color_font_description = 0x7f0d0060;
		color_font_dialog_description = 0x7f0d0061;
		color_font_dialog_title = 0x7f0d0062;
		color_font_dialog_uninstall_description = 0x7f0d0063;
		confirm_apply_message = 0x7f0d0080;
		confirm_apply_title = 0x7f0d0081;
		confirm_applying_message = 0x7f0d0082;
		confirm_create_apk_message = 0x7f0d0083;
		confirm_export_sd_free = 0x7f0d0084;
		confirm_loading_message = 0x7f0d0086;
		confirm_reboot_apply_message = 0x7f0d0087;
		confirm_reboot_manual_apply_message = 0x7f0d0088;
		confirm_reboot_recovery_apply_message = 0x7f0d008a;
		confirm_reboot_title = 0x7f0d008b;
		confirm_restoring_message = 0x7f0d008c;
		copyright_text = 0x7f0d008f;
		// These two values (0x009a, 0x009b) sit between decline (0x0099) and delete (0x009c) in
		// the first group: "dec" < "def" < "del".
		default_font = 0x7f0d009a;
		default_font_summary = 0x7f0d009b;
		dialog_select_font = 0x7f0d009d;
		dialog_select_font_none = 0x7f0d009e;
		dialog_select_restore = 0x7f0d00a0;
		donate_support_title = 0x7f0d00a2;
		donate_title = 0x7f0d00a3;
		download = 0x7f0d00a6;
		email_fackback = 0x7f0d00cc;
		email_new_font = 0x7f0d00cd;
		feedback_empty = 0x7f0d00d5;
		first_use_summary = 0x7f0d00eb;
		first_use_title = 0x7f0d00ec;
		font_apk = 0x7f0d00ee;
		font_custom = 0x7f0d00f5;
		// The font_display_ assignments run contiguously from 0x00f7 to 0x0104, in alphabetical
		// suffix order (ar, cn, en, es, fr, jp, kr, miui_cn, …). "miui_cn" sits after "kr" because
		// 'm' > 'k'.
		font_display_ar = 0x7f0d00f7;
		font_display_cn = 0x7f0d00f8;
		font_display_en = 0x7f0d00f9;
		font_display_es = 0x7f0d00fa;
		font_display_fr = 0x7f0d00fb;
		font_display_jp = 0x7f0d00fc;
		font_display_kr = 0x7f0d00fd;
		font_display_miui_cn = 0x7f0d00fe;
		font_display_miui_tw = 0x7f0d00ff;
		font_display_my = 0x7f0d0100;
		font_display_ru = 0x7f0d0101;
		font_display_ti = 0x7f0d0102;
		font_display_tw = 0x7f0d0103;
		font_display_vi = 0x7f0d0104;
		font_downloading = 0x7f0d0105;
		font_empty = 0x7f0d0106;
		font_en = 0x7f0d0107;
		font_local = 0x7f0d010f;
		font_other = 0x7f0d0112;
		font_size = 0x7f0d0118;
		font_update = 0x7f0d011f;
		font_zh = 0x7f0d0120;
		force_backup_fail = 0x7f0d0122;
		force_backup_success = 0x7f0d0123;
		free_title = 0x7f0d0126;
		huawei_mode = 0x7f0d0130;
		huawei_mode_setting = 0x7f0d0131;
		huawei_zip_apply = 0x7f0d0132;
		huawei_zip_success = 0x7f0d0134;
		install_unknown_applications = 0x7f0d013e;
		loading = 0x7f0d0149;
		loading_font = 0x7f0d014a;
		// The locale_ assignments run from 0x014b to 0x0164. The one locale_ name declared in the
		// first group, at 0x015d, falls between locale_full_vi (0x015c) and locale_jp (0x015e).
		locale_all = 0x7f0d014b;
		locale_ar = 0x7f0d014c;
		locale_cn = 0x7f0d014d;
		locale_en = 0x7f0d014e;
		locale_es = 0x7f0d014f;
		locale_fr = 0x7f0d0150;
		locale_full_ar = 0x7f0d0151;
		locale_full_cn = 0x7f0d0152;
		locale_full_en = 0x7f0d0153;
		locale_full_es = 0x7f0d0154;
		locale_full_fr = 0x7f0d0155;
		locale_full_jp = 0x7f0d0156;
		locale_full_kr = 0x7f0d0157;
		locale_full_my = 0x7f0d0158;
		locale_full_ru = 0x7f0d0159;
		locale_full_ti = 0x7f0d015a;
		locale_full_tw = 0x7f0d015b;
		locale_full_vi = 0x7f0d015c;
		locale_jp = 0x7f0d015e;
		locale_kr = 0x7f0d015f;
		locale_my = 0x7f0d0160;
		locale_ru = 0x7f0d0161;
		locale_ti = 0x7f0d0162;
		locale_tw = 0x7f0d0163;
		locale_vi = 0x7f0d0164;
		mail_config = 0x7f0d016b;
		mail_to_title = 0x7f0d016c;
		meizu_license_expired = 0x7f0d016f;
		meizu_license_pay = 0x7f0d0171;
		meizu_license_trial = 0x7f0d0173;
		meizu_no_root = 0x7f0d0174;
		miui_descriptions = 0x7f0d0180;
		miui_mode = 0x7f0d0181;
		miui_mode_setting = 0x7f0d0182;
		miui_text_1 = 0x7f0d0183;
		miui_text_2 = 0x7f0d0184;
		miui_text_4 = 0x7f0d0186;
		miui_zip_apply = 0x7f0d0187;
		miui_zip_success = 0x7f0d0189;
		more_font_size = 0x7f0d0195;
		msg_auto_reboot = 0x7f0d0197;
		msg_check_update = 0x7f0d0198;
		msg_check_update_failed = 0x7f0d0199;
		msg_create_flash_zip = 0x7f0d019a;
		msg_delete_submit = 0x7f0d019b;
		msg_get_font_failed = 0x7f0d019f;
		msg_htc = 0x7f0d01a0;
		msg_install_root = 0x7f0d01a1;
		msg_new_font_summary = 0x7f0d01a3;
		msg_new_font_title = 0x7f0d01a4;
		msg_new_version_summary = 0x7f0d01a5;
		msg_new_version_title = 0x7f0d01a6;
		// 0x01a8 is the only value between two first-group entries at 0x01a7 and 0x01a9, so this
		// name must keep sorting between them for the numbering to hold.
		msg_no_root = 0x7f0d01a8;
		msg_no_update = 0x7f0d01aa;
		msg_nomarket = 0x7f0d01ab;
		msg_parse_font_fail = 0x7f0d01ac;
		msg_reboot_fail = 0x7f0d01ad;
		msg_reboot_recovery_fail = 0x7f0d01ae;
		msg_restore_summary = 0x7f0d01af;
		msg_restore_title = 0x7f0d01b0;
		msg_set_font_error_no_space = 0x7f0d01b2;
		msg_set_font_error_phone_space = 0x7f0d01b3;
		msg_set_font_failed = 0x7f0d01b4;
		msg_set_font_failed_reason = 0x7f0d01b5;
		msg_show_display_created_apk = 0x7f0d01b6;
		msg_show_display_custom_installed_apk = 0x7f0d01b7;
		msg_show_display_flipfont_failed = 0x7f0d01b8;
		msg_show_display_installed_apk = 0x7f0d01b9;
		msg_show_display_samsung_init = 0x7f0d01ba;
		msg_show_display_xiaomi_limit = 0x7f0d01bb;
		msg_show_font_uninstalled = 0x7f0d01bc;
		msg_sign_error = 0x7f0d01bd;
		onekey_root = 0x7f0d01cc;
		onekey_root_down_url = 0x7f0d01cd;
		onekey_root_url = 0x7f0d01ce;
		open_unknown = 0x7f0d01cf;
		pref_about_key = 0x7f0d01d8;
		pref_auto_reboot = 0x7f0d01db;
		pref_auto_reboot_default = 0x7f0d01dc;
		pref_base_key = 0x7f0d01df;
		pref_color_font = 0x7f0d01e2;
		pref_donate_key = 0x7f0d01e6;
		pref_donate_limit_by_wall_text = 0x7f0d01e7;
		pref_donate_limit_text = 0x7f0d01e8;
		pref_donate_market_button = 0x7f0d01e9;
		pref_donate_meizu_button = 0x7f0d01ea;
		pref_donate_text = 0x7f0d01ec;
		pref_donate_title = 0x7f0d01ed;
		pref_faq_key = 0x7f0d01ef;
		pref_faq_url = 0x7f0d01f2;
		pref_font_change_mode = 0x7f0d01f3;
		pref_font_change_mode_default = 0x7f0d01f4;
		// 0x01f6 comes right after pref_font_font_size_default (0x01f5), because "pref_font_f" <
		// "pref_font_s" at the tenth character.
		pref_font_size = 0x7f0d01f6;
		pref_font_size_summary = 0x7f0d01f7;
		pref_font_size_title = 0x7f0d01f8;
		pref_font_space_limit = 0x7f0d01f9;
		pref_font_space_limit_default = 0x7f0d01fa;
		pref_force_en_bold = 0x7f0d01fd;
		pref_force_en_bold_alert = 0x7f0d01fe;
		pref_force_en_bold_default = 0x7f0d01ff;
		pref_force_system_font = 0x7f0d0202;
		pref_force_system_font_warning = 0x7f0d0206;
		pref_online_font = 0x7f0d0207;
		pref_online_group = 0x7f0d020a;
		pref_other_key = 0x7f0d020e;
		pref_premium_text = 0x7f0d0210;
		pref_server = 0x7f0d0212;
		pref_server_default = 0x7f0d0213;
		pref_show_prev_img = 0x7f0d0215;
		pref_show_prev_img_default = 0x7f0d0216;
		recovery_mode = 0x7f0d021f;
		restore_backup = 0x7f0d022c;
		restore_internal = 0x7f0d022d;
		search_label = 0x7f0d023a;
		send_share_fail = 0x7f0d023d;
		// Gets 0x0259. The names extending "share", such as share_app_content, get 0x025a to
		// 0x025c because they sort after their prefix.
		share = 0x7f0d0259;
		share_app_content = 0x7f0d025a;
		share_font_content = 0x7f0d025b;
		share_title = 0x7f0d025c;
		skip = 0x7f0d025e;
		tab_color_font = 0x7f0d0275;
		tab_compare = 0x7f0d0276;
		tab_find = 0x7f0d0278;
		tab_my = 0x7f0d027b;
		tab_recommend = 0x7f0d027d;
		tab_thumb = 0x7f0d027e;
		tab_title_prev = 0x7f0d027f;
		tab_view = 0x7f0d0280;
		// 0x0281 precedes the three first-group tag_font_ entries (0x0282 to 0x0284), because
		// "all" sorts before "boy", "girl" and "hot".
		tag_font_all = 0x7f0d0281;
		tag_font_new = 0x7f0d0285;
		tag_font_size = 0x7f0d0286;
		tag_how_to_root = 0x7f0d0287;
		tag_my_download = 0x7f0d0288;
		tag_my_font = 0x7f0d028a;
		tag_my_install = 0x7f0d028b;
		tag_onekey_root = 0x7f0d028c;
		tag_recommend_app = 0x7f0d028d;
		tag_setting = 0x7f0d028e;
		text_custom_tip = 0x7f0d0290;
		thank_for_donate = 0x7f0d0291;
		title_about = 0x7f0d0292;
		title_changelog = 0x7f0d0294;
		title_check_update = 0x7f0d0295;
		title_copyright = 0x7f0d0296;
		title_current = 0x7f0d0297;
		title_feedback = 0x7f0d0299;
		title_help = 0x7f0d029a;
		title_replace = 0x7f0d029c;
		title_root = 0x7f0d029d;
		title_setting = 0x7f0d029e;
		tomorrow_again = 0x7f0d02a0;
		// 0x02a9 is sandwiched between up_label (0x02a8) and versions (0x02aa) from the first
		// group.
		update = 0x7f0d02a9;
		xposed_cancel = 0x7f0d02b6;
		xposed_install = 0x7f0d02b7;
		xposed_model_not_enabled_msg = 0x7f0d02ba;
		xposed_model_not_enabled_title = 0x7f0d02bb;
		xposed_no_root_message = 0x7f0d02bf;
		xposed_reach_max_app = 0x7f0d02c1;
		xposed_uncompatibile_msg = 0x7f0d02c3;
		// Final assignment, 0x02c4. The only higher ID in the class, 0x02c5, is the
		// constant-valued field ending the first group.
		xposed_uncompatibile_title = 0x7f0d02c4;
	}
}
