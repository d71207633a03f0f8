/*
 * Drives a chat room's screens under Robolectric against the servers Stubs starts, keeping their
 * room, friend and download records in MessageStub, FriendStub and DownloadStub. enterRoom signs a
 * user in and seeds a room in which one other user has written a line. It opens that room from the
 * room list and returns the room screen once the line shows and the server lists the user as
 * admin. openCard goes from that room through the "more" menu and the member list to one member's
 * card. Each test acts through views, then polls with MessageTests.await until the screen's fields
 * and the server's records agree.
 */
package com.solrano.message.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.message.MessageTests;
import com.solrano.message.message.VideoCamera;
import com.solrano.message.message.VideoPlay;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.DownloadStub;
import com.solrano.stubs.FriendStub;
import com.solrano.stubs.MessageStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** A room's sub-screens: the member list and a member's card, reached from the room's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomScreensTest {
    /**
     * Runs once, before any test in the class, so every test shares the same servers.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /**
     * Each test uses its own user ids and room id (23071/71, 23079/79, 23073/73, 23075/75,
     * 23077/77, 23093/93, 23083/83), so rooms earlier tests left in MessageStub.rooms never share
     * an id with the current one.
     */
    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
    }

    /** Signs me in, enters a new room (where I am the first, so its admin) that other already talks in. */
    static ChatRoomChatDetailAct enterRoom(int me, int roomid, int other) throws Exception {
        MessageTests.login(me, "Admin" + me);
        MessageStub.user(other, "Member" + other);
        // Only the other user is put in members; openCard later waits for two members, which holds
        // only once entering the room has added me.
        MessageStub.Room room = new MessageStub.Room();
        room.roomid = roomid;
        room.roomname = "room " + roomid;
        room.members.add(other);
        JsonObject line = new JsonObject();
        // The line id is derived from the room, for example room 71 gives 7101.
        line.addProperty("rid", roomid * 100 + 1);
        line.addProperty("userid", other);
        line.addProperty("roomid", roomid);
        line.addProperty("content", "spam");
        line.addProperty("nick", "Member" + other);
        line.addProperty("writetime", System.currentTimeMillis());
        room.messages.add(line);
        MessageStub.rooms.put(roomid, room);
        MessageTests.service();
        final ChatRoomListAct rooms = Robolectric.buildActivity(ChatRoomListAct.class, StartTest.open("Chat rooms"))
                .setup().get();
        // Anonymous Callables may read only final locals, hence these final copies of the
        // parameters.
        final int id = roomid;
        final int uid = me;
        // The room list fills asynchronously, so position is recomputed on every poll until it
        // stops returning -1.
        MessageTests.await("the room listed", new Callable<Boolean>() {
            public Boolean call() {
                return rooms.adapter != null && position(rooms, id) >= 0;
            }
        });
        ListView list = (ListView) rooms.findViewById(ViewIds.message_listView_id);
        // The row's index is passed as both position and id with no view. Robolectric only records
        // the started activity, so the room screen is built from that intent on the next lines.
        list.performItemClick(null, position(rooms, roomid), position(rooms, roomid));
        Intent enter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final ChatRoomChatDetailAct chat = Robolectric.buildActivity(ChatRoomChatDetailAct.class, enter).setup().get();
        // Needs both a shown attachment and the server's admin entry for me, which openCard and
        // the admin tests rely on.
        MessageTests.await("the room's line shown", new Callable<Boolean>() {
            public Boolean call() {
                return !chat.attachments.isEmpty() && room(id).admins.contains(uid);
            }
        });
        return chat;
    }

    /**
     * Linear scan of the loaded rooms; -1 when the room is not there yet, which keeps the await
     * above waiting.
     */
    static int position(ChatRoomListAct rooms, int roomid) {
        for (int i = 0; i < rooms.chatRooms.size(); i++) {
            if (rooms.chatRooms.get(i).roomid == roomid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for a room id that was never put into MessageStub.rooms.
     */
    static MessageStub.Room room(int id) {
        return MessageStub.rooms.get(id);
    }

    /** The room's "more" menu opens the member list; a member's row opens their card. */
    static ChatRoomCardAct openCard(ChatRoomChatDetailAct chat, final int member) throws Exception {
        chat.findViewById(ViewIds.message_look_contact_id).performClick();
        // In the dialog the "more" button raises, the entry with id message_look_history_id is the
        // one that starts the member list.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.message_look_history_id).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final ChatRoomMemListAct members = Robolectric.buildActivity(ChatRoomMemListAct.class, list).setup().get();
        MessageTests.await("the members listed", new Callable<Boolean>() {
            public Boolean call() {
                // Exactly two rows are expected, me and the other user seeded by enterRoom.
                return members.members.size() == 2;
            }
        });
        // With two rows the wanted member is at index 0 or 1, for example if row 0 is me the card
        // is taken from row 1.
        int row = members.members.get(0).userid == member ? 0 : 1;
        ListView view = (ListView) members.findViewById(ViewIds.message_listView_id);
        view.getOnItemClickListener().onItemClick(view, null, row, row);
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The -1 default makes a card intent without a RoomUserID extra fail here instead of
        // opening a card for nobody.
        assertEquals(member, card.getIntExtra("RoomUserID", -1));
        return Robolectric.buildActivity(ChatRoomCardAct.class, card).setup().get();
    }

    /**
     * Must follow the click that raised the dialog, because it presses yes on whichever dialog was
     * shown last.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(ViewIds.message_yes_id).performClick();
    }

    /** An admin bans and unbans a member from the card, then deletes the member's lines from the room. */
    @Test
    public void adminBansUnbansAndDeletesAMembersMessages() throws Exception {
        final ChatRoomChatDetailAct chat = enterRoom(23071, 71, 23072);
        final ChatRoomCardAct card = openCard(chat, 23072);
        final View ban = card.findViewById(ViewIds.chat_room_bnt_permit_talk_id);
        // The card fills in the viewer's role asynchronously, so the ban button is only pressed
        // once it has become visible.
        MessageTests.await("the admin's controls", new Callable<Boolean>() {
            public Boolean call() {
                return ban.getVisibility() == View.VISIBLE;
            }
        });
        // The same button toggles: this first press with confirm bans, and the second press below
        // unbans. Both the server's black list and the card's isMuted must follow each step.
        ban.performClick();
        confirm();
        MessageTests.await("the member banned", new Callable<Boolean>() {
            public Boolean call() {
                return room(71).black.contains(23072) && card.isMuted;
            }
        });
        ban.performClick();
        confirm();
        MessageTests.await("the member allowed again", new Callable<Boolean>() {
            public Boolean call() {
                return !room(71).black.contains(23072) && !card.isMuted;
            }
        });
        // The room held only the other member's seeded line, so an empty server message list
        // together with no attachment from 23072 on screen shows that the deletion reached both.
        card.findViewById(ViewIds.chat_room_bnt_delete_messages_id).performClick();
        confirm();
        MessageTests.await("the member's lines gone from the server and the open room", new Callable<Boolean>() {
            public Boolean call() {
                for (ChatroomMsgBeanAttach a : chat.attachments) {
                    if (a.userid == 23072) {
                        return false;
                    }
                }
                return room(71).messages.isEmpty();
            }
        });
    }

    /** A plain member sees the room admin's card without the ban and delete-lines buttons. */
    @Test
    public void plainMemberGetsNoAdminButtons() throws Exception {
        ChatRoomChatDetailAct chat = enterRoom(23079, 79, 23080);
        room(79).admins.clear();
        room(79).admins.add(23080);
        final ChatRoomCardAct card = openCard(chat, 23080);
        // Waiting for the admin tag first makes the two GONE checks run after the card has loaded
        // roles, not against its first layout.
        MessageTests.await("the card's admin mark", new Callable<Boolean>() {
            public Boolean call() {
                return card.findViewById(ViewIds.chat_rooom_card_controller_tag_id).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, card.findViewById(ViewIds.chat_room_bnt_permit_talk_id).getVisibility());
        assertEquals(View.GONE, card.findViewById(ViewIds.chat_room_bnt_delete_messages_id).getVisibility());
    }

    /** Add friend on a member's card sends the friend request. */
    @Test
    public void addFriendFromACard() throws Exception {
        ChatRoomChatDetailAct chat = enterRoom(23073, 73, 23074);
        ChatRoomCardAct card = openCard(chat, 23074);
        View add = card.findViewById(ViewIds.friend_paper_bottom_add_friend_btn_layout);
        assertEquals(View.VISIBLE, add.getVisibility());
        // Each request array is matched by sender at index 1 and target at index 2. The count
        // taken before the click shows that a new request was added.
        int before = FriendStub.requests.size();
        add.performClick();
        MessageTests.await("the friend request", new Callable<Boolean>() {
            public Boolean call() {
                for (int[] r : FriendStub.requests) {
                    if (r[1] == 23073 && r[2] == 23074) {
                        return true;
                    }
                }
                return false;
            }
        });
        assertTrue(FriendStub.requests.size() > before);
        // Sending the request leaves the card open.
        assertFalse(card.isFinishing());
    }

    /** The room's video button opens the recorder with the room's size cap; the shutter starts and stops recording. */
    @Test
    public void videoRecorderStartsAndStops() throws Exception {
        // Camera 0 is registered as back-facing and external storage is set as mounted before the
        // room opens, for the recorder screen built below.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatRoomChatDetailAct chat = enterRoom(23075, 75, 23076);
        chat.findViewById(ViewIds.message_btn_attachment_id).performClick();
        chat.findViewById(ViewIds.message_take_video).performClick();
        // The video button starts the recorder for a result, so the intent comes from the room
        // activity's shadow and not the application's.
        Intent record = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(104857600L, record.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0));
        ActivityController<VideoCamera> controller = Robolectric.buildActivity(VideoCamera.class, record).setup();
        VideoCamera camera = controller.get();
        final ImageView shutter = (ImageView) camera.findViewById(ViewIds.shutter_button);
        MessageTests.await("recording", new Callable<Boolean>() {
            public Boolean call() {
                // the camera opens on its own thread; until then the shutter does nothing
                if (!showing(shutter, DrawableResources.post_ico_pause_video_nor)) {
                    shutter.performClick();
                }
                return showing(shutter, DrawableResources.post_ico_pause_video_nor);
            }
        });
        // The second press stops recording. Idling the main looper runs the work the stop posted
        // before the shutter is checked.
        shutter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shutter.getVisibility());
        camera.findViewById(ViewIds.post_video_bt_yse_send).performClick();
        // nothing was written by the recorder here, so there is no video to hand back
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        // The screen is paused, stopped and destroyed before the leftover thread is quit.
        controller.pause().stop().destroy();
        // the camera holder's release thread outlives the screen; it is not left running
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof HandlerThread && "CameraHolder".equals(t.getName())) {
                ((HandlerThread) t).quit();
            }
        }
    }

    /**
     * False when the view has no drawable. Otherwise it compares the resource the drawable was
     * created from.
     */
    static boolean showing(ImageView view, int drawable) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    /** A video handed back by the recorder is uploaded into the room; its row opens the player. */
    @Test
    public void sentVideoOpensThePlayer() throws Exception {
        final ChatRoomChatDetailAct chat = enterRoom(23077, 77, 23078);
        chat.findViewById(ViewIds.message_btn_attachment_id).performClick();
        chat.findViewById(ViewIds.message_take_video).performClick();
        Intent record = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The recorder is never built here: a 3000-byte file in the cache dir is handed back as
        // its result with an OK code.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.3gp");
        FileOutputStream out = new FileOutputStream(video);
        out.write(new byte[3000]);
        out.close();
        shadowOf(chat).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        MessageTests.await("the video uploaded", new Callable<Boolean>() {
            public Boolean call() {
                // Reads the newest attachment on each poll, which the test takes as the uploaded
                // video once msgtype is 4 and uploadstate is 2.
                ChatroomMsgBeanAttach last = chat.attachments.get(chat.attachments.size() - 1);
                return last.msgtype == 4 && last.uploadstate == 2;
            }
        });
        int last = chat.attachments.size() - 1;
        // The row's view is built straight from the adapter, and tapping its body must start the
        // player with the same absolute path.
        chat.adapter.getView(last, null, chat.listView).findViewById(ViewIds.message_detail_body).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(video.getAbsolutePath(), play.getStringExtra("videopath"));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5 so the key press below has a known result of 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        final MediaPlayer[] made = new MediaPlayer[1];
        // Every data source reports a 10000 ms duration and no preparation delay, so playback can
        // start without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(10000, 0);
            }
        });
        // Captures the MediaPlayer the screen creates so its playing state can be checked.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                made[0] = mediaPlayer;
            }
        });
        ActivityController<VideoPlay> screen = Robolectric.buildActivity(VideoPlay.class, play).setup();
        VideoPlay player = screen.get();
        // The size label must match formatFileSize of the 3000 bytes written above.
        assertEquals(MessageUtils.formatFileSize(3000),
                ((TextView) player.findViewById(ViewIds.message_video_size)).getText().toString());
        // the volume key, before the video is ready, turns the volume up from where it was
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // as when its surface is ready it plays, and leaving the screen pauses it behind the play button
        player.playVideo();
        // Runs the posted work that starts playback before isPlaying is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(made[0].isPlaying());
        screen.pause();
        assertFalse(made[0].isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(ViewIds.post_video_bt_play).getVisibility());
    }

    /** A picture a member sends into the room is fetched, and the finished fetch leaves the queue. */
    @Test
    public void aReceivedPictureIsFetchedAndLeavesTheQueue() throws Exception {
        final ChatRoomChatDetailAct chat = enterRoom(23093, 93, 23094);
        // The path the received line's picture points at, served as 2048 bytes.
        DownloadStub.files.put("/room/93.png", new byte[2048]);
        // The member's line is only sent after the server counts me as online.
        MessageTests.await("me online", new Callable<Boolean>() {
            public Boolean call() {
                return MessageStub.online.containsKey(23093);
            }
        });
        // The sending member's connection is closed in finally even when the wait times out.
        MessageTests.Peer member = new MessageTests.Peer(23094);
        try {
            JsonObject line = new JsonObject();
            line.addProperty("roomid", 93);
            // The picture address is wrapped in the (img/) and (/img) markers inside the content.
            line.addProperty("content", "(img/)http://files.example/room/93.png(/img)");
            line.addProperty("addition", "picture93");
            member.send("roomchat", line);
            MessageTests.await("the picture fetched", new Callable<Boolean>() {
                public Boolean call() {
                    ChatroomMsgBeanAttach last = chat.attachments.get(chat.attachments.size() - 1);
                    // The uploadstate is read from the stored row, and the check also requires
                    // that TaskExecutor no longer holds a task under that itemno.
                    return last.msgtype == 3 && new ChatroomMsgDao(chat).getOne(last.itemno).uploadstate == 2
                            && !TaskExecutor.getInstance(chat).hasSendTask(last.itemno.intValue());
                }
            });
        } finally {
            member.close();
        }
    }

    /** A hold-to-talk press the system cancels ends the recording and its dialog; nothing goes out. */
    @Test
    public void cancelledVoicePressIsNotSent() throws Exception {
        ChatRoomChatDetailAct chat = enterRoom(23083, 83, 23084);
        // No attachment with msgtype 2 may appear, and the recording dialog must be cleared.
        MessageTests.cancelVoicePress(chat);
        assertNull(chat.waitDialog);
        for (ChatroomMsgBeanAttach a : chat.attachments) {
            assertFalse(a.msgtype == 2);
        }
    }
}
