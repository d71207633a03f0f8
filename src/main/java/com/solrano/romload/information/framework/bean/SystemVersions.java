package com.solrano.romload.information.framework.bean;

/**
 * System version name and id used as a filter.
 */
public class SystemVersions {
	public String sysvsname;//Android 2.x
//			,系统版本名
	public int sysvsid;
//			,系统版本Id
}
