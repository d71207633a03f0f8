package com.iflytek.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;

/**
 * Stand-in for the iFlytek MSC SDK's RecognizerDialog (stubs/, not the SDK). No recognizer is at
 * hand: the dialog says so, and closing it ends the session with a SpeechError and no results.
 */
public class RecognizerDialog extends Dialog {
	private RecognizerDialogListener listener;
	private String engine;
	private String params;
	private SpeechConfig.RATE rate = SpeechConfig.RATE.rate16k;

	public RecognizerDialog(Context context, String appId) {
		super(context);
		TextView text = new TextView(context);
		text.setText("Speech recognition is not available");
		setContentView(text);
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (listener != null) {
					listener.onEnd(new SpeechError(20001, "no speech recognizer"));
				}
			}
		});
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Grammar is dropped and engine, params and rate are only stored; the SDK's dialog passes them
	 * to its recognizer.
	 */
	public void setEngine(String engine, String params, String grammar) {
		this.engine = engine;
		this.params = params;
	}

	public void setSampleRate(SpeechConfig.RATE rate) {
		this.rate = rate;
	}
}
