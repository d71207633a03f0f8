/*
 * List adapter for the attachments of a post being edited. It is backed by the caller's
 * attachments list, which it reads directly and which its listeners change in place. getView
 * inflates one of two row layouts, chosen by the fixed type, keeps the views in an
 * EditableAttachmentHolder, and on every bind writes the attachment into the row and attaches
 * fresh selection, focus and delete listeners. These reach back through the package fields
 * handler, attachments and article, and EditableAttachmentHolder.addAttachment uses validateUrl
 * and urlInvalid.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.bitmap.ImageLoader;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Rows come in two layouts: a selectable file row, or a name plus link row when type is 106, 107,
 * 109 or 118.
 */
public class EditableAttachmentAdapter extends BaseAdapter
{
	public Activity activity;
	/**
	 * Handler that the row listeners post to, e.g. message 7 after a delete.
	 */
	Handler handler;
	LayoutInflater inflater;
	public List<TopicAttachmentBean> attachments;
	public ImageLoader imageLoader = null;
	public ExecutorService executor;
	int thumbWidth;
	int thumbHeight;
	/**
	 * Fixed at construction and checked in getView both when a row is inflated and when it is
	 * bound.
	 */
	int type;
	
	Fragment fragment;
	/**
	 * Article that addAttachment adds checked link attachments to; while it is null, nothing is
	 * added.
	 */
	Article article;
	
	/**
	 * Returns this so it can be chained after the constructor.
	 */
	public EditableAttachmentAdapter setArticle(Article article){
		this.article = article;
		return this;
	}
	
	public EditableAttachmentAdapter(Activity activity, 
			List<TopicAttachmentBean> attachs, Handler hand,
			ExecutorService executorService,Fragment fragment,int type) {
		this.attachments = attachs;
		this.activity = activity;
		// The inflater is built from the activity, so activity must not be null.
		this.inflater = LayoutInflater.from(activity);
		this.handler = hand;
		// The ImageLoader is created here but not used by the code of this adapter.
		imageLoader = new ImageLoader("");;
		this.executor = executorService;
		// Thumbnail size is 80x53 dp, converted to pixels for the current screen density.
		this.thumbWidth = AndroidUtil.dipToPx(activity, 80);
		this.thumbHeight = AndroidUtil.dipToPx(activity, 53);
		this.fragment = fragment;
		this.type=type;
	}
	/**
	 * Written by EditableAttachmentHolder.addAttachment: true when the last link checked failed
	 * validateUrl, false when it passed.
	 */
	public boolean urlInvalid = false;
	public boolean validateUrl(EditText urlEdit){
		// urlEdit is dereferenced here, before the null check below.
		String url = urlEdit.getText().toString().trim();
		boolean succ = false;
		
		if(urlEdit!=null&&!TextUtils.isEmpty(url)){
			if(!url.startsWith("http://")&&!url.startsWith("https://")){
				// The 0 passed to makeText is Toast.LENGTH_SHORT.
				Toast.makeText(activity, activity.getString(StringResources.stb_sjgs_http_unok_text), 0).show();
				urlEdit.setText("");
			}
			else{
				succ = true;
			}
		}
		
		return succ;
	}
	
	@Override
	public int getCount() {
		System.out.println(attachments.size()+"  =getCount.......");
		// The count is read from the shared list each time, so entries added or removed elsewhere
		// appear after the next notifyDataSetChanged.
		return attachments.size();
	}

