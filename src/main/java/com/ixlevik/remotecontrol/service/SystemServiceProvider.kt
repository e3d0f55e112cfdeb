/*
 * Hands out a SystemService for a storage system: ids with the demo prefix are delegated to the
 * demo provider, and all others get a socket-backed service built on a Ktor REST/WebSocket client.
 * Socket services are cached per host and port, so repeated calls reuse one instance. A single
 * mutex serializes every lookup, so concurrent callers cannot create two services for the same
 * key.
 */
package com.ixlevik.remotecontrol.service

import com.ixlevik.remotecontrol.demo.DEMO_SYSTEM_ID_PREFIX
import com.ixlevik.remotecontrol.demo.DemoSystemServiceProvider
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.networking.KtorRestWebSocket
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class SystemServiceProvider @Inject constructor(
    private val demoSystemServiceProvider: DemoSystemServiceProvider,
    private val ktorRestWebSocketFactory: KtorRestWebSocket.Factory,
    private val socketSystemServiceFactory: SocketSystemService.Factory
) {
    private val mutex = Mutex()
    /**
     * Keyed by "host:port" and never cleared, so entries live as long as this singleton; e.g. host
     * "a" with a null port maps to "a:443".
     */
    private val socketSystemServices = mutableMapOf<String, SocketSystemService>()

    suspend fun get(system: StorageSystem): SystemService {
        mutex.withLock {
            return if (system.id.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
                demoSystemServiceProvider.get(system)
            } else {
                // Without an explicit port the default HTTPS port is used
                val port = system.port ?: 443
                "${system.host}:${port}".let { key ->
                    socketSystemServices[key] ?: socketSystemServiceFactory.create(
                        ktorRestWebSocketFactory.create(system.host, port)
                    ).also { service ->
                        socketSystemServices[key] = service
                    }
                }
            }
        }
    }
}
