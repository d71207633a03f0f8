package com.solrano.sendtopic.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solrano.parts.DrawableResources;

public class EmojiResources {

	public static int[] smileyResIds = { DrawableResources.bq1001, DrawableResources.bq1002, DrawableResources.bq1003,
			DrawableResources.bq1004, DrawableResources.bq1005, DrawableResources.bq1006, DrawableResources.bq1007,
			DrawableResources.bq1008, DrawableResources.bq1009, DrawableResources.bq1010, DrawableResources.bq1011,
			DrawableResources.bq1012, DrawableResources.bq1013, DrawableResources.bq1014, DrawableResources.bq1015,
			DrawableResources.bq1016, DrawableResources.bq1017, DrawableResources.bq1018, DrawableResources.bq1019,
			DrawableResources.bq1020, DrawableResources.bq1021, DrawableResources.bq1022, DrawableResources.bq1023,
			DrawableResources.bq1024, DrawableResources.bq1025, DrawableResources.bq1026, DrawableResources.bq1027,
			DrawableResources.bq1028, DrawableResources.bq1029, DrawableResources.bq1030, DrawableResources.bq1031,
			DrawableResources.bq1035};

	public static int[] extraResIds = { DrawableResources.bq1078, DrawableResources.bq1079, DrawableResources.bq1080,
			DrawableResources.bq1081, DrawableResources.bq1082, DrawableResources.bq1083, DrawableResources.bq1084,
			DrawableResources.bq1085 };


	public static String[] smileyCodes = { "BQ1001", "BQ1002", "BQ1003", "BQ1004", "BQ1005", "BQ1006", "BQ1007",
			"BQ1008", "BQ1009", "BQ1010", "BQ1011", "BQ1012", "BQ1013", "BQ1014", "BQ1015", "BQ1016", "BQ1017",
			"BQ1018", "BQ1019", "BQ1020", "BQ1021", "BQ1022", "BQ1023", "BQ1024", "BQ1025", "BQ1026", "BQ1027",
			"BQ1028", "BQ1029", "BQ1030", "BQ1031", "BQ1035" };

	public static String[] extraCodes = { "BQ1078", "BQ1079", "BQ1080", "BQ1081", "BQ1082", "BQ1083", "BQ1084",
			"BQ1085" };

	public static String[] smileyAliases = { "\\U0001F601", "f0asd01", "f00asd2", "fasd003", "f0gf04", "f00fg5",
			"f0gfdh06", "fhjgh007", "f0gh08", "ffgh009", "f010", "f011", "f012", "f013", "f014", "f015", "f016",
			"f017", "f05err18", "f045fd19", "f0234sdf20", "fsdfg021", "f0jjjh22", "f0hjh23" };

	public static Bitmap getEmojiBitmap(Context context, String emojiCode) {
		for (int i = 0; i < smileyCodes.length; i++) {
			if (smileyCodes[i].equals(emojiCode)) {
				int resId = smileyResIds[i % smileyResIds.length];
				return BitmapFactory.decodeResource(context.getResources(), resId);
			}
		}

		for (int i = 0; i < extraCodes.length; i++) {
			if (extraCodes[i].equals(emojiCode)) {
				int resId = extraResIds[i % extraResIds.length];
				return BitmapFactory.decodeResource(context.getResources(), resId);
			}
		}
		return null;
	}
}
