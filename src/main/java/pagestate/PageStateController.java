package pagestate;

import android.view.View;

import com.syvilio.tabscanap.widget.pagemaneger.PageLayout;

import pageview.PageViewBinder;

/**
 * Page states (loading, content, empty, error) of one content view; the retry action runs when
 * the error or empty page is tapped, and on refresh.
 */
public class PageStateController {
    public final PageLayout pageLayout;
    public final PageViewBinder viewBinder;
    public final Runnable retry;

    public PageStateController(Runnable retry, View content) {
        this.retry = retry;
        this.pageLayout = new PageLayout(content.getContext(), content);
        this.viewBinder = new PageViewBinder(retry);
        viewBinder.bindRetryView(pageLayout.getRetryView());
        viewBinder.bindEmptyView(pageLayout.getEmptyView());
    }

    /** loading: start on the loading page rather than on the content. */
    public static PageStateController create(View content, boolean loading, Runnable retry) {
        PageStateController controller = new PageStateController(retry, content);
        if (loading) {
            controller.showLoading();
        }
        return controller;
    }

    public void showLoading() {
        pageLayout.show(pageLayout.getLoadingView());
    }

    public void showContent() {
        pageLayout.show(pageLayout.contentView);
    }

    public void showEmpty() {
        pageLayout.show(pageLayout.getEmptyView());
    }

    public void showError() {
        pageLayout.showRetry();
    }

    public void showError(int image, String message, String retryText) {
        PageLayout.setText(pageLayout.getRetryView(), message);
        pageLayout.showRetry();
    }

    /** Back to loading and run the retry action again. */
    public void refresh() {
        showLoading();
        if (retry != null) {
            retry.run();
        }
    }

    /** Back to the loading state, for a reload from the start. */
    public void reset() {
        showLoading();
    }

    public static PageStateController bind(View content, boolean loading, Runnable retry) {
        return create(content, loading, retry);
    }

    public void startLoading() {
        showLoading();
    }

    public void hideLoading() {
        showContent();
    }

    /** Ends the pull-to-refresh spinner of the content, when it has one. */
    public void hideRefresh() {
        if (pageLayout.contentView instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) pageLayout.contentView).setRefreshing(false);
        }
    }

    public static PageStateController attach(View content, boolean loading, Runnable retry) {
        return create(content, loading, retry);
    }

    /** The retry page's text, once a screen has looked it up. */
    public android.widget.TextView retryText;

    /** The loading page, with the message on it where it has a text. */
    public void showLoading(String message) {
        PageLayout.setText(pageLayout.getLoadingView(), message);
        showLoading();
    }

    public void finishLoading() {
        showContent();
    }
}
