/*
 * These Robolectric tests drive the Groups screens against stub servers, and they check both what
 * the screen lists and what the stub server holds afterwards. Each test seeds users and groups
 * into `MessageStub` through `group`. It then opens `MySolranoGroupAct` through `openGroups`,
 * which polls until the seeded group appears. `card` asks `ActivityLauncher` to open a group card
 * and returns the intent it started, and a test then builds the next activity from that captured
 * intent. Before every test, `fresh` resets shared test state and closes the friend database.
 */
package com.solrano.message.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.message.friend.activity.FriendListActivity;
import com.solrano.message.friend.activity.FriendListActivityTest;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.message.MessageTests;
import com.solrano.parts.ViewIds;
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
    /**
     * The stubs start once for the whole class, and each test uses its own range of user and group
     * ids (36001…, 36071…, 36081…) so that seeded data from one test cannot match another test's
     * lookups.
     */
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

    /** A group on the message server, as its owner's client would have created it. */
    static MessageStub.Group group(int groupid, String name, int owner, int... members) {
        // The owner is always put into `members`, and each listed member is added too, all with
        // value 0. Because `members` is keyed by user id, a repeated id collapses: `group(1, "x",
        // 5, 5)` has one member.
        MessageStub.Group g = new MessageStub.Group();
        g.groupid = groupid;
        g.groupname = name;
        g.owner = owner;
        g.members.put(owner, 0);
        for (int m : members) {
            g.members.put(m, 0);
        }
        // The group is stored by id, so an earlier group with the same id is replaced, and the
        // tests later read this same object to see server-side changes.
        MessageStub.groups.put(groupid, g);
        return g;
    }

    /** Opens the Groups entry and waits until it lists the group (the list is kept locally too). */
    static MySolranoGroupAct openGroups(final int groupid) throws Exception {
        // `setup` takes the activity through create, start and resume, but its group list fills
        // later, which is why the await below polls `groups.groups` instead of reading it once.
        final MySolranoGroupAct groups = Robolectric
                .buildActivity(MySolranoGroupAct.class, com.solrano.sjgs.StartTest.open("Groups")).setup().get();
        MessageTests.await("group " + groupid + " listed", new Callable<Boolean>() {
            public Boolean call() {
                for (GroupBean g : groups.groups) {
                    if (g.groupid == groupid) {
                        return true;
                    }
                }
                return false;
            }
        });
        return groups;
    }

    /** The screen the group card of this group opens, as the chat title and conversation list open it. */
    static Intent card(MySolranoGroupAct groups, int groupid) {
        // `startGroupCard` decides which card activity to start. Robolectric's
        // `getNextStartedActivity` removes the intent from the application's started queue, so
        // each call returns the intent of this start.
        ActivityLauncher.startGroupCard(groups, groupid);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        FriendListActivityTest.befriend(36001, 36002);
        FriendListActivityTest.befriend(36001, 36003);
        // opening the friend list loads the friends from the server, as after any sign-in
        Robolectric.buildActivity(FriendListActivity.class, com.solrano.sjgs.StartTest.open("Friends")).setup();
        final FriendDao dao = new FriendDao(RuntimeEnvironment.getApplication());
        MessageTests.await("the friends loaded", new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends only when exactly the two friends befriended above are stored for
                // 36001 under type 1. A null list counts as not loaded yet.
                List<UserBean> mine = dao.getFriendListByType(36001, 1);
                return mine != null && mine.size() == 2;
            }
        });

        // This intent is kept so the same Groups screen can be reopened after the group exists.
        Intent intent = com.solrano.sjgs.StartTest.open("Groups");
        final MySolranoGroupAct groups = Robolectric.buildActivity(MySolranoGroupAct.class, intent).setup().get();
        groups.findViewById(ViewIds.groups_head_btn_create_id).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final CreateGroupChatAct create = Robolectric.buildActivity(CreateGroupChatAct.class, next).setup().get();
        MessageTests.await("the friends listed", new Callable<Boolean>() {
            public Boolean call() {
                // `listAdapter` stays null until the friends arrive, so it is checked first and
                // only then is the size read.
                return create.listAdapter != null && create.userList.size() == 2;
            }
        });
        ListView list = (ListView) create.findViewById(ViewIds.friend_listView);
        // Each row is inflated fresh (null convert view) for positions 0 and 1, and clicking its
        // item layout picks that friend, which selects both friends.
        for (int i = 0; i < 2; i++) {
            create.listAdapter.getView(i, null, list).findViewById(ViewIds.friend_list_item_layout).performClick();
        }
        create.findViewById(ViewIds.friend_send_message_add_btn_layout).performClick();
        // The add button opens the naming dialog, and the latest dialog is that prompt, whose
        // positive button sends the create request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.friend_list_customer_dialog_content)).setText("Trio36");
        dialog.findViewById(ViewIds.friend_white_dialog_positive_btn).performClick();
        // Creation goes to the stub server asynchronously, so the test waits until a group with
        // this name exists there.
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
        // The loop keeps the last match. This is safe here because the name is unique to this
        // test.
        for (MessageStub.Group g : MessageStub.groups.values()) {
            if ("Trio36".equals(g.groupname)) {
                made = g;
            }
        }
        assertEquals(36001, made.owner);
        // `containsAll` only requires the three ids, so an extra member would not fail this check.
        assertTrue(made.members.keySet().containsAll(java.util.Arrays.asList(36001, 36002, 36003)));

        // A new activity is built from the saved intent, so it loads the list after creation.
        // `usercount == 3` counts the owner plus the two picked friends, and until it reaches 3
        // the callable returns false and polling continues.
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

    /**
     * Wanda, the owner, opens her group's card (the owner's card), its member management, checks
     * Xavier and confirms: the server drops him and the screen lists only Yoko, the owner shown
     * apart.
     */
    @Test
    public void theOwnerRemovesAMember() throws Exception {
        MessageTests.login(36071, "Wanda");
        MessageStub.user(36072, "Xavier");
        MessageStub.user(36073, "Yoko");
        MessageStub.Group crew = group(936071, "Crew36", 36071, 36072, 36073);
        Intent card = card(openGroups(936071), 936071);
        // For the owner, the card opens `GroupCardHostAct`, and only that card carries the
        // member-management button clicked next.
        assertEquals(GroupCardHostAct.class.getName(), card.getComponent().getClassName());
        GroupCardHostAct host = Robolectric.buildActivity(GroupCardHostAct.class, card).setup().get();
        host.findViewById(ViewIds.groups_manage_group_member_id).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final ManageGroupAct manage = Robolectric.buildActivity(ManageGroupAct.class, next).setup().get();
        // The owner is not in `members`: it lists Xavier and Yoko only, while the header view
        // shows the owner's id "36071".
        MessageTests.await("the two members listed", new Callable<Boolean>() {
            public Boolean call() {
                return manage.members.size() == 2;
            }
        });
        assertEquals("36071", ((TextView) manage.findViewById(ViewIds.groups_item_groups_id_id)).getText().toString());
        // The member order is not assumed. If Xavier is first, the index is 0, otherwise 1.
        int xavier = manage.members.get(0).userid == 36072 ? 0 : 1;
        // The item click passes a null view, with position and id both set to Xavier's index,
        // which checks him for removal.
        manage.memberListView.performItemClick(null, xavier, xavier);
        manage.deleteLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Deleting asks for confirmation, and the yes button in that dialog sends the removal.
        dialog.findViewById(ViewIds.message_yes_id).performClick();
        MessageTests.await("Xavier removed", new Callable<Boolean>() {
            public Boolean call() {
                return manage.members.size() == 1;
            }
        });
        assertEquals(36073, manage.members.get(0).userid);
        // `crew` is the object registered by `group`, so this reads the stub server's member map
        // directly.
        assertFalse(crew.members.containsKey(36072));
        assertTrue(crew.members.containsKey(36073));
    }

    /**
     * Who sees which card: a member of a group gets the member's card (no management), and a
     * group the user is not in opens the visitor's card.
     */
    @Test
    public void membersGetTheMemberCardAndOthersTheVisitorCard() throws Exception {
        MessageTests.login(36082, "Zelda");
        MessageStub.user(36081, "Kiki");
        group(936081, "Club36", 36081, 36082);
        group(936082, "Other36", 36081);
        // Only Club36 is awaited because Zelda is not in Other36. Its card is still opened by id
        // below.
        MySolranoGroupAct groups = openGroups(936081);
        Intent member = card(groups, 936081);
        assertEquals(GroupCardNormalAct.class.getName(), member.getComponent().getClassName());
        // `ActionType` tells the two uses of `GroupCardNormalAct` apart: 1 for a member and 2 for
        // a visitor. The default of 0 would fail either check if the extra were missing.
        assertEquals(1, member.getIntExtra("ActionType", 0));
        Intent visitor = card(groups, 936082);
        assertEquals(GroupCardNormalAct.class.getName(), visitor.getComponent().getClassName());
        assertEquals(2, visitor.getIntExtra("ActionType", 0));
    }
}
