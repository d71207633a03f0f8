/*
 * Friend-library name for the shared reply base, adding no fields of its own.
 */
package com.solrano.message.friendlib.pagebean;

/**
 * The friend server's common reply fields (errortype, msg, result, total).
 */
public class BasePageBean extends com.solrano.sjgslib.pagebean.BasePageBean {

	private static final long serialVersionUID = 1L;
}
