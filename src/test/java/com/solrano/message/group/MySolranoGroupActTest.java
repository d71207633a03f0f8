package com.solrano.message.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.solrano.message.friend.activity.FriendListActivity;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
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

import java.util.List;
import java.util.concurrent.Callable;

/** The Groups entry: my groups, creating a group from friends. */
@RunWith(RobolectricTestRunner.class)
public class MySolranoGroupActTest {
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

    /** Makes two users friends on the friend server, both ways. */
    static void friends(int a, int b) {
        FriendStub.Friend f = new FriendStub.Friend();
        f.itemno = a * 10 + b;
        f.friuserid = b;
        FriendStub.friendsOf(a).put(b, f);
        FriendStub.Friend g = new FriendStub.Friend();
        g.itemno = b * 10 + a;
        g.friuserid = a;
        FriendStub.friendsOf(b).put(a, g);
    }

    /**
     * Quinn picks her two friends on the create screen, names the group, and it is listed in her
     * groups with the three of them.
     */
    @Test
    public void creatingAGroupWithTwoFriendsShowsItInMyGroups() throws Exception {
        MessageTests.login(36001, "Quinn");
        MessageStub.user(36002, "Rowan");
        MessageStub.user(36003, "Sasha");
        friends(36001, 36002);
        friends(36001, 36003);
        // opening the friend list loads the friends from the server, as after any sign-in
        Robolectric.buildActivity(FriendListActivity.class, com.solrano.sjgs.StartTest.open("Friends")).setup();
        final FriendDao dao = new FriendDao(RuntimeEnvironment.getApplication());
        MessageTests.await("the friends loaded", new Callable<Boolean>() {
            public Boolean call() {
                List<UserBean> mine = dao.getFriendListByType(36001, 1);
                return mine != null && mine.size() == 2;
            }
        });

        Intent intent = com.solrano.sjgs.StartTest.open("Groups");
        final MySolranoGroupAct groups = Robolectric.buildActivity(MySolranoGroupAct.class, intent).setup().get();
        groups.findViewById(ViewIds.groups_head_btn_create_id).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final CreateGroupChatAct create = Robolectric.buildActivity(CreateGroupChatAct.class, next).setup().get();
        MessageTests.await("the friends listed", new Callable<Boolean>() {
            public Boolean call() {
                return create.listAdapter != null && create.userList.size() == 2;
            }
        });
        ListView list = (ListView) create.findViewById(ViewIds.friend_listView);
        for (int i = 0; i < 2; i++) {
            create.listAdapter.getView(i, null, list).findViewById(ViewIds.friend_list_item_layout).performClick();
        }
        create.findViewById(ViewIds.friend_send_message_add_btn_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.friend_list_customer_dialog_content)).setText("Trio36");
        dialog.findViewById(ViewIds.friend_white_dialog_positive_btn).performClick();
        MessageTests.await("the group created", new Callable<Boolean>() {
            public Boolean call() {
                for (MessageStub.Group g : MessageStub.groups.values()) {
                    if ("Trio36".equals(g.groupname)) {
                        return true;
                    }
                }
                return false;
            }
        });
        MessageStub.Group made = null;
        for (MessageStub.Group g : MessageStub.groups.values()) {
            if ("Trio36".equals(g.groupname)) {
                made = g;
            }
        }
        assertEquals(36001, made.owner);
        assertTrue(made.members.keySet().containsAll(java.util.Arrays.asList(36001, 36002, 36003)));

        final MySolranoGroupAct again = Robolectric.buildActivity(MySolranoGroupAct.class, intent).setup().get();
        MessageTests.await("the group in my groups", new Callable<Boolean>() {
            public Boolean call() {
                for (GroupBean g : again.groups) {
                    if ("Trio36".equals(g.groupname)) {
                        return g.usercount == 3;
                    }
                }
                return false;
            }
        });
    }
}
