/*
 * Receives the page bean that ReplyAttachmentTask got back from writeReply.
 */
package com.solrano.parts.attach;

import com.solrano.sjgslib.pagebean.WriteRlyPageBean;

public interface ResultCallback {
	public void onResult(WriteRlyPageBean result);
}
