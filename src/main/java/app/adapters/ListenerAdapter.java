package app.adapters;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.activity.result.h_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import b0.CompatApi29;
import b0.CompatApi30;
import b0.CompatBase;

import com.bytedance.sdk.component.IL.bg.IL_2;
import com.bytedance.sdk.component.IL.bg.Lq;
import com.bytedance.sdk.component.IL.bg.bX;
import com.bytedance.sdk.component.IL.bg.xxp;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.f_2;

import i.MenuCallback;
import i.MenuModel;

import j.MenuItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.util.AppUtils;
import ads2.BannerAd;
import ads2.ForwardingAdListener;
import ads2.RewardedAdController;
import ads2.RewardedLoadCallback;

import m2.MultipartDownload;

import q4.FacebookNativeAd;

import s4.PangleNativeAd;

import t.FontEntry;

import u.FontStyleReader;

import v2.DownloadTask;

/**
 * One class serves many callback interfaces. kind picks the behaviour and target holds the object
 * being forwarded to, so each method casts target to the type its kind was built with. Calling a
 * method under a different kind throws ClassCastException.
 */
public final class ListenerAdapter implements MenuCallback, MenuItemClickListener, FontStyleReader, y.QueryWrapper, m2.PartListener, bX, OnPaidEventListener, OnUserEarnedRewardListener, MediaViewListener, PAGAppOpenAdInteractionListener, PAGNativeAdInteractionListener, com.google.android.gms.common.internal.d_2 {
    public final int kind;
    public Object target;

