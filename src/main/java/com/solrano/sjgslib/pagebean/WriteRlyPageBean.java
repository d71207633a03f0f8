/*
 * Holds one int rlyid as page data, 0 until assigned.
 */
package com.solrano.sjgslib.pagebean;

public class WriteRlyPageBean extends BasePageBean {
	public int rlyid;
}
