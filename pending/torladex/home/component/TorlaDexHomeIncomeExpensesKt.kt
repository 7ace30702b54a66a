/*
 * Builds the income and expenses section of the home screen from one IncomesExpensesComposeModel.
 * The section shows a header label with an optional updated-date row, then an alert or a bar
 * chart, then an optional totalizator. Every click handler here forwards to the nullable
 * PeriodNavigationListener with a safe call, so a null listener turns these clicks into no-ops.
 * The title label and the chart are Android views hosted in AndroidView: each is built once in its
 * factory, and only the chart is refreshed on recomposition, and only when isDataChanged reports a
 * difference. torlaDexHomeIncomeExpensesItem wraps the whole section as a single lazy list item.
 */
package torladex.home.component

import accessibility.tag
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import app.resourceids2.Drawables
import app.torladex.tags.TorlaDexHomeIncomeExpenseTags
import app.torladex.totalizator.IncomeExpensesTotalizator
import app.ids3.IconKeys
import app.resources.ResourceIds
import theme.FlameTheme
import app.ui.image.ImageSource
import com.calnono.one.components.view.chart.OneBarLinearGraphView
import com.calnono.one.components.view.info.OneAlertViewCompose
import com.calnono.one.components.view.textview.OneLabelView
import com.calnono.one.components.view.textview.OneLabelViewState
import com.calnono.one.torladex.domain.model.TorlaDexProductCategoryStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.ui.feature.home.IncomesExpensesComposeModel
import com.calnono.one.torladex.ui.feature.home.PeriodNavigationListener
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.styles.LabelTitleStyle

@Composable
fun TorlaDexHomeIncomeExpenses(
    theme: FlameTheme,
    model: IncomesExpensesComposeModel,
    listener: PeriodNavigationListener? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IncomeExpensesHeader(theme, listener, model.updatedText, model.categorizationStatus)
        // The same model fills both parameters. chartModel is read only inside the factory, so the
        // quarterly bar count comes from whatever model was present when the chart view was first
        // created.
        IncomeExpensesBarChart(model, listener, model)
        // The totalizator is composed only while its flag is set, and it is always placed after
        // the chart.
        if (model.showTotalizatorIncomesExpenses) {
            IncomeExpensesTotalizator(theme, model, listener)
        }
    }
}

@Composable
private fun IncomeExpensesBarChart(
    model: IncomesExpensesComposeModel,
    listener: PeriodNavigationListener?,
    chartModel: IncomesExpensesComposeModel,
) {
    // The alert is checked first, so it wins when both flags are true; when neither flag is set,
    // nothing is drawn between the header and the totalizator.
    when {
        model.showBarChartAlert -> {
            OneAlertViewCompose(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                title = StringLoader.getString(ResourceIds.incomeExpensesAlertTitle).toString(),
                description = StringLoader.getString(ResourceIds.incomeExpensesAlertDescription),
                image = ImageSource.Resource(Drawables.BAR_CHART_ALERT),
                showButton = true,
                suffixIdTag = TorlaDexHomeIncomeExpenseTags().alert.toString(),
                onButtonClick = {
                    onInfoClick(listener)
                },
            )
        }
        model.showBarChart -> {
            // The factory runs once for this node, but update runs again on each recomposition
            // with the current model, which is why data changes go through updateBarChartData.
            AndroidView(
                factory = { context -> createBarChartView(chartModel, listener, context) },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(max = 140.dp)
                    .padding(top = 16.dp)
                    .tag(TorlaDexHomeIncomeExpenseTags().graph.toString()),
                update = { updateBarChartData(model, it) },
            )
        }
    }
}

/**
 * The alert's button opens the budget through the listener.
 */
private fun onInfoClick(listener: PeriodNavigationListener?) {
    listener?.onOpenBudget()
}

private fun createBarChartView(
    model: IncomesExpensesComposeModel,
    listener: PeriodNavigationListener?,
    context: Context,
): OneBarLinearGraphView =
    OneBarLinearGraphView(context).apply {
        // A tapped period's label is passed unchanged to showNextPeriod.
        setPeriodClickAction { onPeriodSelected(listener, it) }
        setSuffixIdTag(TorlaDexHomeIncomeExpenseTags().graph.toString())
        setShowChip(true)
        // Quarterly views use three bars; every other type keeps the view's own default count.
        if (model.viewTempTypeModel == TorlaDexViewTempTypeModel.QUARTERLY) {
            setBarsNumber(3)
        }
    }

private fun onPeriodSelected(
    listener: PeriodNavigationListener?,
    it: CharSequence,
) {
    listener?.showNextPeriod(it)
}

private fun updateBarChartData(
    model: IncomesExpensesComposeModel,
    bar: OneBarLinearGraphView,
) {
    // The view is rewritten only when the bar items differ. If only barChartHorizontalData changes
    // while the items stay equal, the new horizontal data is not applied.
    if (bar.data.isDataChanged(model.barChartData)) {
        bar.horizontalData = model.barChartHorizontalData
        bar.data = model.barChartData
    }
}

