/*
 * Checks that SystemInventoryManager, built for the normal demo system on a database from
 * DatabaseModule, loads the inventory once aisle access is reported. The test uses runBlocking and
 * a scope on Dispatchers.Default, so the manager's work runs on real threads in real time and the
 * test waits for it under a timeout.
 */
package com.ixlevik.remotecontrol.manager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.demo.DEMO_SYSTEM_ID_NORMAL
import com.ixlevik.remotecontrol.demo.NormalDemoSystemService
import com.ixlevik.remotecontrol.di.DatabaseModule
import com.ixlevik.remotecontrol.logging.CrashlyticsLogger
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository
import com.ixlevik.remotecontrol.repository.CabinetSideRepository
import com.ixlevik.remotecontrol.repository.SystemInventoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A system's inventory, fetched from the system into the app's database. */
@RunWith(RobolectricTestRunner::class)
class SystemInventoryManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)
    private val logger = CrashlyticsLogger(FirebaseCrashlytics.getInstance())

    @Test
    fun theFirstAccessReportLoadsTheInventory() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val sides = CabinetSideRepository(database)
        val manager = SystemInventoryManager(DEMO_SYSTEM_ID_NORMAL, SystemInventoryRepository(database), sides,
            CabinetSideKeywordRepository(database), SystemStatusManager(logger),
            NormalDemoSystemService(context, scope), logger, scope)
        // launchIn starts a collector of inventory in the scope; the cancel at the end stops it.
        manager.inventory.launchIn(scope)

        // Access to all three demo aisles is the first access report, the case the test's name
        // says loads the inventory.
        manager.updateInventoryWhenAccessChanged(listOf(true, true, true))
        // If no non-null inventory arrives within five seconds, withTimeout throws and the test
        // fails.
        withTimeout(5_000) { manager.inventory.filterNotNull().first() }
        // Side 1 of the demo system must be stored under the name from the app's string resource,
        // so the inventory has to reach CabinetSideRepository, not just the flow.
        assertEquals(context.getString(R.string.demo_inventory_1_name), sides.selectById(DEMO_SYSTEM_ID_NORMAL, 1).first()?.name)
        // Cancelling the scope ends the collector and anything else launched in it, which would
        // otherwise outlive the test.
        scope.cancel()
    }
}
