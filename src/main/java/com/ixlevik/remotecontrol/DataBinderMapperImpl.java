/*
 * Resolves Android data binding objects for this module's layouts. getDataBinder first turns an
 * R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag against that layout's "layout/<name>_0" string before building the matching binding
 * class. getLayoutId runs the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns BR property ids back into names through
 * InnerBrLookup. The three tables cover sixteen layouts and seventeen BR ids, and they must stay
 * in step with R, BR and the switch cases.
 */
package com.ixlevik.remotecontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.databinding.AboutFragmentBindingImpl;
import com.ixlevik.remotecontrol.databinding.ActivitySearchBindingImpl;
import com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBindingImpl;
import com.ixlevik.remotecontrol.databinding.AlertDialogBindingImpl;
import com.ixlevik.remotecontrol.databinding.ControlFragmentBindingImpl;
import com.ixlevik.remotecontrol.databinding.InventoryBottomSheetDialogBindingImpl;
import com.ixlevik.remotecontrol.databinding.InventoryKeywordItemBindingImpl;
import com.ixlevik.remotecontrol.databinding.LoginFragmentBindingImpl;
import com.ixlevik.remotecontrol.databinding.ManageRoomFragmentBindingImpl;
import com.ixlevik.remotecontrol.databinding.ManageRoomItemBindingImpl;
import com.ixlevik.remotecontrol.databinding.ManageRoomSystemItemBindingImpl;
import com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBindingImpl;
import com.ixlevik.remotecontrol.databinding.RoomItemBindingImpl;
import com.ixlevik.remotecontrol.databinding.RoomsFragmentBindingImpl;
import com.ixlevik.remotecontrol.databinding.SearchResultItemBindingImpl;
import com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 16 and none is 0, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYSEARCH = 2;

  private static final int LAYOUT_AISLEINVENTORYBUTTON = 3;

  private static final int LAYOUT_ALERTDIALOG = 4;

  private static final int LAYOUT_CONTROLFRAGMENT = 5;

  private static final int LAYOUT_INVENTORYBOTTOMSHEETDIALOG = 6;

  private static final int LAYOUT_INVENTORYKEYWORDITEM = 7;

  private static final int LAYOUT_LOGINFRAGMENT = 8;

  private static final int LAYOUT_MANAGEROOMFRAGMENT = 9;

  private static final int LAYOUT_MANAGEROOMITEM = 10;

  /**
   * Declared before LAYOUT_MANAGEROOMSYSTEMITEM yet numbered 12. Only distinctness matters,
   * because these constants are used solely as lookup values and switch labels.
   */
  private static final int LAYOUT_MANAGEROOMSFRAGMENT = 12;

  private static final int LAYOUT_MANAGEROOMSYSTEMITEM = 11;

  private static final int LAYOUT_ROOMITEM = 13;

  private static final int LAYOUT_ROOMSFRAGMENT = 14;

  private static final int LAYOUT_SEARCHRESULTITEM = 15;

  private static final int LAYOUT_SETTINGSFRAGMENT = 16;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 16 fits the sixteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once during class initialization, so every getDataBinder call sees the complete
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aisle_inventory_button, LAYOUT_AISLEINVENTORYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog, LAYOUT_ALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_fragment, LAYOUT_CONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_bottom_sheet_dialog, LAYOUT_INVENTORYBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_keyword_item, LAYOUT_INVENTORYKEYWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_room_fragment, LAYOUT_MANAGEROOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_room_item, LAYOUT_MANAGEROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_room_system_item, LAYOUT_MANAGEROOMSYSTEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_rooms_fragment, LAYOUT_MANAGEROOMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item, LAYOUT_ROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rooms_fragment, LAYOUT_ROOMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_item, LAYOUT_SEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.room_item yields 13, which selects the RoomItemBindingImpl case. An id
    // from another module yields the default 0, so the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's, so untagged
      // views of other layouts still get null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag string. A view inflated from a different
      // layout, or a tag that is not an equal String, fails equals and throws
      // IllegalArgumentException naming the expected layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_AISLEINVENTORYBUTTON: {
          if ("layout/aisle_inventory_button_0".equals(tag)) {
            return new AisleInventoryButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aisle_inventory_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOG: {
          if ("layout/alert_dialog_0".equals(tag)) {
            return new AlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLFRAGMENT: {
          if ("layout/control_fragment_0".equals(tag)) {
            return new ControlFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVENTORYBOTTOMSHEETDIALOG: {
          if ("layout/inventory_bottom_sheet_dialog_0".equals(tag)) {
            return new InventoryBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inventory_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INVENTORYKEYWORDITEM: {
          if ("layout/inventory_keyword_item_0".equals(tag)) {
            return new InventoryKeywordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inventory_keyword_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEROOMFRAGMENT: {
          if ("layout/manage_room_fragment_0".equals(tag)) {
            return new ManageRoomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_room_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEROOMITEM: {
          if ("layout/manage_room_item_0".equals(tag)) {
            return new ManageRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEROOMSYSTEMITEM: {
          if ("layout/manage_room_system_item_0".equals(tag)) {
            return new ManageRoomSystemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_room_system_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGEROOMSFRAGMENT: {
          if ("layout/manage_rooms_fragment_0".equals(tag)) {
            return new ManageRoomsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_rooms_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMITEM: {
          if ("layout/room_item_0".equals(tag)) {
            return new RoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSFRAGMENT: {
          if ("layout/rooms_fragment_0".equals(tag)) {
            return new RoomsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rooms_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTITEM: {
          if ("layout/search_result_item_0".equals(tag)) {
            return new SearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first root view carries a tag; whatever the
    // result, no binding object is built here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/room_item_0" gives R.layout.room_item. Any tag outside the sixteen keys
    // gives null and so 0, the same result as a null tag. The null check must come before
    // unboxing, since converting a null Integer to int throws NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so 6 gives "item" while 17 or a
    // negative id gives null. The names must match the BR constants with the same values.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency, the mapper from the androidx base adapters
    // library; each call creates a new instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it, running its static block, only on the first read of
   * sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Holds seventeen entries, ids 0 through 16, one per BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dialog");
      sKeys.put(3, "fragment");
      sKeys.put(4, "isSelectable");
      sKeys.put(5, "isSelected");
      sKeys.put(6, "item");
      sKeys.put(7, "leftCabinetEnabled");
      sKeys.put(8, "leftCabinetName");
      sKeys.put(9, "leftInventoryName");
      sKeys.put(10, "rightCabinetEnabled");
      sKeys.put(11, "rightCabinetName");
      sKeys.put(12, "rightInventoryName");
      sKeys.put(13, "room");
      sKeys.put(14, "title");
      sKeys.put(15, "view");
      sKeys.put(16, "viewmodel");
    }
  }

  /**
   * Also a holder that is initialized on first use, first loaded by getLayoutId. Its keys are the
   * same tag strings that getDataBinder compares against, and its values are the R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/aisle_inventory_button_0", R.layout.aisle_inventory_button);
      sKeys.put("layout/alert_dialog_0", R.layout.alert_dialog);
      sKeys.put("layout/control_fragment_0", R.layout.control_fragment);
      sKeys.put("layout/inventory_bottom_sheet_dialog_0", R.layout.inventory_bottom_sheet_dialog);
      sKeys.put("layout/inventory_keyword_item_0", R.layout.inventory_keyword_item);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/manage_room_fragment_0", R.layout.manage_room_fragment);
      sKeys.put("layout/manage_room_item_0", R.layout.manage_room_item);
      sKeys.put("layout/manage_room_system_item_0", R.layout.manage_room_system_item);
      sKeys.put("layout/manage_rooms_fragment_0", R.layout.manage_rooms_fragment);
      sKeys.put("layout/room_item_0", R.layout.room_item);
      sKeys.put("layout/rooms_fragment_0", R.layout.rooms_fragment);
      sKeys.put("layout/search_result_item_0", R.layout.search_result_item);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
    }
  }
}
