/*
 * Turns fund transaction entries and fund detail models into UI list items and detail rows, and
 * builds plain-text share summaries from the transaction items. Transactions go through
 * mapTransactions (flat) or mapGroupedTransactions (grouped by year, with a detail cache as
 * fallback), and their details are wrapped by toDetails or toExtendedDetails. buildDetailRows
 * checks the nullable fields of a FundDetailsModel in a fixed order and adds one row for each
 * present value. The private add*Row helpers all funnel into addDetailRow, addTaggedRow or
 * addSeparator. The two share-text builders read fields back from the produced items, one labelled
 * line per value.
 */
package bradaren

import app.amount.format.AmountFormatter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.strings.StringReplacement
import app.common.view.formatDate
import app.datetime.formatDateText
import fund.DetailFund
import fund.DetailModel
import fund.FundDetailsModel
import fund.FundTransactionDetailModel
import fund.FundTransactionEntryModel
import app.items2.DetailsRowItem
import app.items2.ListItem
import funds.labels.TextKey.FundsButtonKey
import funds.labels.TextKey.LabelKey
import fund.presentation.FundPresenter
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.shortcut.CommonOptionView
import view.formatAmountText
import app.common.view.formattedIban
import app.common.view.getYear
import app.common.view.toTitleCase
import java.util.Date

/**
 * Emits one OrderAndTransactionItem per entry, in input order, with isOrder always false; an empty
 * list gives an empty result. Each item gets the same shortcuts and detailTag, and its detail is
 * converted with toDetails only when the entry has one. showAllOrders is true for every item
 * except the last, which gets isDisplayedViewMore; for example, three entries with
 * isDisplayedViewMore false give true, true, false.
 */
internal fun List<FundTransactionEntryModel>.mapTransactions(
    shortcuts: List<CommonOptionView>,
    tag: String,
    isDisplayedViewMore: Boolean
): List<ListItem> = ArrayList<ListItem>().apply {
    // The index is needed only to recognise the final entry, by comparing it with size - 1.
    this@mapTransactions.forEachIndexed { index, item ->
        add(
            ListItem.OrderAndTransactionItem(
                id = item.id,
                amount = item.amount,
                executionDate = item.executedDate,
                orderDate = item.submittedDate,
                name = item.name,
                units = item.units,
                isOrder = false,
                detail = item.detail?.toDetails(),
                shortcuts = shortcuts,
                detailTag = tag,
                showAllOrders = index != (this@mapTransactions.size - 1) || isDisplayedViewMore
            )
        )
    }
}

/**
 * Alias and status are copied as they are, and the associated account is passed through
 * formattedIban. Fees become display text here, so price is already a formatted string, or null
 * when there are no fees; buildDetailShareText prints it without further formatting.
 */
internal fun FundTransactionDetailModel.toDetails(): ListItem.TransactionDetail {
    return ListItem.TransactionDetail(
        alias = this.alias,
        associatedAccount = this.associatedAccount.formattedIban,
        price = this.fees?.formatAmountText(),
        status = this.status
    )
}

/**
 * The order of the checks below fixes the on-screen row order, and each null field is skipped
 * without leaving a gap. Scalar rows come first, then the linked model rows, then one block per
 * fund. The helper names do not match the fields they render: valuationDate goes to addDateRow,
 * units to addNoteRow, valueUnit to addTotalRow and totalValue to addAmountRow. discreetMode
 * reaches only the total value row and the fund blocks.
 */
