/*
 * Shows two period amounts side by side with a bar visual and a comparison label underneath. When
 * isAccessibilityEnabledComposable() is true, each amount text sits above its own horizontal bar:
 * the first bar is solid and the second is striped, and both are sized by getRelativeWidths
 * against the screen width. Otherwise the two texts flank OneDoubleBarChart in a single row. Both
 * layouts share the formatted texts, their spoken descriptions and the resolved bar color, and
 * both end with the same label row. The focus requester is attached to the first amount's text in
 * either layout.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import app.torladex.tags.TorlaDexDateComparisonAmountComparatorTags
import resources.ResourceIds
import accessibility.automationTag
import accessibility.excludeFromAccessibility
import accessibility.toAnnotatedString
import app.common.view.isAccessibilityEnabledComposable
import app.common.view.toComposeAmountText
import app.torladex.datecomparison.getComparisonLabel
import app.compose.chart.OneDoubleBarChart
import app.compose.chart.createStripeBrush
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.ComparisonType
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue
import kotlin.math.max

/**
 * Default bar color for INCOME, used only when the caller passes no barColor.
 */
private val incomeColor = Color(0xFF456C65)

/**
 * Default bar color for EXPENSES, used only when the caller passes no barColor.
 */
private val expensesColor = Color(0xFFA9564E)

/**
 * horizontalPadding only affects the non-accessible row, while barColor, when given, replaces the
 * color chosen from comparisonType in both layouts.
 */
