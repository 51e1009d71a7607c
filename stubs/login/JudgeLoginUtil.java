package login;

/**
 * Stand-in for the transport runtime's reasons an event was dropped.
 */
public final class JudgeLoginUtil {
    private JudgeLoginUtil() {
    }

    public enum LoginRequest {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