internal fun FundDetailsModel.buildDetailRows(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
    decorator: FundPresenter,
    discreetMode: Boolean
): List<DetailsRowItem> = ArrayList<DetailsRowItem>().apply {
    this@buildDetailRows.associatedAccount?.let {
        addHeaderRow(stringLoader, it)
    }
    this@buildDetailRows.alias?.let {
        addLabelRow(stringLoader, it)
    }
    this@buildDetailRows.owner?.let {
        addDescriptionRow(stringLoader, it)
    }
    this@buildDetailRows.description?.let {
        addReferenceRow(stringLoader, it)
    }
    this@buildDetailRows.valuationDate?.let {
        addDateRow(stringLoader, timeManager, it)
    }
    this@buildDetailRows.units?.let {
        addNoteRow(stringLoader, it)
    }
    this@buildDetailRows.valueUnit?.let {
        addTotalRow(stringLoader, decorator, it)
    }
    this@buildDetailRows.totalValue?.let {
        addAmountRow(stringLoader, it, discreetMode)
    }
    this@buildDetailRows.unitCategory?.let {
        addCodeRow(stringLoader, it)
    }
    this@buildDetailRows.unusedIsaAllowance?.let {
        addFeeRow(stringLoader, it)
    }
    this@buildDetailRows.isaWrapPlace?.let {
        addBlockedFlagRow(stringLoader, it)
    }
    this@buildDetailRows.feesDirectDebit?.let {
        addTransferFlagRow(stringLoader, it)
    }
    this@buildDetailRows.dividendReinvestment?.let {
        addPaymentFlagRow(stringLoader, it)
    }
    // Read only; the cash value gets no row of its own
    this@buildDetailRows.cash
    // Each linked model contributes a header row and a current-value row, and either may be
    // absent.
    this@buildDetailRows.models?.let {
        addLinkedItemRows(it, stringLoader)
    }
    // Fund blocks come last, so each begins with its own header or separator after all the other
    // rows.
    this@buildDetailRows.funds?.let {
        addItemRows(it, decorator, stringLoader, discreetMode)
    }
    // This writes the tag on the source model, not on the returned list, and does so on every
    // call, even when no row was added.
    this@buildDetailRows.tag = LabelKey.FundsDetailsViewItem.text.toString()
}

/**
 * This is the only row built with the share icon visible, with a share content description and
 * with a tag for the share link. Its accessibility text joins the caption and the raw account with
 * one space.
 */
private fun MutableList<DetailsRowItem>.addHeaderRow(
    stringLoader: LocalizedStrings,
    associatedAccount: String
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdAssociatedAccountLabel)
    return addDetailRow(
        label = caption,
        value = associatedAccount,
        contentDescription = "$caption $associatedAccount",
        icnShareVisible = true,
        icnShareContentDescription = stringLoader.getString(ResourceIds.resourceIdAssociatedAccountShare),
        tagLabel = LabelKey.AssociatedAccountLabel.text.toString(),
        tagValue = LabelKey.AssociatedAccountValue.text.toString(),
        tagIconShareLabel = LabelKey.FundsAssociatedAccountShareLink.text.toString()
    )
}

private fun MutableList<DetailsRowItem>.addLabelRow(
    stringLoader: LocalizedStrings,
    alias: String
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdAliasLabel)
    return addDetailRow(
        label = caption,
        value = alias,
        contentDescription = "$caption $alias",
        tagLabel = LabelKey.AliasLabel.text.toString(),
        tagValue = LabelKey.AliasValue.text.toString()
    )
}

/**
 * The displayed owner is title-cased, while the content description keeps the name exactly as
 * received.
 */
private fun MutableList<DetailsRowItem>.addDescriptionRow(
    stringLoader: LocalizedStrings,
    name: String
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdOwnerLabel)
    return addDetailRow(
        label = caption,
        value = name.toTitleCase(),
        contentDescription = "$caption $name",
        tagLabel = LabelKey.OwnerLabel.text.toString(),
        tagValue = LabelKey.OwnerValue.text.toString()
    )
}

private fun MutableList<DetailsRowItem>.addReferenceRow(
    stringLoader: LocalizedStrings,
    reference: String
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdDescriptionLabel)
    return addDetailRow(
        label = caption,
        value = reference,
        contentDescription = "$caption $reference",
        tagLabel = LabelKey.DescriptionLabel.text.toString(),
        tagValue = LabelKey.DescriptionValue.text.toString()
    )
}

