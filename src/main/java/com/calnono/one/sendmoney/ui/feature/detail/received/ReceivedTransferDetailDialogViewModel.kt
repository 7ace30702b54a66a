/*
 * Loads a received transfer and turns it into a list of summary rows for a detail dialog.
 * observeTransferDetail collects the use case's flow as LiveData, saves each model in
 * transferDetail and emits a show event. buildDetailItems then reads that saved model, so it can
 * only run after the first emission. Dates go through TimeManager and LocalizedStrings.
 */
package com.calnono.one.sendmoney.ui.feature.detail.received

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.summary3.SummaryDetailItem
import app.util.android.toSentenceCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.detail.GetReceivedTransferDetailUseCase
import com.calnono.one.sendmoney.ui.feature.detail.adapter.model.DetailInfoItemFixedSubtitle
import com.calnono.one.sendmoney.ui.feature.detail.adapter.model.DetailInfoItemTitle
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.transform
import summary.AmountItem
import transfer.detail.items.SubjectItem
import transfer.detail.items.TransferDetailDateItem
import transfer.detail.items.TransferDetailInfoItem
import transfer.detail.items.TransferDetailOriginItem

/**
 * Anvil contributes this class to the set of ViewModel bindings in AppScope.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
internal class ReceivedTransferDetailDialogViewModel(
    private val getReceivedTransferDetailUseCase: GetReceivedTransferDetailUseCase,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : ViewModel() {
    /**
     * Written only by observeTransferDetail. Reading it earlier throws
     * UninitializedPropertyAccessException, and each new emission overwrites it.
     */
    lateinit var transferDetail: GarvaRenModel

    sealed class Event {
        /**
         * The model is private, so observers treat this event as a signal and get the rows from
         * buildDetailItems.
         */
        data class OnShowTransferDetail(private val transferDetail: GarvaRenModel) : Event()
    }

    // Keeps the loaded transfer for building the detail items and emits it as a show event
    fun observeTransferDetail() = getReceivedTransferDetailUseCase.prepare().transform { output ->
        with(output.garvaRenModel) {
            transferDetail = this
            emit(Event.OnShowTransferDetail(this))
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Builds rows in a fixed order: amount, optional subject, type, origin account, operation date
     * and optional value date. For example, with no subject and no executionDate the list has 4
     * rows, and with both it has 6.
     */
    fun buildDetailItems(): List<SummaryDetailItem> {
        return arrayListOf<SummaryDetailItem>().apply {
            transferDetail.run {
                add(AmountItem(amount))
                // The subject row is added only when subject is non-null.
                subject?.let { add(SubjectItem(it)) }
                add(
                    TransferDetailInfoItem(
                        DetailInfoItemTitle.TYPE,
                        fixedSubtitle = DetailInfoItemFixedSubtitle.RECEIVED_TRANSFER_TYPE
                    )
                )
                // If accountModel is null, null is passed as the balance.
                add(
                    TransferDetailOriginItem(
                        DetailInfoItemTitle.ORIGIN_ACCOUNT,
                        accountModel?.alias.toSentenceCase().toString(),
                        accountModel?.availableBalance
                    )
                )
                // The operation date is formatted as DD_MMM_YYYY with the localized strings.
                add(
                    TransferDetailDateItem(
                        DetailInfoItemTitle.OPERATION_DATE,
                        timeManager.formatDateText(
                            date,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringLoader
                        )
                    )
                )
                // The value date is added only when executionDate is present, and it is rendered
                // with toString rather than through timeManager.
                executionDate?.run {
                    add(
                        TransferDetailDateItem(
                            DetailInfoItemTitle.VALUE_DATE, this.toString()
                        )
                    )
                }
            }
        }
    }
}
