/*
 * Turns one fund model into a carousel item whose alias and number each carry a spoken
 * description, plus up to two tags. toItem does the work and calls the private helpers, which fill
 * localized templates from stringLoader after fundDecorator masks the fund number. ProductFlags
 * values decide whether the ownership tag can appear and set the item's two enabled switches.
 */
package com.calnono.one.funds.ui.feature.home

import app.common.view.toAccessibilityStringWithDescription
import accessibility.toAnnotatedString
import app.velvonia.VelvoNiaCarouselItem
import app.velvonia.VelvoNiaCarouselItem.CarouselTag
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.strings.StringReplacement
import app.resources5.LocalizedStrings
import app.resources5.FundsStringIds
import fund.FundModel
import fund.presentation.FundPresenter
import funds.labels.FundsHeaderKey
import injection.config.ProductFlags

/**
 * Handles the mapping of [FundModel] instances to [VelvoNiaCarouselItem] for display in Carousel View.
 */
open class FundItemMapper(
    private val fundDecorator: FundPresenter,
    private val stringLoader: LocalizedStrings,
    private val config: ProductFlags,
) {
    /**
     * Fills the alias into the localized accessibility template and joins ownership after it as a
     * further sentence; toItem passes only the alias, so ownership stays at its null default.
     */
    private fun aliasContentDescription(
        alias: CharSequence,
        ownership: CharSequence? = null,
    ) = AccessibilityUtils.joinAllSentences(
        stringLoader.formatString(
            FundsStringIds.F_FUNDS_HOME_TEXT_WHOLE_RV_ITEM_ALIAS_ACCESIBILITY,
            StringReplacement.forValue().withText(alias)
        ),
        ownership
    )

    /**
     * Masks the given text through maskNumber before placing it in the template, and flattens the
     * formatted result to a plain String.
     */
    private fun fundNumberDescription(fundNumber: String) =
        stringLoader.formatString(
            FundsStringIds.F_FUNDS_HOME_TEXT_WHOLE_RV_ITEM_FUND_NUMBER_ACCESIBILITY,
            StringReplacement.forValue().withText(fundDecorator.maskNumber(fundNumber))
        ).toString()

    fun toItem(fund: FundModel): VelvoNiaCarouselItem {
        val fundStatus = fund.statusType
        // Null when formatStatus yields nothing or when isPensionEnabled is off; takeIf runs last,
        // so it drops even a status that was already formatted.
        val ownership =
            fundDecorator.formatStatus(fundStatus)
                ?.let { toAnnotatedString(it) }
                .takeIf { config.isPensionEnabled }

        val ownershipTag = ownership?.let {
            CarouselTag.TextCarouselTag(
                value = ownership,
                tag = "ownership",
                type = TagType2.Neutral,
            )
        }

        val isHidden = fund.isHidden
        // isHidden is compared to true, so a null value counts as visible and adds no tag.
        val hiddenTag = if (isHidden == true) {
            CarouselTag.TextCarouselTag(
                value = toAnnotatedString(stringLoader.getString(FundsStringIds.F_FUNDS_HOME_LIST_HIDDEN_FUND_TAG)),
                tag = "hidden",
                type = TagType2.Primary,
                isImportant = true
            )
        } else null

        // A missing amount becomes a default AmountModel. listOfNotNull keeps the ownership tag
        // before the hidden tag and drops absent ones, so an item carries zero, one or two tags.
        return VelvoNiaCarouselItem(
            fundId = fund.id,
            fundAlias = toAccessibilityStringWithDescription(
                text = fund.alias,
                description = aliasContentDescription(fund.alias),
            ),
            fundNumberAccessibility = toAccessibilityStringWithDescription(
                text = fund.number,
                description = fundNumberDescription(fund.number)
            ),
            fundNumber = stringLoader.formatString(
                FundsStringIds.F_FUNDS_HOME_TEXT_LIST_ITEM_FUND_NUMBER,
                StringReplacement.forValue().withText(fundDecorator.maskNumber(fund.number))
            ).toString().let {
                // Here the description masks again a string that already holds the masked number
                // inside the list template.
                toAccessibilityStringWithDescription(
                    text = it,
                    description = fundNumberDescription(it)
                )
            },
            fundValue = fund.amount ?: AmountModel(),
            profitability = null,
            velvoNiaProfitabilityEnabled = config.isOnboardingDone,
            viewTag = FundsHeaderKey.ZenviVelItem.Item.text.toString().let {
                // The view tag text comes from a fixed header key, so it is the same for every
                // fund.
                toAccessibilityStringWithDescription(
                    text = it,
                    description = fundNumberDescription(it)
                )
            },
            velvoNiaShareNumberEnabled = config.isInsuranceEnabled,
            isHidden = fund.isHidden,
            tags = listOfNotNull(
                ownershipTag,
                hiddenTag,
            )
        )
    }
}
