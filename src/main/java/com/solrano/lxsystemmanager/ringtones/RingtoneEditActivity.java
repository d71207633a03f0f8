/*
 * Runs a load, edit and save cycle on one audio file. onCreate resolves the file, title and
 * artist. loadFromFile then shows a cancellable progress dialog and starts the seek-test and
 * loading threads, and onSoundFileLoaded sets the cut to the whole file and starts the display
 * timer. Edits move startPos and endPos in milliseconds, and saveRingtone turns them into frame
 * numbers for the save thread. The helper classes get this activity and share its fields:
 * soundFile, player and progressDialog, each null until set.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.lxsystemmanager.BaseAct;
import com.solrano.lxsystemmanager.sound.SoundFile;
import com.solrano.lxsystemmanager.util.RingtoneHelper;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.io.File;

/**
 * Cuts a ringtone out of the audio file given as the intent's data: the position bar picks the
 * start and the end, "试听" plays the cut, and the cut is saved under a name or set as the ringtone,
 * SMS tone or alarm. Positions are milliseconds.
 */
public class RingtoneEditActivity extends BaseAct implements View.OnClickListener {
	/**
	 * Period of the display timer in milliseconds, and also the first delay after loading.
	 */
	static final int updateDelay = 100;

	File sourceFile;
	String title;
	String artist;
	SoundFile soundFile;
	MediaPlayer player;
	/**
	 * When false, startPlayback sends a warning to messageHandler that the start point may be
	 * slightly off.
	 */
	boolean seekTestResult;

	boolean keepLoading;
	long lastProgressTime;
	ProgressDialog progressDialog;

	/**
	 * All values are in milliseconds. startPos <= endPos holds after every markPosition, and
	 * durationMs stays 0 until the file has loaded.
	 */
	int startPos, endPos, durationMs;
	boolean isPlaying, playbackCompleted, defaultRingtoneChanged;
	/**
	 * When false, the next mark sets the start; it flips on every mark.
	 */
	private boolean nextMarkIsEnd;

	TextView infoText, statusText;
	private TextView startMarkerText, endMarkerText, currentText, maxText;
	private SeekBar cutView;
	private Button playButton;

	Dialog nameDialog, actionDialog;
	EditText nameEdit;
	/**
	 * Null until a save with action 0 registers its file. onClick uses it to send the after-save
	 * dialog's buttons to the handler.
	 */
	private Handler afterSaveHandler;

	Handler handler = new Handler();
	Handler messageHandler = new UiMessageHandler(this);
	Runnable timerRunnable = new PeriodicUpdateRunnable(this);

	int layoutId() {
		return LayoutRes.activity_ringtone_edit;
	}

	/**
	 * Drops everything below tenths and formats as m:ss.t. For example, 75 430 ms gives 754
	 * tenths, shown as 1:15.4.
	 */
	String formatTime(int ms) {
		int tenths = ms / 100;
		return String.format("%d:%02d.%d", tenths / 600, tenths / 10 % 60, tenths % 10);
	}

	/**
	 * long math keeps ms times sampleRate from overflowing, and the result is rounded down. For
	 * example, 1 000 ms at 44 100 Hz with 1 152 samples per frame gives 44 100 / 1 152 = 38
	 * frames.
	 */
	private int msToFrame(int ms) {
		return (int) ((long) ms * soundFile.getSampleRate() / 1000 / soundFile.getSamplesPerFrame());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId());
		setHeaderTitle("铃声编辑");
		initBackButton();

		infoText = (TextView) findViewById(ViewIds.ringtone_edit_current_playing_time);
		statusText = (TextView) findViewById(ViewIds.info);
		startMarkerText = (TextView) findViewById(ViewIds.ringtone_edit_marker_start);
		endMarkerText = (TextView) findViewById(ViewIds.ringtone_edit_marker_end);
		currentText = (TextView) findViewById(ViewIds.ringtone_edit_curenttime);
		maxText = (TextView) findViewById(ViewIds.ringtone_edit_maxtime);
		cutView = (SeekBar) findViewById(ViewIds.ringtone_edit_cut_view);
		playButton = (Button) findViewById(ViewIds.ringtone_edit_play_button);
		playButton.setOnClickListener(this);
		findViewById(ViewIds.ringtone_edit_set_startandend).setOnClickListener(this);
		findViewById(ViewIds.ringtone_edit_save_rington_button).setOnClickListener(this);
		findViewById(ViewIds.ringtone_edit_set_ringtone_button).setOnClickListener(this);

