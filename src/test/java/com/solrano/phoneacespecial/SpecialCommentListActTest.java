/*
 * Checks the topic page's reply widgets and the reply list screen under Robolectric, with
 * SpecialStub seeding each topic's replies and recording votes. Pages.logIn signs a user in where
 * a test needs one, and the @After logout ends each test's login. Replies are posted by filling
 * the edit text beside a send button and clicking it, then waiting for the server's reply toast;
 * comments() and replied() build the conditions that Pages.await polls.
 */
package com.solrano.phoneacespecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.stubs.SpecialStub;
import com.solrano.stubs.Stubs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** A topic's replies: one posted from the topic page shows in the reply list, page by page; a vote is counted. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCommentListActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @After
    public void out() {
        // Logs out after every test, so a test that skips Pages.logIn, such as the signed-out
        // reply, runs with no user.
        Pages.logOut();
    }

    private static Callable<Boolean> comments(final SpecialCommentListAct act, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // True once the list holds exactly n replies, so a wait for 20 fails if more than
                // a page arrives.
                return act.comments.size() == n;
            }
        };
    }

    /** the server's answer to a posted reply has been shown */
    private static Callable<Boolean> replied() {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Matches only the latest toast, so tests that reply twice reset ShadowToast first
                // or the earlier toast would pass the wait at once.
                return "回复成功".equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    @Test
    public void aPostedReplyShowsInTheReplyList() throws Exception {
        Pages.logIn(7, "tok7");
        // One reply is seeded for the topic, so after posting, the list must hold 2, with the new
        // one first.
        SpecialStub.replies(100161).add(SpecialStub.map("userid", 3, "nick", "n3", "content", "沙发", "credate", "2015-06-01"));
        SpecialMainAct page = SpecialMainActTest.open(SpecialMainActTest.topicFromList(1));
        Button publish = (Button) page.findViewById(ViewIds.special_forum_item_mian_publish_id);
        // The reply edit text sits in the same parent as the publish button, so it is found
        // through that parent rather than the whole page.
        View header = (View) publish.getParent();
        ((EditText) header.findViewById(ViewIds.special_forum_item_mian_6_up_etv_id)).setText("第一条回复");
        publish.performClick();
        Pages.await("the reply", replied());
        // the topic's reply rows now start with it
        assertTrue(Pages.withText(page.contentLayout, "第一条回复") != null);
        assertTrue(Pages.withText(page.contentLayout, "沙发") != null);

        // the footer opens the topic's reply list, which shows it
        Pages.withText(page.contentLayout, "查看全部回复").performClick();
        // The footer link starts the reply list with the topic's id in the topicid extra.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(SpecialCommentListAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(100161, intent.getIntExtra("topicid", 0));
        SpecialCommentListAct list = Robolectric.buildActivity(SpecialCommentListAct.class, intent).setup().get();
        Pages.await("reply list", comments(list, 2));
        ListView listView = (ListView) list.findViewById(ViewIds.special_forum_item_comment_list_id);
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("第一条回复", ((TextView) row.findViewById(ViewIds.special_forum_item_part_56_tv_id)).getText().toString());
        // The poster's name is the one the stub builds from the token the test logged in with,
        // tok7.
        assertEquals("用户tok7", ((TextView) row.findViewById(ViewIds.special_forum_item_part_56_tvname_id)).getText().toString());
    }

    @Test
    public void aFirstReplyShowsInEitherReplyWidgetWithTheServersNewTotal() throws Exception {
        Pages.logIn(9, "tok9");
        SpecialMainAct page = SpecialMainActTest.open(SpecialMainActTest.topicFromList(6)); // no replies yet
        Button publish = (Button) page.findViewById(ViewIds.special_forum_item_mian_publish_id);
        ((EditText) ((View) publish.getParent()).findViewById(ViewIds.special_forum_item_mian_6_up_etv_id)).setText("头一条");
        publish.performClick();
        Pages.await("the reply", replied());
        View row = (View) Pages.withText(page.contentLayout, "头一条").getParent();
        // The topic had no replies, so the new row's position label must be the first one.
        assertEquals("1楼", ((TextView) row.findViewById(ViewIds.special_forum_item_part_56_tvl_id)).getText().toString());
        Pages.withText(page.contentLayout, "查看全部回复").performClick();
        // totalRecords passed to the reply list is the server's new total, 1 after this first
        // reply.
        assertEquals(1, shadowOf(page).getNextStartedActivity().getIntExtra("totalRecords", 0));

        // the topic-post widget (type 60) shows its first reply too
        ShadowToast.reset();
        Button send = (Button) page.findViewById(ViewIds.special_forum_item_mian_6_btn_id);
        ((EditText) ((View) send.getParent()).findViewById(ViewIds.special_forum_item_mian_6_up_etv_id)).setText("六十楼主好");
        send.performClick();
        Pages.await("the type-60 reply", replied());
        row = (View) Pages.withText(page.contentLayout, "六十楼主好").getParent();
        assertEquals("1楼", ((TextView) row.findViewById(ViewIds.special_forum_item_part_56_tvl_id)).getText().toString());

        // so does one whose widget came without a reply list
        WidgetsEntity bare = null;
        // Keeps the last widget of type 60 on the page's data, which is then given a null
        // topiclist to build a widget with no reply list.
        for (WidgetsEntity e : SpecialMainActTest.page(page.getIntent().getIntExtra("pageid", 0)).list) {
            if (e.widgettype == 60) {
                bare = e;
            }
        }
        bare.topiclist = null;
        // createWidget builds a new view for the changed entity, and the reply is checked inside
        // that view, not on the page.
        View item = page.createWidget(bare).rootView;
        ShadowToast.reset();
        send = (Button) item.findViewById(ViewIds.special_forum_item_mian_6_btn_id);
        ((EditText) item.findViewById(ViewIds.special_forum_item_mian_6_up_etv_id)).setText("无列表也好");
        send.performClick();
        Pages.await("the reply to the bare widget", replied());
        assertTrue(Pages.withText(item, "无列表也好") != null);
    }

    @Test
    public void replyingSignedOutAsksForTheLogin() throws Exception {
        SpecialMainAct page = SpecialMainActTest.open(new Intent().setClassName("com.solrano.sjgs",
                SpecialMainAct.class.getName()).putExtra("pageid", 1004));
        Button publish = (Button) page.findViewById(ViewIds.special_forum_item_mian_publish_id);
        EditText edit = (EditText) ((View) publish.getParent()).findViewById(ViewIds.special_forum_item_mian_6_up_etv_id);
        edit.setText("匿名");
        publish.performClick();
        // Replying signed out opens the login screen instead of posting, keeps the typed text and
        // leaves the stub's replies for the topic empty.
        assertEquals("com.solrano.login.LoginAct", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("匿名", edit.getText().toString());
        assertTrue(SpecialStub.replies(100461).isEmpty());
    }

    @Test
    public void repliesComePageByPage() throws Exception {
        List<Map<String, Object>> replies = SpecialStub.replies(85460);
        for (int i = 1; i <= 26; i++) {
            // Inserting each reply at index 0 leaves the list ordered newest first, from reply 26
            // down to reply 1.
            replies.add(0, SpecialStub.map("userid", i, "nick", "n" + i, "content", "回复" + i, "credate", "2015-06-01"));
        }
        Intent intent = new Intent().putExtra("topicid", 85460).putExtra("totalRecords", 26).putExtra("title", "评论");
        final SpecialCommentListAct act = Robolectric.buildActivity(SpecialCommentListAct.class,
                intent.setClassName("com.solrano.sjgs", SpecialCommentListAct.class.getName())).setup().get();
        // The first page holds 20 replies (26 down to 7); the remaining 6 arrive with the second
        // page.
        Pages.await("first page", comments(act, 20));
        assertEquals("回复26", act.comments.get(0).content);
        ListView list = (ListView) act.findViewById(ViewIds.special_forum_item_comment_list_id);
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the next frame lays the rows out
        // No real scroll happens in the test, so the scroll listener is told directly that
        // scrolling stopped at the last row, which loads the next page.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Pages.await("second page", comments(act, 26));
        // After both pages all 26 replies are loaded, and index 25 holds the oldest, reply 1.
        assertEquals("回复1", act.comments.get(25).content);
    }

    @Test
    public void aVoteIsCounted() throws Exception {
        Pages.logIn(8, "tok8");
        Intent intent = new Intent().setClassName("com.solrano.sjgs", SpecialMainAct.class.getName()).putExtra("pageid", 1002);
        SpecialMainAct page = SpecialMainActTest.open(intent);
        final Button bless = (Button) page.findViewById(ViewIds.special_forum_item_btn_benediction_id);
        assertEquals("标题630(0)", bless.getText().toString());
        // Each click is followed by a wait for the new count before the next click, so the two
        // votes never overlap.
        for (final String expected : new String[] {"标题630(1)", "标题630(2)"}) {
            bless.performClick();
            Pages.await(expected, new Callable<Boolean>() {
                public Boolean call() {
                    return expected.equals(bless.getText().toString());
                }
            });
        }
        // The stub counts one vote per click, so its tally for this key must reach 2.
        assertEquals(Integer.valueOf(2), SpecialStub.votes.get("100263:630"));
    }
}
