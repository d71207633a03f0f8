/*
 * Keeps user-defined categories in t_category, keyed by cid. saveCategory replaces any row with
 * the same cid by deleting it and then inserting. getAllCategories reads every row back into
 * CategoryBean objects through toCategoryList. Both methods catch failures silently, which leaves
 * a save undone or yields an empty list.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.lexunframemessageback.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分类数据库表对象
 */
public class CategoryTable extends BaseTable {

	public final String categoryIdColumn = "cid";

	public final String nameColumn = "cname";

	public final String numColumn = "num";

	public final String writeTimeColumn = "writetime";
	
	private Context context;

	public CategoryTable(Context context) {
		super("t_category");
		this.context = context;
	}

	/**
	 * Walks the cursor from before its first row. It throws if a column is missing, and the caller
	 * catches that. The write time is stored but never read back.
	 */
	private List<CategoryBean> toCategoryList(Cursor cursor) {
		List<CategoryBean> list = new ArrayList<CategoryBean>();
		int cidIndex = cursor.getColumnIndexOrThrow(categoryIdColumn);
		int nameIndex = cursor.getColumnIndexOrThrow(nameColumn);
		int numIndex = cursor.getColumnIndexOrThrow(numColumn);

		CategoryBean categoryBean = null;
		while (cursor.moveToNext()) {
			categoryBean = new CategoryBean();
			categoryBean.cid = cursor.getInt(cidIndex);
			categoryBean.cname = cursor.getString(nameIndex);
			categoryBean.num = cursor.getInt(numIndex);
			list.add(categoryBean);
		}
		return list;
	}

	protected String createTableSql() {
		String sql1 = "create table if not exists t_category (";
		// cid is the primary key, so inserting a second row with an existing cid would fail. This
		// is why saveCategory deletes before inserting.
		sql1 += (categoryIdColumn + " INTEGER PRIMARY KEY NOT NULL,");
		sql1 += (nameColumn + " " + "VARCHAR,");
		sql1 += (numColumn + " INTEGER,");
		sql1 += (writeTimeColumn + " " + "LONG");
		sql1 += ");";
		return sql1;
	}

	/**
	 * 保存分类对象到数据库
	 * 
	 * @param categoryBean
	 */
	public void saveCategory(CategoryBean categoryBean) {
		if (categoryBean != null) {
			ContentValues contentValues = new ContentValues();
			SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(
					context).getDatabase();
			Cursor cursor = null;
			contentValues.clear();
			contentValues.put(categoryIdColumn, categoryBean.cid);
			contentValues.put(nameColumn, categoryBean.cname);
			contentValues.put(numColumn, categoryBean.num);
			contentValues.put(writeTimeColumn, System.currentTimeMillis());
			try {
				cursor = sqLiteDatabase.rawQuery("select * from t_category"
						+ " where " + categoryIdColumn + " = "
						+ categoryBean.cid, null);
				// The delete runs only when a row with this cid exists. The insert below runs in
				// both cases.
				if (cursor != null && cursor.getCount() > 0) {
					sqLiteDatabase.execSQL("delete from t_category"
							+ " where " + categoryIdColumn + " = "
							+ categoryBean.cid);
				}
				// Saving cid 3 twice leaves one row holding the name and num from the second save,
				// with a fresh write time.
				sqLiteDatabase.insert("t_category", null, contentValues);
			} catch (Exception e) {

			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}

	/**
	 * 从数据库获取所有分类
	 */
	public List<CategoryBean> getAllCategories() {
		Cursor cursor = null;
		List<CategoryBean> list = new ArrayList<CategoryBean>();
		SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(
				context).getDatabase();
		try {
			cursor = sqLiteDatabase
					.rawQuery("select * from t_category", null);
			// An empty table gives an empty list, and so does a query that throws.
			list = toCategoryList(cursor);
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
}
