/*
 * Turns savings products and their transactions into the Poland-specific display models the
 * savings feature asks a QuavaVioDecorator for: detail rows, carousel cards, grouped transaction
 * timelines, share-text summaries and "more options" shortcuts. The detail path runs
 * buildDetailItems, then addPromotionItems, which fans out to the promotion helpers; transaction
 * rows and summaries both resolve status through getStatusLabel. Account numbers are always
 * formatted with the Poland IBAN rules through the injected IbanFormatter. The methods share no
 * mutable state; the only shared objects are two DecimalFormat instances in the companion.
 */
package com.calnono.one.pl.rallatix.ui.decorator

import amountformat.formatAmountText
import app.common.view.formatDecimal
import android.content.Context
import rallatix.carousel.RallaTixCarouselItem
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.pl.customer.domain.usecase.GetIsCompanyContextUseCase
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.calnono.one.pl.domain.rallatix.DebitFlagModel
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioTransactionStatus
import com.calnono.one.pl.rallatix.domain.tagging.PolandRallaTixTag
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.rallatix.domain.tagging.RallaTixTag
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.calnono.one.rallatix.ui.feature.details.QuavaVioDetailActions
import com.calnono.one.rallatix.ui.feature.transaction.compose.QuavaVioTransactionComposeItem
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import app.rallatix.items.QuavaVioDetailActionItem
import app.rallatix.items.QuavaVioDetailCopyItem
import app.rallatix.items.QuavaVioDetailItem as SavingProductDetailItem
import app.rallatix.items.QuavaVioDetailsDateItem
import app.rallatix.items.QuavaVioPromotionDetailsItem
import injection.config.AppScope
import app.activity.result.DrawableIds
import filteritems.ListItem
import navigation.options3.CoreDecorator
import app.format.IbanFormatter
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import localization.R
import rallatix.mapping.mapInterestDetails
import app.navigation.options3.OptionSection
import mimevik.QuavaVioTransaction
import mimevik.isGoalSubType
import app.savings.promotion.SavingPromotionItem
import app.savings.product.QuavaVioRules
import app.savings.model.QuavaVioModel
import savingmodels.QuavaVioTransactionModel
import app.savings.model.SavingTermDetailsTenorModel
import rallatix.navigation.NavigationSection
import timeline.buildTimelineItemsNoStatus
import transactiondetails.SavingProductTransactionDetailItem
import quavavio.detail.QuavaVioTransactionDetailsRowItem
import quavavio.detail.QuavaVioTransactionDetailsTagItem
import java.text.DecimalFormat

/**
 * Bound into AppScope as the QuavaVioDecorator implementation and kept as one instance for that
 * scope; the constructor's stringLoader field is used by the private helpers, while several
 * overrides receive their own LocalizedStrings argument.
 */
