/*
 * Draws a monthly expenses bar chart with a dashed goal line, a budget selector to its left and a
 * row of month labels underneath. GpGraphView lays out a ConstraintLayout holding a base strip,
 * the BudgetSelector, one MonthBar per entry of data.expenses and a dashed Canvas line placed at a
 * guideline set by data.budgetFraction. The selector's measured width is kept in state, so the
 * label row can be padded to start where the bars start. Each MonthBar animates its own bar, adds
 * an animated forecast box only for the last month, and shows its amount through Figure. Every
 * amount box reports its pixel height back through onAmountTextHeightChange.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import amounts.currencySymbol
import amounts.figuresFormat
import amounts.formatAmount
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresStyleBuilder
import com.calnono.one.gp.ui.feature.classic.ClassicViewModelActions
import com.calnono.one.gp.ui.feature.classic.view.DorteNorView
import com.calnono.one.ui.compose.text.stringloader.StringResolver
import dortenor.ExpensesState
import dortenor.MonthlyExpenses
import figures.Figure
import figures.FigureConfigBuilder
import figures.FigureText
import figures.PlainFigureText
import icons.Drawables
import kotlinx.coroutines.launch
import modifiers.accessibleClickable
import modifiers.ignoreSemantics
import accessibility.tag
import texts.Strings
import theme.GpTheme

/**
 * The whole graph is one button that calls view::onGraphClick. Its height is fixed at graphHeight,
 * and the chart area takes whatever height the label row leaves, because it has weight 1f.
 */
