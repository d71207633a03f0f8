/*
 * Holds int ids for text that is looked up by value. For example, confirmDelete passes
 * are_you_sure to Activity.getString to build its prompt. The class has constants only and no
 * behaviour, and code reads the fields directly. The values run without gaps and none repeats, so
 * each name reaches its own text, and a new entry needs a value that is not already taken.
 */
package com.solrano.download.manager;

/**
 * Final, with static members only, so callers read the fields directly rather than through an
 * instance.
 */
public final class DownloadStrings {
    /**
     * Each field is a compile-time constant, so Java copies the number into the code that reads
     * it. A changed value takes effect there only after that code is compiled again.
     */
    public static final int hello_world=2131165186;
    public static final int action_settings=2131165185;
    public static final int app_name=2131165184;
    public static final int down=2131165187;
    public static final int downed=2131165188;
    public static final int dowing=2131165189;
    public static final int down_app_no=2131165190;
    public static final int clean=2131165191;
    public static final int app_name_02=2131165192;
    public static final int app_size=2131165193;
    public static final int size=2131165194;
    public static final int version=2131165195;
    public static final int number=2131165196;
    public static final int begin=2131165197;
    public static final int sweet_point=2131165198;
    /**
     * Read by DownloadListAdapter.confirmDelete as the question shown in its two-button
     * confirmation dialog.
     */
    public static final int are_you_sure=2131165199;
    public static final int no=2131165200;
    public static final int ok=2131165201;
    public static final int point=2131165202;
    public static final int detail=2131165203;
    public static final int filer_name=2131165204;
    public static final int app_name_03=2131165205;
    public static final int filer_size=2131165206;
    public static final int duandian=2131165207;
    public static final int can=2131165208;
    public static final int way=2131165209;
    public static final int what_way=2131165210;
    public static final int down_addres=2131165211;
    public static final int web=2131165212;
    public static final int point_tent=2131165213;
    public static final int clean_soon=2131165214;
    public static final int say_after=2131165215;
    public static final int point_no_int=2131165216;
    public static final int when_have_wifi=2131165217;
    public static final int mucie=2131165218;
    public static final int size_01=2131165219;
    public static final int go_on=2131165220;
    public static final int no_down=2131165221; 
    public static final int delete_01=2131165222; 
    public static final int download_rename = 2131165223;
  	public static final int re_download = 2131165224;
    public static final int details = 2131165225;
    public static final int apk = 2131165226;
  	public static final int text_filed = 2131165227;
  	public static final int ace_text_yes = 2131165228;
  	public static final int ace_txet_cancel = 2131165229;
  	public static final int download_down_again = 2131165230;
  	public static final int download_addtask_success = 2131165231;
  	public static final int download_down_loading = 2131165232;
  	public static final int download_down_load_ok_btn = 2131165233;
  	public static final int download_down_load_cancel_btn = 2131165234;
  	public static final int download_down_load_again_btn = 2131165235;
    public static final int download_down_load_manager_btn = 2131165236;
    public static final int down_dowing_download_manage_string = 2131165237;
    public static final int down_dowing_return_string = 2131165238;
    public static final int down_dowing_download_ing_string = 2131165239;
    public static final int down_dowing_sd_string = 2131165240;
    public static final int down_dowing_file_manage_string = 2131165241;

}
