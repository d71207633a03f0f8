/*
 * Exercises the editor's face panel under Robolectric. Setup deletes downloaded face packages,
 * opens the editor, taps the face button and waits until the category bar holds at least three
 * entries. Helpers find the page on screen by matching its left edge to the pager's scroll offset.
 * They tap a cell with real down and up touch events at its centre, and read a page's face codes,
 * with the delete key always last. runDownload runs the FaceDownloadService the panel asked for
 * and pumps the main looper until the panel leaves its waiting state. ForumStub.facePackages maps
 * each zip to its codes and is changed only while locked on ForumStub.class.
 */
package com.solrano.sendtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.face.FaceDownloadService;
import com.solrano.sendtopic.face.FacePanel;
import com.solrano.sendtopic.send.SendService;
import com.solrano.sendtopic.view.HorizontalListView;
import com.solrano.sendtopic.view.MyImgScroll;
import com.solrano.stubs.ForumStub;
import com.solrano.sjgslib.bean.FaceBean;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The editor's face panel: a category is picked, a downloadable one is fetched from the forum and
 * paged through, and the face tapped goes into the post's text as its code.
 */
@RunWith(RobolectricTestRunner.class)
public class FacePanelTest {
    /**
     * The editor under test and, below it, its body field, where tapped faces are inserted.
     */
    WriteTopicActivity a;
    EditText content;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void openPanel() throws Exception {
        AppConfig.appType = "lxt-" + UUID.randomUUID();
        AppConfig.userId = 4646;
        SendService.pendingArticles.clear();
        // Packages left by an earlier test would make a category count as already downloaded.
        // Emptying the faces directory makes every downloadable category start undownloaded.
        clear(new File(FacePanel.getFacesDir(RuntimeEnvironment.getApplication())));
        a = WriteTopicTest.open();
        content = (EditText) a.findViewById(ViewIds.ace_post_edit_content_id);
        a.findViewById(ViewIds.ace_post_imgbt_face_id).performClick();
        long until = System.currentTimeMillis() + 20000;
        // The catalogue arrives asynchronously. The loop advances the main looper by one frame per
        // pass and fails after 20 seconds.
        while (categories().getAdapter() == null || categories().getAdapter().getCount() < 3) {
            assertTrue("the face catalogue never came", System.currentTimeMillis() < until);
            frame();
            Thread.sleep(20);
        }
    }

