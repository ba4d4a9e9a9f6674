/*
 * Holds one static InstallReferrerClient, shared and null until assigned.
 */
package referrer;

import com.android.installreferrer.api.InstallReferrerClient;

public abstract class ReferrerHolder {

    public static InstallReferrerClient installReferrerClient;
}
