/*
 * Shows a ROM's pictures in a horizontal gallery above a WebView that renders the rominfo text.
 * newInstance stores the picture list and RomInfo as arguments. onCreateView reads them back only
 * while the fields are still null. It then builds the gallery, or hides it when there are no
 * pictures, wraps the text in a small UTF-8 HTML page and attaches the click listener. The
 * package-private context, picInfos and photoList fields are shared with GalleryItemClickListener,
 * which reads and writes them.
 */
package com.solrano.romload.information.lxtc.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solrano.lexungallery.model.PhotoItem;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.PicInfo;
import com.solrano.romload.information.framework.bean.RomInfo;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.adapter.PicAdapter;
import com.solrano.romload.information.lxtc.customerview.ControlSilpGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * ROM 详情中的图片与介绍页面
 */
@SuppressLint("ValidFragment")
public class RomCommentFragment extends Fragment {
	Context context;
	private View rootView;
	private WebView webView;
	ArrayList<PicInfo> picInfos;
	private RomInfo romInfo; // 帖子详情 
	@SuppressLint("ValidFragment")
	public static RomCommentFragment newInstance(
			ArrayList<PicInfo> picInfos,RomInfo romInfo) {
		RomCommentFragment fragment = new RomCommentFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("picinfo", picInfos);
		bundle.putSerializable("rominfo", romInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

	private ControlSilpGallery gallery;
	private PicAdapter galleryAdapter;
	List<PhotoItem> photoList = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Context must be set before the screen-size lookup and PicAdapter below use it; it is
		// taken from the host activity only once.
		ensureContext();
		// Arguments are read only when the field is null, so values already held by this instance
		// are kept.
		if (picInfos==null) {
			picInfos = (ArrayList<PicInfo>) getArguments().getSerializable(
					"picinfo");
		}
			if (romInfo==null) {
				romInfo = (RomInfo)getArguments().getSerializable("rominfo");
			}
			
		rootView = inflater.inflate(LayoutRes.lexunrom_rom_pinglun_item, null);
		gallery = (ControlSilpGallery) rootView.findViewById(ViewIds.lexunrom_rom_gallery);
		// 先居中，再偏移屏幕尺寸的 1/8
		gallery.measure(0, 0);
		int screen_w = CommonUtils.getScreenSize(context)[1];
		Log.v("ceshi", "宽度---->"+screen_w);
		gallery.scrollBy(gallery.getMeasuredWidth()/2+ screen_w/8, 0);
		webView = (WebView) rootView.findViewById(ViewIds.lexunrom_rom_webview);
		// A null or empty list hides the gallery and leaves galleryAdapter unset.
		if (picInfos != null && picInfos.size() > 0) {
		    galleryAdapter = new PicAdapter(context, picInfos);
			gallery.setAdapter(galleryAdapter);
		} else {
			gallery.setVisibility(View.GONE);
		}
		String rominfo = romInfo.rominfo;
		StringBuffer sb= new StringBuffer();
		// The rominfo text is placed directly between the p tags; break-all lets long unbroken
		// strings wrap inside the page width.
		sb.append("<html><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><body><p style=\"word-break:break-all; \">").append(rominfo).append("</p></body></html>");
		webView.loadDataWithBaseURL("", sb.toString(), "text/html", "UTF-8", "");
		bindItemClick();
		return rootView;
	}

	/**
	 * Maps each PicInfo to a PhotoItem built from filesize, acturl and rid turned into a string. A
	 * null or empty input gives an empty, non-null list.
	 */
	final List<PhotoItem> toPhotoItems(List<PicInfo> list) {
		List<PhotoItem> items = new ArrayList<PhotoItem>();
		if (list != null && list.size() > 0) {
			for (PicInfo item : list) {
				PhotoItem photoItem = new PhotoItem(item.filesize,
						item.acturl, item.rid + "");
				items.add(photoItem);
			}
		}
		return items;
	}

	private void bindItemClick() {
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));

	}

	public void ensureContext() {
		if (context == null)
			context = getActivity();
	}

}