    @Override
    public final void a(final ConnectionResult connectionResult) {
        // A zero b goes straight to getRemoteService. Any other value is reported to the
        // connection-failed listener, when there is one.
        if (connectionResult.b == 0) {
            final f_2 client = (f_2) this.target;
            client.getRemoteService(null, client.getScopes());
            return;
        }
        if (f_2.zzc((f_2) this.target) != null) {
            f_2.zzc((f_2) this.target).onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final void bg(IL_2 call, Lq response) {
        // Writes the response body into task.output, starting at startOffset. A null response or
        // any thrown failure resets downloading to false and totalLength to -1.
        final DownloadTask task = (DownloadTask) this.target;
        if (response != null) {
            InputStream stream = null;
            xxp body = null;
            try {
                // downloading follows eqN(). When it is false, nothing is read.
                task.downloading = response.eqN();
                if (!task.downloading) {
                    task.downloading = false;
                    task.totalLength = -1L;
                } else {
                    body = response.ldr();
                    if (task.downloading && body != null) {
                        // totalLength is body.bg() plus startOffset. With startOffset 1000 and
                        // bg() 500 it is 1500, and the flush check below compares readTotal
                        // against 500.
                        task.totalLength = body.bg() + task.startOffset;
                        stream = body.bX();
                    }
                    if (stream != null) {
                        byte[] buffer = new byte[8192];
                        // writeOffset is the file position of buffer[0]. buffered counts bytes
                        // read but not yet written, so the next read appends after them.
                        long writeOffset = task.startOffset, readTotal = 0;
                        int buffered = 0;
                        while (true) {
                            // A read only fills the rest of the buffer, so buffered never exceeds
                            // 8192.
                            int read = stream.read(buffer, buffered, buffer.length - buffered);
                            if (read == -1) {
                                break;
                            }
                            buffered += read;
                            readTotal += read;
                            // write out every full buffer and the last chunk of the body
                            boolean flush = true;
                            // With an expected body of 20000 bytes, flushes happen at 8192, 16384
                            // and 20000.
                            if (!(readTotal % 8192 == 0) && readTotal != task.totalLength - task.startOffset) {
                                flush = false;
                            }
                            long total = task.totalLength;
                            long start = task.startOffset;
                            task.tracker.yDt();
                            task.tracker.Ta();
                            if (flush) {
                                // Seek and write run under task.lock, so no other holder of the
                                // lock can move the file pointer between them.
                                synchronized (task.lock) {
                                    RandomAccessFile randomAccessFile = task.output;
                                    int intValue = Long.valueOf(writeOffset).intValue();
                                    task.tracker.yDt();
                                    try {
                                        randomAccessFile.seek(intValue);
                                        randomAccessFile.write(buffer, 0, buffered);
                                    } catch (Throwable ignored) {
                                    }
                                    // The next read refills from buffer[0], written after the
                                    // bytes already flushed.
                                    writeOffset += buffered;
                                    buffered = 0;
                                }
                            }
                        }
                        task.tracker.Ta();
                    }
                }
            } catch (Throwable th) {
                try {
                    // Clearing downloading first means the finishDownload check below cannot pass
                    // after a failure.
                    task.downloading = false;
                    task.totalLength = -1L;
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                        if (body != null) {
                            body.close();
                        }
                        response.close();
                        if (task.downloading && task.file.length() == task.totalLength) {
                            DownloadTask.finishDownload(task);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            try {
                if (stream != null) {
                    stream.close();
                }
                if (body != null) {
                    body.close();
                }
                response.close();
                // finishDownload runs only while still downloading and when the file length on
                // disk equals totalLength. Errors while closing are swallowed.
                if (task.downloading && task.file.length() == task.totalLength) {
                    DownloadTask.finishDownload(task);
                }
            } catch (Throwable ignored) {
            }
            return;
        }
        // A null response is treated like a failed request.
        task.downloading = false;
        task.totalLength = -1L;
    }

    /**
     * A network failure gets the same reset as a null response.
     */
    @Override
    public final void bg(IL_2 call, IOException exception) {
        ((DownloadTask) this.target).downloading = false;
        ((DownloadTask) this.target).totalLength = -1L;
    }

    @Override
    public final void close() {
        // target is null when the Context/Uri constructor found no provider for the uri.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Forwards only when the ActionMenuView has a listener. That listener is cast to a
        // ListenerAdapter wrapping a Toolbar, and the result is whatever toolbar.G.a() returns.
        MenuItemClickListener listener = ((ActionMenuView) this.target).A;
        boolean handled = false;
        if (listener != null) {
            ListenerAdapter listenerAdapter = (ListenerAdapter) listener;
            Toolbar toolbar = (Toolbar) listenerAdapter.target;
            if (toolbar.G.a()) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection holds one placeholder, so selectionArgs must supply exactly one value.
            // A RemoteException yields null, the same as a missing client.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) this.target).v;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public final void onAdClicked() {
        // Kind 26 wraps a PangleAppOpenAd. Every other kind is cast to PangleNativeAd.
        switch (this.kind) {
            case 26: {
                MediationAdCallback adCallback = ((s4.PangleAppOpenAd) this.target).adCallback;
                if (adCallback != null) {
                    adCallback.reportAdClicked();
                }
                return;
            }
            default: {
                MediationAdCallback adCallback = ((PangleNativeAd) this.target).adCallback;
                if (adCallback != null) {
                    adCallback.reportAdClicked();
                }
            }
        }
    }

    @Override
    public final void onAdDismissed() {
        // Only the app-open kind reports dismissal; other kinds ignore it.
        switch (this.kind) {
            case 26: {
                MediationAdCallback adCallback = ((s4.PangleAppOpenAd) this.target).adCallback;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAdShowed() {
        switch (this.kind) {
            case 26: {
                MediationAdCallback adCallback = ((s4.PangleAppOpenAd) this.target).adCallback;
                if (adCallback != null) {
                    // For app-open ads, opening and impression are reported together, in that
                    // order.
                    adCallback.onAdOpened();
                    ((s4.PangleAppOpenAd) this.target).adCallback.reportAdImpression();
                }
                return;
            }
            default: {
                MediationAdCallback adCallback = ((PangleNativeAd) this.target).adCallback;
                if (adCallback != null) {
                    adCallback.reportAdImpression();
                }
            }
        }
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        if (((FacebookNativeAd) this.target).adCallback != null) {
            ((FacebookNativeAd) this.target).adCallback.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Precision codes 0 to 3 map to UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED and PRECISE. Any
        // other code is reported as "Invalid".
        String str = "Invalid";
        switch (this.kind) {
            // Kind 20 reports to a BannerAd through a ForwardingAdListener; all other kinds report
            // to a RewardedAdController through a RewardedLoadCallback. The value is passed in
            // micros, e.g. 1500000 for 1.5 units.
            case 20:
                int precisionType = adValue.getPrecisionType();
                if (precisionType != 0) {
                    if (precisionType != 1) {
                        if (precisionType != 2) {
                            if (precisionType == 3) {
                                str = "PRECISE";
                            }
                        } else {
                            str = "PUBLISHER_PROVIDED";
                        }
                    } else {
                        str = "ESTIMATED";
                    }
                } else {
                    str = "UNKNOWN";
                }
                ((BannerAd) ((ForwardingAdListener) this.target).target).reportRevenue(adValue.getValueMicros(), str);
                return;
            default:
                int precisionType2 = adValue.getPrecisionType();
                if (precisionType2 != 0) {
                    if (precisionType2 != 1) {
                        if (precisionType2 != 2) {
                            if (precisionType2 == 3) {
                                str = "PRECISE";
                            }
                        } else {
                            str = "PUBLISHER_PROVIDED";
                        }
                    } else {
                        str = "ESTIMATED";
                    }
                } else {
                    str = "UNKNOWN";
                }
                ((RewardedAdController) ((RewardedLoadCallback) this.target).target).reportRevenue(adValue.getValueMicros(), str);
        }
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (AppUtils.networkConnected) {
        }
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public final void onPartFinished(m2.DownloadPart part) {
        ((MultipartDownload) this.target).bytesRead.addAndGet(part.bytesRead.get());
        ((MultipartDownload) this.target).bytesWritten.addAndGet(part.bytesWritten.get());
        // The totals are added before notifyAll, so threads woken on part.lock already see the
        // updated counts.
        synchronized (part.lock) {
            part.lock.notifyAll();
        }
        // Only a part in state 2 triggers onFinished, with the combined result and null as the
        // second argument.
        if (part.state.get() == 2) {
            MultipartDownload download = (MultipartDownload) this.target;
            download.callback.onFinished(download.result(), null);
        }
    }

    @Override
    public final int getWeight(Object obj) {
        return ((FontEntry) obj).weight;
    }

    /**
     * The caller supplies both the kind and a target of the matching type.
     */
    public ListenerAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 5.
     */
    public ListenerAdapter(final h_2 target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Builds the target from the kind alone. Kind 28 leaves target null, and unlisted kinds get an
     * ArrayDeque.
     */
    public ListenerAdapter(final int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        switch (this.kind) {
            case 9:
                // Picks the newest compat implementation the running API level supports.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.target = new CompatApi30();
                    break;
                } else if (Build.VERSION.SDK_INT >= 29) {
                    this.target = new CompatApi29();
                    break;
                } else {
                    this.target = new CompatBase();
                    break;
                }
            case 14:
                this.target = new HashMap();
                break;
            case 17:
                final Looper mainLooper = Looper.getMainLooper();
                Handler target;
                // Creates an async Handler on the main looper: createAsync from API 28, otherwise
                // the non-public (Looper, Callback, boolean) constructor through reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    target = Handler.createAsync(mainLooper);
                }
                else {
                    try {
                        target = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    }
                    catch (InstantiationException | IllegalAccessException | NoSuchMethodException ex) {
                        // If that constructor cannot be reached, falls back to a plain main-looper
                        // Handler.
                        target = new Handler(mainLooper);
                    }
                    catch (InvocationTargetException ex2) {
                        // RuntimeExceptions and Errors thrown inside the constructor are rethrown
                        // unwrapped. Checked causes are wrapped in a RuntimeException.
                        final Throwable cause = ex2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error)cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = target;
                break;
            case 23:
                this.target = new ConcurrentHashMap();
                break;
            case 24:
                this.target = new Bundle();
                break;
            case 28:
                break;
            default:
                this.target = new ArrayDeque();
                break;
        }
    }

    public ListenerAdapter(final Context context, final Uri uri) {
        this.kind = 7;
        // target stays null when no provider matches the uri; close and query both allow for that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ListenerAdapter(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
        this.kind = 10;
        // API 25 and up use ContentInfoApi25; older levels use ContentInfoHolder.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new f0.ContentInfoApi25(uri, clipDescription, uri2);
            return;
        }
        this.target = new e.ContentInfoHolder(uri, clipDescription, uri2, 3);
    }

    public ListenerAdapter(final ByteBuffer target) {
        this.kind = 12;
        this.target = target;
        // The caller's own buffer is switched to big-endian, so every later read here is
        // big-endian.
        target.order(ByteOrder.BIG_ENDIAN);
    }

    public final long readUnsignedInt() {
        // The mask widens the signed int to an unsigned value, e.g. bytes FF FF FF FE give
        // 4294967294 instead of -2.
        return ((ByteBuffer)this.target).getInt() & 0xFFFFFFFFL;
    }

    /**
     * Advances the position without reading. A position past the limit, or a negative one, throws
     * IllegalArgumentException.
     */
    public final void skip(final int n) {
        ((Buffer)this.target).position(((ByteBuffer)this.target).position() + n);
    }
}
