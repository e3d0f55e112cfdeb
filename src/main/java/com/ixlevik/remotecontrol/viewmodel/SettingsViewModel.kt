/*
 * Deletes all stored system credentials in the background for a settings screen, exposing a
 * loading flag and one-shot errors. logoutAll sets the flag, calls deleteAll in viewModelScope,
 * reports failures to the channel and logger, then clears the flag.
 */
package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val logger: Logger,
    private val credentialsRepository: SystemCredentialsRepository,
) : ViewModel() {

    /**
     * UNLIMITED capacity means trySend never fails for lack of room, so errors queue until
     * collected.
     */
    private val _errors = Channel<Error>(UNLIMITED)

    enum class Error {
        LogoutFailed
    }

    /**
     * receiveAsFlow hands each error to one collector, once.
     */
    val errors: Flow<Error> = _errors.receiveAsFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    fun logoutAll() {
        _isLoading.value = true

        viewModelScope.launch {
            try {
                credentialsRepository.deleteAll()
            } catch (e: Exception) {
                _errors.trySend(Error.LogoutFailed)
                logger.logException(e)
            } finally {
                // Runs after success and failure alike, so the loading flag is always cleared.
                _isLoading.value = false
            }
        }
    }
}
