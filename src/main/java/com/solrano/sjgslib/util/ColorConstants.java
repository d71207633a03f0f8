package com.solrano.sjgslib.util;

/**
 * 主题标题颜色使用的类
 */
public class ColorConstants {

    /**
     * 空
     */
    public static String EMPTY = "";
    /**
     * 橙色
     */
    public static String ORANGE = "orange";
    /**
     * 红色
     */
    public static String RED = "red";
    /**
     * 绿色
     */
    public static String GREEN = "green";
}
