/*
 * Discovers gateways on the local network through Android's DNS-SD discovery and turns each
 * resolved "_http._tcp" service that carries a serial number into a scan result. Found services
 * are queued in an unbounded channel and resolved one after another, with each resolve suspending
 * until its listener answers. Results and failures travel through one callback flow typed as Any,
 * which is shared in a background scope while subscribers exist. The shared stream is then mapped
 * back, so subscribers receive results and see failures rethrown.
 */
package com.ixlevik.remotecontrol.discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.ixlevik.remotecontrol.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform

/**
 * Implementation of [SystemScanner] that leverages Android's built-in Service Discovery
 * ([NsdManager]) to scan for remotely accessible gateways.
 */
class DnsSdSystemScanner @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val logger: Logger
) : SystemScanner {

    // Scope for sharing the scan results; a failing child job does not cancel it
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Fetched once at construction and reused for discovering, resolving and stopping.
     */
    private val nsdManager = appContext.getSystemService(Context.NSD_SERVICE) as NsdManager

    /**
     * Typed as Any so the catch below can put a Throwable into the same stream as the results
     * before sharing.
     */
    override val scanResults: Flow<SystemScanner.ScanResult> = callbackFlow<Any> {
        // Unbounded, so trySend from onServiceFound does not fail for lack of space while an
        // earlier resolve is still pending.
        val resolveServiceChannel = Channel<NsdServiceInfo>(Channel.UNLIMITED)

        suspend fun resolveService(serviceInfo: NsdServiceInfo) {
            // Suspends the consumer until the listener calls resume; each listener path resumes
            // once, so the next queued service is resolved only after this one finishes.
            suspendCancellableCoroutine<Unit> { cont ->
                nsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
                    override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
                        logger.logException(RuntimeException("Resolving service failed with error code $errorCode"))
                        // A failed resolve is logged and skipped rather than ending the scan.
                        cont.resume(Unit)
                    }

                    override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
                        if (serviceInfo == null) {
                            cont.resume(Unit)
                            return
                        }

                        try {
                            val attributes = serviceInfo.attributes

                            val gatewaySerialNumber = attributes["gtwy_serial_number"]?.decodeToString()
                            if (gatewaySerialNumber.isNullOrEmpty()) {
                                // Services without a serial number are not reported; the finally
                                // block still resumes the coroutine.
                                return
                            }

                            // Port text "8080" gives 8080, while "" or a missing key gives null;
                            // "abc" throws, is logged and also gives null.
                            val rcPort = try {
                                attributes["remote_control_port"]?.decodeToString()?.let { rcPortText ->
                                    if (rcPortText.isEmpty()) {
                                        null
                                    } else {
                                        rcPortText.toInt()
                                    }
                                }
                            } catch (ex: Exception) {
                                logger.logException(ex)
                                null
                            }

                            val groupId = attributes["group_id"]?.decodeToString()
                            val groupName = attributes["group_name"]?.decodeToString()

                            val result = SystemScanner.ScanResult(
                                host = serviceInfo.host,
                                port = rcPort,
                                systemId = gatewaySerialNumber,
                                systemName = serviceInfo.serviceName,
                                groupId = emptyStringToNull(groupId),
                                groupName = emptyStringToNull(groupName)
                            )

                            // Sends into the callback flow from the listener thread, blocking that
                            // thread if the channel is full rather than dropping the result.
                            trySendBlocking(result)
                        } catch (ex: Exception) {
                            logger.logException(ex)
                        } finally {
                            // Runs on success, early return and error alike, which frees the
                            // consumer for the next service.
                            cont.resume(Unit)
                        }
                    }
                })
            }
        }

        // Launched before discovery starts, so services found early are drained as they arrive.
        resolveServiceChannel.consumeAsFlow()
            .onEach {
                resolveService(it)
            }
            .launchIn(this)

        val discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                // Ends the flow with this error; the catch below emits it and subscribers rethrow
                // it.
                close(RuntimeException("Service discovery failed to start with error code $errorCode"))
            }

            override fun onDiscoveryStarted(serviceType: String) {
                // Ignored
            }

            override fun onDiscoveryStopped(serviceType: String) {
                // Ends the flow once the system reports that discovery has stopped.
                close(CancellationException("Service discovery has been stopped"))
            }

            override fun onServiceFound(info: NsdServiceInfo?) {
                if (info == null) {
                    return
                }

                // The result is ignored; with unlimited capacity it fails only once the channel is
                // closed.
                resolveServiceChannel.trySend(info)
            }

            override fun onServiceLost(info: NsdServiceInfo?) {
                // Ignored
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                // Ignored
            }
        }

        nsdManager.discoverServices(
            // Provide DNS-SD service/protocol type
            "_http._tcp",

            NsdManager.PROTOCOL_DNS_SD,

            // Specify the event listener
            discoveryListener
        )

        // If the flow fails or is closed for any reason, stop the service discovery
        awaitClose { nsdManager.stopServiceDiscovery(discoveryListener) }
    }
        .catch { ex ->
            // We just push completion exceptions into the Flow; they are rethrown downstream.
            emit(ex)
        }
        .shareIn(coroutineScope, SharingStarted.WhileSubscribed())
        .transform { value ->
            when (value) {
                is Throwable -> throw value
                is SystemScanner.ScanResult -> emit(value)
                else -> throw IllegalArgumentException("Unsupported value of type ${value::class.java}")
            }
        }

    /**
     * Treats "" like a missing attribute, so "" and null both give null and "Lobby" stays "Lobby".
     */
    private fun emptyStringToNull(text: String?): String? {
        return if (text.isNullOrEmpty()) {
            null
        } else {
            text
        }
    }
}