/**
 * The displayed value passes the discreet flag to formatAmountText. In discreet mode the content
 * description also swaps the amount for the localized mask, so the value is hidden in the spoken
 * text as well as on screen.
 */
private fun MutableList<DetailsRowItem>.addAmountRow(
    stringLoader: LocalizedStrings,
    amount: AmountModel,
    discreetMode: Boolean
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdTotalValueLabel)
    val value = amount.formatAmountText(discreet = discreetMode)
    return addDetailRow(
        label = caption,
        value = value,
        contentDescription = if (discreetMode) {
            "$caption ${stringLoader.getString(ResourceIds.resourceIdDiscreetMask)}"
        } else {
            "$caption ${AmountFormatter.formatAmount(amount)}"
        },
        tagLabel = LabelKey.TotalValueLabel.text.toString(),
        tagValue = LabelKey.TotalValueValue.text.toString()
    )
}

/**
 * The shown value comes from the presenter's formatAmount. The spoken value comes from
 * AmountFormatter with splitAmount = true, so the two texts can differ for the same amount.
 */
private fun MutableList<DetailsRowItem>.addTotalRow(
    stringLoader: LocalizedStrings,
    decorator: FundPresenter,
    valueUnit: AmountModel
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdUnitValueLabel)
    return addDetailRow(
        label = caption,
        value = decorator.formatAmount(valueUnit),
        contentDescription = "$caption ${AmountFormatter.formatAmount(valueUnit, splitAmount = true)}",
        tagLabel = LabelKey.UnitValueLabel.text.toString(),
        tagValue = LabelKey.UnitValueValue.text.toString()
    )
}

private fun MutableList<DetailsRowItem>.addNoteRow(
    stringLoader: LocalizedStrings,
    note: String
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdUnitsLabel)
    return addDetailRow(
        label = caption,
        value = note,
        contentDescription = "$caption $note",
        tagLabel = LabelKey.UnitsNumberLabel.text.toString(),
        tagValue = LabelKey.UnitsNumberValue.text.toString()
    )
}

/**
 * As with the owner row, only the displayed category is title-cased, and the content description
 * uses the raw code.
 */
private fun MutableList<DetailsRowItem>.addCodeRow(
    stringLoader: LocalizedStrings,
    code: String
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdUnitCategoryLabel)
    return addDetailRow(
        label = caption,
        value = code.toTitleCase(),
        contentDescription = "$caption $code",
        tagLabel = LabelKey.FundsCategoryUnitLabel.text.toString(),
        tagValue = LabelKey.FundsCategoryUnitValue.text.toString()
    )
}

/**
 * This row takes no discreet flag, so the unused allowance is shown and spoken in full in every
 * mode.
 */
private fun MutableList<DetailsRowItem>.addFeeRow(
    stringLoader: LocalizedStrings,
    unusedIsaAllowance: AmountModel
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdUnusedIsaAllowanceLabel)
    return addDetailRow(
        label = caption,
        value = unusedIsaAllowance.formatAmountText(),
        contentDescription = "$caption ${AmountFormatter.formatAmount(unusedIsaAllowance)}",
        tagLabel = LabelKey.FundsUnusedIsaAllowanceLabel.text.toString(),
        tagValue = LabelKey.FundsUnusedIsaAllowanceValue.text.toString()
    )
}

/**
 * The boolean becomes a localized yes or no string, and that same text is used both as the shown
 * value and in the content description.
 */
private fun MutableList<DetailsRowItem>.addBlockedFlagRow(
    stringLoader: LocalizedStrings,
    isaWrapPlace: Boolean
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdIsaWrapLabel)
    val value = isaWrapPlace.getYesNoLabel(stringLoader)
    return addDetailRow(
        label = caption,
        value = value,
        contentDescription = "$caption $value",
        tagLabel = LabelKey.FundsIsaWrapLabel.text.toString(),
        tagValue = LabelKey.FundIsaWrapValue.text.toString()
    )
}