@Composable
fun AmountComparator(
    amountRange1: AmountModel,
    amountRange2: AmountModel,
    comparisonType: ComparisonType,
    accessibilityMainTag: String,
    requester: FocusRequester,
    horizontalPadding: Dp = 0.dp,
    barColor: Color? = null
) {

    // Supplies the suffixes appended to accessibilityMainTag, so every automation tag here is the
    // caller's prefix plus one of these.
    val tags = TorlaDexDateComparisonAmountComparatorTags()

    // Both amounts are formatted with the same type scale so the two figures render at matching
    // size.
    val typeScale = TypeScale.THREE_QUARTERS_SCALED
    val amountText1 = amountRange1.toComposeAmountText(
        typeScale = typeScale
    )
    val amountText2 = amountRange2.toComposeAmountText(
        typeScale = typeScale
    )

    // The spoken description is a localized label, a period, then the formatted amount; it goes to
    // automationTag alongside the visible text.
    val composableAccessibilityText1 = "${
        StringLoader.getString(
            ResourceIds.firstAmountDescription
        )
    }. $amountText1"
    val composableAccessibilityText2 =
        "${StringLoader.getString(ResourceIds.secondAmountDescription)}. $amountText2"

    // The when has no else branch, so it must cover every ComparisonType value; an explicit
    // barColor short-circuits it entirely.
    val resolvedBarColor = barColor ?: when (comparisonType) {
        ComparisonType.INCOME -> incomeColor
        ComparisonType.EXPENSES -> expensesColor
    }

    // This check picks the layout; it is evaluated again for the label row below, so both places
    // follow the same setting.
    if (isAccessibilityEnabledComposable()) {
        // Widths are computed only for the stacked layout, because OneDoubleBarChart sizes its own
        // bars.
        val (width1, width2) = getRelativeWidths(amountRange1.value, amountRange2.value)

        // Only the stacked layout gets this top gap; the row layout gets its gap from its 24dp top
        // padding instead.
        Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.medium))
        // Only the first amount carries the requester and is made focusable, so requesting focus
        // always lands here.
        Text(
            text = amountText1.toAnnotatedString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
                .focusRequester(requester)
                .focusable(enabled = true)
                .automationTag("${accessibilityMainTag}${tags.amountRange1}", composableAccessibilityText1),
            color = FlameConfigState.config.colors.textDefault,
            style = FlameConfigState.config.textStyles.bodyBold(true)
        )
        // Barra del primer periodo (sólida)
        FirstPeriodBarFS(
            width = width1,
            barColor = resolvedBarColor,
            accessibilityMainTag = "${accessibilityMainTag}_${tags.barChart}"
        )

        // The second amount has no requester and no focusable modifier.
        Text(
            text = amountText2.toAnnotatedString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
                .automationTag("${accessibilityMainTag}${tags.amountRange2}", composableAccessibilityText2),
            color = FlameConfigState.config.colors.textDefault,
            style = FlameConfigState.config.textStyles.bodyBold(true)
        )
        // Barra del segundo periodo (rayada)
        SecondPeriodBarFS(
            width = width2,
            barColor = resolvedBarColor,
            accessibilityMainTag = "${accessibilityMainTag}_${tags.barChart}"
        )
    } else {
        // The two weighted columns split whatever width the unweighted chart column leaves, so the
        // texts get equal space on each side of the chart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = horizontalPadding, top = 24.dp, end = horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Bottom
            ) {
                Text(
                    text = amountText1.toAnnotatedString(),
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .focusRequester(requester)
                        .focusable(enabled = true)
                        .automationTag("${accessibilityMainTag}${tags.amountRange1}", composableAccessibilityText1),
                    color = FlameConfigState.config.colors.textDefault,
                    style = FlameConfigState.config.textStyles.bodyBold(true)
                )
            }

            // For EXPENSES both values are sign-flipped before reaching the chart, so 150 arrives
            // as -150 and -150 as 150; INCOME values pass through unchanged.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Los gastos se representan con signo invertido
                OneDoubleBarChart(
                    amount1 = if (comparisonType == ComparisonType.EXPENSES) amountRange1.value.negate() else amountRange1.value,
                    amount2 = if (comparisonType == ComparisonType.EXPENSES) amountRange2.value.negate() else amountRange2.value,
                    barColor = resolvedBarColor,
                    tag = "${accessibilityMainTag}_${tags.barChart}"
                )
            }

            // End alignment keeps the second amount against the right edge, mirroring the first
            // amount on the left.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = amountText2.toAnnotatedString(),
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .automationTag("${accessibilityMainTag}${tags.amountRange2}", composableAccessibilityText2),
                    color = FlameConfigState.config.colors.textDefault,
                    style = FlameConfigState.config.textStyles.bodyBold(true)
                )
            }
        }
    }
    // This row sits outside the if/else, so both layouts show the label: full width when
    // accessibility is on, a fixed 148dp otherwise.
    Row(
        modifier = Modifier.then(
            if (isAccessibilityEnabledComposable()) {
                Modifier.fillMaxWidth().padding(vertical = 8.dp)
            } else {
                Modifier.width(148.dp).padding(vertical = 8.dp)
            }
        )
    ) {
        // The inner row wraps its content, so the rounded secondary background hugs the label
        // rather than filling the outer row.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .background(FlameConfigState.config.colors.backgroundSecondary, RoundedCornerShape(4.dp)),
            horizontalArrangement = Arrangement.Center
        ) {
            // The label text is derived from both amounts and the comparison type by
            // getComparisonLabel.
            Text(
                text = amountRange1.getComparisonLabel(amountRange2, comparisonType),
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .automationTag("${accessibilityMainTag}${tags.text}"),
                style = FlameConfigState.config.textStyles.captionBold(true),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws a 1dp vertical divider followed by a solid bar that is width dp wide and rounded on its
 * right end; the 32dp row height minus 8dp vertical padding on each side leaves a 16dp-tall
 * painted bar.
 */
@Composable
private fun FirstPeriodBarFS(width: Int, barColor: Color, accessibilityMainTag: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
    ) {
        // Línea vertical
        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .excludeFromAccessibility()
                .automationTag("${accessibilityMainTag}1__line"),
            color = AppColorPalette.color15
        )
        // Barra sólida a la derecha
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topEnd = 20, bottomEnd = 20))
                .width(width.dp)
                .fillMaxHeight()
                .padding(vertical = 8.dp)
                .background(barColor)
                .border(1.dp, barColor, RoundedCornerShape(topEnd = 20, bottomEnd = 20))
                .automationTag("${accessibilityMainTag}1__rightBar", null)
        )
    }
}

