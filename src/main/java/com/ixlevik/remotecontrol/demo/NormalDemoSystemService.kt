/*
 * Simulates a three-aisle control system for demo mode, with fixed inventory, config and scripted
 * status timelines. connect resets the status, and openAisle and stopMovement launch coroutines in
 * the injected scope that push timed changes through the inherited emitStatus. openingJob and
 * stoppingJob are shared: an open request is ignored while either is still running, and a stop
 * cancels and waits for the open job before it starts. openingAisleIndex carries the aisle picked
 * by an open into the result of a later stop.
 */
package com.ixlevik.remotecontrol.demo

import android.content.Context
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.service.model.AisleStatus
import com.ixlevik.remotecontrol.service.model.Inventory
import com.ixlevik.remotecontrol.service.model.SystemConfig
import com.ixlevik.remotecontrol.service.model.SystemGroup
import com.ixlevik.remotecontrol.service.model.SystemStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class NormalDemoSystemService @Inject constructor(
    @ApplicationContext appContext: Context,
    private val coroutineScope: CoroutineScope
) : DemoSystemService() {

    override lateinit var systemConfig: SystemConfig
    override lateinit var aisleAccess: List<Boolean>

    /**
     * Latest open sequence; openAisle checks it, and stopMovement and disconnect cancel it.
     */
    private var openingJob: Job? = null
    private var stoppingJob: Job? = null
    /**
     * Zero-based aisle chosen by the last open that passed its fault checks; stopMovement marks
     * this aisle opened.
     */
    private var openingAisleIndex: Int? = null

    // first request for index 3 triggers a fault, the next one opens like normal
    private var isAisleOccupied: Boolean = false

    init {
        currentStatus = currentStatus.copy(aisles = listOf(
            AisleStatus(false, false),
            AisleStatus(false, false),
            AisleStatus(false, true)
        ))
        systemInventory = listOf(
            Inventory(1, appContext.getString(R.string.demo_inventory_1_name), listOf(
                appContext.getString(R.string.demo_inventory_1_keyword_0),
                appContext.getString(R.string.demo_inventory_1_keyword_1),
                appContext.getString(R.string.demo_inventory_1_keyword_2)
            )),
            Inventory(2, appContext.getString(R.string.demo_inventory_2_name), listOf(
                appContext.getString(R.string.demo_inventory_2_keyword_0),
                appContext.getString(R.string.demo_inventory_2_keyword_1),
                appContext.getString(R.string.demo_inventory_2_keyword_2)
            )),
            Inventory(3, appContext.getString(R.string.demo_inventory_3_name), listOf(
                appContext.getString(R.string.demo_inventory_3_keyword_0),
                appContext.getString(R.string.demo_inventory_3_keyword_1),
                appContext.getString(R.string.demo_inventory_3_keyword_2)
            )),
            Inventory(4, appContext.getString(R.string.demo_inventory_4_name), listOf(
                appContext.getString(R.string.demo_inventory_4_keyword_0),
                appContext.getString(R.string.demo_inventory_4_keyword_1),
                appContext.getString(R.string.demo_inventory_4_keyword_2)
            ))
        )
        aisleAccess = listOf(
            true,
            true,
            true
        )
        systemConfig = SystemConfig(
            0, 0, 2, 0, listOf(
            false, false, false
        ), SystemGroup(DEMO_GROUP_ID,
            appContext.getString(R.string.demo_group_name)
        ))

        // Arms the one-time fault so the first request for index 3 fails.
        isAisleOccupied = true
    }

    override suspend fun connect() {
        // An existing connection keeps its current status instead of being reset.
        if (isConnected.value) return

        currentStatus = currentStatus.copy(
            state = 2,
            error = 0,
            aisles = listOf(
                AisleStatus(false, false),
                AisleStatus(false, false),
                AisleStatus(false, true)
            )
        )
        // Re-arms the index 3 fault on every fresh connect.
        isAisleOccupied = true

        return super.connect()
    }

    override suspend fun disconnect() {
        // Cancelling without joining, so each job stops at its next delay and no scripted status
        // follows the disconnect.
        openingJob?.cancel()
        stoppingJob?.cancel()
        super.disconnect()
    }

    override suspend fun openAisle(index: Int) {
        delay(500)

        // Requests are dropped silently while an open or stop sequence is running; the check runs
        // only after the 500 ms delay.
        if (openingJob != null && !openingJob!!.isCompleted) return
        if (stoppingJob != null && !stoppingJob!!.isCompleted) return

        // index is one-based, so index 1 targets aisle 0; index 2 always fails, and index 3 fails
        // whenever the flag is set.
        openingJob = coroutineScope.launch {
            // failing select
            if (index == 2) {
                emitStatus(currentStatus.copy(
                    state = 10
                ))
                delay(5000)
                emitStatus(currentStatus.copy(
                    state = 2
                ))
                return@launch
            }

            // aisle was not empty on connect
            if (index == 3 && isAisleOccupied) {
                isAisleOccupied = false
                emitStatus(currentStatus.copy(
                    state = 10
                ))
                delay(5000)
                emitStatus(currentStatus.copy(
                    state = 2
                ))
                return@launch
            }

            // Any open that gets this far sets the flag again, so the next index 3 request fails
            // once more.
            isAisleOccupied = true

            val targetIndex = index - 1
            openingAisleIndex = targetIndex
            delay(500)
            // The timeline is 500 ms, then state 5 for 10 s, then state 2, and 1 s later the aisle
            // update.
            emitStatus(currentStatus.copy(
                state = 5
            ))
            delay(10000)
            emitStatus(currentStatus.copy(
                state = 2
            ))
            delay(1000)
            // Only the target aisle stays opened: index 1 gives opened values true, false, false.
            emitStatus(currentStatus.copy(
                aisles = currentStatus.aisles.mapIndexed { aisleIndex, aisle -> aisle.copy(
                    opened = aisleIndex == targetIndex
                ) }
            ))
        }
    }

    override suspend fun stopMovement() {
        delay(500)

        if (stoppingJob != null && !stoppingJob!!.isCompleted) return
        // A stop is accepted only while state is 5, which is the 10 s window of an open.
        if (currentStatus.state != 5) return

        // Waits for the cancelled open to finish, so it can't emit anything after the stop
        // sequence begins.
        openingJob?.cancelAndJoin()

        stoppingJob = coroutineScope.launch {
            delay(500)
            emitStatus(currentStatus.copy(
                state = 7
            ))
            delay(2000)
            // Keeps aisles already opened and also opens the interrupted target; if
            // openingAisleIndex is null, no comparison matches.
            emitStatus(currentStatus.copy(
                error = 5,
                aisles = currentStatus.aisles.mapIndexed { aisleIndex, aisle -> aisle.copy(
                    opened = aisle.opened || openingAisleIndex == aisleIndex
                ) }
            ))
            delay(5000)
            // Returns to state 2 and clears error 5 after 5 s.
            emitStatus(currentStatus.copy(
                state = 2,
                error = 0
            ))
        }
    }
}
