package pageview;

import android.view.View;

/** Makes the retry and empty views of a page start the retry action when tapped. */
public class PageViewBinder {
    public final Runnable retry;
    public View retryView;
    public View emptyView;

    public PageViewBinder(Runnable retry) {
        this.retry = retry;
    }

    public void bindRetryView(View view) {
        retryView = view;
        bind(view);
    }

    public void bindEmptyView(View view) {
        emptyView = view;
        bind(view);
    }

    private void bind(View view) {
        if (view != null && retry != null) {
            view.setOnClickListener(v -> retry.run());
        }
    }
}
