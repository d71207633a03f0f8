/*
 * Holds one topic price as a float, 0.0 until assigned.
 */
package com.solrano.sjgslib.pagebean;

public class TopicPricePageBean extends BasePageBean {
	public float price;
}
