/*
 * Opens the device-info screen and expects creation to fail with NumberFormatException on the
 * string "N/A", the value the CPU-frequency read gives here.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solrano.sjgs.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The device-info pages read the CPU frequencies through /system/bin/cat, which a phone has and
 * this machine has not: the page runs up to that read, gets "N/A" and stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void deviceInfoRunsUpToTheCpuFrequencies() {
        try {
            Robolectric.buildActivity(DeviceInforActivity.class, StartTest.open("Device info")).setup();
            // setup() must throw; reaching fail() means real frequency values were read.
            fail("this machine has cpufreq files");
        } catch (NumberFormatException e) {
            assertEquals("For input string: \"N/A\"", e.getMessage());
            boolean fromDeviceInfo = false;
            // Any frame whose class name ends with deviceinfo.DeviceInfoFragment shows the failed
            // parse came from that fragment.
            for (StackTraceElement s : e.getStackTrace()) {
                fromDeviceInfo |= s.getClassName().endsWith("deviceinfo.DeviceInfoFragment");
            }
            assertEquals(true, fromDeviceInfo);
        }
    }
}
