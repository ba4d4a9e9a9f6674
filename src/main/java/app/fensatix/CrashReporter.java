/*
 * Adds each object passed to report to a weak-keyed set while the static enabled flag is on. When
 * p0_2.c() also returns true, it analyzes the throwable and saves it as a CrashRecord of type
 * FensaTix. isReported only checks membership in that set.
 */
package app.fensatix;

import analysis.ThrowableAnalyzer;

import com.facebook.p0_2;
import com.facebook.v_2;

import helpers.AdHelper;

import instrument.CrashRecord;
import instrument.CrashRecordType;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashReporter {
    public static boolean enabled = false;

    /**
     * Backed by a WeakHashMap, so lookups use equals and hashCode, and an entry drops out once its
     * object is no longer strongly reachable elsewhere.
     */
    public static final Set reportedObjects;

    public static final void report(Object o, Throwable t) {
        AdHelper.checkNotNullParam(o, "o");
        if (enabled) {
            // Marked before the p0_2.c() check, so isReported can return true for an object with
            // no saved record.
            reportedObjects.add(o);
            v_2 sdk = v_2.a;
            if (p0_2.c()) {
                ThrowableAnalyzer.analyze(t);
                CrashRecord event = new CrashRecord(t, CrashRecordType.FensaTix);
                event.save();
            }
        }

    }

    public static final boolean isReported(Object o) {
        AdHelper.checkNotNullParam((Object)o, "o");
        return reportedObjects.contains(o);
    }

    static {
        Set set = Collections.newSetFromMap(new WeakHashMap());
        reportedObjects = set;
    }
}
