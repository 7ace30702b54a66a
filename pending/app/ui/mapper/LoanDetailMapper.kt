/*
 * Converts loan transaction models into two UI item types, one for the card list and one for the
 * Compose sheet, and back again. It then fills those items with detail rows once a
 * LoanTransactionDetailModel is available. Card items get detail rows and separate note rows whose
 * titles stay as LocalizedText resource ids; these are built through buildDetailPairs,
 * buildNoteItems, addDateItem and addItem. Sheet items instead get their dates as separate fields
 * and one detail list, with titles already resolved and a spoken form for each amount. In both
 * paths cymeTo.isCompact() decides whether two extra amount rows appear.
 */
package app.ui.mapper

import app.amount.format.AmountFormatter
import app.datetime.formatDateText
import loan.detail.decorator.LoanCarouselDecorator
import loan.transaction.LoanTransactionContainerItem
import loan.transaction.LoanTransactionContainerItemCompose
import loan.transaction.LoanTransactionDetailItem
import loan.transaction.LoanTransactionDetailItemCompose
import app.resources5.LocalizedStrings
import app.localization.ResourceIds
import app.strings.LocalizedText
import app.common.view.maskWithStarPrefix
import app.common.view.toPairs
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionAmountLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionDataAccountLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionFeeAmountLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionInterestsLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionLoanTitleLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionOperationDateLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionPendingAmountLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionRecipientAccountLabel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds.TransactionDetail.TransactionValueDateLabel
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
import java.util.Date

/**
 * Each item's tag is baseTag followed by its one-based position found with indexOf, so for baseTag
 * "loan" the list yields "loan1", "loan2" and so on.
 */
fun List<LoanTransactionModel>.toCardModel(baseTag: String): List<LoanTransactionContainerItem> = map {
    val tag = baseTag + (indexOf(it) + 1)
    it.toCardModel(tag)
}

/**
 * Copies the four list fields into a card item. The tag defaults to null when the caller has no
 * position to tag it with.
 */
fun LoanTransactionModel.toCardModel(tag: String? = null) = LoanTransactionContainerItem(
    id = id,
    alias = loanAlias,
    description = description,
    amount = amount,
    tag = tag
)

fun List<LoanTransactionModel>.toSheetModel(): List<LoanTransactionContainerItemCompose> = map { it.toSheetModel() }

fun LoanTransactionModel.toSheetModel() = LoanTransactionContainerItemCompose(
    id = id,
    alias = loanAlias,
    description = description,
    amount = amount
)

/**
 * Carries back only id, alias, description and amount, so any detail or note rows added to the
 * item are dropped.
 */
fun LoanTransactionContainerItem.fromCardModel() = LoanTransactionModel(
    id = id,
    loanAlias = alias,
    description = description,
    amount = amount
)

/**
 * As with fromCardModel, only the four base fields survive the trip back to the model.
 */
fun LoanTransactionContainerItemCompose.fromSheetModel() = LoanTransactionModel(
    id = id,
    loanAlias = alias,
    description = description,
    amount = amount
)

/**
 * A null detail model leaves the item's content as it is and only sets isLoading. Otherwise
 * detailList and noteList are replaced wholesale, not merged with earlier rows.
 */
fun LoanTransactionContainerItem.applyLoanDetailsToCard(
    loanTransactionDetailModel: LoanTransactionDetailModel?,
    cymeTo: LoanCarouselDecorator,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
) = (loanTransactionDetailModel?.let { model ->
    copy(
        detailList = model.buildDetailPairs(
            cymeTo, timeManager, stringLoader
        ),
        noteList = model.buildNoteItems(cymeTo),
        isLoading = true
    )
} ?: copy(isLoading = true))

/**
 * Unlike the card path, dates go into their own fields instead of detail rows, and row titles are
 * resolved to strings now rather than kept as resource ids. A null detail model again changes only
 * isLoading.
 */
