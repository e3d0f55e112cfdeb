/*
 * Drives a login screen that checks one username and PIN against one system, a list of systems or
 * a whole group. init feeds the title, group id and system ids into state flows, from which the
 * group, the system list, the room flag and the title are derived. login validates the input, may
 * run discovery for three seconds, then waits for a non-empty system list and tries the credential
 * on each system in turn. Results reach the screen as one-shot events on the error and logged-in
 * channels, while the loading flag and the password field are reset however the attempt ends.
 */
package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevik.remotecontrol.discovery.SystemDiscoverer
import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.SystemCredentialType
import com.ixlevik.remotecontrol.model.SystemCredentials
import com.ixlevik.remotecontrol.model.asAuthCredential
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository
import com.ixlevik.remotecontrol.repository.SystemGroupRepository
import com.ixlevik.remotecontrol.service.AuthFailedException
import com.ixlevik.remotecontrol.service.SystemServiceProvider
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class LoginViewModel @Inject constructor(
    private val logger: Logger,
    private val systemGroupRepository: SystemGroupRepository,
    private val systemRepository: StorageSystemRepository,
    private val credentialsRepository: SystemCredentialsRepository,
    private val systemServiceProvider: SystemServiceProvider,
    private val systemDiscoverer: SystemDiscoverer
) : ViewModel() {

    /**
     * Inputs set by init; everything below is derived from them.
     */
    private val customTitle = MutableStateFlow<String?>(null)
    private val groupId = MutableStateFlow<String?>(null)
    private val systemIds = MutableStateFlow<Array<String>?>(null)

    /**
     * flatMapLatest drops the previous group's flow whenever groupId changes, and a null id yields
     * null.
     */
    private val group = groupId.flatMapLatest {
        it?.let(systemGroupRepository::getById) ?: flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * A group id takes precedence over explicit ids; for explicit ids, systems the repository
     * cannot find are filtered out rather than failing the list.
     */
    internal val systems = groupId.combine(systemIds) { gId, sIds -> gId to sIds }
        .flatMapLatest { (gId, sIds) ->
            when {
                gId != null -> systemRepository.getAllFromGroup(gId)
                sIds != null -> combine(sIds.map(systemRepository::getById)) { it.filterNotNull() }
                else -> flowOf(emptyList())
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Unlimited capacity means trySend cannot fail for lack of room, so events are buffered until
     * the screen collects them, and each one is delivered to one collector.
     */
    internal val _errors = Channel<Error>(Channel.UNLIMITED)
    val errors = _errors.receiveAsFlow()

    internal val _loggedIn = Channel<Unit>(Channel.UNLIMITED)
    val loggedIn = _loggedIn.receiveAsFlow()

    /**
     * True for a group or for more than one system id, e.g. two ids give true and one id without a
     * group gives false.
     */
    val isRoomLogin = group.combine(systemIds) { group, sIds ->
        group != null || (sIds?.size ?: 0) > 1
    }.asLiveData()
    /**
     * Precedence is custom title, then group name, then first system's name, then an empty string.
     */
    val title = combine(customTitle, group, systems) { customTitle, group, systems ->
        customTitle ?: group?.name ?: systems.firstOrNull()?.name ?: ""
    }.asLiveData()

    internal val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asLiveData()

    val username = MutableLiveData<String?>("")
    val password = MutableLiveData<String?>("")

    /**
     * Call before login; login reads the systems and flags derived from these values.
     */
    fun init(customTitle: String?, groupId: String?, systemIds: Array<String>?) {
        this.customTitle.value = customTitle
        this.groupId.value = groupId
        this.systemIds.value = systemIds
    }

    /**
     * Runs asynchronously; the outcome is reported only through the channels and the loading flag.
     */
    fun login() {
        _isLoading.value = true
        val username = username.value?.trim()
        val password = password.value
        // A whitespace-only username trims to blank and is rejected the same way as a missing one.
        if (username.isNullOrBlank() || password.isNullOrBlank()) {
            _errors.trySend(Error.InvalidLogin)
            this.password.value = null
            _isLoading.value = false
            return
        }

        val credentials = SystemCredentials(
            username = username,
            secret = password,
            type = SystemCredentialType.PIN_CODE
        )
        val credential = credentials.asAuthCredential()
        viewModelScope.launch {
            try {
                // Discovery runs when the flag is true, and also when it is still null because no
                // observer has made the LiveData emit yet.
                if (isRoomLogin.value != false) {
                    systemDiscoverer.startDiscovery(false)
                    // Stopped even when leaving the screen cancels the wait
                    try { delay(3000) } finally { systemDiscoverer.stopDiscovery() }
                }

                // Waits at most one second for a non-empty system list; a timeout gives null and
                // ends the attempt as a failed login.
                val systemList = withTimeoutOrNull(1000) {
                    systems.first { it.isNotEmpty() }
                }
                if (systemList == null) {
                    logger.logException(IllegalStateException("Login without system list"))
                    _errors.trySend(Error.LoginFailed)
                    return@launch
                }

                var loggedIn = false
                var incorrectLogin = false
                // Every system is tried even after a success, so credentials are saved for each
                // system that accepts them.
                for (system in systemList) {
                    try {
                        val service = systemServiceProvider.get(system)
                        try {
                            service.connect()
                            service.authenticate(credential)
                        } catch (e: Exception) {
                            when (e) {
                                is AuthFailedException -> incorrectLogin = true
                                else -> logger.logException(e)
                            }
                            // The finally block still disconnects before moving to the next
                            // system.
                            continue
                        } finally {
                            service.disconnect()
                        }
                        // Reached only after connect and authenticate both succeed.
                        credentialsRepository.save(system.id, credentials)
                        loggedIn = true
                    } catch (e: Exception) {
                        logger.logException(e)
                    }
                }
                when {
                    // Any success wins over a rejection, which wins over other failures, e.g. one
                    // rejected system and one accepted system still log in.
                    loggedIn -> _loggedIn.trySend(Unit)
                    incorrectLogin -> _errors.trySend(Error.IncorrectLogin)
                    else -> _errors.trySend(Error.LoginFailed)
                }
            } catch (e: Exception) {
                logger.logException(e)
                _errors.trySend(Error.LoginFailed)
            } finally {
                // Clears the entered PIN after every attempt, whether it succeeded, failed or was
                // cancelled.
                this@LoginViewModel.password.value = null
                _isLoading.value = false
            }
        }
    }

    enum class Error {
        InvalidLogin,
        IncorrectLogin,
        LoginFailed
    }
}
