/*
 * Checks that picking an entry in the editor's type menu swaps in that type's editor. It also
 * checks that each editor validates its own fields and copies them onto the Article queued in
 * SendService.pendingArticles. Each test opens a fresh editor and picks an index through Menu,
 * which also types a valid title and body, then submits and polls the queue. A null poll means the
 * editor refused, and the latest toast says why. Types bound by score first wait for the user's
 * score to arrive before a value is typed.
 */
package com.solrano.sendtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.send.SendService;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** The type menu swaps the editor; each type's editor puts its own fields on the queued topic. */
@RunWith(RobolectricTestRunner.class)
public class EditorTypesTest {
    /**
     * The editor under test, opened anew before each test.
     */
    WriteTopicActivity a;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void open() {
        // The random appType suffix and the cleared pending queue keep one test's queued article
        // from showing up in the next.
        AppConfig.appType = "lxt-" + UUID.randomUUID();
        AppConfig.userId = 4444;
        SendService.pendingArticles.clear();
        a = WriteTopicTest.open();
    }

    /** The type menu under the editor's title. */
    static class Menu {
        /**
         * The editor whose head title opens the type menu.
         */
        final WriteTopicActivity a;

        Menu(WriteTopicActivity a) {
            this.a = a;
        }

        /** Picks entry index and fills in a valid title and body. */
        void pick(int index) {
            // Clicking the head title opens the type menu as a PopupWindow, which is read back as
            // the latest popup the application shadow has recorded.
            a.findViewById(ViewIds.phone_act_head_title_text_id).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView types = (ListView) menu.getContentView().findViewById(ViewIds.phone_ace_list_submenu_id);
            // The row for index is built from the adapter and its inner layout is clicked. Idling
            // then lets the editor swap to the chosen type.
            types.getAdapter().getView(index, null, types).findViewById(ViewIds.phone_ace_layout_submenu_id).performClick();
            WriteTopicTest.idle();
            // The title and body are typed after the swap, so the editor now on screen receives
            // them, and only the type's own fields can make a submit fail.
            WriteTopicTest.type(a, ViewIds.post_edit_title_content_id, "Typed topic");
            WriteTopicTest.type(a, ViewIds.ace_post_edit_content_id, "a body of some length");
        }
    }

    void pick(int index) {
        new Menu(a).pick(index);
    }

    /** Waits until the editor shows the user's score from the forum. */
    void scoreShown() throws Exception {
        // The score text stays empty until the forum reply is handled. The loop idles the main
        // looper and sleeps 50 ms per pass, for up to 20 seconds.
        TextView have = (TextView) a.findViewById(ViewIds.ace_pose_text_have_point_id);
        long until = System.currentTimeMillis() + 20000;
        while (have.getText().length() == 0 && System.currentTimeMillis() < until) {
            WriteTopicTest.idle();
            Thread.sleep(50);
        }
        // This user has 0 points, and the blessing test relies on that.
        assertEquals("可用分:0分", have.getText().toString());
    }

    Article submit() {
        // The right head button submits. When the editor refuses, nothing is queued and poll
        // returns null.
        a.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        WriteTopicTest.idle();
        return SendService.pendingArticles.poll();
    }

    @Test
    public void aQuestionCarriesItsRewardUpToTheUsersMaximum() throws Exception {
        // Index 1 is the question type, and it queues cid 7.
        pick(1);
        assertEquals("发提问帖", ((TextView) a.findViewById(ViewIds.phone_act_head_title_text_id)).getText().toString());
        scoreShown();
        // 200 is above the 100-point cap, so nothing is queued. A value of 30 passes and is
        // carried as the topic's score.
        WriteTopicTest.type(a, ViewIds.ace_post_edit_point_id, "200");
        assertNull(submit());
        assertEquals("奖励分数不能超过：100分", ShadowToast.getTextOfLatestToast());
        WriteTopicTest.type(a, ViewIds.ace_post_edit_point_id, "30");
        Article article = submit();
        assertEquals(7, article.topicBean.cid);
        assertEquals(30, article.topicBean.score);
    }

