/*
 * Bare activity that only runs the base onCreate and holds an empty list of two-string items.
 */
package com.solrano.download.manager;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class testact extends Activity{

	public class Item{
		String itemname;
		String item;
	}

	public List<Item> items=new ArrayList<Item>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
