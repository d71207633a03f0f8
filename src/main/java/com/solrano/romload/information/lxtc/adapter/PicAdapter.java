/*
 * Shows one image per PicInfo by loading its prevurl into a row's ImageView through the shared
 * ImageLoader. The display options come from ImageOptionsManager for OptionsType.NOMAL. Rows are
 * recycled through a PicViewHolder kept as each view's tag.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.PicInfo;
import com.solrano.romload.information.framework.util.ImageCache;
import com.solrano.romload.information.lxtc.request.ResourceRequest;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager;
import com.solrano.romload.information.lxtc.util.ImageOptionsManager.OptionsType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class PicAdapter extends BaseListAdapter {
	private Context context;
	private List<PicInfo> pics;
	private LayoutInflater inflater;
	private ResourceRequest resourceRequest;
	/**
	 * Overwritten on every getView call, so it refers only to the row being bound at that moment.
	 */
	private PicViewHolder holder = null;
	public PicAdapter(Context context,List<PicInfo> pics){
		this.pics = pics;
		this.context = context;
		inflater = LayoutInflater.from(context);
		resourceRequest = new ResourceRequest();
	}
	
	@Override
	public int getCount() {
		return (pics != null&&pics.size()>0)?pics.size() :0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself rather than a PicInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.v("tupian",""+position);
		// A new row is inflated and its ImageView looked up once; later binds reuse the holder
		// taken from the tag.
		if (convertView == null) {
			holder = new PicViewHolder(this);
			convertView = inflater.inflate(LayoutRes.image_item, null);
			holder.image = (ImageView) convertView.findViewById(ViewIds.lexunrom_imageview);
			convertView.setTag(holder);
		} else {
			holder = (PicViewHolder) convertView.getTag();
		}
		String imageUrl = pics.get(position).prevurl;
		File imageFile = new File(new ImageCache().getCachePath(imageUrl));
		System.out.println("imageFile:"+imageFile.getPath()+"<<imageUrl>>"+imageUrl);
		DisplayImageOptions options = ImageOptionsManager.getInstance().createOptions(OptionsType.NOMAL);
		// ImageLoader fetches the image asynchronously and sets it on this row's ImageView.
		ImageLoader.getInstance().displayImage(imageUrl,holder.image,options);
		return convertView;
		
	}
	

}
