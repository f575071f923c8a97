/*
 * Names every layout file with a constant in the 0x7f03 range. A screen passes one to
 * setContentView or to a layout inflater to build its view tree, and the view identifiers in that
 * tree are then looked up separately. Each value is a handle to a file, not a view, so it belongs
 * only where a layout resource is expected.
 */
package com.lorvatia.ifont;

/**
 * The 112 layout handles run without gaps from 0x7f030000 to 0x7f03006f, and their value order
 * matches their name order. A new layout that lands alphabetically in the middle would move the
 * values of every later name. Callers only stay consistent because they read these constants and
 * are recompiled along with them.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_include = 0x7f030008;
    public static final int abc_activity_chooser_view_list_item = 0x7f030009;
    public static final int abc_expanded_menu_layout = 0x7f03000a;
    public static final int abc_list_menu_item_checkbox = 0x7f03000b;
    public static final int abc_list_menu_item_icon = 0x7f03000c;
    public static final int abc_list_menu_item_layout = 0x7f03000d;
    public static final int abc_list_menu_item_radio = 0x7f03000e;
    public static final int abc_popup_menu_item_layout = 0x7f03000f;
    public static final int abc_screen_content_include = 0x7f030010;
    public static final int abc_screen_simple = 0x7f030011;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030012;
    public static final int abc_screen_toolbar = 0x7f030013;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030014;
    public static final int abc_search_view = 0x7f030015;
    public static final int abc_simple_dropdown_hint = 0x7f030016;
    /**
     * Some layout names also exist as view identifiers with different numbers. drawer_layout is
     * 0x7f030021 here and 0x7f0b00b1 among the ids, and toolbar_actionbar is 0x7f030065 here and
     * 0x7f0b013a there. Passing the id-class constant to an inflater targets a resource of the
     * wrong type, so the class prefix must match the call.
     */
    public static final int activity_container = 0x7f030017;
    public static final int activity_my_info = 0x7f030018;
    public static final int author_desc     = 0x7f030019;
    /**
     * Changelog rows come in a plain and a _material form on adjacent values: 0x7f03001a and
     * 0x7f03001b for rows, 0x7f03001c and 0x7f03001d for headers. Whichever constant the caller
     * passes decides which file is inflated.
     */
    public static final int changelogrow_layout = 0x7f03001a;
    public static final int changelogrow_material_layout = 0x7f03001b;
    public static final int changelogrowheader_layout = 0x7f03001c;
    public static final int changelogrowheader_material_layout = 0x7f03001d;
    public static final int dialog_color_chooser = 0x7f03001e;
    public static final int directory_chooser = 0x7f03001f;
    public static final int donate          = 0x7f030020;
    public static final int drawer_layout   = 0x7f030021;
    public static final int drawer_menu_list = 0x7f030022;
    public static final int file            = 0x7f030023;
    public static final int font_group_list_item = 0x7f030024;
    public static final int font_list_item  = 0x7f030025;
    public static final int font_list_view_item = 0x7f030026;
    public static final int fragment_about  = 0x7f030027;
    public static final int fragment_app_settings = 0x7f030028;
    public static final int fragment_changelog = 0x7f030029;
    public static final int fragment_changelog_dialog = 0x7f03002a;
    public static final int fragment_feedback = 0x7f03002b;
    public static final int fragment_group_list = 0x7f03002c;
    public static final int fragment_header_list = 0x7f03002d;
    public static final int fragment_help   = 0x7f03002e;
    public static final int fragment_list   = 0x7f03002f;
    public static final int fragment_list_app = 0x7f030030;
    public static final int fragment_recyclerview_list = 0x7f030031;
    public static final int fragment_root   = 0x7f030032;
    public static final int indicator_layout = 0x7f030033;
    public static final int layout_ads      = 0x7f030034;
    public static final int layout_bottom_font = 0x7f030035;
    public static final int layout_compare_font = 0x7f030036;
    public static final int layout_compare_font_header = 0x7f030037;
    public static final int layout_compare_font_item = 0x7f030038;
    public static final int layout_custom_banner = 0x7f030039;
    public static final int layout_font     = 0x7f03003a;
    public static final int layout_font_list = 0x7f03003b;
    public static final int layout_group_font = 0x7f03003c;
    public static final int layout_loading  = 0x7f03003d;
    public static final int layout_more_app = 0x7f03003e;
    public static final int layout_my_download = 0x7f03003f;
    public static final int layout_pick_color = 0x7f030040;
    public static final int layout_pick_color_normal = 0x7f030041;
    public static final int layout_prev_font = 0x7f030042;
    public static final int layout_prev_thumb_font = 0x7f030043;
    public static final int layout_pview_tab = 0x7f030044;
    public static final int layout_tabstrip = 0x7f030045;
    public static final int layout_tabstrip_expand = 0x7f030046;
    public static final int layout_view_tab = 0x7f030047;
    public static final int layout_webview  = 0x7f030048;
    public static final int list_ads_item   = 0x7f030049;
    public static final int list_container  = 0x7f03004a;
    public static final int list_item_bottom = 0x7f03004b;
    public static final int list_item_middle = 0x7f03004c;
    public static final int list_item_single = 0x7f03004d;
    public static final int list_item_top   = 0x7f03004e;
    public static final int list_more       = 0x7f03004f;
    public static final int list_more_app_item = 0x7f030050;
    public static final int list_section    = 0x7f030051;
    public static final int locale_view     = 0x7f030052;
    public static final int main            = 0x7f030053;
    /**
     * The md_ entries occupy 0x7f030054 to 0x7f030057. The plain, multichoice and singlechoice
     * item layouts are separate files, so list code picks one by constant according to the choice
     * mode it shows.
     */
    public static final int md_dialog       = 0x7f030054;
    public static final int md_listitem     = 0x7f030055;
    public static final int md_listitem_multichoice = 0x7f030056;
    public static final int md_listitem_singlechoice = 0x7f030057;
    public static final int menu_item       = 0x7f030058;
    public static final int preference_list_fragment = 0x7f030059;
    /**
     * preview_fonts (0x7f03005a) and preview_image (0x7f03005c) share their names with view
     * identifiers 0x7f0b0122 and 0x7f0b00f9. Inflating uses these values, and finding the inflated
     * view uses those.
     */
    public static final int preview_fonts   = 0x7f03005a;
    public static final int preview_fonts_small = 0x7f03005b;
    public static final int preview_image   = 0x7f03005c;
    /**
     * The three render_type_ layouts take 0x7f03005d to 0x7f03005f. Each names its own file, and
     * selecting among them is done by choosing the constant.
     */
    public static final int render_type_default = 0x7f03005d;
    public static final int render_type_font_text = 0x7f03005e;
    public static final int render_type_text = 0x7f03005f;
    public static final int slider_layout   = 0x7f030060;
    public static final int status_bar_ongoing_event_progress_bar = 0x7f030061;
    public static final int support_simple_spinner_dropdown_item = 0x7f030062;
    public static final int tab              = 0x7f030063;
    public static final int tab_item        = 0x7f030064;
    public static final int toolbar_actionbar = 0x7f030065;
    public static final int toolbar_actionbar_translucent = 0x7f030066;
    public static final int toolbar_actionbar_with_headerbar = 0x7f030067;
    public static final int ui_lang_view    = 0x7f030068;
    public static final int ui_main_tab     = 0x7f030069;
    public static final int ui_tab_find      = 0x7f03006a;
    public static final int ui_tab_my        = 0x7f03006b;
    public static final int ui_tab_recom     = 0x7f03006c;
    public static final int uitableview_activity = 0x7f03006d;
    public static final int view_app_list    = 0x7f03006e;
    /**
     * view_font_list closes the run at 0x7f03006f, the highest layout handle.
     */
    public static final int view_font_list  = 0x7f03006f;
}
