/*
 * Plain holder for two text columns; both are null until set.
 */
package com.solrano.loginlib.bean;

/**
 * One row of t_type: the device id this app made up (typeid) and its check (typename).
 */
public class ImeiBean {
	public String typeid;
	public String typename;
}
