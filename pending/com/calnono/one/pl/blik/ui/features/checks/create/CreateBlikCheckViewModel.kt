/*
 * Holds the form state for creating a BLIK check and turns the form into requests. Amount, name
 * and expiry edits each update one state flow, and the amount and name edits re-run both
 * validators, so buttonActive always reflects the whole form. setCheckParams should run before
 * amount edits, because amount validation compares against the maximum it stores.
 * onCreateCheckClick sends the form through the confirmation use case and emits NavigateToSca,
 * while submitCheck sends it through the create use case and emits NavigateBack. One-off outcomes
 * go through a channel, and loading lives in the state.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import analytics2.AnalyticsTracker
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik2.BlikCreateCheckRequestModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.tagging.checks.BlikChecksTag
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikCheckCreationUseCase
import com.calnono.one.pl.blik.domain.usecase.CreateBlikCheckUseCase
import com.calnono.one.pl.blik.ui.features.checks.create.AmountValidator.AmountValidationState
import com.calnono.one.pl.blik.ui.features.checks.create.NameValidator.NameValidationResult
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import formatting.amountToText
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import results.onFailure
import results.onSuccess

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CreateBlikCheckViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val validateBlikCheckAmountUseCase: AmountValidator,
    private val validateBlikCheckNameUseCase: NameValidator,
    private val createBlikCheckUseCase: CreateBlikCheckUseCase,
    private val confirmBlikCheckCreationUseCase: ConfirmBlikCheckCreationUseCase,
    private val coreConfig: CurrencyFormatOptions,
    private val trackerManager: AnalyticsTracker
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Maximum amount from setCheckParams, passed as maxAmount to every amount validation; it stays
     * null until applyParams runs.
     */
    private var originalAmount: BigDecimal? = null
    private val mutableState = MutableStateFlow(value = CreateBlikCheckViewState.default)
    val state: StateFlow<CreateBlikCheckViewState> = mutableState

    /**
     * A default Channel is rendezvous, so send suspends until the screen collects; receiveAsFlow
     * hands each event to only one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val events: Flow<UiEvent> = eventChannel.receiveAsFlow()

    /**
     * Reads the state at call time, so the request reflects the latest edits. A null name becomes
     * an empty string and a null amount becomes zero. ticketTime is the expiry in seconds, e.g.
     * HOURS_48 gives 172800.
     */
    private fun buildCreateCheckParams(): BlikCreateCheckRequestModel =
        BlikCreateCheckRequestModel(
            ticketTime = state.value.expiryTime.valueSeconds,
            ticketName = state.value.nameInput ?: "",
            amount = AmountModel(
                value = state.value.amount ?: BigDecimal.ZERO,
                currency = coreConfig.currencyCode
            )
        )

    fun onAmountChanged(amountInput: BigDecimal?) {
        // update may re-run the lambda if the state changed concurrently. The lambda reads the
        // name from the current state because only the amount changed here.
        mutableState.update {
            it.copy(
                amount = amountInput,
                amountValidation = mapAmountError(amountInput),
                buttonActive = isFormValid(amount = amountInput, name = it.nameInput)
            )
        }
    }

    /**
     * Converts the validator result into the UI error type, passing the failure reason through.
     */
    private fun mapAmountError(amount: BigDecimal?): AmountError = when (
        val validation = validateBlikCheckAmountUseCase.validateAmount(
            amount = amount,
            maxAmount = originalAmount)
    ) {
        is AmountValidationState.AmountValid -> AmountError.Valid
        is AmountValidationState.AmountValidationFailure -> AmountError.Invalid(
            errorReason = validation.reason
        )
    }

    fun submitCheck() {
        performCreateCheckRequest()
    }

    fun onCreateCheckClick() {
        // The flow is cold and does nothing until launchIn starts it in viewModelScope. That scope
        // cancels the request when the view model is cleared.
        confirmBlikCheckCreationUseCase.safePrepare(buildCreateCheckParams())
            .onStart { mutableState.update { it.copy(isLoading = true) } }
            .onEach { result ->
                result.onSuccess {
                    eventChannel.send(UiEvent.NavigateToSca(it))
                }
                result.onFailure {
                    eventChannel.send(UiEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
                }
            }.catch { mutableState.update { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
        // Runs right after launching, without waiting for the request, so the click is tracked
        // whatever the outcome.
        trackerManager.trackEvent(
            screenName = BlikChecksTag.NewHome.NEW_HOME.screenName,
            eventName = BlikChecksTag.NewHome.Event.CLICK_CREATE.eventName
        )
    }

    fun onExpirationTimeChanged(expiryTimeInput: CheckExpirationTime?) {
        mutableState.update {
            // A null selection falls back to the 24 hour option rather than keeping the previous
            // choice.
            it.copy(expiryTime = expiryTimeInput ?: CheckExpirationTime.HOURS_24)
        }

        trackerManager.trackEvent(
            screenName = BlikChecksTag.NewHome.NEW_HOME.screenName,
            eventName = BlikChecksTag.NewHome.Event.CLICK_VALIDITY_TIME.eventName
        )
    }

    fun onNameChanged(nameInput: String) {
        mutableState.update {
            it.copy(
                nameInput = nameInput,
                nameValidation = mapNameError(nameInput),
                buttonActive = isFormValid(amount = it.amount, name = nameInput)
            )
        }
    }

    fun setCheckParams(blikCheckParamsModel: BlikCheckParamsModel) {
        applyParams(blikCheckParamsModel)
    }

    private fun applyParams(blikCheckParamsModel: BlikCheckParamsModel) {
        // Stored before the state update so later validations use it. The current amountValidation
        // and buttonActive are not recomputed here, so they change only on the next amount or name
        // edit.
        originalAmount = blikCheckParamsModel.maxAmount
        mutableState.update {
            it.copy(
                maxCheckAmount = amountToText(
                    AmountModel(
                        value = blikCheckParamsModel.maxAmount,
                        currency = coreConfig.currencyCode
                    ),
                    TypeFormat.DEFAULT,
                    CurrencyFormat.TEXT
                ).toString()
            )
        }
    }

    /**
     * Calls the validators again instead of reading the mapped errors from state. This lets it
     * judge the new value before the state holds it.
     */
    private fun isFormValid(amount: BigDecimal?, name: String?): Boolean {
        val isAmountValid = validateBlikCheckAmountUseCase.validateAmount(
            amount, maxAmount = this.originalAmount) is AmountValidationState.AmountValid

        val isNameValid = validateBlikCheckNameUseCase.validateName(
            name = name) is NameValidationResult.NameValidationValid

        return isAmountValid && isNameValid
    }

    /**
     * Same mapping as mapAmountError, but for the name validator.
     */
    private fun mapNameError(name: String): NameInputValidationState = when (
        val validation = validateBlikCheckNameUseCase.validateName(name = name)
    ) {
        is NameValidationResult.NameValidationValid -> NameInputValidationState.NameValid
        is NameValidationResult.NameValidationFailure ->
            NameInputValidationState.NameValidationFailure(validation.reason)
    }

    private fun performCreateCheckRequest() {
        // Follows the same launch pattern as onCreateCheckClick, but success sends NavigateBack
        // instead of forwarding the prepared result.
        createBlikCheckUseCase.safePrepare(buildCreateCheckParams())
            .onStart { mutableState.update { it.copy(isLoading = true) } }
            .onEach { result ->
                result.onSuccess {
                    eventChannel.send(UiEvent.NavigateBack)
                }
                result.onFailure {
                    eventChannel.send(UiEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
                }
            }.catch { mutableState.update { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * One-time navigation and error signals, delivered through the channel so they are not
     * replayed like state.
     */
    sealed interface UiEvent {
        object NavigateBack : UiEvent
        data class NavigateToSca(val pelmeVoModel: PolandPelmeVoModel) : UiEvent
        data class ShowError(val error: GlobalErrorType) : UiEvent
    }

    /**
     * Each option pairs a label resource with the lifetime sent as ticketTime. The values are
     * 86400, 172800 and 259200 seconds.
     */
    enum class CheckExpirationTime(
        @param:StringRes val resId: Int,
        val valueSeconds: Int
    ) {
        HOURS_24(resId = R.string.blik_checks_create_option_valid_24h, valueSeconds = 24 * 3600),
        HOURS_48(resId = R.string.blik_checks_create_option_valid_48h, valueSeconds = 24 * 3600 * 2),
        HOURS_72(resId = R.string.blik_checks_create_option_valid_72h, valueSeconds = 24 * 3600 * 3)
    }

    companion object
}
