/*
 * Result of a nearby-user query: the parsed user list, or only an error message when the request
 * failed.
 */
package com.solrano.message.location.bean;

import java.io.Serializable;
import java.util.List;

public class UserBaseLocationBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<NearUserBean> list = null;
	public String msg = null;

}
