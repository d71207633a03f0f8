/*
 * Gathers animation resource ids from this package's R.anim into public int constants, so callers
 * can reach them through one class. Each value is copied from R when the class initialises.
 */
package com.solrano.parts;

public final class AnimResources {

	public static final int dialog_enter_from_right = R.anim.dialog_enter_from_right;

	public static final int dialog_exit_from_right = R.anim.dialog_exit_from_right;

	public static final int greeting_loading = R.anim.greeting_loading;

	/**
	 * fadeIn holds a fixed literal rather than an R.anim reference, so it keeps the same value
	 * whatever ids the resource build assigns to the other entries.
	 */
	public static final int fadeIn = 2130968580;

	public static final int hide_anim = R.anim.hide_anim;

	public static final int layout_out_from_left = R.anim.layout_out_from_left;

	/**
	 * The leuxun_pmsg and solrano_pmsg entries come in matched pairs (enter and exit, in and out,
	 * show and hidden, rotating and reverse), and each pair is used together on one transition.
	 */
	public static final int leuxun_pmsg_dialog_enter_from_right = R.anim.leuxun_pmsg_dialog_enter_from_right;

	public static final int leuxun_pmsg_dialog_exit_from_right = R.anim.leuxun_pmsg_dialog_exit_from_right;

	public static final int leuxun_pmsg_faded_in = R.anim.leuxun_pmsg_faded_in;

	public static final int leuxun_pmsg_faded_out = R.anim.leuxun_pmsg_faded_out;

	public static final int leuxun_pmsg_friend_translate_com_in_from_bottom = R.anim.leuxun_pmsg_friend_translate_com_in_from_bottom;

	public static final int leuxun_pmsg_friend_translate_com_in_from_top = R.anim.leuxun_pmsg_friend_translate_com_in_from_top;

	public static final int leuxun_pmsg_friend_translate_get_out_from_bottom = R.anim.leuxun_pmsg_friend_translate_get_out_from_bottom;

	public static final int leuxun_pmsg_friend_translate_get_out_from_top = R.anim.leuxun_pmsg_friend_translate_get_out_from_top;

	public static final int leuxun_pmsg_on_screen_hint_enter = R.anim.leuxun_pmsg_on_screen_hint_enter;

	public static final int leuxun_pmsg_on_screen_hint_exit = R.anim.leuxun_pmsg_on_screen_hint_exit;

	public static final int leuxun_pmsg_pophidden_anim = R.anim.leuxun_pmsg_pophidden_anim;

	public static final int leuxun_pmsg_popshow_anim = R.anim.leuxun_pmsg_popshow_anim;

	public static final int leuxun_pmsg_receive_record = R.anim.leuxun_pmsg_receive_record;

	public static final int leuxun_pmsg_record = R.anim.leuxun_pmsg_record;

	public static final int leuxun_pmsg_refresh_arrow_rotating = R.anim.leuxun_pmsg_refresh_arrow_rotating;

	public static final int leuxun_pmsg_refresh_arrow_rotating_reverse = R.anim.leuxun_pmsg_refresh_arrow_rotating_reverse;

	public static final int leuxun_pmsg_refresh_rotating = R.anim.leuxun_pmsg_refresh_rotating;

	public static final int solrano_pmsg_loading_anim = R.anim.solrano_pmsg_loading_anim;

	public static final int solrano_pmsg_play_record = R.anim.solrano_pmsg_play_record;

	public static final int linear_interpolator = R.anim.linear_interpolator;

	public static final int popmenu_hide = R.anim.popmenu_hide;

	public static final int popmenu_show = R.anim.popmenu_show;

	public static final int rote = R.anim.rote;

	public static final int show_anim = R.anim.show_anim;

	public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;

	public static final int slide_in_from_top = R.anim.slide_in_from_top;

	public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;

	public static final int slide_out_to_top = R.anim.slide_out_to_top;

	public static final int sqlt_play_record_anim = R.anim.sqlt_play_record_anim;

	public static final int translate_item_down = R.anim.translate_item_down;

	public static final int translate_item_up = R.anim.translate_item_up;

	public static final int light_loading = R.anim.light_loading;


    /**
     * Enter and exit animations for the face panel, one pair for each side.
     */
    public static final int solrano_sjgs_face_right_in = R.anim.solrano_sjgs_face_right_in;
    public static final int solrano_sjgs_face_right_out = R.anim.solrano_sjgs_face_right_out;
	public static final int solrano_sjgs_face_left_in = R.anim.solrano_sjgs_face_left_in;
	public static final int solrano_sjgs_face_left_out = R.anim.solrano_sjgs_face_left_out;

}
