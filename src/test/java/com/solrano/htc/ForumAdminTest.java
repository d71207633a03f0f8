/*
 * Drives the forum admin screens under Robolectric against the stubbed servers: which admin items
 * the menu shows for a type and a canmanage bitmask, writing a forum rule, and uploading a forum
 * logo. The stubs start once per class. Before each test, a fresh appType string is made a manager
 * of the first forum in ForumStub, and that forum's id is stored in SignPrefs under "forumid". A
 * test opens a screen by clicking a menu row and handing the menu to LoginTests.next. Results go
 * back through shadowOf(...).receiveResult, and asynchronous work is awaited with
 * LoginTests.waitFor.
 */
package com.solrano.htc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.SignPrefs;
import com.solrano.login.LoginTests;
import com.solrano.message.message.GalleryProvider;
import com.solrano.sendtopic.bean.ArticleType;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** The forum admin screens from the home screen, against the forum stub's admin pages. */
@RunWith(RobolectricTestRunner.class)
public class ForumAdminTest {
    /**
     * Id of the managed forum, used afterwards to look up the notes and logo the stub stored for
     * it.
     */
    private int forumId;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** A manager of the forum the user is in (the forum screens keep it in SignPrefs). */
    @Before
    public void manager() {
        // A new random appType each test means a manager added in an earlier test does not match
        // this one.
        AppConfig.appType = "admin-" + UUID.randomUUID();
        // Takes the map's first key, so ForumStub must already hold at least one forum or next()
        // throws.
        forumId = ForumStub.forums.keySet().iterator().next();
        ForumStub.addManager(forumId, AppConfig.appType);
        SignPrefs.putInt(RuntimeEnvironment.getApplication(), "forumid", forumId);
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() runs the activity through its lifecycle until it is resumed and visible, so its
        // views exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> items(BWBBSManagerAct menu) {
        ListView list = (ListView) menu.findViewById(R.id.act_bwmanager_list);
        List<String> names = new ArrayList<String>();
        // Each adapter item is an ArticleType, and its name is the label being compared.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((ArticleType) list.getAdapter().getItem(i)).name);
        }
        return names;
    }

    private static List<String> items(int type, int canManage) {
        return items(build(BWBBSManagerAct.class, new Intent(RuntimeEnvironment.getApplication(),
                BWBBSManagerAct.class).putExtra("type", type).putExtra("canmanage", canManage)));
    }

    /** Taps the admin menu's row at position and builds the screen it opens. */
    private static <T extends Activity> T openItem(BWBBSManagerAct menu, int position, Class<T> type) {
        ListView list = (ListView) menu.findViewById(R.id.act_bwmanager_list);
        // Clicking the view from getView fires the listener the adapter put on the row, not the
        // ListView's item-click listener.
        list.getAdapter().getView(position, null, list).performClick();
        return LoginTests.next(menu, type);
    }

    @Test
    public void theAdminMenuShowsTheItemsTheBitmaskAllows() {
        assertEquals(Arrays.asList("设置LOGO", "个性版规"), items(build(BWBBSManagerAct.class, StartTest.open("Forum admin"))));
        // Type 0 with bit 4 keeps only the rules item.
        assertEquals(Arrays.asList("个性版规"), items(0, 4));
        // For type 0 these bits unlock nothing, so the mute bits only count for type 1.
        assertEquals(Arrays.asList(), items(0, 8 | 0x10 | 0x20 | 0x40));
        // any one of the mute bits unlocks muting and unmuting together
        assertEquals(Arrays.asList("用户禁言", "用户解禁", "副版主添加罢免"), items(1, 0x10 | 0x40));
        // These two bits give 版主添加罢免 in place of 副版主添加罢免.
        assertEquals(Arrays.asList("用户禁言", "用户解禁", "版主添加罢免"), items(1, 0x800000 | 0x1000000));
        // Bits 2 and 4 unlock nothing for type 1, although bit 4 shows the rules item for type 0.
        assertEquals(Arrays.asList(), items(1, 2 | 4));
    }

    @Test
    public void aRuleWrittenFromTheRulesScreenShowsInItsList() throws Exception {
        BWBBSManagerAct menu = build(BWBBSManagerAct.class, StartTest.open("Forum admin"));
        final BWBBSNoteEditAct rules = openItem(menu, 1, BWBBSNoteEditAct.class);
        rules.findViewById(R.id.phone_act_head_imbtn_add_id).performClick();
        // The same request is used to build the writer and later to deliver its result back to the
        // rules screen.
        Intent request = shadowOf(rules).getNextStartedActivityForResult().intent;
        final WriteForumNote writer = build(WriteForumNote.class, request);
        ((EditText) writer.findViewById(R.id.htc_note_title)).setText("版规一");
        ((EditText) writer.findViewById(R.id.htc_note_content)).setText("禁止灌水");
        writer.findViewById(R.id.htc_note_send).performClick();
        // The writer finishes after posting, and only then does its result intent hold what the
        // rules screen needs.
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return writer.isFinishing();
            }
        });
        // Delivering RESULT_OK makes the rules screen reload, which is why its notes list is
        // awaited.
        shadowOf(rules).receiveResult(request, Activity.RESULT_OK, shadowOf(writer).getResultIntent());
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rules.notes.size() == 1;
            }
        });
        assertEquals("版规一", rules.notes.get(0).Title);
        // Checks the content the stub stored under this forum, not only what the list displays.
        assertEquals("禁止灌水", ForumStub.notes.get(forumId).get(0).get("content"));
    }

    @Test
    public void aPickedLogoIsUploadedAndSetAsTheForumsLogo() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        // A fixed 3000-byte pattern so the stored logo can be compared byte for byte.
        byte[] data = new byte[3000];
        Arrays.fill(data, (byte) 7);
        FileOutputStream out = new FileOutputStream(png);
        out.write(data);
        out.close();
        // Registers the provider whose uriFor URIs the logo screen can turn back into a file path.
        Robolectric.setupContentProvider(GalleryProvider.class, GalleryProvider.AUTHORITY);

        BWBBSManagerAct menu = build(BWBBSManagerAct.class, StartTest.open("Forum admin"));
        BWAddLogoAct logo = openItem(menu, 0, BWAddLogoAct.class);
        logo.findViewById(R.id.bw_setlogo_image).performClick();
        Intent pick = shadowOf(logo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // a picture that no provider can name by path leaves the field empty
        shadowOf(logo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pictures.example/1")));
        // The first URI has no registered provider behind it, so no path is found.
        assertEquals("", ((EditText) logo.findViewById(R.id.bw_setlogo_et_id)).getText().toString());
        shadowOf(logo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(GalleryProvider.uriFor(png.getPath())));
        assertEquals(png.getPath(), ((EditText) logo.findViewById(R.id.bw_setlogo_et_id)).getText().toString());

        // Finish starts the upload, and success is seen only through the toast.
        logo.findViewById(R.id.phone_act_head_imbtn_finish_id).performClick();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "LOGO设置成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Map<String, Object> forum = ForumStub.forums.get(forumId);
        // The forum's "logo" value is the key under which the stub kept the uploaded bytes.
        assertArrayEquals(data, ForumStub.logos.get(forum.get("logo")));
    }}
