/*
 * Binds TopicEntity comments to rows showing the nickname, rid, floor number, date, time of day,
 * content and a star rating. No list exists until setData receives a non-null TopicEntityList, so
 * getCount is 0 before that; appendData then adds to that same list. The date and time both come
 * from writetime. Content is passed through FaceUtils.buildFaceText with the context on every
 * bind.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.TopicEntity;
import com.solrano.romload.information.framework.bean.TopicEntityList;
import com.solrano.romload.information.lxtc.util.FaceUtils;

import java.util.List;

public class TopicAdapter extends BaseListAdapter {
	private Context context;
	private List<TopicEntity> entities;
	private LayoutInflater inflater;
	
	public TopicAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	//将制定格式的日期转换成2012-06-16这样的格式
	private String formatDate(String originalTime){
		String time = null;
		if(originalTime != null){
			// The date parts are joined without padding, so "6/16/2012 11:55:00" gives
			// "2012-6-16"; input with no space, or with fewer than three slash parts, gives null.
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
	//获取时间中的 时分秒 如11:55
	private String extractTime(String time){
		String hours = null;
		if(time != null){
			// Takes the second space-separated part, so "6/16/2012 11:55:00" gives "11:55:00"; a
			// string with no space gives null.
			String[]  mTime= time.split(" ");
			if(mTime.length>=2){
				 hours = mTime[1];
			}
		}
		return hours;
	}
	public void setData(TopicEntityList data){
		// A null argument is ignored and the current list is kept.
		if(data != null){
			entities = data.entitylist;
		}
		
	}
	public void appendData(TopicEntityList data){
		// data.entitylist must be non-null here; nothing is appended while no list has been set.
		if(data != null&&entities != null){
			for(TopicEntity data1:data.entitylist){
			entities.add(data1);
			}
		}
	}
	
	@Override
	public int getCount() {
		return (entities != null && entities.size() > 0) ? entities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder = null;
		// 判断convertView转换视图是否不为空
		if (convertView == null) {
			holder = new TopicViewHolder(this);
			convertView = inflater.inflate(
					LayoutRes.lexunrom_romdetails_comment_item, null);
			holder.avatar = (ImageView) convertView.findViewById(ViewIds.lexunrom_romdetails_comment_item_tx_id);
			holder.nickname = (TextView) convertView.findViewById(ViewIds.lexunrom_romdetails_comment_item_text_renname_id);
			holder.rid = (TextView) convertView.findViewById(ViewIds.lexunrom_romdetails_comment_item_text_zh_id);
			holder.floors = (TextView) convertView.findViewById(ViewIds.lexunrom_romdetails_comment_item_text_lou_id);
			holder.month = (TextView) convertView.findViewById(ViewIds.lexunrom_romdetails_comment_item_text_yuefen_id);
			holder.hours = (TextView) convertView.findViewById(ViewIds.lexunrom_romdetails_comment_item_text_xiaoshi_id);
			holder.content = (TextView) convertView.findViewById(ViewIds.lexunrom_romdetails_comment_item_text_comment_id);
			holder.ratingBar = (RatingBar) convertView.findViewById(ViewIds.lexunrom_item_ratingbar);
			// The maximum is set once at inflation and recycled rows keep it, so later binds only
			// set the rating.
			holder.ratingBar.setMax(5);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		// getCount is 0 while entities is null, so this guard matters only if a view is requested
		// anyway; the row is then returned unchanged.
		if(entities != null){
			holder.nickname.setText(entities.get(position).nick);
			holder.rid.setText(String.valueOf(entities.get(position).rid));
			holder.floors.setText(entities.get(position).floors+"层");
			holder.month.setText(formatDate(entities.get(position).writetime));
			holder.hours.setText(extractTime(entities.get(position).writetime));
			holder.content.setText(FaceUtils.buildFaceText(entities.get(position).content, context));
			holder.ratingBar.setRating(entities.get(position).score);
		}
		return convertView;
	}
}
