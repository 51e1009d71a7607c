package holder;

/** A row of an option list, kept with the page that shows it. */
public class OptionHolder {
    public final Object outer;

    public OptionHolder(Object outer) {
        this.outer = outer;
    }
}
