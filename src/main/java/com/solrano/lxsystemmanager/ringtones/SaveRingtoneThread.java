/*
 * Runs on its own thread: it writes the selected span of activity.soundFile to the named file,
 * reads the file back, and then acts on saveAction. A failure in the write or the read-back
 * dismisses the progress dialog and posts a WriteErrorReporter. On success the dialog is
 * dismissed, and the result reaches the activity through its handler or its messageHandler,
 * depending on the action.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.net.Uri;
import android.os.Message;

import com.solrano.lxsystemmanager.sound.SoundFile;
import com.solrano.lxsystemmanager.util.RingtoneHelper;

import java.io.File;

// Writes the selected region to a file, then acts on the chosen save action
class SaveRingtoneThread extends Thread {

	private final String filename;
	private final int startOffset;
	private final int endOffset;
	private final int saveAction;
	private final CharSequence title;
	private final int formatType;

	final RingtoneEditActivity activity;

	SaveRingtoneThread(RingtoneEditActivity activity, String filename, int startOffset, int endOffset, int saveAction, CharSequence title, int formatType) {
		this.activity = activity;

		this.filename = filename;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.saveAction = saveAction;
		this.title = title;
		this.formatType = formatType;
	}

	@Override
	public void run() {
		File outPath = new File(filename);
		// writeFile takes a start and a length, not an end, so startOffset 100 and endOffset 250
		// write 150 from offset 100.
		try {
			// Write the new file
			activity.soundFile.writeFile(outPath,
					startOffset,
					endOffset - startOffset);
			// Decoding the new file again checks that it can be read. A failure here is reported
			// as a write error, like a failed write.
			SaveProgressListener listener = new SaveProgressListener(this);
			SoundFile.create(filename, listener);
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			final CharSequence errorMessage;
			final Exception finalException;
			// A full disk is recognised by its exception message. It gets the no-space text and
			// passes no exception on to the report.
			if ("No space left on device".equals(e.getMessage())) {
				errorMessage = activity.getResources().getText(com.solrano.parts.StringResources.no_space_error);
				finalException = null;
			} else {
				errorMessage = activity.getResources().getText(com.solrano.parts.StringResources.write_error);
				finalException = e;
			}
			Runnable runnable = new WriteErrorReporter(this, errorMessage, finalException);
			activity.handler.post(runnable);
			return;
		}
		activity.progressDialog.dismiss();
		// 0: report the saved file, -1: assign to a contact, -2: saved under a new name, other: set as default
		if (saveAction == 0) {
			FinishSaveRunnable finishRunnable = new FinishSaveRunnable(this, title, filename, outPath, formatType);
			activity.handler.post(finishRunnable);
		} else if (saveAction == -1) {
			// The new file is registered through RingtoneHelper with its title, format and artist,
			// and the returned URI goes to the contact chooser.
			Uri newUri = RingtoneHelper.insertAudioFile(activity,filename,title.toString(), outPath, formatType,activity.artist);
			activity.chooseContactForRingtone(newUri);
		} else if (saveAction == -2){
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "保存铃声成功";
			activity.messageHandler.sendMessage(msg);
		}else {
			// Any other action value is passed to RingtoneHelper as the default to set. The
			// returned text is sent for display and defaultRingtoneChanged is raised.
			String message = RingtoneHelper.setDefaultRingtone(activity.getApplicationContext(), saveAction, outPath);
			activity.defaultRingtoneChanged = true;
			Message handlerMessage = new Message();
			handlerMessage.what = 1;
			handlerMessage.obj = message;
			activity.messageHandler.sendMessage(handlerMessage);
		}
	}
}
