package com.solrano.lexungallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.lexungallery.activity.PhotoDetilActivity;
import com.solrano.lexungallery.cache.FileNameUtils;
import com.solrano.lexungallery.cache.ImageDownloader;
import com.solrano.lexungallery.customerview.MyImageView;
import com.solrano.lexungallery.customerview.TipDialog;
import com.solrano.lexungallery.model.PhotoItem;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.RomStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The picture viewer, as RomDetailAct's gallery opens it: paging, GIFs, saving, a missing picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetilActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** a phone with a mounted SD card that has room */
    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    /** Idles the main looper until cond holds (background threads do the work meanwhile). */
    public static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger sweeps from right to left across the gallery; its fling then runs frame by frame. */
    public static void swipeLeft(View gallery) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {260, 220, 160, 100, 40};
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 200, 0));
        for (int i = 1; i < xs.length; i++) {
            gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], 200, 0));
        }
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 40, 200, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
    }

    /** The pictures of a stub ROM as RomCommentFragment hands them on. */
    static ArrayList<PhotoItem> items(RomStub.Rom rom) {
        ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
        for (int i = 0; i < rom.pics.size(); i++) {
            items.add(new PhotoItem(rom.pics.get(i)[1], rom.picUrls.get(i), rom.pics.get(i)[0] + ""));
        }
        return items;
    }

    static PhotoDetilActivity open(ArrayList<PhotoItem> items, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetilActivity.class);
        intent.putExtra("RESULT_LIST", (Serializable) items);
        intent.putExtra("POSITION", position);
        return Robolectric.buildActivity(PhotoDetilActivity.class, intent).setup().get();
    }

    @Test
    public void swipesToTheSecondPictureSavesItAndShowsTheGif() throws Exception {
        final ArrayList<PhotoItem> items = items(RomStub.roms.get(0));
        final PhotoDetilActivity act = open(items, 0);
        waitFor("the first picture", new Callable<Boolean>() {
            public Boolean call() {
                return act.gallery.getSelectedView() instanceof MyImageView;
            }
        });
        assertEquals("1/3", act.numberText.getText().toString());

        swipeLeft(act.gallery);
        assertEquals("2/3", act.numberText.getText().toString());

        act.findViewById(ViewIds.bottom_down_bt).performClick();
        waitFor("the saved message", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof TipDialog;
            }
        });
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.tips_content);
        assertTrue(message.getText().toString().startsWith("文件成功保存"));
        File saved = new File(StoragePaths.imagesPath, FileNameUtils.toFileName(items.get(1).path) + ".png");
        assertArrayEquals(RomStub.files.get("/pic/" + items.get(1).name + ".png"), Files.readAllBytes(saved.toPath()));

        swipeLeft(act.gallery);
        assertEquals("3/3", act.numberText.getText().toString());
        waitFor("the GIF drawn by Ion", new Callable<Boolean>() {
            public Boolean call() {
                View page = act.gallery.getSelectedView();
                if (!(page instanceof ViewGroup) || !(((ViewGroup) page).getChildAt(0) instanceof ImageView)) {
                    return false;
                }
                ImageView gif = (ImageView) ((ViewGroup) page).getChildAt(0);
                return gif.getDrawable() != null && gif.getDrawable().getIntrinsicWidth() == 192;
            }
        });
    }

    @Test
    public void aPictureTheServerLacksSaysSo() throws Exception {
        ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
        items.add(new PhotoItem(0, "http://" + RomStub.HOST + "/pic/gone.png", "gone"));
        final PhotoDetilActivity act = open(items, 0);
        waitFor("the missing picture's message", new Callable<Boolean>() {
            public Boolean call() {
                View page = act.gallery.getSelectedView();
                return page instanceof ViewGroup && ((ViewGroup) page).getChildAt(0) instanceof TextView
                        && "图片资源不存在".equals(((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
            }
        });
        assertFalse(new File(ImageDownloader.getCachedFilePath(items.get(0).path)).exists());
    }
}
