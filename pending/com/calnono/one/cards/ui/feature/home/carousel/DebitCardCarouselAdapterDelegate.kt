/*
 * Builds the body of a debit card carousel item in Compose: a monthly spent amount, then two daily
 * limit rows, one for purchases at businesses and one for ATM withdrawals. DebitCardCoreContent
 * reads the model and passes each amount, the clickEnabled flag and the balance visibility flag to
 * SpentAmountContainer and LimitDayAmountContainer. Each limit amount is formatted with
 * AmountFormatter, placed into the localized day-limit sentence by formattedDayLimit, and turned
 * into accessibility text through maskedValue. When clickEnabled is true and an amount is still
 * null, a small loader takes the place of the figures or sits over them.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.calnono.flame.components.theme.config.FlameThemeManager
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderDecoration
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import common.accessibleText
import accessibility.tag
import common.toDisplayText
import extensions.defaultDigitSeparators
import app.common.view.isFontScalingEnabledComposable
import extensions.toCurrencyStyle
import app.common.view.toFiguresModel
import extensions.toFormattedAmount
import figures.AmountFiguresDataBuilder
import figures.FiguresAccessibilityBuilder
import figures.FiguresData
import figures.FlameFigures
import app.amount.format.AmountFormatter
import java.math.BigDecimal
import resources.R

// Sample debit card model
private val previewCard = DebitCardCarouselItemModel(
    alias = "",
    cardOnUserName = "One Debit Business",
    numberLastFourDigits = "3922",
    null,
    null,
    t0State = CardState.PENDING_ACTIVE,
    configurable = true,
    showViewDetail = true,
    showCardToggle = true,
    toggleActivated = false,
    isSetUpSection = true,
    totalSpent = AmountModel(
        BigDecimal(3240.0),
        poundCurrency
    ),
    atmLimitAmount = AmountModel(
        BigDecimal(1000.0),
        poundCurrency
    ),
    debitLimitAmount = AmountModel(
        BigDecimal(1000.0),
        poundCurrency
    ),
)

/**
 * Lays out the card body top to bottom, with medium top padding and large bottom padding from the
 * theme. The isBalanceVisible flag goes to every child, which uses it for masking and boxing the
 * figures.
 */
@Composable
fun DebitCardCoreContent(
    model: DebitCardCarouselItemModel,
    clickEnabled: Boolean,
    mapper: CardDetailMapper,
    isBalanceVisible: Boolean
) {
    Column(
        modifier = Modifier.padding(
            top = FlameThemeManager.theme.dimensions.medium,
            bottom = FlameThemeManager.theme.dimensions.large
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spent section is composed only when totalSpent is non-null, so SpentAmountContainer
        // always gets a non-null amount from here and its loader condition (clickEnabled && amount
        // == null) is false.
        model.totalSpent?.also {
            SpentAmountContainer(
                it,
                clickEnabled,
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = FlameThemeManager.theme.dimensions.medium),
                isBalanceVisible
            )
        }
        // A null debit limit becomes an empty string, so the tag content is still the day-limit
        // sentence, just with an empty replacement, instead of being skipped.
        val debitLimitActual = model.debitLimitAmount?.let { AmountFormatter.formatAmount(it) } ?: ""
        // The formatted string feeds only the tags and the accessibility text; the raw AmountModel
        // is passed separately so the row can tell "still loading" (null) apart from a real
        // amount.
        LimitDayAmountContainer(
            debitLimitTags = DebitLimitTags(
                containerTag = "limitCommercesDayGroup",
                textTag = "cardsHome_label_limitsCommercesDay",
                amountTag = "cardsHomeLimitInBusinessAmount",
                content = formattedDayLimit(debitLimitActual).toString()
            ),
            textLimit = stringResource(R.string.cardsHome_label_limitsCommercesDay),
            clickEnabled = clickEnabled,
            amount = model.debitLimitAmount,
            modifier = Modifier.align(Alignment.Start),
            isVisible = isBalanceVisible,
        )
        val atmLimitActual = model.atmLimitAmount?.let { AmountFormatter.formatAmount(it) } ?: ""
        LimitDayAmountContainer(
            debitLimitTags = DebitLimitTags(
                containerTag = "atmLimitDayGroup",
                textTag = "cardHome_label_atmLimitDay",
                amountTag = "cardsHomeLimitAtmAmount",
                content = formattedDayLimit(atmLimitActual).toString()
            ),
            textLimit = stringResource(R.string.cardHome_label_atmLimitDay),
            clickEnabled = clickEnabled,
            amount = model.atmLimitAmount,
            // Extra top spacing when font scaling is enabled
            modifier = Modifier.align(Alignment.Start).let {
                // With font scaling on, the ATM row gets small top padding to separate it from the
                // business row. Otherwise the aligned modifier is returned unchanged.
                if (isFontScalingEnabledComposable()) {
                    it.then(Modifier.padding(top = FlameThemeManager.theme.dimensions.small))
                } else {
                    it
                }
            },
            isVisible = isBalanceVisible,
        )

    }

}

/**
 * Draws one limit row: a secondary-colored label followed by either a loader or the formatted
 * limit figures. The accessibility description comes from debitLimitTags.content, and the shown
 * figures come from amount, so the caller must build both from the same limit.
 */