/**
 * Same geometry as the first bar, but filled with a stripe brush over a faded copy of barColor so
 * the two periods stay distinguishable in the same color.
 */
@Composable
private fun SecondPeriodBarFS(width: Int, barColor: Color, accessibilityMainTag: String) {
    // The background keeps 20% of the original alpha; an opaque color with alpha 1.0 becomes 0.2.
    val lowerOpacityColor = barColor.copy(alpha = barColor.alpha * 0.2f)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
    ) {
        // Línea vertical
        Divider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .excludeFromAccessibility()
                .automationTag("${accessibilityMainTag}2__line"),
            color = AppColorPalette.color15
        )
        // Barra rayada a la derecha
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topEnd = 20, bottomEnd = 20))
                .width(width.dp)
                .fillMaxHeight()
                .padding(vertical = 8.dp)
                .drawWithCache {
                    // drawWithCache builds the brush from this draw scope and reuses it until the
                    // size or read state changes, instead of creating it on every draw.
                    val fillBrush = createStripeBrush(
                        drawScope = this,
                        barColor = barColor,
                        stripeWidth = 0.75f.dp,
                        stripeOpacity = 0.3f,
                        backgroundColor = lowerOpacityColor
                    )
                    // The rectangle fills the padded box behind any content, and the clip above
                    // rounds its right end.
                    onDrawBehind {
                        drawRect(
                            brush = fillBrush
                        )
                    }
                }
                .automationTag("${accessibilityMainTag}2__rightBar", null)
        )
    }
}

/**
 * Calcula los anchos proporcionales de las barras para dos períodos comparados.
 *
 * El valor absoluto mayor ocupa el ancho de pantalla y el otro se escala en proporción,
 * respetando siempre un mínimo absoluto de 1dp.
 *
 * @param amountRange1 El valor numérico del primer período.
 * @param amountRange2 El valor numérico del segundo período.
 * @return Pair con los anchos en dp (Int, Int). Si ambos valores son 0, ambos serán 1dp. Nunca será 0dp.
 */
@Composable
fun getRelativeWidths(amountRange1: BigDecimal, amountRange2: BigDecimal): Pair<Int, Int> {
    // The larger amount maps to this full screen width in dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // 1.dp.value is 1f, so the zero case returns widths of 1.
    val minAbsoluteWidth = 1.dp.value // Ancho mínimo absoluto en dp

    // Rounding happens before the absolute value, so -0.005 becomes -0.01 and then 0.01, while
    // 0.004 rounds to 0.00 and counts as zero; the sign never affects the width.
    val amount1 = amountRange1.setScale(2, RoundingMode.HALF_UP).toDouble().absoluteValue
    val amount2 = amountRange2.setScale(2, RoundingMode.HALF_UP).toDouble().absoluteValue
    val maxAmount = max(amount1, amount2)


    // This guard prevents a 0/0 division, which would give NaN widths when both amounts round to
    // zero.
    return if (amount1 == 0.0 && amount2 == 0.0) {
        // Ambos valores son 0: usar el ancho mínimo para ambos
        Pair(minAbsoluteWidth.toInt(), minAbsoluteWidth.toInt())
    } else {
        // Proporción respecto al mayor, con mínimo garantizado de 1dp
        val width1 = (amount1 / maxAmount) * screenWidthDp
        // Because maxAmount is the larger of the two values, one width is always the full screen
        // width.
        val width2 = (amount2 / maxAmount) * screenWidthDp

        // toInt truncates, so with a 400dp screen, 200 and 50 give (400, 100), while 0.5 against
        // 1000 gives 0.2, which truncates to 0 and is raised to 1.
        Pair(max(width1.toInt(), 1), max(width2.toInt(), 1))
    }
}
