/* Replacement for the push SDK's checked error (the push SDK is not served). */
package xa;

public class PushException extends Exception {
    public PushException(Throwable cause) {
        super(cause);
    }
}
