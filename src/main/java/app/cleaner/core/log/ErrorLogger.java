/*
 * Writes the exception with its stack trace at error level, using the caller's place as the
 * message.
 */
package app.cleaner.core.log;

import android.util.Log;

/**
 * Logs an exception together with the place it was caught.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Exception e, String where) {
        Log.e(TAG, where, e);
    }
}
