/*
 * Click handler that opens the article-type menu through the writing activity's showTypeMenu.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class WriteTopicClickListener implements OnClickListener{
	final WriteTopicActivity activity;
	WriteTopicClickListener(WriteTopicActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTypeMenu();
	}
	
}
