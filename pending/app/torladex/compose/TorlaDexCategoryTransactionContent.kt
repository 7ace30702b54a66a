/*
 * Builds the scrollable category detail screen as one LazyColumn. The public composable reads the
 * font-scaling setting and passes every prepared model to populateList, which appends entries in a
 * fixed order: period chip, totalizator, optional bar chart, optional budget card, transaction
 * header, optional warning alert, then the transactions area. Each add helper only adds items to
 * the LazyListScope from plain data and callbacks, so screen state lives in the passed-in models
 * and user actions go back through their lambdas. The chart is a classic view hosted through
 * AndroidView, and it only receives new bars when hasDataChanged reports a difference.
 */
package app.torladex.compose

import android.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import accessibility.plainToAnnotatedString
import app.common.view.NumberSigns
import app.common.view.formatAmountText
import app.common.view.isFontScalingEnabledComposable
import app.common.view.toStringOrEmpty
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import resources4.ResourceIds
import app.resources5.StringIds
import app.resourceids2.Drawables
import app.torladex.tags.TorlaDexCategoryDetailTemporarySelectionTag
import torladex.tags.TorlaDexChartTags
import app.torladex.tags.TorlaDexTransactionItemTags
import torladex.ui.TransactionsListItem
import com.calnono.flame.components.view.button.Chip
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.components.view.chart.OneBarLinearGraphView
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.card.VersatilButton
import com.calnono.one.ui.compose.card.VersatilCard
import com.calnono.one.ui.compose.card.VersatilResources
import com.calnono.one.ui.compose.card.VersatilType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import theme.FlameTheme
import ui.image.ImageSource.ResourceText
import kotlin.math.roundToInt

@Composable
fun TorlaDexCategoryTransactionFragmentCompose(
    theme: FlameTheme,
    state: LazyListState,
    defaultSantanderCardImage: Int,
    temporarySelectionData: TemporarySelectionComposeData,
    transactionData: TransactionComposeModel,
    totalizatorData: TotalizatorDataComposeModel,
    graphData: GraphDataComposeModel,
    budgetData: BudgetDataComposeModel?,
    filtersData: FiltersDataComposeModel,
    timeManager: TimeManager

) {
    // Read here, in composable context, because the LazyColumn content lambda is a plain
    // LazyListScope builder where a composable function cannot be called.
    val isFontScalingEnabled = isFontScalingEnabledComposable()
    LazyColumn(state = state) {
        populateList(
            temporarySelectionData = temporarySelectionData,
            theme = theme,
            totalizatorData = totalizatorData,
            graphData = graphData,
            budgetData = budgetData,
            transactionData = transactionData,
            filtersData = filtersData,
            defaultSantanderCardImage = defaultSantanderCardImage,
            timeManager = timeManager,
            isFontScalingEnabled = isFontScalingEnabled
        )
    }
}

/**
 * Items appear on screen in call order, so moving a call moves its section. The transactions area
 * must stay last because the loading-next-page bar is appended at its very end.
 */
