package com.solrano.romload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.lexungallery.PhotoDetilActivityTest;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.view.RomListAct;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RomListActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Test
    public void listsTheRoms() throws Exception {
        Intent intent = StartTest.open("ROMs");
        final RomListAct act = Robolectric.buildActivity(RomListAct.class, intent).setup().get();
        final ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) act.findViewById(ViewIds.lexunrom_romlist_listview)).getRefreshableView();
        PhotoDetilActivityTest.waitFor("rows", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 2;
            }
        });
        System.out.println("count " + list.getAdapter().getCount());
    }
}
