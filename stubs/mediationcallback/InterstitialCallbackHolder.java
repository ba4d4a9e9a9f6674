// Stand-in for a mediation adapter's interstitial holder: fields only.
package mediationcallback;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import mediation.AdReceiver;
import mediation.MediationListener;

public class InterstitialCallbackHolder {
    public MediationListener listener, loadListener;
    public FullScreenContentCallback fullScreenCallback;
    public AdReceiver<InterstitialAd> adReceiver;
}
