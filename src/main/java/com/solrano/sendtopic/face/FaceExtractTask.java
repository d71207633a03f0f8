/*
 * Matches path against a snapshot of panel.faceTypes, writes every file entry into a sibling
 * folder named with .tmp, then renames that folder onto the type's path. Failures are only
 * printed, and the page refresh is posted to the main looper either way.
 */
package com.solrano.sendtopic.face;

import android.os.Handler;
import android.os.Looper;

import com.solrano.sjgslib.bean.FaceTypeBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded face package (the zip at its type's zip_path) into the type's folder, which
 * appears whole once every face is out, then drops the zip and shows the panel's page again when
 * that type is on screen.
 */
class FaceExtractTask implements Runnable {
	final FacePanel panel;
	final String path;

	FaceExtractTask(FacePanel panel, String path) {
		this.panel = panel;
		this.path = path;
	}

	@Override
	public void run() {
		FaceTypeBean type = null;
		for (FaceTypeBean t : new ArrayList<FaceTypeBean>(panel.faceTypes)) {
			// There is no break, so when several types share the zip path the last one wins.
			if (t != null && path.equals(t.zip_path)) {
				type = t;
			}
		}
		if (type == null) {
			return;
		}
		File dir = new File(type.path);
		File tmp = new File(type.path + ".tmp");
		try {
			tmp.mkdirs();
			ZipInputStream in = new ZipInputStream(new FileInputStream(path));
			try {
				byte[] buffer = new byte[8192];
				for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
					if (entry.isDirectory()) {
						continue;
					}
					// Only the entry's final name segment is kept, so files from nested zip
					// folders land side by side and equal names overwrite each other.
					FileOutputStream out = new FileOutputStream(new File(tmp, new File(entry.getName()).getName()));
					try {
						for (int n; (n = in.read(buffer)) > 0;) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
					}
				}
			} finally {
				in.close();
			}
			// The zip is deleted only when the rename succeeds; otherwise the zip and the .tmp
			// folder both stay.
			if (tmp.renameTo(dir)) {
				new File(path).delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final FaceTypeBean done = type;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// This is an identity comparison, so the refresh happens only if the panel still
				// shows this same bean.
				if (panel.currentType == done) {
					panel.showPage(panel.currentPage);
				}
			}
		});
	}
}
