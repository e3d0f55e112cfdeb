/*
 * Supplies a fixed demo system with mode 3 and both aisles opened and unlocked. It overrides
 * neither connect nor disconnect and launches no coroutine, so nothing in this class changes the
 * status after init.
 */
package com.ixlevik.remotecontrol.demo

import android.content.Context
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.service.model.AisleStatus
import com.ixlevik.remotecontrol.service.model.SystemConfig
import com.ixlevik.remotecontrol.service.model.SystemGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryModeDemoSystemService @Inject constructor(
    @ApplicationContext appContext: Context,
) : DemoSystemService() {
    override lateinit var systemConfig: SystemConfig
    override lateinit var aisleAccess: List<Boolean>

    init {
        currentStatus = currentStatus.copy(
            mode = 3,
            aisles = listOf(
                AisleStatus(locked = false, opened = true),
                AisleStatus(locked = false, opened = true)
            )
        )

        // Two entries, one per aisle in the status above, and both are true.
        aisleAccess = listOf(true, true)

        // protectedAisles also has one entry per aisle, and both are false.
        systemConfig = SystemConfig(
            aisleRepresentationType = 0,
            aisleOffset = 4,
            cabinetCount = 1,
            defaultAisle = 0,
            protectedAisles = listOf(false, false),
            group = SystemGroup(DEMO_GROUP_ID, appContext.getString(R.string.demo_group_name))
        )
    }
}
