/*
 * Binds a list of article entries to rows that show a title, a date and a time of day, and reuses
 * inflated rows through an ArticleViewHolder stored as each row's tag. The list starts as the one
 * inside the ArticleList given to the constructor. setData swaps in another list, and appendData
 * adds entries to whichever list is current. The date and the time are both cut from the same
 * writetime string each time a row is bound.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.ArticInfo;
import com.solrano.romload.information.framework.bean.ArticleList;

import java.util.List;

public class ArticleAdapter extends BaseListAdapter {
	private Context context;
	private List<ArticInfo> articles;
	private LayoutInflater inflater;
	
	/**
	 * list must be non-null; its articlist is kept by reference, so later appends add into that
	 * same list object.
	 */
	public ArticleAdapter(Context context,ArticleList list){
		this.context = context;
		articles = list.articlist;
		inflater = LayoutInflater.from(this.context);
	}
	
	//格式化返回的时间
	private String formatDate(String originalTime){
		String time = null;
		if(originalTime != null){
			// Splits date from time on spaces, splits the date on slashes, then puts the third
			// slash part first: "6/16/2012 11:55:00" gives "2012-6-16". Input with no space, or
			// with fewer than three slash parts, gives null.
			String[]  mTime= originalTime.split(" ");
			if(mTime.length>=2){
				 String[] sTime = mTime[0].split("/");
				 if(sTime.length>=3){
				 time =sTime[2]+"-"+sTime[0]+"-"+sTime[1];
				 }
				 
			}
		}
		
		Log.v("ceshi", "setTime:"+time);
		return time;
		
	}
	private String extractTime(String time){
		String hours = null;
		if(time != null){
			// Returns the second space-separated part, so "6/16/2012 11:55:00" gives "11:55:00";
			// null input or input with no space gives null.
			String[]  mTime= time.split(" ");
			if(mTime.length>=2){
				 hours = mTime[1];
			}
		}
		return hours;
	}
	public void setData(ArticleList data){
		articles = data.articlist;
		
	}
	public void appendData(ArticleList data){
		// Nothing is appended while no list has been set.
		if(data != null&&articles != null){
			for(ArticInfo data1:data.articlist){
			articles.add(data1);
			}
		}
	}
	@Override
	public int getCount() {
		return (articles != null&&articles.size()>0)?articles.size() :0;

	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself, not the ArticInfo.
		return position;

	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ArticleViewHolder holder = null;
		if (convertView == null) {
			holder = new ArticleViewHolder(this);
			convertView = inflater.inflate(LayoutRes.lexunrom_sjjc_list_item, null);
			holder.title = (TextView) convertView.findViewById(ViewIds.lexunrom_sjjc_list_item_biaoti_id);
			holder.date = (TextView) convertView.findViewById(ViewIds.lexunrom_sjjc_list_item_nyr_id);
			holder.category = (TextView) convertView.findViewById(ViewIds.lexunrom_sjjc_list_item_xsfz_id);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}
		String date = formatDate(articles.get(position).writetime);
		String time = extractTime(articles.get(position).writetime);
		holder.title.setText(articles.get(position).remark);
		holder.date.setText(date);
		holder.category.setText(time);
		return convertView;
	}

}
