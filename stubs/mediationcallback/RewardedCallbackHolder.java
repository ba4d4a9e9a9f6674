// Stand-in for a mediation adapter's rewarded holder: fields only.
package mediationcallback;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import mediation.AdReceiver;
import mediation.MediationListener;

public class RewardedCallbackHolder {
    public MediationListener listener, loadListener;
    public FullScreenContentCallback fullScreenCallback;
    public AdReceiver<RewardedAd> adReceiver;
}
