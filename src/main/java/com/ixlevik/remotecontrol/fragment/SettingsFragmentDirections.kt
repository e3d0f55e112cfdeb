/*
 * Builds the NavDirections objects for the three navigation actions that leave the settings
 * screen. Only the control action carries an argument, which is packed into a Bundle.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlevik.remotecontrol.R

class SettingsFragmentDirections private constructor() {
  /**
   * groupId is required and is stored under the same key used in RoomsFragmentDirections, so the
   * control destination reads it the same way from either screen.
   */
  private data class ActionSettingsFragmentToControlFragment(
    val groupId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settingsFragment_to_controlFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("groupId", this.groupId)
      return result
    }
  }

  companion object {
    fun actionSettingsFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment)

    fun actionSettingsFragmentToControlFragment(groupId: String): NavDirections =
        ActionSettingsFragmentToControlFragment(groupId)

    fun actionSettingsFragmentToManageRoomsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageRoomsFragment)
  }
}
