/*
 * Fills a Compose lazy list with the transactions section of an incomes-and-expenses detail
 * screen. transactionsItems reads the StateTransactions flags and adds a skeleton placeholder, an
 * error alert with a retry link, or the data items. For data, transactions are grouped by date
 * through BusinessChartMapper, and each group becomes one lazy item: a date header followed by its
 * movement rows. Each movement row merges its texts into a single accessibility node. It switches
 * between a stacked layout and a row layout based on fontScalingEnabled. The retry link picks its
 * callback by whether transaction data is already present.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import accessibility.hideFromAccessibility
import accessibility.tag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import app.resources5.ResourceIds2
import app.theme.text.FlameComposeTextStyle
import app.theme.text.flagLocal
import app.mybusiness.aggregation.BusinessChartMapper
import app.mybusiness.aggregation.formatAmountAnnotated
import app.transactions.TransactionCategories
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.removeExtraSpacingAndNewLines
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.MyBusinessIncomesAndExpensesDetailViewModel.StateTransactions
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import Tm.TransactionItem
import theme.FlameTheme
import ui.businessadvantage.CenterOffsetMapper
import ui.businessadvantage.DashedStrokeDrawer
import ui.businessadvantage.ZeroOffsetMapper
import java.util.Calendar

/**
 * Extension on LazyListScope, so it can only be called from a lazy list's content block. The two
 * request callbacks are used only by the error item's retry link.
 */
fun LazyListScope.transactionsItems(
    flameTheme: FlameTheme,
    stateTransactions: StateTransactions,
    timeManager: TimeManager,
    requestKey: MyBusinessIncomeAndExpensesInfoRequestTypeModel,
    selectedMonth: Calendar,
    todayLabel: AnnotatedString,
    fontScalingEnabled: Boolean,
    onEmptyRequest: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
    onRequest: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit
) {
    // Branch order matters: when isLoading and isError are both true, the skeleton wins. The else
    // branch also runs when transactions is null, in which case createDataItem adds nothing.
    when {
        // All 11 skeleton rows live inside one lazy item, not eleven separate ones.
        stateTransactions.isLoading -> item { SmartListSkeletons(size = 11) }
        stateTransactions.isError -> item {
            ErrorItem(
                stateTransactions,
                flameTheme,
                onEmptyRequest,
                requestKey,
                selectedMonth,
                onRequest
            )
        }

        else -> createDataItem(
            stateTransactions,
            timeManager,
            todayLabel,
            flameTheme,
            fontScalingEnabled
        )
    }
}

/**
 * Adds no items at all when transactions, its data, or the result of groupByDate is null, so the
 * section is then left blank rather than showing the empty-state component.
 */
private fun LazyListScope.createDataItem(
    stateTransactions: StateTransactions,
    timeManager: TimeManager,
    todayLabel: AnnotatedString,
    theme: FlameTheme,
    fontScalingEnabled: Boolean
) {
    stateTransactions.transactions?.data?.let { categoryTransactions ->
        BusinessChartMapper.groupByDate(categoryTransactions, timeManager, todayLabel)
            ?.let { list ->
                if (list.isEmpty()) {
                    // An empty grouped list adds only this placeholder; the items call below then
                    // adds zero items.
                    item { NoTransactionsComponent() }
                }
                // No key is passed, so items are identified by position. With 3 date groups of 5
                // movements each, this adds 3 lazy items, each composing a header plus all 5
                // movements at once rather than one item per movement.
                items(list) { month ->
                    MyBusinessIncomesAndExpensesDetailHeaderComponent(
                        month.day,
                        theme,
                        fontScalingEnabled
                    )
                    // Movements are emitted in the order the grouped list holds them, with no
                    // further sorting here.
                    month.movements.forEach { movement ->
                        MyBusinessIncomesAndExpensesDetailMovementComponent(
                            movement,
                            theme,
                            fontScalingEnabled
                        )
                    }
                }
            }
    }
}

/**
 * Retry alert shown in place of the list content when loading failed.
 */
@Composable
private fun ErrorItem(
    stateTransactions: StateTransactions,
    flameTheme: FlameTheme,
    onEmptyRequest: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
    requestKey: MyBusinessIncomeAndExpensesInfoRequestTypeModel,
    selectedMonth: Calendar,
    onRequest: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit
) {
    with(flameTheme) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = spacing.medium,
                    top = if (stateTransactions.transactions != null) spacing.large else spacing.medium,
                    end = spacing.medium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FlameAlert(
                alertData = AlertDataBuilder().apply {
                    // Both texts are resolved through StringLoader at composition time from
                    // resource ids, not passed in by the caller.
                    setText(StringLoader.getString(resId = ResourceIds2.bm_generic_error_message))
                    setLinkText(StringLoader.getString(resId = ResourceIds2.bm_retry_case))
                }.build(),
                decoration = AlertDecoration.Error,
                interaction = AlertInteractionBuilder().apply {
                    setLinkAction {
                        // Null transactions, null data, or an empty data list all route to
                        // onEmptyRequest; only a non-empty list routes to onRequest. Both receive
                        // the same requestKey and selectedMonth, and the lambda checks the
                        // stateTransactions passed to this composition.
                        if (stateTransactions.transactions?.data.isNullOrEmpty()) {
                            onEmptyRequest(requestKey, selectedMonth)
                        } else {
                            onRequest(requestKey, selectedMonth)
                        }
                    }
                }.build(),
            )
        }
    }
}

/**
 * Date header for one group; its tag is the movement category plus "_date", distinct from the row
 * tags below.
 */