private fun LazyListScope.populateList(
    temporarySelectionData: TemporarySelectionComposeData,
    theme: FlameTheme,
    totalizatorData: TotalizatorDataComposeModel,
    graphData: GraphDataComposeModel,
    budgetData: BudgetDataComposeModel?,
    transactionData: TransactionComposeModel,
    filtersData: FiltersDataComposeModel,
    defaultSantanderCardImage: Int,
    isFontScalingEnabled: Boolean,
    timeManager: TimeManager
) {
    item {
        //Nothing to show, right now
    }

    addTemporarySelectionChip(
        temporarySelectionData = temporarySelectionData
    )

    item {
        //Nothing to show, right now
    }

    addTotalizator(
        theme = theme,
        totalizatorData = totalizatorData
    )

    // The spacer after the chart is added only together with the chart, so hiding the graph
    // removes both entries.
    if (graphData.showGraph) {
        addGraph(graphData = graphData)
        item {
            //Nothing to show, right now
        }
    }

    // A null budget model drops the section. A non-null one can still add nothing when none of its
    // three show flags is set.
    if (budgetData != null) {
        addBudgetSection(budget = budgetData, theme = theme)
    }

    addTransactionHeader(theme, transactionData, filtersData)

    // The alert type comes from the transaction model's own type, and the same value picks the
    // alert text inside addTransactionAlert.
    if (shouldShowTransactionAlert(transactionData, transactionData.data.torlaDexType)) {
        addTransactionAlert(theme, transactionData.data.torlaDexType)
    }

    // The country code for each row is taken from the totalizator model, not from the transaction
    // model.
    addTransactionsState(
        theme = theme,
        transactionData = transactionData,
        defaultSantanderCardImage = defaultSantanderCardImage,
        defaultCountryCode = totalizatorData.defaultCountryCode,
        action = transactionData.itemAction,
        onEditCategory = transactionData.onEditCategory,
        onEditDate = transactionData.onEditDate,
        timeManager = timeManager,
        isFontScalingEnabled = isFontScalingEnabled
    )
}

// The chart needs new data when the bar amounts or the selected period title differ.
private fun hasDataChanged(
    previousData: List<BarLinearGraphItem>?,
    nextData: List<BarLinearGraphItem>
): Boolean {
    // A null previous list, or one with no selected bar, yields an empty title. The next title
    // stays null when no bar in the new list is selected.
    val previousTitleSelected = previousData?.firstOrNull { it.isPeriodSelected() }?.data?.title ?: ""
    val nextTitleSelected = nextData.firstOrNull() { it.isPeriodSelected() }?.data?.title

    // Starts true only for a non-empty previous list of the same length. A first render with null
    // or empty view data, or a change in bar count, therefore always counts as changed.
    var isSameDataToShow = previousData?.isNotEmpty() == true && previousData.size == nextData.size

    // The assignment is guarded by the flag itself, so once one amount differs the flag stays
    // false. Example: previous amounts [10, 20] and next [10, 25] differ at index 1, so the result
    // is true.
    for (i in 0 until (previousData?.size ?: 0)) {
        if (i < nextData.size && isSameDataToShow) isSameDataToShow = previousData?.getOrNull(i)?.data?.barChartAmount == nextData.getOrNull(i)?.data?.barChartAmount
    }

    return !(isSameDataToShow && nextTitleSelected == previousTitleSelected)
}

@Composable
fun getSelectPeriodTypeLabel(model: TorlaDexViewTempTypeModel?): AnnotatedString {
    // A null model, and any value other than the three listed, falls back to the default label.
    return when (model) {
        TorlaDexViewTempTypeModel.QUARTERLY -> StringLoader.getString(StringIds.quarterlyPeriodLabel)
        TorlaDexViewTempTypeModel.ANNUAL -> StringLoader.getString(StringIds.annualPeriodLabel)
        TorlaDexViewTempTypeModel.CUSTOM -> StringLoader.getString(StringIds.customPeriodLabel)
        else -> StringLoader.getString(StringIds.defaultPeriodLabel)
    }
}

private fun LazyListScope.addGraph(graphData: GraphDataComposeModel) {
    item {
        // factory builds the view once, when the item first enters composition. update runs on
        // each later recomposition of this item and is the only place new bars reach the view.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                OneBarLinearGraphView(context).apply {
                    periodClickAction = {
                        graphData.onGraphPeriodClickAction(it)
                    }
                    showChip = true
                    suffixIdTag = TorlaDexChartTags().chartSuffix.toString()
                    graphData.selectedCategory?.let {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so the category's primaryColor must hold a valid colour string.
                        setAxisColor = Color.parseColor(it.category.style.primaryColor)
                        // The quarterly view limits the chart to three bars. Every other type
                        // keeps the view's own bar count, and none of this is applied when no
                        // category is selected.
                        if (graphData.temporaryType == TorlaDexViewTempTypeModel.QUARTERLY) {
                            barsNumber = 3
                        }
                    }
                }
            },
            update = { view ->
                if (hasDataChanged(view.data, graphData.graphItems)) {
                    view.data = graphData.graphItems
                }
            }
        )
    }
}

