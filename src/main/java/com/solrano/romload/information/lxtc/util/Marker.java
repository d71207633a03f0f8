package com.solrano.romload.information.lxtc.util;

/**
 * 
 * 类描述：标记接口
 * 
 */
public interface Marker {
}
