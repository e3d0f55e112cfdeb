/*
 * Builds the navigation request from the room list to the single-room screen. It carries one
 * nullable groupId, which getArguments writes into a new Bundle; a null id is stored as a null
 * value under the same key.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixlevik.remotecontrol.R

class ManageRoomsFragmentDirections private constructor() {
  private data class ActionManageRoomsFragmentToManageRoomFragment(
    val groupId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_manageRoomsFragment_to_manageRoomFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("groupId", this.groupId)
      return result
    }
  }

  companion object {
    fun actionManageRoomsFragmentToManageRoomFragment(groupId: String?): NavDirections =
        ActionManageRoomsFragmentToManageRoomFragment(groupId)
  }
}
