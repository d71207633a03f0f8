package com.solrano.message.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.lexunframemessageback.bean.SessionBean;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.message.MessageTests;
import com.solrano.parts.ViewIds;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/** The Friends entry: the friend list, adding a friend, and the letter index. */
@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
        // the friend database handle an earlier test's application opened
        com.solrano.message.friendlib.cache.FriendDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    /** Opens the Friends entry for a signed-in user. */
    static FriendListActivity open(int me, String nick) {
        MessageTests.login(me, nick);
        Intent intent = com.solrano.sjgs.StartTest.open("Friends");
        return Robolectric.buildActivity(FriendListActivity.class, intent).setup().get();
    }

    /** Makes two users friends on the friend server, both ways (what an accepted request leaves). */
    public static void befriend(int a, int b) {
        FriendStub.Friend f = new FriendStub.Friend();
        f.itemno = a * 10 + b % 10;
        f.friuserid = b;
        FriendStub.friendsOf(a).put(b, f);
        FriendStub.Friend g = new FriendStub.Friend();
        g.itemno = b * 10 + a % 10;
        g.friuserid = a;
        FriendStub.friendsOf(b).put(a, g);
    }

    /** Opens the Friends entry and waits until it lists this many friends. */
    static FriendListActivity openWith(int me, String nick, final int count) throws Exception {
        final FriendListActivity list = open(me, nick);
        MessageTests.await(count + " friends listed", new Callable<Boolean>() {
            public Boolean call() {
                return list.friends != null && list.friends.size() == count;
            }
        });
        return list;
    }

    /** Taps the yes button of the dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.message_yes_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the other user's client does to accept: accept.aspx with its own token. */
    static void acceptAs(MessageStub.User user, int itemno) throws Exception {
        URL url = new URL("http://c.service.example/cfriend/accept.aspx?flag=1&itemno=" + itemno + "&lxt=" + user.lxt);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        InputStream in = c.getInputStream();
        while (in.read() >= 0) {
        }
        in.close();
    }

    /**
     * Anna searches for Barnaby on the add-friend screen and asks him; once he accepts, pulling
     * the friend list down shows him under B.
     */
    @Test
    public void twoUsersBecomeFriendsThroughARequestAndItsAcceptance() throws Exception {
        final MessageStub.User bob = MessageStub.user(30002, "Barnaby");
        final FriendListActivity list = open(30001, "Anna");
        list.findViewById(ViewIds.friend_list_title_add_friend_button).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final FriendAddListActivity adder = Robolectric.buildActivity(FriendAddListActivity.class, next).setup().get();
        ((EditText) adder.findViewById(ViewIds.friend_list_searching_edit_text_frame)).setText("Barnaby");
        adder.findViewById(ViewIds.friend_list_start_searching_friend_with_button_button).performClick();
        MessageTests.await("Barnaby found", new Callable<Boolean>() {
            public Boolean call() {
                return adder.userList.size() == 1 && adder.userList.get(0).friuserid == 30002;
            }
        });
        ListView found = (ListView) adder.findViewById(ViewIds.friend_list_add_friend_listview);
        found.getAdapter().getView(0, null, found)
                .findViewById(ViewIds.friend_list_add_friend_item_cancel_black_button_layout).performClick();
        confirm();
        MessageTests.await("the request sent", new Callable<Boolean>() {
            public Boolean call() {
                return FriendStub.requests.size() > 0 && FriendStub.requests.get(FriendStub.requests.size() - 1)[1] == 30001;
            }
        });
        int[] request = FriendStub.requests.get(FriendStub.requests.size() - 1);
        assertEquals(30002, request[2]);

        acceptAs(bob, request[0]);
        new PullToRefreshListener(list).onRefresh(list.pullToRefreshList);
        MessageTests.await("Barnaby in the friend list", new Callable<Boolean>() {
            public Boolean call() {
                return list.friends.size() == 1;
            }
        });
        UserBean friend = list.friends.get(0);
        assertEquals(30002, friend.friuserid);
        assertEquals("B", ((FriendBean) friend).sortkey);
        assertEquals(Integer.valueOf(0), list.letterIndex.get("B"));
    }

    /**
     * Ines types "Jon" in the friend list's search: only her friend Jonas is listed; the
     * "more results" row then searches the server, which also finds the stranger Jonquil.
     */
    @Test
    public void searchFindsAFriendAndThenAUser() throws Exception {
        MessageStub.user(36042, "Jonas");
        MessageStub.user(36043, "Milo");
        MessageStub.user(36044, "Jonquil");
        befriend(36041, 36042);
        befriend(36041, 36043);
        final FriendListActivity list = openWith(36041, "Ines", 2);
        list.searchEditText.performClick();
        list.localSearchEditText.setText("Jon");
        MessageTests.await("Jonas found among the friends", new Callable<Boolean>() {
            public Boolean call() {
                return list.friendList.size() == 1 && list.friendList.get(0).friuserid == 36042;
            }
        });
        list.loadMoreButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Jon", next.getStringExtra("SEARCH_KEY"));
        final FriendAddListActivity adder = Robolectric.buildActivity(FriendAddListActivity.class, next).setup().get();
        MessageTests.await("Jonquil found on the server", new Callable<Boolean>() {
            public Boolean call() {
                for (UserBean u : adder.userList) {
                    if (u.friuserid == 36044) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Nora long-presses Otto, blacklists him and confirms: the server keeps him in her blacklist,
     * the friend list drops him, and the blacklist screen under the list shows him.
     */
    @Test
    public void blacklistingAFriendMovesThemToTheBlacklist() throws Exception {
        MessageStub.user(36052, "Otto");
        MessageStub.user(36053, "Vera");
        befriend(36051, 36052);
        befriend(36051, 36053);
        final FriendListActivity list = openWith(36051, "Nora", 2);
        ListView rows = list.pullToRefreshList.getRefreshableView();
        int otto = list.friends.get(0).friuserid == 36052 ? 0 : 1;
        list.friendAdapter.getView(otto, null, rows).findViewById(ViewIds.friend_list_item_layout).performLongClick();
        list.findViewById(ViewIds.friend_btn_add_to_black_friend).performClick();
        confirm();
        MessageTests.await("Otto blacklisted", new Callable<Boolean>() {
            public Boolean call() {
                return FriendStub.blacklistOf(36051).containsKey(36052) && list.friends.size() == 1;
            }
        });
        assertEquals(36053, list.friends.get(0).friuserid);
        assertFalse(FriendStub.friendsOf(36051).containsKey(36052));

        list.blackFooterView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final FriendBlackListActivity black = Robolectric.buildActivity(FriendBlackListActivity.class, next).setup().get();
        MessageTests.await("Otto on the blacklist screen", new Callable<Boolean>() {
            public Boolean call() {
                return black.blackUsers.size() == 1 && black.blackUsers.get(0).friuserid == 36052;
            }
        });
    }

    /**
     * Greta blacklists Pavla, whom she finds on the blacklist screen's add page: the server keeps
     * Pavla in her blacklist and the conversation with her is dropped.
     */
    @Test
    public void aUserFoundOnTheAddPageIsBlacklistedAndTheirConversationDropped() throws Exception {
        MessageStub.user(36102, "Pavla");
        FriendListActivity list = open(36101, "Greta");
        final SessionTable sessions = new SessionTable(RuntimeEnvironment.getApplication());
        SessionBean talk = new SessionBean();
        talk.userid = 36101;
        talk.objuserid = 36102;
        talk.objusernick = "Pavla";
        talk.content = "hello";
        sessions.addSession(talk, false);
        list.blackFooterView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FriendBlackListActivity black = Robolectric.buildActivity(FriendBlackListActivity.class, next).setup().get();
        black.findViewById(ViewIds.friend_list_black_friend_title_add_black).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final FriendAddBlackListActivity adder = Robolectric.buildActivity(FriendAddBlackListActivity.class, next)
                .setup().get();
        ((EditText) adder.findViewById(ViewIds.friend_list_searching_edit_text_frame)).setText("Pavla");
        adder.findViewById(ViewIds.friend_list_start_searching_friend_with_button_button).performClick();
        MessageTests.await("Pavla found", new Callable<Boolean>() {
            public Boolean call() {
                return adder.userList.size() == 1 && adder.userList.get(0).friuserid == 36102;
            }
        });
        ListView found = (ListView) adder.findViewById(ViewIds.friend_list_add_black_friend_listview);
        found.getAdapter().getView(0, null, found)
                .findViewById(ViewIds.friend_list_black_friend_item_cancel_black_button).performClick();
        confirm();
        MessageTests.await("Pavla blacklisted and the conversation dropped", new Callable<Boolean>() {
            public Boolean call() {
                return FriendStub.blacklistOf(36101).containsKey(36102) && sessions.getSession(36101, 36102) == null;
            }
        });
    }

    /**
     * The letter index: names are filed under their first letter whatever its case, a Chinese name
     * under its pinyin's, and a name that starts with neither under "#" after all letters;
     * choosing a letter on the bar marks its first row.
     */
    @Test
    public void friendsAreIndexedByTheirInitialWithOthersLast() throws Exception {
        MessageStub.user(36062, "Yara");
        MessageStub.user(36063, "bruno");
        MessageStub.user(36064, "\u5f20\u4e09");
        MessageStub.user(36065, "7up");
        for (int id = 36062; id <= 36065; id++) {
            befriend(36061, id);
        }
        FriendListActivity list = openWith(36061, "Lotte", 4);
        StringBuilder keys = new StringBuilder();
        for (UserBean u : list.friends) {
            keys.append(((FriendBean) u).sortkey);
        }
        assertEquals("BYZ#", keys.toString());
        assertEquals(36065, list.friends.get(3).friuserid);
        assertEquals(Integer.valueOf(2), list.letterIndex.get("Z"));
        assertEquals(Integer.valueOf(3), list.letterIndex.get("#"));
        list.onLetterSelected("Y");
        assertEquals(1, list.selectedPosition);
        list.onLetterSelected("Q");
        assertEquals(1, list.selectedPosition);

        // scrolling (row i shows friend i - 1): a new top letter fills the bar from its second button
        LetterIndexScrollListener bar = new LetterIndexScrollListener(list);
        bar.onScroll(null, 1, 2, 5);
        bar.onScroll(null, 3, 1, 5);
        bar.onScroll(null, 2, 2, 5);
        assertEquals("Y", list.letterBarButton1.getText().toString());
        assertEquals("Z", list.letterBarButton2.getText().toString());
        // under the same top letter, the next letter's rows coming into view fill the second button
        bar.onScroll(null, 1, 1, 5);
        bar.onScroll(null, 1, 2, 5);
        assertEquals("B", list.letterBarButton1.getText().toString());
        assertEquals("Y", list.letterBarButton2.getText().toString());
    }
}
