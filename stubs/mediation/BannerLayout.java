// Stand-in for a mediation adapter's banner layout: the container and the ad view placed in it.
package mediation;

import android.view.View;
import android.view.ViewGroup;

public class BannerLayout {
    public ViewGroup container;
    public View adView;
}
