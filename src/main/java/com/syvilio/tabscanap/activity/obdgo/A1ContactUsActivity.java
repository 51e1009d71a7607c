/*
 * Builds a fixed contact list of section headers and contact entries and shows it in a
 * RecyclerView, while keeping the list's selected state in step with the shared account state. The
 * activity registers itself with the account manager singleton in onCreate, asks it to refresh on
 * every resume, and unregisters in onDestroy. Each reported state is stored in the adapter's
 * selected field and the whole list is redrawn. State changes are ignored until initView has
 * created the adapter.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvilio.tabscanap.adapter.obdgo.A1ContactUsAdapter;
import com.syvilio.tabscanap.bean.normal.ContactUsBean;
import com.syvilio.tabscanap.util.AccountStateManager;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import config.AppState;

import java.util.ArrayList;
import java.util.List;

public class A1ContactUsActivity extends A1BaseActivity implements AccountStateManager.AccountListener {

  /**
   * Null until initView runs, which is why onStateChanged checks it before use.
   */
  public A1ContactUsAdapter adapter;
  @BindView(R.id.contact_list)
  RecyclerView contactList;


  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener list is shared through the singleton, so the contains check stops a second
    // registration of this instance, which would deliver every state change twice.
    ArrayList<AccountStateManager.AccountListener> listeners = AccountStateManager.getInstance().listeners;
    if (!listeners.contains(this)) {
      listeners.add(this);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Unregistering here keeps the singleton from holding and calling back into a destroyed
    // activity.
    AccountStateManager.getInstance().listeners.remove(this);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Runs on every return to the foreground, so account state can be updated each time the screen
    // becomes visible.
    AccountStateManager.getInstance().refresh();
  }

  @Override
  public final int getLayoutId() {
    return R.layout.act_a1_contact_us;
  }

  @Override
  public final void initView() {
    setTitleRes(R.string.tools_contact);

    // The boolean-first constructor makes a section header, and the others take a label, an icon
    // and an integer id. The ids do not follow display order (the social entries run 9, 7, 8, 6),
    // so an entry's id and its list position differ.
    List<ContactUsBean> list = new ArrayList<>();
    list.add(new ContactUsBean(true, ResUtils.getString(R.string.support)));
    list.add(new ContactUsBean(ResUtils.getString(R.string.apply_normal_question), R.drawable.ic_a1_contact_question, 1));
    list.add(new ContactUsBean(ResUtils.getString(R.string.contact_email), R.drawable.ic_a1_contact_email, 2));
    list.add(new ContactUsBean(ResUtils.getString(R.string.contact_feedback), R.drawable.ic_a1_contact_feedback, 3));
    String phone = AppState.phone;
    // Only the phone entry uses the four-argument form with the extra true flag, and its number is
    // inserted into the contact_tel format string.
    list.add(new ContactUsBean(String.format(ResUtils.getString(R.string.contact_tel), "+1-(555) 010-0100"), R.drawable.ic_a1_contact_phone, 4, true));
    list.add(new ContactUsBean("diagtool.example", R.drawable.ic_a1_contact_site, 5));
    list.add(new ContactUsBean(true, ResUtils.getString(R.string.contact_chat)));
    list.add(new ContactUsBean(ResUtils.getString(R.string.contact_instagram), R.drawable.ic_a1_contact_instagam, 9));
    list.add(new ContactUsBean(ResUtils.getString(R.string.contact_facebook), R.drawable.ic_a1_contact_facebook, 7));
    list.add(new ContactUsBean(ResUtils.getString(R.string.contact_twitter), R.drawable.ic_a1_contact_twitter, 8));
    list.add(new ContactUsBean(ResUtils.getString(R.string.contact_youtube), R.drawable.ic_a1_contact_youtube, 6));

    adapter = new A1ContactUsAdapter(list);
    contactList.setLayoutManager(new LinearLayoutManager(this));
    contactList.setAdapter(adapter);
  }

  @Override
  public final void onStateChanged(int newState) {
    if (adapter != null) {
      // The new state goes into the adapter as a plain field, so a full notifyDataSetChanged is
      // needed for any row to redraw with it.
      adapter.selected = newState;
      adapter.notifyDataSetChanged();
    }
  }
}
