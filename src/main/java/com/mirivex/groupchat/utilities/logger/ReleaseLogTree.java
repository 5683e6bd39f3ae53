/*
 * Timber tree that drops verbose, debug and info entries and sends every other priority to logcat;
 * all of them except assert also become Crashlytics log lines. Messages of 4000 characters or more
 * are cut at each newline, then into pieces of at most 4000 characters, and each piece is logged
 * on its own.
 */
package com.mirivex.groupchat.utilities.logger;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class ReleaseLogTree extends Timber.Tree {
    /**
     * Upper bound on one logged piece; a message of exactly this length already takes the
     * splitting path.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        if (isLoggable(tag, priority)) {
            // Message is short enough, does not need to be broken into chunks
            if (message.length() < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                    FirebaseCrashlytics.getInstance().log(message);
                    // The throwable reaches Crashlytics only as its toString text, logged after
                    // the message.
                    if (throwable != null) {
                        FirebaseCrashlytics.getInstance().log(String.valueOf(throwable));
                    }
                }
                return;
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            for (int i = 0, length = message.length(); i < length; i++) {
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                        FirebaseCrashlytics.getInstance().log(part);
                        // Runs once per piece, so a split message records the throwable once for
                        // each piece.
                        if (throwable != null) {
                            FirebaseCrashlytics.getInstance().log(String.valueOf(throwable));
                        }
                    }
                    i = end;
                } while (i < newline);
            }
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Show only warnings, error and assert logs
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
    }
}
