/*
 * Paged vote response that adds a votetotal and a list of ClientVoteEntity records.
 */
package com.solrano.phoneacespecial.databean;

import java.util.List;

public class VotePageBean extends BasePageBean {
	private static final long serialVersionUID = 1L;
	public int votetotal;
	public List<ClientVoteEntity> list;
}
