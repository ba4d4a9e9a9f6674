/*
 * A single Runnable whose type code, fixed at construction, selects one job to run on arg and
 * owner. Types 0 to 6 drive task machinery: completing a source, running continuations, invoking
 * listeners and running a callable into a task. Types 7 to 16 destroy a WebView, call helper
 * routines, or forward to a callback. Any other type is a queue worker that runs tasks in batches
 * and hands itself back to the queue's dispatcher.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.i0_2;
import com.tencent.bugly.proguard.s_2;

import com.unity3d.scar.adapter.common.h_2;

import callback.ResultCallback;

import common.Preconditions;

import completion.CompletionHandler;

import concurrent.TaskExecutor;

import errors.ErrorReporter;

import eventdata.EventPayload;

import events.EventHandler;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import runtime.ExecutionContext;

import scheduling.TaskQueue;

import tasks.CompletionSource;
import tasks.ContinuationListener;
import tasks.ListenerHolder;
import tasks.OnCanceledListener;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import web.WebViewHolder;

public final class TaskRunnable implements Runnable {
    /**
     * Case selector for run; set once and never changed.
     */
    public final int type;
    /**
     * Not final because the queue-worker case replaces it with each next task.
     */
    public Object arg;
    public final Object owner;

    /**
     * The WebView reference is taken now, so run destroys this view even if the holder's field
     * later changes.
     */
    public TaskRunnable(WebViewHolder request) {
        this.type = 7;
        this.owner = request;
        this.arg = request.webView;
    }

    /**
     * Both this constructor and the next one set the same three fields; only the parameter order
     * differs.
     */
    public TaskRunnable(int type, Object arg, Object owner) {
        this.type = type;
        this.arg = arg;
        this.owner = owner;
    }

    public TaskRunnable(Object owner, Object arg, int type) {
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        final int type = this.type;
        // Counts how many tasks the queue-worker case has run in this call.
        int i = 0;
        switch (type) {
            case 0:
                Context arg = (Context)this.arg;
                CompletionSource notificationTask = (CompletionSource) this.owner;
                try {
                    // An exception from initialization goes to the completion source instead of
                    // propagating out of run.
                    Initializer.initialize(arg);
                    notificationTask.setResult(null);
                    return;
                } catch (Exception e) {
                    notificationTask.setException(e);
                    return;
                }
            case 1:
                // A canceled antecedent cancels the result task without running the continuation.
                if (((TaskImpl)(Task)this.arg).canceled) {
                    ((ContinuationListener)this.owner).resultTask.cancel();
                }
                else {
                    Object then;
                    try {
                        then = ((ContinuationListener)this.owner).continuation.then((Task)this.arg);
                    }
                    catch (TaskExecutionException e) {
                        // The wrapper is unwrapped so the result task gets the underlying
                        // Exception; a non-Exception cause leaves the wrapper itself as the
                        // failure.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationListener)this.owner).resultTask.setException((Exception)e.getCause());
                        }
                        else {
                            ((ContinuationListener)this.owner).resultTask.setException(e);
                        }
                        return;
                    }
                    catch (Exception e) {
                        ((ContinuationListener)this.owner).resultTask.setException(e);
                        return;
                    }
                    ((ContinuationListener)this.owner).resultTask.setResult(then);
                }
                return;
            case 2:
                final Task task;
                try {
                    // Here the continuation returns another task instead of a value, and the
                    // listener is attached to that task for success, failure and cancellation.
                    task = (Task)((ContinuationListener)this.owner).continuation.then((Task)this.arg);
                }
                catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationListener)this.owner).resultTask.setException((Exception)e.getCause());
                        return;
                    }
                    ((ContinuationListener)this.owner).resultTask.setException(e);
                    return;
                }
                catch (Exception e) {
                    ((ContinuationListener)this.owner).resultTask.setException(e);
                    return;
                }
                // A null task fails the result through the listener's onFailure with a
                // NullPointerException.
                if (task == null) {
                    ((ContinuationListener)this.owner).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                final ContinuationListener listener = (ContinuationListener)this.owner;
                final TaskExecutor executor = TaskExecutors.DEFAULT;
                task.addOnSuccessListener(executor, listener);
                final TaskImpl taskImpl = (TaskImpl)task;
                // Failure and cancel listeners are added straight to the task's listener list,
                // each followed by a notifyListeners call.
                taskImpl.listeners.add(new ListenerHolder((Executor)executor, (OnFailureListener)listener));
                taskImpl.notifyListeners();
                taskImpl.listeners.add(new ListenerHolder(executor, (OnCanceledListener)listener));
                taskImpl.notifyListeners();
                return;
            case 3:
                // The listener is read and called while holding the holder's lock; a null listener
                // skips the call.
                synchronized (((ListenerHolder)this.owner).lock) {
                    if (((ListenerHolder)this.owner).listener != null) {
                        ((OnCompleteListener)((ListenerHolder)this.owner).listener).onComplete((Task)this.arg);
                    }
                    return;
                }
            case 4:
                synchronized (((ListenerHolder) this.owner).lock) {
                    if (((ListenerHolder) this.owner).listener != null) {
                        OnFailureListener failureListener = (OnFailureListener) ((ListenerHolder) this.owner).listener;
                        Exception exception = ((Task) this.arg).getException();
                        // The failed task must carry an exception; checkNotNull rejects a null one
                        // before the listener is called.
                        Preconditions.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                    return;
                }
            case 5:
                synchronized (((ListenerHolder)this.owner).lock) {
                    if (((ListenerHolder)this.owner).listener != null) {
                        ((OnSuccessListener)((ListenerHolder)this.owner).listener).onSuccess(((Task)this.arg).getResult());
                    }
                    return;
                }
            case 6:
                // The callable's value becomes the task result. Exceptions are stored as they are,
                // and other Throwables are wrapped in a RuntimeException.
                try {
                    ((TaskImpl)this.arg).setResult((Object) ((Callable<Object>)this.owner).call());
                    return;
                } catch (Exception e) {
                    ((TaskImpl)this.arg).setException(e);
                    return;
                } catch (Throwable t) {
                    ((TaskImpl)this.arg).setException(new RuntimeException(t));
                    return;
                }
            case 7:
                ((WebView) this.arg).destroy();
                return;
            case 8:
                ag.c((List)this.arg);
                return;
            case 9:
                ((Runnable)this.arg).run();
                synchronized (ai.a((ai)this.owner)) {
                    ai.b((ai)this.owner);
                }
                return;
            case 10:
                // Any Throwable, including one from registering, is printed and swallowed.
                try {
                    al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
                    synchronized (((aq) this.arg)) {
                        // The receiver is registered while holding arg's monitor.
                        aq.b((aq) this.owner).registerReceiver(aq.b(), aq.a((aq) this.owner), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                        return;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            case 11:
                final ay anrManager = ((i0_2)this.owner).b;
                final String tracePath = (String)this.arg;
                // If a(true) on the owner's b field returns false, the trace is not read at all.
                if (!anrManager.a(true)) {
                    return;
                }
                try {
                    al.c("read trace first dump for create time!");
                    // The time of the first dump in the trace file is used. -1 marks a failed
                    // read, and the current time is used then.
                    final TraceFileHelper.a_2 firstDumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false);
                    long dumpTime;
                    if (firstDumpInfo != null) {
                        dumpTime = firstDumpInfo.c;
                    }
                    else {
                        dumpTime = -1L;
                    }
                    long currentTimeMillis = dumpTime;
                    if (dumpTime == -1L) {
                        al.d("trace dump fail could not get time!");
                        currentTimeMillis = System.currentTimeMillis();
                    }
                    // a(time) is checked first, so a(time, path) runs only when that check returns
                    // false.
                    if (!anrManager.a(currentTimeMillis)) {
                        anrManager.a(currentTimeMillis, tracePath);
                    }
                    return;
                } catch (Throwable t) {
                    if (!al.a(t)) {
                        t.printStackTrace();
                    }
                    al.e("handle anr error %s", t.getClass().toString());
                    return;
                }
            case 12:
                s_2.b((Context)this.arg, (BuglyStrategy)this.owner);
                return;
            case 13:
                ((h_2)this.owner).c.a((Activity)this.arg);
                return;
            // Types 14 to 16 forward to a callback held in arg: a null result, a null completion,
            // or the owner as the event payload.
            case 14:
                ((ResultCallback)this.arg).onResult(null);
                return;
            case 15:
                ((CompletionHandler)this.arg).complete(null);
                return;
            case 16:
                ((EventHandler)this.arg).handle((EventPayload)this.owner);
                return;
            default:
                // Runs queued tasks; after 16 in a row the queue is re-dispatched if needed.
                TaskQueue queue;
                // Each pass runs the current task and reports any Throwable instead of letting it
                // end the loop, then takes the next task. An empty queue ends the worker.
                while (true) {
                    try {
                        ((Runnable)this.arg).run();
                    }
                    catch (Throwable t) {
                        ErrorReporter.report(ExecutionContext.DEFAULT, t);
                    }
                    queue = (TaskQueue) this.owner;
                    AtomicIntegerFieldUpdater updater = TaskQueue.COUNTER_UPDATER;
                    final Runnable runnable = queue.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    this.arg = runnable;
                    // Example: after the sixteenth task, i reaches 16. If the dispatcher needs a
                    // dispatch, the loop breaks; if not, the loop keeps going and checks again
                    // after every later task.
                    if (++i < 16 || !queue.dispatcher.isDispatchNeeded()) {
                        continue;
                    }
                    break;
                }
                // The queue and this runnable go to the dispatcher. arg already holds the next
                // fetched task, so that task runs first when the worker resumes.
                queue.dispatcher.dispatch(queue, this);
                break;
        }
    }
}
