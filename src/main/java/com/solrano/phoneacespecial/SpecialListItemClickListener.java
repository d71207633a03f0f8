/*
 * Opens SpecialMainAct for the tapped entry of SpecialListAct's items, passing the bean's pageid
 * and themeid as the extras "pageid" and "themeid".
 */
package com.solrano.phoneacespecial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrano.phoneacespecial.databean.ZtItemBean;

class SpecialListItemClickListener implements AdapterView.OnItemClickListener {
	
	final SpecialListAct activity;
	
	SpecialListItemClickListener(SpecialListAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent it;
		// Any exception, such as a position outside items, is printed and the tap is ignored.
		try {
			ZtItemBean bean = (ZtItemBean) activity.items.get(position);
			if (bean != null) {
				it = new Intent(activity.activity, SpecialMainAct.class);
				it.putExtra("pageid", bean.pageid);
				it.putExtra("themeid", bean.themeid);
				activity.startActivity(it);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
