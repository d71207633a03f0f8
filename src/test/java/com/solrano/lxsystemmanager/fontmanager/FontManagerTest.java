/*
 * Tests FontManagerActivity with one 2048-byte font file placed in the fonts folder before each
 * test. The screen checks for root at launch and starts a backup, then starts a replacement on a
 * row tap, each reporting through its handler. waitFor polls until the given message is no longer
 * queued and the progress dialog is gone, and only then are the popups and toasts checked. The
 * second test walks the header menu's items and the pages they open.
 */
package com.solrano.lxsystemmanager.fontmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.lxsystemmanager.HelpAct;
import com.solrano.lxsystemmanager.util.FontFileUtils;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The font screen lists the font files in the fonts folder; without root (no su under /system)
 * the backup and the replacement stop with the code's own messages and nothing reboots.
 */
@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {

    @Before
    public void fontFolder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The fonts folder must already exist; 2048 zero bytes give the size text 2.05 kB.
        File font = new File(FontFileUtils.getFontsDir(), "hei.ttf");
        FileOutputStream out = new FileOutputStream(font);
        out.write(new byte[2048]);
        out.close();
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains text; other views
     * are only descended into.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For up to 10 s of wall time, runs the main looper until no what message is pending on the
     * screen's handler and no progress dialog shows. A timeout returns quietly.
     */
    static void waitFor(FontManagerActivity screen, int what) throws Exception {
        long until = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!screen.handler.hasMessages(what) && (screen.progressDialog == null || !screen.progressDialog.isShowing())) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheFontsAndStopsAtTheRootAnswer() throws Exception {
        FontManagerActivity screen = Robolectric.buildActivity(FontManagerActivity.class, StartTest.open("Fonts")).setup().get();
        // 600 ms of main-looper time lets the launch work show the root popup.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);

        // no root: the hint popup asks to get it
        assertNotNull(screen.rootPopup);
        TextView hint = (TextView) screen.rootPopup.getContentView().findViewById(ViewIds.sys_app_dialog_content_1_id);
        assertTrue(hint.getText().toString().contains("ROOT"));
        screen.rootPopup.getContentView().findViewById(ViewIds.preserve_ring_confirm_text_id).performClick();

        ListView list = (ListView) screen.findViewById(ViewIds.phone_fonts_list_id);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("hei.ttf", screen.fontItems.get(0).get("name"));
        // 2048 bytes in units of 1000 read 2.05 kB.
        assertEquals("大小:2.05 kB", screen.fontItems.get(0).get("length"));
        // the factory font backup needs root
        waitFor(screen, 1);
        assertEquals("未获取root权限", ShadowToast.getTextOfLatestToast());

        // replacing asks first, then stops without root
        list.performItemClick(null, 0, 0);
        screen.replaceConfirmPopup.getContentView().findViewById(ViewIds.preserve_ring_confirm_text_id).performClick();
        // After message 2, the replacement's outcome shows in the reboot popup, whose button here
        // only closes it.
        waitFor(screen, 2);
        TextView result = (TextView) screen.rebootPopup.getContentView().findViewById(ViewIds.sys_app_dialog_content_1_id);
        assertEquals("未获得root权限", result.getText().toString());
        Button ok = (Button) screen.rebootPopup.getContentView().findViewById(ViewIds.preserve_ring_confirm_text_id);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertFalse(screen.rebootPopup.isShowing());
    }

    @Test
    public void moreMenuOpensTheFontHelpTutorialsAndForum() throws Exception {
        FontManagerActivity screen = Robolectric.buildActivity(FontManagerActivity.class, StartTest.open("Fonts")).setup().get();
        // Each item closes the menu, so the header button is pressed again before every item.
        screen.findViewById(ViewIds.include_head_nomal_right_menu).performClick();
        screen.moreMenuPopup.getContentView().findViewById(ViewIds.sys_app_btn_help_explain).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        // The font screen's help is type 1, and its page mentions the fonts folder.
        assertEquals(1, help.getIntExtra("type", -1));
        HelpAct page = Robolectric.buildActivity(HelpAct.class, help).setup().get();
        assertEquals("帮助说明", ((TextView) page.findViewById(ViewIds.include_head_nomal_title)).getText().toString());
        assertTrue(shows(page.findViewById(android.R.id.content), "solrano/htc/fonts"));

        screen.findViewById(ViewIds.include_head_nomal_right_menu).performClick();
        screen.moreMenuPopup.getContentView().findViewById(ViewIds.sys_app_btn_root_tutorials).performClick();
        assertEquals("com.solrano.romload.information.lxtc.view.ArticleListAct",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(ViewIds.include_head_nomal_right_menu).performClick();
        screen.moreMenuPopup.getContentView().findViewById(ViewIds.sys_app_btn_talking_back).performClick();
        Intent forum = shadowOf(screen).getNextStartedActivity();
        // The forum item opens a web-page activity with the forum list address in its url extra.
        assertEquals("com.app.common.SimpleWebViewAct", forum.getComponent().getClassName());
        assertEquals("http://forum.example/bbs_list.aspx?forumid=19428", forum.getStringExtra("url"));
        assertFalse(screen.moreMenuPopup.isShowing());
    }
}
