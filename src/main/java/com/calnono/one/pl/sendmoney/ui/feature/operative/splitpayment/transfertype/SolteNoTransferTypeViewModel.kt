/*
 * Works out which split-payment transfer types are offered for a source account, destination and
 * amount, and publishes them to the screen as a StateFlow. onStart builds the availability request
 * and runs the use case through the delegated safePrepare. It then folds the loading, success and
 * failure steps into one state value. Error callbacks and Failure results both leave a fallback
 * option list built from null inputs, with noFeesData set. selectTransferType only changes the
 * selection flags in whatever list the state already holds.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchTransactionAvailabilityUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.StringPrefixer
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.sendmoney.models.SplitPaymentAvailabilityRequestData
import app.sendmoney.models.SplitPaymentBankAccountModel
import sendmoney.options.TransferOptionsMapper
import app.core.result.Result2
import injection.config.AppScope
import splitpayment2.SplitPaymentTransferTypeViewState
import java.math.BigDecimal

/**
 * Contributes this class to the ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
/**
 * SafeFlowUseCaseDelegate is implemented by delegating to the injected instance, which is how
 * safePrepare can be called on the use case below.
 */
class SolteNoTransferTypeViewModel(
    private val fetchTransactionAvailabilityUseCase: FetchTransactionAvailabilityUseCase,
    private val addPrefixIfNotContainsHelper: StringPrefixer,
    private val splitPaymentTransferTypesMapper: TransferOptionsMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val coreConfig: CurrencyFormatOptions,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts at EMPTY; every change goes through update with a copy of the current value, so
     * fields a step does not touch are kept.
     */
    private val mutableState = MutableStateFlow(SplitPaymentTransferTypeViewState.EMPTY)
    val state: StateFlow<SplitPaymentTransferTypeViewState> = mutableState

    /**
     * Each call starts a new collection in viewModelScope, so repeated calls run side by side and
     * whichever emits last sets the state.
     */
    fun onStart(
        sourceAccount: SplitPaymentBankAccountModel?,
        destinationAccount: String,
        grossAmount: BigDecimal?,
        futureTransfer: Boolean,
    ) {
        // A null amount is treated as zero. For example, with null, availableFunds 50 and
        // futureTransfer false, 0 > 50 is false, so noExpress is false.
        val finalGrossAmount = grossAmount ?: BigDecimal(0)

        // The destination account goes through the prefixer with "PL", and the result is sent as
        // the destination account number.
        val referenceNumber = addPrefixIfNotContainsHelper.addPrefix("PL", destinationAccount)

        // noExpress example: amount 120 and availableFunds 100 give true, while 80 gives false.
        // With no source account the funds count as zero, so any positive amount gives true.
        fetchTransactionAvailabilityUseCase.safePrepare(
            input =
                SplitPaymentAvailabilityRequestData(
                    sourceAccount = sourceAccount,
                    amount = AmountModel(finalGrossAmount, coreConfig.currencyModel),
                    noExpress =
                        exceedsAvailableBalance(
                            sourceAccount = sourceAccount,
                            grossAmount = finalGrossAmount,
                            futureTransfer = futureTransfer,
                        ),
                    destinationAccountNumber = referenceNumber,
                ),
            onGenericError = ::onTransactionAvailabilityUseCaseError,
            onUnauthorized = ::onTransactionAvailabilityUseCaseError,
            onNetworkUnavailable = ::onTransactionAvailabilityUseCaseError,
        ).onStart {
            // Turns loading on before the first result arrives.
            mutableState.update {
                it.copy(showLoading = true)
            }
        }.onEach { result ->
            when (result) {
                is Result2.Success -> {
                    // The success data splits into the availability model and fee info; noFeesData
                    // is true when the fee records are empty.
                    val (model, feesInfo) = result.data
                    mutableState.update {
                        it.copy(
                            types = splitPaymentTransferTypesMapper.buildTransferOptions(model, feesInfo),
                            showLoading = false,
                            noFeesData = feesInfo.records.isEmpty(),
                        )
                    }
                }

                is Result2.Failure -> {
                    // A Failure result leaves the same state as the error callbacks.
                    mutableState.update {
                        it.copy(
                            types = splitPaymentTransferTypesMapper.buildTransferOptions(null, null),
                            showLoading = false,
                            noFeesData = true,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Future-dated transfers are always flagged; otherwise the amount is compared with the available funds.
    private fun exceedsAvailableBalance(
        sourceAccount: SplitPaymentBankAccountModel?,
        grossAmount: BigDecimal,
        futureTransfer: Boolean,
    ): Boolean = futureTransfer || grossAmount > (sourceAccount?.availableFunds?.value ?: BigDecimal.ZERO)

    /**
     * Sets isSelected on every entry whose type equals the given one and clears it on the rest. If
     * nothing matches, no entry stays selected.
     */
    fun selectTransferType(type: TransferType) {
        val updatedList =
            mutableState.value.types.map { item ->
                item.copy(isSelected = item.type == type)
            }
        // Only the types list is replaced; loading and fee flags stay as they were.
        mutableState.update { it.copy(types = updatedList) }
    }

    /**
     * Shared by the generic, unauthorized and network-unavailable callbacks, so all three leave
     * the same state.
     */
    private fun onTransactionAvailabilityUseCaseError() {
        mutableState.update {
            it.copy(
                types = splitPaymentTransferTypesMapper.buildTransferOptions(null, null),
                showLoading = false,
                noFeesData = true,
            )
        }
    }

    companion object
}
