/*
 * Finishes a magic change for a user who is already authorized. Once the base class reports a
 * successful change, it checks the entered magic pair again, takes the prepared change data and
 * runs ExecuteAuthorizedVelreRoUseCase with the encrypted new magic and the changed challenge.
 * Results travel back through the mutableState and eventChannel inherited from
 * BasePolandVelreRoViewModel, which also supplies validation, loading and error handling. The
 * class is registered into the ViewModel multibinding for AppScope, so the DI graph builds it.
 */
package com.calnono.one.pl.login.ui.features.velrero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.domain.velrero.usecase.ExecuteAuthorizedVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.IsChallengeConfirmedUseCase
import com.calnono.one.pl.domain.velrero.usecase.LocalUserNameUseCase
import com.calnono.one.pl.ui.velrero.BasePolandVelreRoViewModel
import com.calnono.one.pl.ui.velrero.VelreRoEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import util.extensions.logTag
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.logging4.Logger2 as Logger
import app.core.result.Result2 as Result
import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class AuthorizedVelreRoViewModel(
    private val executeAuthorizedVelreRoUseCase: ExecuteAuthorizedVelreRoUseCase,
    confirmVelreRoUseCase: ConfirmVelreRoUseCase,
    globalErrorMapper: GlobalErrorMapper,
    localUserNameUseCase: LocalUserNameUseCase,
    isChallengeConfirmedUseCase: IsChallengeConfirmedUseCase,
    encryptMagicUseCase: EncryptMagicUseCase
) : BasePolandVelreRoViewModel(
    confirmVelreRoUseCase,
    globalErrorMapper,
    localUserNameUseCase,
    isChallengeConfirmedUseCase,
    encryptMagicUseCase
) {

    /**
     * Validation runs first, so an invalid pair stops before any change data is read or any
     * request is sent. In that case the disabled button and the validation error are written
     * together in one state copy.
     */
    override fun onChangeSucceeded() {
        val validationError = validateMagic(uiState.value.magic, uiState.value.magicRepeat)
        if (validationError != null) {
            mutableState.value = mutableState.value.copy(
                buttonEnabled = false,
                magicValidationError = validationError
            )
            setAuthorizing(false)
            return
        }

        val changeData = getChangeData()

        // Without change data no request can be built
        if (changeData == null) {
            // handleError is run in a coroutine on viewModelScope, so it is cancelled if the view
            // model is cleared before it runs.
            viewModelScope.launch {
                handleError(IllegalArgumentException())
            }
            return
        }

        executeAuthorizedVelreRoUseCase.prepare(
            ExecuteAuthorizedVelreRoUseCase.Input(
                encryptedNewMagic = changeData.encryptedNewMagic,
                deviceResponse = changeData.changedChallenge
            )
        )
            .onStart { sendLoading() }
            .onEach {
                // On success only Back is sent and authorizing is left as it was. On failure
                // authorizing is cleared before the generic error event is sent.
                when (it) {
                    is Result.Success -> eventChannel.send(VelreRoEvent.Back)
                    is Result.Failure -> {
                        setAuthorizing(false)
                        eventChannel.send(VelreRoEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .catch {
                // catch sits below onEach, so it also receives exceptions thrown by the use case
                // flow or by the sends above. onCompletion sits below catch, so it still turns
                // loading off after an error has been handled.
                setAuthorizing(false)
                Logger.logAny(this.logTag(), it)
                handleError(it)
            }
            .onCompletion { sendLoading(false) }
            .launchIn(viewModelScope)
    }
}
