/*
 * Pairs a ROM package id with the URL of its source page.
 */
package com.solrano.romload.information.framework.bean;

public class FromUrlInfo {
	public int rid;//,ROM包Id
	public String fromurl;//,ROM包来源页Url
}
