package mediation;

import ads.AdProvider;

/**
 * Provider of type 5. Its mediated units need nothing set up beyond the activity.
 */
public final class MediationAdProvider extends AdProvider {
}
