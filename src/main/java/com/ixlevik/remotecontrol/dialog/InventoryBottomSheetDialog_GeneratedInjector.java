/*
 * Lets a Dagger component inject the members of an InventoryBottomSheetDialog.
 */
package com.ixlevik.remotecontrol.dialog;

public interface InventoryBottomSheetDialog_GeneratedInjector {
  void injectInventoryBottomSheetDialog(InventoryBottomSheetDialog inventoryBottomSheetDialog);
}
