/*
 * Turns one Alerts24ProductModel into the list of cards shown for it, choosing the builder by the
 * model's type. An account gives one AccountItem that nests a DebitCardItem for each related card.
 * A saving gives one SavingItem. A credit card product gives one CreditCardItem per related card.
 * Every visible and spoken text comes from stringLoader, and each builder passes its card details
 * into string templates. Names always go through resolveDisplayName, and toViewItems is the only
 * public entry point.
 */
package app.alerts.product

import alerts24.model.Alerts24CardModel
import alerts24.model.Alerts24NameModel
import alerts24.model.Alerts24ProductModel
import alerts24.sections.Alerts24ProductViewModel
import alerts24.sections.Alerts24ProductViewModel.AccountItem
import alerts24.sections.Alerts24ProductViewModel.CreditCardItem
import alerts24.sections.Alerts24ProductViewModel.SavingItem
import alerts24.sections.DebitCardItem
import app.amount.format.AmountFormatter
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.product.ProductCardAccessibilityBuilder
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24ProductTypeModel
import com.calnono.one.pl.ui.extension.formatNumberGroups
import com.calnono.one.strings.StringReplacement

class AlertsProductViewMapper(
    private val stringLoader: LocalizedStrings
) {
    /**
     * Always returns exactly one item. Its cards list is null, not empty, when relatedCards is
     * null, because mapIndexed runs on a safe call.
     */
    private fun buildAccountItems(model: Alerts24ProductModel): List<AccountItem> {
        // The size check is evaluated inside each lambda call, but the result is the same every
        // time. With 3 cards, index 0 gets the multiple-cards title and indexes 1 and 2 get no
        // title.
        val cardItems = model.relatedCards?.mapIndexed { index, cardModel ->
            buildCardItem(cardModel, index, model.relatedCards.orEmpty().size > 1)
        }

        // The spoken subtitle inserts the same grouped number shown as the visible subtitle into
        // the productNumberAccessibility template, so sight and speech stay in step.
        val accessibility = ProductCardAccessibilityBuilder().apply {
            setContentDescription(model.name.resolveDisplayName())
            setSubtitleContentDescription(
                stringLoader.formatString(
                    id = ResourceIds.productNumberAccessibility,
                    StringReplacement
                        .forValue()
                        .withText(model.number.formatNumberGroups())
                ).toString()
            )
        }.build()

        return listOf(
            AccountItem(
                id = model.id,
                name = model.name.resolveDisplayName(),
                subtitle = model.number.formatNumberGroups(),
                availableBalance = model.currencyCode,
                accessibility = accessibility,
                cards = cardItems
            )
        )
    }

    /**
     * index and hasMultipleCards only feed the stack title. Everything else comes from the card
     * model alone.
     */
    private fun buildCardItem(model: Alerts24CardModel, index: Int, hasMultipleCards: Boolean): DebitCardItem {
        // takeLast(4) returns the whole string when maskedPan is shorter than four characters. A
        // pan ending in 5678 shows as "*5678".
        val status = stringLoader.formatString(
            id = ResourceIds.debitCardMaskedNumber,
            StringReplacement
                .forValue()
                .withText("*${model.maskedPan.takeLast(4)}")
        ).toString()

        val displayName = model.name.resolveDisplayName()
        // The spoken label joins the generic debit-card phrase and the card's display name as
        // separate sentences.
        val cardLabelAccessibility = AccessibilityUtils.joinAllSentences(
            stringLoader.getString(id = ResourceIds.debitCardAccessibility),
            model.name.resolveDisplayName()
        )

        // The same last four characters are formatted again through groupDigits for the spoken
        // version, not reused from status.
        val last4 = model.maskedPan.takeLast(4)
        val grouped = AmountFormatter.groupDigits(last4)
        val last4Accessibility = stringLoader.formatString(
            id = ResourceIds.cardLastDigitsAccessibility,
            StringReplacement
                .forValue()
                .withText(grouped)
        ).toString()

        val stackTitle = buildCardTitle(index, hasMultipleCards)

        return DebitCardItem(
            name = displayName,
            status = status,
            imageUrl = model.imageUrl,
            virtualPan = model.virtualPan,
            maskedPan = model.maskedPan,
            cardLabelAccessibility = cardLabelAccessibility,
            cardLast4Accessibility = last4Accessibility,
            stackTitle = stackTitle
        )
    }

    /**
     * Returns null for every index but 0. At 0 it picks the multiple-cards or single-card title
     * from the flag.
     */
    private fun buildCardTitle(index: Int, hasMultipleCards: Boolean): String? {
        val str = when (index) {
            0 -> when (hasMultipleCards) {
                true -> stringLoader.getString(ResourceIds.multipleCardsTitle).toString()
                false -> stringLoader.getString(ResourceIds.singleCardTitle).toString()
            }

            else -> null
        }
        return str
    }

    /**
     * Returns an empty list when relatedCards is null or empty. Each item takes its name, pan and
     * image from the card, but its id and currencyCode from the product. Every item in the list
     * therefore carries the same id.
     */
    private fun buildCreditCardItems(model: Alerts24ProductModel): List<CreditCardItem> {
        val relatedCards = model.relatedCards
        val names = ArrayList<CreditCardItem>()
        if (relatedCards != null) {
            for (item in relatedCards) {
                // The subtitle joins the credit-card phrase with the grouped last four digits into
                // one spoken description.
                val accessibility = ProductCardAccessibilityBuilder().apply {
                    setContentDescription(item.name.resolveDisplayName())
                    setSubtitleContentDescription(
                        AccessibilityUtils.joinAllSentences(
                            stringLoader.getString(ResourceIds.creditCardAccessibility),
                            stringLoader.formatString(
                                id = ResourceIds.cardLastDigitsAccessibility,
                                StringReplacement
                                    .forValue()
                                    .withText(AmountFormatter.groupDigits(item.maskedPan.takeLast(4)))
                            )
                        )
                    )
                }.build()
                val creditCardItem = CreditCardItem(
                    id = model.id,
                    name = item.name.resolveDisplayName(),
                    status = stringLoader.formatString(
                        id = ResourceIds.creditCardMaskedNumber,
                        StringReplacement
                            .forValue()
                            .withText("*${item.maskedPan.takeLast(4)}")
                    ).toString(),
                    availableBalance = model.currencyCode,
                    accessibility = accessibility,
                    imageUrl = item.imageUrl,
                    virtualPan = item.virtualPan
                )
                names.add(creditCardItem)
            }
        }
        return names
    }

    /**
     * Builds the same accessibility text as the account builder, but the item has no cards.
     */
    private fun buildSavingItems(model: Alerts24ProductModel): List<SavingItem> {
        val accessibility = ProductCardAccessibilityBuilder().apply {
            setContentDescription(model.name.resolveDisplayName())
            setSubtitleContentDescription(
                stringLoader.formatString(
                    id = ResourceIds.productNumberAccessibility,
                    StringReplacement
                        .forValue()
                        .withText(model.number.formatNumberGroups())
                ).toString()
            )
        }.build()

        return listOf(
            SavingItem(
                id = model.id,
                name = model.name.resolveDisplayName(),
                subtitle = model.number.formatNumberGroups(),
                availableBalance = model.currencyCode,
                accessibility = accessibility
            )
        )
    }

    /**
     * The when has no else branch, so it must cover every value of the type. Adding a product type
     * will not compile until it gets a branch here.
     */
    fun toViewItems(model: Alerts24ProductModel): List<Alerts24ProductViewModel> {
        val alertsProductTypeModel = model.type
        val itemsList = when (alertsProductTypeModel) {
            Alerts24ProductTypeModel.ACCOUNT -> buildAccountItems(model)
            Alerts24ProductTypeModel.SAVING -> buildSavingItems(model)
            Alerts24ProductTypeModel.CREDIT_CARD -> buildCreditCardItems(model)
        }

        return itemsList
    }

    /**
     * A name that is empty or only whitespace falls back to fallbackName.
     */
    private fun Alerts24NameModel.resolveDisplayName(): String = name.ifBlank { fallbackName }
}
