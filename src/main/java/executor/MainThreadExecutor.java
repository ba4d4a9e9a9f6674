/*
 * Runs each submitted Runnable by posting it to a Handler. The no-argument constructor binds that
 * Handler to the main looper, and the other constructor binds it to a looper the caller passes in.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.common.zzi;
import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    // 0 when built for a given looper, 1 when built for the main looper
    public final int kind;
    public final Handler handler;

    public MainThreadExecutor() {
        this.kind = 1;
        Looper looper = Looper.getMainLooper();
        Handler handler = new zza(looper);
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // post only queues the task; it runs later on the looper's thread and never inside
        // execute.
        handler.post(runnable);
    }

    public MainThreadExecutor(Looper looper) {
        this.kind = 0;
        this.handler = new zzi(looper);
    }
}
