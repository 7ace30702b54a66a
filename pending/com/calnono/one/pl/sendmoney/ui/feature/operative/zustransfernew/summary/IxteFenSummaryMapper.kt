/*
 * Turns the shared transfer view-model state into an ordered list of summary rows. Each private
 * builder makes one detail item with localized labels, filling missing state values with zero,
 * empty text or a placeholder. toRowItem then converts each item into a SummaryData, using the
 * separators and oval flags to attach one image.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary

import accessibility.toAnnotatedString
import app.common.view.toComposeAmountText
import app.datetime.formatDate
import app.figures.SummaryData
import app.figures.SummaryDataBuilder
import app.figures.SummaryItem
import app.icons.IconIds
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import app.ui.wrapper.FlameImage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenSharedViewModelNew
import com.calnono.one.presentation.extension.TypeFormat
import phone.format.PhoneNumberFormatter
import java.math.BigDecimal

class IxteFenSummaryMapper(
    private val stringLoader: LocalizedStrings,
    private val bankAccountFormatter: PhoneNumberFormatter,
    private val timeManager: TimeManager
) {

    /**
     * The list order is the on-screen row order. mapNotNull drops items that toRowItem cannot
     * render, but all six builders return info or amount items, so this always yields six rows.
     */
    fun buildSummaryItems(state: IxteFenSharedViewModelNew.State): List<SummaryData> =
        listOf(
            buildRecipientItem(state),
            buildAccountItem(state),
            buildAmountItem(state),
            buildTitleItem(state),
            buildEmptyItem(),
            buildDateItem(state)
        ).mapNotNull(::toRowItem)

    /**
     * A null amount is shown as zero, and the currency is always CurrencyModel.ZLOTY, whatever the
     * state holds.
     */
    private fun buildAmountItem(state: IxteFenSharedViewModelNew.State) = SummaryDetailAmountItem(
        stringLoader.getString(ResourceIds2.amountLabel),
        AmountModel(state.amount ?: BigDecimal.ZERO, CurrencyModel.ZLOTY)
    )

    /**
     * Separators are checked first, so an item with both flags gets only the separators image.
     * With neither flag set this returns null, leaving the row's imageList null.
     */
    private fun buildItemActions(item: SummaryDetailInfoItem) = when {
        item.showSeparators -> listOf(
            SummaryItem.ImageItem(
                image = FlameImage.Resource(DrawableIds.separatorsImage),
                description = stringLoader.getString(ResourceIds2.separatorsImageDescription).toString()
            )
        )

        item.showOval -> listOf(
            SummaryItem.ImageItem(
                image = FlameImage.Resource(IconIds.ovalImage),
                description = stringLoader.getString(ResourceIds2.ovalImageDescription).toString()
            )
        )

        else -> null
    }

    /**
     * Arguments here are positional. The date is formatted as DD_MM_YYYY, or the placeholder text
     * is used when executionDate is null. No description is set.
     */
    private fun buildDateItem(state: IxteFenSharedViewModelNew.State) = SummaryDetailInfoItem(
        stringLoader.getString(ResourceIds2.dateLabel),
        state.executionDate?.let { timeManager.formatDate(it, TimeManager.TimeFormat.DD_MM_YYYY) }
            ?: stringLoader.getString(ResourceIds2.dateEmptyValue),
        showSeparators = false,
        showOval = false
    )

    /**
     * The subtitle stays null without a source account, while the number falls back to an empty
     * string before formatting. The separators image depends on the state's showAccountSeparators
     * flag.
     */
    private fun buildAccountItem(state: IxteFenSharedViewModelNew.State) = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds2.accountLabel),
        subTitle = state.sourceAccount?.name,
        description = bankAccountFormatter.formatNumber(state.sourceAccount?.number ?: ""),
        showSeparators = state.showAccountSeparators,
        showOval = false
    )

    /**
     * The recipient row always carries the oval image. A missing name or number becomes empty text
     * rather than null.
     */
    private fun buildRecipientItem(state: IxteFenSharedViewModelNew.State) = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds2.recipientLabel),
        subTitle = state.recipient?.accountName.orEmpty(),
        description = bankAccountFormatter.formatNumber(state.recipient?.accountNumber.orEmpty()),
        showSeparators = false,
        showOval = true
    )

    /**
     * Reads no state, so this row always shows the same label and value.
     */
    private fun buildEmptyItem(): SummaryDetailItem = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds2.emptyItemLabel),
        subTitle = stringLoader.getString(ResourceIds2.emptyItemValue),
        showSeparators = false,
        showOval = false
    )

    /**
     * A null transferTitle gives a row with a label and no text.
     */
    private fun buildTitleItem(state: IxteFenSharedViewModelNew.State) = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds2.transferTitleLabel),
        subTitle = state.transferTitle,
        showSeparators = false,
        showOval = false
    )

    // Item types without a row layout are skipped.
    private fun toRowItem(item: SummaryDetailItem): SummaryData? = when (item) {
        is SummaryDetailInfoItem -> {
            // Title, subtitle and description map to label, text and additionalInfo. Null values
            // stay null.
            SummaryDataBuilder().apply {
                label = item.title.toAnnotatedString()
                text = item.subTitle?.toAnnotatedString()
                additionalInfo = item.description?.toAnnotatedString()
                imageList = buildItemActions(item)
            }.build()
        }

        is SummaryDetailAmountItem -> {
            SummaryDataBuilder().apply {
                label = item.title.toAnnotatedString()
                // Amount rows get only a label and the formatted amount, with no images or
                // additional info.
                text = item.amount.toComposeAmountText(TypeFormat.DEFAULT).toAnnotatedString()
            }.build()
        }

        else -> null
    }
}
