// Stand-in for the UMP consent SDK's failure listener of a consent info update.
package consent;

public interface ConsentFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError error);
}
