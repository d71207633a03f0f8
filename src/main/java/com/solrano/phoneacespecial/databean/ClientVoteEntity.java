/*
 * Serializable record of a theme id, vote id and vote total; VotePageBean keeps a list of these.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class ClientVoteEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public int themeid;
    public int voteid;
    public int votetotal;
}
