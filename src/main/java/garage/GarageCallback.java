package garage;

/**
 * The target of ClickDispatcher's fallback branch: a click runs its owner's callback.
 */
public class GarageCallback {
    public final Owner owner;

    public GarageCallback(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public final Runnable callback;

        public Owner(Runnable callback) {
            this.callback = callback;
        }
    }
}
