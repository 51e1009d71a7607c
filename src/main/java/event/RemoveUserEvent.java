package event;

/** Posted when the signed-in user's session is no longer valid, so screens log in again. */
public class RemoveUserEvent {
}
