/*
 * Lets the activity component inject SearchActivity's fields; Hilt_SearchActivity calls it.
 */
package com.ixlevik.remotecontrol.activity;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
