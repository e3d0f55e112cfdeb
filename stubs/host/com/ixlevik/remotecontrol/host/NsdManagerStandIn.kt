// Stand-in for DNS-SD, which Robolectric's NsdManager lacks (it only records listeners): a
// Robolectric shadow of NsdManager that reports each running stand-in storage system, as found in
// DnsSdAnnouncements, to discoverServices, and resolves it to 127.0.0.1 with its port and TXT keys.
// Callbacks come on a thread of their own, as NSD's do. robolectric.properties installs it.
package com.ixlevik.remotecontrol.host

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNsdManager

@Implements(NsdManager::class)
class NsdManagerStandIn : ShadowNsdManager() {
    private val callbacks = Executors.newSingleThreadScheduledExecutor { Thread(it, "nsd stand-in").apply { isDaemon = true } }
    private val sessions = ConcurrentHashMap<NsdManager.DiscoveryListener, MutableSet<String>>()

    @Implementation
    override fun discoverServices(serviceType: String, protocolType: Int, listener: NsdManager.DiscoveryListener) {
        val found = ConcurrentHashMap.newKeySet<String>()
        sessions[listener] = found
        callbacks.execute { listener.onDiscoveryStarted(serviceType) }
        // Systems that start later are found too, as long as the discovery runs.
        callbacks.scheduleWithFixedDelay({
            if (sessions[listener] === found) {
                DnsSdAnnouncements.services().filter { found.add(it.name) }.forEach { service ->
                    listener.onServiceFound(NsdServiceInfo().apply {
                        serviceName = service.name
                        this.serviceType = serviceType
                    })
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS)
    }

    @Implementation
    override fun stopServiceDiscovery(listener: NsdManager.DiscoveryListener) {
        sessions.remove(listener)
        callbacks.execute { listener.onDiscoveryStopped("_http._tcp") }
    }

    @Implementation
    override fun resolveService(serviceInfo: NsdServiceInfo, listener: NsdManager.ResolveListener) {
        callbacks.execute {
            val service = DnsSdAnnouncements.services().firstOrNull { it.name == serviceInfo.serviceName }
            if (service == null) {
                listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR)
            } else {
                listener.onServiceResolved(NsdServiceInfo().apply {
                    serviceName = service.name
                    serviceType = serviceInfo.serviceType
                    host = InetAddress.getLoopbackAddress()
                    port = service.port
                    service.txt.forEach { (key, value) -> setAttribute(key, value) }
                })
            }
        }
    }
}
