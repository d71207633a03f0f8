/*
 * Binds a list of RomTools entries to rows that show a name, download count, size, description,
 * download button and logo. setTools replaces the list and appendTools extends it. No notify call
 * is made here, and getCount reads the list directly. Each getView reuses the ToolHolder stored in
 * the row tag, fills the text fields, and hands the logo URL to Universal Image Loader.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.HometList;
import com.solrano.romload.information.framework.bean.RomTools;
import com.solrano.romload.information.framework.util.ImageCache;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager.OptionsType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class ToolAdapter extends BaseAdapter {
	
	Context context;
	private List<RomTools> tools;
	Application application;
	private com.solrano.romload.information.lxtc.request.ResourceRequest loader;
	
	public ToolAdapter(Context context,List<RomTools> list, Application app){
		this.context=context;
		tools = list;
		this.application = app;
		loader = new com.solrano.romload.information.lxtc.request.ResourceRequest();
	}
	
	/**
	 * Replaces the list reference with list.hometlist; a null argument throws
	 * NullPointerException.
	 */
	public void setTools(HometList list){
		this.tools=list.hometlist;
	}
	
	/**
	 * Adds in place to the current list, so nothing is added while tools is null, and the current
	 * list must accept add.
	 */
	public void appendTools(HometList list){
		if(list == null )
			return;
		if(tools == null)
			return;
		for(RomTools honme : list.hometlist){
			tools.add(honme);
		}
	}
	
	@Override
	public int getCount() {
		return (tools!=null&&tools.size()>0)?tools.size():0;
	}
	
	@Override
	public Object getItem(int position) {
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * The holder is a field that is reassigned on every getView call, so it refers only to the row
	 * currently being bound.
	 */
	private ToolHolder holder=null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			holder = new ToolHolder(this);
			convertView = LayoutInflater.from(context).inflate(LayoutRes.lexunrom_search_sjjl_item, null);
			holder.logo = (ImageView) convertView.findViewById(ViewIds.lexunrom_sjjl_id);
			holder.title=(TextView) convertView.findViewById(ViewIds.lexunrom_search_result_title_text1_id);
			holder.downloadCount=(TextView)convertView.findViewById(ViewIds.lexunrom_sjjl_people_id);
			holder.size=(TextView)convertView.findViewById(ViewIds.lexunrom_sjjl_zhao_id);
			holder.description=(TextView)convertView.findViewById(ViewIds.lexunrom_sjjl_hangye_id);
			holder.downloadButton=(Button) convertView.findViewById(ViewIds.lexunrom_sjjl_btn_xiazai_id);
			convertView.setTag(holder);
		}else{
			holder = (ToolHolder)convertView.getTag();
		}
		if(tools!=null&&tools.size()>0){
			holder.title.setText(tools.get(position).tool_name);
			holder.downloadCount.setText(tools.get(position).downcount+"人");
			// The size is filesize divided by 1024 twice, with M appended, so 5242880 shows as 5
			// before the M.
			holder.size.setText("  |  "+tools.get(position).filesize/1024/1024+"M");
			holder.description.setText(tools.get(position).description);
			// A new listener is attached on every bind, so a recycled button uses the current
			// row's mbdownurl and not an earlier one.
			holder.downloadButton.setOnClickListener(new ToolDownloadClickListener(this,tools.get(position).mbdownurl));
		}
		
		// 加载图标
		ImageCache cache = new ImageCache();
		String imageUrl = tools.get(position).tool_logo;
		// The cache path is computed only for the log line below; the image itself is loaded by
		// ImageLoader with the NOMAL options.
		File imageFile = new File(cache.getCachePath(imageUrl));
		
		System.out.println("imageFile:"+imageFile.getPath()+"<<imageUrl>>"+imageUrl);
		DisplayImageOptions icon_options = ImageOptionsManager.getInstance()
				.createOptions(OptionsType.NOMAL);

		ImageLoader.getInstance().displayImage(imageUrl, holder.logo,
				icon_options);
		return convertView;
	}
}
