/*
 * Holds one list row and fixes its index letter once, at construction, so sorting never has to
 * recompute it.
 */
package com.solrano.lxsystemmanager.model;

/**
 * A list row sorted under a letter: its title, the letter ("#" for titles not starting with A-Z)
 * and the file it stands for. Rows order by letter, "#" first, then by title.
 */
public class AppSortItem implements Comparable<AppSortItem> {
	private final String title;
	private final String sortKey;
	private final String path;

	public AppSortItem(String title, String path) {
		this.title = title;
		this.path = path;
		// A null or empty title, or a first character outside A-Z after upper-casing (a digit, a
		// Chinese character, an accented letter), sorts under "#". For example "abc" gives "A" and
		// "3 Doors" gives "#".
		char first = title == null || title.length() == 0 ? '#' : Character.toUpperCase(title.charAt(0));
		this.sortKey = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
	}

	public String getTitle() {
		return title;
	}

	public String getSortKey() {
		return sortKey;
	}

	public String getPath() {
		return path;
	}

	@Override
	public int compareTo(AppSortItem other) {
		// "#" sorts before any letter in String order, so those rows come first. Ties compare
		// titles ignoring case, and String.valueOf turns a null title into "null".
		int byKey = sortKey.compareTo(other.sortKey);
		return byKey != 0 ? byKey : String.valueOf(title).compareToIgnoreCase(String.valueOf(other.title));
	}
}