private fun shouldShowTransactionAlert(
    transactionData: TransactionComposeModel,
    torlaDexTypeModel: TorlaDexInfoTypeModel
): Boolean {
    // The alert shows in two cases. A PAID or SPENT total is positive, for example SPENT with
    // total 50. Or an INCOME total is not positive while transactions exist, for example INCOME
    // with total -20 and two rows. A null amount or value never shows it, because the comparison
    // with true then fails.
    return (
            (
                    (torlaDexTypeModel == TorlaDexInfoTypeModel.PAID || (torlaDexTypeModel == TorlaDexInfoTypeModel.SPENT)) &&
                            transactionData.data.amountTotal?.value?.run {
                                NumberSigns.isPositive(this)
                            } == true
                    ) ||
                    (
                            torlaDexTypeModel == TorlaDexInfoTypeModel.INCOME &&
                                    transactionData.data.amountTotal?.value?.run {
                                        !NumberSigns.isPositive(this)
                                    } == true &&
                                    transactionData.data.transactionList.isNotEmpty()
                            )

            )
}

private fun LazyListScope.addTemporarySelectionChip(temporarySelectionData: TemporarySelectionComposeData) {
    item {
        // The trailing icon opens the temporary selection through a ThrottledClickAction with a
        // 450 ms window. A new instance is made on every composition, but the window still holds
        // across instances because the last accepted time lives in TimestampHolder.
        Chip(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 12.dp
                ),
            text = getSelectPeriodTypeLabel(temporarySelectionData.temporarySelectionModel),
            trailingIcon = ResourceText(Drawables.temporarySelectionChipIcon),
            onTrailingIconClick = ThrottledClickAction(450L, temporarySelectionData),
            tag = TorlaDexCategoryDetailTemporarySelectionTag().temporarySelectionChip,
            isSelected = true
        )
    }
}

private fun LazyListScope.addTotalizator(
    theme: FlameTheme,
    totalizatorData: TotalizatorDataComposeModel
) {
    item {
        // The header shows the selected category's title and the total formatted at half scale.
        // Its progress line is null when there is no selected category or no progress value.
        TorlaDexTotalizator(
            theme = theme,
            totalizatorHeader = TotalizatorHeaderComposeModel(
                icon = EventStore.ButtonStyle(
                    icon = totalizatorData.selectedCategory?.category?.style?.iconId.toString(),
                    color = totalizatorData.defaultCountryCode
                ),
                torlaDexType = totalizatorData.selectedCategory?.category?.title.orEmpty().plainToAnnotatedString(),
                amount = totalizatorData.totalAmount.formatAmountText(typeScale = TypeScale.HALF_SCALED).toStringOrEmpty().plainToAnnotatedString(),
                progress =  totalizatorData.selectedCategory?.progress?.let { progress ->
                    StringLoader.getString(
                        resId = when (totalizatorData.selectedCategory!!.torlaDexType) {
                            // This when has no else branch, so each TorlaDexInfoTypeModel value
                            // needs its own progress text. The !! cannot fail because this runs
                            // only inside the selectedCategory?.progress?.let block. Progress is
                            // rounded to the nearest int, so 42.6 becomes 43.
                            TorlaDexInfoTypeModel.INCOME -> StringIds.incomeProgressText
                            TorlaDexInfoTypeModel.SPENT -> StringIds.spentProgressText
                            TorlaDexInfoTypeModel.PAID -> StringIds.paidProgressText
                        },
                        replacements = arrayOf(StringReplacement.number().withInt(progress.toDouble().roundToInt()))
                    )
                }
            ),
            totalizatorExpand = TotalizatorExpandModel(
                expanded = totalizatorData.isExpanded,
                onExpandAction = { isExpanded ->
                    totalizatorData.onExpandAction(isExpanded)
                }
            ),
            totalizatorExpandableItems = if (totalizatorData.subcategoriesList.isEmpty()) {
                // An empty subcategory list passes null instead of a model with no items.
                null
            } else {
                TotalizatorExpandableItemsComposeModel(
                    expandableItems = totalizatorData.subcategoriesList,
                    onChipClick = { totalizatorData.onChipClick(it.id) }
                )
            },
            totalizatorConfig = TotalizatorConfigComposeModel(
                showTitle = true,
                showTypeTitle = false,
                setNumbersOnMiddleScale = true
            )
        )
    }
}

