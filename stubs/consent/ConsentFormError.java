// Stand-in for the UMP consent SDK's FormError: a code and message.
package consent;

public class ConsentFormError {
    private final int code;
    private final String message;

    public ConsentFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
