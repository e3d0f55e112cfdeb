// Stand-in for the storage systems the app remote-controls (devices on a local network that can't
// be had here). Each instance is one system: a TLS WebSocket server on 127.0.0.1 speaking the app's
// protocol (requestId framing, result codes, the nine requests, the "status" broadcast), with its
// own state: serial number, name, room, cabinets and aisles, users with PIN, role and aisle access,
// and the inventory of each cabinet side. Its server certificate is signed by the CA whose
// certificate the app trusts (res/raw/dynamic2_ca). When it starts it announces itself for the
// DNS-SD stand-in (DnsSdAnnouncements).
//
// Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
//   -Dexec.mainClass=com.ixlevik.remotecontrol.host.StorageSystemStandIn
//   -Dexec.args=stubs/storage-system/systems.json
package com.ixlevik.remotecontrol.host

import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer

/**
 * startAll decodes the settings file and starts one instance per system, all sharing one server
 * certificate from certificates(); start opens the WebSocket server on a free port and waits up to
 * ten seconds for onStart before announcing, so the announced port is the bound one (0 for a
 * system without remote control). onMessage answers only a JSON object with a requestId and
 * exactly one other key, runs handle under the shared lock and turns a thrown Failure into its
 * code, and any other exception into code 6. Every command but authenticate needs the connection
 * to have authenticated first. Each change of aisles, room or inventory ends in broadcast, which
 * sends the new status to every authenticated connection. openAisle leaves the state at 5 until a
 * task on the movements thread takes the same lock after moveMillis, sets it back to 2 and opens
 * the aisle, unless stopMovement cancels that task first.
 */
class StorageSystemStandIn(private val settings: Settings, private val certificates: HandshakeCertificates) {

    @Serializable
    data class Room(val id: String, val name: String)

    @Serializable
    data class User(val username: String, val pin: String, val role: Int = 0, val aisleAccess: List<Boolean>? = null)

    @Serializable
    data class Inventory(val index: Int, val name: String, val keywords: List<String>)

    /** One system as the settings file gives it; aisles are numbered 1..cabinetCount+1. */
    @Serializable
    data class Settings(
        val serial: String,
        val name: String,
        val room: Room? = null,
        val cabinetCount: Int = 3,
        val aisleRepresentation: Int = 0,
        val aisleOffset: Int = 0,
        val defaultAisle: Int = 0,
        val mode: Int = 1,
        val lockedAisles: List<Int> = emptyList(),
        val openedAisle: Int? = null,
        val users: List<User> = emptyList(),
        val inventory: List<Inventory> = emptyList(),
        val remoteControl: Boolean = true,
        val moveMillis: Long = 1500,
    )

    @Serializable
    data class SettingsFile(val systems: List<Settings>)

    private class Aisle(var locked: Boolean, var opened: Boolean)

    private val lock = Any()
    private val aisleCount = settings.cabinetCount + 1
    var room = settings.room
        private set
    private val aisles = List(aisleCount) { Aisle(it + 1 in settings.lockedAisles, it + 1 == settings.openedAisle) }
    private var state = 2
    private var error = 0
    private var configTag = 1
    private var inventoryTag = 1
    private val inventoryBySide = settings.inventory.associateBy { it.index }.toMutableMap()
    private val sessions = mutableMapOf<WebSocket, User>()
    private val movements = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in ${settings.serial}").apply { isDaemon = true } }
    private var movement: ScheduledFuture<*>? = null
    private var server: Server? = null

    val port: Int get() = server?.port ?: 0
    val serial: String get() = settings.serial
    val inventory: List<Inventory> get() = synchronized(lock) { inventoryBySide.values.sortedBy { it.index } }

    fun start(): StorageSystemStandIn {
        if (settings.remoteControl) {
            server = Server().apply {
                setWebSocketFactory(DefaultSSLWebSocketServerFactory(certificates.sslContext()))
                isReuseAddr = true
                start()
                awaitStart()
            }
        }
        announce()
        return this
    }

    fun stop() {
        DnsSdAnnouncements.withdraw(settings.serial)
        movements.shutdownNow()
        server?.stop(1000)
    }

    /** Closes every connection, as a network that fails would. */
    fun dropConnections() {
        server?.connections?.forEach { it.closeConnection(1006, "connection lost") }
    }

