/*
 * Simulates a SystemService in memory with canned results and artificial latency. connect waits
 * 300 ms and then sets the isConnected state flow, which disconnect clears at once. authenticate
 * does not require connect to have been called: it waits 300 ms, checks the credential against
 * fixed values chosen by the systemId given at construction, and either returns one shared
 * AuthResult or throws AuthFailedException. updateSystemConfig waits 300 ms and returns the passed
 * group inside a freshly built SystemConfigResult.
 */
package com.ixlevik.remotecontrol.service

import com.ixlevik.remotecontrol.service.model.AuthCredential
import com.ixlevik.remotecontrol.service.model.AuthResult
import com.ixlevik.remotecontrol.service.model.Inventory
import com.ixlevik.remotecontrol.service.model.InventoryModifiedResult
import com.ixlevik.remotecontrol.service.model.InventoryResult
import com.ixlevik.remotecontrol.service.model.SystemConfig
import com.ixlevik.remotecontrol.service.model.SystemConfigResult
import com.ixlevik.remotecontrol.service.model.SystemEntityTags
import com.ixlevik.remotecontrol.service.model.SystemGroup
import com.ixlevik.remotecontrol.service.model.SystemStatus
import com.ixlevik.remotecontrol.service.model.UnlockAislesResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * systemId is read only by authenticate, where it selects which secret is accepted.
 */
class MockSystemService(private val systemId: String) : SystemService {

    private val _isConnected = MutableStateFlow(false)
    override val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val _status = MutableSharedFlow<SystemStatus>()
    override val status: SharedFlow<SystemStatus> = _status.asSharedFlow()

    /**
     * Built once and returned by every successful authenticate call, so all callers receive the
     * same instance.
     */
    private val authResult = AuthResult(
        1,
        listOf(),
        "1",
        SystemStatus(
            SystemEntityTags(
                "1",
                "1",
            ),
            2,
            1,
            0,
            listOf(),
        )
    )

    /**
     * The flag turns true only after the delay, so collectors keep seeing false during the
     * simulated connection time.
     */
    override suspend fun connect() {
        delay(300)
        _isConnected.value = true
    }

    /**
     * Clears the flag immediately with no delay; if it is already false, the state flow treats the
     * write as a no-op.
     */
    override suspend fun disconnect() {
        _isConnected.value = false
    }

    override suspend fun authenticate(credential: AuthCredential): AuthResult {
        delay(300)
        // Example: with systemId "6", username demo must be paired with one fixed secret; with any
        // other id, such as "3", a different secret is required. A mismatch in either field falls
        // through to the throw.
        val authenticated = when (systemId) {
            "6" -> credential.username == "demo" && credential.secret == "4321"
            else -> credential.username == "demo" && credential.secret == "1234"
        }
        if (authenticated) {
            return authResult
        }
        throw AuthFailedException()
    }

    override suspend fun openAisle(index: Int) {
        TODO("Not yet implemented")
    }

    override suspend fun stopMovement() {
        TODO("Not yet implemented")
    }

    override suspend fun unlockAisles(): UnlockAislesResult {
        TODO("Not yet implemented")
    }

    override suspend fun getSystemConfig(): SystemConfigResult {
        TODO("Not yet implemented")
    }

    /**
     * The other config fields are fixed, so successive calls differ only in group. A null group is
     * carried into the result unchanged.
     */
    override suspend fun updateSystemConfig(group: SystemGroup?): SystemConfigResult {
        delay(300)
        return SystemConfigResult(
            "1",
            SystemConfig(
                0,
                0,
                1,
                0,
                listOf(),
                group
            )
        )
    }

    override suspend fun getInventory(): InventoryResult {
        TODO("Not yet implemented")
    }

    override suspend fun updateInventory(inventory: Inventory): InventoryModifiedResult {
        TODO("Not yet implemented")
    }

    override suspend fun deleteInventory(indexes: List<Int>): InventoryModifiedResult {
        TODO("Not yet implemented")
    }
}
