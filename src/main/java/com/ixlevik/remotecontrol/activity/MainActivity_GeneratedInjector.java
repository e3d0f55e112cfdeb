/*
 * Lets the activity component inject MainActivity's fields; Hilt_MainActivity calls it.
 */
package com.ixlevik.remotecontrol.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
