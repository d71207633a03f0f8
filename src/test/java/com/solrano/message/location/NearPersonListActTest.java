/*
 * Checks the nearby-people screen, which the tests build directly from the "Nearby people" start
 * intent. locate records on MessageStub that a user has reported a position. placePhone grants
 * fine-location permission and sets the GPS provider's last known fix for the screen to read. A
 * pull is triggered by calling NearPersonRefreshListener.onRefresh directly. The tests then poll
 * the screen's users list, MessageStub's records and the latest toast.
 */
package com.solrano.message.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.solrano.common.config.AppConfig;
import com.solrano.message.location.bean.NearUserBean;
import com.solrano.message.message.MessageTests;
import com.solrano.stubs.MessageStub;
import com.solrano.stubs.Stubs;

import com.solrano.sjgs.StartTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Nearby people. Nothing in the app starts NearPersonListAct, so the test opens it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class NearPersonListActTest {
    /**
     * Starts the servers once for the whole class.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        MessageTests.reset();
    }

    /** A user whose client has reported this position to the location server. */
    static void locate(int userid, String nick, double lat, double lng) {
        MessageStub.User u = MessageStub.user(userid, nick);
        u.latitude = lat;
        u.longitude = lng;
        // The located flag is what the second test clears so that a later pull finds nobody.
        u.located = true;
    }

    /** The phone's own position, which the location helper reads. */
    static void placePhone(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted before the fix is set, and only the GPS provider gets a last known
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Umber's phone knows where it is: pulling the list down uploads that position and lists the
     * located users nearest first.
     */
    @Test
    public void nearbyPeopleAreListedByDistance() throws Exception {
        MessageTests.login(36091, "Umber");
        // Tobias is 0.01 degrees of latitude from the phone and Milena 0.0001, so Milena (36093)
        // must come first.
        locate(36092, "Tobias", 12.3556, 65.4321);
        locate(36093, "Milena", 12.3457, 65.4321);
        placePhone(12.3456, 65.4321);

        final NearPersonListAct near = Robolectric.buildActivity(NearPersonListAct.class,
                StartTest.open("Nearby people")).setup().get();
        new NearPersonRefreshListener(near).onRefresh(near.pullRefreshListView);
        MessageTests.await("the nearby users listed", new Callable<Boolean>() {
            public Boolean call() {
                // At least two, so further located users do not stall the wait; only the first two
                // rows are checked by id.
                return near.users.size() >= 2;
            }
        });
        assertEquals(36093, near.users.get(0).userid);
        assertEquals(36092, near.users.get(1).userid);
        assertTrue(near.users.get(0).dis < near.users.get(1).dis);
        // The wait below passes once the server marks me as located. The recorded latitude must
        // then equal the phone's 12.3456.
        MessageStub.User me = MessageStub.users.get(36091);
        MessageTests.await("my position uploaded", new Callable<Boolean>() {
            public Boolean call() {
                return MessageStub.users.get(36091).located;
            }
        });
        assertEquals(12.3456, me.latitude, 1e-6);
    }

    /**
     * In a new process, where nothing has filled AppConfig yet, the screen lists who is near as it
     * opens; a pull that finds nobody near ends the pull.
     */
    @Test
    public void aNewProcessListsOnOpeningAndAnEmptyPullEnds() throws Exception {
        MessageTests.login(36094, "Wanda");
        locate(36095, "Xaver", 48.1001, 11.5);
        placePhone(48.1, 11.5);
        // With appType cleared the screen lists on opening without a pull, so no refresh is
        // triggered before the wait.
        AppConfig.appType = null;

        final NearPersonListAct near = Robolectric.buildActivity(NearPersonListAct.class,
                StartTest.open("Nearby people")).setup().get();
        MessageTests.await("the nearby users listed", new Callable<Boolean>() {
            public Boolean call() {
                for (NearUserBean u : near.users) {
                    if (u.userid == 36095) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Clearing every user's located flag makes the next pull find nobody.
        for (MessageStub.User u : MessageStub.users.values()) {
            u.located = false;
        }
        new NearPersonRefreshListener(near).onRefresh(near.pullRefreshListView);
        MessageTests.await("the empty answer", new Callable<Boolean>() {
            public Boolean call() {
                // The latest toast must carry the screen's nobody-near text.
                return "附近没有人".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // refreshing back at false shows the empty answer ended the pull.
        assertFalse(near.refreshing);
    }
}
