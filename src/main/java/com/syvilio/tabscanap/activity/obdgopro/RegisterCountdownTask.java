/*
 * Runnable that disables the register screen's code button through its view binding and shows a
 * seconds count; each instance holds one fixed count, so a countdown takes one instance per value.
 */
package com.syvilio.tabscanap.activity.obdgopro;

public final class RegisterCountdownTask implements Runnable {
  public final int seconds;
  public final ProRegisterActivity activity;

  public RegisterCountdownTask(ProRegisterActivity activity, int seconds) {
    this.activity = activity;
    this.seconds = seconds;
  }

  @Override
  public final void run() {
    ProRegisterActivity act = this.activity;
    act.binding.codeBtn.setEnabled(false);
    act.binding.codeBtn.setText(this.seconds + "s");
  }
}
