/*
 * Gives each bindable property name a fixed int id from 0 to 16; DataBinderMapperImpl's
 * InnerBrLookup maps the same numbers back to these names, so the two tables must change together.
 */
package com.ixlevik.remotecontrol;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dialog = 2;

  public static final int fragment = 3;

  public static final int isSelectable = 4;

  public static final int isSelected = 5;

  public static final int item = 6;

  public static final int leftCabinetEnabled = 7;

  public static final int leftCabinetName = 8;

  public static final int leftInventoryName = 9;

  public static final int rightCabinetEnabled = 10;

  public static final int rightCabinetName = 11;

  public static final int rightInventoryName = 12;

  public static final int room = 13;

  public static final int title = 14;

  public static final int view = 15;

  public static final int viewmodel = 16;
}
