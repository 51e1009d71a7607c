/*
 * Runnable that disables the find-password activity's code button and shows a seconds count on it;
 * each instance carries one fixed count, so showing a countdown takes a new instance per value.
 */
package com.syvilio.tabscanap.activity.obdgopro;

public final class FindPwdCountdownTask implements Runnable {
  public final ProFindPwdActivity activity;
  public final int seconds;

  public FindPwdCountdownTask(ProFindPwdActivity activity, int seconds) {
    this.activity = activity;
    this.seconds = seconds;
  }

  @Override
  public final void run() {
    ProFindPwdActivity act = this.activity;
    act.codeBtn.setEnabled(false);
    act.codeBtn.setText(this.seconds + "s");
  }
}