    private fun announce() {
        val txt = mutableMapOf("gtwy_serial_number" to settings.serial)
        if (settings.remoteControl) txt["remote_control_port"] = port.toString()
        room?.let { txt["group_id"] = it.id; txt["group_name"] = it.name }
        DnsSdAnnouncements.announce(settings.serial, settings.name, port, txt)
    }

    private inner class Server : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        private val started = java.util.concurrent.CountDownLatch(1)
        fun awaitStart() = started.await(10, TimeUnit.SECONDS)
        override fun onStart() = started.countDown()
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = Unit
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            synchronized(lock) { sessions.remove(conn) }
        }
        override fun onError(conn: WebSocket?, ex: Exception) = ex.printStackTrace()
        override fun onMessage(conn: WebSocket, message: String) {
            val request = try {
                json.parseToJsonElement(message) as? JsonObject
            } catch (e: Exception) {
                null
            } ?: return
            val requestId = (request["requestId"] as? JsonPrimitive)?.contentOrNull ?: return
            val commands = request.keys - "requestId"
            val reply = synchronized(lock) {
                try {
                    if (commands.size != 1) throw Failure(4, "one command per request")
                    val name = commands.single()
                    name to handle(conn, name, request.getValue(name))
                } catch (failure: Failure) {
                    null to failure
                } catch (e: Exception) {
                    null to Failure(6, e.message ?: "invalid parameters")
                }
            }
            conn.send(buildJsonObject {
                put("requestId", requestId)
                val (name, content) = reply
                if (content is Failure) {
                    put("result", buildJsonObject { put("code", content.code); put("message", content.text) })
                } else {
                    put("result", buildJsonObject { put("code", 0) })
                    put(name!!, content as JsonElement)
                }
            }.toString())
        }
    }

    private class Failure(val code: Int, val text: String) : Exception(text)

    private fun handle(conn: WebSocket, name: String, content: JsonElement): JsonElement {
        if (name == "authenticate") return authenticate(conn, content.jsonObject)
        val user = sessions[conn] ?: throw Failure(7, "not authenticated")
        return when (name) {
            "openAisle" -> openAisle(user, content.jsonObject.getValue("aisle").jsonPrimitive.intOrNull!!)
            "stopMovement" -> stopMovement()
            "unlockAisles" -> unlockAisles(user)
            "getConfig" -> configResult()
            "putConfig" -> putConfig(user, content.jsonObject.getValue("group"))
            "getInventory" -> buildJsonObject {
                put("entityTag", inventoryTag.toString())
                put("inventory", json.encodeToJsonElement(inventory))
            }
            "putInventory" -> changeInventory(user) {
                val item = json.decodeFromJsonElement(Inventory.serializer(), content)
                if (item.index !in 1..aisleCount * 2) throw Failure(6, "no cabinet side ${item.index}")
                if (item.name.length > 100 || item.keywords.any { it.length > 100 }) throw Failure(15, "string too long")
                if (item.keywords.size > 80) throw Failure(11, "inventory too large")
                inventoryBySide[item.index] = item
            }
            "deleteInventory" -> changeInventory(user) {
                content.jsonArray.forEach { inventoryBySide.remove(it.jsonPrimitive.intOrNull) }
            }
            else -> throw Failure(3, "unknown command $name")
        }
    }

    private fun authenticate(conn: WebSocket, credential: JsonObject): JsonElement {
        val username = credential["username"]?.jsonPrimitive?.contentOrNull
        val secret = credential["secret"]?.jsonPrimitive?.contentOrNull
        val user = settings.users.firstOrNull { it.username == username && it.pin == secret }
            ?: throw Failure(9, "wrong user name or PIN")
        sessions[conn] = user
        return buildJsonObject {
            put("userRole", user.role)
            put("aisleAccess", access(user))
            put("gatewayVersion", "stand-in")
            put("status", status())
        }
    }

    private fun access(user: User) = JsonArray(List(aisleCount) { JsonPrimitive(user.aisleAccess?.getOrNull(it) ?: true) })

    private fun mayEnter(user: User, aisle: Int) = user.aisleAccess?.getOrNull(aisle - 1) ?: true

    private fun openAisle(user: User, aisle: Int): JsonElement {
        if (aisle !in 1..aisleCount) throw Failure(6, "no aisle $aisle")
        if (state == 5) throw Failure(13, "busy")
        if (!mayEnter(user, aisle)) throw Failure(8, "no access to aisle $aisle")
        if (aisles[aisle - 1].locked) throw Failure(10, "aisle $aisle is locked")
        // The cabinets move first (every aisle closed), then the asked aisle stands open.
        state = 5
        error = 0
        aisles.forEach { it.opened = false }
        broadcast()
        movement = movements.schedule({
            synchronized(lock) {
                state = 2
                aisles[aisle - 1].opened = true
                broadcast()
            }
        }, settings.moveMillis, TimeUnit.MILLISECONDS)
        return JsonObject(emptyMap())
    }

    private fun stopMovement(): JsonElement {
        if (state == 5) {
            movement?.cancel(false)
            state = 2
            error = 5
            broadcast()
        }
        return JsonObject(emptyMap())
    }

    private fun unlockAisles(user: User): JsonElement {
        val allowed = (1..aisleCount).filter { mayEnter(user, it) }
        if (allowed.isEmpty()) throw Failure(8, "no access")
        allowed.forEach { aisles[it - 1].locked = false }
        broadcast()
        return buildJsonObject { put("aisleAccess", access(user)) }
    }

    private fun configResult() = buildJsonObject {
        put("entityTag", configTag.toString())
        put("config", buildJsonObject {
            put("aisleRepresentationType", settings.aisleRepresentation)
            put("aisleOffset", settings.aisleOffset)
            put("cabinetCount", settings.cabinetCount)
            put("defaultAisle", settings.defaultAisle)
            put("protectedAisles", JsonArray(List(aisleCount) { JsonPrimitive(false) }))
            put("group", room?.let { json.encodeToJsonElement(it) } ?: kotlinx.serialization.json.JsonNull)
        })
    }

    private fun putConfig(user: User, group: JsonElement): JsonElement {
        if (user.role != 1) throw Failure(8, "only an admin may change the room")
        room = if (group is JsonObject) json.decodeFromJsonElement(Room.serializer(), group) else null
        configTag++
        announce()
        broadcast()
        return configResult()
    }

    private fun changeInventory(user: User, change: () -> Unit): JsonElement {
        if (user.role != 1) throw Failure(8, "only an admin may change the inventory")
        val old = inventoryTag
        change()
        inventoryTag++
        broadcast()
        return buildJsonObject {
            put("oldEntityTag", old.toString())
            put("newEntityTag", inventoryTag.toString())
        }
    }

    private fun status() = buildJsonObject {
        put("entityTags", buildJsonObject {
            put("config", configTag.toString())
            put("inventory", inventoryTag.toString())
        })
        put("state", state)
        put("mode", settings.mode)
        put("error", error)
        put("aisles", JsonArray(aisles.map { buildJsonObject { put("locked", it.locked); put("opened", it.opened) } }))
    }

    private fun broadcast() {
        val message = buildJsonObject { put("status", status()) }.toString()
        sessions.keys.forEach { it.send(message) }
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

        /** The CA whose certificate the app trusts, with its key, from the project's files. */
        fun certificates(
            caCertificate: File = File("src/main/res/raw/dynamic2_ca"),
            caKey: File = File("stubs/storage-system/ca-key.pem"),
        ): HandshakeCertificates {
            val ca = HeldCertificate.decode(caCertificate.readText() + caKey.readText())
            val server = HeldCertificate.Builder().commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1").signedBy(ca).build()
            return HandshakeCertificates.Builder().heldCertificate(server, ca.certificate).build()
        }

        /** Starts every system of a settings file. */
        fun startAll(file: File): List<StorageSystemStandIn> {
            val certificates = certificates()
            return json.decodeFromString(SettingsFile.serializer(), file.readText()).systems
                .map { StorageSystemStandIn(it, certificates).start() }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val systems = startAll(File(args.firstOrNull() ?: "stubs/storage-system/systems.json"))
            systems.forEach {
                println("${it.serial} \"${it.settings.name}\" " + if (it.port > 0) "on wss://127.0.0.1:${it.port}/" else "without remote control")
            }
            Runtime.getRuntime().addShutdownHook(Thread { systems.forEach { it.stop() } })
            Thread.currentThread().join()
        }
    }
}
