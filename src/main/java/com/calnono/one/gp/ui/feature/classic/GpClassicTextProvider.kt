/*
 * Turns basket types and counts into localized labels for the classic global position, using the
 * getString, getStyledText and getPluralStyledText helpers from ResourceTextProvider. The bound
 * implementation only overrides getStringLoader(), handing back the LocalizedStrings it receives
 * in its constructor. Titles and subtitles return null for types without text, while the count
 * text throws for types it does not list.
 */
package com.calnono.one.gp.ui.feature.classic

import androidx.compose.ui.text.AnnotatedString
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.resources5.ResourceIds2
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import gp.decorator.ResourceTextProvider

interface GpClassicTextProvider : ResourceTextProvider {
    fun getCollapsedLabel(expanded: Boolean): String {
        return getString(
            if (expanded) {
                ResourceIds2.expandedLabel
            } else {
                ResourceIds2.collapsedLabel
            }
        )
    }

    /**
     * Only CARD has a title; every other type, ACCOUNT included, yields null.
     */
    fun getBasketTitle(type: BasketTypeModel): String? = when (type) {
        CoreBasketTypeModel.CARD -> getString(ResourceIds2.cardBasketTitle)
        else -> null
    }

    /**
     * Several types share a subtitle: SAVING_PRODUCT reuses the account text, and STOCK, DEPOSIT,
     * FUND, both portfolios and INSURANCE_SAVINGS share the investment text. CARD,
     * INSURANCE_PROTECTIONS and any other type return null.
     */
    fun getBasketSubtitle(type: BasketTypeModel): String? = when (type) {
        CoreBasketTypeModel.ACCOUNT -> getString(ResourceIds2.accountBasketSubtitle)
        CoreBasketTypeModel.CARD -> null
        CoreBasketTypeModel.SAVING_PRODUCT -> getString(ResourceIds2.accountBasketSubtitle)
        CoreBasketTypeModel.STOCK -> getString(ResourceIds2.investmentBasketSubtitle)
        CoreBasketTypeModel.LOAN -> getString(ResourceIds2.loanBasketSubtitle)
        CoreBasketTypeModel.DEPOSIT -> getString(ResourceIds2.investmentBasketSubtitle)
        CoreBasketTypeModel.PENSION -> getString(ResourceIds2.pensionBasketSubtitle)
        CoreBasketTypeModel.FUND -> getString(ResourceIds2.investmentBasketSubtitle)
        CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO -> getString(ResourceIds2.investmentBasketSubtitle)
        CoreBasketTypeModel.MANAGED_PORTFOLIO -> getString(ResourceIds2.investmentBasketSubtitle)
        CoreBasketTypeModel.INSURANCE_SAVINGS -> getString(ResourceIds2.investmentBasketSubtitle)
        else -> null
    }

    fun buildMaxCountText(map: Map<String, Int>): AnnotatedString? {
        // max() throws NoSuchElementException on an empty map, so callers must pass at least one
        // entry. A largest count of 0 or less returns null instead of text. Example: {a=2, b=5}
        // formats the plural text with 5.
        val maxCount = map.values.max().takeIf { it > 0 } ?: return null
        return getPluralStyledText(ResourceIds.maxBasketCount, maxCount, StringReplacement.Placeholder.NUMBER to maxCount)
    }

    /**
     * A size of 0 picks a fixed empty-basket text, and any other size, negatives included, picks a
     * plural text with size as the number. Both branches list the same twelve types and throw
     * IllegalStateException for any other type, so a new basket type needs an entry in each.
     */
    fun buildBasketCountText(type: BasketTypeModel, size: Int): AnnotatedString = if (size == 0) {
        when (type) {
            CoreBasketTypeModel.ACCOUNT -> getStyledText(ResourceIds2.emptyAccountBasket)
            CoreBasketTypeModel.CARD -> getStyledText(ResourceIds2.emptyCardBasket)
            CoreBasketTypeModel.SAVING_PRODUCT -> getStyledText(ResourceIds2.emptyQuavaVioBasket)
            CoreBasketTypeModel.STOCK -> getStyledText(ResourceIds2.emptyStockBasket)
            CoreBasketTypeModel.LOAN -> getStyledText(ResourceIds2.emptyLoanBasket)
            CoreBasketTypeModel.DEPOSIT -> getStyledText(ResourceIds2.emptyDepositBasket)
            CoreBasketTypeModel.PENSION -> getStyledText(ResourceIds2.emptyPensionBasket)
            CoreBasketTypeModel.FUND -> getStyledText(ResourceIds2.emptyFundBasket)
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO -> getStyledText(ResourceIds2.emptyNotManagedPortfolioBasket)
            CoreBasketTypeModel.MANAGED_PORTFOLIO -> getStyledText(ResourceIds2.emptyManagedPortfolioBasket)
            CoreBasketTypeModel.INSURANCE_SAVINGS -> getStyledText(ResourceIds2.emptyInsuranceSavingsBasket)
            CoreBasketTypeModel.INSURANCE_PROTECTIONS -> getStyledText(ResourceIds2.emptyInsuranceProtectionsBasket)
            else -> throw IllegalStateException("Unknown basket type: $type")
        }
    } else {
        val basketCountTextResId = when (type) {
            CoreBasketTypeModel.ACCOUNT -> ResourceIds.accountBasketCount
            CoreBasketTypeModel.CARD -> ResourceIds.cardBasketCount
            CoreBasketTypeModel.SAVING_PRODUCT -> ResourceIds.quavaVioBasketCount
            CoreBasketTypeModel.STOCK -> ResourceIds.stockBasketCount
            CoreBasketTypeModel.LOAN -> ResourceIds.loanBasketCount
            CoreBasketTypeModel.DEPOSIT -> ResourceIds.depositBasketCount
            CoreBasketTypeModel.PENSION -> ResourceIds.pensionBasketCount
            CoreBasketTypeModel.FUND -> ResourceIds.fundBasketCount
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO -> ResourceIds.notManagedPortfolioBasketCount
            CoreBasketTypeModel.MANAGED_PORTFOLIO -> ResourceIds.managedPortfolioBasketCount
            CoreBasketTypeModel.INSURANCE_SAVINGS -> ResourceIds.insuranceSavingsBasketCount
            CoreBasketTypeModel.INSURANCE_PROTECTIONS -> ResourceIds.insuranceProtectionsBasketCount
            else -> throw IllegalStateException("Unknown basket type: $type")
        }
        // Example: CARD with size 3 uses the card count plural, choosing the form for 3 and
        // putting 3 in the number placeholder.
        getPluralStyledText(basketCountTextResId, size, StringReplacement.Placeholder.NUMBER to size)
    }

    /**
     * Bound as the app-scope GpClassicTextProvider; all text methods come from the interface
     * defaults.
     */
    @ContributesBinding(AppScope::class)
    class GpClassicTextProviderImpl(private val stringLoader: LocalizedStrings) : GpClassicTextProvider {
        override fun getStringLoader(): LocalizedStrings = stringLoader
    }
}
