/*
 * Robolectric tests of the Groups entry's screens against the stub servers. They cover joining a
 * hot group, paged group search, the notice center with paging and accepting, the member grid
 * before and after a group is dismissed, message and join settings, the icon crop, inviting a
 * friend and the joined-groups list. Groups and members are set up on MessageStub, mostly through
 * MySolranoGroupActTest.group. Cards are reached through cardOf, which goes through my groups.
 * Each screen is built from the intent its predecessor started, and results are read from the
 * stub's group objects, the screens' fields or the started intents. Paging is driven by calling
 * the listeners' onLastItemVisible directly.
 */
package com.solrano.message.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.message.friend.activity.FriendListActivity;
import com.solrano.message.friend.activity.FriendListActivityTest;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.message.GalleryProvider;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.message.message.MessageTests;
import com.solrano.message.view.AutoDismissDialog;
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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Groups entry's other screens: hot groups and joining, search, the notice center, the
 * member grid, message and join settings, inviting a friend, and the joined-groups list.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    /**
     * Starts the stub servers once for the whole class.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /**
     * Before each test this calls MessageTests.reset, then closes the friend database singleton so
     * no handle carries over.
     */
    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
        com.solrano.message.friendlib.cache.FriendDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    /**
     * Takes and removes the next started activity's intent.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens this group's card from my groups, as the chat title does; returns the card's intent. */
    static Intent cardOf(int groupid) throws Exception {
        // openGroups opens my groups with this group, and card takes its entry's intent. The
        // caller builds the card screen from that intent, whose ActionType tells a visitor's card
        // from a member's.
        return MySolranoGroupActTest.card(MySolranoGroupActTest.openGroups(groupid), groupid);
    }

    /**
     * A short name for MessageTests.await, used throughout this class.
     */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        MessageTests.await(what, condition);
    }

    /**
     * From the friend list's hot-groups row Abel sees the open group Dune38, opens its visitor
     * card and joins it.
     */
    @Test
    public void aHotGroupIsListedAndJoinedFromItsCard() throws Exception {
        MessageStub.user(38002, "Bea");
        MessageStub.Group dune = MySolranoGroupActTest.group(938001, "Dune38", 38002);
        // entertype 0 on the stub group; the owner test below expects 2 once newcomers are shut
        // out, while here a join must go through.
        dune.entertype = 0;
        // the most members of all groups, so it heads the hot list
        for (int i = 1; i <= 50; i++) {
            dune.members.put(38100 + i, 0);
        }
        // Abel is signed in and is not a member, so the card opens as a visitor's.
        MessageTests.login(38001, "Abel");
        FriendListActivity list = Robolectric.buildActivity(FriendListActivity.class,
                com.solrano.sjgs.StartTest.open("Friends")).setup().get();
        // The hot-groups row on the friend list starts GroupHotAct.
        list.findViewById(ViewIds.groups_add_more_groud_id).performClick();
        final GroupHotAct hot = Robolectric.buildActivity(GroupHotAct.class, next()).setup().get();
        await("Dune38 listed", new Callable<Boolean>() {
            public Boolean call() {
                return indexOf(hot.groups, 938001) >= 0;
            }
        });
        ListView rows = ((PullToRefreshListView) hot.findViewById(ViewIds.pull_refresh_list)).getRefreshableView();
        // The clicked position is one past the group's index in hot.groups: index 0 is clicked as
        // position 1, so one row precedes the data in the refreshable view.
        int row = indexOf(hot.groups, 938001) + 1;
        rows.performItemClick(null, row, row);
        Intent card = next();
        // ActionType 2 marks the visitor's card; the member test expects 1.
        assertEquals(2, card.getIntExtra("ActionType", 0));
        final GroupCardNormalAct visitor = Robolectric.buildActivity(GroupCardNormalAct.class, card).setup().get();
        await("the card loaded", new Callable<Boolean>() {
            public Boolean call() {
                // groupInfo is set once the card's load ends, and the join button is pressed only
                // after that.
                return visitor.groupInfo != null;
            }
        });
        visitor.findViewById(ViewIds.groups_btn_aks_join_group_id).performClick();
        await("Abel in Dune38", new Callable<Boolean>() {
            public Boolean call() {
                // Checked on the stub: Abel's id must be among Dune38's members.
                return MessageStub.groups.get(938001).members.containsKey(38001);
            }
        });
    }

    /**
     * Linear scan for the group with this id, returning -1 if none. The hot test uses it both to
     * wait and to find the row.
     */
    static int indexOf(List<GroupBean> groups, int groupid) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).groupid == groupid) {
                return i;
            }
        }
        return -1;
    }

    /** Searching "Kite38" lists ten of twelve groups; reaching the list's end loads the other two. */
    @Test
    public void groupSearchLoadsTheNextPageAtTheListsEnd() throws Exception {
        MessageStub.user(38012, "Cleo");
        for (int i = 1; i <= 12; i++) {
            // Twelve groups named "Kite38 1" to "Kite38 12", all matching the search term.
            MySolranoGroupActTest.group(938010 + i, "Kite38 " + i, 38012);
        }
        MessageTests.login(38011, "Dario");
        // GroupHotAct is built straight from an intent; only its search field is used.
        Intent hotIntent = new Intent(RuntimeEnvironment.getApplication(), GroupHotAct.class);
        GroupHotAct hot = Robolectric.buildActivity(GroupHotAct.class, hotIntent).setup().get();
        hot.findViewById(ViewIds.message_search_edit_id).performClick();
        final GroupSearchAct search = Robolectric.buildActivity(GroupSearchAct.class, next()).setup().get();
        // The search screen runs a search of all groups on opening, and its button is enabled
        // again once that search ends. The term is typed only after that.
        await("the opening search of all groups", new Callable<Boolean>() {
            public Boolean call() {
                return search.searchButton.isEnabled();
            }
        });
        search.searchEdit.setText("Kite38");
        search.findViewById(ViewIds.friend_list_start_searching_friend_with_button_button).performClick();
        await("the first page", new Callable<Boolean>() {
            public Boolean call() {
                // the opening search may have listed ten groups too: the button is back when this search ends
                return search.searchButton.isEnabled() && search.results.size() == 10;
            }
        });
        // Stands in for scrolling to the end. The first page's 10 plus the remaining 2 gives 12,
        // after which hasMore must be false.
        new GroupSearchLoadListener(search).onLastItemVisible();
        await("the second page", new Callable<Boolean>() {
            public Boolean call() {
                return search.results.size() == 12;
            }
        });
        assertTrue(!search.hasMore);
    }

    /**
     * Elsa's group has 21 join requests: her notice center lists 20, the end of the list brings
     * the 21st, and accepting Fritz makes him a member.
     */
    @Test
    public void theNoticeCenterPagesAndAcceptsARequest() throws Exception {
        MessageTests.login(38021, "Elsa");
        MessageStub.user(38022, "Fritz");
        final MessageStub.Group g = MySolranoGroupActTest.group(938021, "Harbor38", 38021);
        // Twenty-one join-request notices, noticetype 1, for Elsa's group. The first comes from
        // Fritz and the rest from numbered guests.
        for (int i = 0; i < 21; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("rid", 938100 + i);
            n.addProperty("groupid", 938021);
            n.addProperty("userid", i == 0 ? 38022 : 38100 + i);
            n.addProperty("nick", i == 0 ? "Fritz" : "Guest" + i);
            n.addProperty("userface", "");
            n.addProperty("msg", "let me in");
            n.addProperty("noticetype", 1);
            // Each notice is stamped with the current time in milliseconds.
            n.addProperty("writetimelong", System.currentTimeMillis());
            MessageStub.groupNotices.add(n);
        }
        // Elsa owns Harbor38, so her card is the host's and has the notice-center button.
        GroupCardHostAct host = Robolectric.buildActivity(GroupCardHostAct.class, cardOf(938021)).setup().get();
        host.findViewById(ViewIds.groups_btn_text_group_messages_center_id).performClick();
        final GroupNoticeCenter center = Robolectric.buildActivity(GroupNoticeCenter.class, next()).setup().get();
        await("the first page", new Callable<Boolean>() {
            public Boolean call() {
                return center.notices.size() == 20;
            }
        });
        // Reaching the end loads the rest: 20 plus 1.
        new GroupNoticeLoadMoreListener(center).onLastItemVisible();
        await("the second page", new Callable<Boolean>() {
            public Boolean call() {
                return center.notices.size() == 21;
            }
        });
        // Row 0 is Fritz, the first notice added, so accepting row 0 must make him a member on the
        // stub.
        assertEquals(38022, center.notices.get(0).userid);
        center.adapter.getView(0, null, center.listView).findViewById(ViewIds.group_center_deal_accept).performClick();
        await("Fritz a member", new Callable<Boolean>() {
            public Boolean call() {
                return g.members.containsKey(38022);
            }
        });
    }

    /**
     * Hugo, a member, opens all members from his card: the grid lists the group's three. Once the
     * group is dismissed, all members still shows the three kept on the phone.
     */
    @Test
    public void theMemberGridListsTheGroupsMembers() throws Exception {
        MessageTests.login(38032, "Hugo");
        MessageStub.user(38031, "Iris");
        MessageStub.user(38033, "Jan");
        MySolranoGroupActTest.group(938031, "Mill38", 38031, 38032, 38033);
        Intent card = cardOf(938031);
        // Hugo is a member but not the owner, so the card's ActionType is 1 and it opens as
        // GroupCardNormalAct.
        assertEquals(1, card.getIntExtra("ActionType", 0));
        GroupCardNormalAct member = Robolectric.buildActivity(GroupCardNormalAct.class, card).setup().get();
        member.findViewById(ViewIds.groups_see_all_groups_people_id).performClick();
        final GroupMemberDetailAct grid = Robolectric.buildActivity(GroupMemberDetailAct.class, next()).setup().get();
        await("three members", new Callable<Boolean>() {
            public Boolean call() {
                return grid.members != null && grid.members.size() == 3;
            }
        });
        // Removing the group from the stub stands for its dismissal; the second grid can then only
        // get members from what the phone kept.
        MessageStub.groups.remove(938031);
        member.findViewById(ViewIds.groups_see_all_groups_people_id).performClick();
        GroupMemberDetailAct dismissed = Robolectric.buildActivity(GroupMemberDetailAct.class, next()).setup().get();
        // runs after the grid's load on the same serial executor, so the load's result is posted first
        final AtomicBoolean loaded = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() {
                loaded.set(true);
            }
        });
        await("the grid's load ended", new Callable<Boolean>() {
            public Boolean call() {
                return loaded.get();
            }
        });
        // Runs the load's posted result on the main thread, after which the grid must still list
        // the three stored members.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, dismissed.members.size());
    }

    /** Kai, a member, shields the group's messages from his card: the server keeps setting 2. */
    @Test
    public void aMemberShieldsTheGroupsMessages() throws Exception {
        MessageTests.login(38042, "Kai");
        MessageStub.user(38041, "Lia");
        // The members map holds each member's message setting; Kai's value is the one checked.
        final MessageStub.Group g = MySolranoGroupActTest.group(938041, "Pier38", 38041, 38042);
        GroupCardNormalAct member = Robolectric.buildActivity(GroupCardNormalAct.class, cardOf(938041)).setup().get();
        member.findViewById(ViewIds.groups_btn_message_tips_id).performClick();
        GroupMessageSetAct set = Robolectric.buildActivity(GroupMessageSetAct.class, next()).setup().get();
        // The shield option must store 2 for Kai on the stub.
        set.findViewById(ViewIds.groups_rbtn_shield_messages_id).performClick();
        // the task ends with its success notice, so its result is not handled in a later test
        await("the setting stored and confirmed", new Callable<Boolean>() {
            public Boolean call() {
                return g.members.get(38042) == 2 && ShadowDialog.getLatestDialog() instanceof AutoDismissDialog;
            }
        });
    }

    /** Mona, the owner, closes her group to newcomers: the server keeps entertype 2. */
    @Test
    public void theOwnerClosesTheGroupToNewcomers() throws Exception {
        MessageTests.login(38051, "Mona");
        final MessageStub.Group g = MySolranoGroupActTest.group(938051, "Gate38", 38051);
        GroupCardHostAct host = Robolectric.buildActivity(GroupCardHostAct.class, cardOf(938051)).setup().get();
        // The join-permission button opens GroupPermissionSetAct, where not allowed must leave
        // entertype 2 on the stub.
        host.findViewById(ViewIds.groups_btn_oin_purview_id).performClick();
        GroupPermissionSetAct set = Robolectric.buildActivity(GroupPermissionSetAct.class, next()).setup().get();
        set.findViewById(ViewIds.groups_rbtn_not_allowed_id).performClick();
        await("the permission stored and confirmed", new Callable<Boolean>() {
            public Boolean call() {
                return g.entertype == 2 && ShadowDialog.getLatestDialog() instanceof AutoDismissDialog;
            }
        });
    }

    /**
     * Sara, the owner, picks a gallery photo as her group's icon: the crop writes its result to
     * the card's own file, not over her photo.
     */
    @Test
    public void theIconCropLeavesThePickedPhotoAlone() throws Exception {
        MessageTests.login(38081, "Sara");
        MySolranoGroupActTest.group(938081, "Cove38", 38081);
        GroupCardHostAct host = Robolectric.buildActivity(GroupCardHostAct.class, cardOf(938081)).setup().get();
        // A temp folder holds both the picked photo and the card's temp path, so every file
        // written is the test's own.
        File dir = Files.createTempDirectory("gallery").toFile();
        File photo = new File(dir, "beach.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A blank 8 by 8 bitmap written as JPEG at quality 90 is enough for a real image file.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // the card's temp folder, where the crop goes, is kept in the test's folder
        host.tempFilePath = new File(dir, "card").getPath();
        // The group head opens a dialog whose up_02 button starts the picker for a result.
        host.findViewById(ViewIds.groups_img_groups_head_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.up_02).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // The gallery provider is registered before the result arrives, so the uri from uriFor
        // resolves to the photo.
        Robolectric.setupContentProvider(GalleryProvider.class, GalleryProvider.AUTHORITY);
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(GalleryProvider.uriFor(photo.getAbsolutePath())));
        // Handling the picked photo starts a crop activity for a result.
        Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output must lie inside the card's temp folder, never at the photo's own path;
        // the path doubles as the failure message.
        assertTrue(output.getPath(), output.getPath().startsWith(host.tempFilePath + "/"));
    }

    /**
     * Nina, the owner, adds members from her member screen: her friend Omar is listed, she
     * invites him with a word, and the server adds him.
     */
    @Test
    public void theOwnerInvitesAFriend() throws Exception {
        MessageTests.login(38061, "Nina");
        MessageStub.user(38062, "Omar");
        FriendListActivityTest.befriend(38061, 38062);
        // Omar is Nina's friend on the server. The friend list is opened only so it loads him into
        // the local store, which FriendDao is polled for.
        Robolectric.buildActivity(FriendListActivity.class, com.solrano.sjgs.StartTest.open("Friends")).setup();
        final FriendDao dao = new FriendDao(RuntimeEnvironment.getApplication());
        await("the friend loaded", new Callable<Boolean>() {
            public Boolean call() {
                List<UserBean> mine = dao.getAllFriends(38061);
                return mine != null && mine.size() == 1;
            }
        });
        // The group is created after the friend is loaded. Nina owns it, so her card is the
        // host's.
        final MessageStub.Group g = MySolranoGroupActTest.group(938061, "Wharf38", 38061);
        GroupCardHostAct host = Robolectric.buildActivity(GroupCardHostAct.class, cardOf(938061)).setup().get();
        host.findViewById(ViewIds.groups_manage_group_member_id).performClick();
        ManageGroupAct manage = Robolectric.buildActivity(ManageGroupAct.class, next()).setup().get();
        // The new-member button on the manage screen opens the invite list, which must show Omar.
        manage.findViewById(ViewIds.groups_head_btn_ask_new_member_id).performClick();
        final InviteGroupAct invite = Robolectric.buildActivity(InviteGroupAct.class, next()).setup().get();
        await("Omar listed", new Callable<Boolean>() {
            public Boolean call() {
                return invite.users.size() == 1;
            }
        });
        // The row's invite button starts ModifyGroupMessageAct for the invitation word.
        invite.adapter.getView(0, null, invite.listView)
                .findViewById(ViewIds.friend_list_add_friend_item_cancel_black_button_layout).performClick();
        ModifyGroupMessageAct word = Robolectric.buildActivity(ModifyGroupMessageAct.class, next()).setup().get();
        ((EditText) word.findViewById(ViewIds.mine_paper_change_sign_edit_text)).setText("come aboard");
        // Sending the word must make the stub add Omar to the group's members.
        word.findViewById(ViewIds.mine_paper_change_sign_btn).performClick();
        await("Omar in the group", new Callable<Boolean>() {
            public Boolean call() {
                return g.members.containsKey(38062);
            }
        });
    }

    /** Pia's joined groups, kept locally once my groups loaded them, list Tide38; a tap opens its chat. */
    @Test
    public void theJoinedGroupsListOpensAGroupsChat() throws Exception {
        MessageTests.login(38072, "Pia");
        MessageStub.user(38071, "Raul");
        MySolranoGroupActTest.group(938071, "Tide38", 38071, 38072);
        // openGroups loads my groups, which leaves Tide38 where the joined list reads it.
        MySolranoGroupActTest.openGroups(938071);
        GroupDetailListAct joined = Robolectric.buildActivity(GroupDetailListAct.class,
                com.solrano.sjgs.StartTest.open("Joined groups")).setup().get();
        // The adapter holds exactly that one group.
        assertEquals(1, joined.groupAdapter.getCount());
        ListView rows = (ListView) joined.findViewById(ViewIds.groups_list_hot_groups_id);
        // Here the first row is position 0, with no row before the data, unlike the hot list.
        rows.performItemClick(null, 0, 0);
        Intent chat = next();
        // The tap starts the message detail screen and finishes the joined list.
        assertEquals(MessageDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(joined.isFinishing());
    }
}
