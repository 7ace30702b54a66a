/*
 * Turns the transfer flow's shared UI state into the ordered rows of the summary screen.
 * buildSummaryItems assembles seven detail items in a fixed order, each from a private builder
 * that reads its label through stringLoader and, for account rows, formats the number with
 * bankAccountFormatter. Every item is then converted by toUiItem into SummaryData. Info items
 * become a label, text and extra info plus at most one icon chosen by createIconItems, while the
 * amount item becomes a label and formatted amount text. The mapper keeps no mutable state beyond
 * its three constructor collaborators.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary

import accessibility.toAnnotatedString
import app.activity.result.DrawableIds
import app.datetime.formatDate
import app.figures.SummaryData
import app.figures.SummaryDataBuilder
import app.figures.SummaryItem
import app.common.view.toComposeAmountText
import app.res2.DrawableIds as ResDrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import app.ui.wrapper.FlameImage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexSharedViewModelNew
import com.calnono.one.presentation.extension.TypeFormat
import java.math.BigDecimal
import phone.format.PhoneNumberFormatter

class PelbeDexSummaryMapper(
    private val stringLoader: LocalizedStrings,
    private val bankAccountFormatter: PhoneNumberFormatter,
    private val timeManager: TimeManager,
) {
    /**
     * The listOf order is the on-screen order. Each of the seven items is an info or amount item,
     * so the else branch of toUiItem is never reached and mapNotNull drops nothing here.
     */
    fun buildSummaryItems(state: PelbeDexSharedViewModelNew.UiState): List<SummaryData> {
        val infoItems =
            listOf(
                createNameItem(state),
                createAddressItem(state),
                createAccountItem(state),
                createAmountItem(state),
                createReferenceItem(state),
                createPlaceholderItem(),
                createDateItem(state),
            )

        return infoItems.mapNotNull { it.toUiItem() }
    }

    /**
     * Shows the selected bank account. With none selected, the subtitle is empty and the formatter
     * is given an empty string.
     */
    private fun createNameItem(state: PelbeDexSharedViewModelNew.UiState): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            name = stringLoader.getString(ResourceIds2.bankAccountLabel),
            subTitle = state.selectedBankAccount?.name.orEmpty(),
            description = bankAccountFormatter.formatNumber(state.selectedBankAccount?.number.orEmpty()),
            showOval = false,
            showSeparators = true,
        )
    }

    private fun createAddressItem(state: PelbeDexSharedViewModelNew.UiState): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            name = stringLoader.getString(ResourceIds2.vatAccountLabel),
            subTitle = state.selectedVatAccount?.name.orEmpty(),
            description = bankAccountFormatter.formatNumber(state.selectedVatAccount?.number.orEmpty()),
            showOval = false,
            showSeparators = true,
        )
    }

    /**
     * Unlike the two rows above, a missing recipient leaves subTitle null rather than empty, and
     * the row carries the oval icon only when isRecipientAccountValid is true.
     */
    private fun createAccountItem(state: PelbeDexSharedViewModelNew.UiState): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            name = stringLoader.getString(ResourceIds2.accountLabel),
            subTitle = state.selectedRecipientAccount?.name,
            description = bankAccountFormatter.formatNumber(state.selectedRecipientAccount?.number.orEmpty()),
            showOval = state.isRecipientAccountValid,
            showSeparators = false,
        )
    }

    /**
     * A null amount is shown as zero, so the row is never blank, and the currency is always zloty
     * whatever the state holds.
     */
    private fun createAmountItem(state: PelbeDexSharedViewModelNew.UiState): SummaryDetailAmountItem {
        return SummaryDetailAmountItem(
            title = stringLoader.getString(ResourceIds2.amountLabel),
            amount = AmountModel(state.amount ?: BigDecimal.ZERO, CurrencyModel.ZLOTY),
        )
    }

    private fun createDateItem(state: PelbeDexSharedViewModelNew.UiState): SummaryDetailInfoItem {
        // With no transfer date, the row falls back to a localized string instead of a formatted
        // date.
        val dateText = state.transferDate?.let {
            formatDate(timeManager, it, TimeManager.TimeFormat.DD_MM_YYYY)
        } ?: stringLoader.getString(ResourceIds2.transferDateFallback)

        return SummaryDetailInfoItem(
            name = stringLoader.getString(ResourceIds2.transferDateLabel),
            subTitle = dateText,
            showOval = false,
            showSeparators = false,
        )
    }

    /**
     * state.title passes through as is, so a null title yields a row with null text.
     */
    private fun createReferenceItem(state: PelbeDexSharedViewModelNew.UiState): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            name = stringLoader.getString(ResourceIds2.referenceLabel),
            subTitle = state.title,
            showOval = false,
            showSeparators = false,
        )
    }

    /**
     * Independent of state: both the label and the value come from string resources.
     */
    private fun createPlaceholderItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            name = stringLoader.getString(ResourceIds2.placeholderLabel),
            subTitle = stringLoader.getString(ResourceIds2.placeholderValue),
            showOval = false,
            showSeparators = false,
        )
    }

    private fun SummaryDetailItem.toUiItem(): SummaryData? {
        return when (this) {
            is SummaryDetailInfoItem -> SummaryDataBuilder().apply {
                // Inside apply, plain this is the builder, so the item being converted must be
                // reached as this@toUiItem.
                label = this@toUiItem.name.toAnnotatedString()
                text = this@toUiItem.subTitle?.toAnnotatedString()
                // A null subTitle or description maps to null text or additionalInfo rather than
                // an empty string.
                additionalInfo = this@toUiItem.description?.toAnnotatedString()
                infoList = createIconItems(this@toUiItem)
            }.build()

            is SummaryDetailAmountItem -> SummaryDataBuilder().apply {
                label = this@toUiItem.title.toAnnotatedString()
                text = this@toUiItem.amount.toComposeAmountText(TypeFormat.DEFAULT).toAnnotatedString()
            }.build()

            else -> null
        }
    }

    // The oval icon takes precedence over the separator icon
    private fun createIconItems(item: SummaryDetailInfoItem): List<SummaryItem.ImageItem>? =
        when {
            // Traced through this mapper: the recipient row gets the oval only when valid, the
            // bank and VAT account rows get the separator icon, and the date, reference and
            // placeholder rows, with both flags false, get a null icon list.
            item.showOval -> listOf(
                SummaryItem.ImageItem(
                    image = FlameImage.Resource(DrawableIds.ovalIcon),
                    contentDescription = stringLoader.getString(ResourceIds2.ovalIconDescription).toString(),
                ),
            )

            item.showSeparators -> listOf(
                SummaryItem.ImageItem(
                    image = FlameImage.Resource(ResDrawableIds.separatorIcon),
                    contentDescription = stringLoader.getString(ResourceIds2.separatorIconDescription).toString(),
                ),
            )

            else -> null
        }
}
