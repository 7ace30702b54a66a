/*
 * Builds lazy-list rows that compare two groups of chart items. Each group is reduced to one
 * total, from either its spend or its income values. expensesComparatorItem and
 * incomesComparatorItem fold their maps into two AmountModels and add one list item. That item
 * calls IncomeExpenseAmountComparator, which shows an icon and a title above AmountComparator. The
 * expenses row ends with a solid Divider and the incomes row with a dashed rule drawn by
 * DashedLineDrawer, while addSpacerItem only adds a fixed gap. The tag prefixes passed down keep
 * the semantics tags of the two rows apart.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import accessibility.tagSemantics
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torladex.tags.TorlaDexDateComparisonAmountComparatorTags
import app.torladex.tags.TorlaDexDateComparisonHomeTags
import app.resourceids2.Drawables
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel.ComparisonType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import sysafen.ManagerAggregationsChartItemModel
import java.math.BigDecimal

/**
 * Shared body of both rows: a fixed 40dp icon and the title sit side by side, 12dp apart, above
 * the comparator. Every tag name is prefixed, so the same layout yields distinct tags per row.
 * horizontalPadding defaults to 0 for callers that pad an outer container instead.
 */
@Composable
internal fun IncomeExpenseAmountComparator(
    text: AnnotatedString,
    image: FlameImage,
    amount1: AmountModel,
    amount2: AmountModel,
    comparisonType: ComparisonType,
    horizontalPadding: Dp = 0.dp,
    prefix: String
) {
    // A new FocusRequester is created on each composition of this function and is handed only to
    // AmountComparator.
    val focusRequester = FocusRequester()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColorPalette.color06)
            .padding(horizontal = horizontalPadding, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = image.painter,
                contentDescription = null,
                modifier = Modifier
                    .size(size = 40.dp)
                    .tagSemantics(
                        prefix + TorlaDexDateComparisonAmountComparatorTags().icon
                    )
            )
            Text(
                text = text,
                modifier = Modifier
                    .tagSemantics(
                        prefix + TorlaDexDateComparisonAmountComparatorTags().title
                    ),
                style = FlameConfigState.config.typography
                    .titleStyle(true)
            )
        }

        // Both amounts and the comparison type pass through unchanged; this function does no
        // arithmetic on them.
        AmountComparator(
            amount1 = amount1,
            amount2 = amount2,
            comparisonType = comparisonType,
            prefix = prefix,
            focusRequester = focusRequester
        )
    }
}

/**
 * Totals the spend value of every entry in each map; keys are ignored. An empty map yields
 * BigDecimal.ZERO. For example, spends of 12.50 and 7.50 give 20.00. Both totals take the given
 * currency, not any currency held by the items.
 */
internal fun LazyListScope.expensesComparatorItem(
    amountMap1: Map<CharSequence, ManagerAggregationsChartItemModel>,
    amountMap2: Map<CharSequence, ManagerAggregationsChartItemModel>,
    currency: CurrencyModel
) {
    val amount1 = AmountModel(
        value = amountMap1.values.fold(BigDecimal.ZERO) { acc, amount ->
            acc.plus(amount.spend.value)
        },
        currency
    )
    val amount2 = AmountModel(
        value = amountMap2.values.fold(BigDecimal.ZERO) { acc, amount ->
            acc.plus(amount.spend.value)
        },
        currency
    )
    // The totals are computed before item is called, when the list content is built, rather than
    // inside the composable lambda.
    item {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Horizontal padding is applied here because the surrounding Column has none, unlike
            // the incomes row.
            IncomeExpenseAmountComparator(
                text = StringLoader.getString(ResourceIds2.expensesTitle),
                image = FlameImage.Resource(Drawables.expensesIcon),
                amount1 = amount1,
                amount2 = amount2,
                comparisonType = ComparisonType.EXPENSES,
                prefix = TorlaDexDateComparisonHomeTags().expensePrefix,
                horizontalPadding = 16.dp
            )

            // The 24dp top padding separates the full-width divider from the comparator above it.
            Divider(
                color = AppColorPalette.color21,
                modifier = Modifier.padding(top = 24.dp)
            )
        }
    }
}

/**
 * Mirrors expensesComparatorItem but sums income values instead of spend values, with the same
 * zero result for empty maps.
 */
internal fun LazyListScope.incomesComparatorItem(
    amountMap1: Map<CharSequence, ManagerAggregationsChartItemModel>,
    amountMap2: Map<CharSequence, ManagerAggregationsChartItemModel>,
    currency: CurrencyModel
) {
    val amount1 = AmountModel(
        value = amountMap1.values.fold(BigDecimal.ZERO) { acc, amount ->
            acc.plus(amount.income.value)
        },
        currency
    )
    val amount2 = AmountModel(
        value = amountMap2.values.fold(BigDecimal.ZERO) { acc, amount ->
            acc.plus(amount.income.value)
        },
        currency
    )
    item {
        // Padding 16dp on every side covers the horizontal inset too, so the comparator keeps its
        // default 0 padding.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {


            IncomeExpenseAmountComparator(
                text = StringLoader.getString(ResourceIds2.incomesTitle),
                image = FlameImage.Resource(Drawables.incomesIcon),
                amount1 = amount1,
                amount2 = amount2,
                comparisonType = ComparisonType.INCOME,
                prefix = TorlaDexDateComparisonHomeTags().incomePrefix,
            )

            // The 1dp height becomes the stroke width, because DashedLineDrawer uses the canvas
            // height as thickness. Dash and gap lengths are in pixels, not dp.
            Canvas(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp),
                onDraw = DashedLineDrawer(
                    color = AppColorPalette.color21,
                    dashLength = 10f,
                    gapLength = 5f,
                    phase = 0f
                )
            )
        }

    }
}

/**
 * Adds a fixed 20dp vertical gap as its own list item.
 */
internal fun LazyListScope.addSpacerItem() {
    item {
        Spacer(modifier = Modifier.height(20.dp))
    }
}
