/*
 * Simulates a remote-control system backend in memory so the app can run on demo data. Connection
 * state lives in a StateFlow. Status changes are pushed through a SharedFlow and cached in
 * currentStatus, so authentication can return the latest snapshot. Config and inventory each keep
 * an integer version that rises on every change and is published as a string entity tag inside the
 * status, which tells observers to fetch again. Subclasses supply the aisle access list and the
 * config, and a mutex serializes inventory edits.
 */
package com.ixlevik.remotecontrol.demo

import com.ixlevik.remotecontrol.service.AuthFailedException
import com.ixlevik.remotecontrol.service.SystemService
import com.ixlevik.remotecontrol.service.UnknownSystemServiceException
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Abstract base class for demo system services used for filling the Remote Control app with demo data.
 */
abstract class DemoSystemService : SystemService {

    /**
     * Starts false and changes only through connect and disconnect.
     */
    private val _isConnected = MutableStateFlow(false)

    override val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()


    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the value,
     * and late subscribers never see earlier statuses, so currentStatus keeps the latest one.
     */
    private val _status = MutableSharedFlow<SystemStatus>()

    override val status: Flow<SystemStatus> = _status.asSharedFlow()

    /**
     * Both entity tags start at "1", matching the starting values of systemConfigVersion and
     * systemInventoryVersion.
     */
    protected var currentStatus = SystemStatus(
        entityTags = SystemEntityTags("1", "1"),
        state = 2,
        mode = 1,
        error = 0,
        aisles = listOf(),
    )

    protected open val userRole = 1

    protected abstract var aisleAccess: List<Boolean>


    /**
     * The delay simulates network latency. Only the fixed demo username and secret succeed, and
     * the result embeds whatever status was last emitted. Any other credential throws
     * AuthFailedException.
     */
    override suspend fun authenticate(credential: AuthCredential): AuthResult {
        delay(1000)
        if (credential.username == "demo" && credential.secret == "1234") {
            return AuthResult(
                userRole = userRole,
                aisleAccess = aisleAccess,
                gatewayVersion = "1.0",
                status = currentStatus
            )
        } else {
            throw AuthFailedException("Invalid demo credentials")
        }
    }

    override suspend fun connect() {
        delay(1000)
        _isConnected.value = true
    }

    override suspend fun disconnect() {
        _isConnected.value = false
    }

    suspend fun emitStatus(status: SystemStatus) {
        // Caching before emitting lets authenticate and the tag-copy helpers see the new status
        // even while emit is suspended waiting for collectors.
        currentStatus = status
        _status.emit(status)
    }

    override suspend fun openAisle(index: Int) {
        throw UnknownSystemServiceException(-1, "DemoSystemService function not implemented")
    }

    override suspend fun stopMovement() {
        throw UnknownSystemServiceException(-1, "DemoSystemService function not implemented")
    }

    override suspend fun unlockAisles(): UnlockAislesResult {
        throw UnknownSystemServiceException(-1, "DemoSystemService function not implemented")
    }

    protected abstract var systemConfig: SystemConfig
    private var systemConfigVersion = 1

    /**
     * Each call bumps the version first, so the first call publishes config tag "2". Copying
     * currentStatus keeps the inventory tag and other status fields unchanged.
     */
    suspend fun updateSystemConfig(config: SystemConfig) {
        systemConfigVersion++
        systemConfig = config
        emitStatus(
            currentStatus.copy(
                entityTags = currentStatus.entityTags.copy(config = systemConfigVersion.toString())
            )
        )
    }

    override suspend fun getSystemConfig(): SystemConfigResult {
        delay(300)
        // The version string returned here is the same value published as the config entity tag,
        // so a caller can compare the two.
        return SystemConfigResult(systemConfigVersion.toString(), systemConfig)
    }

    override suspend fun updateSystemConfig(group: SystemGroup?): SystemConfigResult {
        throw UnknownSystemServiceException(-1, "DemoSystemService function not implemented")
    }

    protected var systemInventory: List<Inventory> = listOf()
    private var systemInventoryVersion = 1

    /**
     * Held around the increment, list swap and tag emission, so concurrent inventory writes cannot
     * interleave or publish versions out of order.
     */
    private val systemInventoryMutex = Mutex()

    suspend fun updateInventory(inventory: List<Inventory>) {
        // Replaces the whole list and advances the version by exactly one, whatever the list
        // contents.
        systemInventoryMutex.withLock {
            systemInventoryVersion++
            systemInventory = inventory
            emitInventoryTag()
        }
    }

    /** Reports the current inventory version as the status's inventory tag. */
    private suspend fun emitInventoryTag() {
        emitStatus(
            currentStatus.copy(
                entityTags = currentStatus.entityTags.copy(inventory = systemInventoryVersion.toString())
            )
        )
    }

    override suspend fun getInventory(): InventoryResult {
        delay(300)
        return InventoryResult(systemInventoryVersion.toString(), systemInventory)
    }

    /**
     * Works as an upsert keyed by index: any entry with the same index is removed and the new one
     * is appended. A replaced item therefore moves to the end of the list. Returning from inside
     * withLock still releases the mutex.
     */
    override suspend fun updateInventory(inventory: Inventory): InventoryModifiedResult {
        systemInventoryMutex.withLock {
            val initialVersion = systemInventoryVersion
            systemInventoryVersion++
            systemInventory = systemInventory.toMutableList().apply {
                removeAll { item -> item.index == inventory.index }
                add(inventory)
            }.toList()
            emitInventoryTag()
            // With the version at 4, this returns oldEntityTag "4" and newEntityTag "5".
            return InventoryModifiedResult(
                oldEntityTag = initialVersion.toString(),
                newEntityTag = systemInventoryVersion.toString()
            )
        }

    }

    override suspend fun deleteInventory(indexes: List<Int>): InventoryModifiedResult {
        systemInventoryMutex.withLock {
            val initialVersion = systemInventoryVersion
            // The version advances by one, for example from 3 to 4, so previousVersion "3" is
            // paired with updatedVersion "4".
            systemInventoryVersion++
            // An empty index list clears the whole inventory
            systemInventory = if (indexes.isEmpty() ) {
                listOf()
            } else {
                systemInventory.toMutableList().apply {
                    // Indexes with no matching entry are ignored, but the version still advances
                    // and a new tag is emitted.
                    removeAll { item -> item.index in indexes }
                }.toList()
            }
            emitInventoryTag()
            // Returns the before and after tags, the same pair shape as the single-item update.
            return InventoryModifiedResult(initialVersion.toString(), systemInventoryVersion.toString())
        }
    }

}
