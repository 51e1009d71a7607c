/*
 * Butter Knife binder for the feedback chat screen. It looks up each required view in the source,
 * casts it into the activity's field, and attaches listeners that forward text changes, send
 * clicks and add clicks to contentChange, send and addOther.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvilio.tabscanap.widget.simplecustom.FeedBackRecyclerView;
import com.syvilio.tabscanobdpro.R;

public class A1FeedbackActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public A1FeedbackActivity_ViewBinding(A1FeedbackActivity target, View source) {
    super(target, source);

    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not of the expected type, so a layout change surfaces here at bind time.
    target.feedReplyList = Utils.castView(Utils.findRequiredView(source, R.id.feed_reply_list, "field 'feedReplyList'"),
        R.id.feed_reply_list, "field 'feedReplyList'", FeedBackRecyclerView.class);
    target.hint = Utils.castView(Utils.findRequiredView(source, R.id.hint, "field 'hint'"), R.id.hint, "field 'hint'", TextView.class);
    target.softView = Utils.findRequiredView(source, R.id.soft_view, "field 'softView'");
    View contentView;
    // The content view is looked up once and serves both for the mEd field and for the text
    // watcher.
    contentView = Utils.findRequiredView(source, R.id.content, "field 'mEd' and method 'contentChange'");
    target.mEd = Utils.castView(contentView, R.id.content, "field 'mEd'", EditText.class);
    ((TextView) contentView).addTextChangedListener(new ContentTextWatcher(target));
    View sendView;
    sendView = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
    target.mSend = Utils.castView(sendView, R.id.send, "field 'mSend'", TextView.class);
    // Butter Knife's debouncing listener drops further clicks that arrive in quick succession
    // before the first has been handled.
    sendView.setOnClickListener(new SendClickListener(target));
    View addView;
    addView = Utils.findRequiredView(source, R.id.feed_add, "field 'mAdd' and method 'addOther'");
    target.mAdd = Utils.castView(addView, R.id.feed_add, "field 'mAdd'", ImageView.class);
    addView.setOnClickListener(new AddClickListener(target));
    target.sendLay = Utils.castView(Utils.findRequiredView(source, R.id.send_layout, "field 'sendLay'"), R.id.send_layout,
        "field 'sendLay'", LinearLayout.class);
  }

  /**
   * Forwards only afterTextChanged; the other two callbacks are left empty.
   */
  private final class ContentTextWatcher implements TextWatcher {
    private A1FeedbackActivity target;

    ContentTextWatcher(A1FeedbackActivity target) {
      this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      target.contentChange(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
  }

  /**
   * Routes a debounced click on the send view to target.send.
   */
  private final class SendClickListener extends DebouncingOnClickListener {
    private A1FeedbackActivity target;

    SendClickListener(A1FeedbackActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.send(view);
    }
  }

  /**
   * Routes a debounced click on the add view to target.addOther, which opens the attachment popup.
   */
  private final class AddClickListener extends DebouncingOnClickListener {
    private A1FeedbackActivity target;

    AddClickListener(A1FeedbackActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.addOther(view);
    }
  }
}
