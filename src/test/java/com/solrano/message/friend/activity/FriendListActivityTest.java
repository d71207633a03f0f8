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
        list.addFriend(null);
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
}
