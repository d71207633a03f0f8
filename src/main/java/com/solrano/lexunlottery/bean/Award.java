/*
 * Plain holder for an award entry with ids, a timestamp and text. The no-argument constructor
 * zeroes numbers and sets empty strings instead of nulls.
 */
package com.solrano.lexunlottery.bean;

public class Award {

	public int id;

	public int userid;

	public long datetime;
	public String name;
	public String detail;

	public Award() {
		id = 0;
		userid = 0;
		datetime = 0;
		name = "";
		detail = "";
	}

	/**
	 * Leaves id and userid at Java's default of zero.
	 */
	public Award(long timeStamp, String name, String detail) {

		this.datetime = timeStamp;
		this.name = name;
		this.detail = detail;
	}
}
