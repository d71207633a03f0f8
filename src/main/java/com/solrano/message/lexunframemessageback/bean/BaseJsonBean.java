/*
 * Gives the message server replies one shared base type, the bound that ApiClient's generic
 * request methods require.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * The result, msg and errortype every reply of the message servers carries.
 */
public class BaseJsonBean extends com.solrano.common.json.bean.BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

}
