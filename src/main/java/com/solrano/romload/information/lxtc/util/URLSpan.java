/*
 * Clickable text span that also implements ParcelableSpan; parceling writes only its url string,
 * and the two Internal methods forward to getSpanTypeId and writeToParcel.
 */
package com.solrano.romload.information.lxtc.util;

import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.style.ClickableSpan;
import android.view.View;

public class URLSpan extends ClickableSpan implements ParcelableSpan  {
	private String url;
	@Override
	public int getSpanTypeId() {
		return 11;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the contents flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
	}

	public int getSpanTypeIdInternal() {
		return getSpanTypeId();
	}

	public void writeToParcelInternal(Parcel dest, int flags) {
		writeToParcel(dest, flags);
	}

	@Override
	public void onClick(View widget) {
		
	}

}
