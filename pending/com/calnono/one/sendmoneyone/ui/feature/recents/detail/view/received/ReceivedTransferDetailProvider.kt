/*
 * Turns a received-transfer GarvaRenModel into two ordered lists of UI items: a share summary and
 * an on-screen detail list. The interface exposes only three collaborators: string lookup, date
 * formatting and a view helper. The Mapper functions take an implementing provider as an explicit
 * argument and read those collaborators from it. Each call builds a new list, and the order of the
 * add calls is the order of the items. Neither function keeps any state between calls.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received

import banking.iconUrlForBank
import app.common.view.maskedLastFour
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import resources.StringIds
import app.sendmoney.mapping.SendMoneyViewHelper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoneyone.ui.tag.TransactionDetail
import app.settings.model.AmountItem
import summary.HeaderItem
import summary.ShareDetailItem
import summary.ShareSummaryAccountItem
import summary.ShareSummaryInfoItem
import transfer.detail.AccountDetailItem
import melmeren.detail.item.AmountDetailItem
import transfer.detail.InfoDetailItem
import transfer.detail.TransferDetailItem
import ui.resources2.DrawableIds

/**
 * Builds the detail and share items of a received transfer.
 */

interface ReceivedTransferDetailProvider {
    /**
     * Supplies every title and the noSubject fallback text in both lists.
     */
    val stringLoader: LocalizedStrings
    /**
     * Formats date and executionDate, always with the same DD7MM7YYYY pattern and this provider's
     * stringLoader.
     */
    val timeManager: TimeManager
    /**
     * Used only by toDetailItems, to pass the subject and creditor name through formatAmountText.
     */
    val operativeDecorator: SendMoneyViewHelper

    object Mapper {
        /**
         * Builds the share list as header, amount, subject, date, optional execution date,
         * remitter, destination account, giving 6 items, or 7 when executionDate is set.
         */
        @JvmStatic
        fun toShareItems(
            provider: ReceivedTransferDetailProvider,
            model: GarvaRenModel
        ): List<ShareDetailItem> =
            mutableListOf<ShareDetailItem>().apply {

                add(
                    HeaderItem(
                        title = provider.stringLoader.getString(StringIds.shareTitle)
                    )
                )

                // The raw amount is handed over unformatted; any formatting is left to AmountItem.
                add(AmountItem(model.amount))

                with(model) {
                    // A null subject falls back to the noSubject string, so this item is always
                    // present.
                    add(
                        ShareSummaryInfoItem(
                            title = provider.stringLoader.getString(StringIds.subjectTitle),
                            text = subject ?: provider.stringLoader
                                .getString(StringIds.noSubject)
                        )
                    )

                    add(
                        ShareSummaryInfoItem(
                            title = provider.stringLoader.getString(StringIds.dateTitle),
                            text = provider.timeManager.formatDateText(
                                date,
                                TimeManager.TimeFormat.DD7MM7YYYY,
                                provider.stringLoader
                            )
                        )
                    )

                    // Added only when executionDate is non-null; otherwise the remitter item
                    // directly follows the date item.
                    executionDate?.let { date ->
                        add(
                            ShareSummaryInfoItem(
                                title = provider.stringLoader.getString(StringIds.executionDateTitle),
                                text = provider.timeManager.formatDateText(
                                    date,
                                    TimeManager.TimeFormat.DD7MM7YYYY,
                                    provider.stringLoader
                                )
                            )
                        )
                    }

                    // The creditorName field is shown under the remitter title.
                    add(
                        ShareSummaryInfoItem(
                            title = provider.stringLoader.getString(StringIds.remitterTitle),
                            text = creditorName
                        )
                    )

                    // A missing account model or IBAN becomes a default IbanModel(), so the
                    // account item is never dropped.
                    add(
                        ShareSummaryAccountItem(
                            title = provider.stringLoader.getString(StringIds.destinationAccountTitle),
                            destinationAccount = accountModel?.iban ?: IbanModel()
                        )
                    )
                }
            }

        /**
         * Builds the detail list, tagging each item with its TransactionDetail screenTag; it holds
         * 5 items, or 6 when executionDate is set.
         */
        @JvmStatic
        fun toDetailItems(
            provider: ReceivedTransferDetailProvider, model: GarvaRenModel
        ): List<TransferDetailItem> =
            mutableListOf<TransferDetailItem>().apply {
                with(model) {
                    // The subject, or the noSubject fallback, goes through formatAmountText before
                    // it becomes the destinationInfo line under the amount.
                    add(
                        AmountDetailItem(
                            title = provider.stringLoader.getString(StringIds.amountTitle),
                            amount = amount,
                            destinationInfo = provider.operativeDecorator.formatAmountText(
                                (subject
                                    ?: provider.stringLoader.getString(StringIds.noSubject)).toString()
                            ),
                            icon = DrawableIds.amountIcon,
                            screenTag = TransactionDetail.IMPORT.screenTag
                        )
                    )

                    // Unlike the share list, the creditor name is passed through formatAmountText
                    // here.
                    add(
                        InfoDetailItem(
                            title = provider.stringLoader.getString(StringIds.remitterTitle),
                            info = provider.operativeDecorator.formatAmountText(creditorName),
                            screenTag = TransactionDetail.REMITTER.screenTag
                        )
                    )

                    // The alias is "<alias> <masked IBAN>"; for alias "Main" and masked value M it
                    // gives "Main M". A null accountModel yields a single space, with iban and
                    // logoUrl null.
                    add(
                        AccountDetailItem(
                            title = provider.stringLoader.getString(StringIds.destinationAccountTitle),
                            alias = "${accountModel?.alias ?: ""} ${accountModel?.iban?.maskedLastFour() ?: ""}",
                            iban = accountModel?.iban,
                            screenTag = TransactionDetail.DESTINATION_ACCOUNT.screenTag,
                            logoUrl = accountModel?.iban?.iconUrlForBank()
                        )
                    )

                    // The info is a fixed received-transfer label, not a value read from the
                    // model.
                    add(
                        InfoDetailItem(
                            title = provider.stringLoader.getString(StringIds.transferTypeTitle),
                            info = provider.stringLoader.getString(StringIds.receivedTransferType),
                            screenTag = TransactionDetail.TYPE.screenTag
                        )
                    )

                    // The date is formatted exactly as in the share list, so both views show the
                    // same text.
                    add(
                        InfoDetailItem(
                            title = provider.stringLoader.getString(StringIds.dateTitle),
                            info = provider.timeManager.formatDateText(
                                date,
                                TimeManager.TimeFormat.DD7MM7YYYY,
                                provider.stringLoader
                            ),
                            screenTag = TransactionDetail.DATE.screenTag
                        )
                    )

                    // The lambda parameter shadows the model's executionDate; the item is added
                    // only when that value is non-null.
                    executionDate?.let { executionDate ->
                        add(
                            InfoDetailItem(
                                title = provider.stringLoader.getString(StringIds.executionDateTitle),
                                info = provider.timeManager.formatDateText(
                                    executionDate,
                                    TimeManager.TimeFormat.DD7MM7YYYY,
                                    provider.stringLoader
                                ),
                                screenTag = TransactionDetail.EXECUTION_DATE.screenTag
                            )
                        )
                    }
                }
            }
    }
}
