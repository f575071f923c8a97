/*
 * Holds integer identifiers for style resources, one public static final int per style name, so
 * Java code can hand a style to any API that takes a style ID by name rather than by raw number.
 * Every field is a compile-time constant, so javac copies its value into each class that reads it;
 * a class compiled against one set of values keeps those numbers until it is itself recompiled.
 * The class has no other state and no methods beyond an empty constructor, so there is no call
 * order to respect. Fields are listed by name, not by value.
 */
package com.lorvatia.ifont.lib;

/**
 * Declared final so no subclass can add or shadow style IDs; every field is static, so callers
 * read them through the class name and never need an instance.
 */
public final class R$style {
    /**
     * Field order follows the names rather than the values: this entry is 0x7f0e0002, while the
     * two ActionBar_ entries just below it hold 0x7f0e0000 and 0x7f0e0001, so no code may work out
     * one ID from a neighbour's position in this list.
     */
    public static final int ActionBarPopupThemeOverlay = 0x7f0e0002;
    public static final int ActionBarThemeOverlay = 0x7f0e0003;
    /**
     * Holds the lowest value in the class; the values run from 0x7f0e0000 up to 0x7f0e0157, which
     * is 344 numbers for the 344 fields declared here.
     */
    public static final int ActionBar_Accounts = 0x7f0e0000;
    public static final int ActionBar_TitleText = 0x7f0e0001;
    public static final int AndroidImageSlider_Attractive_Rect_Blue = 0x7f0e0004;
    public static final int AndroidImageSlider_Corner_Oval_Orange = 0x7f0e0005;
    public static final int AndroidImageSlider_Magnifier_Oval_Black = 0x7f0e0006;
    /**
     * Like every field here this is a bare int with no type tying it to styles, so the compiler
     * accepts it wherever an int is expected; callers must pass it only where a style ID is
     * wanted, since nothing checks that at compile time.
     */
    public static final int AppBaseTheme = 0x7f0e0007;
    public static final int AppTheme = 0x7f0e0008;
    public static final int Base_TextAppearance_AppCompat = 0x7f0e0009;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0e000a;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0e000b;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f0e000c;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0e000d;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0e000e;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0e000f;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0e0010;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0e0011;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0e0012;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0e0013;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f0e0014;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0e0015;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0e0016;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0e0017;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0e0018;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0e0019;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0e001a;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0e001b;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0e001c;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0e001d;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f0e001e;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0e001f;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0e0020;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0e0021;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f0e0022;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0e0023;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0e0024;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0e0025;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0e0026;
    /**
     * Each Title entry has an Inverse twin with its own value (0x7f0e0027 here, 0x7f0e0028 next),
     * so the two are separate styles and one cannot stand in for the other.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0e0027;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0e0028;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0e0029;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0e002a;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0e002b;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0e002c;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0e002d;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0e002e;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0e002f;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0e0030;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0e0031;
    /**
     * The Base_ThemeOverlay_ entries are listed before Base_Theme_ yet hold higher values
     * (0x7f0e003c to 0x7f0e0040 against 0x7f0e0032 to 0x7f0e003a), because the list compares 'O'
     * before '_' while the values follow another order.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f0e003c;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0e003d;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0e003e;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0e003f;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0e0040;
    public static final int Base_Theme_AppCompat = 0x7f0e0032;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0e0033;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f0e0034;
    /**
     * DialogWhenLarge holds 0x7f0e0036 but is declared ahead of Dialog_FixedSize at 0x7f0e0035;
     * the same swap appears in the Light group at 0x7f0e003b and 0x7f0e003a.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0e0036;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0e0035;
    public static final int Base_Theme_AppCompat_Light = 0x7f0e0037;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0e0038;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0e0039;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0e003b;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0e003a;
    /**
     * The Base_V11 through Base_V21 entries hold 0x7f0e014b to 0x7f0e0156, near the top of the
     * range, while Base_V7 below drops back to 0x7f0e0041, so closeness in the list says nothing
     * about closeness in value.
     */
    public static final int Base_V11_Theme_AppCompat = 0x7f0e014b;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0e014c;
    public static final int Base_V11_Theme_AppCompat_Light = 0x7f0e014d;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0e014e;
    public static final int Base_V14_Theme_AppCompat = 0x7f0e014f;
    public static final int Base_V14_Theme_AppCompat_Dialog = 0x7f0e0150;
    public static final int Base_V14_Theme_AppCompat_Light = 0x7f0e0151;
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 0x7f0e0152;
    public static final int Base_V21_Theme_AppCompat = 0x7f0e0153;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0e0154;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f0e0155;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0e0156;
    public static final int Base_V7_Theme_AppCompat = 0x7f0e0041;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0e0042;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f0e0043;
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f0e0044;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0e0045;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0e0046;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0e0047;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0e0048;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f0e0049;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0e004a;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0e004b;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f0e004c;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0e004d;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0e004e;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0e004f;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0e0050;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0e0051;
    public static final int Base_Widget_AppCompat_EditText = 0x7f0e0052;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0e0053;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0e0054;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0e0055;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0e0056;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0e0057;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0e0058;
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 0x7f0e0059;
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0e005a;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0e005b;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0e005c;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0e005d;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0e005e;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0e005f;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0e0060;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0e0061;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0e0062;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0e0063;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0e0064;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f0e0065;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f0e0066;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0e0067;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f0e0068;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0e0069;
    public static final int Base_style = 0x7f0e006a;
    public static final int BtnStyle = 0x7f0e006b;
    public static final int CardView = 0x7f0e006c;
    public static final int CardView_Dark = 0x7f0e006d;
    public static final int CardView_Light = 0x7f0e006e;
    public static final int CustomCirclePageIndicator = 0x7f0e006f;
    public static final int CustomLinePageIndicator = 0x7f0e0070;
    public static final int CustomTabPageIndicator = 0x7f0e0071;
    public static final int CustomTabPageIndicator_Text = 0x7f0e0072;
    public static final int CustomTitlePageIndicator = 0x7f0e0073;
    public static final int CustomUnderlinePageIndicator = 0x7f0e0074;
    public static final int EmptyText = 0x7f0e0075;
    public static final int ExploreItem_Category = 0x7f0e0076;
    public static final int ExploreItem_Snippet = 0x7f0e0077;
    public static final int ExploreItem_Subtitle = 0x7f0e0078;
    public static final int ExploreItem_Subtitle_Hero = 0x7f0e0079;
    public static final int ExploreItem_Title = 0x7f0e007a;
    public static final int ExploreItem_Title_Hero = 0x7f0e007b;
    public static final int FeedbackQuestion = 0x7f0e007c;
    public static final int FeedbackQuestionGuideText = 0x7f0e007d;
    public static final int FrameworkRoot_Theme = 0x7f0e007e;
    public static final int FrameworkRoot_Widget = 0x7f0e007f;
    public static final int HeaderBar = 0x7f0e0080;
    public static final int List_Item = 0x7f0e0081;
    public static final int LoginHelpText = 0x7f0e0082;
    /**
     * MD_ActionButtonStacked holds 0x7f0e0085 yet is declared before MD_ActionButton_Text at
     * 0x7f0e0084, another place where declaration order and value order differ.
     */
    public static final int MD_ActionButton = 0x7f0e0083;
    public static final int MD_ActionButtonStacked = 0x7f0e0085;
    public static final int MD_ActionButton_Text = 0x7f0e0084;
    public static final int MD_Dark = 0x7f0e0086;
    public static final int MD_Light = 0x7f0e0087;
    public static final int MapInfoText = 0x7f0e0088;
    public static final int MapInfoTextSub = 0x7f0e0089;
    public static final int MapLabel = 0x7f0e008a;
    public static final int MapRoomTitle = 0x7f0e008b;
    public static final int MyScheduleDayLabel = 0x7f0e008c;
    public static final int Platform_AppCompat = 0x7f0e008d;
    public static final int Platform_AppCompat_Dialog = 0x7f0e008e;
    public static final int Platform_AppCompat_Light = 0x7f0e008f;
    public static final int Platform_AppCompat_Light_Dialog = 0x7f0e0090;
    public static final int ProgressBarTheme = 0x7f0e0091;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0e0092;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 0x7f0e0093;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0e0094;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0e0095;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0e0096;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0e0097;
    /**
     * SearchView_MagIcon holds 0x7f0e009d, one past the Search_DropDown entries (0x7f0e0098 to
     * 0x7f0e009c) that follow it in the list.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0e009d;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0e0098;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0e0099;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0e009a;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0e009b;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0e009c;
    public static final int SessionDetailPlusOne = 0x7f0e009e;
    public static final int SessionDetailSectionHeader = 0x7f0e009f;
    public static final int SessionTimeHint = 0x7f0e00a0;
    public static final int StyledIndicators = 0x7f0e00a1;
    public static final int TabIndicator = 0x7f0e00a2;
    /**
     * The TextAppearance_AppCompat_ group repeats the Base_TextAppearance_AppCompat_ names above
     * but holds separate values, for example Body1 is 0x7f0e00a4 here and 0x7f0e000a there, so
     * swapping one field for the other selects a different style.
     */
    public static final int TextAppearance_AppCompat = 0x7f0e00a3;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f0e00a4;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f0e00a5;
    public static final int TextAppearance_AppCompat_Button = 0x7f0e00a6;
    public static final int TextAppearance_AppCompat_Caption = 0x7f0e00a7;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f0e00a8;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f0e00a9;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f0e00aa;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f0e00ab;
    public static final int TextAppearance_AppCompat_Headline = 0x7f0e00ac;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f0e00ad;
    public static final int TextAppearance_AppCompat_Large = 0x7f0e00ae;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0e00af;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0e00b0;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0e00b1;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0e00b2;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0e00b3;
    public static final int TextAppearance_AppCompat_Medium = 0x7f0e00b4;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0e00b5;
    public static final int TextAppearance_AppCompat_Menu = 0x7f0e00b6;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0e00b7;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0e00b8;
    public static final int TextAppearance_AppCompat_Small = 0x7f0e00b9;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0e00ba;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f0e00bb;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0e00bc;
    public static final int TextAppearance_AppCompat_Title = 0x7f0e00bd;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0e00be;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0e00bf;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0e00c0;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0e00c1;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0e00c2;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0e00c3;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0e00c4;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0e00c5;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0e00c6;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0e00c7;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0e00c8;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0e00c9;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0e00ca;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0e00cb;
    public static final int TextAppearance_LargePopupMenu = 0x7f0e00cc;
    public static final int TextAppearance_TabPageIndicator = 0x7f0e00cd;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0e00ce;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0e00cf;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0e00d0;
    public static final int TextBody = 0x7f0e00d1;
    public static final int TextHeader = 0x7f0e00d2;
    public static final int TextHeaderSub = 0x7f0e00d3;
    public static final int Text_Compare = 0x7f0e00d4;
    public static final int Text_MIUI_Summary = 0x7f0e00d5;
    public static final int Text_MIUI_Title = 0x7f0e00d6;
    public static final int Text_Summary = 0x7f0e00d7;
    public static final int Text_Title = 0x7f0e00d8;
    /**
     * The bare name Theme holds 0x7f0e00d9, and Theme_App takes the next value, 0x7f0e00da, even
     * though the ThemeOverlay_ entries are declared between them.
     */
    public static final int Theme = 0x7f0e00d9;
    /**
     * The ThemeOverlay_AppCompat_ values, 0x7f0e00f7 to 0x7f0e00fb, come after every Theme_ value
     * except Theme_App_AlertDialog, although these five fields are listed before all of them.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f0e00f7;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0e00f8;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f0e00f9;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0e00fa;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f0e00fb;
    public static final int Theme_App = 0x7f0e00da;
    public static final int Theme_AppCompat = 0x7f0e00eb;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0e00ec;
    public static final int Theme_AppCompat_Dialog = 0x7f0e00ed;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0e00ee;
    public static final int Theme_AppCompat_Light = 0x7f0e00ef;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0e00f0;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f0e00f1;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0e00f2;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0e00f3;
    public static final int Theme_AppCompat_NoActionBar = 0x7f0e00f4;
    public static final int Theme_App_Accounts = 0x7f0e00db;
    /**
     * Holds 0x7f0e0157, the highest value in the class, while the other Theme_App_ entries around
     * it sit between 0x7f0e00da and 0x7f0e00ea.
     */
    public static final int Theme_App_AlertDialog = 0x7f0e0157;
    public static final int Theme_App_Base = 0x7f0e00dc;
    public static final int Theme_App_ExpertsDirectory = 0x7f0e00dd;
    public static final int Theme_App_Livestream = 0x7f0e00de;
    public static final int Theme_App_Map = 0x7f0e00df;
    public static final int Theme_App_MySchedule = 0x7f0e00e0;
    public static final int Theme_App_PeopleIveMet = 0x7f0e00e1;
    public static final int Theme_App_Search = 0x7f0e00e2;
    public static final int Theme_App_SessionDetails = 0x7f0e00e3;
    public static final int Theme_App_SessionDetails_Base = 0x7f0e00e4;
    public static final int Theme_App_Sessions = 0x7f0e00e5;
    public static final int Theme_App_Social = 0x7f0e00e6;
    public static final int Theme_App_VideoLibrary = 0x7f0e00e7;
    public static final int Theme_App_Welcome = 0x7f0e00e8;
    public static final int Theme_App_Widget = 0x7f0e00e9;
    public static final int Theme_App_WithNavDrawer = 0x7f0e00ea;
    public static final int Theme_IAPTheme = 0x7f0e00f5;
    public static final int Theme_Light_Dialog = 0x7f0e00fc;
    public static final int Theme_PageIndicatorDefaults = 0x7f0e00f6;
    /**
     * TranslucentActionBar at 0x7f0e00fd and TransparentActionBar at 0x7f0e00fe are two distinct
     * styles despite the near-identical names; choosing the wrong field compiles without
     * complaint.
     */
    public static final int TranslucentActionBar = 0x7f0e00fd;
    public static final int TransparentActionBar = 0x7f0e00fe;
    public static final int UITableView = 0x7f0e00ff;
    public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f0e0100;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f0e0101;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f0e0102;
    public static final int WalletFragmentDefaultStyle = 0x7f0e0103;
    public static final int Widget = 0x7f0e0104;
    public static final int Widget_AppCompat_ActionBar = 0x7f0e010c;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0e010d;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0e010e;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0e010f;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0e0110;
    public static final int Widget_AppCompat_ActionButton = 0x7f0e0111;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0e0112;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0e0113;
    public static final int Widget_AppCompat_ActionMode = 0x7f0e0114;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0e0115;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0e0116;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0e0117;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0e0118;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0e0119;
    public static final int Widget_AppCompat_EditText = 0x7f0e011a;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0e011b;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0e011c;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0e011d;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0e011e;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0e011f;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0e0120;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0e0121;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0e0122;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0e0123;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0e0124;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0e0125;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0e0126;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0e0127;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0e0128;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0e0129;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0e012a;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0e012b;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0e012c;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0e012d;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0e012e;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f0e012f;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0e0130;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0e0131;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0e0132;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0e0133;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0e0134;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0e0135;
    public static final int Widget_AppCompat_PopupWindow = 0x7f0e0136;
    public static final int Widget_AppCompat_ProgressBar = 0x7f0e0137;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0e0138;
    public static final int Widget_AppCompat_SearchView = 0x7f0e0139;
    public static final int Widget_AppCompat_Spinner = 0x7f0e013a;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0e013b;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0e013c;
    public static final int Widget_AppCompat_Toolbar = 0x7f0e013d;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0e013e;
    public static final int Widget_App_EditText = 0x7f0e0105;
    public static final int Widget_App_HeaderBar_Spinner = 0x7f0e0106;
    public static final int Widget_App_HeaderBar_Spinner_Base = 0x7f0e0107;
    public static final int Widget_App_ListView_DropDown = 0x7f0e0108;
    public static final int Widget_App_PopupMenu = 0x7f0e0109;
    /**
     * Widget_App_SearchView holds 0x7f0e010b but is declared before
     * Widget_App_Search_AutoCompleteTextView at 0x7f0e010a, since '_' sorts after 'V' in the list
     * while the values run the other way.
     */
    public static final int Widget_App_SearchView = 0x7f0e010b;
    public static final int Widget_App_Search_AutoCompleteTextView = 0x7f0e010a;
    public static final int Widget_IconPageIndicator = 0x7f0e013f;
    public static final int Widget_TabPageIndicator = 0x7f0e0140;
    /**
     * The lower-case names come last in the list because lower-case letters compare after
     * upper-case ones; they hold 0x7f0e0141 to 0x7f0e014a.
     */
    public static final int content_page_large_count_text = 0x7f0e0141;
    public static final int content_page_large_text = 0x7f0e0142;
    public static final int content_page_small_text = 0x7f0e0143;
    public static final int fileChooserName = 0x7f0e0144;
    public static final int list_container = 0x7f0e0145;
    /**
     * The list_item_ values follow name order (bottom 0x7f0e0146, chevron 0x7f0e0147, middle
     * 0x7f0e0148, single 0x7f0e0149, top 0x7f0e014a), so the numbers carry no top-to-bottom
     * ordering.
     */
    public static final int list_item_bottom = 0x7f0e0146;
    public static final int list_item_chevron = 0x7f0e0147;
    public static final int list_item_middle = 0x7f0e0148;
    public static final int list_item_single = 0x7f0e0149;
    public static final int list_item_top = 0x7f0e014a;

    /**
     * Public no-argument constructor with an empty body; an instance sets no state and offers
     * nothing beyond what the static fields already give through the class name.
     */
    public R$style() {
    }
}
