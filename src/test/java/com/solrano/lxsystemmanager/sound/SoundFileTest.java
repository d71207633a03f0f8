/*
 * Builds a small MP3 by hand in JUnit's temporary folder and checks SoundFile's frame scan, its
 * byte-exact cut and its refusal of another extension; no Android runtime is involved.
 */
package com.solrano.lxsystemmanager.sound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

/** MP3 cuts copy whole MPEG frames, found past an ID3 tag and stray bytes. */
public class SoundFileTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** MPEG-1 Layer III, 128 kbit/s, 44.1 kHz: 417 bytes, 418 with padding. */
    static byte[] frame(int fill, boolean padded) {
        // The fill byte marks which frame a copied byte came from; the four header bytes then
        // overwrite the start.
        byte[] f = new byte[padded ? 418 : 417];
        Arrays.fill(f, (byte) fill);
        f[0] = (byte) 0xff;
        f[1] = (byte) 0xfb;
        // The 0x02 bit here goes with the extra byte in the 418-byte padded frame.
        f[2] = (byte) (0x90 | (padded ? 2 : 0));
        f[3] = 0x44;
        return f;
    }

    @Test
    public void mp3FramesAreFoundAndCutWhole() throws Exception {
        File mp3 = dir.newFile("a.mp3");
        FileOutputStream out = new FileOutputStream(mp3);
        // An ID3 header whose last byte gives the tag size: 20 bytes of tag body follow, so the
        // first frame starts at offset 30.
        out.write(new byte[] { 'I', 'D', '3', 3, 0, 0, 0, 0, 0, 20 });
        out.write(new byte[20]);
        out.write(frame(1, false));
        out.write(new byte[] { 7, 7, 7 }); // garbage between frames
        byte[] second = frame(2, true);
        byte[] third = frame(3, false);
        out.write(second);
        out.write(third);
        // Only 100 of its 417 bytes are written, so it is not counted and the scan finds 3 frames.
        out.write(Arrays.copyOf(frame(4, false), 100)); // cut short at the end
        out.close();

        SoundFile sound = SoundFile.create(mp3.getPath(), null);
        assertEquals(3, sound.getNumFrames());
        assertEquals(44100, sound.getSampleRate());
        assertEquals(1152, sound.getSamplesPerFrame());

        File cut = dir.newFile("cut.mp3");
        // Asks for the cut from frame 1 and expects frames 1 and 2 (counted from 0) back to back,
        // without the tag, the stray bytes or the short frame.
        sound.writeFile(cut, 1, 2);
        byte[] bytes = new byte[(int) cut.length()];
        RandomAccessFile in = new RandomAccessFile(cut, "r");
        in.readFully(bytes);
        in.close();
        byte[] expected = new byte[second.length + third.length];
        System.arraycopy(second, 0, expected, 0, second.length);
        System.arraycopy(third, 0, expected, second.length, third.length);
        assertArrayEquals(expected, bytes);
    }

    @Test
    public void otherExtensionsAreNotRead() throws Exception {
        // An empty file with the .ogg extension gives null.
        assertNull(SoundFile.create(dir.newFile("a.ogg").getPath(), null));
    }
}
