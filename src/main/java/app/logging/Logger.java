/*
 * Writes debug messages under a fixed tag with a bracketed prefix. The prefix and a level
 * threshold are both fixed at construction, so later changes to the tag's log settings are not
 * seen.
 */
package app.logging;

import android.util.Log;

import com.google.android.gms.common.internal.k_2;

import java.util.Locale;

public final class Logger {
    public final String prefix;
    public final String tag;

    public final int level;

    /**
     * Components "a" and "b" give the prefix "[a,b] ", and no components give "".
     */
    public Logger(String tag, String... components) {
        String joined;

        int size = components.length;
        if (size == 0) {
            joined = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < size; i++) {
                String msg = components[i];
                // A comma goes in only once the builder holds more than "[". An empty first
                // component therefore adds no comma, so ("", "b") gives "[b] ".
                if (!(sb.length() <= 1)) {
                    sb.append(",");

                }
                sb.append(msg);
            }

            sb.append("] ");
            joined = sb.toString();
        }

        this.prefix = joined;
        this.tag = tag;
        new k_2(tag, null);

        // lowest priority (2..7) that is loggable for the tag, 8 if none is
        int var9;
        for (var9 = 2; var9 <= 7 && !Log.isLoggable(this.tag, var9); var9++) {
        }

        this.level = var9;
    }

    public final void debug(String message, Object... args) {
        // This passes only when priority 2 or 3 was loggable at construction. log itself always
        // writes at debug priority.
        if (level <= Log.DEBUG) {
            log(message, args);
        }
    }

    // take message then format with given args
    public final void log(String message, Object... args) {
        if (args.length > 0) {
            // Without args the message is not formatted, so a stray "%" is printed as written.
            message = String.format(Locale.US, message, args);
        }

        Log.d(tag, prefix.concat(message));
    }
}
