/*
 * Maps a manager/config pair to the manager's systemId as a comparable key, ignoring the config.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemConfig

private object SystemIdKey : (Pair<SystemManager, SystemConfig?>) -> Comparable<*> {
    override fun invoke(it: Pair<SystemManager, SystemConfig?>): Comparable<*> = it.first.systemId
}
