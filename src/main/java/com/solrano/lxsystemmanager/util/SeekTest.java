/*
 * Decides once per phone model and SDK level whether MediaPlayer reaches a requested seek
 * position, and caches the answer in the preferences. runTest looks the key up and calls measure
 * only when the key is absent. measure has writeSilence build a three-second silent WAV in a temp
 * file, which writeInt fills in little-endian. It then plays the file through a fresh MediaPlayer,
 * seeks to 2000 ms and checks where playback landed. The player and the temp file are released in
 * measure's finally block on every path.
 */
package com.solrano.lxsystemmanager.util;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Whether this phone's MediaPlayer lands where it is asked to seek. Measured once per phone model
 * and system version with a few seconds of silence, then kept in the preferences.
 */
public class SeekTest {
	private static final int RATE = 8000;
	private static final int SECONDS = 3;
	private static final int SEEK_TO_MS = 2000;

	public static boolean runTest(SharedPreferences prefs) {
		// The key includes the SDK level, so a system update measures again. A stored false is
		// returned as is, so a failed measurement is not repeated.
		String key = "seek_test_" + Build.MODEL + "_" + Build.VERSION.SDK_INT;
		if (prefs.contains(key)) {
			return prefs.getBoolean(key, false);
		}
		boolean result = measure();
		// commit writes synchronously, so the answer is stored before runTest returns it.
		prefs.edit().putBoolean(key, result).commit();
		return result;
	}

	private static boolean measure() {
		File silence = null;
		MediaPlayer player = null;
		try {
			silence = File.createTempFile("seektest", ".wav");
			writeSilence(silence);
			player = new MediaPlayer();
			player.setDataSource(silence.getAbsolutePath());
			player.prepare();
			player.seekTo(SEEK_TO_MS);
			// Polls up to 20 times at 50 ms, about one second in all, while the position still
			// reads 0, giving the seek time to take effect.
			for (int i = 0; i < 20 && player.getCurrentPosition() == 0; i++) {
				Thread.sleep(50);
			}
			// A result within 100 ms counts as a hit: 1950 passes, while 1850 or a position still
			// at 0 fails.
			return Math.abs(player.getCurrentPosition() - SEEK_TO_MS) <= 100;
		} catch (Exception e) {
			// Any failure, such as creating the temp file, prepare or an interrupted sleep, counts
			// as a failed seek, and runTest then caches that false.
			return false;
		} finally {
			if (player != null) {
				player.release();
			}
			if (silence != null) {
				silence.delete();
			}
		}
	}

	/** 8 kHz, 8-bit mono PCM; silence is the value 128. */
	private static void writeSilence(File file) throws Exception {
		// 8000 samples per second × 3 s × 1 byte per sample gives 24000 data bytes, so the 2000 ms
		// seek target lies inside the clip.
		int dataLength = RATE * SECONDS;
		OutputStream out = new FileOutputStream(file);
		try {
			out.write("RIFF".getBytes("US-ASCII"));
			// The RIFF size covers everything after this field: "WAVE" (4 bytes), the fmt chunk (8
			// + 16) and the data header (8), which makes 36, plus the data.
			writeInt(out, 36 + dataLength, 4);
			out.write("WAVEfmt ".getBytes("US-ASCII"));
			writeInt(out, 16, 4);
			writeInt(out, 1, 2); // PCM
			writeInt(out, 1, 2); // mono
			writeInt(out, RATE, 4);
			writeInt(out, RATE, 4); // bytes per second
			writeInt(out, 1, 2); // block align
			writeInt(out, 8, 2); // bits per sample
			out.write("data".getBytes("US-ASCII"));
			writeInt(out, dataLength, 4);
			byte[] samples = new byte[dataLength];
			java.util.Arrays.fill(samples, (byte) 128);
			out.write(samples);
		} finally {
			out.close();
		}
	}

	/**
	 * Writes the low byte first, as WAV expects; for example, 8000 (0x1F40) in 4 bytes becomes
	 * 0x40 0x1F 0x00 0x00.
	 */
	private static void writeInt(OutputStream out, int value, int bytes) throws Exception {
		for (int i = 0; i < bytes; i++) {
			out.write((value >> (8 * i)) & 0xff);
		}
	}
}
