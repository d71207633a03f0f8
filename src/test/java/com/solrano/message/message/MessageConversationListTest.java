package com.solrano.message.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.BlackUserTable;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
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

    /** Long-press a conversation, delete it and confirm: it leaves the list and the session table. */
    @Test
    public void deletingAConversation() throws Exception {
        MessageTests.login(20031, "Carol");
        MessageTests.Peer dave = new MessageTests.Peer(20032);
        final MessageConversationList list;
        try {
            list = MessageTests.conversationWith(20031, dave, "are you there");
        } finally {
            dave.close();
        }
        ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
        view.getOnItemLongClickListener().onItemLongClick(view, view.getAdapter().getView(1, null, view), 1, 1);
        assertEquals(1, list.editMode);
        list.findViewById(ViewIds.message_delete_all_id).performClick();
        confirm();
        MessageTests.await("the conversation gone", new Callable<Boolean>() {
            public Boolean call() {
                return list.conversations.isEmpty();
            }
        });
        assertEquals(0, new SessionTable(list).getSessionList(20031).size());
        assertEquals(0, list.editMode);
    }

    /** Blocking the sender of a conversation keeps their next messages out of the store. */
    @Test
    public void blockedUsersMessagesAreNotStored() throws Exception {
        MessageTests.login(20041, "Erin");
        MessageTests.Peer frank = new MessageTests.Peer(20042);
        try {
            MessageConversationList list = MessageTests.conversationWith(20041, frank, "first");
            ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
            view.getOnItemLongClickListener().onItemLongClick(view, view.getAdapter().getView(1, null, view), 1, 1);
            list.findViewById(ViewIds.message_unreceive_id).performClick();
            confirm();
            assertTrue(new BlackUserTable(list).isBlack(20041, 20042) > 0);
            frank.message(20041, "second");
            // The service reads its socket in order: once a later message is stored, "second" was handled.
            MessageTests.Peer grace = new MessageTests.Peer(20043);
            try {
                grace.message(20041, "later");
                MessageTests.await("the later message stored", new Callable<Boolean>() {
                    public Boolean call() {
                        return new MessageDao(RuntimeEnvironment.getApplication()).queryMessageList(20041, 20043, 0).size() == 1;
                    }
                });
            } finally {
                grace.close();
            }
            List<MessageBean> stored = new MessageDao(list).queryMessageList(20041, 20042, 0);
            assertEquals(1, stored.size());
            assertEquals("first", stored.get(0).content);
        } finally {
            frank.close();
        }
    }

    /** Presses the yes button of the confirmation dialog on screen. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.message_yes_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest conversation is listed first with its unread count; opening one clears its count. */
    @Test
    public void conversationsOrderedByLatestWithUnreadCounts() throws Exception {
        MessageTests.login(20101, "Judy");
        MessageTests.Peer ken = new MessageTests.Peer(20102);
        MessageTests.Peer leo = new MessageTests.Peer(20103);
        try {
            final MessageConversationList list = MessageTests.conversationWith(20101, ken, "ken 1");
            Thread.sleep(1100);
            leo.message(20101, "leo 1");
            awaitTop(list, 20103, 2);
            Thread.sleep(1100);
            ken.message(20101, "ken 2");
            awaitTop(list, 20102, 2);
            assertEquals(2, list.conversations.get(0).mSessionBean.msgcount);
            assertEquals(1, list.conversations.get(1).mSessionBean.msgcount);
            ListView view = (ListView) list.findViewById(ViewIds.message_listView_id);
            View top = view.getAdapter().getView(1, null, view);
            assertEquals("2", ((TextView) top.findViewById(ViewIds.message_unread_num_id)).getText().toString());
            view.performItemClick(top, 1, 1);
            Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(MessageDetailActivity.class, chat).setup();
            assertEquals(0, new SessionTable(list).getSession(20101, 20102).msgcount);
        } finally {
            ken.close();
            leo.close();
        }
    }

    /** Waits until the list shows count conversations with objUserId's on top. */
    static void awaitTop(final MessageConversationList list, final int objUserId, final int count) throws Exception {
        MessageTests.await("conversation " + objUserId + " on top", new Callable<Boolean>() {
            public Boolean call() {
                return list.conversations.size() == count && list.conversations.get(0).mSessionBean.objuserid == objUserId;
            }
        });
    }
}
