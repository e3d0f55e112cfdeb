/*
 * Builds the NavDirections objects for the three navigation actions that start at the rooms
 * screen. Each companion function pairs an action id with a Bundle of arguments for the target
 * destination. The private constructor and private data classes mean callers can get these objects
 * only through the companion functions.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlevik.remotecontrol.R

class RoomsFragmentDirections private constructor() {
  /**
   * All three login arguments are optional. getArguments still puts every key, so a null value is
   * stored as a null entry rather than left out of the Bundle.
   */
  private data class ActionRoomsFragmentToLoginFragment(
    val customTitle: String? = null,
    val groupId: String? = null,
    val systemIds: Array<String>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_roomsFragment_to_loginFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("customTitle", this.customTitle)
      result.putString("groupId", this.groupId)
      result.putStringArray("systemIds", this.systemIds)
      return result
    }
  }

  /**
   * groupId is non-null here, so the control destination always receives a group id string under
   * the key groupId.
   */
  private data class ActionRoomsFragmentToControlFragment(
    val groupId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_roomsFragment_to_controlFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("groupId", this.groupId)
      return result
    }
  }

  companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections holding just the action id is
     * enough.
     */
    fun actionRoomsFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomsFragment_to_settingsFragment)

    fun actionRoomsFragmentToLoginFragment(
      customTitle: String? = null,
      groupId: String? = null,
      systemIds: Array<String>? = null
    ): NavDirections = ActionRoomsFragmentToLoginFragment(customTitle, groupId, systemIds)

    fun actionRoomsFragmentToControlFragment(groupId: String): NavDirections =
        ActionRoomsFragmentToControlFragment(groupId)
  }
}
