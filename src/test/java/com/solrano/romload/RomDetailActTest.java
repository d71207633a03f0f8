package com.solrano.romload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.view.RomDetailAct;
import com.solrano.romload.information.lxtc.view.RomListAct;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RomDetailActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    @Test
    public void explore() throws Exception {
        RomListAct list = Robolectric.buildActivity(RomListAct.class, StartTest.open("ROMs")).setup().get();
        ListView rows = RomTests.list(list, ViewIds.lexunrom_romlist_listview);
        RomTests.waitForRows(rows, 15);
        Intent intent = RomTests.tapRow(list, rows, 0);
        System.out.println("intent " + intent + " " + intent.getExtras());
        final RomDetailAct act = Robolectric.buildActivity(RomDetailAct.class, intent).setup().get();
        RomTests.waitFor("detail", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) act.findViewById(ViewIds.lexunrom_rom_xqpl_biaoti_id)).getText().length() > 0;
            }
        });
        for (int i = 0; i < 40; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("title " + ((TextView) act.findViewById(ViewIds.lexunrom_rom_xqpl_biaoti_id)).getText());
        android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) act.findViewById(ViewIds.lenxunrom_myviewpage);
        System.out.println("pager children " + vp.getChildCount() + " item " + vp.getCurrentItem());
        act.findViewById(ViewIds.lexunrom_btn_download).performClick();
        for (int i = 0; i < 100; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("button " + ((TextView) act.findViewById(ViewIds.lexunrom_btn_download)).getText());
        System.out.println("prefix " + com.solrano.download.manager.util.AppConfig.prefix + " " + java.util.Arrays.toString(new java.io.File(com.solrano.download.manager.util.AppConfig.prefix).list()));
        System.out.println("files " + java.util.Arrays.toString(new java.io.File(Environment.getExternalStorageDirectory(), "appdata/htc/RomDownLoad").list()));
    }
}
