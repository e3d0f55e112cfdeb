/*
 * Declares the discovery source: a flow of hosts with system identity and optional group, which
 * SystemDiscoverer collects until it completes.
 */
package com.ixlevik.remotecontrol.discovery

import java.net.InetAddress
import kotlinx.coroutines.flow.Flow

interface SystemScanner {

    val scanResults: Flow<ScanResult>

    data class ScanResult(
        val host: InetAddress,
        val port: Int?,
        val systemId: String,
        val systemName: String,
        val groupId: String?,
        val groupName: String?,
    )
}
