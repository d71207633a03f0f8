/*
 * Turns plain text into a SpannableString in which each emoji code matched by emojiCodeRegex, such
 * as "BQ1035", is covered by an ImageSpan made from the bitmap that EmojiResources returns for
 * that code.
 */
package com.solrano.sendtopic.face;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentSpanFormatter {

	public static String imageTagRegex = "</.+?\\.\\w{3}>";
	public static String imgBlockRegex = "(img/).*(/img)";
	public static String emojiCodeRegex = "BQ10[0-9]{2}";

	public static SpannableString buildEmojiText(Activity context, String text) {
		SpannableString spannableText = new SpannableString(text);
		Pattern emojiPattern = Pattern.compile(emojiCodeRegex);
		Matcher matcher = emojiPattern.matcher(text);

		AndroidUtil.dipToPx(context, 100.0F);
		try {
			// Each match, e.g. "BQ1012" at 5..11, gets its own span over exactly those characters.
			// Any exception ends the loop, but spans already set stay in the returned text.
			while (matcher.find()) {
				Bitmap bitmap = EmojiResources.getEmojiBitmap(context, matcher.group());
				ImageSpan is = new ImageSpan(context, bitmap);
				int startIndex = matcher.start();
				int endIndex = matcher.end();
				if (startIndex < 0)
					startIndex = 0;

				if (endIndex < 0 || endIndex < startIndex)
					endIndex = startIndex + 1;

				spannableText.setSpan(is, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spannableText;
	}
}
