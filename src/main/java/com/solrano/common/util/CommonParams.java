package com.solrano.common.util;

import com.solrano.common.jni.SolranoKey;

public class CommonParams {
    /**
     * Delegates to native-backed SolranoKey on each call.
     */
    public static String getKey() {
        return SolranoKey.token();
    }
}