private fun MutableList<DetailsRowItem>.addTransferFlagRow(
    stringLoader: LocalizedStrings,
    feesDirectDebit: Boolean
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdFeesDirectDebitLabel)
    val value = feesDirectDebit.getYesNoLabel(stringLoader)
    return addDetailRow(
        label = caption,
        value = value,
        contentDescription = "$caption $value",
        tagLabel = LabelKey.FundsFeesDirectDebitLabel.text.toString(),
        tagValue = LabelKey.FundFeesDirectDebitValue.text.toString()
    )
}

/**
 * Built the same way as the other yes/no rows, using the dividend reinvestment flag.
 */
private fun MutableList<DetailsRowItem>.addPaymentFlagRow(
    stringLoader: LocalizedStrings,
    dividendReinvestment: Boolean
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdDividendReinvestmentLabel)
    val value = dividendReinvestment.getYesNoLabel(stringLoader)
    return addDetailRow(
        label = caption,
        value = value,
        contentDescription = "$caption $value",
        tagLabel = LabelKey.FundDividendReinvestmentValue.text.toString(),
        tagValue = LabelKey.FundsDividendReinvestmentLabel.text.toString()
    )
}

/**
 * The date is formatted once with TimeManager's D7M7YYYY format and the localized strings, and
 * that text is both shown and spoken.
 */
private fun MutableList<DetailsRowItem>.addDateRow(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager,
    date: Date
) {
    val caption = stringLoader.getString(ResourceIds.resourceIdValuationDateLabel)
    val value = timeManager.formatDateText(date, TimeManager.TimeFormat.D7M7YYYY, stringLoader)
    return addDetailRow(
        label = caption,
        value = value,
        contentDescription = "$caption $value",
        tagLabel = LabelKey.ValidationDateLabel.text.toString(),
        tagValue = LabelKey.ValidationDateValue.text.toString()
    )
}

/**
 * Each model yields an optional header row (title-cased, with no top separator) followed by an
 * optional current-value row. The value row's content description fills a format resource with the
 * raw, not title-cased, header and the formatted amount. It does this even when the header row was
 * skipped.
 */
private fun MutableList<DetailsRowItem>.addLinkedItemRows(
    items: List<DetailModel>,
    stringLoader: LocalizedStrings
) {
    for (item in items) {
        item.header?.let {
            addTaggedRow(it.toTitleCase(), LabelKey.FundsTitleModel.text.toString())
        }
        item.currentValue?.let { value ->
            addDetailRow(
                label = stringLoader.getString(ResourceIds.resourceIdCurrentValueLabel),
                value = value.formatAmountText(),
                contentDescription = stringLoader.formatString(
                    ResourceIds.resourceIdFundValueFormat,
                    StringReplacement.forValue()
                        .withText(item.header),
                    StringReplacement.forValue()
                        .withText(AmountFormatter.formatAmount(value)),
                ),
                tagLabel = LabelKey.FundsCurrentValueCaption.text.toString(),
                tagValue = LabelKey.FundCurrentValueAmount.text.toString()
            )
        }
    }
}

/**
 * Every fund starts with a visual break. This is a header row with a top separator when the fund
 * has a header, or a bare separator when it does not. After that come up to three value rows, for
 * last price, units and current value, each added only when its value is present.
 */
