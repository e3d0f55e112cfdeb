/*
 * Defines the suspend-based contract for driving a remote system: connection control,
 * authentication, aisle commands, configuration, and inventory reads and writes. isConnected is a
 * StateFlow, so collectors always get a current value, while status is a plain Flow of updates.
 * MockSystemService implements this contract and reports a failed login by throwing
 * AuthFailedException.
 */
package com.ixlevik.remotecontrol.service

import com.ixlevik.remotecontrol.service.model.AuthCredential
import com.ixlevik.remotecontrol.service.model.AuthResult
import com.ixlevik.remotecontrol.service.model.Inventory
import com.ixlevik.remotecontrol.service.model.InventoryModifiedResult
import com.ixlevik.remotecontrol.service.model.InventoryResult
import com.ixlevik.remotecontrol.service.model.SystemConfigResult
import com.ixlevik.remotecontrol.service.model.SystemGroup
import com.ixlevik.remotecontrol.service.model.SystemStatus
import com.ixlevik.remotecontrol.service.model.UnlockAislesResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SystemService {

    val isConnected: StateFlow<Boolean>
    val status: Flow<SystemStatus>

    suspend fun connect()

    suspend fun disconnect()

    suspend fun authenticate(credential: AuthCredential): AuthResult

    suspend fun openAisle(index: Int)

    suspend fun stopMovement()

    suspend fun unlockAisles(): UnlockAislesResult

    suspend fun getSystemConfig(): SystemConfigResult

    /**
     * group is nullable; MockSystemService copies it straight into the returned config.
     */
    suspend fun updateSystemConfig(group: SystemGroup?): SystemConfigResult

    suspend fun getInventory(): InventoryResult

    suspend fun updateInventory(inventory: Inventory): InventoryModifiedResult

    suspend fun deleteInventory(indexes: List<Int>): InventoryModifiedResult
}
