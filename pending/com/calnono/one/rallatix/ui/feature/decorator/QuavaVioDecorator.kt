/*
 * Turns savings-product and transaction models into display items and text, with a default for
 * each step that an implementation can override. The only member an implementation must supply is
 * timeManager, and toComposeTransaction reads it. The carousel builders share getProductAlias and
 * formatInterestRate. The transaction builders route text through getTransactionAlias and
 * formatConcept, so overriding those hooks changes what the builders produce.
 */
package com.calnono.one.rallatix.ui.feature.decorator

import app.common.view.formatAmountText
import android.content.Context
import rallatix.carousel.RallaTixCarouselItem
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.rallatix.QuavaVioSubType
import app.savings.model.SavingMarker
import app.savings.model.QuavaVioModel
import com.calnono.one.rallatix.domain.model.QuavaVioTransactionModel
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails
import com.calnono.one.rallatix.ui.feature.details.QuavaVioDetailActions
import com.calnono.one.rallatix.ui.feature.transaction.compose.QuavaVioTransactionComposeItem
import app.common.view.formatDate
import app.rallatix.items.QuavaVioDetailItem as SavingProductDetailItem
import app.rallatix.items.QuavaVioDetailsItem
import filteritems.ListItem
import app.navigation.options3.OptionSection
import app.savings.product.QuavaVioRules
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.shortcut.CommonOptionView
import app.transactions.timeline.TimelineItemsMapper
import transactionactions.TransactionActionItem
import java.text.DecimalFormat

/**
 * Most defaults pass the input through unchanged or return an empty or fixed result.
 */
interface QuavaVioDecorator {

    fun getQuavaVioName(quavaVioId: String): String = quavaVioId

    fun formatIban(iban: String): String = iban

    fun getProductTypeTitle(
        quavaVioId: String,
        subType: QuavaVioSubType,
        stringLoader: LocalizedStrings
    ): CharSequence = stringLoader.getString(ResourceIds.quavaVio_productLabel)

    fun getNoBalanceText(stringLoader: LocalizedStrings): CharSequence {
        return stringLoader.getString(ResourceIds.quavaVio_productNoBalanceLabel)
    }

    /**
     * By default the list is empty, so no detail rows appear unless an implementation overrides
     * this.
     */
    fun buildDetailItems(
        context: Context,
        rallaTixConfig: QuavaVioRules,
        quavaVio: QuavaVioModel,
        stringLoader: LocalizedStrings,
        actions: QuavaVioDetailActions,
        extraDetails: QuavaVioExtraDetails
    ): List<SavingProductDetailItem> = listOf()

    /**
     * If toAliasCamelCase yields null, the title becomes an empty string.
     */
    fun getProductAlias(id: String): String = id.toAliasCamelCase().orEmpty()

    // Pending transactions come first, followed by booked ones grouped by date (newest first).
    fun buildTransactionItems(
        quavaVioTransactions: List<QuavaVioTransactionModel>,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings
    ): List<ListItem> {
        // Status is matched ignoring case, so "PENDING" and "pending" both count. A transaction
        // whose status is neither Pending nor Booked ends up in neither list.
        val pendingItems = TimelineItemsMapper.buildPendingItems(
            quavaVioTransactions
                .filter { it.status.equals("Pending", ignoreCase = true) }
                .sortedByDescending { it.date },
            this::getTransactionAlias
        )

        // groupBy keeps the order in which keys first appear, so the groups stay newest-first
        // after the descending sort. Only transactions with equal date values share a group.
        val timelineItems = TimelineItemsMapper.buildTimelineItems(
            quavaVioTransactions
                .filter { it.status.equals("Booked", ignoreCase = true) }
                .sortedByDescending { it.date }
                .groupBy { it.date }, timeManager, stringLoader, this::getTransactionAlias
        )
        // Pending items always come before the booked timeline.
        return (pendingItems + timelineItems).toList()
    }

    /**
     * The index parameter is unused here. A null model gives an empty string.
     */
    fun getTransactionAlias(
        quavaVioTransactionModel: QuavaVioTransactionModel?,
        index: Int
    ): String = quavaVioTransactionModel?.alias ?: ""

    /**
     * Null means no status label is shown.
     */
    fun getStatusLabel(statusTag: SavingMarker): CharSequence? = null

    /**
     * Returns other when it is non-null, otherwise this decorator.
     */
    fun orDefault(other: QuavaVioDecorator?): QuavaVioDecorator = other ?: this

    /**
     * A null rate stays null. In an English locale, 1234.5f formats as "1,234.50" and 3f as
     * "3.00".
     */
    fun formatInterestRate(interestRate: Float?): String? {
        return interestRate?.let {
            decimalFormat.format(it)
        }
    }

    /**
     * Each model becomes one carousel item. The interest entry pairs a resource id with the
     * formatted rate, and that rate may be null.
     */
    fun buildProductItems(rallaTix: List<QuavaVioModel>): List<RallaTixCarouselItem> {
        return rallaTix.map { quavaVio ->
            RallaTixCarouselItem(
                productId = quavaVio.identification,
                numericId = quavaVio.id,
                productTitle = getProductAlias(quavaVio.identification),
                productSubtitle = quavaVio.alias,
                mainAmount = quavaVio.balance,
                interestAmount = ResourceIds.fdpy_offercardrateuntillabel to formatInterestRate(quavaVio.interestRate),
                interestRateURL = quavaVio.interestRateURL,
                subType = quavaVio.subType,
                isHidden = quavaVio.isHidden
            )
        }
    }

