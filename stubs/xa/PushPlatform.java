/* Replacement for the push SDK's list of push platforms (the push SDK is not served). */
package xa;

public enum PushPlatform {
    ASSEMBLE_PUSH_FCM
}
