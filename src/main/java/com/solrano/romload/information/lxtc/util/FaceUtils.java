/*
 * Converts between face codes embedded in message text and inline images. splitMessage cuts a
 * string into text parts (type 1) and face parts (type 5) wherever a known BQ10 code appears;
 * buildFaceText turns those parts into styled text, loading each face PNG from the assets face
 * folder through BitmapCache. getFaceSpan and insertFace serve input: they build a span whose text
 * is the code with the image drawn over it, and place it at the cursor. faceFileNames and
 * faceCodes are parallel arrays matched by index.
 */
package com.solrano.romload.information.lxtc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.solrano.sjgslib.bean.PartContentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceUtils {

	// ////////////////表情----start ///////////
	/**
	 * 帖吧表情素材
	 */
	public static String[] faceFileNames = new String[] { "bq1001.png",
			"bq1002.png", "bq1003.png", "bq1004.png", "bq1005.png",
			"bq1006.png", "bq1007.png", "bq1008.png", "bq1009.png",
			"bq1010.png", "bq1011.png", "bq1012.png", "bq1013.png",
			"bq1014.png", "bq1015.png", "bq1016.png", "bq1017.png",
			"bq1018.png", "bq1019.png", "bq1020.png", "bq1021.png",
			"bq1022.png", "bq1023.png", "bq1024.png", "bq1025.png",
			"bq1026.png", "bq1027.png", "bq1028.png", "bq1029.png",
			"bq1030.png", "bq1031.png", "bq1035.png" };
	/**
	 * 帖吧表情编码
	 */
	public static String[] faceCodes = new String[] { "BQ1001", "BQ1002",
			"BQ1003", "BQ1004", "BQ1005", "BQ1006", "BQ1007", "BQ1008",
			"BQ1009", "BQ1010", "BQ1011", "BQ1012", "BQ1013", "BQ1014",
			"BQ1015", "BQ1016", "BQ1017", "BQ1018", "BQ1019", "BQ1020",
			"BQ1021", "BQ1022", "BQ1023", "BQ1024", "BQ1025", "BQ1026",
			"BQ1027", "BQ1028", "BQ1029", "BQ1030", "BQ1031", "BQ1035" };

	/**
	 * 表情编码-map
	 */
	private static Map<String, String> faceCodeMap = createFaceCodeMap();

	/**
	 * 获取表情span
	 * 
	 * @param context
	 * @param faceNameIndex
	 * @return
	 */
	public static SpannableString getFaceSpan(Context context,
			int faceNameIndex) {
		SpannableString codeSs = null;
		try {
			// The file name index wraps by modulo; with 32 names, index 33 picks bq1002.png.
			String faceFileName = faceFileNames[faceNameIndex
					% faceFileNames.length];
			String filePath = "face" + File.separator + faceFileName;
			Bitmap bm = CommonUtils.loadAssetBitmap(context, filePath);
			if (bm != null) {
				ImageSpan span = new ImageSpan(context, bm);
				Drawable d = span.getDrawable();
				if (d != null) {
					d.setBounds(0, 0, d.getIntrinsicWidth(),
							d.getIntrinsicHeight());
				}
				// faceCodes is indexed without wrapping, so an index outside 0 to 31 throws here
				// and the method returns null.
				String faceCode = faceCodes[faceNameIndex];

				codeSs = new SpannableString(faceCode);
				codeSs.setSpan(span, 0, faceCode.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return codeSs;
	}

	// ////////////////表情----end ///////////

	private static SpannableStringBuilder appendBitmap(
			SpannableStringBuilder ssb, Bitmap bitmap) {
		int start = ssb.length();
		// U+FFFC, the object replacement character, is a one-character placeholder that the
		// ImageSpan draws over.
		ssb.append("\uFFFC");
		int end = ssb.length();
		// The density is set on the bitmap itself, which is the same object held in BitmapCache.
		bitmap.setDensity(160);
		Drawable d = new BitmapDrawable(bitmap);
		if (d != null) {
			d.setBounds(0, 0, d.getIntrinsicWidth() * 1,
					d.getIntrinsicHeight() * 1);
		}
		// ALIGN_BASELINE puts the image's bottom on the text baseline.
		ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		ssb.setSpan(is, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	public static SpannableStringBuilder buildFaceText(String msg,
			Context context) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		List<PartContentBean> parts = splitMessage(msg);
		PartContentBean part;
		String filename;
		Bitmap bitmap = null;
		if (parts != null && parts.size() > 0) {

			for (int j = 0; j < parts.size(); j++) {
				part = parts.get(j);

				// Only type 1 text and type 5 faces are rendered; parts of any other type are
				// dropped.
				switch (part.parttype) {
				case 1:
					ssb.append(part.msg);
					break;

				case 5:// 表情数据
					filename = part.img;
					if (!TextUtils.isEmpty(filename)
							&& filename.startsWith("BQ10")) {
						// Turns a code into its asset name, e.g. BQ1007 or BQ1007.gif into
						// bq1007.png; a face part whose img does not start with BQ10 adds nothing.
						filename = filename.replace("BQ10", "bq10").replace(
								".gif", ".png");
						if (!filename.contains(".png")) {
							filename += ".png";
						}
						bitmap = null;
						if (BitmapCache.bitmaps.containsKey(filename)) {
							bitmap = BitmapCache.bitmaps.get(filename);
						}
						// A missing or recycled cached bitmap is reloaded and the entry replaced;
						// a failed load stores null, so the next call tries loading again.
						if (bitmap == null || bitmap.isRecycled()) {
							bitmap = CommonUtils.loadAssetBitmap(context,
									"face/" + filename);
							BitmapCache.bitmaps.put(filename, bitmap);
						}

						ssb = appendBitmap(ssb, bitmap);

					}

					break;

				default:
					break;
				}

			}
		}

		return ssb;
	}

	/**
	 * 根据文件名找到相应的编码
	 * 
	 * @param filename
	 * @return
	 */
	public static String getFaceCode(String filename) {
		try {
			if (!TextUtils.isEmpty(filename)) {
				// Linear scan by exact name; e.g. bq1035.png gives BQ1035, and an unknown or empty
				// name gives null.
				for (int i = 0; i < faceFileNames.length; i++) {
					if (filename.equals(faceFileNames[i])) {
						return faceCodes[i];
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	//////////// 表情----start ///////////

	/**
	 * 表情Map
	 * 
	 * @return
	 */
	public static Map<String, String> createFaceCodeMap() {
		// Each code maps to itself, so the map serves as a set of valid codes for containsKey
		// checks.
		Map<String, String> faceCodeMap = new HashMap<String, String>();
		for (int i = 0; i < faceCodes.length; i++) {
			faceCodeMap.put(faceCodes[i], faceCodes[i]);
		}
		return faceCodeMap;
	}

	//////////// 表情----end ///////////
	/**
	 * 插入表情
	 * 
	 * @param editText
	 * @param spanStr
	 */
	public static void insertFace(EditText editText, SpannableString spanStr) {
		try {
			Editable ssb = editText.getText();

			// getSelectionStart is -1 when there is no cursor, in which case the face goes at the
			// end of the text.
			int curIndex = editText.getSelectionStart();
			if (curIndex < 0) {
				curIndex = editText.getText().length();
				if (curIndex < 0) {
					curIndex = 0;
				}
			}
			ssb.insert(curIndex, spanStr);

			// After re-applying the text, the cursor moves past the inserted code, e.g. from 3 to
			// 9 for a six-character code.
			editText.setText(ssb);
			curIndex += spanStr.length();

			if (curIndex < 0) {
				curIndex = 0;
			}
			editText.setSelection(curIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 拆分消息-在表情或影音混排的情况下
	 * 
	 * @param msg
	 * @return
	 */
	public static List<PartContentBean> splitMessage(String msg) {
		List<PartContentBean> items = new ArrayList<PartContentBean>();

		int faceIndex = -1;
		String face = "";
		PartContentBean item;
		String tagData;// 带标签的数据
		try {
			// Text with no BQ10 at all, including null or empty, comes back as a single type 1
			// part holding msg unchanged.
			if (!TextUtils.isEmpty(msg) && msg.contains("BQ10")) {
				Map<String, String> faceCodeMap = createFaceCodeMap();
				Pattern ptn = Pattern.compile("^BQ10[0-9][0-9]");
				Matcher mthBQFace;
				while (true) {
					// Each pass consumes msg from the front: text before the next BQ10 becomes a
					// text part, and a known code at the front becomes a face part. E.g. hiBQ1005x
					// gives text hi, face BQ1005, then text x.
					faceIndex = msg.indexOf("BQ10");
					if (faceIndex > 0) {
						// 取出表情标签以前的数据
						tagData = msg.substring(0, faceIndex);

						// 处理第一个标签后部分
						msg = msg.substring(faceIndex);

						item = new PartContentBean();
						item.parttype = 1;
						item.msg = tagData;
						item.height = 0;
						item.width = 0;
						item.size = 0;
						item.img = "";

						items.add(item);
						continue;
					}
					// indexOf gave -1, so no code remains; the rest is added after the loop as a
					// final text part, which is empty when msg ended with a face.
					if (faceIndex != 0) {
						break;
					}
					///处理表情消息
					mthBQFace = ptn.matcher(msg);
					if (mthBQFace.find()) {
						face = mthBQFace.group(0);
						if (faceCodeMap.containsKey(face)) {

							msg = msg.substring(face.length());

							item = new PartContentBean();
							item.parttype = 5;
							item.msg = "";
							item.height = 0;
							item.width = 0;
							item.size = 0;
							item.img = face;

							items.add(item);
							continue;
						}
					}

					// 不是有效的表情编码，取出前4个字符作为普通文本
					if (msg.length() >= 4) {
						// Skipping the four characters BQ10 keeps the loop moving, so an unknown
						// code such as BQ1099 yields text BQ10 and scanning resumes at 99.
						tagData = msg.substring(0, 4);
						msg = msg.substring(4);
						item = new PartContentBean();
						item.parttype = 1;
						item.msg = tagData;
						item.height = 0;
						item.width = 0;
						item.size = 0;
						item.img = "";

						items.add(item);
						continue;
					}
					item = new PartContentBean();
					item.parttype = 1;
					item.msg = msg;
					item.height = 0;
					item.width = 0;
					item.size = 0;
					item.img = "";

					items.add(item);
					return items;
				}
				// 剩余的普通文本
				item = new PartContentBean();
				item.parttype = 1;
				item.msg = msg;
				item.height = 0;
				item.width = 0;
				item.size = 0;
				item.img = "";

				items.add(item);
				return items;
			} else {
				item = new PartContentBean();
				item.parttype = 1;
				item.msg = msg;
				item.height = 0;
				item.width = 0;
				item.size = 0;
				item.img = "";

				items.add(item);
			}

		} catch (Exception e) {
			// Any exception returns the parts collected so far.
			e.printStackTrace();
		}

		return items;
	}
}
