/*
 * Holds int IDs for drawable images as public static final fields. Most are given their values
 * inline. Eleven are blank finals that get their single assignment in the static block at the end,
 * which changes how other classes read them.
 */
package com.solrano.download.manager;

/**
 * Declares only static fields; being final, the class cannot be subclassed.
 */
public final class DrawableIds {

	/**
	 * Inline-initialized fields are compile-time constants: javac copies their values into the
	 * classes that use them, so changing one needs those classes recompiled. They can also serve
	 * as switch case labels, and reading them does not initialize this class.
	 */
	public static final int a_next = 0x7f020001;

	public static final int a_next_02 = 0x7f020002;

	public static final int a_next_list = 0x7f020003;

	public static final int a_on_01 = 0x7f020004;

	public static final int a_on_02 = 0x7f020005;

	public static final int a_on_list = 0x7f020006;

	public static final int back_botton = 0x7f020045;

	public static final int background = 0x7f020046;

	public static final int bg_button_down = 0x7f020048;

	public static final int bg_button_h = 0x7f020049;

	public static final int bg_button_h1 = 0x7f02004a;

	public static final int bg_button_h2 = 0x7f02004b;

	public static final int bg_button_h3 = 0x7f02004c;

	public static final int bg_button_j = 0x7f02004d;

	public static final int bg_button_j1 = 0x7f02004e;

	public static final int bg_button_j2 = 0x7f02004f;

	public static final int bg_button_k = 0x7f020050;

	public static final int bg_button_k1 = 0x7f020051;

	public static final int bg_button_k2 = 0x7f020052;

	public static final int bg_button_l = 0x7f020053;

	public static final int bg_button_l1 = 0x7f020054;

	public static final int bg_button_l2 = 0x7f020055;

	public static final int bg_img_ad = 0x7f020057;

	public static final int bg_item_default = 0x7f020058;

	public static final int bg_item_selecte = 0x7f020059;

	public static final int bg_list_button = 0x7f02005b;

	public static final int bg_titlebar = 0x7f02005f;

	public static final int btn_close = 0x7f020090;

	public static final int btn_close1 = 0x7f020091;

	public static final int btn_close2 = 0x7f020092;

	public static final int chilk_tips_btn_left = 0x7f0200cf;

	public static final int chose_wifi = 0x7f0200d9;

	public static final int click_bg_ace_item_more = 0x7f0200e6;

	public static final int click_bg_photos_tips_left = 0x7f0200f5;

	public static final int click_bg_photos_tips_right = 0x7f0200f6;

	public static final int click_list_style = 0x7f02012b;

	public static final int click_title_back_bg = 0x7f020136;

	/**
	 * Values do not follow field order; this one and transparent are adjacent numbers although the
	 * fields are far apart, so no code should assume sorted values.
	 */
	public static final int click_yellow_bg = 0x7f020964;

	public static final int color_ace_refresh_bg_foc = 0x7f020966;

	public static final int community_bg_mine_post_item_jumped = 0x7f020140;

	public static final int dialog_bottom = 0x7f02014c;

	public static final int dialog_icon = 0x7f02014d;

	public static final int dialog_top = 0x7f02014e;

	public static final int doc = 0x7f020150;

	public static final int down_arrow_botton = 0x7f020168;

	public static final int down_group_close = 0x7f020169;

	public static final int down_group_expand = 0x7f02016a;

	public static final int down_group_finish = 0x7f02016b;

	public static final int down_group_ing = 0x7f02016c;

	public static final int down_progess = 0x7f020174;

	public static final int down_state_error = 0x7f020175;

	public static final int down_state_finish = 0x7f020176;

	public static final int down_state_ing = 0x7f020177;

	public static final int down_state_stop = 0x7f020178;

	/**
	 * A blank final like this is not a compile-time constant. Users read it at run time, and the
	 * first read initializes the class and runs the static block. It cannot be a switch case
	 * label.
	 */
	public static final int download_apk;

	public static final int download_botten = 0x7f02017a;

	public static final int download_docfile;

	public static final int download_downing;

	public static final int download_img;

	public static final int download_ing = 0x7f02017e;

	public static final int download_mp3;

	public static final int download_no = 0x7f020180;

