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
internal class LibraryModeDemoSystemService @Inject constructor(
    @ApplicationContext appContext: Context,
) : DemoSystemService() {
    override var systemConfig: SystemConfig
    override var aisleAccess: List<Boolean>

    init {
        // Unlike the cycling demos, this service starts no loop, so the mode and locks set here
        // are the only status it sets.
        currentStatus = currentStatus.copy(
            mode = 3,
            aisles = listOf(
                AisleStatus(closed = false, locked = true),
                AisleStatus(closed = false, locked = true)
            )
        )

        // Two entries, one for each of the two aisles in the status above.
        aisleAccess = listOf(true, true)

        systemConfig = SystemConfig(
            origin = 0,
            errors = 4,
            aisles = 1,
            flags = 0,
            aisleDirections = listOf(false, false),
            group = SystemGroup("com.ixlevik.remotecontrol.demo", appContext.getString(R.string.demo_group_name))
        )
    }
}
