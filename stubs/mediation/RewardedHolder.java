// Stand-in for a mediation adapter's rewarded holder: fields only.
package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedHolder {
    public MediationListener listener, loadListener;
    public FullScreenContentCallback fullScreenCallback;
    public AdReceiver<RewardedAd> adReceiver;
}
