package y;

/** A layout shown beside a highlighted view, shifted by an offset in pixels. */
public class e_2 {
    public final int layoutRes;
    public final int offset;

    public e_2(int layoutRes, int offset) {
        this.layoutRes = layoutRes;
        this.offset = offset;
    }
}
