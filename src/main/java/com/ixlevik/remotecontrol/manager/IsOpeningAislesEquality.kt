/*
 * Treats two boolean arrays as equal when their elements match in order.
 */
package com.ixlevik.remotecontrol.manager

internal object IsOpeningAislesEquality : (Array<Boolean>, Array<Boolean>) -> Boolean {
    override fun invoke(old: Array<Boolean>, new: Array<Boolean>): Boolean {
        return old.contentEquals(new)
    }
}