	public static final int download_nook = 0x7f020181;

	public static final int download_off = 0x7f020182;

	public static final int download_ok = 0x7f020183;

	public static final int download_other;

	public static final int download_tipbox_01 = 0x7f020185;

	public static final int download_tipbox_02 = 0x7f020186;

	public static final int download_tipboxbtnno = 0x7f020187;

	public static final int download_tipboxbtnnoover = 0x7f020188;

	public static final int download_tipboxbtnok = 0x7f020189;

	public static final int download_tipboxbtnokover = 0x7f02018a;

	public static final int download_tipico48_tishi = 0x7f02018b;

	public static final int download_trash = 0x7f02018c;

	public static final int download_vedio;

	public static final int download_zanting;

	public static final int download_zip;

	public static final int dr_bg_photos_tips_btn_left_foc = 0x7f0201b4;

	public static final int dr_bg_photos_tips_btn_reight_foc = 0x7f0201b5;

	public static final int edit_text_bg_style = 0x7f0201ea;

	public static final int eg_app_logo_01 = 0x7f0201ec;

	public static final int green_bar = 0x7f020286;

	/**
	 * Same blank-final pattern: removing its assignment from the static block, or assigning it
	 * twice, stops compilation.
	 */
	public static final int ic_launcher;

	public static final int lesun_downdload_logo_small = 0x7f020364;

	public static final int solrano_down_ico_again;

	public static final int solrano_down_ico_open = 0x7f020440;

	public static final int solrano_down_ico_refresh = 0x7f020441;

	public static final int solrano_ico_browse = 0x7f020443;

	public static final int solrano_ico_delete = 0x7f020445;

	public static final int light_gray_botton = 0x7f020581;

	public static final int list_group_bg = 0x7f020583;

	public static final int list_group_bg1 = 0x7f020584;

	public static final int list_group_bg2 = 0x7f020585;

	public static final int logo = 0x7f0205b9;

	public static final int memory_tach_left = 0x7f020670;

	public static final int memory_tach_right = 0x7f020671;

	public static final int messager_bg_popup = 0x7f0206a0;

	public static final int messager_bg_receiver = 0x7f0206a3;

	public static final int messager_ico120_sad = 0x7f0206d1;

	public static final int messager_ico120_tip = 0x7f0206d2;

	public static final int messager_ico48_folderdown = 0x7f0206f0;

	public static final int messager_ico48_folderdownover = 0x7f0206f1;

	public static final int messager_ico48_go = 0x7f0206f3;

	public static final int messager_ico_back = 0x7f020763;

	public static final int messager_ico_backover_download = 0x7f020764;

	public static final int messager_tanch_left = 0x7f02078a;

	public static final int messager_tanch_left_over = 0x7f02078b;

	public static final int messager_tanch_right = 0x7f02078c;

	public static final int messager_tanch_right_over = 0x7f02078d;

	public static final int open_botten = 0x7f0207a0;

	public static final int orange_bar = 0x7f0207a1;

	public static final int orange_botton = 0x7f0207a2;

	public static final int pic_default = 0x7f0207e0;

	public static final int point_jumped_bg = 0x7f0207e3;

	public static final int post_ico_laoding_reload = 0x7f020805;

	public static final int rating_a_select = 0x7f020867;

	public static final int rating_a_unselect = 0x7f020868;

	public static final int return_icon = 0x7f02087c;

	public static final int see_big_pic_text_bg = 0x7f02088c;

	public static final int title_back = 0x7f020944;

	public static final int title_background = 0x7f020945;

	public static final int top_bg_click = 0x7f020963;

	public static final int transparent = 0x7f020965;

	static {
		// Runs once, at class initialization, and gives each of the eleven blank finals declared
		// above its one required assignment; a new blank final must be added here too.
		download_apk = 0x7f020179;
		download_docfile = 0x7f02017b;
		download_downing = 0x7f02017c;
		download_img = 0x7f02017d;
		download_mp3 = 0x7f02017f;
		download_other = 0x7f020184;
		download_vedio = 0x7f02018d;
		download_zanting = 0x7f02018e;
		download_zip = 0x7f02018f;
		ic_launcher = 0x7f02029b;
		solrano_down_ico_again = 0x7f02043f;
	}
}