@Composable
fun GpGraphView(theme: GpTheme, isDiscreteMode: Boolean, data: ExpensesState, view: DorteNorView,
                viewModelActions: ClassicViewModelActions, onAmountTextHeightChange: (Int) -> Unit,
                modifier: Modifier = Modifier) {
    // Pixel width reported by the selector's onSizeChanged. It starts at 0, so the first frame
    // draws the labels without the offset; once the size is written, the new value causes a
    // recomposition that shifts them.
    var budgetSelectorWidth by remember { mutableIntStateOf(0) }
    val title = stringResource(Strings.graphDescription)

    Column(
        modifier = modifier
            .height(graphHeight)
            .fillMaxWidth()
            .accessibleClickable(role = Role.Button, onClick = view::onGraphClick)
            .tag("DorteNorGraph", title, true),
        verticalArrangement = Arrangement.spacedBy(theme.dimens.spacingSmall)
    ) {
        ConstraintLayout(modifier = Modifier
            .weight(1f)
            .padding(top = theme.dimens.spacingExtraSmall)
        ) {
            // The guideline sits at budgetFraction of the layout height, measured from the bottom,
            // so 0.75 puts the goal line three quarters of the way up. The forecast line links
            // both its top and its bottom to this guideline, which centers it there.
            val goalGuideline = createGuidelineFromBottom(data.budgetFraction)
            val (budgetSelector, forecastLine, monthBars, background) = createRefs()

            // A strip spacingSmall tall, in the same graphColor as the bars, pinned to the bottom
            // as a base under them.
            Spacer(modifier = Modifier
                .height(theme.dimens.spacingSmall)
                .fillMaxWidth()
                .background(graphColor)
                .constrainAs(background) {
                    bottom.linkTo(parent.bottom)
                })

            // Centering the selector vertically on forecastLine keeps the label at the goal
            // height, and linking its end to forecastLine.start keeps it to the left of the bars
            // and the line.
            BudgetSelector(
                theme = theme,
                modifier = Modifier
                    .tag("DorteNorGraph_graphDetail_goal", StringResolver.text(Strings.goalDescription).text)
                    .accessibleClickable(role = Role.Button, onClick = viewModelActions::onGraphBudgetSelectorClick)
                    .constrainAs(budgetSelector) {
                        start.linkTo(parent.start)
                        end.linkTo(forecastLine.start)
                        centerVerticallyTo(forecastLine)
                    }
                    .onSizeChanged { budgetSelectorWidth = it.width }
            )

            // The bars fill the space from the selector's end to the parent's end over the full
            // height. Each MonthBar has weight 1f, so all months get equal widths.
            Row(
                modifier = Modifier
                    .constrainAs(monthBars) {
                        start.linkTo(budgetSelector.end)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = theme.dimens.spacingMedium),
                horizontalArrangement = Arrangement.spacedBy(theme.dimens.spacingExtraSmall)
            ) {
                data.expenses.forEachIndexed { index, monthlyExpenses ->
                    // Only the last month shows the forecast
                    val forecastWeight = if (index == data.expenses.lastIndex) data.forecastWeight else null
                    MonthBar(theme = theme, monthlyExpenses = monthlyExpenses,
                        forecastWeight = forecastWeight ?: 0f,
                        isDiscreetMode = isDiscreteMode,
                        isError = data.isError,
                        onAmountTextHeightChange = onAmountTextHeightChange,
                        modifier = Modifier.weight(1f))
                }
            }

            val lineColor = theme.colors.neutral
            // Dash and gap lengths are converted to pixels because dashPathEffect works in pixels,
            // giving a 2dp dash followed by a 6dp gap.
            val dashLength = with(LocalDensity.current) { 2.dp.toPx() }
            val gapLength = with(LocalDensity.current) { 6.dp.toPx() }
            Canvas(modifier = Modifier
                .constrainAs(forecastLine) {
                    start.linkTo(budgetSelector.end)
                    end.linkTo(parent.end)
                    top.linkTo(goalGuideline)
                    bottom.linkTo(goalGuideline)
                    width = Dimension.fillToConstraints
                }
                .tag("DorteNorGraph_graphDetail_forecastLine")
                .fillMaxWidth()
                .height(2.dp)
            ) {
                // The stroke runs along y = 0 across the full width, and its thickness equals the
                // Canvas height of 2dp.
                drawLine(
                    color = lineColor,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = size.height,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
                )
            }
        }

        // Month labels start where the budget selector ends
        Row(
            modifier = Modifier
                .padding(start = (budgetSelectorWidth / LocalDensity.current.density).dp)
                .padding(horizontal = theme.dimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(theme.dimens.spacingExtraSmall)
        ) {
            // This row iterates the same list, with the same horizontal padding and spacing as the
            // bar row, so each label is centered under its bar. The start padding turns pixels
            // into dp by dividing by density; for example, 300px at density 3 becomes 100dp.
            data.expenses.forEach {
                Text(
                    text = it.monthTitleAccessible,
                    modifier = Modifier
                        .weight(1f)
                        .tag("DorteNorGraph_graphDetail_month")
                        .ignoreSemantics(),
                    color = theme.colors.neutral,
                    textAlign = TextAlign.Center,
                    style = theme.typography.caption(false),
                )
            }
        }
    }
}

/**
 * Total height of the graph, labels included.
 */
private val graphHeight = 90.dp

/**
 * Shared by the base strip and every bar.
 */
private val graphColor = Color(0xFFF46666)

/**
 * Draws one month: the bar grows from the bottom, and the amount sits above it. When
 * forecastWeight > 0, a forecast box is also drawn above the bar.
 */
@Composable
private fun MonthBar(theme: GpTheme, monthlyExpenses: MonthlyExpenses, forecastWeight: Float,
                     isDiscreetMode: Boolean, isError: Boolean, onAmountTextHeightChange: (Int) -> Unit,
                     modifier: Modifier = Modifier) {
    // All three animatables start at 0, so a bar grows from nothing and the forecast fades in the
    // first time they appear.
    val barWeight = remember { Animatable(0f) }
    val forecastAnimatableWeight = remember { Animatable(0f) }
    val forecastAlpha = remember { Animatable(0f) }

    // The effect restarts whenever the bar weight or the forecast weight changes. animateTo
    // suspends until the bar spring settles, so the two forecast animations start only after that,
    // and they then run in parallel. The low-damping spring overshoots before settling.
    LaunchedEffect(monthlyExpenses.weight, forecastWeight) {
        barWeight.animateTo(targetValue = monthlyExpenses.weight,
            animationSpec = SpringSpec(dampingRatio = 0.5f, stiffness = 50f, visibilityThreshold = 0.01f))

        if (forecastWeight > 0f) {
            launch {
                // The forecast height is the part of forecastWeight above the bar, clamped to at
                // least 0.1 and at most max(1 − weight, 0.1). For weight 0.6 and forecast 0.9 the
                // result is 0.3, inside [0.1, 0.4]. For weight 0.95 and forecast 0.97 it is 0.02,
                // which gets clamped up to 0.1.
                forecastAnimatableWeight.animateTo(targetValue = (forecastWeight -
                        monthlyExpenses.weight).coerceIn(0.1f, (1f - monthlyExpenses.weight).coerceAtLeast(0.1f)),
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 50f, visibilityThreshold = 0.01f))
            }

            launch {
                // Fades the forecast box in with the default spring.
                forecastAlpha.animateTo(targetValue = 1f)
            }
        }
    }

    ConstraintLayout(modifier = modifier
        .fillMaxHeight()
        .fillMaxWidth()
    ) {
        val (bar, amount, forecast) = createRefs()
        // With a forecast on top the bar keeps square corners
        val barCornerRadius = if (forecastWeight > 0f) 0.dp else theme.dimens.barCornerRadius

        // The bar's height is the animated fraction of the MonthBar height. The minimum of
        // barCornerRadius keeps a visible rounded stub even when the weight is 0.
        Box(modifier = Modifier
            .heightIn(min = theme.dimens.barCornerRadius)
            .fillMaxWidth()
            .fillMaxHeight(barWeight.value)
            .background(graphColor, RoundedCornerShape(topStart = barCornerRadius, topEnd = barCornerRadius))
            .constrainAs(bar) {
                bottom.linkTo(parent.bottom)
            }
            .tag("DorteNorGraph_graphDetail_bar"))

        // Shown only for the month that was given a forecast. It is anchored spacingSmall above
        // the bar's top, its height is the animated fraction, and it is faded in through alpha.
        if (forecastWeight > 0f) {
            roundedTopDashedRect(
                width = theme.dimens.spacingMedium,
                color = theme.colors.forecastStroke,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(forecastAnimatableWeight.value)
                    .background(
                        theme.colors.forecastFill.copy(alpha = 0.1f),
                        RoundedCornerShape(topStart = theme.dimens.spacingMedium, topEnd = theme.dimens.spacingMedium)
                    )
                    .constrainAs(forecast) {
                        bottom.linkTo(bar.top, margin = theme.dimens.spacingSmall)
                    }
                    .tag("DorteNorGraph_graphDetail_forecast")
                    .alpha(forecastAlpha.value)
            )
        }

        // Anchored at the same point as the forecast box, spacingSmall above the bar, so the
        // amount sits over the lower part of any forecast box.
        Box(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(amount) {
                bottom.linkTo(bar.top, margin = theme.dimens.spacingSmall)
            }
            .onSizeChanged {
                // Fires each time this month's amount box changes size, so the caller gets one
                // report per month bar, not one for the whole graph.
                onAmountTextHeightChange(
                    it.height
                )
            }
            .tag("DorteNorGraph_graphDetail_amount"), contentAlignment = Alignment.Center
        ) {
            // In error state the formatted amount is replaced by the error string.
            val amountText: FigureText = if (isError) {
                PlainFigureText.from(StringResolver.text(Strings.amountError))
            } else {
                formatAmount(monthlyExpenses.amount)
            }
            val configBuilder = FigureConfigBuilder()
            // In discreet mode the screen reader hears the hidden-amount description; otherwise
            // the description is null.
            configBuilder.contentDescription(
                if (isDiscreetMode) StringResolver.text(Strings.hiddenAmountDescription).text else null
            )
            configBuilder.focusable(true)
            configBuilder.clickable(false)
            val config = configBuilder.build()

            // The style carries the size, the discreet flag, the color, and the currency symbol
            // derived from this month's currency, plus the shared number format.
            val styleBuilder = FiguresStyleBuilder()
            styleBuilder.charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XSMALLB)
            styleBuilder.discreetMode(isDiscreetMode)
            styleBuilder.color(theme.colors.amountText)
            styleBuilder.currency(currencySymbol(monthlyExpenses.amount.currency))
            styleBuilder.format(figuresFormat())
            Figure(text = amountText, style = styleBuilder.build(), config = config)
        }
    }
}

/**
 * A tinted label and goal icon side by side. The label is hidden from semantics, and the icon has
 * no content description. IntrinsicSize.Max makes the row as tall as its tallest child.
 */
@Composable
private fun BudgetSelector(theme: GpTheme, modifier: Modifier = Modifier) {
    Row(modifier = modifier.height(IntrinsicSize.Max), verticalAlignment = Alignment.CenterVertically) {
        val budgetSelectorText = StringResolver.text(Strings.budgetSelectorLabel)
        Text(
            text = budgetSelectorText,
            modifier = Modifier
                .ignoreSemantics()
                .tag("DorteNorGraph_graphDetail_goal_label"),
            color = theme.colors.accent,
            style = theme.typography.label(false),
        )
        Image(
            painter = painterResource(Drawables.goalIcon),
            contentDescription = null,
            modifier = Modifier.tag("DorteNorGraph_graphDetail_goal_icon"),
            colorFilter = ColorFilter.tint(theme.colors.accent),
        )
    }
}
