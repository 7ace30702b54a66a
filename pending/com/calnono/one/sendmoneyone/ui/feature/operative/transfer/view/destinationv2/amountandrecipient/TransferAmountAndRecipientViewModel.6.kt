package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import app.core4.AccountRepository
import amountinput.AmountFormatter
import amountinput.AmountInputDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sendmoney.model.BankDataModel
import app.sendmoney.model.BankDetailsModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreConfirmNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.squareup.anvil.annotations.ContributesMultibinding
import destination.DestinationAmountContract
import destination.DestinationBankContract
import destination.DestinationCountryContract
import destination.DestinationRecipientContract
import injection.config.TransferScope
import app.flow.ProcessError
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.TransferRequestMapper
import res.TransferTexts
import app.core.result.Result2
import analytics2.AnalyticsTracker
import support.RecipientMapper

@ContributesMultibinding(scope = TransferScope::class, boundType = ViewModel::class)
class TransferAmountAndRecipientViewModel @Inject constructor(
    safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val amountFormatter: AmountFormatter,
    private val accountRepository: AccountRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val recipientMapper: RecipientMapper,
    private val transferRequestMapper: TransferRequestMapper,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val preConfirmNoSepaUseCase: PreConfirmNoSepaTransferUseCase
) : ViewModel(), AmountInputDelegate, DestinationRecipientContract, DestinationBankContract,
    DestinationCountryContract, DestinationAmountContract,
    SafeFlowUseCaseDelegate by safeFlowDelegate {

    // Copies every value already present in the info wrapper into the screen states.
    private fun applyInfoWrapper(infoWrapper: TransferOneInfoWrapper) {
        // Each value is applied only when non-null, so missing values leave the current state
        // unchanged.
        infoWrapper.displayName?.let { newRecipient ->
            formState.update { it.copy(recipientAlias = newRecipient) }
        }
        infoWrapper.buildIban()?.let { recipientIban ->
            countryStateFlow.update { it.copy(ibanOrCcc = recipientIban) }
        }
        infoWrapper.amountText?.let { shortDescription ->
            amountRecipientFlow.update { it.copy(description = shortDescription) }
        }
        infoWrapper.recipientNote?.let { rawBicSwift ->
            amountRecipientFlow.update { it.copy(bicOrSwift = rawBicSwift) }
        }
        infoWrapper.parsedAmount?.let { parsedAmount ->
            amountRecipientFlow.update { it.copy(buyRate = parsedAmount.value) }
        }
        infoWrapper.amount?.let { amount ->
            amountRecipientFlow.update { it.copy(sellRate = amount.value) }
        }
        infoWrapper.sendDateOption?.let { sendDateType ->
            amountRecipientFlow.update {
                it.copy(selectedSendType = TransferOneSendType.fromSendDateType(sendDateType))
            }
        }
    }

    private fun TransferOneInfoWrapper.showSendError(error: ProcessError, bicSwift: String) {
        // Every send error replaces the validation data with an empty BankDataModel, so values
        // from an earlier lookup do not remain.
        validationState = BankDataModel()
        when (error) {
            // An input error also clears the bank name shown for the previous code.
            is ProcessError.InputError -> {
                amountRecipientFlow.update {
                    it.copy(
                        bicOrSwiftError = TransferTexts.bicOrSwiftFormatError,
                        bicOrSwift = bicSwift,
                        bankName = null
                    )
                }
            }

            else -> {
                amountRecipientFlow.update {
                    it.copy(
                        bicOrSwiftError = TransferTexts.bicOrSwiftGenericError,
                        bicOrSwift = bicSwift
                    )
                }
            }
        }
    }

    // Emits a fatal error when the request cannot be built from the info wrapper.
    private fun preConfirmNoSepaTransfer() {
        // With a null infoWrapper nothing is sent and no event is emitted.
        infoWrapper?.let { state ->
            val transfer = runCatching { transferRequestMapper.toPreConfirmNoSepaRequest(state) }.getOrNull()
            transfer?.let { request ->
                preConfirmNoSepaUseCase.safePrepare(request)
                    .onStart { isValidFlow.emit(true) }
                    .onCompletion { isValidFlow.emit(false) }
                    .onEach { response ->
                        when (response) {
                            is Result2.Success -> {
                                loadingManager.showLoading(response.data)
                                eventFlow.emit(TransferOneState.Loading(false))
                            }

                            is Result2.Failure -> {
                                eventFlow.emit(TransferOneState.Error(response.error))
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            } ?: run {
                // emit suspends, so it needs its own coroutine here; it is tied to viewModelScope
                // and dropped once the ViewModel is cleared.
                viewModelScope.launch { eventFlow.emit(TransferOneState.Error(ProcessError.FatalError)) }
            }
        }
    }

    private fun TransferOneInfoWrapper.applyBankDetails(bankDetails: BankDetailsModel?) {
        // A null bankDetails resets the validation data and sets recipientNote to null, so the
        // field below shows an empty string.
        validationState = bankDetails?.bankDataModel ?: BankDataModel()
        recipientNote = bankDetails?.bicSwift
        amountRecipientFlow.update {
            // Null parts are skipped. For example, "ES", null, "Main St 1", "BK" gives "ES\nMain
            // St 1\nBK". If all four are null, bankName becomes "" rather than null.
            val bankAddressLines = listOfNotNull(
                validationState.bankCountryName,
                validationState.bankLocality,
                validationState.bankAddress,
                validationState.shortName
            ).joinToString("\n")
            it.copy(
                bicOrSwiftError = null,
                bicOrSwift = recipientNote.orEmpty(),
                bankName = bankAddressLines
            )
        }
    }
}
