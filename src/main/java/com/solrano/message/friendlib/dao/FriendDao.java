/*
 * Keeps a user's friend records through the content provider at FriendTable.contentUri, keyed by
 * UserId together with FriUserId or ItemNo. Writers fill sort_key from the memo nickname via
 * LocaleText. Readers order rows by that key and group them by the initial that
 * TextUtil.getInitial returns. Both insert paths first delete the matching rows, so each friend is
 * stored once per user. The query, count and delete methods catch exceptions and return 0, null or
 * whatever they had built so far.
 */
package com.solrano.message.friendlib.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.cache.FriendTable;
import com.solrano.message.friendlib.util.LocaleText;
import com.solrano.message.friendlib.util.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FriendDao {

	/**
	 * Taken once from the context in the constructor and shared by every query, insert, update and
	 * delete below.
	 */
	private ContentResolver resolver;

	public FriendDao(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * 返回新插入的记录的id
	 */
	private int parseInsertedId(Uri uri) {
		try {
			if (uri == null) {
				Log.d("lexunfriend.FriendAdo", ">>>>>insert failure!");
				return 0;
			}
			String id = (String) uri.getPathSegments().get(1);
			if (TextUtils.isEmpty(id)) {
				Log.d("lexunfriend.FriendAdo", ">>>>>insert failure!");
				return 0;
			}
			Log.d("lexunfriend.FriendAdo", ">>>>>insert success! the id is " + id);
			return Integer.parseInt(id);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Returns the number of rows the update changed, despite the variable name. sort_key is
	 * recomputed from the new nickname so the friend re-sorts under it. Unlike the insert paths,
	 * an empty nickname is stored as is and is not replaced by FriNick.
	 */
	public int updateMemoNick(int itemNo, String memoNick) {
		ContentValues values = new ContentValues();
		values.put("MemoNick", memoNick);
		values.put("sort_key",
				LocaleText.getInstance().translate(memoNick, 3));
		int uri = resolver.update(FriendTable.contentUri, values, "ItemNo=?",
				new String[] { itemNo + "" });
		Log.d("lexunfriend.FriendAdo", ">>>>>updateFriendMemo.uri = " + uri);
		return uri;

	}

	/**
	 * 插入一个好友到本地 插入前，先删除这个好友，避免有重复
	 * 
	 * @param info
	 * @return 返回值是新插入数据的id
	 */
	public int insertFriend(FriendBean info) {
		if (resolver == null) {
			return 0;
		}
		// Removing any existing row for this user and friend pair first keeps the pair unique,
		// because the insert below always adds a new row.
		this.deleteFriend(info.userid, info.friuserid);

		ContentValues values = new ContentValues();
		// Replaces an empty memo nickname with the friend's nickname on the caller's bean itself,
		// so sort_key is never built from an empty string. A null memonick is left untouched.
		if ("".equals(info.memonick)) {
			info.memonick = info.frinick;
		}

		values.put("ItemNo", info.itemno);
		values.put("UserId", info.userid);
		values.put("TypeId", info.typeid);
		values.put("FriUserId", info.friuserid);
		values.put("FriNick", info.frinick);
		values.put("DateAndTime", info.dateandtime);
		values.put("RelationsType", info.relationstype);
		values.put("Membertype", info.membertype);
		values.put("Rank", info.rank);
		values.put("IsOnline", info.isonline);
		values.put("Img", info.img);
		values.put("Sex", info.sex);
		values.put("SignName", info.signname);
		values.put("MemoNick", info.memonick);
		values.put("BackImg", info.backimg);
		values.put("Birth", info.birth);
		values.put("CityId", info.cityid);
		values.put("CityName", info.cityname);
		values.put("CityCode", info.citycode);
		// Each insert is stamped with the current time in milliseconds, whatever DateAndTime the
		// bean carries.
		values.put("AddTime", (new Date()).getTime());
		values.put("sort_key",
				LocaleText.getInstance().translate(info.memonick, 3));
		Uri uri = resolver.insert(FriendTable.contentUri, values);
		Log.d("lexunfriend.FriendAdo", ">>>>>insertFriendInfo.uri = " + uri);
		return parseInsertedId(uri);
	}
	/**
	 * 插入多个好友
	 * 
	 * @param infos
	 * @return 插入条数
	 */
	public int bulkInsertFriends(List<FriendBean> infos) {
		// Stays 0 for a null or empty list, and in that case no delete runs.
		int count = 0;
		StringBuilder deleteids = new StringBuilder();
		if (infos != null && infos.size() > 0) {
			ContentValues[] contentValueses = new ContentValues[infos.size()];
			// Taken from the first bean only, so the delete below runs under that user even when
			// later beans carry another UserId.
			int userid = 0;
			for (int i = 0; i < infos.size(); i++) {
				FriendBean info = infos.get(i);
				if ("".equals(info.memonick)) {
					info.memonick = info.frinick;
				}
				// Builds a comma-separated id list for the IN clause, for example friuserids 5, 9
				// and 12 give "5,9,12".
				if (i == 0) {
					userid = info.userid;
					deleteids.append(info.friuserid);
				} else {
					deleteids.append(",").append(info.friuserid);
				}
				contentValueses[i] = new ContentValues();
				contentValueses[i].put("ItemNo", info.itemno);
				contentValueses[i].put("UserId", info.userid);
				contentValueses[i].put("TypeId", info.typeid);
				contentValueses[i].put("FriUserId", info.friuserid);
				contentValueses[i].put("FriNick", info.frinick);
				contentValueses[i].put("DateAndTime", info.dateandtime);
				contentValueses[i].put("RelationsType", info.relationstype);
				contentValueses[i].put("Membertype", info.membertype);
				contentValueses[i].put("Rank", info.rank);
				contentValueses[i].put("IsOnline", info.isonline);
				contentValueses[i].put("Img", info.img);
				contentValueses[i].put("Sex", info.sex);
				contentValueses[i].put("SignName", info.signname);
				contentValueses[i].put("MemoNick", info.memonick);
				contentValueses[i].put("BackImg", info.backimg);
				contentValueses[i].put("Birth", info.birth);
				contentValueses[i].put("CityId", info.cityid);
				contentValueses[i].put("CityName", info.cityname);
				contentValueses[i].put("CityCode", info.citycode);
				contentValueses[i].put("AddTime", (new Date()).getTime());
				contentValueses[i].put("sort_key",
						LocaleText.getInstance().translate(info.memonick, 3));
			}
			// With a first UserId of 0 or less, no old rows are removed before the bulk insert.
			if (userid > 0) {
				this.deleteFriendsByIds(userid, deleteids.toString());
			}

			// Returns the count reported by the provider's bulkInsert.
			count = resolver.bulkInsert(FriendTable.contentUri, contentValueses);
			Log.d("lexunfriend.FriendAdo", ">>>>>inSertFriendInfo.counts = " + count);
			return count;
		}
		return count;
	}

	/**
	 * Boxed Boolean that is true when at least one row exists for the user, so it inherits
	 * countFriends' 0 on failure.
	 */
	public Boolean hasFriends(int userid) {
		return countFriends(userid) > 0 ? true : false;
	}

	/**
	 * A negative memberType turns off the type filter, and the empty search turns off the text
	 * filter.
	 */
	public List<UserBean> getFriendListByType(int userid, int memberType) {
		return queryFriendList(userid, "", memberType);
	}

	/**
	 * @param userid
	 * @param search
	 *            非空时按昵称、备注或好友id模糊匹配
	 * @param memberType
	 *            大于等于0时按会员类型过滤
	 */
	public List<UserBean> queryFriendList(int userid, String search, int memberType) {
		Cursor cursor = null;
		List<UserBean> friendlist = new ArrayList<UserBean>();
		/** #在最后显示，单独存一个list **/
		List<UserBean> lastList = new ArrayList<UserBean>();
		String selection;
		String[] selectionargs;
		// Picks one of four selections. Both filters apply when search is non-empty and memberType
		// is 0 or more, then search alone, then type alone, then UserId only. Single quotes are
		// removed from the search text before it is wrapped in % for LIKE on nickname, memo
		// nickname and friend id.
		if (search != null && !"".equals(search) && memberType >= 0) {
			search = search.replace("'", "");
			selection = "UserId=? and Membertype=? and (FriNick like ? or MemoNick like ? or FriUserId like ?)";
			selectionargs = new String[] { userid + "", memberType + "", "%" + search + "%", "%" + search + "%",
					"%" + search + "%" };
		} else if (search != null && !"".equals(search)) {
			search = search.replace("'", "");
			selection = "UserId=? and (FriNick like ? or MemoNick like ? or FriUserId like ?)";
			selectionargs = new String[] { userid + "", "%" + search + "%", "%" + search + "%", "%" + search + "%" };
		} else if (memberType >= 0) {
			selection = "UserId=? and Membertype=?";
			selectionargs = new String[] { userid + "", memberType + "" };
		} else {
			selection = "UserId=?";
			selectionargs = new String[] { userid + "" };
		}

		try {
			cursor = resolver.query(FriendTable.contentUri, new String[] { "ItemNo",
					"FriUserId", "FriNick", "MemoNick",
					"Membertype", "Img", "sort_key" }, selection,
					selectionargs, "sort_key COLLATE LOCALIZED asc");
			// Returns null, not an empty list, when the cursor is null or holds no rows. An
			// exception later in the loop instead returns the rows gathered so far.
			if (cursor == null) {
				return null;
			}
			if (cursor.getCount() == 0) {
				Log.d("lexunfriend.FriendAdo", ">>>>>nothing in t_friend");
				return null;
			}
			// Only the listed columns are filled in. Other bean fields stay at their defaults.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				FriendBean info = new FriendBean();
				String upcaseStr = TextUtil.getInitial(cursor.getString(cursor.getColumnIndex("sort_key")));
				info.itemno = cursor.getInt(cursor.getColumnIndex("ItemNo"));
				info.friuserid = cursor.getInt(cursor.getColumnIndex("FriUserId"));
				info.frinick = cursor.getString(cursor.getColumnIndex("FriNick"));
				info.memonick = cursor.getString(cursor.getColumnIndex("MemoNick"));
				info.membertype = cursor.getInt(cursor.getColumnIndex("Membertype"));
				info.img = cursor.getString(cursor.getColumnIndex("Img"));
				info.sortkey = upcaseStr;
				// Rows whose initial is "#" are held back and appended after the rest, keeping
				// their sorted order. For example, initials A, #, B come out as A, B, #.
				if ("#".equals(upcaseStr)) {
					lastList.add(info);
				} else {
					friendlist.add(info);
				}
				cursor.moveToNext();
			}
			if (lastList != null && lastList.size() > 0) {
				for (UserBean userb : lastList) {
					friendlist.add(userb);
				}
			}
			Log.d("lexunfriend.FriendAdo", ">>>>>getFriendList ");
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return friendlist;
	}

	/**
	 * 得到好友数量
	 * 
	 * @param userid
	 */
	public int countFriends(int userid) {
		Cursor cursor = null;
		int friendcount = 0;
		try {
			if (resolver != null) {
				// Counts matching rows by fetching only ItemNo. The result is 0 when the resolver
				// is null, no rows match or the query throws.
				cursor = resolver.query(FriendTable.contentUri, new String[] { "ItemNo" },
						"UserId=?", new String[] { userid + "" }, null);
				if (cursor != null && cursor.getCount() > 0) {
					Log.d("lexunfriend.FriendAdo", ">>>>>friendcount");
					friendcount = cursor.getCount();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return friendcount;
	}

	/**
	 * 根据用户id与好友id, 得到需要好友信息
	 * 
	 * @param userid
	 * @param friuserid
	 */
	public FriendBean getFriend(int userid, int friuserid) {
		Cursor cursor = null;
		FriendBean info = null;
		try {
			cursor = resolver.query(FriendTable.contentUri, new String[] { "ItemNo",
					"FriUserId", "FriNick", "Img",
					"sort_key", "SignName", "MemoNick",
					"BackImg", "Sex" }, "UserId=? and FriUserId=?",
					new String[] { userid + "", friuserid + "" }, null);
			// Only the first matching row is read. With no match, or a null cursor, the result is
			// null.
			if (cursor == null) {
				return null;
			}
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				info = new FriendBean();
				info.itemno = cursor.getInt(cursor.getColumnIndex("ItemNo"));
				info.friuserid = cursor.getInt(cursor.getColumnIndex("FriUserId"));
				info.frinick = cursor.getString(cursor.getColumnIndex("FriNick"));
				info.memonick = cursor.getString(cursor.getColumnIndex("MemoNick"));
				info.signname = cursor.getString(cursor.getColumnIndex("SignName"));
				info.img = cursor.getString(cursor.getColumnIndex("Img"));
				info.backimg = cursor.getString(cursor.getColumnIndex("BackImg"));
				info.sortkey = TextUtil.getInitial(cursor.getString(cursor.getColumnIndex("sort_key")));
			} else {
				Log.d("lexunfriend.FriendAdo", ">>>>>nothing in t_friend");
				return null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return info;
	}

	/**
	 * 根据昵称、备注或好友id,得到符合要求的所有好友
	 * 
	 * @param userid
	 * @param search
	 */
	public List<UserBean> searchFriendList(int userid, String search) {
		// A memberType of -1 skips the member type filter.
		return queryFriendList(userid, search, -1);
	}

	/**
	 * 删除好友,插入新好友时也需要先删除
	 * 
	 * @param userid
	 * @param friuserid
	 */
	public int deleteFriend(int userid, int friuserid) {
		int counts = 0;
		try {
			if (resolver != null) {
				// Deletes every row for the user and friend pair and returns the number removed,
				// or 0 when the resolver is null or the delete throws.
				counts = resolver.delete(FriendTable.contentUri, "UserId=? and FriUserId=?",
						new String[] { userid + "", friuserid + "" });
				Log.d("lexunfriend.FriendAdo", ">>>>>删除某一个好友" + counts);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return counts;
	}
	/**
	 * 删除好友
	 * 
	 * @param userid
	 * @param friids
	 *            逗号分隔的好友id
	 * @return
	 */
	public int deleteFriendsByIds(int userid, String friids) {
		int counts = 0;
		try {
			if (resolver != null) {
				// friids is put into the selection text as it is, so it must be a comma-separated
				// list of numeric ids such as "12,15". Only userid goes in as a bound argument.
				counts = resolver.delete(FriendTable.contentUri, "UserId=? and FriUserId IN (" + friids + ") ",
						new String[] { userid + "" });
				Log.d("lexunfriend.FriendAdo", ">>>>>删除某一个好友" + counts);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return counts;
	}

	/**
	 * 从数据库中取出好友列表
	 * 
	 * @param userid
	 */
	public List<UserBean> getAllFriends(int userid) {
		// An empty search with no type filter selects every friend of the user, sorted with the
		// "#" group last.
		return searchFriendList(userid, "");
	}

	/**
	 * 删除某个用户的所有好友记录
	 * 
	 * @param userid
	 */
	public int deleteAllFriends(int userid) {
		int counts = 0;
		try {
			if (resolver != null) {
				// Removes every friend row for the user and returns the count. Exceptions are
				// caught and give 0.
				counts = resolver.delete(FriendTable.contentUri, "UserId=?",
						new String[] { userid + "" });
				Log.d("lexunfriend.FriendAdo", ">>>>>删除某个用户的所有好友" + counts);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return counts;
	}

	/**
	 * 根据一组记录的ItemNo,删除某个用户的一些好友记录
	 * 
	 * @param userid
	 * @param itemnos
	 *            逗号分隔的ItemNo
	 */
	public int deleteFriendsByItemNo(int userid, String itemnos) {
		int counts = 0;
		try {
			if (resolver != null) {
				// As with deleteFriendsByIds, itemnos goes straight into the IN clause and must be
				// comma-separated numbers. Rows are also limited to the given user, so another
				// user's ItemNo in the list is not deleted.
				counts = resolver.delete(FriendTable.contentUri, "UserId=? AND ItemNo IN (" + itemnos + ")",
						new String[] { userid + "" });
				Log.d("lexunfriend.FriendAdo", ">>>>>删除某一个用户的好友" + counts);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return counts;
	}

}
