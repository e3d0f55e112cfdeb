package com.ixlevik.remotecontrol.repository

import com.ixlevik.remotecontrol.database.Database
import com.ixlevik.remotecontrol.demo.DEMO_SYSTEM_ID_PREFIX
import com.ixlevik.remotecontrol.manager.AESCryptographyManager
import com.ixlevik.remotecontrol.model.SystemCredentialType
import com.ixlevik.remotecontrol.model.SystemCredentials
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Repository for managing system credentials.
 * Persists encrypted credentials to the database for user-provided credentials,
 * and stores hardcoded default credentials in-memory for demo systems.
 */
@Singleton
class SystemCredentialsRepository @Inject constructor(private val database: Database) {
    private val cryptographyManager = AESCryptographyManager(KEY_ALIAS)

    // Hardcoded default credentials for demo systems (not persisted to database)
    private val defaultDemoCredentials = SystemCredentials(
        username = "demo",
        secret = "1234",
        type = SystemCredentialType.PIN_CODE
    )

    // In-memory storage for credentials saved from demo systems
    private val demoCredentials = MutableStateFlow<Map<String, SystemCredentials>>(emptyMap())
    private val demoCredentialsMutex = Mutex()

    /**
     * Get credentials for a specific system.
     * For demo systems, returns in-memory credentials if saved, otherwise hardcoded defaults.
     * For other systems, retrieves encrypted credentials from the database.
     *
     * @param systemId The system ID to get credentials for.
     * @return Flow emitting the decrypted credentials, or null if not found.
     */
    fun getBySystemId(systemId: String): Flow<SystemCredentials?> {
        // This prefix must match the one in save, or saved demo credentials would be looked up in
        // the database instead.
        if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
            // Demo IDs never reach the database, and this flow never emits null: an unsaved demo
            // system yields the default credentials.
            return demoCredentials.map { credentials ->
                credentials[systemId] ?: defaultDemoCredentials
            }
        }

        // mapToOneOrNull emits null when no row exists and re-emits whenever the query's table
        // changes.
        return database.systemCredentialsQueries
            .selectBySystemId(systemId)
            .asFlow()
            .mapToOneOrNull()
            .map { credentials ->
                credentials?.let {
                    SystemCredentials(
                        username = it.username,
                        secret = cryptographyManager.decryptString(it.secret),
                        type = SystemCredentialType.fromInt(it.type)
                    )
                }
            }
    }

    /**
     * Save or update credentials for a specific system.
     * For demo systems, stores in-memory only (not persisted to database).
     *
     * @param systemId The system ID to associate credentials with.
     * @param credentials The credentials to save.
     */
    suspend fun save(systemId: String, credentials: SystemCredentials) {
        withContext(Dispatchers.IO) {
            if (systemId.startsWith(DEMO_SYSTEM_ID_PREFIX)) {
                // The mutex makes the read, copy and write one step, so two concurrent saves for
                // different demo systems cannot overwrite each other's entry.
                demoCredentialsMutex.withLock {
                    val currentCredentials = demoCredentials.value.toMutableMap()
                    currentCredentials[systemId] = credentials
                    // A new map is assigned rather than mutating the current one, because a
                    // StateFlow only emits when the new value is not equal to the old one.
                    demoCredentials.value = currentCredentials.toMap()
                }

                return@withContext
            }

            // The secret is encrypted before writing, and getBySystemId decrypts it with the same
            // manager; the type is stored as its int value.
            database.systemCredentialsQueries.upsert(
                username = credentials.username,
                secret = cryptographyManager.encryptString(credentials.secret),
                type = credentials.type.value,
                systemId = systemId
            )
        }
    }

    /**
     * Delete credentials for a specific system.
     *
     * @param systemId The system ID to delete credentials for.
     */
    suspend fun deleteBySystemId(systemId: String) {
        withContext(Dispatchers.IO) {
            database.systemCredentialsQueries.deleteBySystemId(systemId)
        }
    }

    /**
     * Delete credentials for all systems in a specific group.
     *
     * @param groupId The group ID.
     */
    suspend fun deleteByGroupId(groupId: String) {
        withContext(Dispatchers.IO) {
            database.systemCredentialsQueries.deleteByGroupId(groupId)
        }
    }

    /**
     * Delete all stored system credentials.
     */
    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            // Clearing the in-memory map makes demo systems fall back to the default credentials.
            demoCredentialsMutex.withLock {
                demoCredentials.value = emptyMap()
            }
            database.systemCredentialsQueries.deleteAll()
        }
    }

    companion object {
        private const val KEY_ALIAS = "remote_control_login"
    }
}
