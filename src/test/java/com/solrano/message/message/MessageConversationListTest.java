package com.solrano.message.message;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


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
        MessageTests.Peer bob = new MessageTests.Peer(20002);
        MessageConversationList list;
        try {
            list = MessageTests.conversationWith(20001, bob, "hello from bob");
        } finally {
            bob.close();
        }
        ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
        View row = view.getAdapter().getView(1, null, view);
        assertTrue(((TextView) row.findViewById(ViewIds.message_subject_id)).getText().toString().contains("hello from bob"));
    }
}