    /**
     * Unlike buildProductItems, this adds pending and breakdown amounts and sets isTNC, but it
     * does not pass isHidden. The default ignores extraDetails.
     */
    fun buildProductDetail(
        quavaVio: QuavaVioModel,
        extraDetails: QuavaVioExtraDetails
    ): RallaTixCarouselItem {
        return RallaTixCarouselItem(
            productId = quavaVio.identification,
            numericId = quavaVio.id,
            productTitle = getProductAlias(quavaVio.identification),
            productSubtitle = quavaVio.alias,
            mainAmount = quavaVio.balance,
            pendingAmount = ResourceIds.quavaVio_fieldBlocked to quavaVio.pendingBalance,
            pending = ResourceIds.quavaVio_fieldTotal_breakdown to quavaVio.balanceIncludingPending,
            interestAmount = ResourceIds.fdpy_offercardrateuntillabel to formatInterestRate(
                quavaVio.interestRate
            ),
            interestRateURL = quavaVio.interestRateURL,
            isTNC = true,
            subType = quavaVio.subType
        )
    }

    fun buildTransactionActions(
        transaction: QuavaVioTransactionModel,
        stringLoader: LocalizedStrings,
        quavaVioAlias: String
    ): List<TransactionActionItem> = ArrayList()

    /**
     * Because this extension is declared inside the interface, it can only be called where a
     * decorator is in scope.
     */
    fun MutableList<SavingProductDetailItem>.addItem(
        title: CharSequence,
        value: CharSequence,
        tag: String,
        onClickInfo: (() -> Unit)? = null
    ) {
        // Wraps a single title and value pair as one detail row, with an optional info click.
        add(QuavaVioDetailsItem(title, tag, value = value, onClickInfo = onClickInfo))
    }

    /**
     * By default every list counts as having transactions, and every transaction is visible and
     * selectable.
     */
    fun hasTransactions(transactions: List<QuavaVioTransactionModel>): Boolean = true

    fun isTransactionVisible(transaction: QuavaVioTransactionModel): Boolean = true

    fun isTransactionSelectable(transaction: QuavaVioTransactionModel): Boolean = true

    fun formatConcept(concept: String): String = concept

    /**
     * The default ignores the options and returns empty shortcuts.
     */
    fun buildMoreOptionShortcuts(navigationOptions: Map<OptionSection, List<NavigationOption>>): MoreOptionShortcuts {
        return MoreOptionShortcuts()
    }

    /**
     * Needs timeManager to be set before it is called. The title goes through formatConcept and
     * the date uses the DD7MM7YYYY format.
     */
    fun toComposeTransaction(quavaVioTransactionModel: QuavaVioTransactionModel) = QuavaVioTransactionComposeItem(
        id = quavaVioTransactionModel.id,
        title = formatConcept(quavaVioTransactionModel.alias),
        amount = quavaVioTransactionModel.transactionAmount,
        date = formatDate(
            timeManager = timeManager,
            date = quavaVioTransactionModel.date,
            format = TimeManager.TimeFormat.DD7MM7YYYY
        ),
    )

    /**
     * Both fields default to empty, so a default-constructed instance carries no shortcuts.
     */
    data class MoreOptionShortcuts(
        val navigationIndexes: List<List<NavigationOption>> = emptyList(),
        val navigationOptionViews: Map<TitleSection, List<CommonOptionView>> = emptyMap()
    )

    /**
     * This is the only abstract member of the interface.
     */
    val timeManager: TimeManager

    fun getAccountTitle(accountNumber: String, stringLoader: LocalizedStrings): String = accountNumber

    /**
     * Builds four labelled lines, each ending in a newline, including the last. For example: the
     * alias, then the amount label and formatted amount, then the date label and date, then the
     * status label and the raw status.
     */
    fun getTransactionSummary(transaction: QuavaVioTransactionModel, stringLoader: LocalizedStrings, timeManager: TimeManager): String {
        val aliasText = transaction.alias
        val amountSavings = "${stringLoader.getString(ResourceIds.Account_transactionAmount)} ${formatAmountText(transaction.transactionAmount)}"
        val bookedDateText = "${stringLoader.getString(ResourceIds.Account_transactionDate)} ${timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MM_YYYY_NODOTS).format(transaction.date)}"
        val statusText = "${stringLoader.getString(ResourceIds.savingAccount_monthFeeInfoStatus)} ${transaction.status}"

        return "$aliasText\n$amountSavings\n$bookedDateText\n$statusText\n"
    }

    fun filterProducts(quavaVioList: List<QuavaVioModel>): List<QuavaVioModel> = quavaVioList

    companion object {
        /**
         * One instance is shared by every decorator through formatInterestRate. It uses grouping
         * separators and always prints two decimals.
         */
        val decimalFormat = DecimalFormat("#,##0.00")
    }

}