	@Override
	public Object getItem(int position) {
		return attachments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		System.out.println(position+"  getview.......");
		View row = convertView;
		final EditableAttachmentHolder holder;
		
		if(row == null){
			holder = new EditableAttachmentHolder(this);
			// Layout is chosen once when the row is created; recycling depends on type staying
			// fixed for the adapter's lifetime.
			if(type!=107&&type!=106&&type!=118&&type != 109){
				// Inflating with a null parent gives the row no layout params from the list.
				row = inflater.inflate(LayoutRes.ace_post_accessory_item, null);
				
				holder.logoButton = (ImageButton) row.findViewById(ViewIds.ace_post_imbtn_att_logo);
				holder.logoMask = (ImageView) row.findViewById(ViewIds.ace_post_imbtn_att_logo_mask);
			}
			else{
				row = inflater.inflate(LayoutRes.ace_post_accessory_vidio_item, null);
				holder.nameEdit = (EditText) row.findViewById(ViewIds.ace_post_edit_vidio_name_id);
			}
			
			// These two lookups run for both layouts.
			holder.urlEdit = (EditText) row.findViewById(ViewIds.ace_post_edit_description_att_id);
			holder.deleteButton = (ImageButton) row.findViewById(ViewIds.phone_ace_att_img_delete_id);
			// Hints are set only for 106, 118 and 109; type 107 keeps the layout's own hints.
			if(type==106){
				holder.nameEdit.setHint("请输入音乐名称");
				holder.urlEdit.setHint("请输入音乐链接地址");
			}else if(type==118){
				holder.nameEdit.setHint("请输入网盘名称");
				holder.urlEdit.setHint("请输入网盘链接地址");
			}else if (type==109){
				holder.nameEdit.setHint("请输入壁纸名称");
				holder.urlEdit.setHint("请输入壁纸链接地址");			
			}
			row.setTag(holder);
		}
		else{
			holder = (EditableAttachmentHolder) row.getTag();
		}
		
		// A null entry leaves the row showing whatever its recycled view last held.
		TopicAttachmentBean attachment = attachments.get(position);
		// The holder follows whichever attachment is currently bound, because recycled rows are
		// rebound.
		holder.attachment = attachment;
		if(attachment!=null){
			System.out.println("adapter--url:"+attachment.localurl);
			// This must match the type check at inflation, or the holder fields used below will be
			// null.
			if(type!=107&&type!=106&&type!=118&&type != 109){
				if(!TextUtils.isEmpty(attachment.localurl)){
					// Only the mask view receives the thumbnail; the other view arguments are
					// null, and position is passed along.
					FileAttachmentAdapter.loadFileThumbnail(activity, null, null,
							holder.logoMask, null, attachment.localurl,"",position);
					holder.deleteButton.setVisibility(View.VISIBLE);
					holder.logoMask.setVisibility(View.VISIBLE);
				}
				else{
					holder.deleteButton.setVisibility(View.GONE);
					holder.logoMask.setVisibility(View.GONE);
				}
				// File rows put the title in the text field, while link rows put httpurl there and
				// the title in nameEdit.
				holder.urlEdit.setText(attachment.title);
				
				// Listeners are rebuilt on every bind so that they capture the current position
				// and attachment.
				holder.logoButton.setOnClickListener(new SelectAttachmentListener(this,position,attachment,holder));
				
				holder.urlEdit.setOnFocusChangeListener(new DescriptionFocusListener(this,attachment,holder));
			}
			else{
					// Here delete depends on localurl alone, while the holder's
					// refreshDeleteVisibility decides from the two text fields instead.
					if(!TextUtils.isEmpty(attachment.localurl)){
						holder.deleteButton.setVisibility(View.VISIBLE);
					}
					else{
						holder.deleteButton.setVisibility(View.GONE);
					}
					holder.urlEdit.setText(attachment.httpurl);
					holder.nameEdit.setText(attachment.title);
					
					holder.nameEdit.setOnFocusChangeListener(new TitleFocusListener(this,attachment,holder));
					
					holder.urlEdit.setOnFocusChangeListener(new UrlFocusListener(this,attachment,holder));
			}
			
			// Each bind sets a new delete listener, replacing the one left from a recycled row.
			holder.deleteButton.setOnClickListener(new DeleteEditableAttachmentListener(this,attachment));
		}
		
		return row;
	}
	
}
