// Stand-in for a mediation adapter's banner holder: fields only.
package mediation;

public class BannerHolder {
    public MediationListener listener;
    public BannerLayout layout;
}
