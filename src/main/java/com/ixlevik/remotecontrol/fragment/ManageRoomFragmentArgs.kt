/*
 * Holds the room-management screen's groupId argument and converts it to and from a Bundle. The
 * key is required: fromBundle throws when it is absent, but a present key with a null value is
 * accepted.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ManageRoomFragmentArgs(
  val groupId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("groupId", this.groupId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManageRoomFragmentArgs {
      bundle.classLoader = ManageRoomFragmentArgs::class.java.classLoader
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
      } else {
        throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
      }
      return ManageRoomFragmentArgs(__groupId)
    }
  }
}
