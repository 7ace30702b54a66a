/*
 * Drives a BLIK limits settings screen. It loads the daily cash and shop limits, lets the user
 * edit both, validates them and saves them. Screen data goes out through a StateFlow and one-off
 * events through a channel-backed flow. Loaded or saved limits are kept in limits and serve as the
 * baseline that edited values are compared against. Before the first save attempt, edits are
 * stored unchecked; after it, each edit is validated. Saving goes through an authorization
 * challenge when any limit rises, and straight to the update use case when limits only fall.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik.limits.BlikLimitsModel
import app.blik.limits.BtsLimitsRequestModel
import app.blik.limits.LimitError
import app.blik.limits.LimitModel
import injection.config.AppScope
import app.validation.Validatable
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.pl.blik.domain.usecase.limitsv2.BlikLimitWarningCalculator
import com.calnono.one.pl.blik.domain.usecase.limitsv2.BlikLimitWarningLevel
import com.calnono.one.pl.blik.domain.usecase.limitsv2.GenerateBlikLimitsChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.limitsv2.GetBlikLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.limitsv2.SetBlikLimitsUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Anvil contributes this class to the AppScope ViewModel multibinding; interface delegation
 * exposes the delegate's members directly on this class.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BlikLimitsViewModel(
    private val getBlikLimitsUseCase: GetBlikLimitsUseCase,
    private val setBlikLimitsUseCase: SetBlikLimitsUseCase,
    private val generateBlikLimitsChallengeUseCase: GenerateBlikLimitsChallengeUseCase,
    private val getWarningLevelUseCase: BlikLimitWarningCalculator,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
) :
    ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Baseline from the last successful load or save. It is null until then, and the max checks
     * fall back to zero in that case.
     */
    private var limits: BlikLimitsModel? = null

    /**
     * The first save attempt sets this to true, and nothing in this class resets it, so from then
     * on every edit re-runs validation and updates its error.
     */
    private var validateOnChange = false

    private val mutableState = MutableStateFlow(BlikLimitsViewState.EMPTY)
    val state: StateFlow<BlikLimitsViewState> = mutableState

    /**
     * A rendezvous channel: send suspends until a collector of effects takes the event, and each
     * event reaches only one collector.
     */
    private val effectChannel: Channel<BlikLimitsEffect> = Channel()
    val effects = effectChannel.receiveAsFlow()

    /**
     * Reads the edited values straight from the current state, so they reflect the last input
     * whether or not it passed validation.
     */
    private val shopLimitValue: BigDecimal
        get() = state.value.dailyShopLimit.value
    private val cashLimitValue: BigDecimal
        get() = state.value.dailyCashLimit.value

    private val currentShopLimit: BigDecimal?
        get() = limits?.shop?.currentlySet
    private val currentCashLimit: BigDecimal?
        get() = limits?.cash?.currentlySet

    /**
     * Sends only limits that differ from the baseline. compareTo ignores scale, so an edit of
     * 500.00 against a current 500 yields null for that field, while shop 200 edited to 300 yields
     * 300.
     */
    private fun buildRequestModel() =
        BtsLimitsRequestModel(
            cashLimit = if (cashLimitValue.compareTo(currentCashLimit) == 0) {
                null
            } else {
                cashLimitValue
            },

            shopLimit = if (shopLimitValue.compareTo(currentShopLimit) == 0) {
                null
            } else {
                shopLimitValue
            }
        )

    /**
     * Loads the limits: a skeleton shows while waiting, the state is filled on success, and a
     * download error effect is sent on failure.
     */
    fun onInit() {
        getBlikLimitsUseCase
            .safePrepareNoInput()
            .onStart {
                mutableState.update { it.copy(loadingState = LoadingState.SKELETON) }
            }
            .onEach { result ->
                result.onSuccess { applyLimits(it) }
                result.onFailure { effectChannel.send(BlikLimitsEffect.LimitsDownloadError) }
            }
            .onCompletion {
                // Runs when the load ends, whatever its result, so the screen is not left loading.
                mutableState.update { it.copy(loadingState = LoadingState.NONE) }
            }.catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Before the first save, only the value is stored and whatever error the field had is kept.
     * After it, validateCashLimit replaces the value and the error together.
     */
    fun onCashLimitChanged(value: BigDecimal) {
        if (validateOnChange) {
            validateCashLimit(value)
        } else {
            mutableState.update { it.copy(dailyCashLimit = it.dailyCashLimit.copy(value = value)) }
        }
    }

    /**
     * Mirrors the cash handler, with validateShopLimit checking for zero and the shop max.
     */
    fun onShopLimitChanged(value: BigDecimal) {
        if (validateOnChange) {
            validateShopLimit(value)
        } else {
            mutableState.update { it.copy(dailyShopLimit = it.dailyShopLimit.copy(value = value)) }
        }
    }

    /**
     * Closes straight away only when both edited values equal the baseline by compareTo. If one
     * field differs, for example cash 1000 edited to 800, it asks for abort confirmation instead.
     */
    fun onBackButtonPressed() {
        viewModelScope.launch {
            val effect =
                if (shopLimitValue.compareTo(currentShopLimit) == 0 &&
                    cashLimitValue.compareTo(
                        currentCashLimit
                    ) == 0
                ) {
                    BlikLimitsEffect.CloseFragment
                } else {
                    BlikLimitsEffect.ShowAbortConfirmationAlert
                }

            effectChannel.send(effect)
        }
    }

    fun onSaveButtonClicked() {
        validateOnChange = true
        // The non-short-circuit and runs both validations, so both fields show their errors even
        // when the cash one already fails.
        if (validateCashLimit(cashLimitValue) and validateShopLimit(shopLimitValue)) {
            // Any rise wins over a fall: cash 1000→1500 with shop 2000→1500 takes the
            // authorization branch, and the request then carries both changes.
            when {
                // Limits are increased, go flame-authorize them first
                cashLimitValue > currentCashLimit || shopLimitValue > currentShopLimit -> authorizeAndUpdateLimits()
                // Limits are decreased, all good to update directly
                cashLimitValue < currentCashLimit || shopLimitValue < currentShopLimit -> saveChangedLimits()
                else -> viewModelScope.launch { effectChannel.send(BlikLimitsEffect.ShowSaveWithoutChangesAlert) }
            }
        }
    }

    /**
     * Sends the changed limits without a challenge. It is public, so it can also be called from
     * outside this class.
     */
    fun saveChangedLimits() {
        updateLimits(buildRequestModel())
    }

    /**
     * Requests a challenge for the pending changes. A non-null result sends the user to mobile
     * authorization, and a null one saves straight away. Unlike updateLimits, this flow has no
     * onCompletion, so its own code clears the loader only after a handled domain error.
     */
    private fun authorizeAndUpdateLimits() {
        generateBlikLimitsChallengeUseCase
            .safePrepare(buildRequestModel())
            .onStart {
                mutableState.update { state.value.copy(loadingState = LoadingState.FLAME_LOADER) }
            }
            .onEach { result ->
                result.onSuccess {
                    when {
                        it != null -> effectChannel.send(BlikLimitsEffect.NavigateToMobileAuth(it))
                        else -> updateLimits(buildRequestModel())
                    }
                }

                result.onFailure { error ->
                    error.onAddressableDomainError {
                        handleError(it)
                        mutableState.update { it.copy(loadingState = LoadingState.NONE) }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Uploads the request. On success the returned model becomes the new baseline, on failure
     * domain errors go to handleError, and the loader is cleared whatever the outcome.
     */
    private fun updateLimits(requestModel: BtsLimitsRequestModel) {
        setBlikLimitsUseCase.safePrepare(requestModel)
            .onStart {
                mutableState.update { state.value.copy(loadingState = LoadingState.FLAME_LOADER) }
            }.onEach {
                it.onSuccess { handleUploadSuccess(it) }

                it.onFailure { error ->
                    error.onAddressableDomainError { handleError(it) }
                }
            }.onCompletion {
                mutableState.update { it.copy(loadingState = LoadingState.NONE) }
            }.catch { }.launchIn(viewModelScope)
    }

    private suspend fun handleUploadSuccess(success: BlikLimitsModel) {
        // State is refreshed before the success effect is sent, so the saved values are already
        // shown when the event is handled; send suspends until it is collected.
        applyLimits(success)
        effectChannel.send(BlikLimitsEffect.LimitsUploadSuccess)
    }

    /**
     * Field-level errors keep the typed value and mark only the fields the error flags. A generic
     * error leaves the fields alone and emits an upload error effect.
     */
    private suspend fun handleError(error: LimitError) {
        when (error) {
            is LimitError.TooLargeLimit -> mutableState.update { state ->
                state.copy(
                    dailyCashLimit = if (error.cashError) Validatable(
                        state.dailyCashLimit.value,
                        BlikLimitErrorState.TOO_LARGE
                    ) else state.dailyCashLimit,

                    dailyShopLimit = if (error.shopError) Validatable(
                        state.dailyShopLimit.value,
                        BlikLimitErrorState.TOO_LARGE
                    ) else state.dailyShopLimit
                )
            }
            is LimitError.CantChangeError -> mutableState.update { state ->
                state.copy(
                    dailyCashLimit = if (error.cashError) Validatable(
                        state.dailyCashLimit.value,
                        BlikLimitErrorState.CANT_CHANGE
                    ) else state.dailyCashLimit,

                    dailyShopLimit = if (error.shopError) Validatable(
                        state.dailyShopLimit.value,
                        BlikLimitErrorState.CANT_CHANGE
                    ) else state.dailyShopLimit
                )
            }
            LimitError.GenericError -> effectChannel.send(BlikLimitsEffect.LimitsUploadError)
        }
    }

    /**
     * Replaces the baseline and resets both inputs to the server's current values with errors
     * cleared, so a later compare against the baseline sees no changes.
     */
    private fun applyLimits(success: BlikLimitsModel) {
        limits = success

        mutableState.update {
            it.copy(
                // Cash Limit
                dailyCashLimit = Validatable(success.cash.currentlySet, null),
                dailyCashLimitLeft = success.cash.remaining,
                dailyCashState = success.cash.warningLevel,

                // Shop limits
                dailyShopLimit = Validatable(success.shop.currentlySet, null),
                dailyShopLimitLeft = success.shop.remaining,
                dailyShopState = success.shop.warningLevel,

                //Cheque Limit
                chequeLimit = success.chequeMax
            )
        }
    }

    /**
     * The calculator computes each limit's warning level from its remaining amount against its
     * currently set amount.
     */
    private val LimitModel.warningLevel: BlikLimitWarningLevel
        get() = getWarningLevelUseCase.calculateWarningLevel(
            remaining,
            currentlySet
        )

    /**
     * Writes the checked value and its error into state and returns true when there is no error.
     * Zero gives ZERO, and a value above the shop max gives TOO_LARGE, for example 6000 against a
     * max of 5000. Before limits load, any positive value is TOO_LARGE because the max falls back
     * to zero.
     */
    private fun validateShopLimit(value: BigDecimal): Boolean {
        val validatableLimit =
            when {
                value.isZero() -> state.value.dailyShopLimit.copy(
                    value = value,
                    error = BlikLimitErrorState.ZERO
                )
                value > (limits?.shop?.max ?: BigDecimal.ZERO) -> state.value.dailyShopLimit.copy(
                    value = value,
                    error = BlikLimitErrorState.TOO_LARGE
                )
                else -> state.value.dailyShopLimit.copy(value = value, error = null)
            }
        mutableState.update { it.copy(dailyShopLimit = validatableLimit) }
        return validatableLimit.error == null
    }

    private fun validateCashLimit(value: BigDecimal): Boolean {
        val validatableLimit: Validatable<BigDecimal, BlikLimitErrorState> =
            when {
                // This check runs before the max check, so 0 and 5 both get BELOW_TEN, while 10
                // passes this step because it is not below the minimum.
                value < MINIMUM_AMOUNT -> state.value.dailyCashLimit.copy(
                    value = value, error = BlikLimitErrorState.BELOW_TEN
                )
                value > (limits?.cash?.max ?: BigDecimal.ZERO) -> state.value.dailyCashLimit.copy(
                    value = value, error = BlikLimitErrorState.TOO_LARGE
                )
                else -> state.value.dailyCashLimit.copy(value = value, error = null)
            }

        mutableState.update { it.copy(dailyCashLimit = validatableLimit) }
        return validatableLimit.error == null
    }

    companion object {
        /**
         * Lowest accepted cash limit. Comparisons use compareTo, so the scale of this value does
         * not matter.
         */
        private val MINIMUM_AMOUNT = BigDecimal(10.0)
    }
}
