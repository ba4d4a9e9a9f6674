package androidx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.media.app.bridge.z_2;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import views.ViewSupport;

import com.bytedance.sdk.component.Kg.iR;
import com.bytedance.sdk.component.Kg.ldr;
import com.tencent.bugly.proguard.ak;
import com.tencent.bugly.proguard.au;

import coroutines.JobCore;

import compat.HoverListView;
import compat.ValueHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsService;
import analytics.BackgroundTransition;
import analytics.EngagementTimer;
import analytics.EventLogger;
import analytics.SessionTracker;

import proxy.LocalProxyServer;
import proxy.ProxyConfig;

/**
 * Runnable shared by several unrelated tasks; the task type chooses what {@link #run()} does
 * with the target object.
 */
public final class f_2 implements Runnable {
    /**
     * Selects the task type; each case in run() casts b to the type it expects, so a mismatched
     * pair fails with ClassCastException.
     */
    public final int a;
    public final Object b;

    /**
     * The target comes first and the task type second, the reverse of the field order.
     */
    public f_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final void run() {
        // Declared outside the switch so the finally block in case 16 can close the ping socket
        // even if setup throws.
        Socket socket = null;
        switch (a) {
            case 0:
                try {
                    ComponentActivity.access$001((ComponentActivity) this.b);
                } catch (IllegalStateException illegalStateException) {
                    // Only this one message is swallowed; any other IllegalStateException is
                    // rethrown.
                    if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                }
                return;
            case 1: {
                drawable.AnimatedContainerDrawable containerDrawable = (drawable.AnimatedContainerDrawable) this.b;
                containerDrawable.animate(true);
                containerDrawable.invalidateSelf();
                return;
            }
            case 2: {
                HoverListView listView = (HoverListView) this.b;
                // Clears the pending resolver before the drawable state is refreshed.
                listView.pendingHoverResolver = null;
                listView.drawableStateChanged();
                return;
            }
            case 3: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.b;
                // The keyboard is requested at most once per pending request; the flag is cleared
                // only after the request is sent.
                if (autoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.mHasPendingShowSoftInputRequest = false;
                }
                return;
            }
            case 4: {
                // Does nothing when the toolbar has no menu view or the menu view has no
                // presenter.
                ActionMenuView menuView = ((Toolbar) this.b).mMenuView;
                if (menuView != null) {
                    compat.OverflowMenuPresenter presenter = menuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 5: {
                scroll.ListAutoScroller autoScroller = (scroll.ListAutoScroller) this.b;
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        scroll.RampScroller ramp = autoScroller.ramp;
                        // Restarts the ramp from now. A stopTime of -1 means no stop has been
                        // requested, and deltaTime is set to the start so the first delta counts
                        // from here.
                        long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.deltaTime = startTime;
                        ramp.stopValue = 0.5F;
                    }
                    scroll.RampScroller ramp = autoScroller.ramp;
                    // The scroll ends only after a stop time is set and its ramp-down period has
                    // fully passed.
                    boolean finished = ramp.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration;
                    if (!finished && autoScroller.shouldAnimate()) {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // cancel the touch stream the target is currently handling
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            autoScroller.target.onTouchEvent(event);
                            event.recycle();
                        }
                        // A deltaTime of zero means the ramp was never started, so no elapsed time
                        // can be measured.
                        if (ramp.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.getValueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp.deltaTime;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        // 4v(1 - v) peaks at 1 when v is 0.5 and is 0 when v is 0 or 1. For
                        // example, 16 ms elapsed at v = 0.5 with velocityY 2 scrolls 32 px. The
                        // cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.velocityY);
                        autoScroller.listView.scrollListBy(delta);
                        View target = autoScroller.target;
                        WeakHashMap viewTags = ViewSupport.tagMap;
                        // Reposts itself on every frame until the ramp finishes or shouldAnimate()
                        // returns false.
                        target.postOnAnimation(this);
                    } else {
                        autoScroller.animating = false;
                    }
                }
                return;
            }
            case 6: {
                Object pendingData;
                // The pending value is swapped out under the lock and reset to NOT_SET, so the
                // slot reads as empty. setValue is called outside the lock.
                synchronized (((LiveData) this.b).mDataLock) {
                    pendingData = ((LiveData) this.b).mPendingData;
                    ((LiveData) this.b).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.b).setValue(pendingData);
                return;
            }
            case 7: {
                String string2 = z_2.b(z_2.d());
                SharedPreferences.Editor editor = ((SharedPreferences) this.b).edit();
                editor.putLong("ls", System.currentTimeMillis());
                // "r" is true only when the first string contains the second; "ls" always records
                // the time of this run.
                if (string2.contains(z_2.zb())) {
                    editor.putBoolean("r", true);
                } else {
                    editor.putBoolean("r", false);
                }
                editor.apply();
                return;
            }
            case 9:
                b();
                return;
            case 10:
                // When the future was cancelled, the coroutine job is cancelled too.
                if (((CoroutineWorker) this.b).getFuture$work_runtime_ktx_release().value instanceof futures.CancelledValue) {
                    ((JobCore) ((CoroutineWorker) this.b).getJob$work_runtime_ktx_release()).cancel(null);
                }
                return;
            case 11: {
                Object worker = this.b;
                try {
                    // Any Throwable from doWork, including errors, is sent to the future instead
                    // of escaping the thread.
                    jobs.WorkOutcome outcome = ((Worker) worker).doWork();
                    ((Worker) worker).mFuture.set(outcome);
                } catch (Throwable throwable) {
                    ((Worker) worker).mFuture.setException(throwable);
                }
                return;
            }
            case 12:
                c();
                return;
            case 13: {
                Activity activity = (Activity) this.b;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(texts.DialogTexts.message);
                builder.setTitle(texts.DialogTexts.title);
                builder.setPositiveButton(texts.DialogTexts.okLabel, new dialogs.ClickHandler(2));
                // The dialog cannot be dismissed except through its button.
                builder.setCancelable(false);
                builder.create().show();
                return;
            }
            case 14:
                ((proxy.ProxyListener) this.b).getClass();
                return;
            case 15:
                ldr.IL(new proxytasks.WrappedTask(this));
                return;
            case 16: {
                try {
                    LocalProxyServer server = (LocalProxyServer) this.b;
                    InetAddress address = InetAddress.getByName(LocalProxyServer.host());
                    // Port 0 lets the system pick a free port. The backlog is 50, and the socket
                    // binds only to the host address.
                    server.serverSocket = new ServerSocket(0, 50, address);
                } catch (IOException iOException) {
                    if (ProxyConfig.debugEnabled) {
                        Log.getStackTraceString(iOException);
                    }
                    Log.getStackTraceString(iOException);
                    ((LocalProxyServer) this.b).shutdown();
                    return;
                }
                LocalProxyServer server = (LocalProxyServer) this.b;
                server.port = server.serverSocket.getLocalPort();
                // getLocalPort() returns -1 for an unbound socket.
                if (((LocalProxyServer) this.b).port == -1) {
                    ((LocalProxyServer) this.b).shutdown();
                } else {
                    String host = LocalProxyServer.host();
                    int port = ((LocalProxyServer) this.b).port;
                    ProxySelector.setDefault(new proxy.LocalProxySelector(host, port));
                    LocalProxyServer proxyServer = (LocalProxyServer) this.b;
                    String pingHost = LocalProxyServer.host();
                    int pingPort = proxyServer.port;
                    proxy.PingCheck pingCheck = new proxy.PingCheck(pingHost, pingPort);
                    FutureTask task = new iR<>(pingCheck, 5, 1);
                    ldr.bX().submit(task);
                    // answer the ping sent by the check task to confirm the server is reachable
                    try {
                        socket = proxyServer.serverSocket.accept();
                        // A 2000 ms read timeout keeps a silent peer from blocking this thread.
                        socket.setSoTimeout(2000);
                        InputStream inputStream = socket.getInputStream();
                        InputStreamReader reader = new InputStreamReader(inputStream);
                        // Only an exact "Ping" line gets a reply. In every case the socket is
                        // closed afterward.
                        if ("Ping".equals(new BufferedReader(reader).readLine())) {
                            OutputStream outputStream = socket.getOutputStream();
                            outputStream.write("OK\n".getBytes(ioutil.IoUtils.CHARSET));
                            outputStream.flush();
                        }
                    } catch (IOException iOException) {
                        Log.getStackTraceString(iOException);
                    } finally {
                        ioutil.IoUtils.closeQuietly(socket);
                    }
                    int reachable;
                    try {
                        // Blocks until the ping check finishes. Only a true result keeps the
                        // server; false or any exception shuts it down.
                        if ((Boolean) task.get()) {
                            proxytasks.ProxyState proxyState = ProxyConfig.state;
                            reachable = 1;
                        } else {
                            proxyServer.shutdown();
                            reachable = 0;
                        }
                    } catch (Throwable throwable) {
                        Log.getStackTraceString(throwable);
                        proxyServer.shutdown();
                        reachable = 0;
                    }
                    // compareAndSet from 0 to 1 lets only one caller enter the accept loop. The
                    // loop runs while the state stays 1, so changing the state from elsewhere
                    // stops it after the next accept.
                    if (reachable != 0 && ((LocalProxyServer) this.b).state.compareAndSet(0, 1)) {
                        AtomicInteger serverState = ((LocalProxyServer) this.b).state;
                        proxytasks.ProxyState proxyState = ProxyConfig.state;
                        int failures = 0;
                        try {
                            while (((LocalProxyServer) this.b).state.get() == 1) {
                                Socket clientSocket;
                                try {
                                    clientSocket = ((LocalProxyServer) this.b).serverSocket.accept();
                                } catch (IOException iOException) {
                                    Log.getStackTraceString(iOException);
                                    // Up to three accept failures are skipped and the fourth ends
                                    // the loop. The count is never reset after a successful
                                    // accept.
                                    if (++failures <= 3) {
                                        continue;
                                    }
                                    break;
                                }
                                cache.MediaCache mediaCache = ((LocalProxyServer) this.b).cache;
                                // Without a cache the accepted connection is closed at once.
                                if (mediaCache != null) {
                                    session.SessionBuilder builder = new session.SessionBuilder(6);
                                    builder.cache = mediaCache;
                                    if (clientSocket == null) {
                                        throw new IllegalArgumentException("socket == null");
                                    }
                                    builder.socket = clientSocket;
                                    builder.config = ((LocalProxyServer) this.b).requestConfig;
                                    proxy.ProxySession proxySession = new proxy.ProxySession(builder);
                                    proxytasks.NamedTask namedTask = new proxytasks.NamedTask(this, "ProxyTask", 10, proxySession, 2);
                                    ldr.bX().execute(namedTask);
                                    continue;
                                }
                                ioutil.IoUtils.closeQuietly(clientSocket);
                            }
                        } catch (Throwable throwable) {
                            "proxy server crashed!  ".concat(String.valueOf(Log.getStackTraceString(throwable)));
                        }
                        // Reached whenever the loop ends, whether it stopped, failed or threw, so
                        // the server is always shut down afterward.
                        proxytasks.ProxyState finalState = ProxyConfig.state;
                        ((LocalProxyServer) this.b).shutdown();
                    }
                }
                return;
            }
            case 18:
                // Resets this thread to default priority before running the wrapped runnable.
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.b).run();
                return;
            case 19: {
                BackgroundTransition transition = (BackgroundTransition) this.b;
                ValueHolder holder = transition.holder;
                long eventTime = transition.eventTime;
                ((SessionTracker) holder.value).checkOnWorkerThread();
                AnalyticsLog analyticsLog = ((AnalyticsService) ((SessionTracker) holder.value).service).log;
                AnalyticsService.checkLog(analyticsLog);
                analyticsLog.info.log("Application going to the background");
                AnalyticsPrefs prefs = ((AnalyticsService) ((SessionTracker) holder.value).service).prefs;
                AnalyticsService.checkPrefs(prefs);
                // The background flag is set before the "_ab" event is logged.
                prefs.backgroundFlag.set(true);
                Bundle bundle = new Bundle();
                if (!((AnalyticsService) ((SessionTracker) holder.value).service).config.isSuppressed()) {
                    EngagementTimer timer = ((SessionTracker) holder.value).timer;
                    long elapsedTime = transition.elapsedTime;
                    // The pending timer callback is cancelled before the elapsed time is recorded.
                    // This step is skipped entirely when the config is suppressed.
                    timer.pending.cancel();
                    ((SessionTracker) holder.value).timer.record(elapsedTime, false, false);
                }
                EventLogger eventLogger = ((AnalyticsService) ((SessionTracker) holder.value).service).eventLogger;
                AnalyticsService.checkEventLogger(eventLogger);
                // Logged with an empty bundle and the original event time, whether or not
                // recording was suppressed.
                eventLogger.logEvent("auto", "_ab", bundle, eventTime);
                return;
            }
            case 20:
                d();
                return;
            case 21:
                ((scheduling.TaskHost) this.b).callback.invoke();
                return;
            case 22:
                au.a((au) this.b);
                return;
            case 23: {
                long currentTimeMillis = System.currentTimeMillis();
                com.tencent.bugly.proguard.r_2 target = (com.tencent.bugly.proguard.r_2) this.b;
                if (currentTimeMillis < com.tencent.bugly.proguard.r_2.b(target)) {
                    // too early: check again shortly after the scheduled time
                    ak.a().a(new f_2(target, 23), com.tencent.bugly.proguard.r_2.b(target) - currentTimeMillis + 5000L);
                } else {
                    target.a(3, false);
                    target.a();
                }
                return;
            }
            // Any type not listed above, including 8 and 17, runs the connection pool cleanup
            // loop.
            default:
                e();
                return;
        }
    }

    /**
     * Repeats cleanup until it returns -1. A positive result is a wait in nanoseconds, and 0 runs
     * the next pass at once.
     */
    private void e() {
        while (true) {
            long waitNanos = ((connection.IdleConnectionPool) this.b).cleanup(System.nanoTime());
            if (waitNanos == -1L) {
                return;
            }
            if (waitNanos > 0L) {
                // wait() needs its nanos argument in 0..999999. For example, 1,500,000,250 ns
                // becomes 1500 ms plus 250 ns.
                long waitMillis = waitNanos / 1000000L;
                long remainderNanos = waitNanos - 1000000L * waitMillis;
                connection.IdleConnectionPool pool = (connection.IdleConnectionPool) this.b;
                // Waiting on the pool monitor lets a notify on the pool wake this loop early.
                synchronized (pool) {
                    try {
                        ((connection.IdleConnectionPool) this.b).wait(waitMillis, (int) remainderNanos);
                    } catch (InterruptedException interruptedException) {
                        // interrupted early: run the next cleanup pass
                    }
                }
            }
        }
    }

    /**
     * Returns the first-column ids of rows flagged as invalidated. The cleanup statement runs only
     * when at least one was found. The cursor is closed even if reading fails.
     */
    public final HashSet a() {
        HashSet set = new HashSet<>();
        Cursor cursor = ((tracking.TableChangeTracker) b).database.query(new ValueHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!set.isEmpty()) {
            ((tracking.TableChangeTracker) b).cleanupStatement.executeUpdateDelete();
        }
        return set;
    }

    /**
     * Holds the close lock's read side so the database cannot close during the refresh.
     */
    private void b() {
        Lock closeLock = ((tracking.TableChangeTracker) this.b).database.closeLock.readLock();
        Set set = null;
        try {
            closeLock.lock();
            if (!((tracking.TableChangeTracker) this.b).ensureInitialized()) {
                return;
            }
            // Clears the pending flag atomically, so concurrent runs perform only one refresh.
            if (!((tracking.TableChangeTracker) this.b).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // Skips the refresh while a transaction is open on the writable database.
            if (((sqlite.WritableDatabase) ((tracking.TableChangeTracker) this.b).database.openHelper.getWritableDatabase()).delegate.inTransaction()) {
                return;
            }
            // With write-ahead logging, the read and the cleanup run inside one transaction.
            if (((tracking.TableChangeTracker) this.b).database.writeAheadLogging) {
                sqlite.WritableDatabase database = (sqlite.WritableDatabase) ((tracking.TableChangeTracker) this.b).database.openHelper.getWritableDatabase();
                database.beginTransaction();
                try {
                    set = a();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                set = a();
            }
        } catch (IllegalStateException | SQLiteException exception) {
            // refresh is skipped on these errors
        } finally {
            closeLock.unlock();
        }
        // After an IllegalStateException or SQLiteException the set stays null, so no observers
        // are notified.
        if (set != null && !set.isEmpty()) {
            synchronized (((tracking.TableChangeTracker) this.b).observers) {
                collection.MapIterator iterator = (collection.MapIterator) ((tracking.TableChangeTracker) this.b).observers.iterator();
                if (iterator.hasNext()) {
                    ((tracking.ObserverRecord) ((Map.Entry) iterator.next()).getValue()).getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * The listener is invoked while holding the lock; a null listener means nothing runs.
     */
    private final void d() {
        synchronized (((tasks.CancelListenerHolder) b).lock) {
            tasks.CancelListener listener = ((tasks.CancelListenerHolder) b).listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }

    /**
     * Every path completes mFuture. A missing class name, a null delegate or a missing job spec
     * gives failure, unmet constraints give retry, and met constraints start the delegate.
     */
    private void c() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.b;
        String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        if (TextUtils.isEmpty(className)) {
            jobs.WorkLog log = jobs.WorkLog.get();
            int tag = ConstraintTrackingWorker.f;
            log.error();
            jobs.FailedOutcome failure = new jobs.FailedOutcome();
            worker.mFuture.set(failure);
        } else if ((worker.mDelegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.mWorkerParameters)) == null) {
            jobs.WorkLog log = jobs.WorkLog.get();
            int tag = ConstraintTrackingWorker.f;
            log.debug();
            jobs.FailedOutcome failure = new jobs.FailedOutcome();
            worker.mFuture.set(failure);
        } else {
            spec.JobSpec jobSpec = manager.JobManager.getInstance(worker.getApplicationContext()).database.jobSpecDao().getJobSpec(worker.getId().toString());
            if (jobSpec == null) {
                jobs.FailedOutcome failure = new jobs.FailedOutcome();
                worker.mFuture.set(failure);
            } else {
                constraints.ConstraintChecker checker = new constraints.ConstraintChecker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                // The checker tracks only this worker's own job spec.
                checker.replace(Collections.singletonList(jobSpec));
                if (checker.allConstraintsMet(worker.getId().toString())) {
                    jobs.WorkLog log = jobs.WorkLog.get();
                    int tag = ConstraintTrackingWorker.f;
                    String.format("Constraints met for delegate %s", className);
                    log.debug();
                    try {
                        listenable.PendingResult result = worker.mDelegate.startWork();
                        // The delegate's result is forwarded from its listener on the background
                        // executor.
                        result.addListener(new compat.DispatchTask(11, worker, result), worker.getBackgroundExecutor());
                    } catch (Throwable throwable) {
                        jobs.WorkLog errorLog = jobs.WorkLog.get();
                        int errorTag = ConstraintTrackingWorker.f;
                        String.format("Delegated worker %s threw exception in startWork.", className);
                        errorLog.debug(throwable);
                        // The unmet flag is read under mLock. If constraints became unmet, a
                        // startWork exception becomes a retry; otherwise it becomes a failure.
                        synchronized (worker.mLock) {
                            if (worker.mAreConstraintsUnmet) {
                                jobs.WorkLog.get().debug();
                                jobs.RetryOutcome retry = new jobs.RetryOutcome();
                                worker.mFuture.set(retry);
                            } else {
                                jobs.FailedOutcome failure = new jobs.FailedOutcome();
                                worker.mFuture.set(failure);
                            }
                        }
                    }
                } else {
                    jobs.WorkLog log = jobs.WorkLog.get();
                    int tag = ConstraintTrackingWorker.f;
                    String.format("Constraints not met for delegate %s. Requesting retry.", className);
                    log.debug();
                    jobs.RetryOutcome retry = new jobs.RetryOutcome();
                    worker.mFuture.set(retry);
                }
            }
        }
    }
}
