package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accounts.AccountsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetPreConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateNewRecipientByCustomInputUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.AmountRecipientEvent.InputFailed
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.AmountRecipientEvent.SendFailed
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.AmountRecipientEvent.SpecialPricesLoaded
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import app.flow.ProcessError
import holder.HolderSanitizer
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import recipients.RecipientMapper
import app.transfer.steps.TransferRequestFactory
import app.core.result.Result2
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import app.transfer.model.TransferAdditionalAddress
import transfer.state.ExchangeAmountCalculator
import blik.phonetransfer.form.RecipientValidator
import transfer.state.TransferFormStore
import transfer.state.TransferViewConfigurationHost

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class TransferAmountAndRecipientViewModel @Inject constructor(
    private val store: Store,
    private val accountRepository: AccountsRepository,
    private val recipientMapper: RecipientMapper,
    private val recipientMapper2: TransferRequestFactory,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val validateNewRecipientByCustomInputUseCase: ValidateNewRecipientByCustomInputUseCase,
    private val getPreConfirmTransferUseCase: GetPreConfirmTransferUseCase,
    private val holderSanitizer: HolderSanitizer,
    private val remoteConfig: SettingsStore,
    safeFlowDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, TransferViewConfigurationHost, TransferFormStore, RecipientValidator,
    ExchangeAmountCalculator, SafeFlowUseCaseDelegate by safeFlowDelegate {

    private fun preConfirmSepaTransfer() {
        // With no transfer state, nothing is launched and no event or flag changes.
        val operativeModel = getTransferState() ?: return
        val request = recipientMapper2.buildPrimaryRequest(operativeModel)

        // The valid flag goes true before the use case runs. Only a thrown exception sets it back
        // to false, and a Result2.Failure leaves it true and emits SendFailed instead.
        safePrepare(getPreConfirmTransferUseCase, request).onStart {
            getIsValidFlow().emit(true)
        }.catch {
            getIsValidFlow().emit(false)
        }.onEach { result ->
            if (result is Result2.Success) {
                val data = result.data
                getLimitsRepository().onFailure(data)
                getEventFlow().emit(SpecialPricesLoaded(data.showSpecialPrices))
            }
            if (result is Result2.Failure) {
                getEventFlow().emit(SendFailed(result.error))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call launches a new collection in viewModelScope without cancelling earlier ones. They
     * all end when the ViewModel is cleared.
     */
    private fun validateCustomInput() {
        // With no transfer state, the method returns before building a request, so no flag
        // changes.
        val operativeModel = getTransferState() ?: return
        val request = recipientMapper2.buildSecondaryRequest(operativeModel)
        // The CTA flag goes true on start and only a thrown exception clears it, so a
        // Result2.Failure leaves it set.
        safePrepare(validateNewRecipientByCustomInputUseCase, request).onStart {
            getStateFlow().update { it.copy(cta = true) }
        }.catch {
            getStateFlow().update { it.copy(cta = false) }
        }.onEach { result ->
            when (result) {
                is Result2.Success -> {
                    val info = result.data
                    getLimitsRepository().onUpdate(info)
                    setRecipient(info)
                    refreshState()
                }

                is Result2.Failure -> {
                    // An InputError only flags the IBAN and keeps the current recipient. Any other
                    // error resets the recipient to an empty NewRecipient and reports InputFailed.
                    when (val error = result.error) {
                        is ProcessError.InputError -> {
                            getCurrencyFlow().update { it.copy(iban = true) }
                        }

                        else -> {
                            getRecipientListFlow().update {
                                RecipientState.NewRecipient(
                                    recipientAccount = IbanSourceModel()
                                )
                            }
                            getEventFlow().emit(InputFailed(error))
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Resets the route info and sets the ISO 20022 options from the remote flag and the destination account.
    private fun applyTransferDefaults() {
        // Each getTransferState() call is null-safe, so a missing state skips the step.
        getTransferState()?.setRouteInfo(TransferAdditionalAddress())
        // The destination flag falls back to false when the state or its destination account is
        // null. The first argument is read from the "enabledISO20022" remote key.
        getTransferState()?.setIsoInfoSave(
            remoteConfig.getBoolean("enabledISO20022"),
            getTransferState()?.destinationAcc?.addressRequired ?: false
        )
    }
}
