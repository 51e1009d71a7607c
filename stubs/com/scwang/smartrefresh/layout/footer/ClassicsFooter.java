/* Stand-in for SmartRefreshLayout 1.0.x (not served): a footer that shows one line of text. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }

    private com.scwang.smartrefresh.layout.constant.SpinnerStyle spinnerStyle =
            com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;

    /**
     * The style is only stored: nothing here moves the footer by it, as SmartRefreshLayout would.
     */
    public ClassicsFooter setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }
}