private fun MutableList<DetailsRowItem>.addItemRows(
    items: List<DetailFund>,
    decorator: FundPresenter,
    stringLoader: LocalizedStrings,
    discreetMode: Boolean
) {
    for (fund in items) {
        fund.header?.let {
            addTaggedRow(it.toTitleCase(), LabelKey.FundsTitleFund.text.toString(), true)
        } ?: run {
            addSeparator()
        }
        fund.priceAtLast?.let { priceAtLast ->
            val date = decorator.formatDate(fund.priceAtLastDate, stringLoader)
            addDetailRow(
                label = date,
                value = priceAtLast.formatAmountText(),
                contentDescription = decorator.formatDateAndAmount(
                    fund.priceAtLastDate,
                    priceAtLast,
                    stringLoader
                ),
                tagLabel = LabelKey.FundsPriceAtLastLabel.text.toString(),
                tagValue = LabelKey.FundValueLabel.text.toString()
            )
        }
        // The displayed units go through the presenter with the discreet flag. The spoken text
        // uses either the mask resource or the raw double, so units of 12.5 are read as the
        // caption followed by 12.5.
        fund.units?.let { units ->
            val caption = stringLoader.getString(ResourceIds.resourceIdFundUnitsLabel)
            addDetailRow(
                label = caption,
                value = decorator.formatUnits(units.toDouble(), discreetMode),
                contentDescription = "$caption ${if (discreetMode) {
                    stringLoader.getString(ResourceIds.resourceIdDiscreetMask).toString()
                } else {
                    units.toDouble()
                }}",
                tagLabel = LabelKey.FundsUnitsLabel.text.toString(),
                tagValue = LabelKey.FundUnitsValue.text.toString()
            )
        }
        // The current value is neither masked nor passed the discreet flag, unlike the total value
        // row.
        fund.currentValue?.let { currentValue ->
            val caption = stringLoader.getString(ResourceIds.resourceIdCurrentValueLabel)
            addDetailRow(
                label = caption,
                value = currentValue.formatAmountText(),
                contentDescription = "$caption ${AmountFormatter.formatAmount(currentValue)}",
                tagLabel = LabelKey.FundsCurrentValueLabel.text.toString(),
                tagValue = LabelKey.FundCurrentValueValue.text.toString()
            )
        }
    }
}

/**
 * Public entry point shared by every row helper. It maps the helper-style parameter names onto
 * DetailsItem's fields and appends the result. By default the share icon is hidden and all tags
 * are null.
 */
fun MutableList<DetailsRowItem>.addDetailRow(
    label: CharSequence,
    value: CharSequence,
    contentDescription: CharSequence,
    icnShareVisible: Boolean = false,
    icnShareContentDescription: CharSequence? = null,
    tagLabel: String? = null,
    tagValue: String? = null,
    tagIconShareLabel: String? = null
) {
    DetailsRowItem.DetailsItem(
        label = label,
        value = value,
        contentDescription = contentDescription,
        shareIconVisible = icnShareVisible,
        shareContentDescription = icnShareContentDescription,
        labelTag = tagLabel,
        valueTag = tagValue,
        shareLabelTag = tagIconShareLabel
    ).also {
        add(it)
    }
}

/**
 * The header row defaults to no top separator; only the fund blocks in addItemRows request one.
 */
private fun MutableList<DetailsRowItem>.addTaggedRow(
    header: CharSequence,
    tag: String? = null,
    separatorTop: Boolean = false
) {
    DetailsRowItem.HeaderDetailsItem(
        header = header,
        tag = tag,
        separatorTop = separatorTop
    ).let {
        add(it)
    }
}

/**
 * Appends an item with no content, used to split fund blocks that have no header.
 */
fun MutableList<DetailsRowItem>.addSeparator() {
    DetailsRowItem.SeparatorDetailsItem().also {
        add(it)
    }
}

/**
 * Picks the localized yes string for true and the no string for false.
 */
private fun Boolean.getYesNoLabel(stringLoader: LocalizedStrings): CharSequence {
    return stringLoader.getString(if (this) ResourceIds.resourceIdYes else ResourceIds.resourceIdNo)
}

/**
 * Lines for the name, execution date, order date and units are always written, with both dates in
 * DDMMYYYY format. The amount line appears only when there is an amount, formatted with the
 * DEFAULT type and TEXT currency format. From the detail, status, account and fees are each
 * optional, while the alias line is always written when a detail exists. Every line ends with a
 * line separator from appendLine.
 */
