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
class NoAccessDemoSystemService @Inject constructor(
    @ApplicationContext appContext: Context,
) : DemoSystemService() {
    override lateinit var systemConfig: SystemConfig
    override lateinit var aisleAccess: List<Boolean>

    init {
        // One aisle is open and unlocked, the other closed and locked.
        currentStatus = currentStatus.copy(
            aisles = listOf(
                AisleStatus(locked = false, opened = true),
                AisleStatus(locked = true, opened = false)
            )
        )

        // Both false, regardless of each aisle's opened or locked state above; two entries match
        // the two aisles.
        aisleAccess = listOf(false, false)

        systemConfig = SystemConfig(
            aisleRepresentationType = 0,
            aisleOffset = 6,
            cabinetCount = 1,
            defaultAisle = 0,
            protectedAisles = listOf(true, true),
            group = SystemGroup(DEMO_GROUP_ID, appContext.getString(R.string.demo_group_name))
        )
    }
}
