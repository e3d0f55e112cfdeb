/*
 * Compares two aisle config arrays element by element, so arrays with equal contents count as
 * unchanged.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleConfig

internal object AisleConfigsEquality : (Array<AisleConfig>, Array<AisleConfig>) -> Boolean {
    override fun invoke(old: Array<AisleConfig>, new: Array<AisleConfig>): Boolean = old.contentEquals(new)
}
