package v;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a newbie guide for an activity: its label (b), whether it shows every time (c), its
 * listener (d) and its pages (e). a() shows it.
 */
public class a_2 {
    public final Activity activity;
    public String b;
    public boolean c;
    public x.b_2 d;
    public final List<y.a_2> e = new ArrayList<>();

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public com.app.hubert.guide.core.a_2 a() {
        com.app.hubert.guide.core.a_2 controller = new com.app.hubert.guide.core.a_2(this);
        controller.show();
        return controller;
    }
}
