package app.garage;

/** The garage dialog: its confirm button runs confirmAction. */
public class GarageDialog {
    public final Runnable confirmAction;

    public GarageDialog(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }

    /** The click target ClickHandler's fallback branch takes. */
    public static class GarageCallback {
        public final GarageDialog owner;

        public GarageCallback(GarageDialog owner) {
            this.owner = owner;
        }
    }
}
