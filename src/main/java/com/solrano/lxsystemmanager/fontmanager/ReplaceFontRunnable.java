/*
 * Worker that replaces the system font with the chosen file. It copies the file to transition.ttf
 * in the fonts directory and passes that copy's path to FontFileUtils.replaceSystemFont. The
 * outcome is sent as a what=2 message with "text" and "sucess", which the handler shows in the
 * result popup.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.os.Bundle;
import android.os.Message;

import com.solrano.lxsystemmanager.appmanager.PackageHelper;
import com.solrano.lxsystemmanager.util.FontFileUtils;
import com.solrano.parts.util.FileCopier;

import java.io.File;

class ReplaceFontRunnable implements Runnable {

	ReplaceFontRunnable(
			ConfirmReplaceListener confirmListener,
			String fileName) {
		this.confirmListener = confirmListener;
		this.fileName = fileName;
	}

	final ConfirmReplaceListener confirmListener;

	private final String fileName;

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 2;
		Bundle bun = new Bundle();
		// The bundle is attached first, so each branch below only fills it.
		msg.setData(bun);
		if (PackageHelper.grantFullPermission(null)) {
			// 取出文件
			File fontFile = new File(FontFileUtils.getFontsDir() + "/" + fileName);
			File transFont = new File(FontFileUtils.getFontsDir() + "/" + "transition.ttf");
			if (FileCopier.copyFile(fontFile, transFont)) {// 复制到中转文件
				if (FontFileUtils.replaceSystemFont(transFont.getAbsolutePath(), 0)) {// 替换系统字体
					String name = fontFile.getName();
					if (name != null) {
						// The name is cut at the first dot: "Kai.ttf" gives "Kai" and
						// "my.font.ttf" gives "my". A name made only of dots splits into an empty
						// array and is kept whole.
						String[] words = name.split("\\.");
						if (words.length > 0) {
							name = words[0];
						}
					}
					bun.putString("text", "已经成功替换字体" + name + ",是否马上重启手机查看此字体效果?");
					bun.putBoolean("sucess", true);
				} else {
					bun.putString("text", "替换失败");
					bun.putBoolean("sucess", false);
				}
			} else {
				//复制有误稍后重试
				bun.putString("text", "文件复制失败，请稍候重试...");
				bun.putBoolean("sucess", false);
			}
		} else {
			bun.putString("text", "未获得root权限");
			bun.putBoolean("sucess", false);
		}
		try {
			// A failure to send is swallowed, and the worker then ends without delivering a
			// result.
			confirmListener.itemClickListener.activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
