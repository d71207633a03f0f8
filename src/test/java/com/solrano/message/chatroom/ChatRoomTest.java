/*
 * Drives the chat-room screens against the stub servers and checks what results on both sides of
 * the connection. One test opens the room list from the start screen, clicks room 1, builds the
 * room screen from the intent that click started, and sends a line. A second peer connection
 * receives that line, and the room screen's attachments show it too. The other test seeds a full
 * room into the stub's shared room map and checks that clicking it starts nothing. Stubs start
 * once per class and the message state is reset before each test.
 */
package com.solrano.message.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.message.MessageTests;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.MessageStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The Chat rooms entry: the room list and a room's chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    @BeforeClass
    public static void servers() throws Exception {
        // The stub servers are started once for the whole class; each test then relies on them
        // already listening.
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        // Each test starts from reset message state, so one test's login or service does not carry
        // into the next.
        MessageTests.reset();
    }

    /** Entering a listed room and sending a line: the other member gets it and it shows in the room. */
    @Test
    public void enteringARoomAndSendingAMessage() throws Exception {
        MessageTests.login(20051, "Heidi");
        MessageTests.service();
        Intent intent = StartTest.open("Chat rooms");
        assertEquals(ChatRoomListAct.class.getName(), intent.getComponent().getClassName());
        final ChatRoomListAct rooms = Robolectric.buildActivity(ChatRoomListAct.class, intent).setup().get();
        MessageTests.await("the rooms listed", new Callable<Boolean>() {
            public Boolean call() {
                // Rooms arrive asynchronously, so the test polls until the adapter exists and
                // lists at least two rooms before it reads positions.
                return rooms.adapter != null && rooms.adapter.getCount() >= 2;
            }
        });
        ListView list = (ListView) rooms.findViewById(ViewIds.message_listView_id);
        int hall = -1;
        for (int i = 0; i < rooms.adapter.getCount(); i++) {
            // This finds the row showing room id 1. If no row matches, hall stays at -1.
            if (rooms.chatRooms.get(i).roomid == 1) {
                hall = i;
            }
        }
        // The click goes through the list's item listener at that position. The row view is passed
        // as null because only the position and id are used here.
        list.performItemClick(null, hall, hall);
        // This takes the activity the click started from the shadow application. The room screen
        // is then built by hand from that intent.
        Intent enter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, enter.getIntExtra(ChatRoomChatDetailAct.ROOM_ID_EXTRA, -1));
        final ChatRoomChatDetailAct room = Robolectric.buildActivity(ChatRoomChatDetailAct.class, enter).setup().get();
        MessageTests.await("Heidi in the room", new Callable<Boolean>() {
            public Boolean call() {
                // Sending is only meaningful once the stub server records user 20051 as a member
                // of room 1 and as online.
                return MessageStub.rooms.get(1).members.contains(20051) && MessageStub.online.containsKey(20051);
            }
        });
        MessageTests.Peer ivan = new MessageTests.Peer(20052);
        try {
            // The peer is added to room 1's membership on the server side, so the room line is
            // fanned out to its connection.
            MessageStub.rooms.get(1).members.add(20052);
            room.editText.setText("hello room");
            room.findViewById(ViewIds.message_btn_send_id).performClick();
            JsonObject got = ivan.await("roomchat", "hello room");
            assertEquals(1, got.get("roomid").getAsInt());
            MessageTests.await("the line in the room", new Callable<Boolean>() {
                public Boolean call() {
                    for (ChatroomMsgBeanAttach a : room.attachments) {
                        if ("hello room".equals(a.content) && a.userid == 20051) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            // After a send the input box is expected to be cleared.
            assertTrue(room.editText.getText().toString().isEmpty());
        } finally {
            ivan.close();
        }
    }

    /** A room the list shows as full only says so; it is not entered. */
    @Test
    public void aFullRoomIsNotEntered() throws Exception {
        MessageTests.login(20161, "Judy");
        MessageTests.service();
        MessageStub.Room full = new MessageStub.Room();
        full.roomid = 61;
        // With maxusercount 1 and one member already present, room 61 is full before the user
        // arrives.
        full.maxusercount = 1;
        full.members.add(20162);
        MessageStub.rooms.put(61, full);
        try {
            final ChatRoomListAct rooms = Robolectric.buildActivity(ChatRoomListAct.class,
                    StartTest.open("Chat rooms")).setup().get();
            MessageTests.await("the full room listed", new Callable<Boolean>() {
                public Boolean call() {
                    // The wait ends only once room 61 is listed with usercount 1, so the list
                    // holds the server's count when the click happens.
                    return rooms.adapter != null && ChatRoomScreensTest.position(rooms, 61) >= 0
                            && rooms.chatRooms.get(ChatRoomScreensTest.position(rooms, 61)).usercount == 1;
                }
            });
            int row = ChatRoomScreensTest.position(rooms, 61);
            ((ListView) rooms.findViewById(ViewIds.message_listView_id)).performItemClick(null, row, row);
            // A null next activity proves the click on a full room started no screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // The stub's room map is shared across tests, so room 61 is removed even if an
            // assertion failed.
            MessageStub.rooms.remove(61);
        }
    }
}
