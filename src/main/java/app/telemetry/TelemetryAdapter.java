/*
 * One adapter serves many callback interfaces, and each method casts the shared target field to
 * the type it expects. Only the methods that match what the constructor stored may be called, and
 * type picks a branch where one method has several uses. The no-arg constructor stores a one-count
 * CountDownLatch, which onSuccess, onFailure or release open. execute blocks on that latch for
 * every type other than 6. For a session controller, execute or onForeground mark an expired
 * session as pending and call startSession, which updates session prefs and logs the _s event and
 * the optional _ssr event.
 */
package app.telemetry;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.facebook.appevents.j_2;
import com.facebook.appevents.o_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zznw;
import com.google.android.gms.internal.measurement.zzpd;

import adload.AdLoadContext;

import ads.AdListener2;
import ads.AdRequestInfo;

import adstore.AdStore;

import analytics.EventRecorder;
import analytics.MeasurementFlags;
import analytics.MeasurementLogger;
import analytics.MeasurementPrefs;
import analytics.MeasurementRuntime;
import analytics.MeasurementServiceClient;
import analytics.SessionController;

import bundle.BundleFactory;

import callbacks.ListenerCallback;

import devicestate.DeviceTypeSwitch;
import devicestate.StateJson;

import enums.EnumOrdinals;

import interstitial.InterstitialAdWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import parcel.ParcelReader;

import rewarded.RewardedAdWrapper;
import rewarded.RewardedHolder;

import session.TrackedSession;

import sessions.SessionRegistry;

import tasks.FailureListener;
import tasks.ReleaseListener;
import tasks.SuccessListener;
import tasks.TaskSource;

import text.StringFormatUtils;

import treewalk.TreeWalker;

import validation.Checks;

import viewtree.ChildVisitor;
import viewtree.ViewProcessor;

