/*
 * Builds the navigation request from the manage-room screen to the login screen. The companion
 * factory wraps three optional values in a private NavDirections, and its getArguments copies them
 * into a Bundle under fixed keys.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixlevik.remotecontrol.R

class ManageRoomFragmentDirections private constructor() {
  private data class ActionManageRoomFragmentToLoginFragment(
    val customTitle: String? = null,
    val groupId: String? = null,
    val systemIds: Array<String>? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_manageRoomFragment_to_loginFragment

    override fun getArguments(): Bundle {
      // A fresh Bundle is built on each call. Null values are still put, so every key exists even
      // when nothing was supplied.
      val result = Bundle()
      result.putString("customTitle", this.customTitle)
      result.putString("groupId", this.groupId)
      result.putStringArray("systemIds", this.systemIds)
      return result
    }
  }

  companion object {
    fun actionManageRoomFragmentToLoginFragment(
      customTitle: String? = null,
      groupId: String? = null,
      systemIds: Array<String>? = null
    ): NavDirections = ActionManageRoomFragmentToLoginFragment(customTitle, groupId, systemIds)
  }
}