fun ListItem.OrderAndTransactionItem.buildDetailShareText(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager
): String = buildString {
    appendLine(name)
    appendLine(
        "${stringLoader.getString(ResourceIds.resourceIdExecutionDateLabel)} " +
            "${timeManager.formatDate(executionDate, TimeManager.TimeFormat.DDMMYYYY)}"
    )
    appendLine(
        "${stringLoader.getString(ResourceIds.resourceIdOrderDateLabel)} " +
            "${timeManager.formatDate(orderDate, TimeManager.TimeFormat.DDMMYYYY)}"
    )
    // This line is skipped entirely when the amount is null, rather than printed empty.
    amount?.let {
        appendLine(
            "${stringLoader.getString(ResourceIds.resourceIdAmountLabel)} " +
                it.formatAmountText(
                    typeFormat = TypeFormat.DEFAULT,
                    formatCurrency = CurrencyFormat.TEXT
                )
        )
    }
    appendLine(
        "${stringLoader.getString(ResourceIds.resourceIdUnitsLabel)} " +
            "$units"
    )
    // The alias is title-cased here, and price is printed as is because toDetails has already
    // formatted it.
    detail?.let {
        it.status?.let { status ->
            appendLine(
                "${stringLoader.getString(ResourceIds.resourceIdStatusLabel)} " +
                    status
            )
        }
        appendLine(
            "${stringLoader.getString(ResourceIds.resourceIdAliasLabel)} " +
                it.alias.toTitleCase()
        )
        it.associatedAccount?.let { account ->
            appendLine(
                "${stringLoader.getString(ResourceIds.resourceIdAssociatedAccountLabel)} " +
                    account
            )
        }
        it.price?.let { price ->
            appendLine(
                "${stringLoader.getString(ResourceIds.resourceIdFeesLabel)} " +
                    price
            )
        }
    }
}

/**
 * Follows the same layout as buildDetailShareText, but for the compose item. The order date is
 * formatted from submittedDate, not from the item's orderDate, which is already a sentence with
 * its own label.
 */
fun ListItem.OrderAndTransactionItemCompose.buildExtendedShareText(
    stringLoader: LocalizedStrings,
    timeManager: TimeManager
): String = buildString {
    appendLine(name)
    appendLine(
        "${stringLoader.getString(ResourceIds.resourceIdExecutionDateLabel)} " +
            "${timeManager.formatDate(executionDate, TimeManager.TimeFormat.DDMMYYYY)}"
    )
    appendLine(
        "${stringLoader.getString(ResourceIds.resourceIdOrderDateLabel)} " +
            "${timeManager.formatDate(submittedDate, TimeManager.TimeFormat.DDMMYYYY)}"
    )
    amount?.let {
        appendLine(
            "${stringLoader.getString(ResourceIds.resourceIdAmountLabel)} " +
                it.formatAmountText(
                    typeFormat = TypeFormat.DEFAULT,
                    formatCurrency = CurrencyFormat.TEXT
                )
        )
    }
    appendLine(
        "${stringLoader.getString(ResourceIds.resourceIdUnitsLabel)} " +
            "$units"
    )
    detail?.let {
        it.status?.let { status ->
            appendLine(
                "${stringLoader.getString(ResourceIds.resourceIdStatusLabel)} " +
                    status
            )
        }
        appendLine(
            "${stringLoader.getString(ResourceIds.resourceIdAliasLabel)} " +
                it.alias.toTitleCase()
        )
        it.associatedAccount?.let { account ->
            appendLine(
                "${stringLoader.getString(ResourceIds.resourceIdAssociatedAccountLabel)} " +
                    account
            )
        }
        // TransactionDetailCompose keeps fees as an AmountModel, so they are formatted here,
        // whereas the other builder receives text.
        it.fees?.let { fees ->
            appendLine(
                "${stringLoader.getString(ResourceIds.resourceIdFeesLabel)} " +
                    fees.formatAmountText()
            )
        }
    }
}

