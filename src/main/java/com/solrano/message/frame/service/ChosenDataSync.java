/*
 * Pulls channel categories, then the notes of each category, from the chosen page and saves them
 * locally. syncChosen makes one request for the category list and then one request per category
 * id, so N categories cost N+1 blocking HTTP calls on the calling thread.
 */
package com.solrano.message.frame.service;

import android.content.Context;

import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.CategoryBean;
import com.solrano.message.lexunframemessageback.bean.CategoryJsonBean;
import com.solrano.message.lexunframemessageback.bean.NoteBean;
import com.solrano.message.lexunframemessageback.bean.NoteJsonBean;
import com.solrano.message.lexunframemessageback.dao.CategoryTable;
import com.solrano.message.lexunframemessageback.dao.NoteDao;

public class ChosenDataSync {
	private static String chosenPageUrl = "chosen.aspx";
	// 加载频道
	private static <T extends BaseJsonBean> T requestJson(int step, int cid, T t){
		// Step 1 asks for categories and step 2 for notes, so fetchNotes(7) sends "step=2&cid=7".
		// The category request always sends cid 0.
		String params = "step=" + step + "&cid=" + cid;
		return HttpRequestHelper.fetch(chosenPageUrl, params, t);
	}
	
	public static CategoryJsonBean fetchCategories(){
		return requestJson(1, 0, new CategoryJsonBean());
	}
	
	public static NoteJsonBean fetchNotes(int cid){
		return requestJson(2,  cid, new NoteJsonBean());
	}
	
	/**
	 * 同步所有内容
	 * 
	 */
	public static void syncChosen(Context context){
		CategoryJsonBean j1 = fetchCategories();
		// A null bean or null list means nothing is saved. A failed notes fetch skips only that
		// category's notes, after the category itself is already saved.
		if (j1 != null && j1.list != null) {
			CategoryTable cTable = new CategoryTable(context);
			NoteDao nTable = new NoteDao(context);
			for (CategoryBean c : j1.list) {
				cTable.saveCategory(c);
				NoteJsonBean j2 = fetchNotes(c.cid);
				if (j2 != null && j2.list != null) {
					for (NoteBean n : j2.list) {
						nTable.saveNote(n);
					}
				}
			}
		}
	}
}