fun LoanTransactionContainerItemCompose.applyLoanDetailsToSheet(
    loanTransactionDetailModel: LoanTransactionDetailModel?,
    cymeTo: LoanCarouselDecorator,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
) = (loanTransactionDetailModel?.let { model ->
    val operationDate = model.operationDate?.let {
        // A missing operation or booking date yields a null field rather than an empty string.
        timeManager.formatDateText(it, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
    }
    val valueDate = model.bookingDate?.let {
        timeManager.formatDateText(it, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
    }
    copy(
        operationDate = operationDate,
        valueDate = valueDate,
        details = arrayListOf<LoanTransactionDetailItemCompose>().apply {
            // Rows are added in a fixed order: loan alias, the isCompact-only amount row, pending
            // amount, interest, the isCompact-only capital row, then recipient account and
            // beneficiary data when present. For example, when isCompact() is false and both
            // recipient fields are null, the list holds three rows.
            add(
                LoanTransactionDetailItemCompose(
                    title = stringLoader.getString(ResourceIds.transaction_list_loan_account_label).toString(),
                    value = model.alias,
                    id = TransactionLoanTitleLabel.id.toString()
                )
            )
            // voiceOverValue is null when the amount is null, while the displayed value still
            // passes that null to cymeTo.formatAmount.
            if (cymeTo.isCompact()) {
                add(
                    LoanTransactionDetailItemCompose(
                        title = stringLoader.getString(ResourceIds.transaction_list_fee_amount_label)
                            .toString(),
                        value = cymeTo.formatAmount(model.amount),
                        voiceOverValue = model.amount?.let { AmountFormatter.formatAmount(it) },
                        id = TransactionFeeAmountLabel.id.toString()
                    )
                )
            }
            add(
                LoanTransactionDetailItemCompose(
                    title = stringLoader.getString(ResourceIds.transaction_list_amount_label)
                        .toString(),
                    value = cymeTo.formatAmount(model.pendingAmount),
                    voiceOverValue = model.pendingAmount?.let { AmountFormatter.formatAmount(it) },
                    id = TransactionAmountLabel.id.toString()
                )
            )
            add(
                LoanTransactionDetailItemCompose(
                    title = stringLoader.getString(ResourceIds.transaction_list_interests_label)
                        .toString(),
                    value = cymeTo.formatAmount(model.interestAmount),
                    voiceOverValue = model.interestAmount?.let { AmountFormatter.formatAmount(it) },
                    id = TransactionInterestsLabel.id.toString()
                )
            )
            if (cymeTo.isCompact()) {
                add(
                    LoanTransactionDetailItemCompose(
                        title = stringLoader.getString(ResourceIds.transaction_list_pending_amount_label)
                            .toString(),
                        value = cymeTo.formatAmount(model.capital),
                        voiceOverValue = model.capital?.let { AmountFormatter.formatAmount(it) },
                        id = TransactionPendingAmountLabel.id.toString()
                    )
                )
            }
            // The row is skipped entirely, not shown blank, when no recipient account number is
            // present. The beneficiary row below follows the same rule and masks its data with
            // maskWithStarPrefix.
            model.recipientAccountNumber?.let { recipientAccountNumber ->
                add(
                    LoanTransactionDetailItemCompose(
                        title = stringLoader.getString(ResourceIds.transaction_list_recipient_account_label)
                            .toString(),
                        value = cymeTo.formatAlias(recipientAccountNumber),
                        id = TransactionRecipientAccountLabel.id.toString()
                    )
                )
            }
            model.recipientData?.let { recipientData ->
                add(
                    LoanTransactionDetailItemCompose(
                        title = stringLoader.getString(ResourceIds.transaction_list_beneficiary_data_label)
                            .toString(),
                        value = recipientData.maskWithStarPrefix(),
                        id = TransactionDataAccountLabel.id.toString()
                    )
                )
            }
        },
        isLoading = true
    )
} ?: copy(isLoading = true))

/**
 * Builds the card's detail rows in this order: operation date, booking date, the isCompact-only
 * amount row, pending amount, interest and the isCompact-only capital row. It then hands the list
 * to toPairs. Date rows are skipped when their date is null, but amount rows are added even for
 * null amounts, passing the null on to formatAmountText.
 */
fun LoanTransactionDetailModel.buildDetailPairs(
    cymeTo: LoanCarouselDecorator, timeManager: TimeManager, stringLoader: LocalizedStrings
) = arrayListOf<LoanTransactionDetailItem>().apply {
    operationDate?.let {
        addDateItem(
            ResourceIds.transaction_list_operation_date_label,
            it,
            TransactionOperationDateLabel.id.toString(),
            timeManager,
            stringLoader
        )
    }

    bookingDate?.let {
        addDateItem(
            ResourceIds.transaction_list_booking_date_label,
            it,
            TransactionValueDateLabel.id.toString(),
            timeManager,
            stringLoader
        )
    }

    if (cymeTo.isCompact()) {
        addItem(
            ResourceIds.transaction_list_fee_amount_label,
            cymeTo.formatAmountText(amount),
            TransactionFeeAmountLabel.id.toString()
        )
    }

    addItem(
        ResourceIds.transaction_list_amount_label,
        cymeTo.formatAmountText(pendingAmount),
        TransactionAmountLabel.id.toString()
    )

    addItem(
        ResourceIds.transaction_list_interests_label,
        cymeTo.formatAmountText(interestAmount),
        TransactionInterestsLabel.id.toString()
    )

    if (cymeTo.isCompact()) {
        addItem(
            ResourceIds.transaction_list_pending_amount_label,
            cymeTo.formatAmountText(capital),
            TransactionPendingAmountLabel.id.toString()
        )
    }

}.toPairs()

/**
 * Note rows hold only the recipient fields; with both fields null the result is an empty list, not
 * null.
 */
fun LoanTransactionDetailModel.buildNoteItems(cymeTo: LoanCarouselDecorator): List<LoanTransactionDetailItem> =
    arrayListOf<LoanTransactionDetailItem>().apply {
        recipientAccountNumber?.let {
            addItem(
                ResourceIds.transaction_list_recipient_account_label,
                cymeTo.formatAlias(it),
                TransactionRecipientAccountLabel.id.toString()
            )
        }

        recipientData?.let {
            addItem(
                ResourceIds.transaction_list_beneficiary_data_label,
                it.maskWithStarPrefix(),
                TransactionDataAccountLabel.id.toString()
            )
        }
    }

/**
 * Formats the date as D_MMM_YYYY and lowercases it. Kotlin's lowercase() uses the invariant
 * locale, so the casing does not vary with the device language.
 */
fun MutableList<LoanTransactionDetailItem>.addDateItem(
    title: Int, value: Date, tag: String, timeManager: TimeManager, stringLoader: LocalizedStrings
) {
    addItem(title, timeManager.formatDateText(value, TimeManager.TimeFormat.D_MMM_YYYY, stringLoader).lowercase(), tag)
}

/**
 * Stores the title as a LocalizedText wrapping the resource id, so the string is resolved later by
 * whoever reads the item, not here.
 */
fun MutableList<LoanTransactionDetailItem>.addItem(
    title: Int, value: String?, tag: String?
) {
    add(LoanTransactionDetailItem(LocalizedText(title), value, tag))
}
