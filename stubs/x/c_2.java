package x;

import android.view.View;

/** Told when a guide page's layout has been inflated. */
public interface c_2 {
    void a(View view, com.app.hubert.guide.core.a_2 controller);
}
