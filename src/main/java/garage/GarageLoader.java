package garage;

/** Loads the garage; a tap on its row runs onFinished, when set. */
public class GarageLoader {
    public Runnable onFinished;

    /** The click target ClickDispatcher's fallback branch takes. */
    public static class GarageCallback {
        public final GarageLoader outer;

        public GarageCallback(GarageLoader outer) {
            this.outer = outer;
        }
    }
}
