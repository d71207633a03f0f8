package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK: only the event call the app makes. Events are kept in
 * memory (events) instead of being reported.
 */
public class MobclickAgent {
    public static final List<String> events = new ArrayList<String>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
