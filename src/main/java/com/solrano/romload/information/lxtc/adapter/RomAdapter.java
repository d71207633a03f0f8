/*
 * Binds RomInfo entries to rows showing the name, size in megabytes, version, date, download
 * count, doubled score, an optional source line, an icon and a download button. The list comes
 * from RomList.romlist via setData, and appendData adds to it; until setData runs, the adapter
 * reports no rows. Each button gets a DownloadClickListener holding this adapter, which reads the
 * package-private context and application fields to queue the row's romurl. Rows are recycled
 * through a RomViewHolder kept as each view's tag.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.RomInfo;
import com.solrano.romload.information.framework.bean.RomList;
import com.solrano.romload.information.framework.util.ImageCache;
import com.solrano.romload.information.lxtc.request.ResourceRequest;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager.OptionsType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class RomAdapter extends BaseListAdapter implements AbsListView.OnScrollListener {

	private List<RomInfo> roms;
	private LayoutInflater inflater;
	private ResourceRequest imageHelper;
	/**
	 * Reassigned on every getView call, so it only means the row currently being bound.
	 */
	private RomViewHolder holder = null;
	Context context;
	Application application;

	public RomAdapter(Context context, Application application) {
		this.application = application;
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageHelper = new ResourceRequest();
		
	}

	/**
	 * Unboxes data, so filelength must be non-null. Whole megabytes come from integer division:
	 * 157286400 bytes gives 150 and 1048575 bytes gives 0. Sizes of zero or less give 0.
	 */
	private int toMegabytes(Long data) {
		int megabytes = 0;
		if (data > 0) {
			megabytes = (int) (data / 1024 / 1024);
		}
		return megabytes;
	}
	/**
	 * "6/16/2012 11:55:00" becomes "2012-6-16"; input with no space, or with fewer than three
	 * slash parts, gives null.
	 */
	private String formatDate(String originalTime){
		String time = null;
		if(originalTime != null){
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
	public void setData(RomList data) {
		// data must be non-null; its romlist is kept by reference, so later appends grow that same
		// list.
		roms = data.romlist;
	}

	public void appendData(RomList data) {
		if (data != null && roms != null) {
			for (RomInfo data1 : data.romlist) {
				roms.add(data1);
			}
		}
	}

	@Override
	public int getCount() {
		return (roms != null && roms.size() > 0) ? roms.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the RomInfo at position, or null when no list has been set.
		return (roms == null) ? null : roms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new RomViewHolder(this);
			convertView = inflater.inflate(
					LayoutRes.lexunrom_search_result_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(ViewIds.lexunrom_search_result_img_id);
			holder.title = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_title_text1_id);
			holder.size = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_daxiao_num_id);
			holder.version = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_banben_num_id);
			holder.date = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_riqi_num_id);
			holder.downloads = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_xiazai_num_id);
			holder.score = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_xiazai_defen01_id);
			holder.scoreDetail = (TextView) convertView
					.findViewById(ViewIds.lexunrom_search_result_xiazai_defen02_id);
			holder.downloadButton = (Button) convertView
					.findViewById(ViewIds.lexunrom_btn_downland_id);
			holder.source = (TextView) convertView
					.findViewById(ViewIds.lexunrom_laizi_id);
			convertView.setTag(holder);
		} else {
			holder = (RomViewHolder) convertView.getTag();
		}
		int megabytes = toMegabytes(roms.get(position).filelength);
		String date = formatDate(roms.get(position).writetime);
		holder.title.setText(roms.get(position).romname);
		holder.size.setText(megabytes+"MB");
		holder.version.setText(roms.get(position).sysvsname);
		holder.date.setText(date);
		holder.downloads.setText(roms.get(position).downcount+"次");
		// The score is doubled before display, so a score of 4 shows as "8".
		holder.score.setText(String.valueOf(roms.get(position).score*2));
		String url = roms.get(position).romurl;
		String fromUrl = roms.get(position).fromurl;
		// The source line is shown only when fromurl has text; otherwise it is cleared and hidden,
		// so a recycled row never keeps another entry's source.
		if(!TextUtils.isEmpty(fromUrl)&&fromUrl.length()>0)
		{
			holder.source.setText("来自："+roms.get(position).fromurl);
			holder.source.setVisibility(TextView.VISIBLE);
		}
		else
		{
			holder.source.setText("");
			holder.source.setVisibility(TextView.GONE);
		}
		// The listener is replaced on each bind, so a reused button queues this row's URL and not
		// the URL of the row it was first built for.
		holder.downloadButton.setOnClickListener(new DownloadClickListener(this, url));
		String imageUrl = roms.get(position).img;
		File imageFile = new File(new ImageCache().getCachePath(imageUrl));
		System.out.println("imageFile:"+imageFile.getPath()+"<<imageUrl>>"+imageUrl);
		// The placeholder is set first so a recycled icon does not show the previous row's image
		// while the new one loads.
		holder.icon.setImageResource(DrawableResources.default_show_pic);
		DisplayImageOptions options = ImageOptionsManager.getInstance().createOptions(OptionsType.NOMAL);
		ImageLoader.getInstance().displayImage(imageUrl,holder.icon,options);
		return convertView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
