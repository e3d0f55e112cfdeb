/*
 * Credential kinds, keyed by an integer code.
 */
package com.ixlevik.remotecontrol.model

enum class SystemCredentialType(val value: Int) {

    PIN_CODE(0);

    companion object {
        /**
         * Throws NoSuchElementException when a code matches no constant.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
