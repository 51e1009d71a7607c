/* Stand-in for SmartRefreshLayout 1.0.x (not served): a header or footer view. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();
}
