package com.selrilix.english.translator;

import android.util.Log;

/**
 * The app's debug log. {@code log}, {@code d} and {@code debug} are the names its callers use for
 * one thing: a debug line under the caller's tag.
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }
}
