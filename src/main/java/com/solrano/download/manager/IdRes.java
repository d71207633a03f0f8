/*
 * Gathers int ids that are passed to findViewById so code can reach single views inside inflated
 * layouts. DownloadListAdapter uses some of them for each row of its list and others for its
 * rename, detail and no-memory dialogs. A lookup succeeds only if the id belongs to the layout
 * being searched; otherwise findViewById returns null.
 */
package com.solrano.download.manager;

/**
 * Static int constants only, read by value at each lookup.
 */
public final class IdRes {
    public static final int downloadingtitle=2131363598;
    public static final int lineing=2131363604;
    public static final int jixu=2131363603;
    public static final int dengdai_begain_1=2131363600;
    public static final int down_speed=2131363602;
    public static final int filesizetitle=2131363589;
    public static final int dengdai_begain=2131363599;
    /**
     * The row's action button. Its inflated text is saved once and put back whenever a row that is
     * not in state 5 is bound.
     */
    public static final int openfile=2131363593;
    public static final int lineed=2131363595;
    /**
     * Both version and versiontitle are hidden when a row is first built and are not shown again
     * by the adapter.
     */
    public static final int version=2131362509;
    public static final int versiontitle=2131363592;
    /**
     * Hint view that is made visible only for rows whose task state is 5.
     */
    public static final int filedownerror=2131363591;
    /**
     * Row container. It carries the row's menu view as its tag and gets an ExpandClickListener on
     * every bind.
     */
    public static final int LinearLayout_downed_one=2131363586;
    public static final int content_view_image=2131363566;
    public static final int content_view_progress=2131363568;
    public static final int btndownloading=2131363511;
    public static final int app_listdownloading=2131363515;
    public static final int down_loadingnum=2131363513;
    public static final int right_arrow=2131363514;
    public static final int btndownloaded=2131363517;
    public static final int down_loadednum=2131363519;
    public static final int app_listdownloaded=2131363522;
    public static final int linearlayout_downlodingno=2131363516;
    public static final int linearlayout_downlodedno=2131363523;
    public static final int afilelogo=2131363587;
    public static final int filename=2131363608;
    public static final int afilename=2131363588;
    public static final int afilesize=2131363590;
    
    public static final int chose_wi=2131363582;
    public static final int wifi=2131363581;
    public static final int down_nothing=2131363580;
    public static final int no_int=2131363579;
    public static final int down_01=2131363518;
    public static final int dowing=2131363585;
    public static final int downing_02=2131363583;
    public static final int no_record=2131363584;
    
    public static final int content_view_text1=2131363567;
    /**
     * The no-memory dialog looks up point_03, clean and no. The clean button also carries the task
     * id as its tag.
     */
    public static final int point_03=2131364300;
    public static final int cencel_03=2131364287;
    public static final int line=2131364284;
    public static final int yes_02=2131364286;
    public static final int point=2131364285;
    public static final int right_arrow_03=2131363521;
    public static final int clean_all=2131363520;
    public static final int line_02=2131364288;
    public static final int renwu01=2131364289;
    public static final int renwu02=2131364290;
    public static final int renwu08=2131364293;
    public static final int down_size=2131363601;
    public static final int renwu03=2131364292;
    /**
     * In the detail dialog, filepath, filesize and fileurl receive the task's save path, total
     * size and url.
     */
    public static final int filepath=2131364295;
    public static final int renwu04=2131364294;
    public static final int renwu05=2131364296;
    public static final int texr_title=2131364303;
    public static final int texr_title_02=2131364283;
    public static final int text_title=2131363605;
    
    public static final int fileurl=2131364297;
    /**
     * Copy button in the detail dialog, wired to CopyPathClickListener together with the task and
     * the dialog.
     */
    public static final int ace_white_dialog_copy_down_url=2131364298;
    public static final int clean=2131364301;
    
    public static final int up_pic_title=2131364299;
    public static final int no=2131364302;
    /**
     * The edit field that is prefilled with the old name. Together with btn_renameok and
     * btn_renamecancel it makes up the rename dialog.
     */
    public static final int edit_title=2131364304;
    public static final int btn_renameok=2131364305;
    public static final int btn_renamecancel=2131364306;
    public static final int downing=2131363512;
   
    public static final int progress=2131363606;
    public static final int app_logo=2131363597;
    
    public static final int main_add_new=2131364456;
    public static final int title=2131362826;
    
    //ace_dialog
    public static final int ace_list_customer_dialog_title=2131362910;
    public static final int ace_list_customer_dialog_content=2131362911;
    public static final int ace_white_dialog_negative_btn=2131362913;
    /**
     * Gets a listener that closes the detail dialog.
     */
    public static final int ace_white_dialog_positive_btn=2131362912;
    public static final int head_text=2131363748;
    public static final int text1=2131363532;
    
    public static final int download_head_layout=2131363510;
    public static final int maincencel=2131363749;
    public static final int downloadingone=2131363596;
    //點擊列表
    public static final int download_ed_op_layout=2131361796;
    public static final int download_ing_op_layout=2131361795;
    public static final int filesize=2131364291;
    /**
     * These menu entries, together with id_redownload, each receive a tag and a fresh click
     * listener in getView.
     */
    public static final int detail_text=2131361793;
    public static final int rename_text_id=2131361792;
    public static final int id_redownload=2131363594;
    public static final int delete_text=2131361794;
}
