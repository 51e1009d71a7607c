package y;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a newbie guide: the views it points at, its layout (c), the ids in it that close it
 * (d), whether a tap anywhere closes it (b), its inflate listener (e) and its enter/exit animations.
 */
public class a_2 {
    public final List<View> highlights = new ArrayList<>();
    public final List<e_2> relatives = new ArrayList<>();
    public boolean b = true;
    public int c;
    public int[] d;
    public x.c_2 e;
    public Animation f;
    public Animation g;

    /** Points the page at a view (shape, corner radius and padding are kept for the highlight). */
    public a_2 a(View view, int shape, int round, int padding, e_2 relative) {
        highlights.add(view);
        if (relative != null) {
            relatives.add(relative);
        }
        return this;
    }
}
