// Stand-in for a mediation adapter's banner callback holder: fields only.
package mediationcallback;

import mediation.MediationListener;

public class BannerCallbackHolder {
    public MediationListener listener;
    public BannerLayoutHolder layout;
}