@Composable
fun MyBusinessIncomesAndExpensesDetailHeaderComponent(
    title: String,
    flameTheme: FlameTheme,
    fontScalingEnabled: Boolean
) {
    with(flameTheme) {
        Text(
            text = title,
            modifier = Modifier
                .padding(start = spacing.medium, top = spacing.small, bottom = spacing.small)
                .tag(TransactionCategories.movement + "_date"),
            color = decisionColors.text,
            style = FlameComposeTextStyle.h4Bold(fontScalingEnabled)
        )
    }
}


/**
 * One transaction row followed by a dashed separator, laid out differently depending on
 * fontScalingEnabled.
 */
@Composable
fun MyBusinessIncomesAndExpensesDetailMovementComponent(
    movement: TransactionItem,
    flameTheme: FlameTheme,
    fontScalingEnabled: Boolean
) {
    with(flameTheme) {
        // Read out as one merged node: description, account ending, amount
        val accessibilityText = movement.description + ", " +
                StringLoader.getString(
                    resId = ResourceIds2.bm_amount_market,
                    arrayOf(StringReplacement.value()
                        .setValue(movement.accountNumber.takeLast(4)))
                ) + ", " +
                formatAmountAnnotated(movement.amount) + ","
        // With font scaling the fields are stacked instead of sharing a row
        if (fontScalingEnabled) {
            // Stacked variant: description, account ending and amount each take their own line, so
            // larger text does not have to share horizontal space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.medium,
                        top = spacing.medium,
                        end = spacing.medium,
                        bottom = spacing.medium
                    )
                    .semantics(mergeDescendants = true) {
                        // The merged node reads this single string; every child Text is hidden
                        // from accessibility so its content is not read a second time.
                        contentDescription = accessibilityText
                    }
                    .tag(TransactionCategories.movement),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only this branch strips extra spacing and newlines from the description; the row
                // branch shows the raw description. Styles here pass true directly instead of
                // reading flagLocal.current.
                Text(
                    text = movement.description.removeExtraSpacingAndNewLines(),
                    modifier = Modifier
                        .hideFromAccessibility()
                        .tag(TransactionCategories.movement + "_description"),
                    style = FlameComposeTextStyle.bodyLargeBold(true),
                )
                // takeLast(4) keeps the last four characters, e.g. "12345678" becomes "*5678"; a
                // shorter account number is shown whole after the asterisk.
                Text(
                    text = "*${movement.accountNumber.takeLast(4)}",
                    modifier = Modifier
                        .hideFromAccessibility()
                        .tag(TransactionCategories.movement + "_account"),
                    style = FlameComposeTextStyle.bodyLargeRegular(true)
                )
                Text(
                    text = formatAmountAnnotated(movement.amount),
                    modifier = Modifier
                        .run {
                            // Amounts for which isNegative is false get the surface background;
                            // negative ones are left plain. Unlike the row branch, no padding is
                            // added around the amount here.
                            if (movement.amount.value.isNegative()) this else background(
                                decisionColors.surface
                            )
                        }
                        .hideFromAccessibility()
                        .tag(TransactionCategories.movement + "_amount"),
                    style = FlameComposeTextStyle.bodyMediumBold(true)
                )
            }
            // Separator line of height spacing.extraSmall drawn under the row; DashedStrokeDrawer
            // receives the theme plus the two offset mappers for its start and end points.
            Canvas(
                modifier = Modifier
                    .padding(top = spacing.extraSmall)
                    .fillMaxWidth()
                    .height(spacing.extraSmall),
                onDraw = DashedStrokeDrawer(
                    theme = flameTheme,
                    startOffsetMapper = ZeroOffsetMapper,
                    endOffsetMapper = CenterOffsetMapper
                )
            )
        } else {
            // Row variant: description and amount share the first line and the account ending sits
            // below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.medium,
                        top = spacing.medium,
                        end = spacing.medium,
                        bottom = spacing.medium
                    )
                    .semantics(mergeDescendants = true) {
                        contentDescription = accessibilityText
                    }
                    .tag(TransactionCategories.movement),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The description is the only weighted child, so it takes all width left after the
                // amount is measured; the 0.7 value has no proportional effect with a single
                // weight.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = movement.description,
                        modifier = Modifier
                            .weight(.7f)
                            .hideFromAccessibility()
                            .tag(TransactionCategories.movement + "_description"),
                        style = FlameComposeTextStyle.bodyLargeBold(flagLocal.current)
                    )
                    Text(
                        text = formatAmountAnnotated(movement.amount),
                        modifier = Modifier
                            .run {
                                // Padding is applied before the background, so the colored surface
                                // is drawn inside the padded bounds, not behind the padding.
                                if (movement.amount.value.isNegative()) {
                                    this.padding(spacing.extraSmall)
                                } else {
                                    this.padding(spacing.extraSmall).background(decisionColors.surface)
                                }
                            }
                            .hideFromAccessibility()
                            .tag(TransactionCategories.movement + "_amount"),
                        style = FlameComposeTextStyle.bodyXLargeBold(flagLocal.current)
                    )
                }
                // No style is given, so this text uses Text's default style rather than the theme
                // styles used above.
                Text(
                    text = "*${movement.accountNumber.takeLast(4)}",
                    modifier = Modifier
                        .hideFromAccessibility()
                        .tag(TransactionCategories.movement + "_account")
                )
            }
            // Same dashed separator as in the stacked branch, drawn after the row content.
            Canvas(
                modifier = Modifier
                    .padding(top = spacing.extraSmall)
                    .fillMaxWidth()
                    .height(spacing.extraSmall),
                onDraw = DashedStrokeDrawer(
                    theme = flameTheme,
                    startOffsetMapper = ZeroOffsetMapper,
                    endOffsetMapper = CenterOffsetMapper
                )
            )
        }
    }
}
