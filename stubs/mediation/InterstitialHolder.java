// Stand-in for a mediation adapter's interstitial holder: fields only.
package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialHolder {
    public MediationListener listener, loadListener;
    public FullScreenContentCallback fullScreenCallback;
    public AdReceiver<InterstitialAd> adReceiver;
}
