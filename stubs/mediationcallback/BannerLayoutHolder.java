// Stand-in for a mediation adapter's banner layout holder: the container and the ad view placed in it.
package mediationcallback;

import android.view.View;
import android.view.ViewGroup;

public class BannerLayoutHolder {
    public ViewGroup container;
    public View adView;
}
