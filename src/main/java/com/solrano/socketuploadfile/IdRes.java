/*
 * Copies view id values from the generated R class into public int constants, so code can name
 * them through this class instead of R.id.
 */
package com.solrano.socketuploadfile;

/**
 * id 资源的id
 */
public final class IdRes {
    /**
     * The first two constants take different names from the R entries they copy: uploadbar holds
     * my_progress and button holds button1.
     */
    public static final int uploadbar = R.id.my_progress;    
    public static final int button = R.id.button1; 
    public static final int result = R.id.result;    
    public static final int filename = R.id.filename;
    public static final int action_settings = com.solrano.socketuploadfile.R.id.action_settings;
    public static final int progress = com.solrano.socketuploadfile.R.id.progress;
    public static final int text1 = com.solrano.socketuploadfile.R.id.text1;
    public static final int text_title = com.solrano.socketuploadfile.R.id.text_title;
}
