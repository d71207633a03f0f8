/*
 * Opens a merchant's URL in the in-app web page through AppUtil.openWebPage, using the adapter's
 * activity as the context. A merchant with a null or empty URL ignores the tap.
 */
package com.solrano.lexunlottery.adapter;

import android.text.TextUtils;
import android.view.View;

import com.solrano.clientaward.bean.MerchantBean;
import com.solrano.lexunlottery.util.AppUtil;

class MerchantClickListener implements View.OnClickListener {
	final MerchantAdapter adapter;// 不是final也可以
	private final MerchantBean merchant;// 不是final也可以

	MerchantClickListener(MerchantAdapter adapter, MerchantBean merchant) {
		this.adapter = adapter;
		this.merchant = merchant;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(merchant.url)) {
			// openWebPage casts the context to Activity, so the adapter must be built with an
			// Activity.
			AppUtil.openWebPage(adapter.activity, merchant.url);

		}
	}

}
