package com.solrano.message.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        MessageTests.login(me, "Me" + me);
        MessageConversationList list = MessageTests.conversationWith(me, other, text);
        ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
        view.performItemClick(view.getAdapter().getView(1, null, view), 1, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
            assertEquals("hi alice", chat.messageList.get(0).content);
            chat.editor.setText("hi bob");
            chat.findViewById(ViewIds.message_btn_send_id).performClick();
            JsonObject got = bob.await("message", "hi bob");
            assertEquals(20011, got.get("senderid").getAsInt());
            MessageTests.await("the sent row delivered", new Callable<Boolean>() {
                public Boolean call() {
                    MessageBean last = chat.messageList.get(chat.messageList.size() - 1);
                    return "hi bob".equals(last.content) && last.sendstate == 1;
                }
            });
            assertEquals("", chat.editor.getText().toString());
        } finally {
            bob.close();
        }
    }
}
