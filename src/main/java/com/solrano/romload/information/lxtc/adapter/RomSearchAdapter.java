/*
 * Binds RomInfo entries from a RomSearchList to the same row layout the ROM list uses, filling a
 * SearchItemHolder kept as each view's tag. formatScore splits the score into a number and a
 * suffix, which go into two separate text views. Each download button gets a
 * RomSearchClickListener that queues the row's romurl using this adapter's context and
 * application. The application is taken from the context's application context in the constructor,
 * and the list is empty until setData runs.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.RomInfo;
import com.solrano.romload.information.framework.bean.RomSearchList;
import com.solrano.romload.information.framework.util.ImageCache;
import com.solrano.romload.information.lxtc.request.ResourceRequest;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager.OptionsType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class RomSearchAdapter extends BaseListAdapter {
	Context context;
	Application application;
	private List<RomInfo> roms;
	private LayoutInflater inflater;
	private ResourceRequest imageHelper;
	private SearchItemHolder holder = null;
	
	public RomSearchAdapter(Context context) {
		this.context = context;
		// The application context is cast to Application; the click listener reads this field when
		// it queues a download.
		application = (Application) context.getApplicationContext();
		inflater = LayoutInflater.from(context);
		imageHelper = new ResourceRequest();
	}

    /**
     * Unboxes data, so filelength must be non-null. Bytes are divided down to whole megabytes:
     * 52428800 gives 50, and sizes of zero or less give 0.
     */
    private int toMegabytes(Long data) {
		int megabytes = 0;
		if (data > 0) {
			megabytes = (int) (data / 1024 / 1024);
		}
		return megabytes;
	}
	private String formatDate(String originalTime){
		String time = null;
		if(originalTime != null){
			// "6/16/2012 11:55:00" yields "2012-6-16"; anything without a space, or with fewer
			// than three slash parts, yields null.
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
	// splits the doubled score into the number and its suffix
	private String[] formatScore(int score){
		String msScore ;
		String pointScore;
		// Doubles the score and picks the pieces by range: 3 becomes {"6", ".0分"}, 5 becomes
		// {"10", "分"}, and anything that doubles past 10, such as 6, becomes {"0", ".0分"}.
		int aScore = score *2;
		String[] sScore = new String[2];
		if(aScore<10){
			msScore = String.valueOf(aScore);
			pointScore = ".0分";
			sScore[0] = msScore;
			sScore[1] = pointScore;
		}else if(aScore == 10){
			msScore = String.valueOf(aScore);
			pointScore = "分";
			sScore[0] = msScore;
			sScore[1] = pointScore;
		}else{
			msScore = String.valueOf(0);
			pointScore = ".0分";
			sScore[0] = msScore;
			sScore[1] = pointScore;
		}
		
		return sScore;	
	}
	
	public void setData(RomSearchList data){
		// data must be non-null; its romlist is kept by reference and becomes the list that
		// appendData grows.
		roms = data.romlist;
	}
	public void appendData(RomSearchList data){
		// Unlike the other append methods, this one also skips when the incoming romlist is null.
		if(data != null&&roms != null&&data.romlist != null){
			for(RomInfo datas:data.romlist){
			roms.add(datas);
			}
		}
	}

	@Override
	public int getCount() {
		return (roms != null && roms.size() > 0) ? roms.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the RomInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;

	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new SearchItemHolder(this);
			convertView = inflater.inflate(
					LayoutRes.lexunrom_search_result_item, null);
			holder.logo = (ImageView) convertView
					.findViewById(ViewIds.lexunrom_search_result_img_id);
			holder.title = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_title_text1_id);
			holder.people = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_daxiao_num_id);
			holder.zhao = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_banben_num_id);
			holder.hangye = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_riqi_num_id);
			holder.infoOne = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_xiazai_num_id);
			holder.infoTwo = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_xiazai_defen01_id);
			holder.infoThree = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_xiazai_defen02_id);
			holder.downloadButton = (Button) convertView
					.findViewById(ViewIds.lexunrom_btn_downland_id);
			convertView.setTag(holder);
		} else {
			holder = (SearchItemHolder) convertView.getTag();
		}
		String[] score = formatScore(roms.get(position).score);
		// people, zhao and hangye receive the size, version and date; infoOne gets the download
		// count with "次"; infoTwo and infoThree get the two parts from formatScore.
		int allsize = toMegabytes(roms.get(position).filelength);
		holder.title.setText(roms.get(position).romname);
		holder.people.setText(allsize+"MB");
		holder.zhao.setText(roms.get(position).sysvsname);
		
		String date = formatDate(roms.get(position).writetime);
		holder.hangye.setText(date);
		holder.infoOne.setText(roms.get(position).downcount+"次");
		holder.infoTwo.setText(score[0]);
		holder.infoThree.setText(score[1]);
		Log.v("ceshi", score+"");
		
		// A new listener is attached on every bind, so a recycled button downloads this row's URL.
		holder.downloadButton.setOnClickListener(new RomSearchClickListener(this, roms.get(position).romurl));
		String imageUrl = roms.get(position).img;
		File imageFile = new File(new ImageCache().getCachePath(imageUrl));
		System.out.println("imageFile:"+imageFile.getPath()+"<<imageUrl>>"+imageUrl);
		 // The placeholder goes on before the load starts, so a recycled row does not briefly show
		 // the previous entry's image.
		 holder.logo.setImageResource(DrawableResources.default_show_pic);
		DisplayImageOptions options = ImageOptionsManager.getInstance().createOptions(OptionsType.NOMAL);
		// ImageLoader loads the image asynchronously into the logo view using the options for
		// OptionsType.NOMAL.
		ImageLoader.getInstance().displayImage(imageUrl,holder.logo,options);
		return convertView;
	}
}