@AppScope
@ContributesBinding(AppScope::class)
class PolandQuavaVioDecorator(
    private val formatter: IbanFormatter,
    private val stringLoader: LocalizedStrings,
    private val rallaTixHomeOptionDecorator: CoreDecorator,
    private val getIsMyCompanyContextUseCase: GetIsCompanyContextUseCase,
    override val timeManager: TimeManager,
    private val intentManager: IntentNavigator
) : QuavaVioDecorator {
    /**
     * Builds the ordered list of rows for a product's detail screen, using the stringLoader
     * parameter (which shadows the field) for its labels. SAVINGS products get a copyable account
     * number and an editable alias; any other subtype gets a plain account number row, the
     * editable alias and, when extraDetails.termDetails is present, the term rows. Promotion rows
     * are appended last for every subtype.
     */
    override fun buildDetailItems(
        context: Context,
        rallaTixConfig: QuavaVioRules,
        quavaVio: QuavaVioModel,
        stringLoader: LocalizedStrings,
        actions: QuavaVioDetailActions,
        extraDetails: QuavaVioExtraDetails
    ): List<SavingProductDetailItem> {
        // apply runs the whole block with the new list as receiver, so each add and addItem below
        // appends to the list that is returned.
        return mutableListOf<SavingProductDetailItem>().apply {
            // Only the SAVINGS subtype takes this branch; every other PolandQuavaVioSubType value,
            // including term deposits, goes to the else branch.
            if (quavaVio.subType == PolandQuavaVioSubType.SAVINGS) {
                add(
                    QuavaVioDetailCopyItem(
                        label = stringLoader.getString(R.string.rallaTixSavingsProductActionsListActionAccountNumberText),
                        sectionTag = (RallaTixTag.Details.Resource.SAVINGS_LABEL_ACCOUNT_NUMBER.resourceName),
                        value = formatIban(quavaVio.identification),
                        trackerTag = QuavaVioTrackerTag.QuavaVioDetail.Event.SHARE_ACCOUNT_NUMBER,
                        onClick = { value, tag -> actions.onClickShare?.invoke(value, tag) }
                    )
                )

                add(
                    QuavaVioDetailActionItem(
                        label = stringLoader.getString(R.string.rallaTixSavingsProductActionsListActionAliasText),
                        sectionTag = (RallaTixTag.Details.Resource.SAVINGS_LABEL_ACCOUNT_ALIAS.resourceName),
                        value = quavaVio.alias ?: "",
                        rightImage = DrawableIds.drawable_asset_animated_interface_placeholder,
                        trackerTag = QuavaVioTrackerTag.QuavaVioDetail.Event.CHANGE_ALIAS,
                        onClick = { value, tag -> actions.onClickEdit?.invoke(value, tag) }
                    )
                )
            } else {
                // Unlike the SAVINGS branch, the account number here is a plain label and value
                // row with no share action attached.
                addItem(
                    stringLoader.getString(R.string.rallaTixSavingsProductActionsListActionAccountNumberText),
                    formatIban(quavaVio.identification),
                    RallaTixTag.Details.Resource.SAVINGS_LABEL_ACCOUNT_NUMBER.resourceName
                )

                add(
                    QuavaVioDetailActionItem(
                        label = stringLoader.getString(R.string.rallaTixSavingsProductActionsListActionAliasText),
                        sectionTag = (RallaTixTag.Details.Resource.SAVINGS_LABEL_ACCOUNT_ALIAS.resourceName),
                        value = quavaVio.alias ?: "",
                        rightImage = DrawableIds.drawable_asset_animated_interface_placeholder,
                        trackerTag = QuavaVioTrackerTag.QuavaVioDetail.Event.CHANGE_ALIAS,
                        onClick = { value, tag -> actions.onClickEdit?.invoke(value, tag) }
                    )
                )

                // Term rows appear only when term details were loaded; without them this product
                // shows just the account number and alias before the promotion rows.
                extraDetails.termDetails?.let {
                    // The value joins the numeric period with formatTenor's unit text, for example
                    // period 3 with unit "MONTH" gives "3 " followed by the month plural text
                    // chosen for 3.
                    addItem(
                        stringLoader.getString(R.string.rallaTixSavingsProductActionsListActionTenorText),
                        "${it.tenor.period} ${formatTenor(it.tenor)}",
                        RallaTixTag.Details.Resource.SAVINGS_LABEL_TENOR.resourceName
                    )
                    // Renewal and the capitalization row below share the same pair of strings:
                    // popularPageItem when the flag is true, activeProductDetailsRenewalNo when it
                    // is false.
                    addItem(
                        stringLoader.getString(R.string.activeProductDetailsRenewal),
                        if (it.isRenewal) {
                            stringLoader.getString(R.string.popularPageItem)
                        } else {
                            stringLoader.getString(R.string.activeProductDetailsRenewalNo)
                        },
                        RallaTixTag.Details.Resource.SAVINGS_LABEL_RENEWAL.resourceName
                    )
                    addItem(
                        stringLoader.getString(R.string.savingsDepositDetailInterestCapitalization),
                        if (it.isInterestCapitalization) {
                            stringLoader.getString(R.string.popularPageItem)
                        } else {
                            stringLoader.getString(R.string.activeProductDetailsRenewalNo)
                        },
                        RallaTixTag.Details.Resource.SAVINGS_LABEL_INTEREST_CAPITALIZATION.resourceName
                    )

                    // The three date rows each parse a YYYYMMDD string and display it as
                    // DD7MM7YYYY; a date that parseDate cannot read returns null and its row is
                    // skipped, not shown empty.
                    timeManager.parseDate(it.openingDate, TimeManager.TimeFormat.YYYYMMDD)?.let { date ->
                        add(
                            QuavaVioDetailsDateItem(
                                label = stringLoader.getString(R.string.activeProductDetailsOpeningDate),
                                sectionTag = RallaTixTag.Details.Resource.SAVINGS_LABEL_OPENING_DATE.resourceName,
                                date = date,
                                timeFormat = TimeManager.TimeFormat.DD7MM7YYYY
                            )
                        )
                    }

                    timeManager.parseDate(it.lastCapitalizationDate, TimeManager.TimeFormat.YYYYMMDD)?.let { date ->
                        add(
                            QuavaVioDetailsDateItem(
                                label = stringLoader.getString(R.string.savingsDepositDetailLastCapitalizationDate),
                                sectionTag = RallaTixTag.Details.Resource.SAVINGS_LABEL_LAST_CAPITALIZATION_DATE.resourceName,
                                date = date,
                                timeFormat = TimeManager.TimeFormat.DD7MM7YYYY
                            )
                        )
                    }

                    timeManager.parseDate(it.nextCapitalizationDate, TimeManager.TimeFormat.YYYYMMDD)?.let { date ->
                        add(
                            QuavaVioDetailsDateItem(
                                label = stringLoader.getString(R.string.savingsDepositDetailNextCapitalizationDate),
                                sectionTag = RallaTixTag.Details.Resource.SAVINGS_LABEL_NEXT_CAPITALIZATION_DATE.resourceName,
                                date = date,
                                timeFormat = TimeManager.TimeFormat.DD7MM7YYYY
                            )
                        )
                    }
                }
            }

            // Promotion rows go through the class's stringLoader field and actions.onClickInfo;
            // the interest details are mapped from extraDetails for the "INTEREST_RATES" category
            // before the status and method checks in addPromotionItems.
            addPromotionItems(
                this,
                mapInterestDetails(extraDetails, "INTEREST_RATES"),
                quavaVio.balance.currency.code,
                actions.onClickInfo
            )
        }
    }

    /**
     * Builds the label and value rows for a single transaction's detail screen in a fixed order:
     * alias, the two amounts, the two exchange rates, recipient data and account, status, sender
     * data and account, and masked card. A row is added only when its source value is present; the
     * alias, data, account and card fields also require a non-empty value.
     */
    override fun buildTransactionActions(
        transaction: QuavaVioTransactionModel,
        stringLoader: LocalizedStrings,
        quavaVioAlias: String?
    ): List<SavingProductTransactionDetailItem> {
        // Rows are appended in the order the checks run, so moving a block changes the on-screen
        // order.
        val result = mutableListOf<SavingProductTransactionDetailItem>()

        // This cast smart-casts the parameter for the rest of the method. Passing any other
        // QuavaVioTransactionModel throws ClassCastException.
        transaction as QuavaVioTransaction

        // A null or empty alias adds no alias row.
        if (!quavaVioAlias.isNullOrEmpty()) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.transactionDetailsAccountAlias),
                    sectionTag = "transaction_label_accountAlias",
                    copyText = stringLoader.getString(R.string.transactionDetailsAccountAlias),
                    value = quavaVioAlias,
                    rowTag = "savingsLabelAccountAlias"
                )
            )
        }

        // The displayed amount takes its sign from transactionAmount: if transactionAmount is
        // positive the stored amount is formatted as is, otherwise it goes through negateAmount
        // first.
        if (transaction.amount != null) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.transactionDetailsAmountForeignCurrency),
                    sectionTag = "transaction_label_amountForeignCurrency",
                    copyText = stringLoader.getString(R.string.transactionDetailsAmountForeignCurrency),
                    value = when {
                        // Example: for a transaction whose transactionAmount is not positive, the
                        // amount row shows negateAmount(amount) formatted, so the foreign-currency
                        // row follows the booked amount's direction.
                        transaction.transactionAmount.isPositive() -> transaction.amount!!.formatAmountText()
                        else -> negateAmount(transaction.amount!!).formatAmountText()
                    },
                    rowTag = "savingsLabelAmountForeignCurrency"
                )
            )
        }

        if (transaction.amountOther != null) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.transactionDetailsAmountEuro),
                    sectionTag = "transaction_label_amountEuro",
                    copyText = stringLoader.getString(R.string.transactionDetailsAmountEuro),
                    value = when {
                        transaction.transactionAmount.isPositive() -> transaction.amountOther!!.formatAmountText()
                        else -> negateAmount(transaction.amountOther!!).formatAmountText()
                    },
                    rowTag = "savingsLabelValueUnitEur"
                )
            )
        }

        // The rates are only null-checked here, so an empty string still produces a row;
        // getTransactionSummary skips empty rates.
        if (transaction.currencyRate != null) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.transactionDetailsExchangeRate),
                    sectionTag = "transaction_label_exchangeRate",
                    copyText = stringLoader.getString(R.string.savingsLabelValueUnitExchangeRate_Transaction_Text),
                    value = transaction.currencyRate!!,
                    rowTag = "savingsLabelValueUnitExchangeRate"
                )
            )
        }

        if (transaction.currencyRateOther != null) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.transactionDetailsExchangeRate),
                    sectionTag = "transaction_label_exchangeRateEur",
                    copyText = stringLoader.getString(R.string.savingsLabelValueUnitCurrencyExchangeRateEur_Transaction_Text),
                    value = transaction.currencyRateOther!!,
                    rowTag = "savingsLabelValueUnitExchangeRateEur"
                )
            )
        }

        // The safe call with == true treats both null and empty recipient data as absent.
        if (transaction.recipientData?.isNotEmpty() == true) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.savingsLabelRecipientData),
                    sectionTag = "transaction_label_recipientData",
                    copyText = stringLoader.getString(R.string.savingsLabelRecipientData),
                    value = transaction.recipientData!!,
                    rowTag = "listItemHighLight_recipientData_description"
                )
            )
        }
        if (transaction.recipientAccountNumber?.isNotEmpty() == true) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.savingsLabelRecipientAccount),
                    sectionTag = "transaction_label_recipientAccount",
                    copyText = stringLoader.getString(R.string.savingsLabelRecipientAccount),
                    value = formatIban(transaction.recipientAccountNumber!!),
                    rowTag = "listItemHighLight_recipientAccount_description",
                    // Spaced-out digits so screen readers spell the account number
                    voiceOverValue = transaction.recipientAccountNumber!!.map { "${it}\u0020" }.toString()
                )
            )
        }

        // The status row needs a status known to fromValue and a non-null label and tag type from
        // the two helpers below; statuses outside the five they map fall to their else branches,
        // return null and produce no row.
        PolandQuavaVioTransactionStatus.fromValue(transaction.status)?.let { status ->
            val statusLabel = getStatusLabel(status)?.uppercase()
            val tagType = getStatusIndicator(status)
            // The label is shown upper-cased, and its tag colour comes from getStatusIndicator.
            if (statusLabel != null && tagType != null) {
                result.add(
                    QuavaVioTransactionDetailsTagItem(
                        label = stringLoader.getString(R.string.savingsLabelTransactionStatus),
                        sectionTag = "transaction_label_statusDetail",
                        copyText = stringLoader.getString(R.string.savingsLabelTransactionStatus),
                        value = statusLabel,
                        tagType = tagType
                    )
                )
            }
        }
        if (transaction.senderData?.isNotEmpty() == true) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.savingsLabelSenderData),
                    sectionTag = "transaction_label_senderData",
                    copyText = stringLoader.getString(R.string.savingsLabelSenderData),
                    value = transaction.senderData!!,
                    rowTag = "listItemHighLight_senderData_description"
                )
            )
        }
        if (transaction.senderAccountNumber?.isNotEmpty() == true) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.savingsLabelSenderAccountNumber),
                    sectionTag = "transaction_label_senderAccountNumber",
                    copyText = stringLoader.getString(R.string.savingsLabelSenderAccountNumber),
                    value = formatIban(transaction.senderAccountNumber!!),
                    rowTag = "listItemHighLight_senderAccountNumber_description",
                    voiceOverValue = transaction.senderAccountNumber!!.map { "${it}\u0020" }.toString()
                )
            )
        }
        if (transaction.cardMasked?.isNotEmpty() == true) {
            result.add(
                QuavaVioTransactionDetailsRowItem(
                    label = stringLoader.getString(R.string.rallaTixSavingsHistoryTransactionDetailAmount),
                    sectionTag = "transaction_label_cardAccountNumber",
                    copyText = stringLoader.getString(R.string.rallaTixSavingsHistoryTransactionDetailAmountValue),
                    value = transaction.cardMasked!!,
                    rowTag = "savingsLabelCardNumber"
                )
            )
        }
        return result
    }

    /**
     * Maps a transaction status to the tag colour of the status chip: POSTED and EXECUTED are
     * Success, card authorisation and both processing states are Warning, REJECTED is Alert, and
     * anything else is null.
     */
    private fun getStatusIndicator(status: PolandQuavaVioTransactionStatus): TagType? {
        return when (status) {
            PolandQuavaVioTransactionStatus.POSTED,
            PolandQuavaVioTransactionStatus.EXECUTED -> TagType.Success.instance
            // Card authorisation and the two processing states share the Warning colour but have
            // different labels in getStatusLabel.
            PolandQuavaVioTransactionStatus.CARD_AUTHORISATION -> TagType.Warning.instance
            PolandQuavaVioTransactionStatus.PROCESSING_TO_BE_SENT,
            PolandQuavaVioTransactionStatus.PROCESSING_SENT -> TagType.Warning.instance
            PolandQuavaVioTransactionStatus.REJECTED -> TagType.Alert.instance
            else -> null
        }
    }

    /**
     * Returns the localized status text, using the class's stringLoader field; POSTED and EXECUTED
     * share one label, the two processing states share another, and unmapped statuses return null.
     */
    private fun getStatusLabel(status: PolandQuavaVioTransactionStatus): String? {
        return when (status) {
            PolandQuavaVioTransactionStatus.POSTED,
            PolandQuavaVioTransactionStatus.EXECUTED ->
                stringLoader.getString(R.string.savingsStatusLabelExecuted)?.toString()
            PolandQuavaVioTransactionStatus.CARD_AUTHORISATION ->
                stringLoader.getString(R.string.savingsStatusLabelCardAuthorisation)?.toString()
            PolandQuavaVioTransactionStatus.PROCESSING_TO_BE_SENT,
            PolandQuavaVioTransactionStatus.PROCESSING_SENT ->
                stringLoader.getString(R.string.savingsStatusLabelInProcess)?.toString()
            PolandQuavaVioTransactionStatus.REJECTED ->
                stringLoader.getString(R.string.savingsStatusLabelRejected)?.toString()
            else -> null
        }
    }

    /**
     * True only for a POSTED or EXECUTED transaction that also has a non-empty receiptId. The cast
     * throws ClassCastException for any other QuavaVioTransactionModel implementation.
     */
    override fun hasTransactionsVisible(transaction: QuavaVioTransactionModel): Boolean {
        return isExecutedStatus(transaction.status) &&
            !(transaction as QuavaVioTransaction).receiptId.isNullOrEmpty()
    }

    override fun isTransactionExecuted(transaction: QuavaVioTransactionModel): Boolean =
        isExecutedStatus(transaction.status)

    /**
     * Only POSTED counts here; an EXECUTED transaction does not make this true, although
     * isExecutedStatus treats both alike.
     */
    override fun hasPostedTransactions(transactions: List<QuavaVioTransactionModel>): Boolean =
        transactions.any {
            PolandQuavaVioTransactionStatus.fromValue(it.status) == PolandQuavaVioTransactionStatus.POSTED
        }

    /**
     * Shared by hasTransactionsVisible and isTransactionExecuted; POSTED and EXECUTED both count
     * as executed.
     */
    private fun isExecutedStatus(status: String?): Boolean {
        // A status that cannot be resolved counts as not executed
        return runCatching { PolandQuavaVioTransactionStatus.fromValue(status) }.getOrNull().let {
            it == PolandQuavaVioTransactionStatus.POSTED ||
                it == PolandQuavaVioTransactionStatus.EXECUTED
        }
    }

    /**
     * The name shown for a product is its identifier formatted as a Polish IBAN, the same result
     * formatIban gives.
     */
    override fun getQuavaVioName(quavaVioId: String): String =
        formatter.formatIban(quavaVioId, IbanConstants.Countries.POLAND.code)

    override fun formatIban(iban: String): String =
        formatter.formatIban(iban, IbanConstants.Countries.POLAND.code)

    /**
     * The stringLoader argument is not used; the result is the same Poland IBAN formatting as
     * formatIban.
     */
    override fun formatAccountNumber(accountNumber: String, stringLoader: LocalizedStrings): String =
        formatter.formatIban(accountNumber, IbanConstants.Countries.POLAND.code)

    /**
     * Concepts are returned unchanged; toComposeTransaction still routes the alias through here.
     */
    override fun formatConcept(concept: String): String = concept

    /**
     * Adds promotion rows only while the bonus is "ACTIVE" or "ACTIVE_WITHOUT_INCREASED_INTEREST".
     * With bonusCalculationMethod "1" it adds the highlight and the bonus-rate row, with "2" the
     * highlight and the detailed figures; any other method value adds nothing.
     */
    private fun addPromotionItems(
        list: MutableList<SavingProductDetailItem>,
        savingPromotionItem: SavingPromotionItem,
        codeCurrency: String,
        onClickInfo: ((CharSequence, CharSequence) -> Unit)?
    ) {
        if (savingPromotionItem.bonusStatus == "ACTIVE" || savingPromotionItem.bonusStatus == "ACTIVE_WITHOUT_INCREASED_INTEREST") {
            // The when has no else branch, so an unrecognised or null calculation method adds no
            // promotion rows even for an active bonus.
            when (savingPromotionItem.bonusCalculationMethod) {
                "1" -> {
                    addPromotionItem(list, savingPromotionItem)
                    addBonusInterestRate(list, savingPromotionItem)
                }
                "2" -> {
                    addPromotionItem(list, savingPromotionItem)
                    addPromotionDetails(list, savingPromotionItem, codeCurrency, onClickInfo)
                }
            }
        }
    }

    /**
     * Adds the highlighted promotion item only when bonusDescription is non-empty; tapping its
     * highlight calls openPromotionUrl.
     */
    private fun addPromotionItem(
        list: MutableList<SavingProductDetailItem>,
        savingPromotionItem: SavingPromotionItem
    ) {
        if (!savingPromotionItem.bonusDescription.isNullOrEmpty()) {
            list.add(
                QuavaVioPromotionDetailsItem(
                    description = savingPromotionItem.bonusDescription,
                    sectionTag = "listItemHighLight_promotion",
                    isListItemHighlightVisible = true,
                    listItemHighlightLabel = stringLoader.getString(R.string.details),
                    listItemHighlightDescription = stringLoader.getString(R.string.savingsPromotionHighlightDescription),
                    onClickListener = ::openPromotionUrl
                )
            )
        }
    }

    /**
     * Adds the bonus-rate row only for the "INTEREST_RATES" category. The value is the affirmative
     * string only for "ACTIVE"; "ACTIVE_WITHOUT_INCREASED_INTEREST" shows the negative string.
     */
    private fun addBonusInterestRate(
        list: MutableList<SavingProductDetailItem>,
        savingPromotionItem: SavingPromotionItem
    ) {
        if (savingPromotionItem.bonusCategory == "INTEREST_RATES") {
            list.addItem(
                stringLoader.getString(R.string.savingsLabelBonusInterestRate),
                when (savingPromotionItem.bonusStatus) {
                    "ACTIVE" -> stringLoader.getString(R.string.popularPageItem)
                    else -> stringLoader.getString(R.string.activeProductDetailsRenewalNo)
                },
                RallaTixTag.Details.Resource.SAVINGS_LABEL_BONUS_INTEREST_RATE.resourceName
            )
        }
    }

    /**
     * Opens a fixed external page through the intent navigator; it is the click handler of the
     * promotion highlight item.
     */
    private fun openPromotionUrl() {
        intentManager.openUrl("https://www.bank.example/klient-indywidualny/oszczednosci-i-inwestycje")
    }

    /**
     * Adds the method "2" promotion figures: start date, combined interest rate, base date and
     * three balances, each only when its source value is present. Interest rate, base date,
     * current balance and new-money balance rows open an info sheet through onClickInfo when
     * tapped.
     */
    private fun addPromotionDetails(
        list: MutableList<SavingProductDetailItem>,
        savingPromotionItem: SavingPromotionItem,
        codeCurrency: String,
        onClickInfo: ((CharSequence, CharSequence) -> Unit)?
    ) {
        // Unlike the term dates in buildDetailItems, the row is added even when parseDate returns
        // null; the displayed value then comes from formatDateOrEmpty given that null.
        if (!savingPromotionItem.bonusStartDate.isNullOrEmpty()) {
            val dateBonusStartDate = timeManager.parseDate(
                savingPromotionItem.bonusStartDate.toString(),
                TimeManager.TimeFormat.YYYYMMDD
            )
            list.addItem(
                stringLoader.getString(R.string.savingsLabelPromotionStart),
                timeManager.formatDateOrEmpty(dateBonusStartDate, TimeManager.TimeFormat.DD7MM7YYYY),
                PolandRallaTixTag.PolandSavingExtraDetails.POLAND_SAVINGS_LABEL_PROMOTION_START.value
            )
        }
        // The row appears if either rate is present; a missing rate counts as 0.0 in the sum.
        if (savingPromotionItem.bonusInterestRate != null || savingPromotionItem.interestRate != null) {
            // Example: bonusInterestRate 1.5 and interestRate null give 1.5 + 0.0 = 1.5, which
            // goes through toString and toBigDecimal before formatDecimal and is then placed into
            // the savingsLabelInterestRateValue template.
            val bonusInterestRate = savingPromotionItem.bonusInterestRate ?: 0.0
            val interestRate = savingPromotionItem.interestRate ?: 0.0
            list.addItem(
                stringLoader.getString(R.string.savingsLabelNewMoneyInterestRate),
                StringReplacement.forValue().withText(
                    (bonusInterestRate + interestRate).toString().toBigDecimal().formatDecimal(
                        typeFormat = TypeFormat.DEFAULT
                    )
                ).let {
                    stringLoader.formatString(R.string.savingsLabelInterestRateValue, it)
                },
                PolandRallaTixTag.PolandSavingExtraDetails.POLAND_SAVINGS_LABEL_NEW_MONEY_INTEREST_RATE.value,
                onClick = {
                    showNewMoneyInterestRateInfo(onClickInfo)
                }
            )
        }
        // Same parse and display rule as the start date: a present but unparseable baseDate still
        // yields a row.
        if (!savingPromotionItem.baseDate.isNullOrEmpty()) {
            val dateBaseDate = timeManager.parseDate(
                savingPromotionItem.baseDate.toString(),
                TimeManager.TimeFormat.YYYYMMDD
            )
            list.addItem(
                stringLoader.getString(R.string.savingsLabelBaseDate),
                timeManager.formatDateOrEmpty(dateBaseDate, TimeManager.TimeFormat.DD7MM7YYYY),
                PolandRallaTixTag.PolandSavingExtraDetails.POLAND_SAVINGS_LABEL_BASE_DATE.value,
                onClick = {
                    showBaseDateInfo(onClickInfo)
                }
            )
        }
        // Each balance is converted through toString and toBigDecimal, formatted with the default
        // decimal format and followed by a space and the product's currency code; only the current
        // and new-money balance rows get a tap action, the base balance row does not.
        savingPromotionItem.assetsBalanceBase?.let { balance ->
            list.addItem(
                stringLoader.getString(R.string.savingsLabelAssetsBalanceBase),
                "${balance.toString().toBigDecimal().formatDecimal(TypeFormat.DEFAULT)} $codeCurrency",
                PolandRallaTixTag.PolandSavingExtraDetails.POLAND_SAVINGS_LABEL_ASSETS_BALANCE_BASE.value
            )
        }
        savingPromotionItem.assetsBalanceCurrent?.let { balance ->
            list.addItem(
                stringLoader.getString(R.string.savingsLabelAssetsBalanceCurrent),
                "${balance.toString().toBigDecimal().formatDecimal(TypeFormat.DEFAULT)} $codeCurrency",
                PolandRallaTixTag.PolandSavingExtraDetails.POLAND_SAVINGS_LABEL_ASSETS_BALANCE_CURRENT.value,
                onClick = {
                    showAssetsBalanceCurrentInfo(onClickInfo)
                }
            )
        }
        savingPromotionItem.newMoneyBalance?.let { balance ->
            list.addItem(
                stringLoader.getString(R.string.savingsLabelNewMoneyBalance),
                "${balance.toString().toBigDecimal().formatDecimal(TypeFormat.DEFAULT)} $codeCurrency",
                PolandRallaTixTag.PolandSavingExtraDetails.POLAND_SAVINGS_LABEL_NEW_MONEY_BALANCE.value,
                onClick = {
                    showNewMoneyBalanceInfo(onClickInfo)
                }
            )
        }
    }

    /**
     * The four show helpers resolve an enum entry's title and description resources with the
     * class's stringLoader and pass them to onClickInfo; when onClickInfo is null the tap does
     * nothing.
     */
    private fun showNewMoneyInterestRateInfo(onClickInfo: ((CharSequence, CharSequence) -> Unit)?) {
        onClickInfo?.invoke(
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.NEW_MONEY_INTEREST_RATE.title),
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.NEW_MONEY_INTEREST_RATE.description)
        )
    }

    private fun showBaseDateInfo(onClickInfo: ((CharSequence, CharSequence) -> Unit)?) {
        onClickInfo?.invoke(
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.BASE_DATE.title),
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.BASE_DATE.description)
        )
    }

    private fun showAssetsBalanceCurrentInfo(onClickInfo: ((CharSequence, CharSequence) -> Unit)?) {
        onClickInfo?.invoke(
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.ASSETS_BALANCE_CURRENT.title),
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.ASSETS_BALANCE_CURRENT.description)
        )
    }

    private fun showNewMoneyBalanceInfo(onClickInfo: ((CharSequence, CharSequence) -> Unit)?) {
        onClickInfo?.invoke(
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.NEW_MONEY_BALANCE.title),
            stringLoader.getString(PolandQuavaVioDetailsBottomSheetItem.NEW_MONEY_BALANCE.description)
        )
    }

    /**
     * Pairs the title and description string resources shown in the info sheet for each tappable
     * promotion row.
     */
    enum class PolandQuavaVioDetailsBottomSheetItem(
        val title: Int, val description: Int
    ) {
        NEW_MONEY_INTEREST_RATE(
            R.string.savings_label_new_money_interest_rate,
            R.string.savings_label_new_money_interest_rate_bottom_sheet_info
        ),
        BASE_DATE(
            R.string.savings_label_base_date_bottom_sheet_title,
            R.string.savings_label_base_date_bottom_sheet_info
        ),
        ASSETS_BALANCE_CURRENT(
            R.string.savings_label_assets_balance_current_bottom_sheet_title,
            R.string.savings_label_assets_balance_current_bottom_sheet_info
        ),
        NEW_MONEY_BALANCE(
            R.string.savings_label_new_money_balance,
            R.string.savings_label_new_money_balance_bottom_sheet_info
        )
    }

    /**
     * Turns a flat transaction list into timeline list items grouped by date.
     */
    override fun groupTransactions(
        quavaVioTransactions: List<QuavaVioTransactionModel>,
        timeManager: TimeManager,
        stringLoader: LocalizedStrings
    ): List<ListItem> {
        // Sorting newest first before groupBy matters: groupBy keeps keys in first-seen order and
        // keeps each group's elements in list order, so the date groups come out newest first as
        // well. The alias for each entry comes from getTransactionAlias.
        return quavaVioTransactions
            .sortedWith(TransactionDateComparator())
            .groupBy { it.date }
            .buildTimelineItemsNoStatus(
                timeManager,
                stringLoader,
                ::getTransactionAlias
            )
            .toList()
    }

    /**
     * Maps each product to a carousel card whose footer pairs the annual-interest label resource
     * with the formatted rate; isSavings is true only for the SAVINGS subtype.
     */
    override fun buildProductItems(rallaTix: List<QuavaVioModel>): List<RallaTixCarouselItem> {
        return rallaTix.map {
            RallaTixCarouselItem(
                identification = it.identification,
                id = it.id,
                accountIdentification = it.identification,
                alias = it.alias,
                balance = it.balance,
                footerTextItem = Pair(
                    first = R.string.savings_label_annual_interest,
                    second = formatInterestRate(it.interestRate)
                ),
                interestRateURL = it.interestRateURL,
                subType = it.subType,
                isSavings = it.subType == PolandQuavaVioSubType.SAVINGS,
                isHidden = it.isHidden
            )
        }
    }

    /**
     * Builds the single header card for the detail screen; it differs from buildProductItems by
     * setting isDetail to true and by not passing isHidden.
     */
    override fun buildProductDetail(
        quavaVio: QuavaVioModel,
        extraDetails: QuavaVioExtraDetails
    ): RallaTixCarouselItem {
        return RallaTixCarouselItem(
            identification = quavaVio.identification,
            id = quavaVio.id,
            accountIdentification = quavaVio.identification,
            alias = quavaVio.alias,
            subType = quavaVio.subType,
            balance = quavaVio.balance,
            footerTextItem = Pair(
                first = R.string.savings_label_annual_interest,
                second = formatInterestRate(quavaVio.interestRate)
            ),
            interestRateURL = quavaVio.interestRateURL,
            isDetail = true,
            isSavings = quavaVio.subType == PolandQuavaVioSubType.SAVINGS
        )
    }

    /**
     * A null rate gives null, not an empty string; the pattern used depends on getDecimalFormat.
     */
    override fun formatInterestRate(interestRate: Float?): String? =
        interestRate?.let { getDecimalFormat().format(it) }

    /**
     * Checks the company context on every call, so the chosen pattern follows the current context:
     * company context uses FIVE_DECIMAL, otherwise DEFAULT.
     */
    private fun getDecimalFormat() =
        if (getIsMyCompanyContextUseCase.isCompanyContext()) {
            fiveDecimalFormat
        } else {
            defaultDecimalFormat
        }

    /**
     * Passed by reference to buildTimelineItemsNoStatus; index is not used, and a null model or
     * null alias gives an empty string.
     */
    override fun getTransactionAlias(quavaVioTransactionModel: QuavaVioTransactionModel?, index: Int): String {
        return quavaVioTransactionModel?.alias ?: ""
    }

    /**
     * Builds a multi-line plain-text summary of one transaction, one "label value" line per field,
     * in the same field order as buildTransactionActions with the operation type added before the
     * card. The cast throws ClassCastException for any other model type.
     */
    override fun getTransactionSummary(
        transaction: QuavaVioTransactionModel,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): String {
        val transactionModel = transaction as QuavaVioTransaction
        val summary = StringBuilder()

        // The alias is written first, on its own line and without a label.
        summary.appendLine(transactionModel.alias)

        // Inside apply, this is the resolved label string, so each line reads as the label, a
        // space and then the value.
        stringLoader.getString(R.string.transactionDetailsAmountFormat).apply {
            transactionModel.transactionAmount.formatAmountText().let { formattedValue ->
                summary.appendLine(
                    "${this} ${formattedValue}"
                )
            }
        }

        // Both dates use DD_MM_YYYY_NODOTS; the source date line is written only when sourceDate
        // is non-null, while the transaction date line is always written.
        transactionModel.sourceDate.let {
            if (it != null) {
                stringLoader.getString(R.string.transactionDetailsSourceDate).apply {
                    summary.appendLine(
                        "${this} ${timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MM_YYYY_NODOTS).format(it)}"
                    )
                }
            }
        }

        stringLoader.getString(R.string.transactionDetailsTransactionDate).apply {
            summary.appendLine(
                "${this} ${timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MM_YYYY_NODOTS).format(transactionModel.date)}"
            )
        }

        // The amounts follow the same sign rule as the detail rows: positive transactionAmount
        // keeps the amount as is, otherwise it is passed through negateAmount.
        transactionModel.amount.let {
            if (it != null) {
                stringLoader.getString(R.string.transactionDetailsAmountForeignCurrency).apply {
                    summary.appendLine(
                        "${this} ${
                            when {
                                transactionModel.transactionAmount.isPositive() -> it.formatAmountText()
                                else -> negateAmount(it).formatAmountText()
                            }
                        }"
                    )
                }
            }
        }

        transactionModel.amountOther.let {
            if (it != null) {
                stringLoader.getString(R.string.transactionDetailsAmountEuro).apply {
                    summary.appendLine(
                        "${this} ${
                            when {
                                transactionModel.transactionAmount.isPositive() -> it.formatAmountText()
                                else -> negateAmount(it).formatAmountText()
                            }
                        }"
                    )
                }
            }
        }

        // Both rate lines use the same exchange-rate label and are skipped when the rate is null
        // or empty.
        transactionModel.currencyRate.let {
            if (it != null && it.isNotEmpty()) {
                stringLoader.getString(R.string.transactionDetailsExchangeRate).apply {
                    summary.appendLine("${this} ${it}")
                }
            }
        }

        transactionModel.currencyRateOther.let {
            if (it != null && it.isNotEmpty()) {
                stringLoader.getString(R.string.transactionDetailsExchangeRate).apply {
                    summary.appendLine("${this} ${it}")
                }
            }
        }

        transactionModel.recipientData.let {
            if (it != null && it.isNotEmpty()) {
                stringLoader.getString(R.string.savingsLabelRecipientData).apply {
                    summary.appendLine("${this} ${it}")
                }
            }
        }

        transactionModel.recipientAccountNumber.let {
            if (it != null && it.isNotEmpty()) {
                stringLoader.getString(R.string.savingsLabelRecipientAccount).apply {
                    summary.appendLine("${this} ${formatIban(it)}")
                }
            }
        }

        // Uses the same getStatusLabel mapping as the detail rows but keeps its original case, and
        // writes nothing for an unmapped status or an empty label.
        PolandQuavaVioTransactionStatus.fromValue(transactionModel.status)?.let { status ->
            getStatusLabel(status).let {
                if (it != null && it.isNotEmpty()) {
                    stringLoader.getString(R.string.savingsLabelTransactionStatus).apply {
                        summary.appendLine("${this} ${it}")
                    }
                }
            }
        }

        transactionModel.senderData.let {
            if (it != null && it.isNotEmpty()) {
                stringLoader.getString(R.string.savingsLabelSenderData).apply {
                    summary.appendLine("${this} ${it}")
                }
            }
        }

        transactionModel.senderAccountNumber.let {
            if (it != null && it.isNotEmpty()) {
                stringLoader.getString(R.string.savingsLabelSenderAccountNumber).apply {
                    summary.appendLine("${this} ${formatIban(it)}")
                }
            }
        }

        // A present operation type always produces a line: DEBIT gets the debit label and any
        // other value the credit label.
        transactionModel.operationType.let {
            if (it != null) {
                stringLoader.getString(R.string.transactionTagTitleType).apply {
                    summary.appendLine("${this} ${it.getDebitFlagLabel()}")
                }
            }
        }

        transactionModel.cardMasked.let {
            if (it != null && it.isNotEmpty()) {
                stringLoader.getString(R.string.rallaTixSavingsHistoryTransactionDetailAmount).apply {
                    summary.appendLine("${this} ${it}")
                }
            }
        }

        return summary.toString()
    }

    /**
     * Every DebitFlagModel value other than DEBIT is labelled as a credit.
     */
    private fun DebitFlagModel.getDebitFlagLabel() = when (this) {
        DebitFlagModel.DEBIT -> stringLoader.getString(R.string.details_movement_data_movement_type_debit)
        else -> stringLoader.getString(R.string.details_movement_data_movement_type_credit)
    }

    /**
     * Returns the unit part of a tenor for the tenor row.
     */
    private fun formatTenor(tenor: SavingTermDetailsTenorModel): CharSequence {
        // For "DAY", "MONTH" or "YEAR" the unit is a plural resource chosen by the quantity type
        // of period; any other unit string is returned unchanged, so an unrecognised unit "WEEK"
        // with period 2 shows as "2 WEEK".
        return if (tenor.unit in listOf("DAY", "MONTH", "YEAR")) {
            val diff = tenor.period
            val unit = tenor.unit

            val unitText = when (unit) {
                "MONTH" -> stringLoader.formatQuantityString(
                    R.plurals.common_numberMonth,
                    stringLoader.getQuantityStringType(diff),
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(diff)
                )
                "YEAR" -> stringLoader.formatQuantityString(
                    R.plurals.common_numberYear2,
                    stringLoader.getQuantityStringType(diff),
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(diff)
                )
                else -> stringLoader.formatQuantityString(
                    R.plurals.common_numberDay,
                    stringLoader.getQuantityStringType(diff),
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(diff)
                )
            }

            unitText
        } else {
            // The raw unit is returned as the text, with no localization.
            tenor.unit
        }
    }

    /**
     * Collects navigation options into grouped shortcut lists for the more-options screen: each
     * known section's list is added to moreOptions as is and, decorated through the injected
     * CoreDecorator, stored under a TitleSection with that section's title and id.
     */
    override fun buildMoreOptionShortcuts(
        navigationOptions: Map<OptionSection, List<NavigationOption>>
    ): QuavaVioDecorator.MoreOptionShortcuts {
        val moreOptions = mutableListOf<List<NavigationOption>>()
        val moreOptionShortcuts = mutableMapOf<TitleSection, List<Any>>()
        // moreOptions follows the input map's iteration order; sections of a type not matched
        // below are skipped in both results.
        navigationOptions.forEach { (section, items) ->
            when (section) {
                is NavigationSection.CreditCardsSection -> {
                    moreOptions.add(items)
                    moreOptionShortcuts[TitleSection(stringLoader.getString(R.string.more_options_creditcards).toString(), "MORE_OPTIONS_ID")] = items
                        .map { navigationOption -> rallaTixHomeOptionDecorator.decorateOption(navigationOption) }
                }
                is NavigationSection.SavingsSection -> {
                    moreOptions.add(items)
                    moreOptionShortcuts[TitleSection(stringLoader.getString(R.string.more_options_queries).toString(), "QUERY_ID")] = items
                        .map { navigationOption -> rallaTixHomeOptionDecorator.decorateOption(navigationOption) }
                }
                is NavigationSection.AccountsSection -> {
                    moreOptions.add(items)
                    moreOptionShortcuts[TitleSection(stringLoader.getString(R.string.more_options_offers).toString(), "OFFER_ID")] = items
                        .map { navigationOption -> rallaTixHomeOptionDecorator.decorateOption(navigationOption) }
                }
                is NavigationSection.UncategorizedSection -> {
                    moreOptions.add(items)
                    // Uncategorized sections use their own section text as the title, or an empty
                    // string when it is null, under the "OTHER_ID" id.
                    moreOptionShortcuts[TitleSection(section.section ?: "", "OTHER_ID")] =
                        items.map { navigationOption -> rallaTixHomeOptionDecorator.decorateOption(navigationOption) }
                }
            }
        }
        return QuavaVioDecorator.MoreOptionShortcuts(
            moreOptions = moreOptions,
            moreOptionShortcuts = moreOptionShortcuts
        )
    }

    /**
     * The cast throws if a product's subType is not a PolandQuavaVioSubType. Goal subtypes
     * are removed from the list.
     */
    override fun filterProducts(quavaVioList: List<QuavaVioModel>) =
        quavaVioList.filter { !(it.subType as PolandQuavaVioSubType).isGoalSubType }

    /**
     * Converts a transaction into the Compose list item, formatting both dates as DD7MM7YYYY
     * through formatDateOrEmpty. The cast throws ClassCastException for any other model type.
     */
    override fun toComposeTransaction(quavaVioTransactionModel: QuavaVioTransactionModel): QuavaVioTransactionComposeItem {
        val transaction = quavaVioTransactionModel as QuavaVioTransaction
        with(transaction) {
            val timeFormat = TimeManager.TimeFormat.DD7MM7YYYY
            return QuavaVioTransactionComposeItem(
                id = id,
                alias = formatConcept(quavaVioTransactionModel.alias),
                transactionAmount = transactionAmount,
                date = timeManager.formatDateOrEmpty(date, timeFormat),
                sourceDate = timeManager.formatDateOrEmpty(sourceDate, timeFormat)
            )
        }
    }

    // Newest transactions first
    private class TransactionDateComparator : Comparator<QuavaVioTransactionModel> {
        /**
         * Arguments are swapped in compareValues to sort descending; compareValues ranks null
         * below any value, so a null date would sort after every dated transaction.
         */
        override fun compare(o1: QuavaVioTransactionModel, o2: QuavaVioTransactionModel): Int {
            return compareValues(o2.date, o1.date)
        }
    }

    /**
     * The two DecimalFormat instances are created once and shared by every call to
     * formatInterestRate.
     */
    companion object {
        private val fiveDecimalFormat = DecimalFormat(TypeFormat.FIVE_DECIMAL.format)
        private val defaultDecimalFormat = DecimalFormat(TypeFormat.DEFAULT.format)
    }
}
