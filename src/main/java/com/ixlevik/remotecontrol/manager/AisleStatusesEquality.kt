/*
 * Treats two aisle status arrays as equal when they hold equal elements in the same order, since
 * plain array equality would only compare references.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.AisleStatus

/**
 * Equality function to deduplicate aisle statuses.
 */
internal object AisleStatusesEquality : (Array<AisleStatus>, Array<AisleStatus>) -> Boolean {
    override fun invoke(old: Array<AisleStatus>, new: Array<AisleStatus>): Boolean = old.contentEquals(new)
}
