/*
 * Supplies a demo system whose reported error value cycles from 0 to 7, one step every five
 * seconds, while connected. The init block sets the starting status, aisle access and
 * configuration. Connect starts the cycling coroutine in the injected scope, and disconnect
 * cancels it before the base class disconnects.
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
class ErrorsDemoSystemService @Inject constructor(
    @ApplicationContext appContext: Context,
    private val coroutineScope: CoroutineScope
) : DemoSystemService() {
    override lateinit var systemConfig: SystemConfig
    override lateinit var aisleAccess: List<Boolean>
    /**
     * Holds the cycling loop so that a later connect or disconnect can cancel it; it is not reset
     * to null after cancellation.
     */
    private var job: Job? = null

    init {
        currentStatus = currentStatus.copy(
            state = 0b111,
            error = 0,
            aisles = listOf(
                AisleStatus(locked = false, opened = true),
                AisleStatus(locked = false, opened = false)
            )
        )

        aisleAccess = listOf(true, true)

        systemConfig = SystemConfig(
            aisleRepresentationType = 2,
            aisleOffset = 17,
            cabinetCount = 1,
            defaultAisle = 0,
            protectedAisles = listOf(false, false),
            group = SystemGroup(DEMO_GROUP_ID, appContext.getString(R.string.demo_group_name))
        )
    }

    override suspend fun connect() {
        super.connect()

        // Cancelling any earlier loop keeps repeated connect calls from running two loops that
        // emit interleaved values.
        job?.cancel()

        // Repeatedly step through the values, emitting one every five seconds
        job = coroutineScope.launch {
            while (true) {
                // The inclusive range gives eight values, so one full pass takes 40 seconds.
                for (i in 0..7) {
                    emitStatus(currentStatus.copy(error = i))
                    delay(5000L)
                }
            }
        }
    }

    override suspend fun disconnect() {
        job?.cancel()

        super.disconnect()
    }
}
