/*
 * Drives the one-to-one chat screen. openChat signs in, gets a conversation started by a
 * MessageTests.Peer and opens it by clicking its row, just as the list does. Tests then act on the
 * screen's views: the send button, the attachment panel with its face grid, the picture picker,
 * the doodle and festival-text activities, hold-to-talk recording and the back button. Results are
 * checked on the screen's fields or by waiting, with Peer.await, for what the peer receives
 * through the stub server. Activities started for a result are built from the captured intent, and
 * their result is fed back with receiveResult, so the chat handles it as if it came from the
 * system.
 */
package com.solrano.message.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.ex.doodle.PaintActivity;
import com.solrano.message.ex.festivalsms.ChosenActivity;
import com.solrano.message.lexunframemessageback.bean.CategoryBean;
import com.solrano.message.lexunframemessageback.dao.CategoryTable;
import com.solrano.message.record.AudioRecordManager;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/** The 1:1 chat screen, opened from a conversation. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
    }

    /** Opens the conversation other started with me and returns its chat screen. */
    static MessageDetailActivity openChat(int me, MessageTests.Peer other, String text) throws Exception {
        // The nickname is derived from the id; for example, 20011 gives "Me20011".
        MessageTests.login(me, "Me" + me);
        MessageConversationList list = MessageTests.conversationWith(me, other, text);
        ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
        // Clicking row 1 only records the started intent under Robolectric, so the chat activity
        // is built from that intent below.
        view.performItemClick(view.getAdapter().getView(1, null, view), 1, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms that the click really targets the chat activity before building it.
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
    }

    /** Text typed and sent reaches the other user through the server, and the row shows delivered. */
    @Test
    public void sentTextReachesTheOtherUserAndShowsDelivered() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20012);
        try {
            final MessageDetailActivity chat = openChat(20011, bob, "hi alice");
            assertEquals(20012, chat.receiverId);
            // The message that created the conversation is the first entry of the chat's list.
            assertEquals("hi alice", chat.messageList.get(0).content);
            chat.editor.setText("hi bob");
            chat.findViewById(ViewIds.message_btn_send_id).performClick();
            // Blocks until the peer receives a "message" packet matching the text. The returned
            // JSON carries the sender id, which must be the signed-in user.
            JsonObject got = bob.await("message", "hi bob");
            assertEquals(20011, got.get("senderid").getAsInt());
            MessageTests.await("the sent row delivered", new Callable<Boolean>() {
                public Boolean call() {
                    MessageBean last = chat.messageList.get(chat.messageList.size() - 1);
                    // The last row must be the new text, not the opening message, with sendstate
                    // 1, the state the row shows as delivered.
                    return "hi bob".equals(last.content) && last.sendstate == 1;
                }
            });
            // A successful send leaves the editor empty.
            assertEquals("", chat.editor.getText().toString());
        } finally {
            bob.close();
        }
    }

    /** The face button shows the face grid; a tapped face goes into the editor as its code. */
    @Test
    public void aTappedFaceGoesIntoTheEditor() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20122);
        try {
            MessageDetailActivity chat = openChat(20121, bob, "smile");
            // The attachment panel is opened first, because the face button sits inside its
            // viewpager layout.
            chat.findViewById(ViewIds.message_btn_attachment_id).performClick();
            chat.findViewById(ViewIds.viewpagerLayout).findViewById(ViewIds.message_add_face).performClick();
            GridView grid = chat.faceGrid;
            assertEquals(View.VISIBLE, grid.getVisibility());
            // Position 2 is the third face, and its code ends in 03.gif: grid positions count from
            // 0, while the face files count from 01.
            View face = grid.getAdapter().getView(2, null, grid);
            assertNotNull(((ImageView) face.findViewById(ViewIds.image)).getDrawable());
            grid.performItemClick(face, 2, 2);
            // The editor receives the face's code wrapped in the (img/) and (/img) markers, not an
            // image.
            assertEquals("(img/)rlyface/03.gif(/img)", chat.editor.getText().toString());
        } finally {
            bob.close();
        }
    }

    /** A picture picked from the album is uploaded first and then sent wrapped as an image. */
    @Test
    public void pickedPictureIsUploadedAndSentWrapped() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20022);
        try {
            MessageDetailActivity chat = openChat(20021, bob, "send me a photo");
            pickPhoto(chat, "beach.jpg", 40, 30);
            // The peer's message is matched on the (img/) prefix. The content between the markers
            // depends on the upload, so only the closing marker is asserted.
            JsonObject got = bob.await("message", "(img/)");
            assertTrue(got.get("content").getAsString().endsWith("(/img)"));
        } finally {
            bob.close();
        }
    }

    /** Picks a width x height picture from the album through the chat's attachment panel. */
    static void pickPhoto(MessageDetailActivity chat, String name, int width, int height) throws Exception {
        // The file is placed in the app's cache directory so that the picker result can carry its
        // absolute path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(photo);
        // Writes a real JPEG at quality 90 and the requested size, so the chat has an actual
        // picture to upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        chat.findViewById(ViewIds.message_btn_attachment_id).performClick();
        chat.findViewById(ViewIds.viewpagerLayout).findViewById(ViewIds.message_pick_photo).performClick();
        // The photo button starts a picker for a result. Its intent is captured so the result
        // below can be matched to that request.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The provider must be registered before the result is delivered, because the returned
        // content URI is resolved through it.
        Robolectric.setupContentProvider(GalleryProvider.class, GalleryProvider.AUTHORITY);
        // The result carries a content URI rather than a path, so the file is found only through
        // the provider's DATA column.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(GalleryProvider.uriFor(photo.getAbsolutePath())));
    }

    /** A doodle drawn in PaintActivity comes back as a picture file and is sent as an image. */
    @Test
    public void doodleReturnsAFileThatIsSent() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20062);
        try {
            MessageDetailActivity chat = openChat(20061, bob, "draw me something");
            chat.findViewById(ViewIds.message_btn_attachment_id).performClick();
            chat.findViewById(ViewIds.viewpagerLayout).findViewById(ViewIds.message_doodle_id).performClick();
            ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            // The doodle button must start PaintActivity for a result; that activity is then built
            // from the same intent.
            assertEquals(PaintActivity.class.getName(), started.intent.getComponent().getClassName());
            PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, started.intent).setup().get();
            // Picks the doodle tool before drawing on the canvas.
            paint.findViewById(ViewIds.doodle_topnav_doodle).performClick();
            View canvas = paint.findViewById(ViewIds.doodleview);
            // A down, a move and an up at 0, 10 and 20 ms draw one stroke from (10,10) through
            // (60,40) to (90,70).
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 70, 0));
            paint.findViewById(ViewIds.doodle_bottomnav_btn_send).performClick();
            // Idles the main looper so the send click's posted work finishes before the result is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(paint.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
            Intent result = shadowOf(paint).getResultIntent();
            // The result's imgurl extra names the saved drawing, and a non-empty file shows that
            // something was written.
            File doodle = new File(result.getStringExtra("imgurl"));
            assertTrue(doodle.length() > 0);
            // Hands the doodle's own result intent back to the chat, as the system would on
            // return.
            shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, result);
            JsonObject got = bob.await("message", "(img/)");
            assertTrue(got.get("content").getAsString().startsWith("(img/)"));
        } finally {
            bob.close();
        }
    }

    /** A festival text picked in ChosenActivity (templates synced to t_category/t_note) fills the editor. */
    @Test
    public void festivalTextFillsTheEditor() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20072);
        try {
            MessageDetailActivity chat = openChat(20071, bob, "happy holidays");
            final CategoryTable categories = new CategoryTable(chat);
            // The festival texts are synced in the background after the chat opens. The picker is
            // opened only once both categories are stored.
            MessageTests.await("the festival texts synced", new Callable<Boolean>() {
                public Boolean call() {
                    List<CategoryBean> all = categories.getAllCategories();
                    return all != null && all.size() == 2;
                }
            });
            chat.findViewById(ViewIds.viewpagerLayout).findViewById(ViewIds.message_festival_id).performClick();
            ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            ChosenActivity chosen = Robolectric.buildActivity(ChosenActivity.class, started.intent).setup().get();
            ListView list = (ListView) chosen.findViewById(ViewIds.recommend_list_id);
            // Clicks row 1, then row 0, of the recommended list. After that the activity must be
            // finishing, with the chosen text in EXTRA_TEXT.
            list.getAdapter().getView(1, null, list).performClick();
            list.getAdapter().getView(0, null, list).performClick();
            assertTrue(chosen.isFinishing());
            Intent result = shadowOf(chosen).getResultIntent();
            assertEquals("月圆人团圆，中秋快乐！", result.getStringExtra(Intent.EXTRA_TEXT));
            // Forwards whatever result code ChosenActivity set instead of a fixed RESULT_OK.
            shadowOf(chat).receiveResult(started.intent, shadowOf(chosen).getResultCode(), result);
            assertEquals("月圆人团圆，中秋快乐！", chat.editor.getText().toString());
        } finally {
            bob.close();
        }
    }

    /** Hold-to-talk: when the 60 s timer fires the recording ends and goes out as 60 s (60000 ms) of voice. */
    @Test
    public void voiceRecordingIsCutAtSixtySeconds() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20082);
        try {
            MessageDetailActivity chat = openChat(20081, bob, "say something");
            // The record button must make the press-to-talk view visible before it can take
            // touches.
            chat.findViewById(ViewIds.message_btn_record_id).performClick();
            View talk = chat.findViewById(ViewIds.message_record_press_id);
            assertEquals(View.VISIBLE, talk.getVisibility());
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            // The output path is read after the press has started. 2048 bytes are written there so
            // the sent size is known in advance.
            String recording = AudioRecordManager.getInstance(chat).getOutputPath();
            FileOutputStream voice = new FileOutputStream(recording);
            voice.write(new byte[2048]);
            voice.close();
            // Holds the press for over a second, longer than the too-short tap used in the next
            // test.
            Thread.sleep(1100);
            // What the recording's 60 s timer runs when it fires.
            new RefreshTimerTask(chat).run();
            JsonObject got = bob.await("message", "(audio/)");
            // The audio content must end with the byte count and the length in milliseconds: the
            // 2048 bytes written above and the 60 s cap as 60000, even though only about one
            // second really passed.
            assertTrue(got.get("content").getAsString(), got.get("content").getAsString().endsWith(";2048;60000(/audio)"));
        } finally {
            bob.close();
        }
    }

    /** After a tap too short to send, the next held press shows the recording dialog, records again and goes out as voice. */
    @Test
    public void heldPressAfterATooShortTapSendsVoice() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20142);
        try {
            MessageDetailActivity chat = openChat(20141, bob, "talk to me");
            chat.findViewById(ViewIds.message_btn_record_id).performClick();
            View talk = chat.findViewById(ViewIds.message_record_press_id);
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            // A down followed by an up 10 ms later is a tap too short to send. The second down, at
            // 20 ms, starts a new recording.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 5, 5, 0));
            // the recording dialog is drawn while the press is held: its animation runs, the send hint shows
            shadowOf(Looper.getMainLooper()).idle();
            View dialog = chat.recordDialog.getWindow().getDecorView();
            // While the press is held, the dialog must be in its send state: the animation
            // running, the delete logo gone and the send label shown.
            assertTrue(((AnimationDrawable) dialog.findViewById(ViewIds.id_record_anim).getBackground()).isRunning());
            assertEquals(View.GONE, dialog.findViewById(ViewIds.id_delete_logo).getVisibility());
            assertEquals(chat.getString(StringResources.message_record_send_label),
                    ((TextView) dialog.findViewById(ViewIds.id_message_send_title)).getText().toString());
            // The path is read after the second press, so the 1024 bytes go to the new recording.
            FileOutputStream voice = new FileOutputStream(AudioRecordManager.getInstance(chat).getOutputPath());
            voice.write(new byte[1024]);
            voice.close();
            Thread.sleep(1100);
            // Releasing after the 1.1 s sleep must send the voice. Its content must carry 1024,
            // the size of this recording.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_UP, 5, 5, 0));
            JsonObject got = bob.await("message", "(audio/)");
            assertTrue(got.get("content").getAsString(), got.get("content").getAsString().contains(";1024;"));
        } finally {
            bob.close();
        }
    }

    /** A hold-to-talk press the system cancels ends the recording and its dialog; nothing goes out. */
    @Test
    public void cancelledVoicePressIsNotSent() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20152);
        try {
            MessageDetailActivity chat = openChat(20151, bob, "or not");
            // cancelVoicePress delivers a system cancel during a held press. recordDialog must
            // then be null, and no list entry may have msgtype 2.
            MessageTests.cancelVoicePress(chat);
            assertNull(chat.recordDialog);
            for (MessageBean m : chat.messageList) {
                assertTrue(m.msgtype != 2);
            }
        } finally {
            bob.close();
        }
    }

    /** Text left in the editor is kept as the conversation's draft and comes back when it reopens. */
    @Test
    public void draftIsSavedAndRestored() throws Exception {
        MessageTests.Peer bob = new MessageTests.Peer(20092);
        try {
            MessageDetailActivity chat = openChat(20091, bob, "write back later");
            // The intent is kept before the chat finishes, so the same conversation can be
            // reopened with the same extras.
            Intent reopen = chat.getIntent();
            chat.editor.setText("half a thought");
            // The back button must finish the chat with the editor text kept. A new chat built
            // from the saved intent must show it again.
            chat.findViewById(ViewIds.message_back_id).performClick();
            assertTrue(chat.isFinishing());
            MessageDetailActivity again = Robolectric.buildActivity(MessageDetailActivity.class, reopen).setup().get();
            assertEquals("half a thought", again.editor.getText().toString());
        } finally {
            bob.close();
        }
    }
}
