/*
 * Indexes a sound file as a list of byte ranges, one per frame, and later copies any run of those
 * ranges into a new file. create picks the reader by extension: readMp3 scans frame headers and
 * readWav walks RIFF chunks, and both set sampleRate and samplesPerFrame as they go. writeFile
 * needs only the list and, for WAV, the saved format chunk, so a cut needs no decoding. Only WAV
 * output gets a freshly built header.
 */
package com.solrano.lxsystemmanager.sound;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * A sound file cut into frames that can be written out again without decoding: the MPEG audio
 * frames of an .mp3, or blocks of 1152 samples of a PCM .wav.
 */
public class SoundFile {
	private static final int WAV_FRAME_SAMPLES = 1152;

	private final File file;
	private final boolean wav;
	/**
	 * Each entry is {byte offset in the file, byte length}, in file order.
	 */
	private final List<long[]> frames = new ArrayList<long[]>(); // offset, length
	private int sampleRate;
	private int samplesPerFrame;
	private byte[] wavFormat; // the "fmt " chunk's body

	private SoundFile(File file, boolean wav) {
		this.file = file;
		this.wav = wav;
	}

	/**
	 * Reads the frames of an .mp3 or .wav file; null for any other extension. Stops early, keeping
	 * the frames read so far, when the listener returns false.
	 */
	public static SoundFile create(String path, ProgressListener listener) throws IOException {
		// The extension check ignores case, so ".MP3" is read as MP3.
		String name = path.toLowerCase();
		SoundFile sound;
		if (name.endsWith(".mp3")) {
			sound = new SoundFile(new File(path), false);
			sound.readMp3(listener);
		} else if (name.endsWith(".wav")) {
			sound = new SoundFile(new File(path), true);
			sound.readWav(listener);
		} else {
			return null;
		}
		return sound;
	}

