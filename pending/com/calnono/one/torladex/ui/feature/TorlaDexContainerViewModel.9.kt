package com.calnono.one.torladex.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.model.sca.TorlaDexScaModel
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import torladex.talvador.TalvadorConfig
import request.buildSummaryRequestWithDefaults
import app.core.result.Result2 as Result
import app.config.SettingsStore
import app.store.StoreHolder

/**
 * Contributed to the app-scope multibinding set as a ViewModel.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val torlaDexRepository: TalvadorConfig,
    private val analytics: SettingsStore
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object

    /**
     * Checks the SCA state and loads the category transactions when no SCA applies
     */
    fun checkTorlaDexScaState(requestTypeModel: List<TorlaDexInfoRequestTypeModel>) {
        // With no request state held, nothing is prepared or launched and no state or event is
        // emitted.
        torlaDexTransactionRequestState?.let {
            // The request carries the number of transactions already loaded, or 0 when the list or
            // its data is null. Callback errors go out as global error events, while a failed
            // result raises Event.Sca.Error instead.
            checkScaStateUseCase.safePrepare(
                it.buildSummaryRequestWithDefaults(
                    it.transactionList?.data?.size
                        ?: 0,
                    requestTypeModel
                ),
                onGenericError = {
                    eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR))
                },
                onUnauthorized = {
                    eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
                },
                onNetworkFailure = {
                    eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
                }
            ).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        when (result.data) {
                            TorlaDexScaModel.NOT_APPLY -> {
                                stateFlow.emit(OtpState.Idle)
                                // Category transactions load only when no SCA applies. Idle is
                                // emitted first, so the OTP state is reset before loading starts.
                                loadCategoryTransactions(requestTypeModel)
                            }

                            TorlaDexScaModel.TEMPORARY_LOCK -> {
                                // The lock and OTP branches only change the state and load
                                // nothing.
                                stateFlow.emit(OtpState.TemporaryLock)
                            }

                            TorlaDexScaModel.REQUEST_OTP -> {
                                stateFlow.emit(OtpState.RequestOtp)
                            }
                        }
                    }
                    is Result.Failure -> {
                        // Every failure, whatever its error, raises the same SCA error event.
                        when (result.error) {

                            else -> {
                                eventChannel.send(Event.Sca.Error)
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Re-syncs products for the product category of the held request. With no request state or no
     * category, the launched coroutine does nothing.
     */
    fun emitTorlaDexError() {
        viewModelScope.launch {
            torlaDexTransactionRequestState?.productCategory?.let {
                syncProducts(it)
            }
        }
    }
}
