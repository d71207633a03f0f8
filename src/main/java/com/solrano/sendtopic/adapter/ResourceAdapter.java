/*
 * List adapter for a topic's resources: each row shows an icon or preview, a name, a download
 * count with formatted size, and delete and hide/show actions. The hidden flag, preview path, link
 * prefix and file extension choose the icon. The delete and toggle click listeners are set from
 * outside and shared by all rows. Each action view carries its resource as its tag, so a shared
 * listener can tell which resource was clicked. A null list behaves as empty.
 */
package com.solrano.sendtopic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sjgslib.bean.TopicExBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ResourceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private OnClickListener deleteListener;
	private OnClickListener toggleListener;
	private Context context;
	private List<TopicExBean> resources;
	
	public ResourceAdapter(Context context, List<TopicExBean> resources) {
		this.inflater = LayoutInflater.from(context);
		this.resources = resources;
		this.context = context;
	}

	/**
	 * Rows already bound keep the listener they got until they are bound again, so set this before
	 * the list is shown.
	 */
	public void setDeleteListener(OnClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	
	public void setToggleListener(OnClickListener toggleListener) {
		this.toggleListener = toggleListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return (resources == null) ? 0 : resources.size();
	}

	@Override
	public Object getItem(int position) {
		return (resources == null) ? null : resources.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids from this adapter cannot tell rows apart.
		return 0;
	}
	
	/**
	 * Classifies a resource by its actpath: 0 for none or unknown, 1 for one video-page prefix, 2
	 * for any of the listed file-sharing prefixes. Checks are exact, case-sensitive prefix
	 * matches, so an https link returns 0. Any exception also gives 0.
	 */
	private int resourceType(TopicExBean resource){
		try{
			if(resource==null||TextUtils.isEmpty(resource.actpath)){
				return 0;
			}
			if(resource.actpath.startsWith("http://v.youku.com/v_show/")){
				return 1;
			}
			if(resource.actpath.startsWith("http://pan.baidu.com/s/")
					||resource.actpath.startsWith("http://pan.baidu.com/share/")
					||resource.actpath.startsWith("http://yun.baidu.com/share/")
					||resource.actpath.startsWith("http://share.weiyun.com/")
					||resource.actpath.startsWith("http://www.kuaipan.cn/file/")
					||resource.actpath.startsWith("http://kuai.xunlei.com/d/")
					||resource.actpath.startsWith("http://ishare.iask.sina.com.cn/f/")
					||resource.actpath.startsWith("http://vdisk.weibo.com/s/")
					||resource.actpath.startsWith("http://yunpan.cn/")){
				return 2;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Maps a file extension to an icon, ignoring case: "MP4" becomes "mp4" and picks the video
	 * icon, while any unlisted extension keeps the generic icon. The argument must be non-null,
	 * since it is lower-cased first.
	 */
	private int iconForExtension(String extension){
		extension = extension.toLowerCase();
		int icon = DrawableResources.format_ico128_other_img;
		if(extension.equals("apk")){
			icon = DrawableResources.format_ico128_apk_img;
		}else if(extension.equals("mp3")
				||extension.equals("wav")
				||extension.equals("wma")
				||extension.equals("ape")
				||extension.equals("acc")
				||extension.equals("midi")
				||extension.equals("flac")){
			icon = DrawableResources.format_ico128_music_img_online;
		}else if(extension.equals("mp4")
				||extension.equals("3gp")
				||extension.equals("rmvb")
				||extension.equals("flv")
				||extension.equals("mkv")
				||extension.equals("avi")
				||extension.equals("mpeg")
				||extension.equals("wmv")
				||extension.equals("rm")){
			icon = DrawableResources.format_ico128_video_img_online;
		}else if(extension.equals("txt")
				||extension.equals("doc")
				||extension.equals("docx")){
			icon = DrawableResources.format_ico128_doc_img;
		}else if(extension.equals("zip")||
				extension.equals("rar")){
			icon = DrawableResources.format_ico128_rar_img;
		}
		return icon;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		ResourceHolder holder;
		
		// Only a new row is inflated and its child views looked up; a recycled row reuses the
		// holder from its tag.
		if(row == null){
			row = inflater.inflate(LayoutRes.new_phone_ace_manage_resources_item_1, null);
			holder = new ResourceHolder(this);
			
			holder.icon = (ImageView)row.findViewById(ViewIds.ace_post_annex_softimg_id);
			holder.nameText = (TextView)row.findViewById(ViewIds.ace_post_text_annex_name_id);
			holder.sizeText = (TextView)row.findViewById(ViewIds.ace_post_annex_size_id);
			holder.deleteLayout = row.findViewById(ViewIds.ace_post_annex_dele_id);
			holder.hiddenLayout = row.findViewById(ViewIds.ace_post_annex_hidden_id);
			holder.hiddenImage = (ImageView)row.findViewById(ViewIds.ace_post_annex_hidden_image_id);
			holder.deleteText = (TextView)row.findViewById(ViewIds.ace_post_annex_dele_id_text);
			holder.hiddenText = (TextView)row.findViewById(ViewIds.ace_post_annex_hidden_id_text);
			row.setTag(holder);
		}
		else{
			holder = (ResourceHolder) row.getTag();
		}
		
		TopicExBean resource = resources.get(position);
		
		//如果附件有预览图，则载入预览图
		if(resource.prevpath!=null && !resource.prevpath.equals("") && resource.ishide != 1){
			// A pending async load is cancelled when the row is recycled onto a resource that
			// shows an icon, so a stale preview does not replace it.
			ImageLoader.getInstance().displayImage(resource.prevpath, holder.icon);
		}
		else{
			ImageLoader.getInstance().cancelDisplayTask(holder.icon);
			int type = resourceType(resource);
			int icon;
			// Priority is hidden first, then link type, then extension, so a hidden resource with
			// a video link still shows the hidden icon.
			if(resource.ishide == 1){
				icon = DrawableResources.solrano_sjgs_operate_hidden;
			} else if(type==1){
				icon = DrawableResources.format_ico128_video_img;
			}
			else if(type==2){
				icon = DrawableResources.format_ico128_wangpan_img;
			}
			else{
				// Type 0 ends up here, including a resource with no actpath.
				icon = iconForExtension(resource.exfiletype);
			}
			//判断什么类型，然后设置图片
			try{
				holder.icon.setImageResource(icon);
			}
			catch(OutOfMemoryError e){
				e.printStackTrace();
			}
			catch(Exception e){
				
			}
		}
		
		// Falls back to the numeric exid when the title is null or empty.
		holder.nameText.setText(TextUtils.isEmpty(resource.title)?""+resource.exid:resource.title);
		// formatFileSize turns a byte count into a short size with a unit such as kB or MB for the
		// context's locale.
		holder.sizeText.setText(resource.downloads +"次下载    "+ Formatter.formatFileSize(context, resource.filesize));
		
		holder.deleteLayout.setOnClickListener(deleteListener);
		// The resource is stored as the tag so the shared delete listener can find which resource
		// to act on.
		holder.deleteLayout.setTag(resource);
		holder.deleteText.setText(resource.isdel==1?"已删除":"删除");
		// Only isdel 0 keeps the delete view clickable; when isdel is 1 the label also changes to
		// the deleted text.
		holder.deleteLayout.setClickable(resource.isdel==0);
		
		holder.hiddenLayout.setOnClickListener(toggleListener);
		holder.hiddenLayout.setTag(resource);
		// The label and image switch with ishide, in step with the hidden icon chosen above.
		holder.hiddenText.setText(resource.ishide == 1?"公开":"隐藏");
		holder.hiddenImage.setImageResource(resource.ishide == 1?DrawableResources.solrano_sjgs_operate_btn_open:DrawableResources.solrano_sjgs_operate_btn_hidden);
		return row;
	}
}
