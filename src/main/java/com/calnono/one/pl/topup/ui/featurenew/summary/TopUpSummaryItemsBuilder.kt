/*
 * Turns the shared top-up view state into summary rows. buildSummaryItems builds five info items
 * from the state and string resources, then maps each through toSummaryItem into SummaryData,
 * dropping any that map to null. The output keeps the list order: bank account, phone contact,
 * amount, footer, header. Missing state fields become empty or null text rather than errors. Icons
 * are attached to each item according to its showSeparators and showOval flags.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import app.common.view.formatAmountText as toFormattedAmount
import com.calnono.one.pl.topup.ui.featurenew.shared.TopUpNewSharedViewModel.State as ViewState
import com.calnono.one.pl.ui.extension.buildNonBreakingText
import com.calnono.one.presentation.extension.TypeFormat
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import drawables.IconIds
import app.figures.SummaryData
import app.figures.SummaryDataBuilder
import app.figures.SummaryItem
import phone.format.PhoneNumberFormatter
import icons.DrawableIds
import app.ui.wrapper.FlameImage
import ui.phone.format.formatPhoneNumber
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class TopUpSummaryItemsBuilder(
    private val stringLoader: LocalizedStrings,
    private val bankAccountFormatter: PhoneNumberFormatter
) {
    fun buildSummaryItems(state: ViewState): List<SummaryData> = listOf(
        buildRecipientItem(state),
        buildAccountItem(state),
        buildAmountItem(state),
        buildFooterItem(),
        buildHeaderItem()
    ).mapNotNull { it.toSummaryItem() }

    /**
     * Titled with the bank account string; the subtitle is the selected account's name and the
     * description is its number run through bankAccountFormatter.
     */
    private fun buildRecipientItem(state: ViewState): SummaryDetailInfoItem {
        val title = stringLoader.getString(ResourceIds2.bankAccountTitle)
        // With no selected account, the subtitle is empty and the formatter receives an empty
        // number.
        val subtitle = state.selectedBankAccount?.name ?: ""
        val description = bankAccountFormatter.formatNumber(state.selectedBankAccount?.number.orEmpty())
        return SummaryDetailInfoItem(
            title = title,
            subTitle = subtitle,
            description = description,
            isEmbeddedTop = false,
            isEmbeddedBottom = true
        )
    }

    private fun buildAccountItem(state: ViewState): SummaryDetailInfoItem {
        val title = stringLoader.getString(ResourceIds2.phoneNumberTitle)
        // An empty contact name becomes null, so the row has no subtitle instead of a blank one.
        val name = state.confirmationViewData?.selectedContact?.name?.takeIf { it.isNotEmpty() }?.plainToAnnotatedString()
        val description = state.confirmationViewData?.selectedContact?.phoneNumber?.formatPhoneNumber()?.buildNonBreakingText()
        return SummaryDetailInfoItem(
            title = title,
            subTitle = name,
            description = description,
            isEmbeddedTop = state.confirmationViewData?.selectedContact?.contactTrusted ?: false,
            isEmbeddedBottom = false
        )
    }

    private fun buildAmountItem(state: ViewState): SummaryDetailInfoItem {
        val title = stringLoader.getString(ResourceIds2.amountTitle)
        // Uses the currency suffix without the other-amount prefix, so value 20 with bonus 0 reads
        // "20" followed by the zloty code; with no amount the subtitle stays null.
        val subtitle = state.confirmationViewData?.amount?.let {
            it.formatAmount(currencySuffix = true, stringLoader = stringLoader).plainToAnnotatedString()
        }
        return SummaryDetailInfoItem(
            title = title,
            subTitle = subtitle,
            isEmbeddedTop = false,
            isEmbeddedBottom = false
        )
    }

    private fun buildFooterItem(): SummaryDetailInfoItem {
        val title = stringLoader.getString(ResourceIds2.footerTitle)
        val subtitle = stringLoader.getString(ResourceIds2.footerSubtitle)
        return SummaryDetailInfoItem(title = title, subTitle = subtitle, isEmbeddedTop = false, isEmbeddedBottom = false)
    }

    private fun buildHeaderItem(): SummaryDetailInfoItem {
        val title = stringLoader.getString(ResourceIds2.headerTitle)
        val subtitle = stringLoader.getString(ResourceIds2.headerSubtitle)
        return SummaryDetailInfoItem(
            title = title,
            subTitle = subtitle,
            isEmbeddedTop = false,
            isEmbeddedBottom = false,
        )
    }

    /**
     * showSeparators is tested first, so an item with both flags gets only the separators icon;
     * with neither flag the info list is null.
     */
    private fun buildIcons(item: SummaryDetailInfoItem): List<SummaryItem.ImageItem>? = when {
        item.showSeparators -> listOf(
            SummaryItem.ImageItem(
                image = FlameImage.Resource(DrawableIds.separatorsIcon),
                contentDescription = stringLoader.getString(ResourceIds2.separatorsIconDescription).toString()
            )
        )

        item.showOval -> listOf(
            SummaryItem.ImageItem(
                image = FlameImage.Resource(IconIds.ovalIcon),
                contentDescription = stringLoader.getString(ResourceIds2.ovalIconDescription).toString()
            )
        )

        else -> null
    }

    /**
     * Info items carry label, text, additional info and icons, while amount items carry only a
     * label and the DEFAULT-formatted amount. Any other type maps to null and is dropped by
     * mapNotNull.
     */
    private fun SummaryDetailItem.toSummaryItem() = when (this) {
        is SummaryDetailInfoItem -> SummaryDataBuilder().apply {
            setLabel(title.toAnnotatedString())
            setText(subTitle?.toAnnotatedString())
            setAdditionalInfo(description?.toAnnotatedString())
            setInfoList(infoList = buildIcons(this@toSummaryItem))
        }.build()

        is SummaryDetailAmountItem -> SummaryDataBuilder().apply {
            setLabel(title.toAnnotatedString())
            setText(amount.toFormattedAmount(TypeFormat.DEFAULT).toAnnotatedString())
        }.build()

        else -> null
    }
}
