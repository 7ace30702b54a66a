/*
 * Completes a magic change made without an authorized session: it checks the entered magic against
 * its repeat, submits the encrypted new magic, and on success logs the user out before sending a
 * Back event. Validation, loading, events and error handling go through the base view model's
 * shared state, event channel and helpers, so the order is validate, submit, then logout.
 */
package com.calnono.one.pl.login.ui.features.velrero

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging4.Logger2 as Logger
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.domain.velrero.usecase.ExecuteUnauthorizedVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.IsChallengeConfirmedUseCase
import com.calnono.one.pl.domain.velrero.usecase.LocalUserNameUseCase
import com.calnono.one.pl.ui.velrero.BasePolandVelreRoViewModel
import com.calnono.one.pl.ui.velrero.VelreRoEvent
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import util.extensions.logTag

/**
 * Anvil adds this class to the app-scoped ViewModel multibinding, so it is obtained through
 * injection.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class UnauthorizedVelreRoViewModel(
    private val executeUseCase: ExecuteUnauthorizedVelreRoUseCase,
    confirmVelreRoUseCase: ConfirmVelreRoUseCase,
    globalErrorMapper: GlobalErrorMapper,
    localUserNameUseCase: LocalUserNameUseCase,
    isChallengeConfirmedUseCase: IsChallengeConfirmedUseCase,
    encryptMagicUseCase: EncryptMagicUseCase,
    private val logoutUseCase: LogoutUseCase
) : BasePolandVelreRoViewModel(
    confirmVelreRoUseCase,
    globalErrorMapper,
    localUserNameUseCase,
    isChallengeConfirmedUseCase,
    encryptMagicUseCase,
    false
) {

    /**
     * Back is sent whether the logout flow emits or fails, so the screen is left in either case.
     */
    private fun logout() {
        logoutUseCase.prepare(LogoutReason(LogoutCasesType.LOGOUT))
            .onEach {
                eventChannel.send(VelreRoEvent.Back)
            }.catch {
                eventChannel.send(VelreRoEvent.Back)
            }.onCompletion {
                // onCompletion runs on normal end and on failure, so the loading started in
                // onChangeSucceeded is cleared here either way.
                sendLoading(false)
            }.launchIn(viewModelScope)
    }

    override fun onChangeSucceeded() {
        // A non-null validation result is stored in state so the UI can show it.
        validateMagic(uiState.value.magic, uiState.value.magicRepeat)?.let {
            mutableState.update { currentState ->
                currentState.copy(magicValidationError = it)
            }
        }

        // Reads state after the update above, so a fresh validation error stops submission before
        // any request.
        if (uiState.value.magicValidationError != null) return

        getChangeData()?.let {
            // A failed result only sends a generic error, while a thrown exception is logged and
            // passed to handleError.
            executeUseCase.prepare(it.encryptedNewMagic)
                .onStart { sendLoading() }
                .onEach { result ->
                    result.onSuccess {
                        logout()
                    }
                    result.onFailure {
                        eventChannel.send(VelreRoEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
                    }
                }.catch {
                    Logger.logAny(logTag(), it)
                    handleError(it)
                }.launchIn(viewModelScope)
        } ?: viewModelScope.launch {
            // Without change data there is nothing to submit
            handleError(IllegalArgumentException())
        }
    }
}
