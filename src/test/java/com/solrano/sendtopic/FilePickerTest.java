/*
 * Covers how an app-type topic gets its attachment from SelResActivity. The file can be picked by
 * walking folders on the emulated memory card, or through the picture category and the photo
 * screens. Each screen's result is handed back by hand with receiveResult. Setup opens a fresh
 * editor on menu index 3, clears the shared upload and picture state, and marks storage as
 * mounted. Two tests seed FileRecordDao and folders of changed files. They check that the stored
 * category counts show while scans run, and that a scan cut short by leaving the picker runs again
 * and ends after returning.
 */
package com.solrano.sendtopic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.message.MessageTests;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.database.FileRecordDao;
import com.solrano.sendtopic.send.SendService;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/** An app topic's attachment comes from the file picker, by folder or by the picture category. */
@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    WriteTopicActivity a;
    /**
     * The emulated external storage root that the picker browses.
     */
    File sd;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void openAnAppTopic() {
        AppConfig.appType = "lxt-" + UUID.randomUUID();
        AppConfig.userId = 4747;
        SendService.pendingArticles.clear();
        // The upload list and the picture list are static and would otherwise carry items over
        // from earlier tests.
        CAPP.clearUploadList();
        MediaImages.pictures.clear(); // this test's phone has none of an earlier test's pictures
        // Storage is marked mounted before the storage directory is read and the editor opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        sd = Environment.getExternalStorageDirectory();
        a = WriteTopicTest.open();
        new EditorTypesTest.Menu(a).pick(3); // 软件帖, cid 101
    }

    /** Opens the picker from the editor's "add file" popup. */
    ShadowActivity.IntentForResult openPicker() {
        // The add-file button shows a popup, and its local entry starts the picker for a result,
        // which is returned for the test to complete.
        a.findViewById(ViewIds.send_topic_add_file).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(ViewIds.gsj_paste_local_id).performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** Waits for a row of the list whose name starts with name, and taps it. */
    static void tap(ListView list, int rowId, String name) throws Exception {
        // The list fills while the folder is read. It is polled every 50 ms, with idling, for up
        // to 20 seconds. Matching by prefix allows a label to carry more text after the name.
        long until = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < until) {
            WriteTopicTest.idle();
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, list);
                TextView label = (TextView) row.findViewById(ViewIds.ace_post_file_item_name_id);
                if (label != null && label.getText().toString().startsWith(name)) {
                    // rowId names the clickable part inside the row, and that part receives the
                    // click.
                    row.findViewById(rowId).performClick();
                    WriteTopicTest.idle();
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no row " + name);
    }

    TopicAttachmentBean attachedAfterChoosingTheCategory() {
        a.findViewById(ViewIds.ace_post_btn_chose_type_id).performClick();
        ShadowActivity.IntentForResult toTypes = shadowOf(a).getNextStartedActivityForResult();
        ArticleTypeActivity types = Robolectric.buildActivity(ArticleTypeActivity.class, toTypes.intent).setup().get();
        ListView list = (ListView) types.findViewById(ViewIds.phone_ace_list_h_public_id);
        // The first category is chosen because an app topic is refused without one. Then the
        // editor submits.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(a).receiveResult(toTypes.intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        a.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        WriteTopicTest.idle();
        Article article = SendService.pendingArticles.poll();
        // Exactly one attachment is expected on the queued article.
        assertEquals(1, article.adjunctList.size());
        return article.adjunctList.get(0);
    }

    @Test
    public void aFileIsPickedByFolderOnTheMemoryCard() throws Exception {
        File apk = new File(sd, "Download/tool.apk");
        apk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(apk);
        // The 4096 bytes written here come back as the attachment's filesize.
        out.write(new byte[4096]);
        out.close();

        ShadowActivity.IntentForResult toPicker = openPicker();
        SelResActivity picker = Robolectric.buildActivity(SelResActivity.class, toPicker.intent).setup().get();
        ListView files = (ListView) picker.findViewById(ViewIds.post_add_att_card_second);
        // The picker enters Download first and then picks the file. Its result carries the full
        // path under "url".
        tap(files, ViewIds.post_chose_list_item_lly, "Download");
        tap(files, ViewIds.post_chose_list_item_lly, "tool.apk");
        assertEquals(apk.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("url"));
        shadowOf(a).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        TopicAttachmentBean t = attachedAfterChoosingTheCategory();
        assertEquals(apk.getAbsolutePath(), t.localurl);
        assertEquals(4096, t.filesize);
        // exfiletype is the extension without its dot.
        assertEquals("apk", t.exfiletype);
    }

    @Test
    public void theStoredFileCountsShowWhileEarlierScansRun() throws Exception {
        // the file index holds an app, an archive and a document from a folder off the card (whose
        // path here the scan skips); the folder's 100 other files changed since the last scan, so
        // every picker's scan records them again, one by one, while the counts are read
        File dir = new File(sd.getParentFile(), "phone/Download");
        dir.mkdirs();
        for (int i = 0; i < 103; i++) {
            // The first three files get named kinds, and the rest are numbered .dat files.
            File f = new File(dir, i < 3 ? new String[] {"tool.apk", "pack.zip", "notes.doc"}[i] : i + ".dat");
            FileOutputStream out = new FileOutputStream(f);
            out.write(new byte[i < 3 ? 100 : 1024]); // the scan passes over files under 1 KB
            out.close();
            // A modification time one day ahead (86400000 ms) makes every file count as changed
            // since any earlier scan.
            f.setLastModified(System.currentTimeMillis() + 86400000L);
            if (i < 3) {
                CFileM record = new CFileM();
                record.filepathandName = f.getAbsolutePath();
                // ftype 6 - i stores 6, 5 and 4 for the three indexed files, and the expected
                // labels show a count of 1 for each of the three categories.
                record.ftype = 6 - i;
                new FileRecordDao(RuntimeEnvironment.getApplication()).insertFile(record);
            }
        }
        // opened again and again while the earlier pickers' scans run
        List<SelResActivity> pickers = new ArrayList<SelResActivity>();
        for (int round = 0; round < 5; round++) {
            // Only create runs on each picker. Five are opened in turn, so their scans overlap
            // while each one's counts are read.
            SelResActivity picker = Robolectric.buildActivity(SelResActivity.class, openPicker().intent).create().get();
            pickers.add(picker);
            final TextView apk = (TextView) picker.findViewById(ViewIds.post_add_att_ico_apk_tv);
            // await polls until the label holds a bracketed count.
            MessageTests.await("the counts", new Callable<Boolean>() {
                public Boolean call() {
                    return apk.getText().toString().contains("(");
                }
            });
            assertEquals("安装包(1) 压缩包(1) 文档(1)", apk.getText() + " "
                    + ((TextView) picker.findViewById(ViewIds.post_add_att_ico_rar_tv)).getText() + " "
                    + ((TextView) picker.findViewById(ViewIds.post_add_att_ico_text_tv)).getText());
        }
        for (final SelResActivity picker : pickers) {
            // Every picker's scan must end, which its progress bar going away shows, before the
            // files are removed.
            MessageTests.await("the scans", new Callable<Boolean>() {
                public Boolean call() {
                    return picker.progressBar.getVisibility() == View.GONE;
                }
            });
        }
        for (File f : dir.listFiles()) {
            f.delete(); // or later tests' scans would go on recording them
        }
    }

    @Test
    public void aScanStoppedByLeavingThePickerRunsAgainOnReturn() throws Exception {
        // the file index holds an app from a folder whose 400 other files changed since the last
        // scan, so the picker's scan records them one by one before it checks the index
        File dir = new File(sd.getParentFile(), "phone/Backup");
        dir.mkdirs();
        for (int i = 0; i < 401; i++) {
            File f = new File(dir, i == 0 ? "tool.apk" : i + ".dat");
            FileOutputStream out = new FileOutputStream(f);
            out.write(new byte[1024]);
            out.close();
            f.setLastModified(System.currentTimeMillis() + 86400000L);
        }
        CFileM record = new CFileM();
        record.filepathandName = new File(dir, "tool.apk").getAbsolutePath();
        record.ftype = 6;
        new FileRecordDao(RuntimeEnvironment.getApplication()).insertFile(record);

        // setup runs the picker through resume, which starts its scan.
        ActivityController<SelResActivity> c = Robolectric.buildActivity(SelResActivity.class, openPicker().intent).setup();
        final SelResActivity picker = c.get();
        // scanner is set once the scan begins. The loop yields for up to 20 seconds, so the pause
        // lands while the scan runs.
        for (long until = System.currentTimeMillis() + 20000; picker.scanner == null
                && System.currentTimeMillis() < until; ) {
            Thread.yield();
        }
        c.pause().stop(); // the user leaves while it runs
        // Restarting and resuming brings the picker back. The test passes only if a scan then runs
        // to its end and the progress bar goes away.
        c.restart().resume();
        MessageTests.await("the scan's end", new Callable<Boolean>() {
            public Boolean call() {
                return picker.progressBar.getVisibility() == View.GONE;
            }
        });
        for (File f : dir.listFiles()) {
            f.delete(); // or later tests' scans would go on recording them
        }
    }

    @Test
    public void aPictureIsPickedAloneThroughThePictureCategory() throws Exception {
        // MediaImages.picture writes a 300 by 200 picture at this path and returns the file.
        File picture = MediaImages.picture(new File(sd, "Pictures/shot.jpg"), 300, 200);
        ShadowActivity.IntentForResult toPicker = openPicker();
        SelResActivity picker = Robolectric.buildActivity(SelResActivity.class, toPicker.intent).setup().get();
        // The classification tab shows the category icons. The picture icon starts PhotoListAct
        // with sel_goal 10.
        picker.findViewById(ViewIds.ace_radbtn_classification_id).performClick();
        picker.findViewById(ViewIds.post_add_att_ico_image_tv).performClick();
        ShadowActivity.IntentForResult toFolders = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(10, toFolders.intent.getIntExtra("sel_goal", 0));

        PhotoListAct folders = Robolectric.buildActivity(PhotoListAct.class, toFolders.intent).setup().get();
        ListView list = (ListView) folders.findViewById(ViewIds.ace_list_photo_gallery_id);
        long until = System.currentTimeMillis() + 20000;
        // The folder list loads asynchronously, and it is polled for up to 20 seconds.
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < until) {
            WriteTopicTest.idle();
            Thread.sleep(50);
        }
        list.getAdapter().getView(0, null, list).findViewById(ViewIds.phone_ace_layout_switch_id).performClick();
        ShadowActivity.IntentForResult toOne = shadowOf(folders).getNextStartedActivityForResult();
        PhotoSelectActivity one = Robolectric.buildActivity(PhotoSelectActivity.class, toOne.intent).setup().get();
        GridView grid = (GridView) one.findViewById(ViewIds.id_pic_gridview);
        // Tapping the first cell of the grid picks that picture.
        grid.getAdapter().getView(0, null, grid).performClick();
        WriteTopicTest.idle();
        // Results go back innermost first: photo screen to folder list, folder list to picker, and
        // picker to editor. Each step passes on the previous screen's result intent.
        shadowOf(folders).receiveResult(toOne.intent, Activity.RESULT_OK, shadowOf(one).getResultIntent());
        shadowOf(picker).receiveResult(toFolders.intent, Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        shadowOf(a).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        TopicAttachmentBean t = attachedAfterChoosingTheCategory();
        assertEquals(picture.getAbsolutePath(), t.localurl);
        // filesize matches the written file's length, and exfiletype comes from the name's jpg
        // extension.
        assertEquals(picture.length(), t.filesize);
        assertEquals("jpg", t.exfiletype);
    }
}
