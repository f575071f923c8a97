/*
 * Maps each color name to a fixed int identifier that other code passes around in place of the
 * color itself, and holds no state beyond these constants. Every field is public static final, so
 * reads need no instance and no call order. Most fields are set inline and become compile-time
 * constants. Six are left blank and set by the static initializer, which runs once when the class
 * is first used. The numbers form one unbroken run with one value per field, so each identifier is
 * unique within the class.
 */
package com.lorvatia.ifont.lib;

/**
 * Declared final so it cannot be subclassed; it only groups the constants, each read as
 * R$color.name, for example R$color.black giving 2131296275.
 */
public final class R$color
{
    /**
     * Values start at 2131296256 here and go up by one per field in declaration order, so
     * abc_search_url_text_normal is 2131296257 and yellow, the last of the first alphabetical run,
     * is 2131296462. Each number identifies exactly one field, and any code comparing identifiers
     * relies on that.
     */
    public static final int abc_input_method_navigation_guard = 2131296256;
    public static final int abc_search_url_text_normal = 2131296257;
    public static final int abc_search_url_text_pressed = 2131296258;
    public static final int abc_search_url_text_selected = 2131296259;
    public static final int accent_material_dark = 2131296260;
    public static final int accent_material_light = 2131296261;
    public static final int all_track_color = 2131296262;
    public static final int app_background_black = 2131296263;
    public static final int app_background_light = 2131296264;
    public static final int background = 2131296265;
    public static final int background_floating_material_dark = 2131296266;
    public static final int background_floating_material_light = 2131296267;
    public static final int background_material_dark = 2131296268;
    public static final int background_material_light = 2131296269;
    public static final int background_tab_pressed = 2131296270;
    public static final int base_end_color_default = 2131296271;
    public static final int base_end_color_pressed = 2131296272;
    public static final int base_start_color_default = 2131296273;
    public static final int base_start_color_pressed = 2131296274;
    /**
     * Reading R$color.black from another class compiles to the literal 2131296275 inside that
     * class, so changing this number without recompiling the callers leaves them holding the old
     * value.
     */
    public static final int black = 2131296275;
    public static final int body_text_1 = 2131296276;
    public static final int body_text_1_inverse = 2131296277;
    public static final int body_text_2 = 2131296278;
    public static final int body_text_2_inverse = 2131296279;
    public static final int body_text_3 = 2131296280;
    public static final int body_text_disabled = 2131296281;
    public static final int bright_blue = 2131296282;
    public static final int bright_foreground_disabled_material_dark = 2131296283;
    public static final int bright_foreground_disabled_material_light = 2131296284;
    public static final int bright_foreground_inverse_material_dark = 2131296285;
    public static final int bright_foreground_inverse_material_light = 2131296286;
    public static final int bright_foreground_material_dark = 2131296287;
    public static final int bright_foreground_material_light = 2131296288;
    public static final int btn_shadow = 2131296289;
    public static final int butter_bar_light = 2131296290;
    public static final int button_material_dark = 2131296291;
    public static final int button_material_light = 2131296292;
    public static final int card_background_black = 2131296293;
    public static final int card_background_dark = 2131296294;
    public static final int card_background_light = 2131296295;
    public static final int card_background_pressed_black = 2131296296;
    public static final int card_background_pressed_dark = 2131296297;
    public static final int card_background_pressed_light = 2131296298;
    public static final int card_shadow_black = 2131296299;
    public static final int card_shadow_dark = 2131296300;
    public static final int card_shadow_light = 2131296301;
    public static final int cardview_dark_background = 2131296302;
    public static final int cardview_light_background = 2131296303;
    public static final int cardview_shadow_end_color = 2131296304;
    public static final int cardview_shadow_start_color = 2131296305;
    public static final int chglib_background_default_divider_color = 2131296306;
    public static final int chglib_material_background_default_divider_color = 2131296307;
    public static final int chglib_material_color_text_1 = 2131296308;
    public static final int chglib_material_color_text_2 = 2131296309;
    public static final int chglib_material_color_text_3 = 2131296310;
    /**
     * color1 through color4 have no initializer here; as blank finals each must be assigned
     * exactly once, which the static block does with 2131296311 through 2131296314. Their values
     * come from that block rather than from an inline constant expression, so the compiler does
     * not inline them into other classes. Each read goes through this class at run time, and
     * unlike the inline fields they cannot appear as switch case labels.
     */
    public static final int color1;
    public static final int color2;
    public static final int color3;
    public static final int color4;
    /**
     * Resumes the inline numbering at 2131296315, one past color4's 2131296314, so the
     * block-assigned values occupy their alphabetical slots rather than sitting at the end.
     */
    public static final int common_action_bar_splitter = 2131296315;
    public static final int common_signin_btn_dark_text_default = 2131296316;
    public static final int common_signin_btn_dark_text_disabled = 2131296317;
    public static final int common_signin_btn_dark_text_focused = 2131296318;
    public static final int common_signin_btn_dark_text_pressed = 2131296319;
    public static final int common_signin_btn_default_background = 2131296320;
    public static final int common_signin_btn_light_text_default = 2131296321;
    public static final int common_signin_btn_light_text_disabled = 2131296322;
    public static final int common_signin_btn_light_text_focused = 2131296323;
    public static final int common_signin_btn_light_text_pressed = 2131296324;
    public static final int dark = 2131296325;
    public static final int dark_divider = 2131296326;
    public static final int darker_green = 2131296327;
    public static final int data_item_background_light = 2131296328;
    public static final int data_item_lightbg_body_text = 2131296329;
    public static final int data_item_lightbg_dim_text = 2131296330;
    public static final int data_item_lightbg_title = 2131296331;
    public static final int default_circle_indicator_fill_color = 2131296332;
    public static final int default_circle_indicator_page_color = 2131296333;
    public static final int default_circle_indicator_stroke_color = 2131296334;
    public static final int default_line_indicator_selected_color = 2131296335;
    public static final int default_line_indicator_unselected_color = 2131296336;
    public static final int default_session_color = 2131296337;
    public static final int default_title_indicator_footer_color = 2131296338;
    public static final int default_title_indicator_selected_color = 2131296339;
    public static final int default_title_indicator_text_color = 2131296340;
    public static final int default_underline_indicator_selected_color = 2131296341;
    public static final int dim_foreground_disabled_material_dark = 2131296342;
    public static final int dim_foreground_disabled_material_light = 2131296343;
    public static final int dim_foreground_light = 2131296344;
    public static final int dim_foreground_material_dark = 2131296345;
    public static final int dim_foreground_material_light = 2131296346;
    public static final int divider_color = 2131296347;
    public static final int donate_bg = 2131296348;
    public static final int download_details_title = 2131296349;
    public static final int download_status_update_available = 2131296350;
    public static final int gray_background = 2131296351;
    public static final int green = 2131296352;
    public static final int grey = 2131296353;
    public static final int highlighted_text_material_dark = 2131296354;
    public static final int highlighted_text_material_light = 2131296355;
    public static final int hint_foreground_material_dark = 2131296356;
    public static final int hint_foreground_material_light = 2131296357;
    public static final int home_pane_header = 2131296358;
    public static final int link_text_material_dark = 2131296359;
    public static final int link_text_material_light = 2131296360;
    public static final int list_dropdown_divider_color = 2131296361;
    public static final int list_dropdown_foreground_normal = 2131296362;
    public static final int list_header = 2131296363;
    /**
     * Blank like color1; its slot is 2131296364, between list_header at 2131296363 and
     * map_floorselect_active at 2131296365, and the static block fills it.
     */
    public static final int locale_color;
    public static final int map_floorselect_active = 2131296365;
    public static final int map_floorselect_inactive = 2131296366;
    public static final int map_info_1 = 2131296367;
    public static final int map_info_2 = 2131296368;
    public static final int material_blue_grey_800 = 2131296369;
    public static final int material_blue_grey_900 = 2131296370;
    public static final int material_blue_grey_950 = 2131296371;
    public static final int material_deep_teal_200 = 2131296372;
    public static final int material_deep_teal_500 = 2131296373;
    public static final int md_divider_black = 2131296374;
    public static final int md_divider_white = 2131296375;
    public static final int md_material_blue_600 = 2131296376;
    public static final int md_material_blue_800 = 2131296377;
    public static final int mid_grey = 2131296378;
    public static final int my_schedule_conflict = 2131296379;
    public static final int navdrawer_background = 2131296380;
    public static final int navdrawer_icon_tint = 2131296381;
    public static final int navdrawer_icon_tint_selected = 2131296382;
    public static final int navdrawer_text_color = 2131296383;
    public static final int navdrawer_text_color_selected = 2131296384;
    public static final int nearby_description_color = 2131296385;
    public static final int nearby_header_color = 2131296386;
    public static final int nearby_url_color = 2131296387;
    public static final int no_track_branding_session_color = 2131296388;
    public static final int no_track_branding_session_tile_overlay = 2131296389;
    public static final int pager_tab_strip = 2131296390;
    public static final int pager_tab_strip_bg_dark = 2131296391;
    public static final int pager_tab_strip_bg_light = 2131296392;
    public static final int pinned_header_background = 2131296393;
    public static final int primary_dark_material_dark = 2131296394;
    public static final int primary_dark_material_light = 2131296395;
    public static final int primary_material_dark = 2131296396;
    public static final int primary_material_light = 2131296397;
    public static final int primary_text_default_material_dark = 2131296398;
    public static final int primary_text_default_material_light = 2131296399;
    public static final int primary_text_disabled_material_dark = 2131296400;
    public static final int primary_text_disabled_material_light = 2131296401;
    public static final int red = 2131296402;
    public static final int refresh_progress_1 = 2131296403;
    public static final int refresh_progress_2 = 2131296404;
    public static final int refresh_progress_3 = 2131296405;
    public static final int rippelColor = 2131296406;
    public static final int ripple_material_dark = 2131296407;
    public static final int ripple_material_light = 2131296408;
    public static final int rounded_container_border = 2131296409;
    public static final int secondary_text_default_material_dark = 2131296410;
    public static final int secondary_text_default_material_light = 2131296411;
    public static final int secondary_text_disabled_material_dark = 2131296412;
    public static final int secondary_text_disabled_material_light = 2131296413;
    public static final int selection_background_color = 2131296414;
    public static final int session_photo_scrim = 2131296415;
    public static final int sliding_pane_content_fade = 2131296416;
    public static final int sticky_block_background = 2131296417;
    public static final int switch_thumb_normal_material_dark = 2131296418;
    public static final int switch_thumb_normal_material_light = 2131296419;
    public static final int tab_background = 2131296420;
    public static final int tab_selected_strip = 2131296421;
    public static final int text_color_default = 2131296422;
    public static final int text_color_pressed = 2131296423;
    public static final int text_color_slightly_lighter = 2131296424;
    public static final int text_color_title = 2131296425;
    public static final int theme_accent_1 = 2131296426;
    public static final int theme_accent_1_light = 2131296427;
    public static final int theme_accent_2 = 2131296428;
    /**
     * Blank final set to 2131296429 in the static block, between theme_accent_2 at 2131296428 and
     * theme_primary_dark at 2131296430. Code that needs it as a compile-time constant, such as a
     * switch case label or an annotation value, will not compile, while the same use of
     * theme_primary_dark will.
     */
    public static final int theme_primary;
    public static final int theme_primary_dark = 2131296430;
    public static final int theme_primary_light = 2131296431;
    public static final int theme_window_background = 2131296432;
    public static final int translucent_actionbar_background = 2131296433;
    public static final int translucent_statusbar_background = 2131296434;
    public static final int transparent = 2131296435;
    /**
     * These entries keep their double-underscore names as declared and sit together in the
     * alphabetical run, numbered 2131296436 through 2131296443.
     */
    public static final int vpi__background_holo_dark = 2131296436;
    public static final int vpi__background_holo_light = 2131296437;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131296438;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131296439;
    public static final int vpi__bright_foreground_holo_dark = 2131296440;
    public static final int vpi__bright_foreground_holo_light = 2131296441;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131296442;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131296443;
    public static final int wallet_bright_foreground_disabled_holo_light = 2131296444;
    public static final int wallet_bright_foreground_holo_dark = 2131296445;
    public static final int wallet_bright_foreground_holo_light = 2131296446;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131296447;
    public static final int wallet_dim_foreground_holo_dark = 2131296448;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131296449;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131296450;
    public static final int wallet_highlighted_text_holo_dark = 2131296451;
    public static final int wallet_highlighted_text_holo_light = 2131296452;
    public static final int wallet_hint_foreground_holo_dark = 2131296453;
    public static final int wallet_hint_foreground_holo_light = 2131296454;
    public static final int wallet_holo_blue_light = 2131296455;
    public static final int wallet_link_text_light = 2131296456;
    public static final int warning = 2131296457;
    public static final int warning_box = 2131296458;
    public static final int welcome_framework_update_available = 2131296459;
    public static final int welcome_update_available = 2131296460;
    public static final int white = 2131296461;
    /**
     * Closes the first alphabetical run at 2131296462; the second run picks up at the very next
     * number.
     */
    public static final int yellow = 2131296462;
    /**
     * A second alphabetical run starts here at 2131296463, right after yellow, so alphabetical
     * order holds only within each run. For example,
     * abc_background_cache_hint_selector_material_dark sorts before black by name yet has a larger
     * number. A new entry must keep the numbering unique, and sorting the fields by name alone
     * does not show where a number belongs.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131296463;
    public static final int abc_background_cache_hint_selector_material_light = 2131296464;
    public static final int abc_primary_text_disable_only_material_dark = 2131296465;
    public static final int abc_primary_text_disable_only_material_light = 2131296466;
    public static final int abc_primary_text_material_dark = 2131296467;
    public static final int abc_primary_text_material_light = 2131296468;
    public static final int abc_search_url_text = 2131296469;
    public static final int abc_secondary_text_material_dark = 2131296470;
    public static final int abc_secondary_text_material_light = 2131296471;
    public static final int common_signin_btn_text_dark = 2131296472;
    public static final int common_signin_btn_text_light = 2131296473;
    /**
     * Sits in the second run at 2131296474, so it is far from text_color_default at 2131296422
     * even though the names share a prefix; code must not derive one identifier from another by
     * adding offsets.
     */
    public static final int text_color_selector = 2131296474;
    public static final int vpi__dark_theme = 2131296475;
    public static final int vpi__light_theme = 2131296476;
    public static final int wallet_primary_text_holo_light = 2131296477;
    /**
     * Highest value in the class, 2131296478, which is 222 past the first entry's 2131296256 and
     * matches 223 fields numbered without gaps.
     */
    public static final int wallet_secondary_text_holo_dark = 2131296478;

    static {
        // Runs once, on first active use of the class, before any read of the six blank fields
        // completes. Reading an inline constant from another class does not trigger it, because
        // that read was inlined at compile time. Each blank final is assigned exactly once here,
        // so adding a second assignment or dropping one is a compile error.
        color1 = 2131296311;
        color2 = 2131296312;
        color3 = 2131296313;
        color4 = 2131296314;
        locale_color = 2131296364;
        // Last assignment in the block. The six values set here, 2131296311 to 2131296314,
        // 2131296364 and 2131296429, stay distinct from every inline value because each fills the
        // gap its own field leaves in the run.
        theme_primary = 2131296429;
    }

    /**
     * Public no-argument constructor with an empty body; every member is static, so an instance
     * gives access to nothing the class name does not already reach.
     */
    public R$color() {}
}
