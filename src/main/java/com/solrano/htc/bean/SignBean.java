/*
 * Holds the signed days as strings; the list starts empty rather than null.
 */
package com.solrano.htc.bean;

import java.util.ArrayList;

/**
 * A user's sign-ins: the days signed, shown on the sign-in detail screen.
 */
public class SignBean {
	public ArrayList<String> list = new ArrayList<String>();
}
