/*
 * Decides whether two configuration arrays hold equal configs.
 */
package com.ixlevik.remotecontrol.manager

import com.ixlevik.remotecontrol.model.SystemConfig

import java.util.Arrays

private object SystemConfigsEquality : (Array<SystemConfig>, Array<SystemConfig>) -> Boolean {
    override fun invoke(
        old: Array<SystemConfig>,
        configs: Array<SystemConfig>
    ): Boolean {
        // True only for equal lengths with equals() matching at every index, so order matters.
        return Arrays.equals(old, configs)
    }
}
