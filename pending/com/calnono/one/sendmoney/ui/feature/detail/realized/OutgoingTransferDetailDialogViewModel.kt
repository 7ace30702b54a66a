/*
 * Builds the detail view of an emitted (outgoing) transfer from a use case result.
 * getTransferDetail collects the use case result, stores the detail and a PDF model built from it,
 * then publishes it through state. Failures go out as one-shot events on eventFlow. Once state is
 * OnShowTransferDetail, getDetailItems turns the stored detail into an ordered list of summary
 * rows, one of which sends a CopyIban event when clicked.
 */
package com.calnono.one.sendmoney.ui.feature.detail.realized

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.view.formatAmountText
import app.datetime.formatDateText
import app.resources5.LocalizedStrings as StringLoader
import result.UseCaseResult
import app.summary3.SummaryDetailItem
import app.transfer.error.TransferFormatter
import app.util.android.toSentenceCase
import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.sendmoney.domain.usecase.detail.GetEmittedTransactionDetailUseCase
import com.calnono.one.sendmoney.ui.feature.detail.adapter.model.DetailInfoItemTitle
import com.squareup.anvil.annotations.ContributesMultibinding

import summary.AmountItem
import transfer.detail.items.SubjectItem
import transfer.detail.items.TransferDetailDateItem
import transfer.detail.items.TransferDetailDestinationItem
import transfer.detail.items.TransferDetailInfoItem
import transfer.detail.items.TransferDetailOriginItem
import transfer.model.OutgoingTransferPdfModel
import transfer.model.TransactionDetail

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class OutgoingTransferDetailDialogViewModel(
    private val getEmittedTransactionDetailUseCase: GetEmittedTransactionDetailUseCase,
    sendMoneyAccountDecorator: TransferFormatter,
    private val stringLoader: StringLoader,
    private val timeManager: TimeManager
) : ViewModel(),
    TransferFormatter {

    /**
     * Wraps the injected formatter with decorateAccount; getDetailItems uses this wrapped
     * instance, not the constructor argument, to format special prices.
     */
    private val sendMoneyAccountDecorator = decorateAccount(sendMoneyAccountDecorator)

    /**
     * A default Channel has no buffer, so send suspends until a collector of eventFlow takes the
     * event; receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Starts as Idle and only changes in getTransferDetail.
     */
    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Both fields are set only on a successful result; reading them earlier, including through
     * getDetailItems, throws UninitializedPropertyAccessException.
     */
    lateinit var transferDetail: TransactionDetail
    lateinit var transferDetailModel: OutgoingTransferPdfModel

    /**
     * Idle means no detail has loaded yet, or the flow threw; OnShowTransferDetail carries the
     * loaded detail.
     */
    sealed class ViewState {
        object Idle : ViewState()

        data class OnShowTransferDetail(
            val transferDetail: TransactionDetail
        ) : ViewState()
    }

    /**
     * ErrorEvent reports a failed result; CopyIban carries the IBAN text of the destination row
     * that was clicked.
     */
    sealed class Event {
        object ErrorEvent : Event()

        class CopyIban(var iban: CharSequence) : Event()
    }

    /**
     * Each call launches a new collection in viewModelScope and returns its Job, so calling it
     * twice runs two collections that both write the same fields.
     */
    fun getTransferDetail() = getEmittedTransactionDetailUseCase.prepare()
        .onEach { result ->
            if (result is UseCaseResult.Success) {
                val transferDetailWrapper = result.data
                transferDetail = transferDetailWrapper.emittedDetailWrapperModel
                // The fields are filled before the state changes, so an observer reacting to
                // OnShowTransferDetail can call getDetailItems at once.
                transferDetailModel = transferDetailWrapper.emittedDetailWrapperModel.toTransferDetailModel()
                mutableState.value =
                    ViewState.OnShowTransferDetail(
                        transferDetailWrapper.emittedDetailWrapperModel
                    )
            }
            if (result is UseCaseResult.Failure) {
                // This send suspends the collection until the event is received.
                eventChannel.send(Event.ErrorEvent)
            }
        }
        .catch { mutableState.value = ViewState.Idle }
        .launchIn(viewModelScope)

    /**
     * Maps the detail to the PDF model; a null beneficiary IBAN becomes a default IbanModel() so
     * the model always gets one.
     */
    private fun TransactionDetail.toTransferDetailModel() =
        OutgoingTransferPdfModel(
            account.alias,
            emittedTransferDetailModel.beneficiaryIban ?: IbanModel(),
            emittedTransferDetailModel.beneficiaryName,
            account.iban,
            emittedTransferDetailModel.netAmount,
            emittedTransferDetailModel.concept,
            emittedTransferDetailModel.executionDate,
        )

    /**
     * Rows come in a fixed order: amount, optional subject, origin, optional transfer type,
     * destination, country, emission date, value date, optional commission.
     */
    fun getDetailItems(): List<SummaryDetailItem> {
        val detailItemList = mutableListOf<SummaryDetailItem>()
        // This local shadows the property, so the account is read through this.transferDetail.
        val transferDetail = transferDetail.emittedTransferDetailModel
        val account = this.transferDetail.account

        val netAmount = transferDetail.netAmount

        detailItemList.add(AmountItem(netAmount))

        // A null concept leaves out the subject row.
        transferDetail.concept?.let {
            detailItemList.add(SubjectItem(it))
        }

        // Shows the account alias in sentence case with its available balance.
        detailItemList.add(
            TransferDetailOriginItem(
                DetailInfoItemTitle.DESTINATION_ACCOUNT,
                account.alias.toSentenceCase().toString(),
                account.availableBalance
            )
        )

        sendMoneyAccountDecorator.formatSpecialPrices(transferDetail.specialPricesInfoModel)
            ?.let {
                detailItemList.add(TransferDetailInfoItem(DetailInfoItemTitle.TRANSFER_TYPE, it))
            }

        detailItemList.add(
            TransferDetailDestinationItem(
                transferDetail.beneficiaryName.toSentenceCase().toString(),
                // Joins the IBAN parts; a missing bank account part counts as empty
                transferDetail.beneficiaryIban?.let {
                    "${it.countryCode}${it.checkDigits}${it.codBban.orEmpty()}"
                }.orEmpty()
            ) { item ->
                viewModelScope.launch {
                    eventChannel.send(Event.CopyIban(item.account))
                }
            }
        )

        // A country named France with currency code EUR gives "France - EUR".
        detailItemList.add(
            TransferDetailInfoItem(
                DetailInfoItemTitle.DESTINATION_COUNTRY,
                "${transferDetail.countryInfoModel.name} - ${transferDetail.netAmount.currency.code}"
            )
        )

        // The emission date is taken from executionDate.
        detailItemList.add(
            TransferDetailDateItem(
                DetailInfoItemTitle.EMISSION_DATE,
                formatDateText(
                    timeManager,
                    transferDetail.executionDate,
                    TimeFormat.DD_MMM_YYYY,
                    stringLoader
                )
            )
        )

        // The value date is taken from operationDate, not executionDate.
        detailItemList.add(
            TransferDetailDateItem(
                DetailInfoItemTitle.VALUE_DATE,
                formatDateText(
                    timeManager,
                    transferDetail.operationDate,
                    TimeFormat.DD_MMM_YYYY,
                    stringLoader
                )
            )
        )

        // A null commission amount leaves out the commission row.
        transferDetail.commissionAmount?.let {
            detailItemList.add(
                TransferDetailInfoItem(
                    DetailInfoItemTitle.COMMISSION,
                    formatAmountText(it)
                )
            )
        }

        return detailItemList
    }
}
