/*
 * Supplies a demo system whose reported mode cycles through 0 to 5, one step every five seconds,
 * while connected. Init sets the starting status with mode 0, the aisle access and the
 * configuration. Connect launches the loop in the injected scope, and disconnect cancels it before
 * the base class disconnects.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class ModesDemoSystemService @Inject constructor(
    @ApplicationContext appContext: Context,
    private val coroutineScope: CoroutineScope
) : DemoSystemService() {
    override lateinit var systemConfig: SystemConfig
    override lateinit var aisleAccess: List<Boolean>
    private var job: Job? = null

    init {
        currentStatus = currentStatus.copy(
            mode = 0,
            aisles = listOf(
                AisleStatus(locked = false, opened = true),
                AisleStatus(locked = false, opened = false)
            )
        )

        aisleAccess = listOf(true, true)

        systemConfig = SystemConfig(
            aisleRepresentationType = 0,
            aisleOffset = 11,
            cabinetCount = 1,
            defaultAisle = 0,
            protectedAisles = listOf(false, false),
            group = SystemGroup(DEMO_GROUP_ID, appContext.getString(R.string.demo_group_name))
        )
    }

    override suspend fun connect() {
        super.connect()

        // Cancelling first means a second connect replaces the running loop instead of adding
        // another one.
        job?.cancel()

        // Repeatedly step through the modes, emitting one every five seconds
        job = coroutineScope.launch {
            while (true) {
                // The half-open range gives six modes, 0 through 5, so one pass takes 30 seconds.
                for (i in 0 until 6) {
                    emitStatus(currentStatus.copy(mode = i))
                    delay(5000L)
                }
            }
        }
    }

    override suspend fun disconnect() {
        // Cancelling before super.disconnect stops further emissions; delay is a cancellation
        // point, so the loop ends at its next wait.
        job?.cancel()

        super.disconnect()
    }
}
