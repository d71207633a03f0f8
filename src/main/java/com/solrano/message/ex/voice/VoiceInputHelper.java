/*
 * Shows a speech-recognition dialog set up from stored preferences and passes the recognized text
 * to a VoiceResultCallback. The constructor creates the dialog and registers this object as its
 * listener. startListening reads the engine, an optional search area and the sample rate, clears
 * the earlier text and shows the dialog. Results accumulate in resultBuilder until the last batch
 * arrives.
 */
package com.solrano.message.ex.voice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig.RATE;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.solrano.parts.StringResources;

import java.util.ArrayList;

public class VoiceInputHelper implements RecognizerDialogListener {

	private Context context;
	private String appId;
	private SharedPreferences prefs;
	private RecognizerDialog dialog;

	private VoiceResultCallback listener;

	public VoiceInputHelper(Context context) {
		this.context = context;

		appId = "appid=YOUR_APP_ID";
		// The preferences file is named after the package and opened in mode 0 (private); every
		// setting read below falls back to a string resource default.
		prefs = context.getSharedPreferences(context.getPackageName(),0);
		dialog = new RecognizerDialog(context, appId);
		dialog.setListener(this);
	}

	private String resolveString(int strResId) {
		return context.getString(strResId);
	}

	public void startListening() {
		
		
		String language = prefs.getString(resolveString(StringResources.preference_key_iat_engine),
				resolveString(StringResources.preference_default_iat_engine));
		
		String area =null;
		if ("poi".equals(language)) {
			String def_province = resolveString(StringResources.preference_default_poi_province);
			String province = prefs.getString(resolveString(StringResources.preference_key_poi_province),def_province);
			
			String def_region = resolveString(StringResources.preference_default_poi_city);
			String region = prefs.getString(resolveString(StringResources.preference_key_poi_city),def_region);
			
			// An area is sent only when the province differs from its default, and the city is
			// appended directly with no separator, so province A with city B gives search_area=AB.
			if (!def_province.equals(province)) {
				area = "search_area=" + province;
				if (!def_region.equals(region)) {
					area += region;
				}
			}
		}
		
		// A non-empty area gets a trailing comma; otherwise an empty string goes to the engine.
		String ste = TextUtils.isEmpty(area) ? "":area + ",";
		dialog.setEngine(language,ste,null);
		
		
		String rate = prefs.getString(resolveString(StringResources.preference_key_iat_rate),
				resolveString(StringResources.preference_default_iat_rate));
		 
		// A rate value that matches none of these four leaves the dialog's sample rate unchanged.
		if (rate.equals("rate8k")) {
			dialog.setSampleRate(RATE.rate8k);
		}else if (rate.equals("rate11k")) {
			dialog.setSampleRate(RATE.rate11k);
		}else if (rate.equals("rate16k")) {
			dialog.setSampleRate(RATE.rate16k);
		}else if (rate.equals("rate22k")) {
			dialog.setSampleRate(RATE.rate22k);
		}
		
		resultBuilder.setLength(0);
		dialog.show();
	}
	
	public void setResultListener(VoiceResultCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void onEnd(SpeechError error) {
		
	}

	/**
	 * Results of the current session; cleared each time a new session starts.
	 */
	private StringBuilder resultBuilder = new StringBuilder();
	
	@Override
	public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
		for(RecognizerResult result:results) {
			resultBuilder.append(result.text);
		}
		
		// The callback fires only on the last batch and receives everything appended since
		// startListening; with no listener set, the text is kept but never delivered.
		if (isLast && listener != null) {//返回结果
			listener.onResult(resultBuilder.toString());
		}
	}


}