public final class TelemetryAdapter implements v_2, com.google.android.gms.common.internal.c_2, n_2, SuccessListener,
        FailureListener, ReleaseListener, ViewProcessor, AdListener2, OnUserEarnedRewardListener,
        org.chromium.net.c_2 {
    /**
     * Chooses the branch in execute and onAdLoaded. The typed constructors fix it at 2, 3 or 8,
     * and the two-argument constructor takes any value, such as the 0 used by TelemetryClient.
     */
    public final int type;
    /**
     * The one wrapped object; if its runtime type differs from the cast in the called method, a
     * ClassCastException follows.
     */
    public final Object target;

    public TelemetryAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Starts from a StateJson built from zeros and adds noOutputDevice. UI mode type 4
     * (television) gives uiMode 1 and type 1 (normal) gives 2; any other type, or a null manager,
     * keeps 3. Only uiMode 1 takes its device type from o_2.a, and every other case uses 2. That
     * type's ordinal is looked up in DeviceTypeSwitch.map, and a mapped value of 1 sets
     * noOutputDevice to true.
     */
    @Override
    final public JSONObject getState(View adView) {
        JSONObject deviceSignals = StateJson.create(0, 0, 0, 0);
        int uiMode = 3;
        UiModeManager uiModeManager = j_2.a;
        if (uiModeManager != null) {
            int modeType = uiModeManager.getCurrentModeType();
            if (modeType != 1) {
                if (modeType == 4) {
                    uiMode = 1;
                }
            } else {
                uiMode = 2;
            }
        }

        int deviceType = uiMode == 1 ? o_2.a : 2;
        boolean noOutputDevice = false;
        switch (DeviceTypeSwitch.map[EnumOrdinals.ordinal(deviceType)]) {
            case 1 -> noOutputDevice = true;
            default -> { }
        }
        try {
            deviceSignals.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            ParcelReader.logError("Error with setting output device status");
        }
        return deviceSignals;
    }

    /**
     * target must be TelemetryData, object the connected client and object2 the task source. A
     * Parcel is obtained from the service, the data is written into it, and it is sent with zad(1,
     * ...). The task is then resolved with null, so callers learn only that the write was issued.
     */
    @Override
    public final void accept(Object object, Object object2) {
        TelemetryData telemetryData = (TelemetryData) this.target;
        com.google.android.gms.common.internal.f_2 client = (TelemetryServiceClient) object;
        zaa telemetryService = (TelemetryService) client.getService();
        Parcel obtain = telemetryService.zaa();
        zac.zac(obtain, telemetryData);
        telemetryService.zad(1, obtain);
        ((TaskSource) object2).setResult(null);
    }

    // Type 6 checks for a foreground session start, other types wait on the latch
    public final void execute() {
        switch (this.type) {
            case 6:
                SessionController controller = (SessionController) this.target;
                controller.checkOnWorkerThread();
                MeasurementRuntime runtime = (MeasurementRuntime) controller.owner;
                MeasurementPrefs prefs = runtime.prefs;
                MeasurementRuntime.requirePrefs(prefs);
                // Expiry is judged against wall-clock now. Only an expired session sets
                // newSessionPending, and only a process with importance 100
                // (IMPORTANCE_FOREGROUND) starts the session at once.
                if (prefs.isSessionExpired(System.currentTimeMillis())) {
                    MeasurementPrefs currentPrefs = runtime.prefs;
                    MeasurementRuntime.requirePrefs(currentPrefs);
                    // Set before the foreground test, so a background process leaves the session
                    // pending for the next onForeground call.
                    currentPrefs.newSessionPending.set(true);
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    if (runningAppProcessInfo.importance == 100) {
                        MeasurementLogger logger = runtime.logger;
                        MeasurementRuntime.requireLogger(logger);
                        logger.debug.log("Detected application was in foreground");
                        // Passing false means the _aib parameter is never added to this session
                        // start.
                        startSession(System.currentTimeMillis(), false);
                    }
                }
                break;
            default:
                try {
                    ((CountDownLatch) this.target).await();
                } catch (InterruptedException e) {
                    // execute declares no checked exceptions, so sneakyThrow rethrows the
                    // InterruptedException without wrapping it.
                    throw sneakyThrow(e);
                }
        }
    }

    /**
     * Gathers the root view of each tracked session whose host view is attached, shown and free of
     * fully transparent ancestors. Each root is kept once, the roots are ordered by ascending Z,
     * and each is walked through listener with target as the processor for its children.
     */
    @Override
    final public void collectViewTree(View rootView, JSONObject appState, ChildVisitor listener, boolean requireClick, boolean skipVisibilityCheck) {
        ArrayList sortedViews = new ArrayList();
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Collection<TrackedSession> hosts = registry.getSessions();
            // Keyed by identity, so a root shared by several sessions is walked only once. Initial
            // capacity is twice the session count plus 3.
            Map uniqueRoots = new IdentityHashMap(hosts.size() * 2 + 3);
            for (TrackedSession host : hosts) {
                // The reference may already be cleared, and such sessions are skipped.
                View hostView = (View) host.viewRef.get();
                if (hostView != null) {
                    boolean eligible = false;
                    if (hostView.isAttachedToWindow() && hostView.isShown()) {
                        View current = hostView;
                        // Climbs parents until a view with alpha 0 breaks out with current still
                        // set, or a non-View parent ends the climb by setting current to null.
                        while (current != null) {
                            if (current.getAlpha() == 0.0F) {
                                break;
                            }
                            ViewParent parent = current.getParent();
                            if (parent instanceof View) {
                                current = (View) parent;
                                continue;
                            }

                            current = null;
                        }

                        // Visible only if no ancestor is fully transparent
                        eligible = current == null;
                    }

                    if (eligible) {
                        View rootView1 = hostView.getRootView();
                        if (rootView1 != null && !uniqueRoots.containsKey(rootView1)) {
                            uniqueRoots.put(rootView1, rootView1);
                            float elevation = rootView1.getZ();

                            int insertIndex;
                            // Insertion step that moves left past each earlier root with a
                            // strictly greater Z, so equal Z values keep arrival order. Example:
                            // existing Z values [0, 2] and a new root with Z 1 stop at index 1,
                            // giving [0, 1, 2].
                            for (insertIndex = sortedViews.size(); insertIndex > 0; --insertIndex) {
                                View previous = (View) sortedViews.get(insertIndex - 1);
                                if (!(previous.getZ() > elevation)) {
                                    break;
                                }
                            }

                            sortedViews.add(insertIndex, rootView1);
                        }
                    }
                }
            }
        }

        Iterator iterator = sortedViews.iterator();
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            // Here target must be a ViewProcessor and listener must be a TreeWalker.
            ViewProcessor subViewTraversal = (ViewProcessor) this.target;
            ((TreeWalker) listener).walkChild(view, subViewTraversal, appState, skipVisibilityCheck);
        }
    }

    @Override
    public final void notifyListener(Object u) {
        switch (((ListenerCallback) this.target).kind) {
            case 2: {
                StringFormatUtils.handle(u);
                throw null;
            }
            default: {
                StringFormatUtils.handle(u);
                throw null;
            }
        }
    }

    /**
     * Stores the loaded ad under the request's placementId and replaces any ad already held for
     * that id. Type 12 casts the ad as a RewardedAdWrapper and every other type casts it as an
     * InterstitialAdWrapper, so type must match the ad in the load context.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.type) {
            case 12: {
                AdLoadContext loadContext = (AdLoadContext) this.target;
                ((AdStore) loadContext.store).loadedAds.put(((AdRequestInfo) loadContext.request).placementId, (RewardedAdWrapper) loadContext.ad);
            }
            break;
            default: {
                AdLoadContext loadContext = (AdLoadContext) this.target;
                ((AdStore) loadContext.store).loadedAds.put(((AdRequestInfo) loadContext.request).placementId, (InterstitialAdWrapper) loadContext.ad);
            }
            break;
        }
    }

    /**
     * Does nothing, so a failed notification changes no state.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }

    /**
     * The reward item itself is not passed on; the holder's listener only learns that a reward was
     * earned.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedHolder) this.target).adListener.onUserEarnedReward();
    }

    /**
     * Fixes type 2 for a ListenerCallback target.
     */
    public TelemetryAdapter(ListenerCallback listener) {
        this.type = 2;
        this.target = listener;
    }

    /**
     * target must be a File. Each call opens a new stream and returns its channel, and throws
     * FileNotFoundException when the file cannot be opened.
     */
    @Override
    public final FileChannel a() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    /**
     * A null client is rejected by Checks.checkNotNull before it is stored with type 3.
     */
    public TelemetryAdapter(MeasurementServiceClient eventRef) {
        this.type = 3;
        Checks.checkNotNull(eventRef);
        this.target = eventRef;
    }

    /**
     * Passes the result unchanged to the wrapped q_2 listener.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((q_2) this.target).onConnectionFailed(connectionResult);
    }

    /**
     * Failure and success both count the latch down, so a waiting execute resumes in either case
     * without learning the outcome.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Creates an adapter around a new CountDownLatch.
     */
    public TelemetryAdapter() {
        // With a count of 1, the first of onSuccess, onFailure or release opens the latch, and
        // later calls have no further effect.
        this.type = 8;
        this.target = new CountDownLatch(1);
    }

    @Override
    public final void release() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Does nothing while collection is disabled. Otherwise it stores timestampMillis as the last
     * active time. The session id is the time in whole seconds, so 12345678 ms gives 12345, and it
     * is set both as the _sid user property and in prefs. It then clears newSessionPending and
     * logs _s with _sid, adding _aib=1 only when the flag is on and b is true.
     */
    public final void startSession(long timestampMillis, boolean b) {
        SessionController sessionTracker = (SessionController) this.target;
        sessionTracker.checkOnWorkerThread();
        if (((MeasurementRuntime) sessionTracker.owner).isCollectionEnabled()) {
            MeasurementPrefs prefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
            MeasurementRuntime.requirePrefs(prefs);
            prefs.lastActiveTime.set(timestampMillis);
            // Used only for the log line; the stored values come from timestampMillis.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = ((MeasurementRuntime) sessionTracker.owner).logger;
            MeasurementRuntime.requireLogger(logger);
            logger.debug.logValue(elapsedRealtime, "Session started, time");
            long sessionStartTimestamp = timestampMillis / 1000L;

            EventRecorder events = ((MeasurementRuntime) sessionTracker.owner).events;
            MeasurementRuntime.requireEvents(events);
            events.setUserProperty(timestampMillis, sessionStartTimestamp, "auto", "_sid");
            MeasurementPrefs sessionPrefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
            MeasurementRuntime.requirePrefs(sessionPrefs);
            long sessionStartTs = sessionStartTimestamp;
            sessionPrefs.sessionId.set(sessionStartTs);
            MeasurementPrefs pendingPrefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
            MeasurementRuntime.requirePrefs(pendingPrefs);
            // Clearing the flag stops onForeground from starting another session until a later
            // expiry sets it again.
            pendingPrefs.newSessionPending.set(false);

            Bundle sessionParams = new Bundle();
            sessionParams.putLong("_sid", sessionStartTs);

            if (((MeasurementRuntime) sessionTracker.owner).config.isFlagEnabled(null, MeasurementFlags.SESSION_START_EXTRA) && b) {
                sessionParams.putLong("_aib", 1L);
            }

            EventRecorder sessionEvents = ((MeasurementRuntime) sessionTracker.owner).events;
            MeasurementRuntime.requireEvents(sessionEvents);
            sessionEvents.logEvent("auto", "_s", sessionParams, timestampMillis);
            zznw.zzc();

            if (((MeasurementRuntime) sessionTracker.owner).config.isFlagEnabled(null, MeasurementFlags.SESSION_SOURCE_EVENT)) {
                MeasurementPrefs referrerPrefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
                MeasurementRuntime.requirePrefs(referrerPrefs);
                String ffr = referrerPrefs.storedReferrer.get();

                // A null or empty stored referrer produces no _ssr event.
                if (!TextUtils.isEmpty(ffr)) {
                    Bundle ffrBundle = BundleFactory.of("_ffr", ffr);
                    EventRecorder referrerEvents = ((MeasurementRuntime) sessionTracker.owner).events;
                    MeasurementRuntime.requireEvents(referrerEvents);
                    referrerEvents.logEvent("auto", "_ssr", ffrBundle, timestampMillis);
                }
            }
        }

    }

    /**
     * Requires the worker thread and an initialized controller. An expired session, judged against
     * timestampMillis, sets newSessionPending and may reset the lifecycle tracker. The time is
     * then stored as last active, and a pending flag, including one left by execute, leads to
     * startSession.
     */
    public final void onForeground(long timestampMillis, boolean b) {
        SessionController sessionTracker = (SessionController) this.target;

        sessionTracker.checkOnWorkerThread();
        sessionTracker.checkInitialized();

        MeasurementPrefs prefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
        MeasurementRuntime.requirePrefs(prefs);
        if (prefs.isSessionExpired(timestampMillis)) {
            MeasurementPrefs expiredPrefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
            MeasurementRuntime.requirePrefs(expiredPrefs);
            expiredPrefs.newSessionPending.set(true);
            zzpd.zzc();
            if (((MeasurementRuntime) sessionTracker.owner).config.isFlagEnabled(null, MeasurementFlags.TRACKER_RESET)) {
                ((MeasurementRuntime) sessionTracker.owner).getLifecycleTracker().reset();
            }
        }

        MeasurementPrefs activePrefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
        MeasurementRuntime.requirePrefs(activePrefs);
        activePrefs.lastActiveTime.set(timestampMillis);
        MeasurementPrefs pendingPrefs = ((MeasurementRuntime) sessionTracker.owner).prefs;
        MeasurementRuntime.requirePrefs(pendingPrefs);
        if (pendingPrefs.newSessionPending.get()) {
            startSession(timestampMillis, b);
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
