/*
 * Displays whichever layout id arrives in the "rid" extra, defaulting to activity_main; it only
 * inflates that layout and attaches no behaviour to its views.
 */
package com.example.systemmanagerui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivityDetail extends Activity{
	
	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    int rid = LayoutRes.activity_main;
	    Intent rIntent = getIntent();
	    if (rIntent != null)
	    	rid = rIntent.getIntExtra("rid", LayoutRes.activity_main);
	    // An id that names no layout makes setContentView throw Resources.NotFoundException.
	    setContentView(rid);

	   }
	}
