/*
 * Holds the login screen's three optional navigation arguments and converts them to and from a
 * Bundle under the keys "customTitle", "groupId" and "systemIds". Each argument defaults to null,
 * so a missing key in fromBundle gives null rather than an error.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LoginFragmentArgs(
  val customTitle: String? = null,
  val groupId: String? = null,
  val systemIds: Array<String>? = null
) : NavArgs {
  /**
   * Every key is written even when its value is null, so containsKey is true on the way back and
   * the read value is null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("customTitle", this.customTitle)
    result.putString("groupId", this.groupId)
    result.putStringArray("systemIds", this.systemIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Set before any reads.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      val __customTitle : String?
      if (bundle.containsKey("customTitle")) {
        __customTitle = bundle.getString("customTitle")
      } else {
        __customTitle = null
      }
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
      } else {
        __groupId = null
      }
      val __systemIds : Array<String>?
      if (bundle.containsKey("systemIds")) {
        __systemIds = bundle.getStringArray("systemIds")
      } else {
        __systemIds = null
      }
      return LoginFragmentArgs(__customTitle, __groupId, __systemIds)
    }
  }
}
