/*
 * Domain record for a storage system reached by host and an optional port.
 */
package com.ixlevik.remotecontrol.model

data class StorageSystem(
        val id: String,
        val groupId: String,
        val name: String,
        val host: String,
        val port: Int?)