@Composable
fun LimitDayAmountContainer(
    debitLimitTags: DebitLimitTags,
    textLimit: String,
    clickEnabled: Boolean,
    amount: AmountModel?,
    modifier: Modifier = Modifier,
    isVisible: Boolean,
) {
    // Accessibility text is built from the preformatted tag content, passed through maskedValue
    // with the visibility flag, rather than from the amount shown on screen.
    val value = maskedValue(debitLimitTags.content, isVisible)

    // The container's visibility and test tag depend on clickEnabled, not on balance visibility,
    // which only affects masking and boxing below.
    CardCarouselItemArrangement(
        modifier = modifier
            .applyVisibilityModifier(
                isVisible = clickEnabled,
                testTag = debitLimitTags.containerTag
            )
            .wrapContentHeight(),
    ) {
        // Under font scaling the label gets extra bottom padding; otherwise a plain Modifier is
        // used, so the padding calls below apply in both cases.
        val labelModifier = if (isFontScalingEnabledComposable()) {
            Modifier.then(Modifier.padding(bottom = FlameThemeManager.theme.dimensions.small))
        } else {
            Modifier
        }
        Text(
            text = textLimit,
            modifier = labelModifier
                .padding(end = FlameThemeManager.theme.dimensions.small)
                .wrapContentHeight(Alignment.CenterVertically)
                .tag(debitLimitTags.textTag)
                .accessibleText(),
            color = FlameThemeManager.theme.colors.secondaryTextColor,
            style = FlameThemeManager.theme.typography.body(true)
        )
        // The loader appears only while clickable and the amount is unknown. When clickEnabled is
        // false and the amount is null, the figures branch runs and shows an empty string.
        if (clickEnabled && amount == null) {
            FlameSmallLoader(
                modifier = Modifier,
                data = SmallLoaderData(
                    message = StringLoader.getString(R.string.globalAccessibilityLoading)
                ),
                decoration = SmallLoaderDecoration(
                    size = SmallLoaderSize.TERTIARY_EXTRA_SMALL,
                ),
            )
        } else {
            // The amount is formatted by toFormattedAmount with the visibility flag, then wrapped
            // in the day-limit sentence. A null amount gives "" here, with no sentence around it.
            FlameFigures(
                content = FiguresData.of(
                    (amount?.let { formattedDayLimit(it.toFormattedAmount(isVisible = isVisible)) } ?: "")
                        .toDisplayText()
                ),
                decoration = FiguresDecorationBuilder().apply {
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALLB)
                    setColor(FlameThemeManager.theme.colors.textColor0)
                    // Boxed styling follows balance visibility, so hidden balances render without
                    // the box.
                    setBoxed(isVisible)
                }.build(),
                accessibility = FiguresAccessibilityBuilder().apply {
                    setFontScaling(true)
                    setContentDescription(value)
                    setImportantForAccessibility(true)
                }.build(),
                tagPrefix = debitLimitTags.amountTag,
            )
        }

    }
}

/**
 * Draws the monthly spent label and the large amount figures, with a loader stacked over the same
 * spot. The accessibility description is the formatted amount passed through maskedValue, or an
 * empty string when the amount is null.
 */
@Composable
fun SpentAmountContainer(
    amount: AmountModel?,
    clickEnabled: Boolean,
    modifier: Modifier = Modifier,
    isVisible: Boolean,
) {
    val figureValue = amount?.let { AmountFormatter.formatAmount(amount) }
    val value =
        maskedValue(figureValue ?: "", isVisible)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The "spent this month" label is shown only when there is an amount; a null amount leaves
        // just the figures area and the loader.
        amount?.also {
            Text(
                text = StringLoader.getString(R.string.cardsHome_label_spentMonth),
                modifier = Modifier.tag("cardsHome_label_spentMonth"),
                color = FlameThemeManager.theme.colors.textColor0,
                style = FlameThemeManager.theme.typography.body(true)
            )
        }
        // Box stacks the loader over the figures, aligned to the center start, so the loader does
        // not shift the column layout when it appears.
        Box {
            // A null amount falls back to a default AmountFiguresDataBuilder result, so the
            // figures are always composed.
            FlameFigures(
                content = amount?.toFiguresModel() ?: AmountFiguresDataBuilder().build(),
                decoration = FiguresDecorationBuilder().apply {
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XXLARGEB)
                    // The theme text color is used when an amount exists; with a null amount the
                    // color falls back to Color.Green.
                    setColor(FlameThemeManager.theme.colors.textColor0.takeIf { amount != null } ?: Color.Green)
                    setBoxed(isVisible)
                    // With no amount there is no currency to style, so CurrencyStyle.NOTHING is
                    // used.
                    setCurrencyStyle(amount?.currency?.toCurrencyStyle() ?: FiguresDecoration.CurrencyStyle.NOTHING)
                    setDigitSeparators(defaultDigitSeparators())
                }.build(),
                accessibility = FiguresAccessibilityBuilder().apply {
                    setFontScaling(true)
                    setContentDescription(value)
                    setImportantForAccessibility(true)
                }.build(),
                tagPrefix = "cardsHomeDebitCardAmount",
            )
            // The loader is always composed; its visibility comes from applyVisibilityModifier
            // with clickEnabled && amount == null.
            FlameSmallLoader(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .applyVisibilityModifier(
                        isVisible = clickEnabled && amount == null,
                        testTag = "cardProductLoading",
                    ),
                data = SmallLoaderData(
                    message = StringLoader.getString(R.string.globalAccessibilityLoading)
                ),
                decoration = SmallLoaderDecoration(
                    size = SmallLoaderSize.TERTIARY_EXTRA_SMALL,
                ),
            )
        }
    }
}

// Day limit text with the given amount filled in
@Composable
private fun formattedDayLimit(leftToSpendLimit: CharSequence): CharSequence {
    // Loads the day-limit string resource with a single replacement holding the given amount text,
    // so both limit rows share one sentence format.
    return StringLoader.getString(
        R.string.cardsHomeLimitInBusinessDay,
        arrayOf(StringReplacement.value().setValue(leftToSpendLimit))
    )
}
