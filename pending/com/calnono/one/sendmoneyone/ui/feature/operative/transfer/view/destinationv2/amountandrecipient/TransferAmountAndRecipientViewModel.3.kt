package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreConfirmNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateNewRecipientMobilePhoneUseCase
import com.calnono.one.sendmoneyone.ui.extension.toExchangeRateTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import fasttransfer.GetFastTransferMinAmountUseCase
import fasttransfer.IsFastTransferEnabledUseCase
import transferconfig.TransferFormConfig
import ui.state.RecipientNameFormatter
import com.calnono.one.lanvodex.ui.TextFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.transfer.steps.TransferRequestFactory
import app.core.result.Result2
import app.transfer.sendoption.TransferSendOptionProvider
import app.store.Store
import app.store.StoreHolder
import transferview.AccountNumberChecker
import transferview.NdfOperationResultHolder
import blik.phonetransfer.form.RecipientValidator
import transfer.state.TransferViewConfigurationHost
import app.transfer.model.TransferTypeResponse

/**
 * Registered into the app-scoped ViewModel multibinding, so it is built by the graph, not
 * constructed directly.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferAmountAndRecipientViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val store: Store,
    private val configProvider: TransferFormConfig,
    private val textFormatter: TextFormatter,
    private val transferSendOptionProvider: TransferSendOptionProvider,
    private val recipientNameFormatter: RecipientNameFormatter,
    private val transferRequestFactory: TransferRequestFactory,
    private val pre: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccForTransfersUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val validateNewRecipientMobilePhoneUseCase: ValidateNewRecipientMobilePhoneUseCase,
    private val confirm: PreConfirmNoSepaTransferUseCase,
    private val isFastTransferEnabled: IsFastTransferEnabledUseCase,
    private val transferTypeUseCase: GetTransferSepaTypeUseCase,
    private val getFastTransferMinAmount: GetFastTransferMinAmountUseCase,
) : ViewModel(), StoreHolder, TransferViewConfigurationHost, NdfOperationResultHolder,
    AccountNumberChecker, RecipientValidator,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    private val state = MutableStateFlow(AmountRecipientState())
    private val maintenanceState = MutableSharedFlow<Boolean>()
    private val _transferTypes: StateFlow<RecipientState> = MutableStateFlow(RecipientState())
    private val eventFlow = MutableSharedFlow<AmountAndRecipientEvent>()
    private val recipientErrors =
        MutableStateFlow<NewRecipientMobilePhoneState>(NewRecipientMobilePhoneState())
    /**
     * Does nothing when there is no transfer in progress. The loading flag is raised when
     * collection starts and cleared in the catch, which only runs if the flow throws. A
     * Result2.Failure is not thrown; it is sent as a ShowError event instead.
     */
    private fun invalidateTransferData() {
        val transfer = getTransferState() ?: return
        transferTypeUseCase.safePrepare(transferRequestFactory.buildSummaryRequest(transfer))
            .onStart {
                getStateFlow().update {
                    it.copy(isLoading = true)
                }
            }
            .catch {
                getStateFlow().update {
                    it.copy(isLoading = false)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        invalidateTransferDataSuccess(transfer, result.data)
                    }

                    is Result2.Failure -> {
                        eventFlow.emit(AmountAndRecipientEvent.ShowError(result.error))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun invalidateTransferDataSuccess(
        transferOperativeModel: TransferOperativeModel,
        transferTypeResponse: TransferTypeResponse
    ) {
        // The navigation event is emitted before the model gets its scales, rates and amounts.
        // eventFlow has no replay, so the event is lost if nothing is collecting, and emit
        // suspends until current collectors take it.
        when (transferTypeResponse.sepaType) {
            TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER,
            TransferSepaTypeModel.NATIONAL_TRANSFER -> {
                eventFlow.emit(
                    AmountAndRecipientEvent.ProceedWithSepaTransfer(
                        hasFastPayment = transferTypeResponse.hasFastPayment
                    )
                )
            }

            TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> eventFlow.emit(
                AmountAndRecipientEvent.ProceedWithInternational
            )
        }

        val quoteInfo = transferTypeResponse.quoteInfo
        // With no quote info the rate list is empty, so the buy and sell rates and both decimal
        // lookups come back null.
        val foreignRates = quoteInfo?.rates.orEmpty()
        val (buyRate, sellRate) = transferOperativeModel.findRatesForTransfer(foreignRates)
        val rateType = transferOperativeModel.resolveExchangeRateType()

        // The buy-side scale comes from the recipient country's currency. The sell-side scale
        // below comes from the origin currency.
        val exchangeRateBuyDecimals =
            foreignRates.find { it.currency == transferOperativeModel.getCountryDetail()?.currency }
                ?.decimals

        // NO_EXCHANGE ignores any scale in the quote. For example, a quoted currency with 0
        // decimals gives scale 0, while NO_EXCHANGE or a currency missing from the quote gives 2.
        val decimalScale =
            if (rateType == OneExchangeRateAmountView.ExchangeRateType.NO_EXCHANGE) {
                null
            } else {
                exchangeRateBuyDecimals
            }

        // Two decimals unless the currency defines its own scale
        transferOperativeModel.setDecimalScale(decimalScale ?: 2)

        val exchangeRateSellDecimals =
            foreignRates.find { it.currency == transferOperativeModel.getCurrencyInfo().currency }
                ?.decimals

        // Same fallback rule as the decimal scale, applied to the origin currency's rate scale.
        transferOperativeModel.setRateScale(
            (if (rateType == OneExchangeRateAmountView.ExchangeRateType.NO_EXCHANGE) {
                null
            } else {
                exchangeRateSellDecimals
            }) ?: 2
        )

        // Set before isExchangeRateRequired, which reads the current SEPA type back from the
        // model.
        transferOperativeModel.setCurrentSepaType(transferTypeResponse.sepaType)
        transferOperativeModel.setTransferSepaType(transferTypeResponse.transferType)
        transferOperativeModel.setQuoteInfo(transferTypeResponse.quoteInfo)

        transferOperativeModel.setRates(
            exchangeType = rateType.toExchangeRateTypeModel(),
            buyRate = buyRate?.toExchangeAmount(),
            sellRate = sellRate?.toExchangeAmount()
        )

        val transferSend =
            getSendOptionProvider().resolveSendTypeSelection(getTransferState(), _transferTypes.value)
        val isExchangeRateRequired = isExchangeRateRequired(
            transferOperativeModel.getCurrentSepaType(),
            rateType
        )

        // The converted pair feeds both the model and the UI state. Sell goes into the amount and
        // buy into the parsed amount.
        val (buyExchanged, sellExchanged) = calculateFeeAmounts(
            transferOperative = transferOperativeModel,
            buyRate = buyRate,
            sellRate = sellRate,
            exchangeRateType = rateType
        )

        transferOperativeModel.setAmount(sellExchanged)
        transferOperativeModel.setParsedAmount(buyExchanged)

        // The state's current selection is passed in next to the resolved send option. The result
        // is written both to the transfer and to the UI state.
        val sendDateType = resolveSendType(transferSend, getStateFlow().value.selectedSendType)
        getTransferState()?.setSendDateType(TransferOneSendType.toSendDateType(sendDateType))
        getStateFlow().update {
            it.copy(
                recipientCountry = transferOperativeModel.getCountryDetail()?.currency,
                currencyInfo = transferOperativeModel.getCurrencyInfo(),
                sepaType = transferTypeResponse.sepaType,
                sharedRates = transferTypeResponse.quoteInfo,
                buyRate = buyRate?.value,
                sellRate = sellRate?.value,
                isExchangeRateEnabled = isExchangeRateRequired,
                exchangeRateType = rateType,
                originDecimalScale = transferOperativeModel.getDecimalScale(),
                rateDecimalScale = transferOperativeModel.getRateScale(),
                buyExchanged = buyExchanged,
                sellExchanged = sellExchanged,
                selectedSendType = sendDateType
            )
        }
        updateViewConfiguration(
            transferTypeResponse.sepaType,
            rateType,
            _transferTypes.value,
            transferSend
        )

        // Runs after the view configuration update and reads the amount text again from the
        // transfer, so inputAmount follows the model. It is empty when no transfer exists.
        getStateFlow().update {
            val amount = getTransferState()?.getAmountText().orEmpty()
            it.copy(
                buyExchanged = buyExchanged,
                sellExchanged = sellExchanged,
                inputAmount = amount
            )
        }

        // Runs last, and only when a BIC or SWIFT code is present.
        transferOperativeModel.getBicOrSwift()?.let { validateBicOrSwift(it) }
    }
}
