/*
 * SimpleAdapter that draws each font's name in the typeface loaded from that same file in the
 * fonts directory; the size column is bound unchanged.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solrano.lxsystemmanager.util.FontFileUtils;
import com.solrano.parts.ViewIds;

import java.util.List;
import java.util.Map;

class FontListAdapter extends SimpleAdapter {

	FontListAdapter(FontManagerActivity activity, Context context,
			List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		
		super(context, data, resource, from, to);
		this.activity = activity;
	}
	final FontManagerActivity activity;

	@Override
	public void setViewText(TextView v, String text) {
		// 字体名称用该字体文件本身显示
		if(v.getId()==ViewIds.phone_fonts_text_name_id)
		{
			// For row text "Kai.ttf" the path is the fonts directory followed by "/Kai.ttf".
			String fontName=FontFileUtils.getFontsDir()+"/"+text;
			try{
				v.setTypeface(Typeface.createFromFile(fontName));
			}catch(Exception e){
				// A file that cannot be loaded as a typeface is only logged; the name text is
				// still set below.
				e.printStackTrace();
			}
		}
		super.setViewText(v, text);
	}

}
