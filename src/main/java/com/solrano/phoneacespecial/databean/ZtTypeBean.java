/*
 * Serializable pair of a ztcid and its name, as listed in ZtListPageBean.classlist.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class ZtTypeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int ztcid;
	public String ztcname;
}
