/*
 * Drives the ringtone list, the cut editor and the contact picker under Robolectric. Before each
 * test, external storage is marked mounted, a 2-second WAV is written, and a RowsProvider is
 * registered as the media store with two rows: the song, and one naming an mp3 path.
 * ShadowMediaPlayer is also told the song lasts 2000 ms. Loading and saving run asynchronously, so
 * idleUntil advances the main looper until a condition holds. Saved files are read back and
 * checked against the counting samples writeWav wrote.
 */
package com.solrano.lxsystemmanager.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrano.lxsystemmanager.sound.SoundFile;
import com.solrano.parts.ViewIds;

import com.solrano.sjgs.StartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * The ringtone cutter: the audio list opens a file in the editor, which reads its frames, marks a
 * start and an end, and saves that cut as an alarm; a cut can also go to a contact.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneCutterTest {
    private File song;
    private RowsProvider media;

    /** 8 kHz 16-bit mono PCM, the sample value counting up so that cuts can be told apart. */
    static File writeWav(File file, int samples) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Two bytes per sample, so 16000 samples give 32000 data bytes and a RIFF size of 36 +
        // 32000.
        int data = samples * 2;
        out.write("RIFF".getBytes());
        le(out, 36 + data, 4);
        out.write("WAVEfmt ".getBytes());
        // The fmt chunk is 16 bytes: PCM (1), one channel, 8000 Hz, byte rate 8000 * 2 = 16000,
        // block align 2, 16 bits.
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 16000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.write("data".getBytes());
        le(out, data, 4);
        // Sample i is stored as i, so the two bytes at offset 44 + 2i hold the sample's index.
        for (int i = 0; i < samples; i++) {
            le(out, i, 2);
        }
        out.close();
        return file;
    }

    /**
     * Writes the low n bytes, least significant first. For example, 16000 (0x3E80) with n = 4
     * writes 0x80, 0x3E, 0, 0.
     */
    static void le(FileOutputStream out, int v, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            out.write((v >> (8 * i)) & 0xff);
        }
    }

    static byte[] read(File file) throws Exception {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Stops at end of stream, when read returns -1.
        for (int n; (n = in.read(b)) > 0;) {
            out.write(b, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static void idleUntil(Callable<Boolean> done) throws Exception {
        // The limit is wall-clock time. On timeout it returns without failing, and the asserts
        // that follow report what is wrong.
        long until = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < until) {
            // the editors' display timers run every 100 ms of the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The real-time sleep gives background loading and saving threads time to run between
            // looper steps.
            Thread.sleep(20);
        }
        // Runs any main-looper tasks that are due now, such as those posted by the thread that
        // just finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void audio() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        song = writeWav(new File(Environment.getExternalStorageDirectory(), "Music/song.wav"), 16000);
        media = Robolectric.buildContentProvider(RowsProvider.class).create(MediaStore.AUTHORITY).get();
        media.columns = new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ARTIST };
        media.rows.add(new Object[] { "song", song.getAbsolutePath(), "Band" });
        media.rows.add(new Object[] { "42", "/sdcard/Music/42.mp3", "Band" });
        // Duration 2000 ms with no preparation delay, matching the 16000 samples at 8000 Hz.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void cutsTheTappedSongAndSavesItAsTheAlarm() throws Exception {
        RingtonesListActivity list = Robolectric.buildActivity(RingtonesListActivity.class, StartTest.open("Ringtones")).setup().get();
        ListView rows = list.listView;
        // One row for each media store row.
        assertEquals(2, rows.getAdapter().getCount());
        // "#" sorts before the letters, and each letter's first row shows its header
        assertEquals("#", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(ViewIds.sort_key)).getText().toString());
        TextView second = (TextView) rows.getAdapter().getView(1, null, rows).findViewById(ViewIds.row_title);
        assertEquals("song", second.getText().toString());
        // Row 1 is the song. The started intent must name the editor and carry the song's path.
        rows.performItemClick(null, 1, 1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(song.getAbsolutePath(), edit.getData().getPath());

        final RingtoneEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, edit).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.durationMs > 0 && editor.player != null;
            }
        });
        // 16000 samples are 14 frames of 1152
        assertEquals("0:02.0", ((TextView) editor.findViewById(ViewIds.ringtone_edit_maxtime)).getText().toString());
        assertEquals("Band", editor.artist);
        SeekBar bar = (SeekBar) editor.findViewById(ViewIds.ringtone_edit_cut_view);
        // The first press marks 1.5 s and the second 0.5 s, yet start reads 0.5 and end 1.5, so
        // the editor orders the two marks itself.
        bar.setProgress(1500);
        editor.findViewById(ViewIds.ringtone_edit_set_startandend).performClick();
        bar.setProgress(500);
        editor.findViewById(ViewIds.ringtone_edit_set_startandend).performClick();
        assertEquals("0:00.5", ((TextView) editor.findViewById(ViewIds.ringtone_edit_marker_start)).getText().toString());
        assertEquals("0:01.5", ((TextView) editor.findViewById(ViewIds.ringtone_edit_marker_end)).getText().toString());

        editor.findViewById(ViewIds.ringtone_edit_set_ringtone_button).performClick();
        ((RadioGroup) editor.actionDialog.findViewById(ViewIds.ringtone_type)).check(ViewIds.ringtone_edit_set_alarm);
        editor.actionDialog.findViewById(ViewIds.preserve_ring_confirm_text_id).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("设置闹钟铃声！", ShadowToast.getTextOfLatestToast());

        // frames 3 to 9 (0.43 s to 1.44 s), 2304 bytes each, after a 44-byte header
        File alarm = new File(Environment.getExternalStorageDirectory(), "media/audio/alarms/song_闹钟.wav");
        byte[] cut = read(alarm);
        // 7 frames of 1152 samples at 2 bytes each are 16128 bytes, after the 44-byte header.
        assertEquals(44 + 7 * 2304, cut.length);
        assertEquals("RIFF", new String(cut, 0, 4));
        // The cut starts at sample 3 * 1152 = 3456 (0x0D80), the start of the frame holding 0.5 s
        // (sample 4000), so its bytes are 0x80 and 0x0D.
        assertEquals(3 * 1152 & 0xff, cut[44] & 0xff);
        assertEquals((3 * 1152) >> 8, cut[45] & 0xff);
        // Reading the saved file with SoundFile finds the same 7 frames.
        assertEquals(7, SoundFile.create(alarm.getAbsolutePath(), null).getNumFrames());
    }

    @Test
    public void aFileItCannotReadEndsTheEditorWithTheReason() throws Exception {
        // Only the name is used: its ogg extension is refused before any file is read.
        Intent edit = new Intent(Intent.ACTION_EDIT, android.net.Uri.parse("/sdcard/Music/tune.ogg"));
        RingtoneEditActivity editor = Robolectric.buildActivity(RingtoneEditActivity.class, edit).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog
                        && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
            }
        });
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("无法读取此类文件： ogg", shadowOf(error).getMessage().toString());
        // Pressing OK on the error finishes the editor, and soundFile stays null because nothing
        // was loaded.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertNull(editor.soundFile);
    }

    @Test
    public void aCutSavedFromTheListGoesToThePickedContact() throws Exception {
        // A second provider under the contacts authority records each update URI and its values.
        RowsProvider contacts = Robolectric.buildContentProvider(RowsProvider.class).create(ContactsContract.AUTHORITY).get();
        contacts.columns = new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME };
        contacts.rows.add(new Object[] { 5L, "Anna" });
        contacts.rows.add(new Object[] { 9L, "Ben" });
        RingtonesListActivity list = Robolectric.buildActivity(RingtonesListActivity.class, StartTest.open("Ringtones")).setup().get();
        list.listView.performItemClick(null, 1, 1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), edit.getComponent().getClassName());
        final RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, edit).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.durationMs > 0;
            }
        });
        editor.findViewById(ViewIds.save).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.actionDialog != null && editor.actionDialog.isShowing();
            }
        });
        editor.actionDialog.findViewById(ViewIds.button_choose_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = shadowOf(editor).getNextStartedActivity();
        ChooseContactActivity screen = Robolectric.buildActivity(ChooseContactActivity.class, choose).setup().get();
        ListView contactList = (ListView) screen.findViewById(ViewIds.contacts_list_view);
        assertEquals(2, contactList.getAdapter().getCount());
        // Position 1 with id 9 is Ben.
        contactList.performItemClick(null, 1, 9);
        // Ben's ringtone is the saved cut, the media store's row for it
        assertEquals("content://com.android.contacts/contacts/9", contacts.updatedUris.get(0).toString());
        String ringtone = contacts.updated.get(0).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE);
        // Row 1 is the first media store insert, the saved song, and \w+ allows any volume name.
        assertTrue(ringtone, ringtone.matches("content://media/\\w+/audio/media/1"));
        // Saving with no marks set writes the whole song into the music folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "media/audio/music/song.wav").getAbsolutePath(),
                media.inserted.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("已设为Ben的来电铃声", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theEditorWithTimesSavesAndAsksWhatToMakeTheCut() throws Exception {
        Intent edit = new Intent(Intent.ACTION_EDIT, android.net.Uri.parse(song.getAbsolutePath()));
        final RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, edit).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.durationMs > 0 && editor.endText.getText().length() > 0;
            }
        });
        // Without marks the editor shows the whole span, from 0 to the 2-second duration.
        assertEquals("0:00.0", editor.startText.getText().toString());
        assertEquals("0:02.0", editor.endText.getText().toString());

        editor.findViewById(ViewIds.save).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return editor.actionDialog != null && editor.actionDialog.isShowing();
            }
        });
        // the whole song was saved as music and registered with the media store
        assertEquals(1, media.inserted.size());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "media/audio/music/song.wav").getAbsolutePath(),
                media.inserted.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(Boolean.TRUE, media.inserted.get(0).getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));

        editor.actionDialog.findViewById(ViewIds.button_make_default_ringtone).performClick();
        // Idling runs the work posted by the button before the toast and the setting are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(com.solrano.parts.StringResources.default_ringtone_success_message), ShadowToast.getTextOfLatestToast());
        String ringtone = android.provider.Settings.System.getString(editor.getContentResolver(), android.provider.Settings.System.RINGTONE);
        assertTrue(ringtone, ringtone.matches("content://media/\\w+/audio/media/1"));

        // the all-defaults button makes it each default sound
        editor.actionDialog.findViewById(ViewIds.button_make_default_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(com.solrano.parts.StringResources.default_music_success_message), ShadowToast.getTextOfLatestToast());
        // The notification and alarm settings now hold the same URI as the ringtone.
        for (String sound : new String[] {android.provider.Settings.System.NOTIFICATION_SOUND, android.provider.Settings.System.ALARM_ALERT}) {
            assertEquals(ringtone, android.provider.Settings.System.getString(editor.getContentResolver(), sound));
        }
    }
}
