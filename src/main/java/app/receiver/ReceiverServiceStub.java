package app.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder
        implements ReceiverService {
    /**
     * Returns the local implementation when the binder is in this process,
     * otherwise wraps the binder in a proxy.
     */
    public static ReceiverService asInterface(IBinder obj) {
        // Must match the descriptor the service was registered with, or the local lookup misses
        // and a proxy is built.
        IInterface iIn = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        // Only a same-process binder returns an interface here.
        if (iIn != null && iIn instanceof ReceiverService)
            return (ReceiverService) iIn;
        return new ReceiverServiceProxy(obj);
    }
}
