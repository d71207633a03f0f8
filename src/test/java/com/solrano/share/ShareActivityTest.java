/*
 * Opens the share screen the way the app does: ShareManager is asked to share a topic from a blank
 * activity, and ShareActivity is built from the intent it started. One test taps copy link and
 * reads the clipboard. The other taps the QQ friend button and waits until the static lastShare
 * field of QQShare holds the bundle that was sent.
 */
package com.solrano.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrano.login.LoginTests;
import com.solrano.parts.ViewIds;
import com.solrano.share.model.ShareContent;
import com.solrano.sjgslib.bean.TopicBean;
import com.solrano.stubs.Stubs;
import com.tencent.connect.share.QQShare;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The share screen as ShareManager opens it for a topic. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    private static ShareActivity share() {
        // Any running activity can serve as the starting screen; ShareManager starts ShareActivity
        // from it.
        Activity topicScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContent content = new ShareContent();
        content.title = "刷机教程";
        content.targetUrl = "http://forum.example/t/5";
        content.topic = new TopicBean();
        content.topic.topicid = 5;
        content.topic.forumid = 7;
        ShareManager.from(topicScreen).share(content);
        Intent intent = shadowOf(topicScreen).getNextStartedActivity();
        // Checks that the intent really targets ShareActivity before the screen is built from it.
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void copyLinkPutsTheTopicsUrlOnTheClipboard() {
        ShareActivity screen = share();
        screen.findViewById(ViewIds.solrano_share_copy).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is built from topicid 5 and forumid 7, not taken from targetUrl.
        assertEquals("http://forum.example/bbs_detail.aspx?topicid=5&forumid=7",
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aQqShareReachesTheSdkWithTheTitleAndUrl() throws Exception {
        // Cleared first so that the wait below only ends on this test's share.
        QQShare.lastShare = null;
        share().findViewById(ViewIds.qq_friend_but).performClick();
        // The share reaches the SDK class asynchronously, so the test polls instead of asserting
        // at once.
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return QQShare.lastShare != null;
            }
        });
        Bundle sent = QQShare.lastShare;
        assertEquals("刷机教程", sent.getString("title"));
        assertEquals("http://forum.example/t/5", sent.getString("targetUrl"));
    }
}
