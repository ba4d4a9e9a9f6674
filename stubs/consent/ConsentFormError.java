// Stand-in for the UMP consent SDK's FormError: a failed consent step.
package consent;

public class ConsentFormError {
    public ConsentFormError(int code, String message) {
    }
}
