/*
 * Names int color resource ids as constants that code can pass to getResources().getColor.
 * AppListAdapter reads sort_text_color this way for its row text. The class is final and holds
 * only static fields.
 */
package com.example.systemmanagerui;

/**
 * Color resource ids.
 */

public final class ColorRes {
	/**
	 * Each value is a compile-time constant, so javac copies it into every class that uses it;
	 * after editing one, recompile all users or they keep the old id.
	 */
	public static final int chilk_cancel_text_btn_right=2131296753;
	public static final int chilk_confirm_text_btn_left=2131296754;
	public static final int head_line_one=2131296258;
	public static final int head_line_two=2131296259;
	public static final int confirm_text_left_color=2131296546;
	public static final int cancel_text_right_color=2131296547;
	public static final int ringtone_set_start_text_color=2131296545;
	public static final int ringtone_list_item_bg=2131296543;
	public static final int preserve_ring_bg=2131296544;
	/**
	 * AppListAdapter.getView reads this for each newly built row; if the id names no color,
	 * getColor throws Resources.NotFoundException and the row cannot be drawn.
	 */
	public static final int sort_text_color=2131296542;
	public static final int solrano_orange_mian_head_color=2131296541;
	public static final int head_line_five=2131296540;
	public static final int head_line_four=2131296539;
	public static final int head_line_three=2131296538;
	public static final int head_line_color=2131296537;
	public static final int sys_app_dialog_caveat_color=2131296536;
	public static final int preserve_ring_title_text_color=2131296535;
	public static final int sys_solrano_bg_color=2131296534;
	public static final int sys_text_color_gray=2131296533;
	public static final int sys_text_color_light_gray=2131296532;
	public static final int sys_power_item_line_color=2131296531;
	public static final int sysinformation_item_line_color=2131296530;
	public static final int sysinformation_item_text_color=2131296529;
	public static final int phone_fonts_item_line2_color=2131296528;
	/**
	 * Declaration order does not follow the values; this run begins at 2131296517 and climbs one
	 * by one to 2131296527 at the end of the class, below the block above it.
	 */
	public static final int phone_fonts_top_color=2131296517;
	public static final int sys_app_page_line_color=2131296518;
	public static final int sys_app_middle_bg_color=2131296519;
	public static final int sys_app_middle_txet_color=2131296520;
	public static final int sys_app_bottom_jumped_bg_color=2131296521;
	public static final int sys_app_text_a_color=2131296522;
	public static final int sys_app_text_q_color=2131296523;
	public static final int sys_app_item_text_green_color=2131296524;
	public static final int sys_app_item_line_color=2131296525;
	public static final int sys_app_item_text_ban_color=2131296526;
	public static final int sys_app_item_text_allow_color=2131296527;

}
