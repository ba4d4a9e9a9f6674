// Stand-in for a mediation adapter's ad event listener.
package mediation;

public interface MediationListener {
    void onAdOpened();

    void onAdClosed();

    void onAdImpression();

    void onAdClicked();

    void onAdLoaded();

    void onAdFailedToShow(int code, String message);

    void onAdFailedToLoad(int code, String message);
}