    @Test
    public void aBlessingNeedsThreeHundredPointsTheUserHas() throws Exception {
        // Index 2 is the blessing type. 100 fails the 300 minimum. 300 passes that check but then
        // fails the maximum, which is the user's score of 0. This shows the minimum is checked
        // before the maximum.
        pick(2);
        scoreShown();
        WriteTopicTest.type(a, ViewIds.ace_post_edit_add_point_id_all, "100");
        assertNull(submit());
        assertEquals("祝福分至少为300", ShadowToast.getTextOfLatestToast());
        WriteTopicTest.type(a, ViewIds.ace_post_edit_add_point_id_all, "300");
        assertNull(submit());
        assertEquals("祝福分不能大于：0分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHiddenTopicCarriesTheTextShownAfterAReply() {
        // Index 8 queues cid 5. The hidden text loses its surrounding spaces, while the body is
        // kept as typed.
        pick(8);
        WriteTopicTest.type(a, ViewIds.ace_post_edit_add_point_id, "  the secret  ");
        Article article = submit();
        assertEquals(5, article.topicBean.cid);
        assertEquals("the secret", article.topicBean.hideContent);
        assertEquals("a body of some length", article.topicBean.content);
    }

    @Test
    public void aVoteCarriesTheOptionsSetOnTheOptionScreen() {
        // Index 9 is the vote type, cid 4. Submitting before any options are set is refused with a
        // toast.
        pick(9);
        assertNull(submit());
        assertEquals("请填写投票选项", ShadowToast.getTextOfLatestToast());
        a.findViewById(ViewIds.ace_post_btn_set_up_voto_id).performClick();
        ShadowActivity.IntentForResult toOptions = shadowOf(a).getNextStartedActivityForResult();
        VoteOptionActivity options = Robolectric.buildActivity(VoteOptionActivity.class, toOptions.intent).setup().get();
        ListView rows = (ListView) options.findViewById(ViewIds.ace_post_list_chosed_id);
        // The first two option rows are reached as list children, so setup must already have laid
        // them out.
        EditText first = (EditText) rows.getChildAt(0).findViewById(ViewIds.ace_post_edit_description_att_id);
        EditText second = (EditText) rows.getChildAt(1).findViewById(ViewIds.ace_post_edit_description_att_id);
        // Focus moves to each field before its text is set, in the order a user would type.
        first.requestFocus();
        first.setText("Red");
        second.requestFocus();
        second.setText("Blue");
        options.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        // The result carries the option count under "size". Handing it back through receiveResult
        // gives the editor the options, which it joins with a bar after each one, as in
        // "Red|Blue|".
        assertEquals(2, shadowOf(options).getResultIntent().getIntExtra("size", 0));
        shadowOf(a).receiveResult(toOptions.intent, Activity.RESULT_OK, shadowOf(options).getResultIntent());
        Article article = submit();
        assertEquals(4, article.topicBean.cid);
        assertEquals("Red|Blue|", article.topicBean.voteContent);
    }

    @Test
    public void anAppTopicNeedsItsCategoryChosen() {
        // Index 3 is the app type, cid 101. It is refused until a category is chosen.
        pick(3);
        assertNull(submit());
        assertEquals(a.getString(StringResources.tips_no_article_type), ShadowToast.getTextOfLatestToast());
        a.findViewById(ViewIds.ace_post_btn_chose_type_id).performClick();
        ShadowActivity.IntentForResult toTypes = shadowOf(a).getNextStartedActivityForResult();
        // The category screen is started with type 101, the cid whose categories it lists.
        assertEquals(101, toTypes.intent.getIntExtra("type", 0));
        ArticleTypeActivity types = Robolectric.buildActivity(ArticleTypeActivity.class, toTypes.intent).setup().get();
        ListView list = (ListView) types.findViewById(ViewIds.phone_ace_list_h_public_id);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1); // 网络工具, id 2
        // The category screen's result goes back to the editor, which then queues classid 2 with
        // the topic.
        shadowOf(a).receiveResult(toTypes.intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        Article article = submit();
        assertEquals(101, article.topicBean.cid);
        assertEquals(2, article.topicBean.classid);
    }

    @Test
    public void aLinkFromTheLinkScreenGoesWithAGeneralTopic() {
        // No type is picked here, so the editor's default type is used.
        WriteTopicTest.type(a, ViewIds.post_edit_title_content_id, "Useful links");
        WriteTopicTest.type(a, ViewIds.ace_post_edit_content_id, "see the link below");
        a.findViewById(ViewIds.ace_post_imgbt_url_id).performClick();
        GridView links = (GridView) a.findViewById(ViewIds.gridview_net_url);
        // Tapping the logo of the link grid's first cell starts AddNetUrlAct for a result.
        links.getAdapter().getView(0, null, links).findViewById(ViewIds.phone_ace_img_att_logo_id).performClick();
        ShadowActivity.IntentForResult toLink = shadowOf(a).getNextStartedActivityForResult();
        AddNetUrlAct link = Robolectric.buildActivity(AddNetUrlAct.class, toLink.intent).setup().get();
        ((EditText) link.findViewById(ViewIds.phone_ace_link_name_id)).setText("Docs, part 1");
        ((EditText) link.findViewById(ViewIds.phone_ace_link_url_id)).setText("ftp://docs.example/a");
        // An ftp address is refused with a toast and produces no result. Only after an http
        // address is set does confirming produce one.
        link.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        assertEquals("输入网址不合法", ShadowToast.getTextOfLatestToast());
        ((EditText) link.findViewById(ViewIds.phone_ace_link_url_id)).setText("http://docs.example/a");
        link.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        shadowOf(a).receiveResult(toLink.intent, Activity.RESULT_OK, shadowOf(link).getResultIntent());
        // The counter beside the link button shows that one link is attached.
        assertEquals("1", ((TextView) a.findViewById(ViewIds.ace_post_text_net_url_number_id)).getText().toString());

        Article article = submit();
        assertEquals(1, article.neturlList.size());
        // The comma typed in the name is gone from the queued title, while the address is kept
        // exactly as entered.
        assertEquals("Docs part 1", article.neturlList.get(0).title);
        assertEquals("http://docs.example/a", article.neturlList.get(0).httpurl);
    }
}