@Composable
private fun IncomeExpensesHeader(
    theme: FlameTheme,
    listener: PeriodNavigationListener?,
    updatedText: CharSequence?,
    categorizationStatus: TorlaDexProductCategoryStatusModel,
) {
    // These strings are read during composition, but the label factory captures them only once,
    // when the view is created.
    val annotatedTitle = StringLoader.getString(ResourceIds.incomeExpensesTitle)
    val annotatedContentDescription = StringLoader.getString(ResourceIds.incomeExpensesHelpDescription)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AndroidView(
            factory = { context ->
                createHeaderLabelView(
                    annotatedTitle,
                    annotatedContentDescription,
                    listener,
                    context,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .tag(TorlaDexHomeIncomeExpenseTags().title.toString()),
        )
        // The updated-date row, including its info icon, appears only when updatedText is
        // non-null.
        updatedText?.let {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = it.toString(),
                    modifier = Modifier
                        .padding(
                            start = theme.spacing.contentStart(),
                            top = theme.spacing.contentTop(),
                        ).tag(TorlaDexHomeIncomeExpenseTags().updatedDateLabel.toString()),
                    style = theme.decisionTypography.label.invoke(true),
                )
                // The info icon is shown for every categorization status except FI.
                if (categorizationStatus !=
                    TorlaDexProductCategoryStatusModel.FI
                ) {
                    Image(
                        painter = painterResource(IconKeys.INFORMATION),
                        contentDescription =
                            StringLoader
                                .getString(
                                    ResourceIds.updatedDateInfoDescription,
                                ).toString(),
                        modifier = Modifier
                            .padding(
                                start = theme.spacing.iconStart(),
                                top = theme.spacing.iconTop(),
                            ).size(24.dp)
                            .clickable { onInfoIconClick(listener) }
                            .tag(
                                TorlaDexHomeIncomeExpenseTags().updatedDateIcon.toString(),
                            ),
                    )
                }
            }
        }
    }
}

private fun createHeaderLabelView(
    annotatedTitle: AnnotatedString,
    annotatedContentDescription: AnnotatedString,
    listener: PeriodNavigationListener?,
    context: Context,
): OneLabelView =
    OneLabelView(context).apply {
        setLabelText(annotatedTitle)
        // The title serves as both the visible text and the accessibility description; the help
        // description goes to the helper icon instead.
        setLabelContentDescription(annotatedTitle)
        setState(OneLabelViewState.HELPER)
        setStyleTitle(LabelTitleStyle.HEADER)
        setIconContentDescription(annotatedContentDescription)
        // The helper icon's click goes to onViewAll.
        setHelperClick { onHelperClick(listener) }
        setSuffixIdTag(TorlaDexHomeIncomeExpenseTags().title.toString())
    }

private fun onHelperClick(listener: PeriodNavigationListener?) {
    listener?.onViewAll()
}

private fun onInfoIconClick(listener: PeriodNavigationListener?) {
    // The info icon beside the updated date goes to onSettingsClicked.
    listener?.onSettingsClicked()
}

// Changed when the selected period's label differs or any item's amount differs.
private fun List<BarLinearGraphItem>?.isDataChanged(newData: List<BarLinearGraphItem>): Boolean {
    // When the current list is null or has no selected item, the old label falls back to an empty
    // string.
    val old = this?.firstOrNull { it.isPeriodSelected() }?.data?.label ?: ""
    val new = newData.firstOrNull { it.isPeriodSelected() }?.data?.label
    // A null or empty current list makes the items unequal, so the first data set always counts as
    // changed. A size mismatch does the same.
    var areItemsEqual = !isNullOrEmpty() && (this?.size ?: 0) == newData.size
    // The amount comparison stops at the first index whose amounts differ. When the sizes match,
    // the i < newData.size check always holds.
    for (i in 0 until (this?.size ?: 0)) {
        if (i < newData.size && areItemsEqual) {
            areItemsEqual = this?.get(i)?.data?.barChartAmount == newData[i].data.barChartAmount
        } else {
            break
        }
    }
    // Example: old amounts [10, 20] and new amounts [10, 25] with the same selected label. The
    // items become unequal at index 1, so the result is true and the chart is updated.
    return !(areItemsEqual && new == old)
}

/**
 * Adds the whole section to a lazy list as a single item, so it scrolls and recomposes as one
 * unit.
 */
fun LazyListScope.torlaDexHomeIncomeExpensesItem(
    theme: FlameTheme,
    model: IncomesExpensesComposeModel,
    listener: PeriodNavigationListener?,
) {
    item {
        TorlaDexHomeIncomeExpenses(theme, model, listener)
    }
}
