/*
 * Checks the two demo services against fixed expectations: the normal demo, built with the test's
 * own scope, and the disconnected demo, built without one. Each test connects before it
 * authenticates or sends commands. Refusals are checked by the exception type that runCatching
 * captures. Where status broadcasts are checked, a collector is started on status first, received
 * is cleared before each command, and advanceUntilIdle runs the pending work before the collected
 * states are compared.
 */
package com.ixlevik.remotecontrol.demo

import com.ixlevik.remotecontrol.service.AuthFailedException
import com.ixlevik.remotecontrol.service.model.AuthCredential
import com.ixlevik.remotecontrol.service.model.SystemStatus
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DemoSystemServicesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Credentials differ only in user name and PIN; the first and last arguments are the same in
     * every call.
     */
    private fun pin(username: String, pin: String) = AuthCredential(0, username, pin, "1.1.2")

    @Test
    fun demoLogsInWithPin1234AndRefusesAnyOther() = runTest {
        // The demo gets the test's own scope, so anything it launches there runs on runTest's
        // scheduler and is driven by the advanceUntilIdle calls in the later tests.
        val service = NormalDemoSystemService(context, this)
        service.connect()

        val result = service.authenticate(pin("demo", "1234"))
        assertEquals(1, result.userRole)
        assertEquals(listOf(true, true, true), result.aisleAccess)
        assertEquals(3, result.status.aisles.size)

        // A wrong PIN for demo and the right PIN for another user both fail, so the demo checks
        // user name and PIN as a pair.
        assertTrue(runCatching { service.authenticate(pin("demo", "4321")) }.exceptionOrNull() is AuthFailedException)
        assertTrue(runCatching { service.authenticate(pin("admin", "1234")) }.exceptionOrNull() is AuthFailedException)
        service.disconnect()
    }

    @Test
    fun disconnectedDemoFailsItsFirstConnectAndWantsPin4321() = runTest {
        val service = DisconnectedDemoSystemService(context)
        // The same object times out on its first connect and succeeds on its second, so the
        // outcome depends on state the service keeps between calls.
        assertTrue(runCatching { service.connect() }.exceptionOrNull() is TimeoutException)
        service.connect()
        assertEquals(true, service.isConnected.value)

        // This demo refuses the normal demo's PIN, and its config and access differ too: aisle
        // offset 19, and two access entries where the normal demo gives three.
        assertTrue(runCatching { service.authenticate(pin("demo", "1234")) }.exceptionOrNull() is AuthFailedException)
        assertEquals(19, service.getSystemConfig().config.aisleOffset)
        assertEquals(2, service.authenticate(pin("demo", "4321")).aisleAccess.size)
    }

    @Test
    fun openingAnAisleMovesThenOpensIt() = runTest {
        val service = NormalDemoSystemService(context, this)
        val received = mutableListOf<SystemStatus>()
        val collector = service.status.onEach { received += it }.launchIn(this)
        service.connect()

        service.openAisle(1)
        advanceUntilIdle()
        // Opening aisle 1 must give exactly three broadcasts, state 5 and then 2 twice, and only
        // the first aisle ends opened.
        assertEquals(listOf(5, 2, 2), received.map { it.state })
        assertEquals(listOf(true, false, false), received.last().aisles.map { it.opened })

        received.clear()
        service.openAisle(3)
        advanceUntilIdle()
        assertEquals("the first open of aisle 3 finds it occupied", listOf(10, 2), received.map { it.state })

        received.clear()
        // A second open of aisle 3 goes through with the same 5, 2, 2 sequence, so the occupied
        // answer comes only on the first try.
        service.openAisle(3)
        advanceUntilIdle()
        assertEquals(listOf(5, 2, 2), received.map { it.state })
        assertEquals(listOf(false, false, true), received.last().aisles.map { it.opened })
        collector.cancel()
        service.disconnect()
    }

    @Test
    fun deletingInventoryAdvancesTheTagByOneAndReportsIt() = runTest {
        val service = NormalDemoSystemService(context, this)
        val received = mutableListOf<SystemStatus>()
        val collector = service.status.onEach { received += it }.launchIn(this)
        service.connect()

        val result = service.deleteInventory(listOf(1))
        advanceUntilIdle()
        // The tags are strings; as numbers, one delete must raise the tag by exactly one, and the
        // last broadcast status must already carry the new tag.
        assertEquals(result.oldEntityTag.toInt() + 1, result.newEntityTag.toInt())
        assertEquals(result.newEntityTag, received.last().entityTags.inventory)
        collector.cancel()
        service.disconnect()
    }
}