private fun LazyListScope.addBudgetSection(budget: BudgetDataComposeModel, theme: FlameTheme) {
    // The three states are checked in priority order and at most one card is added. The entry
    // point wins over the budget card, and the error alert appears only when neither of the others
    // is shown.
    if (budget.showBudgetEntryPoint) {
        item {
            VersatilCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(theme.spacing.contentPadding()),
                resources = VersatilResources(illustration = Drawables.budgetIllustration),
                type = VersatilType.ILLUSTRATION,
                title = StringLoader.getString(StringIds.budgetEntryPointTitle),
                description = StringLoader.getString(StringIds.budgetEntryPointDescription),
                button = VersatilButton(StringLoader.getString(StringIds.budgetEntryPointButton).toString()),
                onClick = { budget.onScopeBarClick() }
            )
        }
    } else if (budget.showBudget) {
        item {
            // Over-limit starts strictly above 100. A progress of 120 picks the menu icon and the
            // over-limit colour, while exactly 100 still gets the within-limit pair. progressLimit
            // fixes the card's scale at 100.
            VersatilCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(theme.spacing.contentPadding()),
                title = budget.title,
                description = budget.description,
                progress = budget.progress.toInt(),
                progressLimit = 100,
                button = VersatilButton(
                    label = budget.label,
                    icon = if (budget.progress > 100) ResourceIds.menuIconId else ResourceIds.backIconId,
                    color = if (budget.progress > 100) theme.decisionColors.overLimitColor else theme.decisionColors.withinLimitColor
                ),
                onClick = { budget.onScopeBarClick() }
            )
        }
    } else if (budget.showBudgetError) {
        item {
            FlameAlert(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(theme.spacing.contentPadding()),
                data = AlertDataBuilder().apply {
                    // Only text is set, with no title, and the alert uses the default
                    // accessibility from a fresh builder.
                    setText(StringLoader.getString(StringIds.budgetErrorText))
                }.build(),
                decoration = AlertDecoration.Warning,
                accessibility = AlertAccessibilityBuilder().build(),
                tags = TorlaDexTransactionItemTags().budgetAlert
            )
        }
    }
}

private fun LazyListScope.addTransactionAlert(
    theme: FlameTheme,
    torlaDexTypeModel: TorlaDexInfoTypeModel
) {
    item {
        FlameAlert(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(theme.spacing.contentPadding()),
            data = AlertDataBuilder().apply {
                // PAID and SPENT share the expense text.
                setText(
                    when (torlaDexTypeModel) {
                        // No else branch, so every TorlaDexInfoTypeModel value must map to
                        // an alert text.
                        TorlaDexInfoTypeModel.PAID,
                        TorlaDexInfoTypeModel.SPENT -> StringLoader.getString(StringIds.expenseAlertText)

                        TorlaDexInfoTypeModel.INCOME -> StringLoader.getString(StringIds.incomeAlertText)
                    }
                )
            }.build(),
            decoration = AlertDecoration.Warning,
            tags = TorlaDexTransactionItemTags().alertAnalysis
        )
    }
}

private fun LazyListScope.addTransactionHeader(
    theme: FlameTheme,
    transactionData: TransactionComposeModel,
    filtersData: FiltersDataComposeModel
) {
    item {
        // The whole transaction model is passed as the header model, together with the filters, so
        // the header reads its data from the same source as the list.
        Header(
            theme = theme,
            transactionHeader = transactionData,
            filtersData = filtersData
        )
    }
}

