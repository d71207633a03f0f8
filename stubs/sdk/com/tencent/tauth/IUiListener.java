package com.tencent.tauth;

/**
 * Stand-in for the Tencent Open SDK (QQ sign-in and share): the callback of a login or share.
 */
public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
