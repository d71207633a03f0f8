/*
 * Holds one shared integer constant of 4000.
 */
package com.solrano.lexunlottery.bean;

public class Constant {

	public final static int BLACK_DIALOG_EXIST_TIME = 4000;

}
