/*
 * Builds the navigation action from the control screen to the login screen. It packs an optional
 * title, group id and array of system ids into the argument Bundle that the navigation controller
 * reads.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixlevik.remotecontrol.R

class ControlFragmentDirections private constructor() {
    private data class ActionControlFragmentToLoginFragment(
        val customTitle: String? = null,
        val groupId: String? = null,
        val systemIds: Array<String>? = null
    ) : NavDirections {
        /**
         * The navigation controller uses this resource id to resolve the target destination.
         */
        override fun getActionId(): Int = R.id.action_controlFragment_to_loginFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Null fields are still written, so the receiving side finds all three keys present,
            // holding null.
            result.putString("customTitle", this.customTitle)
            result.putString("groupId", this.groupId)
            result.putStringArray("systemIds", this.systemIds)
            return result
        }
    }

    companion object {
        /**
         * All parameters default to null, so calling this with no arguments gives an action whose
         * bundle has three null-valued keys.
         */
        fun actionControlFragmentToLoginFragment(
            customTitle: String? = null,
            groupId: String? = null,
            systemIds: Array<String>? = null
        ): NavDirections = ActionControlFragmentToLoginFragment(customTitle, groupId, systemIds)
    }
}
