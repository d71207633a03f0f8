/*
 * Looks for signs of an Android emulator through telephony values, Build fields, known file and
 * socket paths, and the tty driver list. Each probe catches its own exceptions and then reports
 * false, so a missing permission or service counts as no sign found. detectEmulator runs every
 * probe with no early exit and folds the results into one int.
 */
package com.solrano.common.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DeviceCheck {

    static private String[] knownPhoneNumbers = new String[]{"15555215554", "15555215556", "15555215558",
            "15555215560", "15555215562", "15555215564", "15555215566", "15555215568", "15555215570", "15555215572",
            "15555215574", "15555215576", "15555215578", "15555215580", "15555215582", "15555215584"};

    static private String[] knownImsis = new String[]{"310260000000000"};

    static private String[] qemuDrivers = new String[]{"goldfish"};
    static private String[] qemuFiles = new String[]{"/system/bin/qemu-props", "/sys/qemu_trace"};
    static private String[] qemuPipes = new String[]{"/dev/socket/qemud", "/dev/qemu_pipe"};

    /**
     * Check if the device is an Android emulator or not.
     *
     * @return 0 if any emulator indicator is found, otherwise 1.
     */
    public static int detectEmulator(Context context) {
        // Starts at 1 and drops to 0 on any hit; further hits change nothing, so a generic brand
        // alone already gives 0.
        int reason = 1;

        if (isNetworkOperatorAndroid(context))
            reason = 0;
        if (hasEmulatorBuildProps(context))
            reason = 0;
        if (hasKnownImsi(context))
            reason = 0;
        if (hasKnownPhoneNumber(context))
            reason = 0;
        if (hasQemuMallocLib())
            reason = 0;
        if (hasQemuFiles())
            reason = 0;
        if (hasGoldfishDriver())
            reason = 0;
        if (hasQemuSockets())
            reason = 0;
        return reason;
    }

    /**
     * Checks if the Network operator name is Android.
     */
    public static boolean isNetworkOperatorAndroid(Context context) {
        TelephonyManager tm = null;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Compares after lower-casing, so "Android" also matches; a null operator name throws
            // and is reported as false.
            return tm.getNetworkOperatorName().toLowerCase().equals("android");
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return false;
    }

    /**
     * Checks if there are known QEMU directories with a readable listing.
     */
    public static Boolean hasQemuFiles() {
        try {
            for (int i = 0; i < qemuFiles.length; ++i) {
                File file = new File(qemuFiles[i]);
                // A path counts only as a directory with a readable listing, because listFiles
                // returns null otherwise; a plain file there does not count.
                if (file.isDirectory() && file.listFiles() != null)
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks if there are known QEMU Sockets exist.
     */
    public static boolean hasQemuSockets() {
        boolean known = false;
        try {
            for (int i = 0; i < qemuPipes.length; ++i) {
                // Any kind of entry at either path counts, with no check of its type.
                if (new File(qemuPipes[i]).exists()) {
                    known = true;
                    break;
                }
            }
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return known;
    }

    /**
     * Checks if goldfish exists in /proc/tty/drivers.
     */
    public static Boolean hasGoldfishDriver() {
        boolean bReturn = false;

        try {

            File file = new File("/proc/tty/drivers");
            if (file.exists() && file.canRead()) {
                // The buffer is sized from the reported file length and filled by a single read.
                // If opening or reading fails, the zero-filled buffer is still searched and
                // matches nothing.
                byte[] buffer = new byte[(int) file.length()];

                // Read /proc/tty/drivers into a byte array
                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                    is.read(buffer);
                    is.close();
                } catch (FileNotFoundException e) {
                    ConsoleLog.printStackTrace(e);
                } catch (IOException e) {
                    ConsoleLog.printStackTrace(e);
                }

                // Check if goldfish appears in one of the drivers
                String driverStr = new String(buffer);
                for (String known_qemu_Driver : qemuDrivers) {
                    // Plain substring search, so the name matches anywhere in the driver list
                    // text.
                    if (driverStr.indexOf(known_qemu_Driver) != -1) {
                        bReturn = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return bReturn;
    }

    /**
     * Check the existence of QEMU dynamic library "libc_malloc_debug_qemu.so".
     */
    public static Boolean hasQemuMallocLib() {
        boolean bReturn = false;
        try {
            // Only existence is tested; the file is not opened.
            File file = new File("/system/lib/libc_malloc_debug_qemu.so");
            if (file.exists())
                bReturn = true;
        }
        catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return bReturn;
    }

    /**
     * Checks if device is an Android emulator by looking at build properties.
     */
    public static Boolean hasEmulatorBuildProps(Context context) {
        boolean bReturn = false;
        try {
            String brand = Build.BRAND;
            String board = Build.BOARD;
            String bootLoader = Build.BOOTLOADER;

            String device = Build.DEVICE;
            String hardware = Build.HARDWARE;

            String model = Build.MODEL;
            String product = Build.PRODUCT;
            // Exact, case-sensitive equality with the constant first, so a null Build field never
            // throws; any one match is enough.
            if ("generic".equals(brand) || "generic".equals(device) || "sdk".equals(model) || "sdk".equals(product)
                    || "goldfish".equals(hardware)) {
                bReturn = true;
            }
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return bReturn;
    }

    /**
     * Checks if there are known IMSIs for the Android emulator.
     */
    public static Boolean hasKnownImsi(Context context) {
        boolean bReturn = false;
        TelephonyManager ip = null;
        try {
            String operator = "";

            ip = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId may return null, which equalsIgnoreCase treats as no match; a
            // SecurityException from the call is caught and gives false.
            operator = ip.getSubscriberId();
            for (String known_imsi : knownImsis) {
                if (known_imsi.equalsIgnoreCase(operator))
                    bReturn = true;
            }
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return bReturn;
    }

    /**
     * Checks if there are known phone numbers for the Android emulator.
     */
    public static Boolean hasKnownPhoneNumber(Context context) {
        boolean bReturn = false;
        try {
            TelephonyManager pho = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String phonenumber = pho.getLine1Number();
            for (String known_number : knownPhoneNumbers) {
                // The loop keeps going after a match, but the result is the same as stopping; a
                // null number matches nothing.
                if (known_number.equalsIgnoreCase(phonenumber))
                    bReturn = true;
            }
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return bReturn;
    }
}
