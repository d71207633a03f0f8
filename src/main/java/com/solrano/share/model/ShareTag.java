/*
 * Serializable pair of a label and an integer value, defaulting to empty and zero.
 */
package com.solrano.share.model;

import java.io.Serializable;

public class ShareTag implements Serializable {
	private static final long serialVersionUID = 6064751093329494695L;
	public String label = "";
	public int value = 0;
}
