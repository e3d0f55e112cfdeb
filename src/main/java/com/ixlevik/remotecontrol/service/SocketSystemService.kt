/*
 * Wraps a request/response web socket as a SystemService, turning each operation into a named
 * socket request and exposing pushed status updates as a flow. Calls other than connect and
 * disconnect send one request, return the decoded reply and rethrow socket errors as system
 * service exceptions. connect starts a single coroutine in the injected scope that forwards
 * "status" broadcasts into a shared flow. disconnect stops that coroutine, so status updates flow
 * only between the two calls.
 */
package com.ixlevik.remotecontrol.service

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.networking.RestWebSocket
import com.ixlevik.remotecontrol.networking.getContent
import com.ixlevik.remotecontrol.networking.request
import com.ixlevik.remotecontrol.service.model.AuthCredential
import com.ixlevik.remotecontrol.service.model.AuthResult
import com.ixlevik.remotecontrol.service.model.Inventory
import com.ixlevik.remotecontrol.service.model.InventoryModifiedResult
import com.ixlevik.remotecontrol.service.model.InventoryResult
import com.ixlevik.remotecontrol.service.model.SystemConfigResult
import com.ixlevik.remotecontrol.service.model.SystemGroup
import com.ixlevik.remotecontrol.service.model.SystemStatus
import com.ixlevik.remotecontrol.service.model.UnlockAislesResult

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Suppress("EXPERIMENTAL_API_USAGE")
class SocketSystemService @AssistedInject constructor(
    private val logger: Logger,
    private val coroutineScope: CoroutineScope,
    @Assisted private val socket: RestWebSocket
) : SystemService {

    /**
     * Only the socket is supplied at creation; the logger and coroutine scope come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(socket: RestWebSocket): SocketSystemService
    }

    @Serializable
    private data class OpenAisleRequest(val aisle: Int)

    @Serializable
    private data class PutSystemConfigRequest(val group: SystemGroup?)

    /**
     * Serializes connect and disconnect so the check and replacement of statusJob cannot
     * interleave.
     */
    private val mutex = Mutex()

    /**
     * Exposes the socket's own connection state rather than tracking it here.
     */
    override val isConnected: StateFlow<Boolean> = socket.isConnected

    /**
     * socket.connect runs on every call, but a collector is launched only when none exists, so
     * repeated connects never duplicate status emissions.
     */
    override suspend fun connect() {
        mutex.withLock {
            socket.connect()
            if (statusJob == null) {
                // Forward "status" broadcasts to subscribers; failures are logged, not rethrown.
                statusJob = coroutineScope.launch {
                    socket.broadcastMessages.filter { it.messageName == "status" }.collect { m ->
                        try {
                            // Decoding happens per message, so one malformed status is logged and
                            // skipped while collection continues.
                            _status.emit(m.getContent())
                        } catch (t: Throwable) {
                            logger.logException(t)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing statusJob after cancelling lets the next connect launch a fresh collector.
     */
    override suspend fun disconnect() {
        mutex.withLock {
            socket.disconnect()
            statusJob?.cancel()
            statusJob = null
        }
    }

    /**
     * Each request follows this pattern: a RestWebSocket.Error is mapped to a service exception
     * carrying its code and message, while any other exception propagates unchanged.
     */
    override suspend fun authenticate(credential: AuthCredential): AuthResult = try {
        socket.request("authenticate", credential)
    } catch (e: RestWebSocket.Error) {
        throw systemServiceException(e.errorCode, e.errorMessage)
    }

    override suspend fun openAisle(index: Int) {
        try {
            // The reply type is named explicitly because it cannot be inferred from a discarded
            // result; the reply is ignored.
            socket.request<OpenAisleRequest, JsonObject>("openAisle", OpenAisleRequest(index))
        } catch (e: RestWebSocket.Error) {
            throw systemServiceException(e.errorCode, e.errorMessage)
        }
    }

    override suspend fun stopMovement() {
        try {
            socket.request<JsonObject>("stopMovement")
        } catch (e: RestWebSocket.Error) {
            throw systemServiceException(e.errorCode, e.errorMessage)
        }
    }

    override suspend fun unlockAisles(): UnlockAislesResult = try {
        socket.request("unlockAisles")
    } catch (e: RestWebSocket.Error) {
        throw systemServiceException(e.errorCode, e.errorMessage)
    }

    override suspend fun getSystemConfig(): SystemConfigResult = try {
        socket.request("getConfig")
    } catch (e: RestWebSocket.Error) {
        throw systemServiceException(e.errorCode, e.errorMessage)
    }

    override suspend fun updateSystemConfig(group: SystemGroup?): SystemConfigResult = try {
        // The group is wrapped in an object, so a null group is still sent as a request body.
        socket.request("putConfig", PutSystemConfigRequest(group))
    } catch (e: RestWebSocket.Error) {
        throw systemServiceException(e.errorCode, e.errorMessage)
    }

    override suspend fun getInventory(): InventoryResult = try {
        socket.request("getInventory")
    } catch (e: RestWebSocket.Error) {
        throw systemServiceException(e.errorCode, e.errorMessage)
    }

    override suspend fun updateInventory(inventory: Inventory): InventoryModifiedResult = try {
        socket.request("putInventory", inventory)
    } catch (e: RestWebSocket.Error) {
        throw systemServiceException(e.errorCode, e.errorMessage)
    }

    override suspend fun deleteInventory(indexes: List<Int>): InventoryModifiedResult = try {
        // The index list itself is the payload, with no wrapper object.
        socket.request("deleteInventory", indexes)
    } catch (e: RestWebSocket.Error) {
        throw systemServiceException(e.errorCode, e.errorMessage)
    }

    /**
     * Created with no replay or buffer, so a status emitted while nobody collects is dropped, and
     * emit suspends until every current subscriber receives it.
     */
    private val _status = MutableSharedFlow<SystemStatus>()
    override val status: Flow<SystemStatus> = _status.asSharedFlow()
    /**
     * Read and written only while holding the mutex.
     */
    private var statusJob: Job? = null

}
