/*
 * Checks the forum screens that need no admin rights: the friend picker for @-mentions, a topic's
 * prize winners, the sign-in dialog and the about screen. A user is made known to the stub by
 * setting AppConfig.appType to a fresh token and sending one request, after which the stub's users
 * map has that token's user id. Screens are built directly with Robolectric; the tests poll their
 * adapters until background loads arrive, then click and read result intents or the next started
 * activity. AppConfig.appType is global, so whichever user was set last is the one the opened
 * screen speaks for.
 */
package com.solrano.htc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.SignPrefs;
import com.solrano.htc.bean.SignBean;
import com.solrano.htc.view.SignCallback;
import com.solrano.htc.view.SignDialog;
import com.solrano.login.LoginTests;
import com.solrano.sjgslib.api.TopicService;
import com.solrano.sjgslib.api.UserInfoLoader;
import com.solrano.sjgslib.bean.FriUserBean;
import com.solrano.sjgslib.bean.TopicPrizeLogBean;
import com.solrano.sjgslib.pagebean.WriteTopicPageBean;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;

import com.solrano.sjgs.StartTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** The other forum screens: picking friends to @, a topic's award winners, the sign-in dialog, about. */
@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A forum user known by the stub, by the token the app sends. */
    private static int forumUser(String lxt) {
        // The app sends AppConfig.appType with its requests, so the next request comes from this
        // token.
        AppConfig.appType = lxt;
        // Called for its side effect only: the stub then knows the token, which the lookup below
        // relies on; the returned list is ignored.
        new UserInfoLoader(app()).loadAtPersons("1", "1");
        // Fails with a NullPointerException if the stub holds no user for this token, and the cast
        // needs the id stored as an Integer.
        return (Integer) ForumStub.users.get(lxt).get("userid");
    }

    @Test
    public void theChosenFriendsGoBackAsTheAtText() throws Exception {
        // One suffix for the three users keeps them apart from users that other tests make.
        String suffix = UUID.randomUUID().toString();
        forumUser("friend-a-" + suffix);
        forumUser("friend-b-" + suffix);
        // The picker is set last, so AppConfig.appType still holds its token when the screen opens
        // and loads its list.
        forumUser("picker-" + suffix);
        final AtPersonAct screen = Robolectric.buildActivity(AtPersonAct.class, new Intent(app(), AtPersonAct.class)).setup().get();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for at least two rows because the test picks the second data row.
                return screen.adapter.getCount() >= 2;
            }
        });
        ListView list = (ListView) screen.findViewById(R.id.sjgs_choose_user_list);
        // List positions count header views, so header count plus 1 is the second data item; with
        // one header the row is position 2.
        int row = list.getHeaderViewsCount() + 1;
        FriUserBean chosen = (FriUserBean) list.getItemAtPosition(row);
        // Clicking through the list with a null view selects the row by position via the list's
        // item click handling.
        list.performItemClick(null, row, row);
        screen.findViewById(R.id.sjgs_choice_user_sure_id).performClick();
        assertTrue(screen.isFinishing());
        // With one friend chosen, the at_msg extra is "@" followed by that friend's userid.
        assertEquals("@" + chosen.userid, shadowOf(screen).getResultIntent().getStringExtra("at_msg"));
        // The paging label reads "1/" plus maxPage, so the screen is on its first page.
        assertEquals("1/" + screen.maxPage, ((TextView) screen.findViewById(R.id.sjgs_chioc_user_paging_number)).getText().toString());
    }

    @Test
    public void aTopicsAwardWinnersAreListed() throws Exception {
        // A fresh token posts the topic, so this test's topic has a user of its own.
        AppConfig.appType = "host-" + UUID.randomUUID();
        // Posts through the real TopicService into the stub's first forum; the empty strings fill
        // the remaining arguments.
        WriteTopicPageBean topic = new TopicService(app()).addTopicWithAttachments(
                ForumStub.forums.keySet().iterator().next(), 0, 0, "有奖活动", "回帖抽奖",
                "", "", "", "", "", "", "", "", "", "", "");
        Map<String, Object> prize = new LinkedHashMap<String, Object>();
        prize.put("topicid", topic.topic.topicid);
        prize.put("prizenick", "winner");
        prize.put("goodsname", "乐币");
        prize.put("prizenum", 50);
        // The prize goes straight into the stub's topic, so the screen can only show it by loading
        // it from the server.
        ForumStub.topics.get(topic.topic.topicid).prizes.add(prize);

        final AwardGetListAct screen = Robolectric.buildActivity(AwardGetListAct.class, new Intent(app(), AwardGetListAct.class)
                .putExtra("topicid", topic.topic.topicid).putExtra("forumType", "活动")).setup().get();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Exactly one row is expected, the single prize added above.
                return screen.adapter.getCount() == 1;
            }
        });
        // The loading view is hidden once the list has loaded.
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        TopicPrizeLogBean shown = (TopicPrizeLogBean) screen.adapter.getItem(0);
        assertEquals("winner", shown.prizenick);
        // The title depends on the forumType extra passed above.
        assertEquals("活动获奖记录", screen.getTitle().toString());
    }

    @Test
    public void theSignDialogShowsTheBadgesAndHandsOnSignAndDetail() {
        // A serial of 8 and a total of 30 decide the dialog's text and which badges show.
        SignPrefs.putInt(app(), "sign_serial", 8);
        SignPrefs.putInt(app(), "sign_total", 30);
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback count calls.
        final int[] signed = {0};
        SignDialog dialog = new SignDialog(owner, android.R.style.Theme_Dialog);
        dialog.setCallback(new SignCallback() {
            public void onSign() {
                signed[0]++;
            }

            public void onClose() {
            }
        });
        dialog.show();
        assertEquals("已连续签到8天", ((TextView) dialog.findViewById(R.id.gsj_activity_sign_next_id)).getText().toString());
        // With these numbers the first and third badges show while the second stays hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gsj_activity_sign_yes_one_id).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.gsj_activity_sign_yes_two_id).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gsj_activity_sign_yes_three).getVisibility());
        dialog.findViewById(R.id.gsj_activity_sign_sign_id).performClick();
        // One tap on the sign button calls onSign exactly once.
        assertEquals(1, signed[0]);

        SignBean bean = new SignBean();
        bean.list.add("2026-12-01");
        // The bean's day list is what the detail screen is expected to show.
        dialog.setDetailButton(bean);
        dialog.findViewById(R.id.gsj_activity_sign_detail_button).performClick();
        // The detail screen is started from owner, the activity the dialog was made with.
        Intent detail = shadowOf(owner).getNextStartedActivity();
        SignDetailAct screen = Robolectric.buildActivity(SignDetailAct.class, detail).setup().get();
        ListView days = (ListView) screen.findViewById(R.id.htc_list);
        // The single day in the bean shows up as the list's first item.
        assertEquals("2026-12-01", days.getAdapter().getItem(0));
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutAct about = Robolectric.buildActivity(AboutAct.class, StartTest.open("About")).setup().get();
        // The version label and title come from the about screen opened from the home screen.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.phone_ace_version_id)).getText().toString());
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.htc_head_title)).getText().toString());
    }
}
