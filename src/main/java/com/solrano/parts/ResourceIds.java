/*
 * Holds fixed integer tables for seven attribute groups, one int[] of ids per group plus one int
 * constant per attribute that gives that attribute's position in its group's array. Reading an
 * attribute means indexing the group array with the matching constant, so each constant is
 * meaningful only with its own array. The ids in every array ascend by one, and together the seven
 * arrays cover one unbroken block of values with no overlap between groups. There are no methods
 * and no state beyond these constants.
 */
package com.solrano.parts;

/**
 * Final class with only static constants and no methods, so nothing here changes at run time and
 * no instance is ever needed to read a value.
 */
public final class ResourceIds {
    /**
     * Eighteen consecutive ids, 2130772025 through 2130772042, matched by the eighteen
     * DragSortListView_ index constants below, which cover every position from 0 to 17 exactly
     * once.
     */
    public static final int[] DragSortListView = new int[]{2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042};
    /**
     * The index constants are sorted by name, not by position, so this one points at element 16 of
     * the array above, 2130772041; reordering the array without renumbering these constants would
     * pair names with the wrong ids.
     */
    public static final int DragSortListView_click_remove_id = 16;
    /**
     * Index 0 selects the first id of the group, 2130772025.
     */
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_enabled = 10;
    public static final int DragSortListView_drag_handle_id = 14;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_drag_start_mode = 13;
    public static final int DragSortListView_drop_animation_duration = 9;
    public static final int DragSortListView_fling_handle_id = 15;
    public static final int DragSortListView_float_alpha = 6;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_remove_animation_duration = 8;
    public static final int DragSortListView_remove_enabled = 12;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_slide_shuffle_speed = 7;
    public static final int DragSortListView_sort_enabled = 11;
    public static final int DragSortListView_track_drag_sort = 5;
    /**
     * Index 17 is the largest in this group and equals the array length minus one, so it reads the
     * last id, 2130772042.
     */
    public static final int DragSortListView_use_default_controller = 17;
    /**
     * Four ids, 2130772018 through 2130772021; the group below is kept apart with its own indices
     * starting at 0.
     */
    public static final int[] FlowLayout = new int[]{2130772018, 2130772019, 2130772020, 2130772021};
    /**
     * Three ids, 2130772022 through 2130772024, directly after those of FlowLayout; index values
     * repeat across the two groups (0 means horizontalSpacing for FlowLayout but newLine here), so
     * each constant must be used with its own array.
     */
    public static final int[] FlowLayout_LayoutParams = new int[]{2130772022, 2130772023, 2130772024};
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    /**
     * Index 0 reads 2130772022 from the LayoutParams array, not the first FlowLayout id.
     */
    public static final int FlowLayout_LayoutParams_layout_newLine = 0;
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
    /**
     * Index 3 is the last slot of the four-entry FlowLayout array, 2130772021.
     */
    public static final int FlowLayout_debugDraw = 3;
    public static final int FlowLayout_horizontalSpacing = 0;
    public static final int FlowLayout_orientation = 2;
    public static final int FlowLayout_verticalSpacing = 1;
    /**
     * Twenty consecutive ids, 2130772065 through 2130772084, the highest block of all the groups;
     * positions 0 to 19 each have exactly one index constant below.
     */
    public static final int[] PullToRefresh = new int[]{2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084};
    /**
     * Example: position 17 of the PullToRefresh array is 2130772082.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 17;
    public static final int PullToRefresh_ptrAnimationStyle = 13;
    public static final int PullToRefresh_ptrDrawable = 6;
    /**
     * Index 19 is the last slot of this group, 2130772084.
     */
    public static final int PullToRefresh_ptrDrawableBottom = 19;
    public static final int PullToRefresh_ptrDrawableEnd = 9;
    public static final int PullToRefresh_ptrDrawableStart = 8;
    public static final int PullToRefresh_ptrDrawableTop = 18;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 11;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 15;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 10;
    public static final int PullToRefresh_ptrPullToRefreshDrawable = 7;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 16;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 14;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 12;
    /**
     * Eight ids, 2130772057 through 2130772064, with index constants covering positions 0 to 7.
     */
    public static final int[] RoundProgressBar = new int[]{2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064};
    /**
     * This is a position in the array above, which reads 2130772062, and not a maximum value of
     * any kind.
     */
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    /**
     * Index 7 is the last slot, 2130772064.
     */
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textFontSize = 4;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    /**
     * Fourteen ids, 2130772043 through 2130772056, with index constants covering positions 0 to
     * 13.
     */
    public static final int[] SlidingMenu = new int[]{2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056};
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    /**
     * Index 0 reads the first SlidingMenu id, 2130772043.
     */
    public static final int SlidingMenu_mode = 0;
    /**
     * Index 13 is the last slot, 2130772056.
     */
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    /**
     * Fifty ids, 2130771968 through 2130772017, the lowest block; the index constants below cover
     * every position from 0 to 49 once, and FlowLayout's ids start right after this array ends.
     */
    public static final int[] special_theme = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017};
    /**
     * Similar names can hold different positions: this one is 40, reading 2130772008, while the
     * ps_selector_click_btn_zyfl_item_7 constant is 45, reading 2130772013.
     */
    public static final int special_theme_click_btn_zyfl_item_7 = 40;
    public static final int special_theme_dr_bg_photo_note = 29;
    public static final int special_theme_lx_special_2nd_title_bg_img = 2;
    public static final int special_theme_lx_special_bg_select_tab = 3;
    public static final int special_theme_lx_special_btn_download = 9;
    public static final int special_theme_lx_special_color_select_bg = 33;
    public static final int special_theme_lx_special_color_tab_text_color = 5;
    public static final int special_theme_lx_special_content_line_color = 6;
    public static final int special_theme_lx_special_forum_item_btn_draw_bgs = 35;
    public static final int special_theme_lx_special_icon_down = 25;
    public static final int special_theme_lx_special_icon_hand = 16;
    public static final int special_theme_lx_special_icon_left_zyfl_7 = 34;
    public static final int special_theme_lx_special_icon_more = 7;
    public static final int special_theme_lx_special_icon_search = 1;
    public static final int special_theme_lx_special_icon_star_empty = 26;
    public static final int special_theme_lx_special_icon_star_solid = 27;
    public static final int special_theme_lx_special_img_title = 28;
    public static final int special_theme_lx_special_item_4btn_foc = 18;
    public static final int special_theme_lx_special_item_4btn_nor = 17;
    public static final int special_theme_lx_special_item_7btn_foc = 20;
    public static final int special_theme_lx_special_item_7btn_nor = 19;
    public static final int special_theme_lx_special_item_app_top_line_left = 21;
    public static final int special_theme_lx_special_item_app_top_line_right = 22;
    public static final int special_theme_lx_special_item_btn_text_color = 8;
    public static final int special_theme_lx_special_item_note_btn_left = 30;
    public static final int special_theme_lx_special_item_phone_more_bg = 13;
    public static final int special_theme_lx_special_item_photo_btn_down = 14;
    public static final int special_theme_lx_special_item_photo_btn_down_foc = 15;
    public static final int special_theme_lx_special_item_type_text_color = 23;
    public static final int special_theme_lx_special_nav_bg_img = 24;
    public static final int special_theme_lx_special_photo5_bg_img = 31;
    public static final int special_theme_lx_special_photopk_title_img = 32;
    public static final int special_theme_lx_special_radiobtn_bg_color_selected = 4;
    public static final int special_theme_lx_special_text_color_pingfen = 10;
    public static final int special_theme_lx_special_tietu_left_bg = 12;
    public static final int special_theme_lx_special_tietu_right_bg = 11;
    /**
     * Index 0 reads the first id of the whole block, 2130771968.
     */
    public static final int special_theme_lx_special_title_color = 0;
    public static final int special_theme_ps_selector_bg_nomal_tab_select_lx = 41;
    public static final int special_theme_ps_selector_bg_zyfl_5_title_tab_select = 42;
    public static final int special_theme_ps_selector_click_bottom_text_link_color = 47;
    public static final int special_theme_ps_selector_click_btn_down_photo10 = 43;
    public static final int special_theme_ps_selector_click_btn_zyfl_item_4 = 44;
    public static final int special_theme_ps_selector_click_btn_zyfl_item_7 = 45;
    /**
     * Index 49 is the last slot of the fifty-entry array, 2130772017.
     */
    public static final int special_theme_ps_selector_color_tab_text_color = 49;
    public static final int special_theme_ps_selector_color_tab_text_color_photo = 48;
    public static final int special_theme_ps_selector_dr_app_rating_bar = 46;
    public static final int special_theme_special_forum_item_nav_bg = 39;
    public static final int special_theme_special_forum_item_part_54 = 38;
    public static final int special_theme_special_forum_item_title_tv_bg = 37;
    public static final int special_theme_special_forum_item_title_tv_three = 36;
}
