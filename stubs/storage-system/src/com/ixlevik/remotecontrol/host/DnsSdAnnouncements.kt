// Part of the stand-ins for DNS-SD: what a stand-in storage system announces when it starts (name,
// port, TXT keys) is kept as one file per system in a folder (system property dnssd.dir, default
// target/dns-sd), where the NsdManager stand-in finds it, whichever process started the system.
package com.ixlevik.remotecontrol.host

import java.io.File
import java.util.Properties

object DnsSdAnnouncements {
    class Service(val name: String, val port: Int, val txt: Map<String, String>)

    private val folder get() = File(System.getProperty("dnssd.dir", "target/dns-sd"))

    fun announce(serial: String, name: String, port: Int, txt: Map<String, String>) {
        val properties = Properties()
        properties["name"] = name
        properties["port"] = port.toString()
        txt.forEach { (key, value) -> properties["txt.$key"] = value }
        folder.mkdirs()
        File(folder, "$serial.properties").outputStream().use { properties.store(it, "DNS-SD announcement of a stand-in storage system") }
    }

    fun withdraw(serial: String) {
        File(folder, "$serial.properties").delete()
    }

    fun services(): List<Service> = folder.listFiles { file -> file.name.endsWith(".properties") }.orEmpty()
        .sortedBy { it.name }
        .map { file ->
            val properties = Properties().apply { file.inputStream().use { load(it) } }
            Service(
                properties.getProperty("name"),
                properties.getProperty("port").toInt(),
                properties.stringPropertyNames().filter { it.startsWith("txt.") }
                    .associate { it.removePrefix("txt.") to properties.getProperty(it) },
            )
        }
}
