package com.solrano.message.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.concurrent.Callable;

/** The Messages entry: the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class MessageConversationListTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
    }

    /** A message another user sends reaches the service, is stored, and its conversation is listed. */
    @Test
    public void receivedMessageShowsItsConversation() throws Exception {
        MessageTests.login(20001, "Alice");
        MessageTests.service();
        Intent intent = StartTest.open("Messages");
        assertEquals(MessageConversationList.class.getName(), intent.getComponent().getClassName());
        final MessageConversationList list = Robolectric.buildActivity(MessageConversationList.class, intent).setup().get();
        MessageTests.Peer bob = new MessageTests.Peer(20002);
        try {
            MessageTests.await("Alice online", new Callable<Boolean>() {
                public Boolean call() {
                    return MessageStub.online.containsKey(20001);
                }
            });
            bob.message(20001, "hello from bob");
            MessageTests.await("the conversation listed", new Callable<Boolean>() {
                public Boolean call() {
                    return list.conversations.size() == 1;
                }
            });
        } finally {
            bob.close();
        }
        ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
        View row = view.getAdapter().getView(1, null, view);
        assertTrue(((TextView) row.findViewById(ViewIds.message_subject_id)).getText().toString().contains("hello from bob"));
    }
}
