/*
 * Small static helpers for button icons, the clipboard and percent-encoding a request path.
 */
package com.solrano.download.manager.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import java.io.UnsupportedEncodingException;

/**
 * 按钮图标、剪贴板和请求路径的小工具
 */
public class ButtonHelper {

	/**
	 * 给按钮设置图标；position 为 1 左、2 上、3 右、4 下
	 */
	public static void setButtonIcon(Activity activity, Button button, int drawableId, int position) {
		if (activity == null || button == null) {
			return;
		}
		Drawable icon = activity.getResources().getDrawable(drawableId);
		// setCompoundDrawables draws with the bounds already set, so they are sized to the
		// drawable's minimum here; a position outside 1 to 4 clears all four icons.
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		button.setCompoundDrawables(position == 1 ? icon : null, position == 2 ? icon : null,
				position == 3 ? icon : null, position == 4 ? icon : null);
	}

	/**
	 * 复制文字到剪贴板
	 */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/**
	 * 把已解码的请求路径重新编码成可以写进请求行的形式：空格、%、控制字符和非 ASCII 字符按 UTF-8 转成 %XX
	 */
	public static String encodePath(String path) {
		if (path == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		try {
			for (byte b : path.getBytes("UTF-8")) {
				// Masks the signed byte: é is UTF-8 C3 A9 and gives %C3%A9, a space gives %20 and
				// % becomes %25, while ? and # stay as they are.
				int c = b & 0xff;
				if (c <= 0x20 || c >= 0x7f || c == '%') {
					sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
							.append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
				} else {
					sb.append((char) c);
				}
			}
		} catch (UnsupportedEncodingException e) {
			return path;
		}
		return sb.toString();
	}
}
