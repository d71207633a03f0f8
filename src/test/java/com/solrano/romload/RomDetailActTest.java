/*
 * Covers the detail screen of the ROM at the top of the home screen's ROM list: its header fields
 * and download button, posting a rated comment on its second tab, and its pictures handed to
 * PhotoDetilActivity. Every test starts from openNewestRom, which waits first for the list's first
 * page and then for the detail's title, so later assertions never run ahead of loading. RomStub
 * supplies the expected values; its ROM 20 is the row on top, and downloaded and saved files are
 * compared byte for byte with RomStub.files.
 */
package com.solrano.romload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrano.lexungallery.PhotoDetilActivityTest;
import com.solrano.lexungallery.activity.PhotoDetilActivity;
import com.solrano.lexungallery.cache.FileNameUtils;
import com.solrano.lexungallery.customerview.MyImageView;
import com.solrano.lexungallery.customerview.TipDialog;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.view.RomDetailAct;
import com.solrano.romload.information.lxtc.view.RomListAct;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.RomStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** One ROM, opened from the home screen's ROM list: download, comments, pictures. */
@RunWith(RobolectricTestRunner.class)
public class RomDetailActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void phone() throws Exception {
        RomTests.phone();
    }

    /** Home, ROMs, the first (newest) ROM's row: its detail screen, loaded. */
    static RomDetailAct openNewestRom() throws Exception {
        // The list's first page of 15 rows must have arrived before a row can be tapped.
        RomListAct list = Robolectric.buildActivity(RomListAct.class, StartTest.open("ROMs")).setup().get();
        ListView rows = RomTests.list(list, ViewIds.lexunrom_romlist_listview);
        RomTests.waitForRows(rows, 15);
        // tapRow returns the intent the list started, so RomDetailAct gets exactly the extras the
        // list put in.
        Intent intent = RomTests.tapRow(list, rows, 0);
        final RomDetailAct act = Robolectric.buildActivity(RomDetailAct.class, intent).setup().get();
        // The title filling in marks the end of the detail request; every caller relies on this
        // wait.
        RomTests.waitFor("the ROM", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) act.findViewById(ViewIds.lexunrom_rom_xqpl_biaoti_id)).getText().length() > 0;
            }
        });
        return act;
    }

    /**
     * Takes any root view, so it also reads the text of a dialog through its decor view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRomAndDownloadsIt() throws Exception {
        RomDetailAct act = openNewestRom();
        RomStub.Rom rom = RomStub.rom(20);
        // The decor view spans the whole window, so ids are found wherever the screen places them.
        View screen = act.getWindow().getDecorView();
        assertEquals(rom.romname, text(screen, ViewIds.lexunrom_rom_xqpl_biaoti_id));
        assertEquals("Android 4.x", text(screen, ViewIds.lexunrom_rom_xqpl_banben_id));
        // The label and the source sit in two views; only the second comes from the ROM's fromurl.
        assertEquals("来自：", text(screen, ViewIds.lexunrom_rom_xqpl_zuozhe_id));
        assertEquals(rom.fromurl, text(screen, ViewIds.lexunrom_rom_xqpl_zuozhe01_id));

        act.findViewById(ViewIds.lexunrom_btn_download).performClick();
        // The button's text is checked right after the click, before waiting for any bytes.
        assertEquals("下载中....", text(screen, ViewIds.lexunrom_btn_download));
        // Waits for 20.zip under AppConfig.prefix to equal what is served at /rom/20.zip, then for
        // the engine to finish, so the download does not spill into the next test.
        RomTests.awaitDownloaded("20.zip", "/rom/20.zip");
    }

    @Test
    public void aPostedCommentAppears() throws Exception {
        RomDetailAct act = openNewestRom();
        // Switches to the second tab, which holds the comment list and its input.
        act.findViewById(ViewIds.lenxunrom_tab_two).performClick();
        final ListView comments = RomTests.list(act, ViewIds.lexunrom_romdetails_listview);
        // RomStub.comments is shared across tests, so its size is measured here rather than
        // assumed.
        int before = RomStub.comments.size();

        // A click with no rating set must post nothing; the size staying at before proves it.
        act.findViewById(ViewIds.lexunrom_romdetails_btn).performClick();
        assertEquals("no rating, no post", before, RomStub.comments.size());

        ((RatingBar) act.findViewById(ViewIds.lexunrom_ratingbar)).setRating(4);
        ((EditText) act.findViewById(ViewIds.lexunrom_romdetails_et)).setText("刷完很流畅");
        act.findViewById(ViewIds.lexunrom_romdetails_btn).performClick();
        // The new comment is expected in row 0 once the list reloads.
        RomTests.waitFor("the comment listed", new Callable<Boolean>() {
            public Boolean call() {
                return RomTests.rows(comments) > 0 && RomTests.text(comments, 0,
                        ViewIds.lexunrom_romdetails_comment_item_text_comment_id).equals("刷完很流畅");
            }
        });
        // The last entry is taken as the one just posted: its score must be the 4 stars set and
        // its topicid that of ROM 20.
        RomStub.Comment posted = RomStub.comments.get(RomStub.comments.size() - 1);
        assertEquals(4, posted.score);
        assertEquals(RomStub.rom(20).topicid, posted.topicid);
        // After a successful post the input is expected to be empty.
        assertEquals("", ((EditText) act.findViewById(ViewIds.lexunrom_romdetails_et)).getText().toString());
    }

    @Test
    public void thePicturesOpenSwipeSaveAndShowTheGif() throws Exception {
        RomDetailAct detail = openNewestRom();
        final RomStub.Rom rom = RomStub.rom(20);
        android.widget.Gallery gallery = (android.widget.Gallery) detail.findViewById(ViewIds.lexunrom_rom_gallery);
        // Tapping picture 0 only records the started intent, so the test builds PhotoDetilActivity
        // from it.
        gallery.performItemClick(null, 0, 0);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoDetilActivity.class.getName(), intent.getComponent().getClassName());

        final PhotoDetilActivity act = Robolectric.buildActivity(PhotoDetilActivity.class, intent).setup().get();
        // A page becomes a MyImageView only once its picture has loaded, so this waits for the
        // picture, not just the layout.
        RomTests.waitFor("the first picture", new Callable<Boolean>() {
            public Boolean call() {
                return act.gallery.getSelectedView() instanceof MyImageView;
            }
        });
        // The counter shows the position out of the ROM's three pictures and changes as soon as
        // the swipe is handled.
        assertEquals("1/3", act.numberText.getText().toString());
        PhotoDetilActivityTest.swipeLeft(act.gallery);
        assertEquals("2/3", act.numberText.getText().toString());
        RomTests.waitFor("the second picture", new Callable<Boolean>() { // saved once it is shown
            public Boolean call() {
                return act.gallery.getSelectedItemPosition() == 1 && act.gallery.getSelectedView() instanceof MyImageView;
            }
        });

        // The save button acts on the picture shown, which is now the second.
        act.findViewById(ViewIds.bottom_down_bt).performClick();
        RomTests.waitFor("the saved message", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof TipDialog;
            }
        });
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewIds.tips_content).startsWith("文件成功保存"));
        String url = rom.picUrls.get(1);
        // The saved file's name is FileNameUtils.toFileName of the URL plus ".png", in
        // StoragePaths.imagesPath, which RomTests.phone set up for this test.
        File saved = new File(StoragePaths.imagesPath, FileNameUtils.toFileName(url) + ".png");
        // RomStub.files is keyed by the path starting at "/pic/", so everything before it in the
        // URL is cut off for the lookup.
        assertArrayEquals(RomStub.files.get(url.substring(url.indexOf("/pic/"))), Files.readAllBytes(saved.toPath()));

        PhotoDetilActivityTest.swipeLeft(act.gallery);
        assertEquals("3/3", act.numberText.getText().toString());
        RomTests.waitFor("the GIF drawn by Ion", new Callable<Boolean>() {
            public Boolean call() {
                View page = act.gallery.getSelectedView();
                // Until the third page is built, the selected view may be something else, so both
                // the ViewGroup and its first child are checked before casting.
                if (!(page instanceof ViewGroup) || !(((ViewGroup) page).getChildAt(0) instanceof ImageView)) {
                    return false;
                }
                ImageView gif = (ImageView) ((ViewGroup) page).getChildAt(0);
                // Both a drawable and an intrinsic width of 192 are required, so the wait ends
                // only once a drawable of that width is set.
                return gif.getDrawable() != null && gif.getDrawable().getIntrinsicWidth() == 192;
            }
        });
    }
}
