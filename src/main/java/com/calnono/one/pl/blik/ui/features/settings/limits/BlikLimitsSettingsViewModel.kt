/*
 * Backs a settings screen where the user edits the BLIK shop and cash cycle limits. `loadData`
 * starts three independent flows: customer category, the under-13 flag, and a combined fetch of
 * check parameters and current limits. That combined fetch stores the saved limits and fills the
 * inputs with them. Input callbacks revalidate against those saved values to drive the zero-amount
 * errors and the save button. `onConfirm` submits the inputs, and on success reloads everything
 * and emits an event. Until the first successful load, both saved limits are zero, so every
 * comparison is made against zero.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import injection.config.AppScope
import analytics2.AnalyticsTracker
import app.common.view.formatAmountText
import app.core.result.zip
import blik2.BlikCycleLimitsModel
import blik2.BlikLimitsModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.tagging.settings.BlikLimitsSettingsTag
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikChecksParamsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class BlikLimitsSettingsViewModel(
    private val coreConfig: CurrencyFormatOptions,
    private val fetchBlikLimitsUseCase: FetchBlikLimitsUseCase,
    private val fetchBlikChecksParamsUseCase: FetchBlikChecksParamsUseCase,
    private val changeBlikLimitsUseCase: ChangeBlikLimitsUseCase,
    private val trackerManager: AnalyticsTracker,
    private val fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
    private val getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) :
    ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts from `EMPTY` and is only replaced through `copy`, so fields not named in an update
     * keep their previous values.
     */
    private val mutableState = MutableStateFlow(BlikLimitsSettingsViewState.EMPTY)
    val state: StateFlow<BlikLimitsSettingsViewState> = mutableState

    /**
     * A default `Channel` has no buffer, so each `send` suspends until the screen collects the
     * event; `receiveAsFlow` hands each event to only one collector.
     */
    private val eventChannel = Channel<AmountAndRecipientAction>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Last limits confirmed by the server, written only in `applyLimits`; every "has changed"
     * check compares the inputs with these.
     */
    private var savedShopLimit: BigDecimal = BigDecimal.ZERO
    private var savedCashLimit: BigDecimal = BigDecimal.ZERO

    private fun onGlobalErrorDismiss() {
        sendEvent(AmountAndRecipientAction.AmlRequirement)
    }

    /**
     * Launches a coroutine so callers never suspend while the channel waits for a collector.
     */
    private fun sendEvent(event: AmountAndRecipientAction) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    // === Utility Functions

    private fun BigDecimal?.orZero() = this ?: BigDecimal.ZERO

    /**
     * `BigDecimal.compareTo` returns only -1, 0 or 1, so 1 means strictly greater; it ignores
     * scale, so 10.00 is not greater than 10.
     */
    private fun BigDecimal.isGreaterThan(other: BigDecimal) = compareTo(other) == 1

    private fun BigDecimal.isZero() = compareTo(BigDecimal.ZERO) == 0

    /**
     * A null input counts as different, so clearing a field is treated as a change.
     */
    private fun BigDecimal.isDifferent(other: BigDecimal?) = other == null || compareTo(other) != 0

    /**
     * Requires both limits to be non-null and strictly positive, and at least one to differ from
     * the saved value. With saved cash 500 and shop 1000, inputs (500, 1200) pass; (500, 1000)
     * fail because nothing changed; (0, 1200) fail on the zero.
     */
    private fun isValidLimits(cashLimit: BigDecimal?, shopLimit: BigDecimal?): Boolean {
        return cashLimit != null &&
            cashLimit.orZero().isGreaterThan(BigDecimal.ZERO) &&
            shopLimit != null &&
            shopLimit.orZero().isGreaterThan(BigDecimal.ZERO) &&
            hasChanges(cashLimit, shopLimit)
    }

    private fun isCashLimitValid(newCashLimit: BigDecimal?): Boolean {
        // The state still holds the old cash value at this point, so the new cash value is paired
        // with the current shop input.
        return isValidLimits(newCashLimit, mutableState.value.shopInputValue)
    }

    private fun isShopLimitValid(newShopLimit: BigDecimal?): Boolean {
        return isValidLimits(mutableState.value.cashInputValue, newShopLimit)
    }

    private fun onChangeSuccess() {
        // Reloading refreshes the saved limits and remaining amounts, so later comparisons use the
        // values just accepted.
        fetchLimitsAndParams()
        sendEvent(AmountAndRecipientAction.PrepareSepaSteps)
    }

    /**
     * True only when an input is raised above its saved value. Lowering cash from 500 to 300 with
     * shop unchanged returns false, even though `hasChanges` would return true.
     */
    private fun hasUnsavedChanges(): Boolean {
        val cashLimitInput = mutableState.value.cashInputValue.orZero()
        val shopLimitInput = mutableState.value.shopInputValue.orZero()
        return cashLimitInput.isGreaterThan(savedCashLimit) ||
            shopLimitInput.isGreaterThan(savedShopLimit)
    }

    private fun hasChanges(
        cashLimitInput: BigDecimal?,
        shopLimitInput: BigDecimal?,
    ): Boolean {
        return savedCashLimit.isDifferent(cashLimitInput) ||
            savedShopLimit.isDifferent(shopLimitInput)
    }

    /**
     * Null inputs are sent as zero.
     */
    private fun brateNix() {
        val state = mutableState.value
        val newLimits =
            BlikCycleLimitsModel(
                cashCycleLimit = state.cashInputValue.orZero(),
                shopCycleLimit = state.shopInputValue.orZero(),
            )
        safePrepare(changeBlikLimitsUseCase, newLimits)
            .onStart { mutableState.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                result.onSuccess { onChangeSuccess() }
                result.onFailure {
                    sendEvent(AmountAndRecipientAction.ShowError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .catch {
                mutableState.update { state -> state.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    private fun checkBlikSme() {
        safePrepare(
            fetchCustomerTypeUseCase,
            dismissAction = { onGlobalErrorDismiss() },
        )
            .onEach {
                // Only `COMPANY` sets `blikSmeUi`; any other category leaves the flag as it was.
                when (it) {
                    BlikCustomerCategoryModel.COMPANY -> {
                        mutableState.update { state -> state.copy(blikSmeUi = true) }
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkUserUnder13() {
        safePrepare(getIsUserUnder13UseCase)
            .onEach { isUnder13 ->
                mutableState.update { state -> state.copy(isUserUnder13 = isUnder13) }
            }
            .launchIn(viewModelScope)
    }

    private fun formatLimit(amount: BigDecimal, showCurrency: Boolean): String {
        val model = AmountModel(amount, coreConfig.currencyModel)
        // Remaining limits are formatted without a currency, and the maximum check amount is
        // formatted with one.
        val format = if (showCurrency) CurrencyFormat.TEXT else CurrencyFormat.NO_CURRENCY
        return model.formatAmountText(TypeFormat.DEFAULT, format).toString()
    }

    private fun fetchLimitsAndParams() {
        // `combine` emits nothing until both flows have emitted once. After that, each new value
        // from either flow is re-paired with the latest value of the other.
        combine(
            safePrepare(
                fetchBlikChecksParamsUseCase,
                dismissAction = { onGlobalErrorDismiss() },
            ),
            safePrepare(
                fetchBlikLimitsUseCase,
                dismissAction = { onGlobalErrorDismiss() },
            ),
            ::Pair,
        ).onStart {
            mutableState.update { state -> state.copy(loading = true) }
        }.onEach { (paramsResult, limitsResult) ->
            // Both requests have to succeed before the limits can be shown
            val result = paramsResult.zip { limitsResult }
            result.onSuccess { (params, limits) ->
                applyLimits(params, limits)
            }
            result.onFailure {
                sendEvent(AmountAndRecipientAction.ShowError(GlobalErrorType.GENERIC_ERROR))
            }
        }.onCompletion {
            // Runs on normal completion and on exceptions alike, so loading is cleared either way;
            // the empty `catch` after it swallows upstream exceptions.
            mutableState.update { state -> state.copy(loading = false) }
        }.catch { }.launchIn(viewModelScope)
    }

    private fun applyLimits(
        params: BlikCheckParamsModel,
        limits: BlikLimitsModel,
    ) {
        // Saved values are assigned before the state update so the inputs reset to exactly what
        // the server returned.
        savedShopLimit = limits.shopLimit
        savedCashLimit = limits.cashLimit

        mutableState.update { state ->
            state.copy(
                dataLoaded = true,
                currencyCode = coreConfig.currencyModel.code,
                shopRemainingLimit = formatLimit(
                    limits.remainingShopLimit,
                    false,
                ),
                cashRemainingLimit = formatLimit(
                    limits.remainingCashLimit,
                    false,
                ),
                currentCheckLimit = formatLimit(params.maxAmount, true),
                shopInputValue = savedShopLimit,
                cashInputValue = savedCashLimit,
            )
        }
    }

    // === Public

    fun onCashLimitChanged(input: BigDecimal?) {
        val state = mutableState.value
        // The zero error shows only for an actual zero amount. An emptied field (null) hides the
        // error but still disables saving through `isValidLimits`.
        mutableState.value = state.copy(
            cashInputValue = input,
            cashLimitInputZeroAmountErrorVisible = input != null && input.isZero(),
            saveButtonActive = isCashLimitValid(input),
        )
    }

    fun onConfirm() {
        brateNix()
    }

    fun onAmlRequirement() {
        sendEvent(AmountAndRecipientAction.AmlRequirement)
    }

    fun onSaveClick() {
        // The click is tracked before the branch, so it is recorded whichever event follows.
        trackerManager.trackEvent(
            screenName = BlikLimitsSettingsTag.Home.HOME.screenName,
            eventName = BlikLimitsSettingsTag.Home.Event.CLICK_SAVE.eventName,
        )

        // Raising either limit leads to one event; any other save, including a pure decrease,
        // leads to the other.
        if (hasUnsavedChanges()) {
            sendEvent(AmountAndRecipientAction.PrepareNoSepaSteps)
        } else {
            sendEvent(AmountAndRecipientAction.CheckBoxStatePressed)
        }
    }

    fun onShopLimitChanged(input: BigDecimal?) {
        val state = mutableState.value
        mutableState.value = state.copy(
            shopInputValue = input,
            shopLimitInputZeroAmountErrorVisible = input != null && input.isZero(),
            saveButtonActive = isShopLimitValid(input),
        )
    }

    /**
     * Each call launches new collectors in `viewModelScope`; earlier ones are not cancelled.
     */
    fun loadData() {
        checkBlikSme()
        checkUserUnder13()
        fetchLimitsAndParams()
    }

    fun onBackClick() {
        // Unlike save, this uses `hasChanges`, so any difference from the saved limits counts,
        // including decreases or an emptied field.
        if (hasChanges(mutableState.value.cashInputValue, mutableState.value.shopInputValue)) {
            sendEvent(AmountAndRecipientAction.CheckBoxStateDisabled)
        } else {
            sendEvent(AmountAndRecipientAction.AmlRequirement)
        }
    }

    /**
     * One-shot events emitted through `events`; the screen reacts to each event once, rather than
     * reading persistent state.
     */
    sealed class AmountAndRecipientAction {
        object AmlRequirement : AmountAndRecipientAction()

        object CheckBoxStatePressed : AmountAndRecipientAction()

        object CheckBoxStateDisabled : AmountAndRecipientAction()

        data class ShowError(val errorType: GlobalErrorType) : AmountAndRecipientAction()

        object PrepareNoSepaSteps : AmountAndRecipientAction()

        object PrepareSepaSteps : AmountAndRecipientAction()
    }
}
