// Stand-in for the UMP consent SDK's success listener of a consent info update.
package consent;

public interface ConsentSuccessListener {
    void onConsentInfoUpdateSuccess();
}
