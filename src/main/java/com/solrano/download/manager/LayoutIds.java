/*
 * Static final int literals, so the compiler copies each value into the classes that use it;
 * changing a value here means recompiling those classes too.
 */
package com.solrano.download.manager;

/**
 * Layout resource ids passed to LayoutInflater.inflate. Like the other constant classes, each
 * value must equal the compiled layout id or inflation fails at runtime.
 */
public final class LayoutIds {
    /**
     * NotificationService uses this id for the RemoteViews of each download notification.
     */
    public static final int content_view=2130903124;
    public static final int head=2130903188;
    public static final int down_notify=2130903134;
    public static final int administer_down=2130903087;
    public static final int tt=2130903839;
    public static final int down_dowing_click_01=2130903128;
    public static final int down_dowing_click_02=2130903129;
    public static final int down_dowing_click_03=2130903130;
    public static final int point_rename=2130903688;
    public static final int point_detail=2130903686;
    public static final int point_no_memory=2130903687;
    public static final int tips_two_btn_normal=2130903837;
    
	public static final int down_downing_list=2130903133;
	
	public static final int down_downed_list= 2130903131;  
	public static final int down_downing_item_notify = 2130903132;  
	public static final int point_delete =2130903685;  
	public static final int download_point_subnav=2130903135;

}
