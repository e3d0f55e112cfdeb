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
internal class NoAccessDemoSystemService @Inject constructor(
    @ApplicationContext appContext: Context,
) : DemoSystemService() {
    override var systemConfig: SystemConfig
    override var aisleAccess: List<Boolean>

    init {
        // One aisle is open but locked, the other closed but unlocked.
        currentStatus = currentStatus.copy(
            aisles = listOf(
                AisleStatus(closed = false, locked = true),
                AisleStatus(closed = true, locked = false)
            )
        )

        // Both false, regardless of each aisle's closed or locked state above; two entries match
        // the two aisles.
        aisleAccess = listOf(false, false)

        systemConfig = SystemConfig(
            origin = 0,
            errors = 6,
            aisles = 1,
            flags = 0,
            aisleDirections = listOf(true, true),
            group = SystemGroup("com.ixlevik.remotecontrol.demo", appContext.getString(R.string.demo_group_name))
        )
    }
}
