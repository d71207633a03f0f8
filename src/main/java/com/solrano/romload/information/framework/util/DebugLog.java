/*
 * Writes debug and error messages to Logcat, tagged with the caller's class name and prefixed with
 * its method name and line. While switcher is true, both methods return without logging.
 */
package com.solrano.romload.information.framework.util;

import android.util.Log;

/**
 * 调试用的日志工具
 * 
 */
public class DebugLog {

    // 为 true 时不输出日志
    private static boolean switcher = true;

    public static void d(String log) {
        if (!switcher) {
            StackTraceElement[] traceElements = (new Throwable())
                    .getStackTrace();
            StackTraceElement traceElement = traceElements[1];

            Log.d(traceElement.getClassName(), String.format("[%s][%d]%s",
                    traceElement.getMethodName(), traceElement.getLineNumber(),
                    log));
        }
    }

    public static void e(String log) {
        if (!switcher) {
            StackTraceElement[] traceElements = (new Throwable())
                    .getStackTrace();
            // Same caller lookup as in d, logged at error level.
            StackTraceElement traceElement = traceElements[1];

            Log.e(traceElement.getClassName(), String.format("[%s][%d]%s",
                    traceElement.getMethodName(), traceElement.getLineNumber(),
                    log));
        }
    }
}
