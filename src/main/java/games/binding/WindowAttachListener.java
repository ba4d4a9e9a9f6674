/*
 * Tracks where a view sits in its window and reports that window's token and bounds to the games
 * service. Attach and global-layout events call updateWindowInfo, which refreshes the zzfg record;
 * pushWindowInfo sends it as code 5005 once a token exists. Detaching sends code 5006 and
 * unregisters the listener.
 */
package games.binding;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.games.zzd;
import com.google.android.gms.internal.games.zzfg;

import java.lang.ref.WeakReference;

public final class WindowAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final GamesClientHandle client;

    public final zzfg windowInfo;

    /**
     * Assigned from outside this class; onGlobalLayout does nothing while it is null or its view
     * has been collected.
     */
    public WeakReference windowRef;

    /**
     * Cleared after any push attempt with a token, including one skipped because the client was
     * disconnected.
     */
    public boolean pendingUpdate;

    /**
     * @param client     The client to report changes to.
     */
    public WindowAttachListener(GamesClientHandle client, int clientHash) {

        this.pendingUpdate = false;

        this.client = client;
        windowInfo = new zzfg(clientHash, null);
    }

    public final void updateWindowInfo(View windowView) {
        Display display = windowView.getDisplay();
        // A view not yet on a display is recorded with display id -1.
        int displayId = display != null ? display.getDisplayId() : -1;
        IBinder windowToken = windowView.getWindowToken();
        int windowLocation[] = new int[2];

        windowView.getLocationInWindow(windowLocation);
        int width = windowView.getWidth();
        int height = windowView.getHeight();
        windowInfo.zzjo = displayId;
        windowInfo.zzjn = windowToken;
        windowInfo.left = windowLocation[0];
        windowInfo.top = windowLocation[1];
        // Right and bottom are origin plus size: a 200x100 view at (30, 40) gives right 230 and
        // bottom 140.
        windowInfo.right = windowInfo.left + width;
        windowInfo.bottom = windowInfo.top + height;
        // If zzjn is still null here, pushWindowInfo sets the flag again and waits for a later
        // refresh.
        if (pendingUpdate) {
            pushWindowInfo();
        }
    }

    /**
     * Sends the window information to the games service. While no window token is known,
     * the update is held back and sent on the next window info update.
     */
    public final void pushWindowInfo() {
        IBinder windowToken = windowInfo.zzjn;

        if (windowToken == null) {
            pendingUpdate = true;
            return;
        }
        // This local Bundle hides the windowInfo field for the rest of the method, which is why
        // the token was read into a local first.
        Bundle windowInfo = getInfoBundle();

        // When disconnected nothing is sent, but the flag below is still cleared, so the update is
        // not retried on the next refresh.
        if (client.isConnected()) {
            try {
                GamesServiceProxy service = (GamesServiceProxy) client.getService();
                Parcel parcel = service.zza();
                parcel.writeStrongBinder(windowToken);
                zzd.zza(parcel, windowInfo);
                service.zzb(5005, parcel);
            } catch (RemoteException remoteException) {
                GamesClientHandle.reportFailure();
            }
        }
        pendingUpdate = false;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        updateWindowInfo(view);
    }

    @Override
    public final void onGlobalLayout() {
        if (windowRef == null) {
            return;
        }
        View windowView = (View) windowRef.get();
        if (windowView == null) {
            return;
        }
        updateWindowInfo(windowView);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (client.isConnected()) {
            try {
                GamesServiceProxy service = (GamesServiceProxy) client.getService();
                service.zzb(5006, service.zza());
            } catch (RemoteException remoteException) {
                GamesClientHandle.reportFailure();
            }
        }
        // Removed only after the 5006 attempt; a later reattach of this view no longer reaches
        // this listener.
        view.removeOnAttachStateChangeListener(this);
    }

    public final Bundle getInfoBundle() {
        return this.windowInfo.zzce();
    }

}
