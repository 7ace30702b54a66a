/*
 * Renders a related transaction as a clickable card: the title, the related text, the amount as
 * figures, a divider, then the date, stacked from the top. Layout depends on fontScaling, which is
 * true only when the accessibility flag allows it and the system reports font scaling enabled. In
 * that case the card is 190 dp wide and grows with its content. Otherwise it is 296 by 196 dp.
 * When importantForAccessibility is false, accessibility semantics are cleared from the whole
 * card.
 */
package com.calnono.one.ui.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import accessibility.tag
import accessibility.clearAccessibilityModifier
import accessibility.plainToAnnotatedString
import app.common.view.digitSeparators
import app.common.view.isFontScalingEnabled
import app.ui.wrapper.ClickableCard
import colors.FigureDefaults
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import theme.FlameTheme
import figures.drawFlameFigures

@Composable
fun RelatedTransactionItem(
    modifier: Modifier = Modifier,
    related: RelatedTransactionItemData,
    decoration: FiguresDecoration = FiguresDecorationBuilder().apply {
        // This default decoration is built only when the caller passes none; it uses the
        // separators from digitSeparators() and the LARGEB character size.
        setDigitSeparators(digitSeparators())
        setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.LARGEB)
    }.build(),
    accessibility: RelatedTransactionAccessibility = RelatedTransactionAccessibility(),
    testTags: RelatedTransactionTestTags = RelatedTransactionTestTags(),
    onClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.getConfig(),
) {
    // When the flag is false the system setting is never read, so the layout stays fixed even on a
    // device with large fonts.
    val fontScaling = if (accessibility.fontScaling) {
        isFontScalingEnabled(LocalContext.current)
    } else {
        false
    }
    val importantForAccessibility = accessibility.importantForAccessibility

    // The minimum height comes first, so under font scaling wrapContentHeight can grow the card
    // but never shrink it below 196 dp. Without scaling, the exact 196 dp height equals that
    // minimum.
    val adjustedModifier = modifier
        .defaultMinSize(minHeight = 196.dp)
        .width(if (fontScaling) 190.dp else 296.dp)
        .let {
            if (fontScaling) it.wrapContentHeight()
            else it.height(196.dp)
        }
        .tag(testTags.carouselItemTestTag)
        .let {
            // The clearing modifier is appended after the test tag, so tag lookups still find the
            // card.
            if (importantForAccessibility)
                it
            else
                it.then(Modifier.clearAccessibilityModifier())
        }

    // enabled is fixed to true, so onClick runs on every tap.
    ClickableCard(
        modifier = adjustedModifier,
        shape = RoundedCornerShape(theme.borderRadius.r_4()),
        enabled = true,
        elevation = theme.borderRadius.elevation,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = theme.spacing.s_16,
                    vertical = theme.spacing.s_8
                )
                .background(theme.decisionColors.cardBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In the fixed-height card, fill = true makes the title take all space the other
            // children leave, pushing them to the bottom. Under font scaling it takes only what it
            // needs. The typography calls receive the raw accessibility flag, not the
            // system-checked fontScaling.
            Text(
                text = related.title.plainToAnnotatedString(),
                modifier = Modifier
                    .weight(1f, fill = !fontScaling)
                    .tag(testTags.textTestTag, accessibility.titleContentDescription),
                style = theme.decisionTypography.tsB2Medium(accessibility.fontScaling)
            )

            Text(
                text = related.related.plainToAnnotatedString(),
                modifier = Modifier.tag(testTags.textTestTag, accessibility.titleContentDescription),
                style = theme.decisionTypography.tsB4Medium(accessibility.fontScaling)
            )
            // The amount is drawn with the given decoration and figure accessibility, and the top
            // padding separates it from the texts above.
            drawFlameFigures(
                modifier = modifier.padding(top = theme.spacing.s_16),
                data = related.transactionAmount,
                decoration = decoration,
                accessibility = accessibility.figuresAccessibility,
                testTags = testTags.amountTestTag
            )

            // The divider gets the same spacing above and below, setting the date apart from the
            // amount.
            Divider(
                modifier = Modifier.padding(vertical = theme.spacing.s_16),
                color = FigureDefaults.primaryColor()
            )
            // The date uses the secondary text colour and the smallest style in the card.
            Text(
                text = related.transactionDate.plainToAnnotatedString(),
                modifier = Modifier.tag(testTags.textTestTag, accessibility.titleContentDescription),
                color = theme.decisionColors.textSecondary,
                style = theme.decisionTypography.tsB6Regular(accessibility.fontScaling)
            )
        }
    }
}
