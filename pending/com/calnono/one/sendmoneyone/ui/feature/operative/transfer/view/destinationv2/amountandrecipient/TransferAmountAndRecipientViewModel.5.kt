package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bank.LoadBankNamesUseCase
import bankdetails.BankDetailsInput
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.usecase.detail.GetBankDetailsTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import configuration.TransferDetailsRepository
import transfer.state.TransferViewConfigurationHost
import currency.TransferCurrencyRepository
import injection.config.AppScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import mapper.TransferRecipientToRequestMapper
import recipient.CountryToRegexAdapter
import recipient.FeatureFlagRepository
import recipient.TransferAccountRepository
import recipient.TransferCurrencyUiMapper
import app.core.result.Result2
import transferconfig.TransferFormConfig
import store.TransferAmountStore
import store.TransferContactStore
import store.TransferExchangeDataStore
import transfer.state.TransferFormStore

/**
 * Bound into the AppScope multibinding as a ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TransferAmountAndRecipientViewModel(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val detailsRepository: TransferDetailsRepository,
    override val recipientRules: TransferFormConfig,
    private val bankInfoProvider: LoadBankNamesUseCase,
    private val currencyRepository: TransferCurrencyRepository,
    private val recipientMapper: CountryToRegexAdapter,
    private val recipientMapper2: TransferRecipientToRequestMapper,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val mapper: TransferCurrencyUiMapper,
    private val accountRepository: TransferAccountRepository,
    private val featureFlagsProvider: FeatureFlagRepository,
    private val loadingManager: LoadingViewModelManager,
    private val bankDetailsUseCase: GetBankDetailsTransferUseCase,
) : ViewModel(), TransferViewConfigurationHost, TransferFormStore, TransferAmountStore, TransferContactStore,
    TransferExchangeDataStore, SafeFlowUseCaseDelegate by safeFlowDelegate {
    private fun loadValidateNewRecipient(onSuccessAct: () -> Unit) {
        // With no transfer state nothing is launched, and onSuccessAct is never called.
        getTransferState()?.let { op ->
            val country = recipientMapper2.mapCountry(op)
            val sepaType = recipientMapper2.mapSepaType(op.currentSepaType)
            // A missing IBAN is sent as an empty string rather than null.
            safePrepare(
                preValidateNewRecipientUseCase,
                PreValidateNewRecipientTransferUseCase.PreValidateNewRecipientTransferInput(
                    isSaveFavourite = op.isSaveFavourite,
                    alias = op.favouriteAlias,
                    iban = op.rawIban ?: "",
                    country = country,
                    sepaType = sepaType
                )
            ).onEach { result ->
                handleValidationResponse(result) {
                    onSuccessAct()
                }
            }.onStart {
                // onStart runs before the use case is collected, so the flag is set before the
                // request starts.
                getStateFlow().update { it.copy(isExternalLoading = true) }
            }.catch {
                // Here catch follows onEach, so it also covers errors thrown inside
                // handleValidationResponse. This is the only place in this method that clears the
                // loading flag, and it runs only on an exception.
                getStateFlow().update { it.copy(isExternalLoading = false) }
            }.launchIn(viewModelScope)
        }
    }

    private fun validateBicOrSwift(bicOrSwift: String) {
        // The lookup runs only for non-SEPA international transfers with BIC/SWIFT validation
        // enabled; otherwise this call does nothing.
        getTransferState()?.let { model ->
            if (model.currentSepaType == TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER &&
                recipientRules.bicSwiftValidation.isEnabled
            ) {
                safePrepare(
                    bankDetailsUseCase, BankDetailsInput(
                        model.destinationCountry.code,
                        model.currencyInfo.code,
                        bicOrSwift
                    )
                ).onStart {
                    getStateFlow().update { it.copy(isValidationLoading = true) }
                }.catch {
                    // catch sits before onEach, so it only sees errors from the bank-details use
                    // case; an exception thrown while handling the result is not caught here.
                    getStateFlow().update { it.copy(isValidationLoading = false) }
                }.onEach { result ->
                    if (result is Result2.Success) applyBankDetails(model, result.data)
                    // On failure the entered BIC/SWIFT is passed to showAccountError together with
                    // the error.
                    if (result is Result2.Failure) {
                        showAccountError(model, result.error, bicOrSwift)
                    }
                }.launchIn(viewModelScope)
            }
        }

    }

}
