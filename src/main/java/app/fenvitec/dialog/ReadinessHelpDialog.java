/*
 * Shows help text about vehicle readiness status in a dialog with a scrollable text view and an OK
 * button that closes it. The constructor inflates the layout, keeps the text view and button,
 * blocks closing by outside touches while still allowing the back key, and on tablets sets a fixed
 * window width and full height. The help text is chosen in show from the country code given at
 * construction: CN and HK each get their own HTML string, and every other code gets an English
 * one. The text is parsed and set on each call to show, just before the dialog appears.
 */
package app.fenvitec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/**
 * Plain platform Dialog using the DialogStyle theme; callers construct it with a country code and
 * then call show.
 */
public final class ReadinessHelpDialog extends Dialog {
    /**
     * Text view from the inflated layout that receives the parsed HTML in show.
     */
    public TextView contentView;
    /**
     * Compared exactly and case-sensitively against "CN" and "HK"; it must not be null, because
     * show calls equals on it.
     */
    public final String countryCode;
    /**
     * OK control; a click dismisses the dialog through a DismissClickListener.
     */
    public TextView okButton;

    /**
     * Sets up the views and the window once; the content text is not set here but in show.
     */
    public ReadinessHelpDialog(@NonNull Context context, String str) {
        super(context, R.style.DialogStyle);
        this.countryCode = str;
        View inflate = View.inflate(getContext(), R.layout.dialog_obdgo_pro_readiness_help, null);
        // Views are looked up on the inflated tree; both IDs must exist in this layout, or later
        // calls on these fields fail.
        this.contentView = (TextView) inflate.findViewById(R.id.dialog_content);
        this.okButton = (TextView) inflate.findViewById(R.id.custom_ok);
        setContentView(inflate);
        // Touches outside the window do not close it, but the back key still does because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Tablet-only sizing; on phones the window keeps the size that comes from the style and
        // layout.
        if (ResUtils.isTablet()) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 is MATCH_PARENT, so the dialog fills the screen height while the width is set
            // from the dp_400 dimension.
            attributes.height = -1;
            attributes.width = ResUtils.getDimensionPixelSize(R.dimen.dp_400);
            // The changed attributes must be written back with setAttributes to take effect on the
            // window.
            window.setAttributes(attributes);
        }
        // The listener holds this dialog and calls dismiss on click.
        this.okButton.setOnClickListener(new DismissClickListener(this));
    }

    @Override // android.app.Dialog
    public final void show() {
        Spanned fromHtml;
        // Exact match on "CN"; e.g. "cn" or "US" fall through to the English text.
        if (this.countryCode.equals("CN")) {
            // An HTML string of headed paragraphs, parsed by Html.fromHtml into a Spanned.
            fromHtml = Html.fromHtml("<p><span style=\"font-size:20px;\"><strong>1\u3001\u4ec0\u4e48\u662f\u5c31\u7eea\u72b6\u6001</strong></span></p><p><span style=\"font-size:16px;\">\u901a\u4fd7\u7684\u8bf4\uff0c\u5c31\u7eea\u72b6\u6001\u5c31\u662f\u6307\u8f66\u8f86\u53d1\u52a8\u673a\u6696\u673a\uff08\u6b63\u5e38\u8fd0\u8f6c\uff09\u72b6\u6001\u4e0b\uff0c\u6392\u653e\u63a7\u5236\u7cfb\u7edf\u80fd\u5426\u6b63\u5e38\u5de5\u4f5c\u3002</span></p><p><span style=\"font-size:20px;\"><strong>2\u3001\u5c31\u7eea\u72b6\u6001\u90fd\u68c0\u6d4b\u54ea\u4e9b\u9879\u76ee</strong></span></p><p><span style=\"font-size:16px;\">\u6c7d\u6cb9\u8f66\u73af\u68c0\u62a5\u544a\u5355\u8981\u4f53\u73b0\u8f66\u8f86\u5b8c\u6574\u7684VIN\u7801\u3001\u50ac\u5316\u5668\u3001\u6c27\u4f20\u611f\u5668\u3001\u6c27\u4f20\u611f\u5668\u52a0\u70ed\u5668\u3001\u5e9f\u6c14\u518d\u5faa\u73af\uff08EGR\uff09/\u53ef\u53d8\u6c14\u95e8\uff08VVT\uff09\u8fd9\u56db\u9879\u5c31\u7eea\u72b6\u6001\u9879\uff0c\u4e3b\u8981\u68c0\u6d4b\u8fd9\u56db\u9879\u3002</span></p><p><span style=\"font-size:20px;\"><strong>3\u3001\u5c31\u7eea\u72b6\u6001\u672a\u5b8c\u6210\u9879\u8d85\u8fc7\u4e24\u9879</strong></span></p><p><span style=\"font-size:16px;\">\u5c31\u7eea\u72b6\u6001\u68c0\u6d4b\u672a\u5b8c\u6210\uff0c\u4e0d\u5408\u683c\u7684\u4e3b\u8981\u539f\u56e0\u662f\uff1a</span></p><p>\u4e00\u3001\u771f\u7684\u6709\u6545\u969c\uff08\u9700\u8981\u5230\u6c7d\u8f66\u552e\u540e\u670d\u52a1\u7ad9\u505a\u68c0\u6d4b\u7ef4\u4fee\u66f4\u6362\u914d\u4ef6\uff09\uff1b</p><p>\u4e8c\u3001\u6e05\u9664\u6545\u969c\u7801\u540e\uff0c\u90e8\u5206\u90e8\u4ef6\u5c31\u7eea\u72b6\u6001\u9700\u8981\u91cd\u65b0\u9a8c\u8bc1\uff1b</p><p>\u7ed9\u51fa\u7684\u5efa\u8bae\u662f\u5145\u5206\u884c\u9a76\u3002\u5efa\u8bae\u5728\u57ce\u5e02\u5feb\u901f\u8def\u8def\u51b5\u4e0b\u884c\u9a76\u5341\u51e0\u516c\u91cc\u4e14\u4e8c\u5341\u5206\u949f\u5de6\u53f3\uff0c\u8f6c\u901f\u57282500\u8f6c\u5de6\u53f3\uff0c\u5b8c\u6210\u540e\u518d\u8fdb\u884c\u590d\u68c0\u3002</p><p>\u51b7\u8f66\u5230\u70ed\u8f66\uff0c\u5c31\u7eea\u72b6\u6001\u5bb9\u6613\u5b8c\u6210\u3001\u70ed\u8f66\u8dd1\uff0c\u5c31\u7eea\u72b6\u6001\u4e0d\u5bb9\u6613\u5b8c\u6210\u3002</p><p>\u4e3b\u8981\u539f\u56e0\u662f\u53d1\u52a8\u673a\u9700\u8981\u5206\u6790\u51b7\u6001\u5230\u70ed\u6001\u7684\u5de5\u51b5\uff0c\u70ed\u8f66\u540e\uff0c\u52a8\u6001\u53d8\u5316\uff0c\u4e0d\u6613\u5224\u65ad\uff0c\u9700\u8981\u66f4\u957f\u7684\u65f6\u95f4\u548c\u5de5\u51b5\u3002\u6c34\u6e29\u4e0a\u5347\u523080\u2103\uff0c\u5e76\u5173\u95ed\u7a7a\u8c03\u548c\u6240\u6709\u7528\u7535\u8bbe\u5907\u3002</p>");
        } else if (this.countryCode.equals("HK")) {
            // "HK" gets a separate HTML string with the same heading and paragraph layout.
            fromHtml = Html.fromHtml("<p><span style=\"font-size:20px;\"><strong>1\u3001\u4ec0\u9ebc\u662f\u5c31\u7dd2\u72c0\u614b</strong></span></p><p><span style=\"font-size:16px;\">\u901a\u4fd7\u7684\u8aaa\uff0c\u5c31\u7dd2\u72c0\u614b\u5c31\u662f\u6307\u8eca\u8f1b\u767c\u52d5\u6a5f\u6696\u6a5f\uff08\u6b63\u5e38\u904b\u8f49\uff09\u72c0\u614b\u4e0b\uff0c\u6392\u653e\u63a7\u5236\u7cfb\u7d71\u80fd\u5426\u6b63\u5e38\u5de5\u4f5c\u3002</span></p><p><span style=\"font-size:20px;\"><strong>2\u3001\u5c31\u7dd2\u72c0\u614b\u90fd\u6aa2\u6e2c\u54ea\u4e9b\u5c08\u6848</strong></span></p><p><span style=\"font-size:16px;\">\u6c7d\u6cb9\u8eca\u74b0\u6aa2\u5831\u544a\u55ae\u8981\u9ad4\u73fe\u8eca\u8f1b\u5b8c\u6574\u7684VIN\u78bc\u3001\u50ac\u5316\u5668\u3001\u6c27\u611f\u6e2c\u5668\u3001\u6c27\u611f\u6e2c\u5668\u52a0\u71b1\u5668\u3001\u5ee2\u6c23\u518d\u8ff4\u5708\uff08EGR\uff09/\u53ef\u8b8a\u6c23\u9580\uff08VVT\uff09\u9019\u56db\u9805\u5c31\u7dd2\u72c0\u614b\u9805\uff0c\u4e3b\u8981\u6aa2\u6e2c\u9019\u56db\u9805\u3002</span></p><p><span style=\"font-size:20px;\"><strong>3\u3001\u5c31\u7dd2\u72c0\u614b\u672a\u5b8c\u6210\u9805\u8d85\u904e\u5169\u9805</strong></span></p><p><span style=\"font-size:16px;\">\u5c31\u7dd2\u72c0\u614b\u6aa2\u6e2c\u672a\u5b8c\u6210\uff0c\u4e0d\u5408\u683c\u7684\u4e3b\u8981\u539f\u56e0\u662f\uff1a</span></p><p>\u4e00\u3001\u771f\u7684\u6709\u6545\u969c\uff08\u9700\u8981\u5230\u6c7d\u8eca\u552e\u5f8c\u670d\u52d9\u7ad9\u505a\u6aa2\u6e2c\u7dad\u4fee\u66f4\u63db\u914d\u4ef6\uff09\uff1b</p><p>\u4e8c\u3001\u6e05\u9664\u6545\u969c\u78bc\u5f8c\uff0c\u90e8\u5206\u90e8\u4ef6\u5c31\u7dd2\u72c0\u614b\u9700\u8981\u91cd\u65b0\u9a57\u8b49\uff1b</p><p>\u7d66\u51fa\u7684\u5efa\u8b70\u662f\u5145\u5206\u884c\u99db\u3002\u5efa\u8b70\u5728\u57ce\u5e02\u5feb\u901f\u8def\u8def\u6cc1\u4e0b\u884c\u99db\u5341\u5e7e\u516c\u91cc\u4e14\u4e8c\u5341\u5206\u9418\u5de6\u53f3\uff0c\u8f49\u901f\u57282500\u8f49\u5de6\u53f3\uff0c\u5b8c\u6210\u5f8c\u518d\u9032\u884c\u8907\u6aa2\u3002</p><p>\u51b7\u8eca\u5230\u71b1\u8eca\uff0c\u5c31\u7dd2\u72c0\u614b\u5bb9\u6613\u5b8c\u6210\u3001\u71b1\u8eca\u8dd1\uff0c\u5c31\u7dd2\u72c0\u614b\u4e0d\u5bb9\u6613\u5b8c\u6210\u3002</p><p>\u4e3b\u8981\u539f\u56e0\u662f\u767c\u52d5\u6a5f\u9700\u8981\u5206\u6790\u51b7\u614b\u5230\u71b1\u614b\u7684\u5de5\u6cc1\uff0c\u71b1\u8eca\u5f8c\uff0c\u52d5\u614b\u8b8a\u5316\uff0c\u4e0d\u6613\u5224\u65b7\uff0c\u9700\u8981\u66f4\u9577\u7684\u6642\u9593\u548c\u5de5\u6cc1\u3002\u6c34\u6eab\u4e0a\u5347\u523080\u2103\uff0c\u4e26\u95dc\u9589\u7a7a\u8abf\u548c\u6240\u6709\u7528\u96fb\u8a2d\u5099\u3002</p>");
        } else {
            // Default for any other code: English text on what readiness means, which items are
            // checked, why more than two can stay incomplete, and driving advice before a
            // re-check.
            fromHtml = Html.fromHtml("<p><span style=\"font-size:20px;\"><strong>1.What is the ready state</strong></span></p><p><span style=\"font-size:16px;\">Generally speaking, the ready state refers to whether the emission control system can work normally when the vehicle engine is warmed up (normal operation).</span></p><p><span style=\"font-size:20px;\"><strong>2.Which items are detected in the ready state</strong></span></p><p><span style=\"font-size:16px;\">The petrol vehicle environmental inspection report must reflect the vehicle's complete VIN code, catalyst, oxygen sensor, oxygen sensor heater, exhaust gas recirculation (EGR) / variable valve (VVT) four ready status items, and mainly detect these four items.</span></p><p><span style=\"font-size:20px;\"><strong>3.More than two items failure in the ready state.</strong></span></p><p><span style=\"font-size:16px;\">Ready status test is not complete, the main reason for failure is:</span></p><p>1.There is really a malfunction (need to go to the car service station to do inspection and repair or replace parts).</p><p>2.After clearing the fault code, the ready status of some components needs to be re-verified.</p><p>The advice given is to drive fully. It is recommended to drive on urban expressways for more than ten kilometers and about twenty minutes, and the speed is about 2500 rpm, and then re-inspection is completed.</p><p>It is easy to complete the ready state when the car is from cool to warm, and it is not easy to complete it when the warm car is running.</p><p>The main reason is that the engine needs to analyze the cool to warm working conditions. After warming up, the dynamic changes are difficult to judge, and it takes longer time and working conditions. The water temperature rises to 80\u2103, and the air conditioner and all electrical equipment needs to be turned off.</p>");
        }
        // Skips the view setup when the parsed result is null or has zero length.
        if (!TextUtils.isEmpty(fromHtml)) {
            // Lets the text view scroll its own content, so long help text stays readable inside
            // the dialog.
            this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Resets the scroll so a dialog shown again starts at the top instead of where it was
            // last left.
            this.contentView.setScrollY(0);
            this.contentView.setText(fromHtml);
        }
        // The text is set before super.show, so the dialog appears with the new content already in
        // place.
        super.show();
    }
}
