/*
 * Defines a client that sends named requests over a WebSocket and receives a flow of server
 * broadcasts, with isConnected reporting the link state. Request content and replies are encoded
 * and decoded with the given kotlinx.serialization serializers. Broadcast content is decoded on
 * demand with a serializer the caller chooses. Reified extension helpers derive these serializers
 * from type arguments.
 */
package com.ixlevik.remotecontrol.networking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

interface RestWebSocket {
    suspend fun connect()
    suspend fun disconnect()

    val isConnected: StateFlow<Boolean>

    suspend fun <T, R> request(
        requestName: String,
        content: T,
        contentSerializer: KSerializer<T>,
        responseSerializer: KSerializer<R>
    ): R
    /**
     * Variant for requests that carry only a name and expect a typed reply.
     */
    suspend fun <R> request(
        requestName: String,
        serializer: KSerializer<R>
    ): R

    val broadcastMessages: Flow<BroadcastMessage>

    interface BroadcastMessage {
        val messageName: String
        // The caller can choose the serializer after reading messageName, so one flow can carry
        // differently typed payloads.
        suspend fun <R : Any> getContent(serializer: KSerializer<R>): R
    }

    /**
     * The message joins both fields, e.g. code 404 with a null message reads "404: null".
     */
    class Error(val errorCode: Int, val errorMessage: String?) : Exception("$errorCode: $errorMessage")
}

/**
 * serializer<R>() is resolved from the reified type at the call site and throws if R has no
 * serializer.
 */
@OptIn(ExperimentalSerializationApi::class)
suspend inline fun <reified R : Any> RestWebSocket.request(requestName: String): R =
    request(requestName, serializer<R>())

@OptIn(ExperimentalSerializationApi::class)
suspend inline fun <reified T : Any, reified R : Any> RestWebSocket.request(requestName: String, content: T): R =
    request(requestName, content, serializer<T>(), serializer<R>())

@OptIn(ExperimentalSerializationApi::class)
suspend inline fun <reified R : Any> RestWebSocket.BroadcastMessage.getContent(): R =
    getContent(serializer<R>())
