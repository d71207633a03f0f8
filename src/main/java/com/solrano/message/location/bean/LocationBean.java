/*
 * Holds two coordinate texts, both null until filled, so an unset bean carries no position and
 * readers check before use.
 */
package com.solrano.message.location.bean;

import java.io.Serializable;

/**
 * A position as the location server takes it: decimal degrees as text. Kept by ObjectStore.
 */
public class LocationBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String latitude = null;
	public String longitude = null;
}
