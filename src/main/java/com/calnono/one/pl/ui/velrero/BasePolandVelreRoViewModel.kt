/*
 * Holds the state of a form where the user types a new magic value twice, checks it locally, and
 * then submits it through one of two flows chosen by isOapRequired. Text edits go through
 * updateMagic and updateMagicRepeat into mutableState, which the screen reads as uiState, and
 * one-off outcomes go out through eventChannel as events. onSaveChanges runs the length checks
 * first, then the content checks, and only then starts either a confirmation that needs a later
 * checkMobileAuthorization call or an encryption that finishes at once. changeData and
 * isAuthorizing carry state between these steps, and subclasses decide what onChangeSucceeded
 * does.
 */
package com.calnono.one.pl.ui.velrero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.error.model.AppError
import app.logging4.Logger2 as Logger
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.domain.velrero.usecase.IsChallengeConfirmedUseCase
import com.calnono.one.pl.domain.velrero.usecase.LocalUserNameUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pin.change.ChangePinResult
import pin.change.ConfirmChangePinRequestModel
import util.extensions.logTag

/**
 * isOapRequired defaults to true, which sends saving through confirmVelreRo and the later
 * authorization check instead of encryptMagic.
 */
abstract class BasePolandVelreRoViewModel(
    private val confirmVelreRoUseCase: ConfirmVelreRoUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val localUserNameUseCase: LocalUserNameUseCase,
    private val isChallengeConfirmedUseCase: IsChallengeConfirmedUseCase,
    private val encryptMagicUseCase: EncryptMagicUseCase,
    private val isOapRequired: Boolean = true
) : ViewModel() {

    companion object {
        /**
         * This pattern and the next two need only one match anywhere in the value, because
         * validateMagic uses containsMatchIn.
         */
        private val DIGITS_REGEX = Regex("[0-9]+")
        private val LOWERCASE_REGEX = Regex("[a-z]+")
        private val UPPERCASE_REGEX = Regex("[A-Z]+")
        /**
         * The pattern is anchored at both ends, so every character must be a digit, an ASCII
         * letter or one of the listed symbols.
         */
        private val ALLOWED_CHARACTERS_REGEX =
            Regex("^[0-9A-Za-z`'!@#\$%^&*()_+\\-=\\[\\]\\\\{},;:.?/]*$")
        /**
         * Shared lower bound for enabling the button and for validateMagicLength, whose upper
         * bound is 20.
         */
        const val MIN_MAGIC_LENGTH = 8
    }

    /**
     * Set after a successful confirmation or encryption and cleared at each submit;
     * checkMobileAuthorization treats null as nothing to check.
     */
    private var changeData: ChangePinResult? = null
    /**
     * While true, onSaveChanges ignores taps; it is set true only after a successful confirmation
     * and reset on failures or a rejected authorization.
     */
    private var isAuthorizing: Boolean = false
    /**
     * Filled asynchronously, so validateMagic compares against the initial value until
     * localUserNameUseCase first emits.
     */
    private var userLogin: String = ""

    protected val mutableState = MutableStateFlow(PolandVelreRoViewState(buttonEnabled = false))
    val uiState: StateFlow<PolandVelreRoViewState> = mutableState.asStateFlow()

    /**
     * With a rendezvous channel each send suspends until the screen receives it, so events are
     * never buffered and sends must run in coroutines.
     */
    protected val eventChannel: Channel<VelreRoEvent> = Channel(Channel.RENDEZVOUS)
    val events: Flow<VelreRoEvent> = eventChannel.receiveAsFlow()

    init {
        getUserLogin()
    }

    /**
     * Keeps userLogin in step with every emission for as long as viewModelScope is active.
     */
    private fun getUserLogin() {
        localUserNameUseCase.prepare(Unit).onEach {
            userLogin = it
        }.launchIn(viewModelScope)
    }

    /**
     * The button depends only on lengths, and content rules wait for onSaveChanges; for example, 8
     * characters here with a 7-character repeat leaves the button disabled.
     */
    fun updateMagic(magic: CharSequence) {
        mutableState.update {
            it.copy(
                magic = magic,
                buttonEnabled = isMagicLengthValid(magic, uiState.value.magicRepeat),
                magicValidationError = null,
                requestInputFocus = false
            )
        }
    }

    private fun isMagicLengthValid(magic: CharSequence, magicRepeat: CharSequence): Boolean {
        return magic.length >= MIN_MAGIC_LENGTH && magicRepeat.length >= MIN_MAGIC_LENGTH
    }

    fun updateMagicRepeat(magicRepeat: CharSequence) {
        // Unchanged text returns early, so re-sending the same repeat does not clear its
        // validation error.
        if (magicRepeat == uiState.value.magicRepeat) return
        mutableState.update {
            it.copy(
                magicRepeat = magicRepeat,
                buttonEnabled = isMagicLengthValid(uiState.value.magic, magicRepeat),
                magicRepeatValidationError = null,
                requestInputFocus = false
            )
        }
    }

    /**
     * The rules run in order and the first failure wins; for example, "Abcdefg1" with the same
     * repeat (and no login inside) returns null, while "abcdefg1" fails the uppercase check and
     * returns GENERIC.
     */
    protected fun validateMagic(
        magic: CharSequence,
        magicRepeat: CharSequence
    ): PolandVelreRoValidationError? {
        return when {
            magic.contains(userLogin) || magic.contains(userLogin.trim()) -> PolandVelreRoValidationError.LOGIN_INCLUDED
            !LOWERCASE_REGEX.containsMatchIn(magic) -> PolandVelreRoValidationError.GENERIC
            !UPPERCASE_REGEX.containsMatchIn(magic) -> PolandVelreRoValidationError.GENERIC
            !DIGITS_REGEX.containsMatchIn(magic) -> PolandVelreRoValidationError.GENERIC
            !magic.matches(ALLOWED_CHARACTERS_REGEX) -> PolandVelreRoValidationError.FORBIDDEN_CHARACTERS
            magic != magicRepeat -> PolandVelreRoValidationError.DONT_MATCH
            else -> null
        }
    }

    /**
     * Length 0 gives MAGIC_EMPTY, 8 to 20 gives null, and 7 or 21 gives
     * MAGIC_INVALID_CHARACTER_LENGTH.
     */
    protected fun validateMagicLength(magic: CharSequence): PolandVelreRoValidationError? {
        return when {
            magic.isEmpty() -> PolandVelreRoValidationError.MAGIC_EMPTY
            magic.length in MIN_MAGIC_LENGTH..20 -> null
            else -> PolandVelreRoValidationError.MAGIC_INVALID_CHARACTER_LENGTH
        }
    }

    fun onSaveChanges() {
        if (isAuthorizing) return

        // Loading is shown before validation, so each early return below must set isLoading back
        // to false.
        mutableState.value = mutableState.value.copy(
            isLoading = true,
            requestInputFocus = false
        )

        // Both fields are checked before returning, so each can show its own length error.
        val magicError = validateMagicLength(uiState.value.magic)
        val magicRepeatError = validateMagicLength(uiState.value.magicRepeat)
        if (magicError != null || magicRepeatError != null) {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    buttonEnabled = false,
                    magicValidationError = magicError,
                    magicRepeatValidationError = magicRepeatError,
                    requestInputFocus = false
                )
            }
            return
        }

        // Content errors reach the screen as an event, not as field errors, so both field errors
        // are cleared here.
        val validationError = validateMagic(uiState.value.magic, uiState.value.magicRepeat)
        validationError?.let {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    buttonEnabled = false,
                    magicValidationError = null,
                    magicRepeatValidationError = null,
                    requestInputFocus = false
                )
            }

            viewModelScope.launch {
                eventChannel.send(VelreRoEvent.ShowValidationError(it))
            }
            return
        }

        // Dropped so that a failed attempt cannot leave an earlier result for
        // checkMobileAuthorization.
        changeData = null
        if (isOapRequired) {
            confirmVelreRo()
        } else {
            encryptMagic()
        }

    }

    /**
     * On success it stores the result, marks authorizing and sends ConfirmationOK with the
     * authorization id; the flow then resumes in checkMobileAuthorization. Failure results show a
     * generic error, and thrown exceptions go through handleError.
     */
    private fun confirmVelreRo(): Job {
        val requestModel = ConfirmChangePinRequestModel(
            newMagic = uiState.value.magic.toString(),
            notificationSchemaId = 360
        )
        return confirmVelreRoUseCase.prepare(requestModel)
            .onStart { sendLoading() }
            .onEach { result ->
                if (result is Result.Success) {
                    val changeData = result.data
                    // changeData and the flag are set before the event, so a
                    // checkMobileAuthorization call made in response finds them in place.
                    setChangeData(changeData)
                    setAuthorizing(true)
                    eventChannel.send(VelreRoEvent.ConfirmationOK(changeData.authorizationId))
                }

                if (result is Result.Failure) {
                    val error = result.error
                    setAuthorizing(false)
                    eventChannel.send(
                        VelreRoEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
                    )
                }
            }
            .catch {
                setAuthorizing(false)
                Logger.logAny(logTag(), it)
                handleError(it)
            }.onCompletion {
                // onCompletion runs on success, failure and cancellation, so loading is cleared
                // whichever way the flow ends.
                sendLoading(false)
            }.launchIn(viewModelScope)
    }

    /**
     * Skips the confirmation step: on success it wraps the use case result as the third argument
     * of a ChangePinResult and calls onChangeSucceeded at once, without touching isAuthorizing.
     */
    private fun encryptMagic() {
        encryptMagicUseCase.prepare(uiState.value.magic.toString())
            .onStart { sendLoading() }
            .onEach { result ->
                if (result is Result.Success) {
                    val changeData = result.data
                    setChangeData(ChangePinResult("", "", changeData))
                    onChangeSucceeded()
                }
                if (result is Result.Failure) {
                    val error = result.error
                    eventChannel.send(VelreRoEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .catch {
                Logger.logAny(logTag(), it)
                handleError(it)
            }.onCompletion {
                sendLoading(false)
            }.launchIn(viewModelScope)
    }

    abstract fun onChangeSucceeded()

    /**
     * Called once the external confirmation returns. A true result finishes through
     * onChangeSucceeded, while false or ForbiddenError sends Exit and other failures show a
     * generic error. Without an onCompletion step, loading is cleared only where
     * sendLoading(false) or handleError runs.
     */
    fun checkMobileAuthorization() {
        val changeData = changeData
        // With nothing stored, the flag is cleared so that onSaveChanges works again.
        if (changeData == null) {
            setAuthorizing(false)
            return
        }

        val oapAuthorizationId = changeData.authorizationId

        isChallengeConfirmedUseCase.prepare(oapAuthorizationId ?: "")
            .onStart { sendLoading() }
            .onEach { result ->
                if (result is Result.Success) {
                    val isAuthorized = result.data
                    if (isAuthorized) {
                        onChangeSucceeded()
                    } else {
                        setAuthorizing(false)
                        sendLoading(false)
                        eventChannel.send(VelreRoEvent.Exit)
                    }
                }

                if (result is Result.Failure) {
                    val error = result.error
                    setAuthorizing(false)
                    sendLoading(false)
                    when (error) {
                        is AppError.ForbiddenError -> {
                            eventChannel.send(VelreRoEvent.Exit)
                        }
                        else -> {
                            eventChannel.send(
                                VelreRoEvent.ShowGenericError(GlobalErrorType.GENERIC_ERROR)
                            )
                        }
                    }
                }
            }
            .catch {
                setAuthorizing(false)
                Logger.logAny(logTag(), it)
                handleError(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * It is suspend because the channel send suspends until the screen collects the mapped error.
     */
    protected suspend fun handleError(throwable: Throwable) {
        sendLoading(false)
        val error = globalErrorMapper.map(throwable)
        eventChannel.send(VelreRoEvent.ShowGenericError(error))
    }

    /**
     * Clears both inputs and asks for focus; magicRepeatValidationError and buttonEnabled keep
     * their values.
     */
    fun resetState() {
        mutableState.update {
            it.copy(
                magic = "",
                magicRepeat = "",
                magicValidationError = null,
                requestInputFocus = true
            )
        }
    }

    /**
     * Every state write except resetState sets requestInputFocus to false, so a focus request
     * lasts only until the next change.
     */
    protected fun sendLoading(isLoading: Boolean = true) {
        mutableState.value = mutableState.value.copy(
            isLoading = isLoading,
            requestInputFocus = false
        )

    }

    /**
     * onSaveChanges returns early while this is true.
     */
    fun setAuthorizing(authorizing: Boolean) {
        this.isAuthorizing = authorizing
    }

    fun getChangeData() = this.changeData

    fun setChangeData(changeData: ChangePinResult) {
        this.changeData = changeData
    }

}
