/*
 * Shows a share bar with six image buttons, all wired to this item's onClick, which does the same
 * thing whichever button is tapped. It builds a ShareContent from the entity and passes it with
 * the context to linkOpener.registerShareListener. init inflates the layout, finds the buttons and
 * calls bindData, which only binds the listeners.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.share.model.ShareContent;

import java.util.List;

public class ShareItem extends BaseItem {
	private ImageView sinaButton;
	private ImageView qzoneButton;
	private ImageView tencentWeiboButton;
	private ImageView renrenButton;
	private ImageView qqButton;
	private ImageView wechatButton;

	public ShareItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.lx_special_share_layout_59, null);
		sinaButton = (ImageView) rootView
				.findViewById(ViewIds.lx_special_share_btn_sina);
		qzoneButton = (ImageView) rootView
				.findViewById(ViewIds.lx_special_share_btn_qzone);
		tencentWeiboButton = (ImageView) rootView
				.findViewById(ViewIds.lx_special_share_btn_tencent_weibo);
		renrenButton = (ImageView) rootView
				.findViewById(ViewIds.lx_special_share_btn_renren);
		qqButton = (ImageView) rootView
				.findViewById(ViewIds.lx_special_share_btn_qq);
		wechatButton = (ImageView) rootView
				.findViewById(ViewIds.lx_special_share_btn_wechat);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		sinaButton.setOnClickListener(this);
		qzoneButton.setOnClickListener(this);
		tencentWeiboButton.setOnClickListener(this);
		renrenButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Without an entity, a tap does nothing beyond the base handling.
		if (entity == null) {
			return;
		}
		// A missing title or summary is replaced with fixed text written into the entity itself.
		// The default therefore stays on the entity for later taps and for any other code that
		// reads it.
		if (TextUtils.isEmpty(entity.texttitle)) {
			entity.texttitle = "示例高手分享";
		}
		if (TextUtils.isEmpty(entity.textcontent)) {
			entity.textcontent = "示例高手专题分享";
		}
		// Without a textlink nothing is shared, even though the defaults above have already been
		// written.
		if (!TextUtils.isEmpty(entity.textlink)) {
			ShareContent shareContent = new ShareContent();
			shareContent.title = entity.texttitle;
			shareContent.targetUrl = entity.textlink;
			shareContent.flag = 1;
			shareContent.summary = entity.textcontent;
			// picpath is passed on without a check.
			shareContent.imageUrl = entity.picpath;
			linkOpener.registerShareListener(context, shareContent);
		}
	}

}
