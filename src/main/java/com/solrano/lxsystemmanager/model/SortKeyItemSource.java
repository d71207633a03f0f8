/*
 * Exposes an ArrayAdapter's rows through the Cursor interface so a cursor-based indexer can read
 * each row's sort key. It stores no rows itself: every read goes back to the adapter at the
 * cursor's current position.
 */
package com.solrano.lxsystemmanager.model;

import android.database.AbstractCursor;
import android.widget.ArrayAdapter;

/**
 * The adapter's rows as a cursor for AlphabetIndexer: column 0 is the position, column 1 the
 * row's sort key.
 */
public class SortKeyItemSource extends AbstractCursor {
	private final ArrayAdapter<AppSortItem> adapter;

	public SortKeyItemSource(ArrayAdapter<AppSortItem> adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		// The count is read from the adapter on every call, so it always matches the adapter's
		// current size.
		return adapter.getCount();
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "_id", "sort_key" };
	}

	@Override
	public String getString(int column) {
		// Column 1 is the sort key. Any other column index, including 0, gives the position as
		// text, e.g. "5" at row 5.
		return column == 1 ? adapter.getItem(getPosition()).getSortKey() : String.valueOf(getPosition());
	}

	@Override
	public long getLong(int column) {
		// Every numeric getter ignores the column and returns the position. The short variant
		// truncates past 32767 rows.
		return getPosition();
	}

	@Override
	public int getInt(int column) {
		return getPosition();
	}

	@Override
	public short getShort(int column) {
		return (short) getPosition();
	}

	@Override
	public float getFloat(int column) {
		return getPosition();
	}

	@Override
	public double getDouble(int column) {
		return getPosition();
	}

	@Override
	public boolean isNull(int column) {
		// No column is ever null, and AppSortItem always sets a sort key.
		return false;
	}
}
