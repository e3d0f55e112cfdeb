/*
 * Holds the single required groupId navigation argument. toBundle writes it under the key
 * "groupId", and fromBundle reads it back.
 */
package com.ixlevik.remotecontrol.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ControlFragmentArgs(
    val groupId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ControlFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(ControlFragmentArgs::class.java.classLoader)
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                // A key that is present but holds null is rejected here; a missing key is rejected
                // in the else branch, so a returned instance always has a non-null groupId.
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return ControlFragmentArgs(__groupId)
        }
    }
}
