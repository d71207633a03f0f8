/*
 * Drives the tutorial screens against the stubs, which start once for the class, and runs
 * RomTests.phone before each test. The test checks the first page of ten rows and the second page
 * that scrolling brings in. It then searches, taps a row and checks the detail screen built from
 * that row's intent. Expected titles, read counts and bodies come from RomStub.articles, so the
 * assertions follow the stub data rather than fixed text.
 */
package com.solrano.romload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.view.ArticleDetailAct;
import com.solrano.romload.information.lxtc.view.ArticleListAct;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.RomStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The tutorials from the home screen: the list, its search and one article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActTest {
    /**
     * Id of the title view inside each list row, which RomTests.text reads to get a row's title.
     */
    static final int TITLE = ViewIds.lexunrom_sjjc_list_item_biaoti_id;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void phone() throws Exception {
        RomTests.phone();
    }

    @Test
    public void listsSearchesAndOpensATutorial() throws Exception {
        ArticleListAct act = Robolectric.buildActivity(ArticleListAct.class, StartTest.open("Tutorials")).setup().get();
        ListView list = RomTests.list(act, ViewIds.lexunrom_search_article_listview);
        // Rows arrive asynchronously, so the test waits for the first page's ten rows before it
        // reads row 0.
        RomTests.waitForRows(list, 10);
        assertEquals(RomStub.articles.get(0).remark, RomTests.text(list, 0, TITLE));
        // Scrolling to the end asks for the next page, and the wait for 12 rows means the second
        // page adds two.
        RomTests.scrollToEnd(list);
        RomTests.waitForRows(list, 12);

        ((EditText) act.findViewById(ViewIds.lexunrom_search_article_et)).setText("Recovery");
        act.findViewById(ViewIds.lexunrom_search_article_btn).performClick();
        // The search leaves two rows, and the first of them is expected to be the stub's second
        // article, articles.get(1).
        RomTests.waitForRows(list, 2);
        RomStub.Article article = RomStub.articles.get(1);
        assertEquals(article.remark, RomTests.text(list, 0, TITLE));
        // The count is taken before the detail opens, because opening it is expected to add one:
        // with readcount 7 the detail must show "8".
        int read = article.readcount;

        // tapRow returns the intent the tap started, and its "ptid" extra must carry the article's
        // ptid, read with a default of 0.
        Intent intent = RomTests.tapRow(act, list, 0);
        assertEquals(article.ptid, intent.getIntExtra("ptid", 0));
        final ArticleDetailAct detail = Robolectric.buildActivity(ArticleDetailAct.class, intent).setup().get();
        // The detail screen fills its title asynchronously, so a non-empty title is taken as the
        // sign that loading has finished.
        RomTests.waitFor("the tutorial", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(ViewIds.lexunrom_sjjc_con_item_biaoti_id)).getText().length() > 0;
            }
        });
        assertEquals(article.remark, ((TextView) detail.findViewById(ViewIds.lexunrom_sjjc_con_item_biaoti_id)).getText().toString());
        assertEquals(String.valueOf(read + 1), ((TextView) detail.findViewById(ViewIds.lexunrom_sjjc_con_item_img_yanjing_num_id)).getText().toString());
        assertEquals("2014-6-2 8:30:00", ((TextView) detail.findViewById(ViewIds.lexunrom_sjjc_con_item_shijian_id)).getText().toString());
        WebView web = (WebView) detail.findViewById(ViewIds.lexunrom_article_webview);
        // The body reaches the WebView through loadDataWithBaseURL, and the shadow keeps the data
        // of the last such call for this check.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(article.content));
        // Close must finish the detail activity, which isFinishing reports.
        detail.findViewById(ViewIds.lexunrom_btn_close_id).performClick();
        assertTrue(detail.isFinishing());
    }
}