private fun LazyListScope.addTransactionsState(
    theme: FlameTheme,
    transactionData: TransactionComposeModel,
    defaultSantanderCardImage: Int,
    defaultCountryCode: String,
    action: (TransactionsListItem.TransactionItem) -> Unit,
    onEditCategory: (TransactionsListItem.TransactionItem) -> Unit,
    onEditDate: (TransactionsListItem.TransactionItem) -> Unit,
    timeManager: TimeManager,
    isFontScalingEnabled: Boolean
) {
    val uiState = transactionData.data

    // Loading is checked first, so while loading, neither the empty alert nor any already loaded
    // rows are shown.
    when {
        uiState.showLoading -> item {
            // fillParentMaxSize sizes the indicator to the LazyColumn viewport rather than to its
            // content.
            ActivityIndicator(modifier = Modifier.fillParentMaxSize())
        }
        // An empty list that is not loading shows a single alert, made of a title and a text, in
        // place of the rows.
        uiState.transactionList.isEmpty() -> item {
            FlameAlert(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PaddingValues(16.dp)),
                data = AlertDataBuilder().apply {
                    setTitle(StringLoader.getString(StringIds.emptyStateTitle))
                    setText(StringLoader.getString(StringIds.emptyStateText))
                }.build(),
                decoration = AlertDecoration.PendingDecoration.instance
            )
        }
        else -> addTransactionItems(
            theme = theme,
            transactionData = transactionData,
            defaultSantanderCardImage = defaultSantanderCardImage,
            defaultCountryCode = defaultCountryCode,
            action = action,
            onEditCategory = onEditCategory,
            onEditDate = onEditDate,
            timeManager = timeManager,
            isFontScalingEnabled = isFontScalingEnabled,
        )
    }
}

private fun LazyListScope.addTransactionItems(
    theme: FlameTheme,
    transactionData: TransactionComposeModel,
    defaultSantanderCardImage: Int,
    defaultCountryCode: String,
    action: (TransactionsListItem.TransactionItem) -> Unit,
    onEditCategory: (TransactionsListItem.TransactionItem) -> Unit,
    onEditDate: (TransactionsListItem.TransactionItem) -> Unit,
    timeManager: TimeManager,
    isFontScalingEnabled: Boolean
) {
    val uiState = transactionData.data
    // Each entry in transactionList becomes its own list entry, in list order. Date entries split
    // the rows into groups by the dates they carry.
    uiState.transactionList.forEach { transaction ->
        when (transaction) {
            is TransactionsListItem.TransactionItem -> {
                // Row callbacks are wrapped in new lambdas that forward the tapped item to the
                // handlers taken from the transaction model.
                this.item {
                    transactionItem(
                        theme = theme,
                        defaultSantanderImage = defaultSantanderCardImage,
                        defaultCountryCode = defaultCountryCode,
                        item = transaction,
                        onRootAction = { action(it) },
                        onEditCategory = { onEditCategory(it) },
                        onEditDate = { onEditDate(it) }
                    )
                }
            }
            is TransactionsListItem.TransactionsDateItem -> {
                // With font scaling enabled, date headers scroll away as normal items. Otherwise
                // they are sticky and stay pinned at the top until the next date header pushes
                // them out.
                if (isFontScalingEnabled) {
                    item {
                        TransactionDateItem(theme = theme, date = transaction.date, timeManager = timeManager)
                    }
                } else {
                    stickyHeader {
                        TransactionDateItem(theme = theme, date = transaction.date, timeManager = timeManager)
                    }
                }
            }
        }
    }

    // The next-page bar is appended after all rows, so it sits at the very bottom of the list.
    if (uiState.showLoadingNextPage) {
        item {
            FlameProgressBar(modifier = Modifier.fillMaxWidth())
        }
    }
}
