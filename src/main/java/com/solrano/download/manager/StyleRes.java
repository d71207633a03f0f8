/*
 * Lists int style ids. The one named dialog is the theme given to each Dialog that
 * DownloadListAdapter builds for renaming, details and the no-memory prompt.
 */
package com.solrano.download.manager;

/**
 * Static int constants only; like the other id classes, they are copied into the code that reads
 * them when it is compiled.
 */
public final class StyleRes {
    public static final int AppBaseTheme=2131230720;
    public static final int AppTheme=2131230721;
    /**
     * Changing this value restyles all three of the adapter's dialogs together.
     */
    public static final int dialog=2131230729;
    public static final int head_text=2131230724;
    public static final int normal_list_veiw_style=2131230722;
    public static final int popwin_anim_style=2131230730;
    public static final int text_white=2131230725;
    public static final int text=2131230723;
    public static final int friend_customer_dialog_title_text_style=2131230731;
    public static final int friend_customer_dialog_main_text_style=2131230732;
    public static final int friend_customer_dialog_btn_style=2131230733;
    public static final int phone_ace_item_more_style=2131230734;
    public static final int phone_ace_item_more_text_style=2131230735;
    public static final int solrano_downdload_notification_content_color=2131230736;
    public static final int solrano_downdload_notification_title_color=2131230737;
    public static final int solrano_downdload_notification_content_color_old=2131230738;
    public static final int solrano_downdload_notification_title_color_old=2131230739;
    public static final int font1_style=2131230740;
    public static final int title_sencond_head_style=2131230726;
    public static final int ProgressBar_orange=2131230727;
    public static final int ProgressBar_green=2131230728;

}