    /** Packages downloaded by an earlier test are gone. */
    static void clear(File dir) {
        // listFiles returns null for a missing path or a plain file, and that ends the recursion.
        // Children are emptied before each is deleted, because File.delete does not remove a
        // directory that still has contents.
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            clear(files[i]);
            files[i].delete();
        }
    }

    static void frame() {
        // Advances the main looper's clock by 20 ms and runs every message due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    HorizontalListView categories() {
        return (HorizontalListView) a.findViewById(ViewIds.sjgs_faces_hor_listview);
    }

    MyImgScroll pages() {
        return (MyImgScroll) a.findViewById(ViewIds.sjgs_faces_viewflipper);
    }

    TextView downloadButton() {
        return (TextView) a.findViewById(ViewIds.sjgs_face_no_downd_btn);
    }

    /** Taps the category tab at index. */
    void pickCategory(int index) {
        // The horizontal list's first child is the row holding every tab, so index selects a tab
        // inside that row.
        ViewGroup row = (ViewGroup) categories().getChildAt(0);
        row.getChildAt(index).findViewById(ViewIds.sjgs_faces_btm_btn_layout_id).performClick();
        frame();
    }

    /** The grid of the page on screen. */
    GridView shownPage() {
        MyImgScroll pages = pages();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // A page is on screen when its left edge equals the scroll offset. For example, with
            // 500 px pages, page 1 sits at left 500 and shows when getScrollX is 500.
            if (page.getLeft() == pages.getScrollX()) {
                return (GridView) page;
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** A finger taps the cell at index of the page on screen. */
    void tapFace(int index) {
        MyImgScroll pages = pages();
        GridView grid = shownPage();
        // Child views exist only for visible positions, so the adapter index is shifted by the
        // first visible one.
        View cell = grid.getChildAt(index - grid.getFirstVisiblePosition());
        // The point is the cell's centre in the pager's coordinates. The grid's left edge minus
        // the scroll offset gives the grid's position on screen.
        float x = grid.getLeft() - pages.getScrollX() + cell.getLeft() + cell.getWidth() / 2f;
        float y = grid.getTop() + cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 80 ms apart, make a tap with no movement that the
        // pager passes on to the grid.
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        frame();
    }

    /** The codes of the faces on the page shown, which ends with the delete key. */
    List<String> faces() {
        List<String> codes = new ArrayList<String>();
        GridView grid = shownPage();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            FaceBean face = (FaceBean) grid.getAdapter().getItem(i);
            // Every entry except the last must be a real face, and the last must be the delete
            // key.
            assertEquals(i == grid.getAdapter().getCount() - 1, face.isDeleteBtn);
            if (!face.isDeleteBtn) {
                codes.add(face.flag);
            }
        }
        return codes;
    }

    /** Runs the download the panel asked for, as Android would, until the panel is done with it. */
    void runDownload() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        // The panel asks for the download by starting a service with this action.
        assertEquals("com.solrano.service.msg.sjgs.main", started.getAction());
        // Robolectric does not run started services by itself, so the service is built here and
        // its command run with start id 1.
        Robolectric.buildService(FaceDownloadService.class, started).create().startCommand(0, 1);
        String waiting = a.getString(com.solrano.parts.StringResources.solrano_sjgs_face_loading_now);
        long until = System.currentTimeMillis() + 20000;
        // Waits while the button still shows the loading text. After that it either hides or shows
        // other text.
        while (downloadButton().isShown() && waiting.contentEquals(downloadButton().getText())) {
            assertTrue("the download never ended", System.currentTimeMillis() < until);
            frame();
            Thread.sleep(20);
        }
        until = System.currentTimeMillis() + 5000;
        // The pages may take a few more frames to show. They get up to 5 seconds, and no failure
        // is raised here if they stay hidden.
        while (System.currentTimeMillis() < until && !pages().isShown()) {
            frame();
            Thread.sleep(20);
        }
    }

    @Test
    public void aDownloadedCategoryIsPagedAndItsFaceGoesIntoThePost() throws Exception {
        // The cursor sits after "hi ", so the face goes in at index 3.
        content.setText("hi ");
        content.setSelection(3);
        assertTrue(pages().isShown());
        tapFace(0);
        // The default category's first face is BQ1001. It is inserted as that code, with one
        // ImageSpan over its 6 characters, from index 3 to 9.
        assertEquals("hi BQ1001", content.getText().toString());
        assertEquals(1, ((Spanned) content.getText()).getSpans(3, 9, ImageSpan.class).length);

        pickCategory(1);
        // Category 1 is not downloaded yet, so its name and the download button show in place of
        // the pages.
        assertEquals("默认", ((TextView) a.findViewById(ViewIds.sjgs_face_no_downd_name)).getText().toString());
        assertTrue(downloadButton().isShown());
        assertEquals("下载", downloadButton().getText().toString());
        downloadButton().performClick();
        assertEquals("正在下载…", downloadButton().getText().toString());
        runDownload();

        assertTrue(pages().isShown());
        ViewGroup dots = (ViewGroup) a.findViewById(ViewIds.sjgs_faces_pagepoint);
        // Two page dots mean the package's faces fill two pages.
        assertEquals(2, dots.getChildCount());
        Set<String> codes = new TreeSet<String>(faces());
        // The first page has 15 cells, 14 faces plus the delete key. The second has 7, 6 faces
        // plus the delete key, so the package holds 20 faces. Because they are compared in TreeSet
        // order, the ForumStub list must be sorted and free of duplicates.
        assertEquals(15, shownPage().getAdapter().getCount());
        // With animation off, the pager moves straight to the next page.
        pages().setCurrentItem(pages().getCurrentItem() + 1, false);
        frame();
        assertEquals(1, pages().getCurIndex());
        assertEquals(7, shownPage().getAdapter().getCount());
        codes.addAll(faces());
        assertEquals(ForumStub.facePackages.get("face1.zip"), new ArrayList<String>(codes));
        String face = ((FaceBean) shownPage().getAdapter().getItem(0)).flag;
        tapFace(0);
        // The second page's face goes in at the cursor, right after the first one.
        assertEquals("hi BQ1001" + face, content.getText().toString());
    }

    @Test
    public void aFaceGoesInAtTheCursorAndTheDeleteKeyTakesOneOut() {
        content.setText("ab");
        content.setSelection(1);
        // Cell 1 is BQ1002. Inserted at index 1, it leaves the cursor after the code, at 1 + 6 =
        // 7.
        tapFace(1);
        assertEquals("aBQ1002b", content.getText().toString());
        assertEquals(7, content.getSelectionStart());
        // The last cell is the delete key. It removes the whole code before the cursor in one
        // press, not a single character.
        tapFace(shownPage().getAdapter().getCount() - 1);
        assertEquals("ab", content.getText().toString());
    }

    @Test
    public void aFaceThatWouldPassFourThousandCharactersIsRefused() {
        // 3994 characters plus a 6-character code would reach 4000, so the insert is refused.
        // After one character is deleted, 3993 + 6 = 3999 fits.
        StringBuilder text = new StringBuilder();
        while (text.length() < 3994) {
            text.append('x');
        }
        content.setText(text);
        content.setSelection(3994);
        tapFace(0);
        assertEquals(3994, content.length());
        assertEquals("很抱歉，您的输入超过了最大字数4000", ShadowToast.getTextOfLatestToast());
        content.getText().delete(0, 1);
        tapFace(0);
        assertEquals(3999, content.length());
    }

    @Test
    public void aFailedDownloadOffersTheDownloadAgain() throws Exception {
        List<String> codes;
        // Removing face2.zip from ForumStub makes its download fail. The finally block puts it
        // back so later tests see the full catalogue.
        synchronized (ForumStub.class) {
            codes = ForumStub.facePackages.remove("face2.zip");
        }
        try {
            pickCategory(2);
            downloadButton().performClick();
            // A second click while the download runs only shows a toast. runDownload then finds
            // just the one service start, and no further start follows.
            downloadButton().performClick();
            assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
            runDownload();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            // After the failure the button shows its download text again and stays visible.
            assertEquals("下载", downloadButton().getText().toString());
            assertTrue(downloadButton().isShown());
        } finally {
            synchronized (ForumStub.class) {
                ForumStub.facePackages.put("face2.zip", codes);
            }
        }
    }
}
