/*
 * Holds a flat table of int identifiers, one per named style or theme, which other code passes
 * wherever a style or theme is expected. There are no methods, no changing state and no required
 * call order: every member is a public static final int set from a literal, so it is fixed from
 * the moment the class is first used. No two constants share a value, and together the 344 values
 * fill every integer from 2131623936 to 2131624279, so a number from this range maps back to
 * exactly one name here. The lines are not in value order, so a constant's number cannot be
 * inferred from its neighbours.
 */
package com.lorvatia.ifont;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Read the
 * constants through the class name.
 */
public final class R$style {
    /**
     * Each field here is a constant variable under Java's rules: static, final, primitive and
     * initialised from a literal. Any class that reads one gets the number copied into its own
     * code and can use it as a switch case label. Changing a value here therefore leaves classes
     * that were built against the old number still holding it until they are built again. As an
     * example of the ordering, this line (2131623938) comes before ActionBar_Accounts (2131623936)
     * even though its value is higher.
     */
    public static final int ActionBarPopupThemeOverlay = 2131623938;
    public static final int ActionBarThemeOverlay = 2131623939;
    /**
     * ActionBar_Accounts holds 2131623936, the lowest value in the table. ActionBar_TitleText
     * follows at 2131623937, and the two lines above it continue the run at 2131623938 and
     * 2131623939.
     */
    public static final int ActionBar_Accounts = 2131623936;
    public static final int ActionBar_TitleText = 2131623937;
    /**
     * The three AndroidImageSlider entries take the consecutive values 2131623940 to 2131623942.
     * AppBaseTheme and AppTheme then continue at 2131623943 and 2131623944.
     */
    public static final int AndroidImageSlider_Attractive_Rect_Blue = 2131623940;
    public static final int AndroidImageSlider_Corner_Oval_Orange = 2131623941;
    public static final int AndroidImageSlider_Magnifier_Oval_Black = 2131623942;
    public static final int AppBaseTheme = 2131623943;
    public static final int AppTheme = 2131623944;
    /**
     * From here through Base_TextAppearance_Widget_AppCompat_Toolbar_Title, the values rise by
     * exactly one per line, from 2131623945 to 2131623985. That gives 41 lines and 41 values, with
     * no gaps.
     */
    public static final int Base_TextAppearance_AppCompat = 2131623945;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131623946;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131623947;
    public static final int Base_TextAppearance_AppCompat_Button = 2131623948;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131623949;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131623950;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131623951;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131623952;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131623953;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131623954;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131623955;
    public static final int Base_TextAppearance_AppCompat_Large = 2131623956;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131623957;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131623958;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131623959;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131623960;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131623961;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131623962;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131623963;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131623964;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131623965;
    public static final int Base_TextAppearance_AppCompat_Small = 2131623966;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131623967;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131623968;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131623969;
    public static final int Base_TextAppearance_AppCompat_Title = 2131623970;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131623971;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131623972;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131623973;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131623974;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131623975;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131623976;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131623977;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131623978;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131623979;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131623980;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131623981;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131623982;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131623983;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131623984;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131623985;
    /**
     * The Base_Theme entries cover 2131623986 to 2131623995, but the lines below are not in value
     * order. For example, the DialogWhenLarge line is 2131623990 while the Dialog_FixedSize line
     * after it is 2131623989.
     */
    public static final int Base_Theme_AppCompat = 2131623986;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131623987;
    public static final int Base_Theme_AppCompat_Dialog = 2131623988;
    /**
     * The value order for this group is Dialog 2131623988, then Dialog_FixedSize 2131623989, then
     * DialogWhenLarge 2131623990. The listing swaps the last two.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131623990;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131623989;
    public static final int Base_Theme_AppCompat_Light = 2131623991;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131623992;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131623993;
    /**
     * The same swap as the dark variants applies here: Light_DialogWhenLarge is 2131623995 and the
     * Light_Dialog_FixedSize line below it is 2131623994.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131623995;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131623994;
    /**
     * The Base_ThemeOverlay entries pick up right after the Base_Theme range, running 2131623996
     * to 2131624000, one per line.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131623996;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131623997;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131623998;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131623999;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131624000;
    /**
     * The Base_V11, Base_V14 and Base_V21 entries on this and the next eleven lines hold
     * 2131624267 to 2131624278. That puts them at the top of the range, just past list_item_top
     * (2131624266) at the end of the file. Meanwhile Base_V7_Theme_AppCompat, a few lines down, is
     * 2131624001. Names that sit side by side can therefore be hundreds apart in value.
     */
    public static final int Base_V11_Theme_AppCompat = 2131624267;
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131624268;
    public static final int Base_V11_Theme_AppCompat_Light = 2131624269;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131624270;
    public static final int Base_V14_Theme_AppCompat = 2131624271;
    public static final int Base_V14_Theme_AppCompat_Dialog = 2131624272;
    public static final int Base_V14_Theme_AppCompat_Light = 2131624273;
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 2131624274;
    public static final int Base_V21_Theme_AppCompat = 2131624275;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131624276;
    public static final int Base_V21_Theme_AppCompat_Light = 2131624277;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131624278;
    /**
     * The three Base_V7 entries take 2131624001 to 2131624003, continuing directly after
     * Base_ThemeOverlay_AppCompat_Light at 2131624000.
     */
    public static final int Base_V7_Theme_AppCompat = 2131624001;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131624002;
    public static final int Base_V7_Theme_AppCompat_Light = 2131624003;
    /**
     * Every line from here through Base_Widget_AppCompat_Toolbar_Button_Navigation rises by one,
     * from 2131624004 to 2131624041. That is 38 lines and 38 consecutive values.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131624004;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131624005;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131624006;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131624007;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131624008;
    public static final int Base_Widget_AppCompat_ActionButton = 2131624009;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131624010;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131624011;
    public static final int Base_Widget_AppCompat_ActionMode = 2131624012;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131624013;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131624014;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131624015;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131624016;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131624017;
    public static final int Base_Widget_AppCompat_EditText = 2131624018;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131624019;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131624020;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131624021;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131624022;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131624023;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131624024;
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 2131624025;
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 2131624026;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131624027;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131624028;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131624029;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131624030;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131624031;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131624032;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131624033;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131624034;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131624035;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131624036;
    public static final int Base_Widget_AppCompat_SearchView = 2131624037;
    public static final int Base_Widget_AppCompat_Spinner = 2131624038;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131624039;
    public static final int Base_Widget_AppCompat_Toolbar = 2131624040;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131624041;
    /**
     * From Base_style at 2131624042, the values climb by one per line up to ProgressBarTheme at
     * 2131624081. The only exception is the MD_ActionButton group, where two lines trade places.
     */
    public static final int Base_style = 2131624042;
    public static final int BtnStyle = 2131624043;
    public static final int CardView = 2131624044;
    public static final int CardView_Dark = 2131624045;
    public static final int CardView_Light = 2131624046;
    public static final int CustomCirclePageIndicator = 2131624047;
    public static final int CustomLinePageIndicator = 2131624048;
    public static final int CustomTabPageIndicator = 2131624049;
    public static final int CustomTabPageIndicator_Text = 2131624050;
    public static final int CustomTitlePageIndicator = 2131624051;
    public static final int CustomUnderlinePageIndicator = 2131624052;
    public static final int EmptyText = 2131624053;
    public static final int ExploreItem_Category = 2131624054;
    public static final int ExploreItem_Snippet = 2131624055;
    public static final int ExploreItem_Subtitle = 2131624056;
    public static final int ExploreItem_Subtitle_Hero = 2131624057;
    public static final int ExploreItem_Title = 2131624058;
    public static final int ExploreItem_Title_Hero = 2131624059;
    public static final int FeedbackQuestion = 2131624060;
    public static final int FeedbackQuestionGuideText = 2131624061;
    public static final int FrameworkRoot_Theme = 2131624062;
    public static final int FrameworkRoot_Widget = 2131624063;
    public static final int HeaderBar = 2131624064;
    public static final int List_Item = 2131624065;
    public static final int LoginHelpText = 2131624066;
    /**
     * MD_ActionButton is 2131624067 and MD_ActionButton_Text is 2131624068. The
     * MD_ActionButtonStacked line between them is 2131624069, so the listing here reads 67, 69,
     * 68.
     */
    public static final int MD_ActionButton = 2131624067;
    public static final int MD_ActionButtonStacked = 2131624069;
    public static final int MD_ActionButton_Text = 2131624068;
    public static final int MD_Dark = 2131624070;
    public static final int MD_Light = 2131624071;
    public static final int MapInfoText = 2131624072;
    public static final int MapInfoTextSub = 2131624073;
    public static final int MapLabel = 2131624074;
    public static final int MapRoomTitle = 2131624075;
    public static final int MyScheduleDayLabel = 2131624076;
    public static final int Platform_AppCompat = 2131624077;
    public static final int Platform_AppCompat_Dialog = 2131624078;
    public static final int Platform_AppCompat_Light = 2131624079;
    public static final int Platform_AppCompat_Light_Dialog = 2131624080;
    public static final int ProgressBarTheme = 2131624081;
    /**
     * The RtlOverlay entries span 2131624082 to 2131624093. The SearchView_MagIcon line holds the
     * highest of them (2131624093) but is listed before the five Search_DropDown lines (2131624088
     * to 2131624092).
     */
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131624082;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 2131624083;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131624084;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131624085;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131624086;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131624087;
    /**
     * This value, 2131624093, is one above RtlOverlay_Widget_AppCompat_Search_DropDown_Text, which
     * appears later in the file.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131624093;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131624088;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131624089;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131624090;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131624091;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131624092;
    /**
     * SessionDetailPlusOne through TabIndicator take 2131624094 to 2131624098, one per line. This
     * fills the gap between the RtlOverlay group and the TextAppearance group.
     */
    public static final int SessionDetailPlusOne = 2131624094;
    public static final int SessionDetailSectionHeader = 2131624095;
    public static final int SessionTimeHint = 2131624096;
    public static final int StyledIndicators = 2131624097;
    public static final int TabIndicator = 2131624098;
    /**
     * Every line from here through TextAppearance_Widget_AppCompat_Toolbar_Title rises by one,
     * from 2131624099 to 2131624144. That is 46 lines and 46 values with no gap.
     */
    public static final int TextAppearance_AppCompat = 2131624099;
    public static final int TextAppearance_AppCompat_Body1 = 2131624100;
    public static final int TextAppearance_AppCompat_Body2 = 2131624101;
    public static final int TextAppearance_AppCompat_Button = 2131624102;
    public static final int TextAppearance_AppCompat_Caption = 2131624103;
    public static final int TextAppearance_AppCompat_Display1 = 2131624104;
    public static final int TextAppearance_AppCompat_Display2 = 2131624105;
    public static final int TextAppearance_AppCompat_Display3 = 2131624106;
    public static final int TextAppearance_AppCompat_Display4 = 2131624107;
    public static final int TextAppearance_AppCompat_Headline = 2131624108;
    public static final int TextAppearance_AppCompat_Inverse = 2131624109;
    public static final int TextAppearance_AppCompat_Large = 2131624110;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131624111;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131624112;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131624113;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131624114;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131624115;
    public static final int TextAppearance_AppCompat_Medium = 2131624116;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131624117;
    public static final int TextAppearance_AppCompat_Menu = 2131624118;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131624119;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131624120;
    public static final int TextAppearance_AppCompat_Small = 2131624121;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131624122;
    public static final int TextAppearance_AppCompat_Subhead = 2131624123;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131624124;
    public static final int TextAppearance_AppCompat_Title = 2131624125;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131624126;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131624127;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131624128;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131624129;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131624130;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131624131;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131624132;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131624133;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131624134;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131624135;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131624136;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131624137;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131624138;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131624139;
    public static final int TextAppearance_LargePopupMenu = 2131624140;
    public static final int TextAppearance_TabPageIndicator = 2131624141;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131624142;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131624143;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131624144;
    /**
     * TextBody through Text_Title run 2131624145 to 2131624152 in listing order, and Theme follows
     * at 2131624153.
     */
    public static final int TextBody = 2131624145;
    public static final int TextHeader = 2131624146;
    public static final int TextHeaderSub = 2131624147;
    public static final int Text_Compare = 2131624148;
    public static final int Text_MIUI_Summary = 2131624149;
    public static final int Text_MIUI_Title = 2131624150;
    public static final int Text_Summary = 2131624151;
    public static final int Text_Title = 2131624152;
    public static final int Theme = 2131624153;
    /**
     * The five ThemeOverlay entries hold 2131624183 to 2131624187. They are listed between Theme
     * (2131624153) and Theme_App (2131624154), so the listing jumps up by about thirty and then
     * drops back.
     */
    public static final int ThemeOverlay_AppCompat = 2131624183;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131624184;
    public static final int ThemeOverlay_AppCompat_Dark = 2131624185;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131624186;
    public static final int ThemeOverlay_AppCompat_Light = 2131624187;
    /**
     * Theme_App is 2131624154, but the next ten lines are the Theme_AppCompat entries at
     * 2131624171 to 2131624180. The Theme_App_ entries resume at 2131624155 below them.
     */
    public static final int Theme_App = 2131624154;
    public static final int Theme_AppCompat = 2131624171;
    public static final int Theme_AppCompat_CompactMenu = 2131624172;
    public static final int Theme_AppCompat_Dialog = 2131624173;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131624174;
    public static final int Theme_AppCompat_Light = 2131624175;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131624176;
    public static final int Theme_AppCompat_Light_Dialog = 2131624177;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131624178;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131624179;
    public static final int Theme_AppCompat_NoActionBar = 2131624180;
    /**
     * Apart from the AlertDialog line, the Theme_App_ entries from Accounts to WithNavDrawer run
     * 2131624155 to 2131624170, one per line.
     */
    public static final int Theme_App_Accounts = 2131624155;
    /**
     * Theme_App_AlertDialog holds 2131624279, the highest value in the whole table. It sits among
     * Theme_App_ neighbours valued around 2131624155 to 2131624170. Like every other value here,
     * it is still below Integer.MAX_VALUE (2147483647), so it stays a positive int.
     */
    public static final int Theme_App_AlertDialog = 2131624279;
    public static final int Theme_App_Base = 2131624156;
    public static final int Theme_App_ExpertsDirectory = 2131624157;
    public static final int Theme_App_Livestream = 2131624158;
    public static final int Theme_App_Map = 2131624159;
    public static final int Theme_App_MySchedule = 2131624160;
    public static final int Theme_App_PeopleIveMet = 2131624161;
    public static final int Theme_App_Search = 2131624162;
    public static final int Theme_App_SessionDetails = 2131624163;
    public static final int Theme_App_SessionDetails_Base = 2131624164;
    public static final int Theme_App_Sessions = 2131624165;
    public static final int Theme_App_Social = 2131624166;
    public static final int Theme_App_VideoLibrary = 2131624167;
    public static final int Theme_App_Welcome = 2131624168;
    public static final int Theme_App_Widget = 2131624169;
    public static final int Theme_App_WithNavDrawer = 2131624170;
    /**
     * Theme_IAPTheme at 2131624181 and Theme_PageIndicatorDefaults at 2131624182 sit just below
     * the ThemeOverlay range. Theme_Light_Dialog, listed between them, is 2131624188, just above
     * it.
     */
    public static final int Theme_IAPTheme = 2131624181;
    public static final int Theme_Light_Dialog = 2131624188;
    public static final int Theme_PageIndicatorDefaults = 2131624182;
    /**
     * TranslucentActionBar through WalletFragmentDefaultStyle run 2131624189 to 2131624195 in
     * listing order. Widget then follows at 2131624196.
     */
    public static final int TranslucentActionBar = 2131624189;
    public static final int TransparentActionBar = 2131624190;
    public static final int UITableView = 2131624191;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131624192;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131624193;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131624194;
    public static final int WalletFragmentDefaultStyle = 2131624195;
    public static final int Widget = 2131624196;
    /**
     * Every line from here through Widget_AppCompat_Toolbar_Button_Navigation rises by one, from
     * 2131624204 to 2131624254. That is 51 lines and 51 values.
     */
    public static final int Widget_AppCompat_ActionBar = 2131624204;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131624205;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131624206;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131624207;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131624208;
    public static final int Widget_AppCompat_ActionButton = 2131624209;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131624210;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131624211;
    public static final int Widget_AppCompat_ActionMode = 2131624212;
    public static final int Widget_AppCompat_ActivityChooserView = 2131624213;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131624214;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131624215;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131624216;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131624217;
    public static final int Widget_AppCompat_EditText = 2131624218;
    public static final int Widget_AppCompat_Light_ActionBar = 2131624219;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131624220;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131624221;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131624222;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131624223;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131624224;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131624225;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131624226;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131624227;
    public static final int Widget_AppCompat_Light_ActionButton = 2131624228;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131624229;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131624230;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131624231;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131624232;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131624233;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131624234;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131624235;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131624236;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131624237;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131624238;
    public static final int Widget_AppCompat_Light_SearchView = 2131624239;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131624240;
    public static final int Widget_AppCompat_ListPopupWindow = 2131624241;
    public static final int Widget_AppCompat_ListView_DropDown = 2131624242;
    public static final int Widget_AppCompat_ListView_Menu = 2131624243;
    public static final int Widget_AppCompat_PopupMenu = 2131624244;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131624245;
    public static final int Widget_AppCompat_PopupWindow = 2131624246;
    public static final int Widget_AppCompat_ProgressBar = 2131624247;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131624248;
    public static final int Widget_AppCompat_SearchView = 2131624249;
    public static final int Widget_AppCompat_Spinner = 2131624250;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131624251;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131624252;
    public static final int Widget_AppCompat_Toolbar = 2131624253;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131624254;
    /**
     * The Widget_App_ entries hold 2131624197 to 2131624203, lower than the Widget_AppCompat block
     * listed above them. Within the group, Search_AutoCompleteTextView (2131624202) comes after
     * SearchView (2131624203).
     */
    public static final int Widget_App_EditText = 2131624197;
    public static final int Widget_App_HeaderBar_Spinner = 2131624198;
    public static final int Widget_App_HeaderBar_Spinner_Base = 2131624199;
    public static final int Widget_App_ListView_DropDown = 2131624200;
    public static final int Widget_App_PopupMenu = 2131624201;
    public static final int Widget_App_SearchView = 2131624203;
    public static final int Widget_App_Search_AutoCompleteTextView = 2131624202;
    /**
     * Widget_IconPageIndicator and Widget_TabPageIndicator take 2131624255 and 2131624256, right
     * after the last Widget_AppCompat value.
     */
    public static final int Widget_IconPageIndicator = 2131624255;
    public static final int Widget_TabPageIndicator = 2131624256;
    /**
     * The lower-case names from here to the end hold 2131624257 to 2131624266 in listing order.
     * The next value, 2131624267, belongs to Base_V11_Theme_AppCompat near the top of the file.
     */
    public static final int content_page_large_count_text = 2131624257;
    public static final int content_page_large_text = 2131624258;
    public static final int content_page_small_text = 2131624259;
    public static final int fileChooserName = 2131624260;
    public static final int list_container = 2131624261;
    public static final int list_item_bottom = 2131624262;
    public static final int list_item_chevron = 2131624263;
    public static final int list_item_middle = 2131624264;
    public static final int list_item_single = 2131624265;
    /**
     * list_item_top is 2131624266, the last line of the table but not its largest value. The
     * numbers 2131624267 to 2131624279 belong to the Base_V11, Base_V14 and Base_V21 entries and
     * to Theme_App_AlertDialog, listed earlier.
     */
    public static final int list_item_top = 2131624266;
}
