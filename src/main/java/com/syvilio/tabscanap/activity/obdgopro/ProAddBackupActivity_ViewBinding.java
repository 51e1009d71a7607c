/*
 * Binds ProAddBackupActivity's views to its fields through ButterKnife's Utils, looking up each
 * required view by id and casting it to the field's declared type. The two retry views also get
 * click listeners that call onRetryClick. The remaining views are hint texts, titles, progress
 * indicators and status texts, which are bound as plain fields. A view missing from the layout, or
 * of the wrong type, makes the matching lookup or cast throw, with the description string in the
 * message.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProAddBackupActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public ProAddBackupActivity_ViewBinding(final ProAddBackupActivity proAddBackupActivity, View view) {
        // The base binding runs first, so the fields A1BaseActivity_ViewBinding handles are set
        // before the ones below.
        super(proAddBackupActivity, view);
        View textHintOneView = Utils.findRequiredView(view, R.id.text_hint_one, "field 'textHintOne'");
        proAddBackupActivity.textHintOne = Utils.castView(textHintOneView, R.id.text_hint_one, "field 'textHintOne'", TextView.class);
        // The description names both the field and the click method, because this one view serves
        // both and the text appears in the exception if the id is absent.
        View retryOneView = Utils.findRequiredView(view, R.id.retry_one, "field 'retryOne' and method 'onRetryClick'");
        proAddBackupActivity.retryOne = Utils.castView(retryOneView, R.id.retry_one, "field 'retryOne'", TextView.class);
        // DebouncingOnClickListener ignores repeat taps until the current click has been handled
        // on the main thread, so a quick double tap triggers only one retry.
        retryOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                proAddBackupActivity.onRetryClick();
            }
        });
        View textHintTwoView = Utils.findRequiredView(view, R.id.text_hint_two, "field 'textHintTwo'");
        proAddBackupActivity.textHintTwo = Utils.castView(textHintTwoView, R.id.text_hint_two, "field 'textHintTwo'", TextView.class);
        View retryTwoView = Utils.findRequiredView(view, R.id.retry_two, "field 'retryTwo' and method 'onRetryClick'");
        proAddBackupActivity.retryTwo = Utils.castView(retryTwoView, R.id.retry_two, "field 'retryTwo'", TextView.class);
        // Both retry views call the same no-argument onRetryClick, so the activity cannot tell
        // from the call which one was tapped.
        retryTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                proAddBackupActivity.onRetryClick();
            }
        });
        // Views with no listener are looked up and cast in one nested call, because no local
        // reference to them is needed.
        proAddBackupActivity.progressOne = Utils.castView(Utils.findRequiredView(view, R.id.progress_one, "field 'progressOne'"), R.id.progress_one, "field 'progressOne'", CircularProgressIndicator.class);
        proAddBackupActivity.textOne = Utils.castView(Utils.findRequiredView(view, R.id.text_one, "field 'textOne'"), R.id.text_one, "field 'textOne'", TextView.class);
        proAddBackupActivity.progressTwo = Utils.castView(Utils.findRequiredView(view, R.id.progress_two, "field 'progressTwo'"), R.id.progress_two, "field 'progressTwo'", CircularProgressIndicator.class);
        proAddBackupActivity.textTwo = Utils.castView(Utils.findRequiredView(view, R.id.text_two, "field 'textTwo'"), R.id.text_two, "field 'textTwo'", TextView.class);
        proAddBackupActivity.hintOneTitle = Utils.castView(Utils.findRequiredView(view, R.id.hint_one_title, "field 'hintOneTitle'"), R.id.hint_one_title, "field 'hintOneTitle'", TextView.class);
        proAddBackupActivity.hintOneSecond = Utils.castView(Utils.findRequiredView(view, R.id.hint_one_second, "field 'hintOneSecond'"), R.id.hint_one_second, "field 'hintOneSecond'", TextView.class);
        proAddBackupActivity.hintTwoTitle = Utils.castView(Utils.findRequiredView(view, R.id.hint_two_title, "field 'hintTwoTitle'"), R.id.hint_two_title, "field 'hintTwoTitle'", TextView.class);
        proAddBackupActivity.hintTwoSecond = Utils.castView(Utils.findRequiredView(view, R.id.hint_two_second, "field 'hintTwoSecond'"), R.id.hint_two_second, "field 'hintTwoSecond'", TextView.class);
    }
}