		// Without a file path there is nothing to edit. finish does not end onCreate, hence the
		// return.
		Uri data = getIntent().getData();
		if (data == null || data.getPath() == null) {
			finish();
			return;
		}
		sourceFile = new File(data.getPath());
		// Strips only the last extension: "song.v2.mp3" becomes "song.v2", and a name without a
		// dot stays as it is.
		title = sourceFile.getName().replaceFirst("\\.[^.]*$", "");
		artist = readArtist(sourceFile.getAbsolutePath());
		infoText.setText(sourceFile.getName());
		loadFromFile();
	}

	/**
	 * Looks up the file's MediaStore row by its absolute path. A null cursor, no row or a null
	 * value all fall back to the artist_name string.
	 */
	private String readArtist(String path) {
		String value = null;
		Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Audio.Media.ARTIST }, MediaStore.Audio.Media.DATA + "=?", new String[] { path }, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				value = cursor.getString(0);
			}
			cursor.close();
		}
		return value != null ? value : getString(StringResources.artist_name);
	}

	/**
	 * Resets the cancel flag and the progress time before either thread starts. The seek test and
	 * the loader then run at the same time, and the loader gets a SeekProgressListener.
	 */
	private void loadFromFile() {
		keepLoading = true;
		lastProgressTime = 0;
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("正在读取" + sourceFile.getName());
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new CancelFlagListener(this));
		progressDialog.show();
		new SeekTestThread(this).start();
		new LoadAudioThread(this, new SeekProgressListener(this)).start();
	}

	/** On the UI thread once the frames are read: the cut starts as the whole file. */
	void onSoundFileLoaded() {
		// Length is frames times samples per frame over the rate. For example, 1 000 frames of 1
		// 152 samples at 44 100 Hz give 1 152 000 000 / 44 100 = 26 122 ms. The long cast keeps
		// longer files from overflowing.
		durationMs = (int) ((long) soundFile.getNumFrames() * soundFile.getSamplesPerFrame() * 1000 / soundFile.getSampleRate());
		startPos = 0;
		endPos = durationMs;
		cutView.setMax(durationMs);
		maxText.setText(formatTime(durationMs));
		updateDisplay();
		handler.postDelayed(timerRunnable, updateDelay);
	}

	void updateDisplay() {
		// When not playing, the bar's own position is shown. While playing, the player's position
		// drives the bar.
		int now = cutView.getProgress();
		if (isPlaying && player != null) {
			now = player.getCurrentPosition();
			// Playback stops at the end mark, and the shown time is clamped so it never passes it.
			if (now >= endPos) {
				pausePlayback();
				now = endPos;
			}
			cutView.setProgress(now);
		}
		currentText.setText(formatTime(now));
		startMarkerText.setText(formatTime(startPos));
		endMarkerText.setText(formatTime(endPos));
	}

	void pausePlayback() {
		// pause is called only while the player is playing, since pausing a MediaPlayer in other
		// states is an error. The flag and the label reset either way.
		if (player != null && player.isPlaying()) {
			player.pause();
		}
		isPlaying = false;
		playButton.setText("试听");
	}

	private void startPlayback() {
		// player stays null until a helper sets it, so an early tap only shows a toast.
		if (player == null) {
			showMessage("正在准备播放，请稍候");
			return;
		}
		if (!seekTestResult) {
			messageHandler.obtainMessage(0, "此手机定位不准，试听的起点可能稍有偏差").sendToTarget();
		}
		// Seeking to startPos on every start makes each play begin at the cut's start, not where
		// it was paused.
		player.setOnCompletionListener(new PlaybackCompletionListener(this));
		player.seekTo(startPos);
		player.start();
		isPlaying = true;
		playbackCompleted = false;
		playButton.setText("暂停");
	}

	/** Alternately moves the start and the end to the bar's position; they swap if crossed. */
	private void markPosition() {
		int pos = cutView.getProgress();
		if (nextMarkIsEnd) {
			endPos = pos;
		} else {
			startPos = pos;
		}
		// For example, with start 5 000 and end 8 000, marking the start at 9 000 gives start 8
		// 000 and end 9 000. The next mark still goes to the end.
		if (startPos > endPos) {
			int t = startPos;
			startPos = endPos;
			endPos = t;
		}
		nextMarkIsEnd = !nextMarkIsEnd;
		updateDisplay();
	}

	/**
	 * The dialog and its edit field are kept in fields shared with the listeners bound to this
	 * activity. The suggested name is the title plus "_铃声".
	 */
	private void showNameDialog() {
		nameDialog = new Dialog(this);
		nameDialog.setTitle("保存铃声");
		nameDialog.setContentView(LayoutRes.preserve_ring_page);
		nameEdit = (EditText) nameDialog.findViewById(ViewIds.preserve_ring_edit_id);
		nameEdit.setText(title + "_铃声");
		nameDialog.findViewById(ViewIds.preserve_ring_confirm_text_id).setOnClickListener(new SaveNameClickListener(this));
		nameDialog.findViewById(ViewIds.preserve_ring_cancel_text_id).setOnClickListener(new DismissAlertListener(this));
		nameDialog.show();
	}

	private void showActionDialog() {
		actionDialog = new Dialog(this);
		actionDialog.setTitle("设为铃声");
		actionDialog.setContentView(LayoutRes.ringtone_set_ring);
		actionDialog.findViewById(ViewIds.preserve_ring_confirm_text_id).setOnClickListener(new DismissAndStopClickListener(this));
		actionDialog.findViewById(ViewIds.preserve_ring_cancel_text_id).setOnClickListener(new DismissDialogClickListener(this));
		actionDialog.show();
	}

	/** Saves the cut as the kind checked in the action dialog: 1 ringtone, 2 SMS tone, 4 alarm. */
	void onActionConfirmed() {
		pausePlayback();
		// Any other choice, including none checked (-1), saves as the call ringtone.
		int checked = ((RadioGroup) actionDialog.findViewById(ViewIds.ringtone_type)).getCheckedRadioButtonId();
		if (checked == ViewIds.ringtone_edit_set_alarm) {
			saveRingtone(title + "_闹钟", 4);
		} else if (checked == ViewIds.ringtone_edit_set_msg) {
			saveRingtone(title + "_短信", 2);
		} else {
			saveRingtone(title + "_来电", 1);
		}
	}

	/**
	 * Writes the cut on a worker thread. saveAction: 0 asks what to do with it, -1 assigns it to a
	 * contact, -2 only saves, 1/2/4/7 make it the default ringtone/SMS tone/alarm/all.
	 */
	void saveRingtone(String name, int saveAction) {
		// Nothing is saved before the file has loaded.
		if (soundFile == null) {
			return;
		}
		int formatType;
		String folder;
		// Action -1 (contact) saves to the ringtones folder like a call ringtone. Actions 0, -2
		// and 7 use the music folder and type.
		if (saveAction == 1 || saveAction == -1) {
			formatType = RingtoneHelper.RINGTONE_RINGTONE;
			folder = "ringtones";
		} else if (saveAction == 2) {
			formatType = RingtoneHelper.RINGTONE_NOTIFY;
			folder = "notifications";
		} else if (saveAction == 4) {
			formatType = RingtoneHelper.RINGTONE_ALARM;
			folder = "alarms";
		} else {
			formatType = RingtoneHelper.RINGTONE_MUSIC;
			folder = "music";
		}
		// Files go under external storage in media/audio/<folder>. mkdirs creates any missing
		// parents and does nothing when the folder exists.
		File dir = new File(Environment.getExternalStorageDirectory(), "media/audio/" + folder);
		dir.mkdirs();
		// Keeps the source's last extension with its dot, e.g. "song.mp3" gives ".mp3".
		String extension = sourceFile.getName().replaceFirst("^.*(\\.[^.]*)$", "$1");
		File out = new File(dir, name + extension);
		// An existing file is never overwritten: if "tone.mp3" is taken, "tone1.mp3" is tried,
		// then "tone2.mp3", and so on.
		for (int i = 1; out.exists(); i++) {
			out = new File(dir, name + i + extension);
		}
		// Both marks are rounded down the same way, and the thread receives the start and end
		// frames rather than a count.
		int startFrame = msToFrame(startPos);
		int endFrame = msToFrame(endPos);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("正在保存...");
		progressDialog.setIndeterminate(true);
		// setCancelable(false) keeps the dialog from being dismissed while the file is written.
		progressDialog.setCancelable(false);
		progressDialog.show();
		new SaveRingtoneThread(this, out.getAbsolutePath(), startFrame, endFrame, saveAction, name, formatType).start();
	}

	/** After a save with action 0: registers the file and asks what to make it. */
	void onRingtoneSaved(CharSequence title, String filename, File outPath, int formatType) {
		// The length stored is the cut's span in ms, endPos - startPos. A null URI ends here and
		// no dialog is shown.
		Uri uri = RingtoneHelper.insertRingtoneDB(this, filename, title.toString(), outPath, endPos - startPos, formatType);
		if (uri == null) {
			return;
		}
		// Replaces actionDialog. Its six buttons are routed through onClick to this handler.
		afterSaveHandler = new DefaultSetHandler(this, uri);
		actionDialog = new Dialog(this);
		actionDialog.setTitle("保存成功");
		actionDialog.setContentView(LayoutRes.after_save_action);
		int[] buttons = { ViewIds.button_make_default_ringtone, ViewIds.button_make_default_notification,
				ViewIds.button_make_default_alarm, ViewIds.button_make_default_music, ViewIds.button_choose_contact,
				ViewIds.button_do_nothing };
		for (int id : buttons) {
			actionDialog.findViewById(id).setOnClickListener(this);
		}
		actionDialog.show();
	}

	/**
	 * ChooseContactActivity reads this intent's data as the ringtone URI to assign.
	 */
	void chooseContactForRingtone(Uri uri) {
		Intent intent = new Intent(Intent.ACTION_EDIT, uri);
		intent.setClass(this, ChooseContactActivity.class);
		startActivity(intent);
	}

	/**
	 * Logs with the stack trace, then shows a failure dialog that can only be closed with OK,
	 * whose FinishActivityListener is bound to this activity.
	 */
	void showError(String tag, CharSequence message, Exception e) {
		Log.e("RingtoneEdit", tag + ": " + message, e);
		new AlertDialog.Builder(this)
				.setTitle(StringResources.alert_title_failure)
				.setMessage(message)
				.setPositiveButton(StringResources.alert_ok_button, new FinishActivityListener(this))
				.setCancelable(false)
				.show();
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.ringtone_edit_play_button) {
			if (isPlaying) {
				pausePlayback();
			} else {
				startPlayback();
			}
		} else if (id == ViewIds.ringtone_edit_set_startandend) {
			markPosition();
		} else if (id == ViewIds.ringtone_edit_save_rington_button) {
			showNameDialog();
		} else if (id == ViewIds.ringtone_edit_set_ringtone_button) {
			showActionDialog();
		} else if (afterSaveHandler != null) {
			// a button of the after-save dialog: DefaultSetHandler acts on its id
			actionDialog.dismiss();
			// The view id travels as arg1 of message 0. Clicks that match none of the ids above do
			// nothing until a save has created afterSaveHandler.
			Message.obtain(afterSaveHandler, 0, id, 0).sendToTarget();
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is removed first so it doesn't run after teardown. player is set to null after
		// release so the null checks elsewhere treat it as gone.
		handler.removeCallbacks(timerRunnable);
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
