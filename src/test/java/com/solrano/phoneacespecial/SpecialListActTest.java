/*
 * Opens the topic list the way the home screen does, then walks it through paging, filtering by
 * type and opening a topic, all in one test because each step uses the state the step before left.
 * rows waits on both the item count and the loading flag, so assertions run only once a load has
 * finished. The filter uses the type row that came with the first page. The row click reads pageid
 * and themeid from the filtered items.
 */
package com.solrano.phoneacespecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ZtItemBean;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The topic list from the home screen: 20 a page, the type filter, a row opening its topic page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialListActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    private static Callable<Boolean> rows(final SpecialListAct act, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return act.items.size() == n && !act.loading;
            }
        };
    }

    @Test
    public void listPagesFiltersAndOpensATopic() throws Exception {
        // StartTest.open returns the intent the home screen starts for its Topics entry.
        Intent intent = StartTest.open("Topics");
        final SpecialListAct act = Robolectric.buildActivity(SpecialListAct.class, intent).setup().get();
        Pages.await("first page", rows(act, 20));
        assertEquals("专题", ((TextView) act.findViewById(ViewIds.lx_special_title_text_id)).getText().toString());
        // Item 0 is 专题854 and adapter row 1 shows 专题1001, so rows follow the items' order.
        assertEquals("专题854", act.items.get(0).pagetitle);
        ListView list = (ListView) act.findViewById(ViewIds.special_forum_item_comment_list_id);
        // A null convertView makes the adapter build a fresh row, so its text comes from item 1
        // and not from a recycled row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("专题1001", ((TextView) row.findViewById(ViewIds.forum_page_content_title_id)).getText().toString());

        // scrolling to the end asks for the next page
        list.setSelection(list.getAdapter().getCount() - 1);
        // An idle scroll state with the last row selected is what asks for the next page; the
        // listener is called directly.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Pages.await("second page", rows(act, 40));
        // pageNo counts the pages loaded, 2 after the second.
        assertEquals(2, act.pageNo);

        // the type row came with the first page; choosing a type reloads the list with that type only
        assertEquals(View.VISIBLE, act.findViewById(ViewIds.lx_special_type_layout).getVisibility());
        // The type buttons stay hidden until the second title is clicked.
        act.findViewById(ViewIds.lx_special_2nd_title_text_id).performClick();
        LinearLayout types = (LinearLayout) act.findViewById(ViewIds.lx_special_type_button_layout);
        assertEquals(View.VISIBLE, types.getVisibility());
        TextView apps = Pages.withText(types, "应用");
        apps.performClick();
        // 15 rows, not 40 plus more: choosing a type replaces the loaded rows instead of adding to
        // them.
        Pages.await("filtered list", rows(act, 15));
        assertTrue(apps.isSelected());
        assertEquals(View.GONE, types.getVisibility());
        for (ZtItemBean bean : act.items) {
            // pageabout is the assertion message, so a failure names the row that slipped past the
            // filter.
            assertTrue(bean.pageabout, bean.pageabout.startsWith("应用"));
        }

        // a row opens its topic page with the topic's page and theme
        ZtItemBean chosen = act.items.get(2);
        // Position and id 2 match the items index, so the clicked row is the chosen item.
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SpecialMainAct.class.getName(), next.getComponent().getClassName());
        assertEquals(chosen.pageid, next.getIntExtra("pageid", 0));
        assertEquals(chosen.themeid, next.getIntExtra("themeid", 0));
    }
}
