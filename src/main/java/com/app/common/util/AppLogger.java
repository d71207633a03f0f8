/*
 * Static wrapper around android.util.Log that tags every message with this class's simple name.
 * Each public method picks a priority and passes through print, which drops DEBUG and VERBOSE
 * messages unless debugEnabled is set, while INFO, WARN and ERROR always print.
 */
package com.app.common.util;

import android.util.Log;

/**
 * Describle: 分级日志打印控制
 * 未开启调试时只输出info及以上日志，开启调试时输出全部日志
 */
public class AppLogger {

    private static String tag = AppLogger.class.getSimpleName();

    private static boolean debugEnabled = false;

    private AppLogger() {
    }

    private static void print(int priority, String tag, String message) {
        // Priorities are ordered VERBOSE < DEBUG < INFO, so with debugging off a DEBUG message is
        // dropped and an INFO message passes.
        if (!debugEnabled && priority < Log.INFO) {
            return;
        }

        Log.println(priority, tag, message);
    }

    public static void debug(String message) {
        print(Log.DEBUG, tag, message);
    }

    public static void info(String message) {
        print(Log.INFO, tag, message);
    }

    public static void warn(String message) {
        print(Log.WARN, tag, message);
    }

    public static void error(String message) {
        print(Log.ERROR, tag, message);
    }

    public static void errorWithStack(String message, Throwable throwable) {
        // The stack trace is appended after a newline so it prints as part of the same ERROR
        // entry.
        message += '\n' + Log.getStackTraceString(throwable);
        print(Log.ERROR, tag, message);
    }
}
