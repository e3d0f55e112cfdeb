package com.ixlevik.remotecontrol.networking

import com.ixlevik.remotecontrol.logging.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ktor.client.HttpClient
import io.ktor.client.features.websocket.DefaultClientWebSocketSession
import io.ktor.client.features.websocket.webSocketSession
import io.ktor.client.request.url
import io.ktor.http.cio.websocket.Frame
import io.ktor.http.cio.websocket.close
import io.ktor.http.cio.websocket.readText
import io.ktor.http.cio.websocket.send
import java.io.InvalidObjectException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

class KtorRestWebSocket @AssistedInject constructor(
	val logger: Logger,
	private val coroutineScope: CoroutineScope,
	private val httpClient: HttpClient,
	@Assisted val host: String,
	@Assisted val port: Int,
) : RestWebSocket {
	@AssistedFactory
	interface Factory {
		/**
		 * Port defaults to 443, the standard port for wss.
		 */
		fun create(host: String, port: Int = 443): KtorRestWebSocket
	}

	//region Client properties
	companion object {
		val LOG_TAG: String = KtorRestWebSocket::class.java.simpleName
	}

	/**
	 * Handles the socket session.
	 */
	private var webSocketSession: DefaultClientWebSocketSession? = null

	/**
	 * Prevents multithreaded access to the [webSocketSession] property
	 */
	private val mutex = Mutex()

	/**
	 * Stores the incoming messages flow for responses to requests. Will be null
	 * when not connected
	 */
	private var incomingMessageFlow: Flow<JsonObject>? = null

	/**
	 * Parses received JSON data
	 */
	private val json = Json { ignoreUnknownKeys = true }

	/**
	 * Handles the connected state
	 */
	private val _isConnected = MutableStateFlow(false)
	//endregion

	//region Client properties
	/**
	 * Returns true when a web socket connection is active.
	 */
	override val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()
	//endregion

	//region Client events
	private val _broadcastMessages = MutableSharedFlow<RestWebSocket.BroadcastMessage>()

	/**
	 * Returns all incoming broadcast messages from the socket
	 */
	override val broadcastMessages: Flow<RestWebSocket.BroadcastMessage> =
		_broadcastMessages.asSharedFlow()
	//endregion

	//region Connecting functions
	override suspend fun connect() {
		// When already connected, return immediately
		if (webSocketSession != null) {
			// Unlocked fast path only; the check is repeated under the lock below, so two racing
			// callers open one session.
			return
		}

		// Make sure multiple coroutines don't try to connect at the same time
		mutex.withLock {
			// Another coroutine may have connected while waiting for the lock
			if (this@KtorRestWebSocket.webSocketSession != null) {
				return@withLock
			}

			// Connect to the server
			val webSocketSession = httpClient.webSocketSession {
				url("wss", host, port)
			}

			// Collect all the incoming frames from the socket
			val incomingFrames = webSocketSession.incoming.consumeAsFlow()

			// Parse the frames as JSON and discard all messages that couldn't be parsed correctly
			val incomingMessageFlow =
				flow<Any> {
					// Failures travel through the shared flow as values, because shareIn cannot
					// pass errors to subscribers; the transform stage after shareIn turns them
					// back into thrown exceptions.
					incomingFrames.collect { frame ->
						// Only process incoming text frames, disregard all other frames
						if (frame !is Frame.Text) {
							logger.logWarning(
								LOG_TAG,
								"Received frame of type ${frame.frameType}"
							)
							return@collect
						}

						// Try to parse the frame as an object and log exceptions separately to the owning flow
						val parsed = try {
							// A frame that is not valid JSON is logged and skipped, so one bad
							// frame does not end the stream.
							json.parseToJsonElement(frame.readText())
						} catch (e: Exception) {
							logger.logException(e)
							return@collect
						}

						// Handle parsed JSON elements
						when (parsed) {
							is JsonObject -> emit(parsed)
							else -> logger.logWarning(
								LOG_TAG,
								"Received message of type ${parsed::class.java}",
							)
						}
					}
				}
				.catch { exception -> emit(exception) }
				.onCompletion { exception ->
					// Mark websocket as disconnected
					this@KtorRestWebSocket.webSocketSession = null
					// shareIn never completes its output, so collectors would wait forever after
					// the socket closes. Clearing the state here and emitting a closing exception
					// lets the transform stage rethrow it and end every collector, including
					// pending request() calls.
					this@KtorRestWebSocket.incomingMessageFlow = null
					_isConnected.value = false

					// Broadcast a channel closed exception when the flow completes
					emit(exception ?: ClosedReceiveChannelException("WebSocket has been closed"))
				}
				.shareIn(coroutineScope, SharingStarted.Eagerly)
				.transform<Any, JsonObject> { item ->
					when (item) {
						is Throwable -> throw item
						is JsonObject -> emit(item)
						else -> throw IllegalArgumentException("Unsupported value of type ${item::class.java}")
					}
				}

			// Start processing broadcast messages
			listenForBroadcastMessages(incomingMessageFlow)

			// Store properties
			this@KtorRestWebSocket.incomingMessageFlow = incomingMessageFlow
			// Session and flow are stored together, after the flow is set up; request() throws
			// IllegalStateException until both are set.
			this@KtorRestWebSocket.webSocketSession = webSocketSession
			_isConnected.value = true

			// Handle disconnects
			webSocketSession.closeReason.invokeOnCompletion { exception ->
				if (exception is CancellationException) {
					// Ignore cancellations
					return@invokeOnCompletion
				} else if (exception != null) {
					// Log the exception
					logger.logException(exception)
				}

				// Perform clean-up
				_isConnected.value = false
			}
		}
	}

	override suspend fun disconnect() {
		// Make sure we are connected
		if (webSocketSession == null) {
			return
		}

		// Disconnect socket
		mutex.withLock {
			webSocketSession?.close()
			webSocketSession = null
			incomingMessageFlow = null
			_isConnected.value = false
		}
	}

	private fun listenForBroadcastMessages(incomingMessageFlow: Flow<JsonObject>) {
		coroutineScope.launch {
			try {
				incomingMessageFlow.collect { jsonObject ->
					// Handle response messages
					if (jsonObject.containsKey("requestId")) {
						return@collect
					}

					// Check for correct object size
					if (jsonObject.keys.size != 1) {
						logger.logWarning(
							LOG_TAG,
							"Received broadcast message with ${jsonObject.keys.size} keys",
						)
						return@collect
					}

					// Get the only item from the object
					val name = jsonObject.keys.first()
					val content = jsonObject.getValue(name)

					// Emit the broadcast message
					_broadcastMessages.emit(JsonBroadcastMessage(name, json, content))
				}
			} catch (e: ClosedReceiveChannelException) {
				// Message flow has been closed, do nothing
			} catch (e: Exception) {
				logger.logException(e)
			}
		}
	}
	//endregion

	//region Sending messages
	override suspend fun <R> request(requestName: String, serializer: KSerializer<R>): R {
		// Make empty content
		val content = buildJsonObject {}

		// Send request
		val response = request(requestName, content)

		// Decode the response object
		return json.decodeFromJsonElement(serializer, response)
	}

	override suspend fun <T, R> request(
		requestName: String,
		content: T,
		contentSerializer: KSerializer<T>,
		responseSerializer: KSerializer<R>,
	): R {
		// Encode the content
		val encodedContent = json.encodeToJsonElement(contentSerializer, content)

		// Send request
		val response = request(requestName, encodedContent)

		// Decode the response object
		return json.decodeFromJsonElement(responseSerializer, response)
	}

	private suspend fun request(requestName: String, content: JsonElement): JsonElement {
		// Create a random request id
		val requestId = UUID.randomUUID().toString()

		// Make sure the socket is connected
		val webSocketSession = this.webSocketSession
			?: throw IllegalStateException("WebSocketSession is null, make sure the socket is connected")

		// Make sure the flow is still running
		val incomingMessageFlow = incomingMessageFlow
			?: throw IllegalStateException("IncomingMessageFlow is null, make sure the socket is connected")

		// Construct request content String
		val requestContent = buildJsonObject {
			// Request shape: {"requestId": "<uuid>", "<requestName>": content}. The response must
			// echo the same requestId, hold a "result" object, and carry its content under
			// requestName.
			put("requestId", requestId)
			put(requestName, content)
		}

		// The request timeout in milliseconds
		val requestTimeout = 20_000L

		// Fetch the response object
		val responseContent: JsonObject = withTimeout(requestTimeout) {
			// The 20 000 ms timeout covers both sending and waiting. On expiry a
			// TimeoutCancellationException is thrown and the waiting coroutine is cancelled.
			coroutineScope {
				// Create a new coroutine that can accept the response message
				val responseObjectDeferred = async(start = CoroutineStart.UNDISPATCHED) {
					incomingMessageFlow.first { jsonObject ->
						when (val messageRequestId = jsonObject["requestId"]) {
							// Check for incorrect responses from the back-end
							null -> false
							is JsonPrimitive -> messageRequestId.contentOrNull == requestId
							else -> {
								// A requestId that is not a primitive is logged and skipped; the
								// wait continues for a matching response.
								logger.logWarning(
									tag = LOG_TAG,
									message = "Received message with unexpected requestId type of ${messageRequestId::class.java}"
								)
								return@first false
							}
						}
					}
				}

				// Send content to socket
				webSocketSession.send(json.encodeToString(requestContent))

				// Wait for the response
				responseObjectDeferred.await()
			}
		}

		// Throw error when exists
		getResponseError(responseContent)?.let { error ->
			throw error
		}

		// Get response content object
		return responseContent[requestName]
			?: throw InvalidObjectException("Response content not provided")
	}

	/**
	 * Code 0 means success and gives null. A missing result object or code makes request() throw
	 * InvalidObjectException.
	 */
	private fun getResponseError(jsonObject: JsonObject): RestWebSocket.Error? {
		// Expect result object
		val result = jsonObject["result"]
		if (result !is JsonObject) {
			throw InvalidObjectException("Missing result object")
		}

		// Obtain status code
		val statusCodeProperty = result["code"] as? JsonPrimitive
			?: throw InvalidObjectException("Missing status code property")
		// A code that is not an integer, e.g. "abc" or 1.5, counts as missing.
		val statusCode = statusCodeProperty.intOrNull
			?: throw InvalidObjectException("Missing status code value")

		// Return null when status code is zero
		if (statusCode == 0) {
			return null
		}

		// Obtain status code message
		val statusCodeMessage = (result["message"] as? JsonPrimitive)?.contentOrNull

		// Construct error object
		return RestWebSocket.Error(statusCode, statusCodeMessage)
	}
	//endregion

	/**
	 * Broadcast message whose content is decoded lazily from its JSON element
	 */
	class JsonBroadcastMessage(
		override val messageName: String,
		private val json: Json,
		private val jsonElement: JsonElement,
	) : RestWebSocket.BroadcastMessage {
		/**
		 * Content is decoded on each call. A serializer that does not match the element fails at
		 * this point, not when the broadcast arrives.
		 */
		override suspend fun <R : Any> getContent(serializer: KSerializer<R>): R =
			json.decodeFromJsonElement(serializer, jsonElement)
	}
}
