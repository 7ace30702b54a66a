/*
 * Turns a TransferDetailWithAccount into the ShareDetailItem list for sharing an emitted transfer
 * summary. It uses the strings, formatter and date collaborators exposed by ShareSummaryContext.
 * SummaryItemsBuilder.buildSummaryItems picks a branch by the runtime type of item.detail:
 * EmittedTransferDetailModel goes to buildOneSummary, and anything else is cast to
 * EmittedNoSepaTransferDetailModel in buildSentSummary. Both branches start with a header built
 * from originName and a negated amount, then add concept, dates and accounts.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.share

import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoneyone.ui.extension.maskValue
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.strings.StringReplacement
import app.datetime.formatDateText
import app.sendmoney.mapping.SendMoneyViewHelper
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.settings.model.AmountItem
import summary.HeaderItem
import summary.ShareDetailItem
import summary.ShareSummaryAccountItem
import summary.ShareSummaryInfoItem
import transfer.model.EmittedNoSepaTransferDetailModel
import transfer.model.EmittedTransferDetailModel
import transfers.TransferDetailWithAccount

interface ShareSummaryContext {
    val resourceProvider: LocalizedStrings
    val formatter: SendMoneyViewHelper
    val timeManager: TimeManager

    object SummaryItemsBuilder {
        fun buildSummaryItems(
            context: ShareSummaryContext,
            item: TransferDetailWithAccount
        ): List<ShareDetailItem> {
            val detail = item.detail
            return if (detail is EmittedTransferDetailModel) {
                context.buildOneSummary(item)
            } else {
                context.buildSentSummary(item)
            }
        }

        private fun ShareSummaryContext.buildSentSummary(item: TransferDetailWithAccount): List<ShareDetailItem> {
            // This cast is unchecked, so any detail that is not EmittedNoSepaTransferDetailModel
            // throws ClassCastException.
            val emitted = item.detail as EmittedNoSepaTransferDetailModel
            val account = item.account
            val ordenParcial = emitted.concept ?: resourceProvider.getString(ResourceIds.emitted_detail_no_concept)
            val originName = formatter.formatAmountText(emitted.originName)
            val summaryItems = mutableListOf<ShareDetailItem>()
            // The header fills the share_transfer_success_title string with originName as its
            // replacement text.
            val headerText = resourceProvider.formatString(
                ResourceIds.share_transfer_success_title,
                StringReplacement.forValue().withText(originName)
            )
            summaryItems.add(HeaderItem(headerText))
            // The shared amount is transferAmount passed through negateAmount, whereas the detail
            // rows use the stored amount as is.
            summaryItems.add(AmountItem(emitted.transferAmount.negateAmount()))
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.share_concept_label),
                    descriptionText = formatter.formatAmountText(ordenParcial.toString()),
                ),
            )
            // The sent summary formats both dates with DD7MM7YY, while buildOneSummary and the
            // detail rows use DD7MM7YYYY.
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.share_operation_date_label),
                    descriptionText = timeManager.formatDateText(
                        actionDate = emitted.operationDate,
                        format = TimeManager.TimeFormat.DD7MM7YY,
                        resourceProvider = resourceProvider
                    ),
                ),
            )
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.share_execution_date_label),
                    descriptionText = timeManager.formatDateText(
                        actionDate = emitted.executionDate,
                        format = TimeManager.TimeFormat.DD7MM7YY,
                        resourceProvider = resourceProvider
                    ),
                ),
            )
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.share_payment_cost_label),
                    descriptionText = resourceProvider.getString(
                        TransferOneNoSepaPaymentType.of(emitted.paymentCostType).typeName
                    ),
                ),
            )
            // The origin account row passes the account IBAN through the parameter named
            // swiftOrBic.
            summaryItems.add(
                ShareSummaryAccountItem(
                    titleText = resourceProvider.getString(ResourceIds.share_origin_account_label),
                    swiftOrBic = account.iban
                ),
            )
            // Here the destination is beneficiaryAccount text masked by maskValue inside an info
            // row, not an account row.
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.share_destination_account_label),
                    descriptionText = emitted.beneficiaryAccount.maskValue(),
                ),
            )
            return summaryItems
        }

        /**
         * Builds the summary for EmittedTransferDetailModel from recipientAmount. Unlike the sent
         * summary, it has no payment cost row.
         */
        private fun ShareSummaryContext.buildOneSummary(item: TransferDetailWithAccount): List<ShareDetailItem> {
            val emitted = item.detail as EmittedTransferDetailModel
            val ordenParcial =
                emitted.concept ?: resourceProvider.getString(ResourceIds.emitted_detail_no_concept)
            val selectedAccount = item.account
            val receiverName = formatter.formatAmountText(emitted.originName)

            val summaryItems = mutableListOf<ShareDetailItem>()
            val headerText = resourceProvider.formatString(
                ResourceIds.share_transfer_success_title,
                StringReplacement.forValue().withText(receiverName)
            )
            summaryItems.add(HeaderItem(titleText = headerText))
            val transferAmount = emitted.recipientAmount.negateAmount()
            summaryItems.add(
                AmountItem(
                    amount = transferAmount
                )
            )
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.share_concept_label),
                    descriptionText = formatter.formatAmountText(ordenParcial.toString()),
                ),
            )
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.share_operation_date_label),
                    descriptionText = timeManager.formatDateText(
                        actionDate = emitted.operationDate,
                        format = TimeManager.TimeFormat.DD7MM7YYYY,
                        resourceProvider = resourceProvider
                    ),
                ),
            )
            // The execution date label reuses the detail screen's emitted_detail_transfer_date
            // string instead of share_execution_date_label.
            summaryItems.add(
                ShareSummaryInfoItem(
                    titleText = resourceProvider.getString(ResourceIds.emitted_detail_transfer_date),
                    descriptionText = timeManager.formatDateText(
                        actionDate = emitted.executionDate,
                        format = TimeManager.TimeFormat.DD7MM7YYYY,
                        resourceProvider = resourceProvider
                    ),
                ),
            )
            summaryItems.add(
                ShareSummaryAccountItem(
                    titleText = resourceProvider.getString(ResourceIds.share_origin_account_label),
                    swiftOrBic = selectedAccount.iban
                ),
            )

            // A null beneficiaryIban falls back to a default-constructed IbanModel, so the
            // destination row is always added.
            summaryItems.add(
                ShareSummaryAccountItem(
                    titleText = resourceProvider.getString(ResourceIds.share_destination_account_label),
                    swiftOrBic = emitted.beneficiaryIban ?: IbanModel()
                ),
            )
            return summaryItems
        }
    }
}
