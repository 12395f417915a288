/*
 * Writes debug-level lines through android.util.Log under the given tag.
 */
package com.talnotro.hongwai.ad.util;

import android.util.Log;

public class Logger {
    public static void outPut(String tag, String msg) {
        Log.d(tag, msg);
    }
}
