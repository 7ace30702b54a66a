/*
 * Drives a screen for editing three limit amounts (mobile app, trusted recipients, online banking)
 * and turns user actions into screen state and one-time navigation events. Screen state lives in a
 * MutableStateFlow that starts as Loading, while events go through a Channel that the UI collects
 * as a flow. loadLimits must first put the state into LoadedData, either from a given model or
 * from the fetch use case. Until then updateLimitAmount and brateNix do nothing, and the back and
 * close checks skip confirmation. brateNix checks validation and unchanged values before it
 * submits the amounts and emits GoToSummary.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.limits.validation.LimitAmountValidator
import app.limits.validation.LimitsModelMapper
import app.limits.validation.allUnchanged
import app.limits.validation.hasLimit
import app.limits.validation.toAmounts
import app.core.result.Result2 as Result
import app.logging.Logger
import util.extensions.logTag
import app.validation.Validatable
import bratenix.ui.BrateNixAction
import bratenix.ui.BrateNixState
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.extensions.safePrepareWithErrorHandler
import com.calnono.one.pl.domain.extensions.safePrepareWithInput
import com.calnono.one.pl.quadazo.domain.usecase.GetLimitsV2UseCase
import com.calnono.one.pl.quadazo.domain.usecase.InitializeBrateNixUseCase
import com.calnono.one.pl.quadazo.ui.feature.edit.main.model.LimitType
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import limits.edit.IndividualLimitsEditModel
import limits.edit.LimitEditItem
import limits.errors.QuadaZoErrorMapper
import injection.config.AppScope
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
class LimitsEditViewModel(
    private val getLimitsUseCase: GetLimitsV2UseCase,
    private val initializeBrateNixUseCase: InitializeBrateNixUseCase,
    private val limitsEditModelMapper: LimitsModelMapper,
    private val quadaZoErrorMapper: QuadaZoErrorMapper,
    private val limitAmountValidator: LimitAmountValidator,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Holds the only copy of the screen state, and each method reads from or writes to it.
     */
    private val mutableState = MutableStateFlow<BrateNixState>(BrateNixState.Loading)
    val state = mutableState.asStateFlow()

    /**
     * A Channel with no capacity argument is a rendezvous channel, so each send suspends until the
     * UI receives the event. This is why every send runs inside a coroutine. receiveAsFlow gives
     * each event to just one collector.
     */
    private val eventChannel = Channel<BrateNixAction>()
    val events = eventChannel.receiveAsFlow()

    /**
     * A non-null model is shown directly without any fetch. A null model starts a fetch, and each
     * such call launches its own collection in viewModelScope.
     */
    fun loadLimits(limits: IndividualLimitsEditModel?) {
        if (limits != null) {
            mutableState.value = BrateNixState.LoadedData(limits = limits)
        } else {
            safePrepareWithErrorHandler(
                useCase = getLimitsUseCase,
                onGenericError = { error ->
                    mutableState.value = BrateNixState.LoadLimitsError(error = error)
                },
            ).onStart {
                // Setting Loading in onStart means a reload over LoadedData shows Loading before
                // the first result arrives.
                mutableState.value = BrateNixState.Loading
            }.onEach { result ->
                if (result is Result.Success) {
                    // The use case result is mapped into the edit model that updateLimitAmount and
                    // brateNix later work on.
                    mutableState.value =
                        BrateNixState.LoadedData(limits = limitsEditModelMapper.map(result.data))
                }

                // Failure results go through quadaZoErrorMapper, while errors given to
                // onGenericError are stored as they arrive.
                if (result is Result.Failure) {
                    mutableState.value =
                        BrateNixState.LoadLimitsError(
                            error =
                                quadaZoErrorMapper.mapToGlobalErrorType(result.error),
                        )
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * This runs only while the state is LoadedData. In Loading or either error state the call is
     * silently ignored.
     */
    fun brateNix() {
        (state.value as? BrateNixState.LoadedData)?.let { state ->
            val limitsModel = state.limits

            // The order of the branches decides the event. If a limit fails validation and the
            // limits are also unchanged, ValidationError is sent, because that branch is checked
            // first.
            when {
                // Any limit item flagged by validation blocks the change
                limitsModel.mobileApp.hasLimit() ||
                    limitsModel.trustedRecipients.hasLimit() ||
                    limitsModel.onlineBanking.hasLimit() -> {
                    Logger.logError(
                        tag = state.logTag(),
                        message = "brateNix: limits change not allowed due to validation errors",
                    )
                    // The send is launched instead of called directly because send on the
                    // rendezvous channel suspends and this function is not a suspend function.
                    viewModelScope.launch {
                        eventChannel.send(BrateNixAction.ValidationError)
                    }
                }

                limitsModel.allUnchanged() -> {
                    Logger.logError(
                        tag = state.logTag(),
                        message = "brateNix: limits change not allowed due to limits not changed",
                    )
                    viewModelScope.launch {
                        eventChannel.send(BrateNixAction.SaveUnmodifiedChanges)
                    }
                }

                else -> {
                    // The amounts come from the model as it is in the current LoadedData state, so
                    // edits made after this point are not part of this request.
                    val amounts = limitsModel.toAmounts()
                    safePrepareWithInput(
                        useCase = initializeBrateNixUseCase,
                        input = amounts,
                        onGenericError = { error ->
                            mutableState.value = BrateNixState.Error(error = error)
                        },
                    ).onStart {
                        // The state becomes Loading for the request. On success only the event is
                        // sent and the state is left as onStart set it. On failure it becomes
                        // Error, so the LoadedData that other methods need is replaced.
                        mutableState.value = BrateNixState.Loading
                    }.onEach { result ->
                        if (result is Result.Success) {
                            // This send suspends the collecting flow until the UI takes
                            // GoToSummary, so later results wait behind it.
                            eventChannel.send(
                                BrateNixAction.GoToSummary(
                                    brateNixEditModel = result.data,
                                ),
                            )
                        }

                        // Any failure here is shown as GENERIC_ERROR, without using
                        // quadaZoErrorMapper as loadLimits does.
                        if (result is Result.Failure) {
                            mutableState.value =
                                BrateNixState.Error(
                                    error = GlobalErrorType.GENERIC_ERROR,
                                )
                        }
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * Only the item that matches type is replaced. For example, MOBILE_APP with 500 gives
     * mobileApp a new inputAmount of 500 with its validation error recomputed, while
     * trustedRecipients and onlineBanking keep their current values.
     */
    fun updateLimitAmount(
        type: LimitType,
        amount: BigDecimal,
    ) {
        // update retries the lambda if the state changes at the same time, so the lambda builds
        // new copies and has no side effects.
        mutableState.update { previousState ->
            if (previousState !is BrateNixState.LoadedData) {
                // If the state is not LoadedData, the previous state is returned unchanged, so
                // amounts entered while loading or after an error are dropped.
                return@update previousState
            }

            val limits = previousState.limits
            when (type) {
                LimitType.MOBILE_APP ->
                    previousState.copy(
                        limits = limits.copy(mobileApp = limits.mobileApp.applyAmount(amount)),
                    )

                LimitType.TRUSTED_RECIPIENTS ->
                    previousState.copy(
                        limits =
                            limits.copy(
                                trustedRecipients = limits.trustedRecipients.applyAmount(amount),
                            ),
                    )

                LimitType.ONLINE_BANKING ->
                    previousState.copy(
                        limits = limits.copy(onlineBanking = limits.onlineBanking.applyAmount(amount)),
                    )
            }
        }
    }

    // Replaces the entered amount and revalidates it against the item's bounds
    private fun LimitEditItem.applyAmount(amount: BigDecimal) =
        this.copy(
            inputAmount =
                Validatable(
                    value = amount,
                    error =
                        limitAmountValidator.validate(
                            inputAmount = amount,
                            originalAmount = this.originalAmount,
                            maximumAmount = this.maximumAmount,
                            minimumAmount = this.minimumAmount,
                        ),
                ),
        )

    /**
     * This always sends Back, with no check for unsaved changes, unlike onBackPressed.
     */
    fun onBackButtonPressed() {
        viewModelScope.launch {
            eventChannel.send(BrateNixAction.Back)
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // The state is read when the coroutine runs, not when the press happened.
            val currentState = state.value

            // A confirmation is asked for only when loaded limits differ from their original
            // values. In Loading or error states the screen goes straight back.
            if (currentState is BrateNixState.LoadedData && !currentState.limits.allUnchanged()) {
                eventChannel.send(BrateNixAction.BackConfirmation)
            } else {
                eventChannel.send(BrateNixAction.Back)
            }
        }
    }

    /**
     * This always sends Close, with no check for unsaved changes, unlike onClosePressed.
     */
    fun onCloseButtonPressed() {
        viewModelScope.launch {
            eventChannel.send(BrateNixAction.Close)
        }
    }

    fun onClosePressed() {
        viewModelScope.launch {
            val currentState = state.value

            // Uses the same rule as onBackPressed: only changed, loaded limits lead to
            // CloseConfirmation.
            if (currentState is BrateNixState.LoadedData && !currentState.limits.allUnchanged()) {
                eventChannel.send(BrateNixAction.CloseConfirmation)
            } else {
                eventChannel.send(BrateNixAction.Close)
            }
        }
    }
}