/**
 * Entries are grouped by the year of their execution date. A year separator item goes before every
 * group except the first, so the leading year is never labelled. showAllOrders is true for every
 * item except the last of each year, and the final year's last item gets isDisplayedViewMore. For
 * example, year A with two items and year B with one, with view-more on, give A1 true, A2 false,
 * the separator, then B1 true.
 */
internal fun List<FundTransactionEntryModel>.mapGroupedTransactions(
    transactionDetailsCache: Map<String, FundTransactionDetailModel?>,
    shortcuts: List<CommonOptionView>,
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    decorator: FundPresenter,
    discreetMode: Boolean,
    isDisplayedViewMore: Boolean = false
): List<ListItem> = ArrayList<ListItem>().apply {
    // groupBy keeps years in the order they first appear and keeps the input order within each
    // year, so the output order follows the input order.
    val groupedByYear = this@mapGroupedTransactions.groupBy { it.executedDate.getYear() }
    groupedByYear.entries.forEachIndexed { yearIndex, (_, transactionsForYear) ->
        if (yearIndex != 0) {
            add(
                ListItem.FundTransactionYearItemCompose(
                    date = transactionsForYear.first().executedDate
                )
            )
        }
        // Each item gets a full weekday date sentence, a units sentence and an "ordered on"
        // sentence with a short date. Detail comes from the entry itself when present, otherwise
        // from the cache by id. If the cache has no entry for the id, or maps it to null, the
        // detail stays null.
        transactionsForYear.forEachIndexed { index, fundTransaction ->
            add(
                ListItem.OrderAndTransactionItemCompose(
                    id = fundTransaction.id,
                    amount = fundTransaction.amount,
                    executionDate = fundTransaction.executedDate,
                    name = fundTransaction.name,
                    units = fundTransaction.units,
                    fullDate = stringLoader.formatString(
                        ResourceIds.resourceIdWeekdayDate,
                        StringReplacement.forValue()
                            .withText(
                                timeManager.formatDateText(
                                    fundTransaction.executedDate,
                                    TimeManager.TimeFormat.EEEE_D_MMMM,
                                    stringLoader
                                )
                            )
                    ).toString(),
                    // Units are masked in discreet mode
                    unitsText = fundTransaction.units?.let {
                        // unitsText is null whenever units are null. The discreet mask here is a
                        // fixed literal, not the mask resource used by the detail rows.
                        stringLoader.formatString(
                            ResourceIds.resourceIdUnitsText,
                            StringReplacement.forValue()
                                .withText(
                                    if (discreetMode) {
                                        "\u00B7\u00B7\u00B7\u00B7\u00B7\u00B7"
                                    } else {
                                        // Outside discreet mode, the units text comes from the
                                        // presenter's formatUnitsString.
                                        decorator.formatUnitsString(it)
                                    }
                                )
                        )
                    }?.toString(),
                    submittedDate = fundTransaction.submittedDate,
                    orderDate = "${stringLoader.getString(ResourceIds.resourceIdOrderedOnLabel)} " +
                        "${timeManager.formatDateText(fundTransaction.submittedDate, TimeManager.TimeFormat.D_MMM, stringLoader)}",
                    detail = (fundTransaction.detail ?: transactionDetailsCache[fundTransaction.id])?.toExtendedDetails(),
                    shortcuts = shortcuts,
                    detailTag = FundsButtonKey.FundsOrdersTransactionsItem.text.toString(),
                    showAllOrders = index != transactionsForYear.size - 1 ||
                        (isDisplayedViewMore && yearIndex == groupedByYear.size - 1)
                )
            )
        }
    }
}

/**
 * Copies alias and status and formats the associated account as toDetails does, but keeps fees as
 * an AmountModel so they can be formatted later by buildExtendedShareText.
 */
internal fun FundTransactionDetailModel.toExtendedDetails(): ListItem.TransactionDetailCompose {
    return ListItem.TransactionDetailCompose(
        alias = this.alias,
        associatedAccount = this.associatedAccount.formattedIban,
        fees = this.fees,
        status = this.status
    )
}