	public int getNumFrames() {
		return frames.size();
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public int getSamplesPerFrame() {
		return samplesPerFrame;
	}

	private static final int[][] MP3_BITRATES = {
			// MPEG-1 Layer III, MPEG-2/2.5 Layer III, in kbit/s by index
			{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0 } };
	/**
	 * Sample rates for MPEG-1 by the header's 2-bit index; index 3 is reserved and marked 0.
	 */
	private static final int[] MP3_RATES = { 44100, 48000, 32000, 0 };

	private void readMp3(ProgressListener listener) throws IOException {
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try {
			long length = in.length();
			long pos = 0;
			byte[] h = new byte[10];
			// Files shorter than 10 bytes skip the tag check. The array read here is reused as the
			// header buffer.
			if (length >= 10) {
				in.readFully(h);
				// The tag size excludes the tag's own 10-byte header, hence the 10 +. For example,
				// size bytes 00 00 02 01 give (2 << 7) | 1 = 257, so the scan starts at 267.
				if (h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
					// ID3v2 tag: its size is four 7-bit bytes
					pos = 10 + (((h[6] & 0x7f) << 21) | ((h[7] & 0x7f) << 14) | ((h[8] & 0x7f) << 7) | (h[9] & 0x7f));
				}
			}
			// Needs four bytes for a header. The scan stops at the first frame that would run past
			// the end, so a truncated last frame is dropped.
			while (pos + 4 <= length) {
				in.seek(pos);
				in.readFully(h, 0, 4);
				int frameLength = mp3FrameLength(h);
				// Moving one byte at a time also passes over any bytes between frames that aren't
				// headers.
				if (frameLength <= 0) {
					// not a frame header here: look one byte further on
					pos++;
					continue;
				}
				if (pos + frameLength > length) {
					break;
				}
				frames.add(new long[] { pos, frameLength });
				pos += frameLength;
				// Progress is the byte position over the file length. A false return keeps the
				// frames found so far.
				if (listener != null && !listener.onProgress((double) pos / length)) {
					break;
				}
			}
		} finally {
			in.close();
		}
		// A file without a single valid header gives no frames, and that is reported as an error.
		if (frames.isEmpty()) {
			throw new IOException("no MPEG audio frames in " + file.getName());
		}
	}

	/** The frame's length in bytes from its 4-byte header, or 0 when it isn't a Layer III header. */
	private int mp3FrameLength(byte[] h) {
		// The first 11 bits must all be set: this is the frame sync.
		if ((h[0] & 0xff) != 0xff || (h[1] & 0xe0) != 0xe0) {
			return 0;
		}
		int version = (h[1] >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
		int layer = (h[1] >> 1) & 3; // 1 Layer III
		int bitrateIndex = (h[2] >> 4) & 15;
		int rateIndex = (h[2] >> 2) & 3;
		int padding = (h[2] >> 1) & 1;
		// Version 1 is reserved, only Layer III is accepted, and a reserved rate index is
		// rejected.
		if (version == 1 || layer != 1 || MP3_RATES[rateIndex] == 0) {
			return 0;
		}
		boolean mpeg1 = version == 3;
		int bitrate = MP3_BITRATES[mpeg1 ? 0 : 1][bitrateIndex] * 1000;
		// MPEG-2 halves and MPEG-2.5 quarters the MPEG-1 rate, so index 0 gives 44 100, 22 050 or
		// 11 025 Hz.
		int rate = MP3_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
		// Index 0 ("free") and index 15 are 0 in the table and are rejected.
		if (bitrate == 0) {
			return 0;
		}
		// Every accepted header overwrites these fields, so the last header accepted decides them.
		sampleRate = rate;
		samplesPerFrame = mpeg1 ? 1152 : 576;
		// For example, MPEG-1 at 128 kbit/s and 44 100 Hz gives 144 * 128 000 / 44 100 = 417
		// bytes, or 418 with padding.
		return (mpeg1 ? 144 : 72) * bitrate / rate + padding;
	}

	private void readWav(ProgressListener listener) throws IOException {
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			byte[] riff = new byte[12];
			in.readFully(riff);
			// Checks "RIFF" at offset 0 and the first two letters of "WAVE" at offset 8.
			if (riff[0] != 'R' || riff[1] != 'I' || riff[2] != 'F' || riff[3] != 'F' || riff[8] != 'W' || riff[9] != 'A') {
				throw new IOException("not a RIFF WAVE file: " + file.getName());
			}
			// pos tracks the absolute file offset, so the data frames can later be found by seek.
			long pos = 12;
			byte[] chunk = new byte[8];
			while (true) {
				in.readFully(chunk);
				pos += 8;
				String id = new String(chunk, 0, 4, "US-ASCII");
				// Chunk sizes are little-endian, like every RIFF field.
				long size = littleEndian(chunk, 4, 4);
				if (id.equals("fmt ")) {
					wavFormat = new byte[(int) size];
					in.readFully(wavFormat);
					// Only format tag 1, PCM, is accepted.
					if (littleEndian(wavFormat, 0, 2) != 1) {
						throw new IOException("not PCM: " + file.getName());
					}
					// The sample rate sits at byte 4 of the fmt body, and byte 12 holds the block
					// align used below.
					sampleRate = (int) littleEndian(wavFormat, 4, 4);
					samplesPerFrame = WAV_FRAME_SAMPLES;
				} else if (id.equals("data")) {
					if (wavFormat == null) {
						throw new IOException("no format before the data: " + file.getName());
					}
					int blockAlign = (int) littleEndian(wavFormat, 12, 2);
					// For example, 16-bit stereo has blockAlign 4, so each frame is 4 * 1 152 = 4
					// 608 bytes; the last frame takes whatever remains.
					long frameBytes = (long) blockAlign * WAV_FRAME_SAMPLES;
					for (long offset = 0; offset < size; offset += frameBytes) {
						frames.add(new long[] { pos + offset, Math.min(frameBytes, size - offset) });
						// Progress is counted at the end of each frame.
						if (listener != null && !listener.onProgress((double) (offset + frameBytes) / size)) {
							break;
						}
					}
					// Returns right after the data chunk, so chunks after it are never read.
					return;
				} else {
					// RIFF chunks are padded to an even size, so an odd size skips one more byte:
					// size 5 skips 6.
					skip(in, size + (size & 1));
				}
				pos += size + (size & 1);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Writes frames startFrame .. startFrame + numFrames - 1 as a file of the same kind.
	 */
	public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
		// The end is clamped to the frames that exist, so a start past the end writes no frames.
		int end = Math.min(startFrame + numFrames, frames.size());
		long dataLength = 0;
		for (int i = startFrame; i < end; i++) {
			dataLength += frames.get(i)[1];
		}
		RandomAccessFile source = new RandomAccessFile(file, "r");
		OutputStream out = new FileOutputStream(outputFile);
		try {
			if (wav) {
				out.write("RIFF".getBytes("US-ASCII"));
				// The RIFF size counts everything after its own field: "WAVE", the fmt chunk
				// header and body, the data chunk header and the data.
				writeLittleEndian(out, 4 + 8 + wavFormat.length + 8 + dataLength, 4);
				out.write("WAVEfmt ".getBytes("US-ASCII"));
				writeLittleEndian(out, wavFormat.length, 4);
				out.write(wavFormat);
				out.write("data".getBytes("US-ASCII"));
				writeLittleEndian(out, dataLength, 4);
			}
			byte[] buffer = new byte[8192];
			for (int i = startFrame; i < end; i++) {
				long[] frame = frames.get(i);
				// Each frame is copied by seeking into the source, so only frames in range are
				// read.
				source.seek(frame[0]);
				long left = frame[1];
				while (left > 0) {
					// read may return fewer bytes than asked, hence the loop until the frame is
					// complete.
					int n = source.read(buffer, 0, (int) Math.min(buffer.length, left));
					if (n < 0) {
						throw new IOException("file shrank while cutting: " + file.getName());
					}
					out.write(buffer, 0, n);
					left -= n;
				}
			}
		} finally {
			// The output is closed before the source.
			out.close();
			source.close();
		}
	}

	/**
	 * InputStream.skip may skip nothing without being at the end, so a single read then tells a
	 * stall from the end of the file.
	 */
	private static void skip(InputStream in, long n) throws IOException {
		while (n > 0) {
			long skipped = in.skip(n);
			if (skipped <= 0) {
				if (in.read() < 0) {
					throw new IOException("unexpected end of file");
				}
				skipped = 1;
			}
			n -= skipped;
		}
	}

	/**
	 * Builds the value from the highest byte down. For example, bytes 44 AC 00 00 read as 0xAC44 =
	 * 44 100.
	 */
	private static long littleEndian(byte[] b, int offset, int count) {
		long value = 0;
		for (int i = count - 1; i >= 0; i--) {
			value = (value << 8) | (b[offset + i] & 0xff);
		}
		return value;
	}

	/**
	 * Writes count bytes, lowest first, and drops any higher bytes.
	 */
	private static void writeLittleEndian(OutputStream out, long value, int count) throws IOException {
		for (int i = 0; i < count; i++) {
			out.write((int) (value >> (8 * i)) & 0xff);
		}
	}
}
