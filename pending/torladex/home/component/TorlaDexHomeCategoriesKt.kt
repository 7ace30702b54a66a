/*
 * Builds a categories section in Compose from a TorlaDexInfoTypeModel value. The section has a
 * title, a period selector, an expenses/income segmented control, a chart and a category list.
 * torlaDexHomeCategoriesItem places TorlaDexHomeCategories into a lazy list. That composable then
 * shows one of three things: an error view, a single pie card wrapping TorlaDexPieChartView, or a
 * two-page carousel wrapping OneProductCarouselView. The getChart* and create*Chart helpers turn a
 * list of CategoryBase into a ChartComposeModel or a Chart with localized texts, and
 * normalizeChartData adjusts slice percentages before the pie view gets them. Taps on the chart,
 * carousel, tabs, arrows and list reach the caller only through the nullable TorlaDexHomeListener.
 */
package torladex.home.component

import app.amount.format.AmountFormatter
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import torladex.ui.carousel.TorlaDexCarouselAdapter
import categoryicons.CategoryWithIcon
import torladex.chart.CategoryItem.CategoryBase
import torladex.chart.CategoryItem.CategoryBase.CategoryGroup
import torladex.chart.Chart
import torladex.chart.Chart.PaidChart
import torladex.chart.Chart.SpentChart
import chartdata.getTotal
import app.torladex.datecomparison.toChartEntries
import colors.AppColors
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.button.ButtonState
import com.calnono.flame.components.view.selectable.PeriodSelector
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.domain.common.extension.isNegative
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.ui.feature.home.CategoriesPieChartComposeModel
import com.calnono.one.torladex.ui.feature.home.ChartComposeModel
import com.calnono.one.torladex.ui.feature.home.TorlaDexHomeListener
import com.calnono.one.torladex.ui.feature.home.PeriodSelectorComposeModel
import com.calnono.one.torladex.ui.views.chart.TorlaDexPieChartItem
import com.calnono.one.torladex.ui.views.chart.TorlaDexPieChartView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import errorview.FinancialHealthErrorView
import accessibility.tag as automationId
import extensions.deviceInRTL
import extensions.mirrorForRtl
import accessibility.toAnnotatedString
import icons.FlameIcons
import image.ImageResource
import java.math.BigDecimal
import app.resourceids2.Dimens
import app.resourceids2.Drawables
import app.resources5.LocalizedStrings
import resources.StringResources
import app.torladex.tags.AnalysisFilterViewIncome
import app.torladex.tags.AnalysisFilterViewPaid
import app.torladex.tags.AnalysisFilterViewSpents
import tags.TorlaDexHomeTags
import typography.AppTypography

/**
 * Card with one pie chart and a tappable help row. chartData is normalized first, so slices under
 * 1% stay visible. tagPrefix is put in front of the card, chart and info-button automation tags.
 */
@Composable
private fun HomePieChartCard(
    chartData: ChartComposeModel,
    updatedCategories: List<CategoryWithIcon>,
    financialListener: TorlaDexHomeListener?,
    tagPrefix: String? = null
) {
    // Recomputed on each recomposition. This normalized copy, not chartData, feeds every view
    // property and both click handlers, so id lookups search the same list the view draws.
    val normalizedChartData = chartData.normalizeChartData()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
            .background(AppColors.surface)
            .automationId(tagPrefix + TorlaDexHomeTags().homeTitle()),
        shape = RoundedCornerShape(4.dp),
        elevation = 2.dp,
    ) {
        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                // factory creates the view once, while update runs after creation and again when
                // the values it reads change; that is why all chart properties are set in update.
                AndroidView(
                    factory = {
                        TorlaDexPieChartView(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(340.dp)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .automationId(tagPrefix + TorlaDexHomeTags().pieChart())
                        .semantics {
                            contentDescription = normalizedChartData.contentDescription.toString()
                        },
                    update = { chartView ->
                        normalizedChartData.wrongDataMessage?.let {
                            // When a wrong-data message exists, only that message is pushed.
                            // Title, icon, amount, data, categories and content description keep
                            // whatever an earlier update set, if any.
                            chartView.wrongDataAmountMessage = it
                        } ?: run {
                            chartView.categoriesWithIcons = updatedCategories
                            // Fixed inner chart height handed to the view, separate from the
                            // 340.dp height of the AndroidView itself.
                            chartView.pieChartHeight = 300
                            chartView.chartTitle = normalizedChartData.title
                            chartView.chartIcon = normalizedChartData.icon
                            chartView.chartAmount = normalizedChartData.amount
                            // toChartEntries turns the normalized categories into the entries
                            // wrapped by TorlaDexPieChartItem.
                            chartView.data =
                                TorlaDexPieChartItem(normalizedChartData.categories.toChartEntries())
                            chartView.chartContentDescription = normalizedChartData.contentDescription.toString()
                        }
                        chartView.setOnChartCategoryClickListener {
                            // The view reports the tapped slice as a category id. onCategoryClick
                            // resolves it against the normalized list and also sets
                            // enableCategoryNavigation on this view.
                            onCategoryClick(normalizedChartData, chartView, financialListener, it)
                        }
                        chartView.setOnChartCategoryTitleClickListener {
                            // Title taps resolve the id the same way, but the listener hears of it
                            // only when a category matches.
                            onItemClick(normalizedChartData, financialListener, it)
                        }
                        chartView.noDataMessage = normalizedChartData.noDataMessage
                    }
                )
            }
            // Help row: the whole row is one clickable, focusable element with the Button role,
            // and its descendants are merged so the icon and text are announced together.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
                    .clickable {
                        financialListener?.onChartInfoClick()
                    }
                    .automationId(tagPrefix + TorlaDexHomeTags().chartInfoButton())
                    .focusable()
                    .semantics(mergeDescendants = true) {
                        role = Role.Button
                    }
            ) {
                // The icon has a null contentDescription; the merged row takes its announced text
                // from helpTitle.
                Image(
                    painter = ImageResource.Drawable(FlameIcons.info).painter(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .padding(end = 8.dp)
                        .mirrorForRtl()
                        .automationId("${TorlaDexHomeTags().chartInfoIcon()}${normalizedChartData.helpTag}"),
                    colorFilter = ColorFilter.tint(FlameThemeConfig.theme.colors.iconAccent)
                )
                // helpTag from getHelpInfoTag is appended to both the icon and text automation
                // ids, so each chart type gets its own pair of tags.
                Text(
                    text = normalizedChartData.helpTitle,
                    modifier = Modifier
                        .automationId("${TorlaDexHomeTags().chartInfoText()}${normalizedChartData.helpTag}"),
                    style = AppTypography.link(true)
                )
            }
        }
    }
}

/**
 * Adds the section as a single LazyListScope item. Every argument is passed through unchanged,
 * including isCollapsed and isLoading, which have no defaults at this level.
 */
fun LazyListScope.torlaDexHomeCategoriesItem(
    model: TorlaDexInfoTypeModel,
    periodSelector: PeriodSelectorComposeModel,
    categories: CategoriesPieChartComposeModel,
    dayOfMonth: String,
    userCurrency: CurrencyModel,
    isCollapsed: Boolean,
    isLoading: Boolean,
    viewModelView: LocalizedStrings,
    listener: TorlaDexHomeListener?,
    displayHintTabs: Boolean,
) {
    item {
        TorlaDexHomeCategories(
            model = model,
            periodSelector = periodSelector,
            categories = categories,
            dayOfMonth = dayOfMonth,
            userCurrency = userCurrency,
            isCollapsed = isCollapsed,
            isLoading = isLoading,
            viewModelView = viewModelView,
            listener = listener,
            displayHintTabs = displayHintTabs,
        )
    }
}

/**
 * isCollapsed replaces everything below the period selector with an error view. For PAID and
 * SPENT, isLoading replaces the single pie card with the PAID/SPENT carousel. INCOME ignores
 * isLoading.
 */
@Composable
fun TorlaDexHomeCategories(
    model: TorlaDexInfoTypeModel,
    periodSelector: PeriodSelectorComposeModel,
    categories: CategoriesPieChartComposeModel,
    dayOfMonth: String,
    userCurrency: CurrencyModel,
    isCollapsed: Boolean = false,
    isLoading: Boolean = false,
    viewModelView: LocalizedStrings,
    listener: TorlaDexHomeListener?,
    displayHintTabs: Boolean,
) {
    val selectedModel: MutableState<TorlaDexInfoTypeModel> =
        remember { mutableStateOf(model) }

    selectedModel.value = model

    Column(
        modifier = Modifier.padding(bottom = 8.dp)
    ) {
        // Uses the homeTitle tag on its own, while HomePieChartCard puts a chart prefix in front
        // of the same tag.
        Text(
            text = StringLoader.getString(StringResources.categoriesTitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .automationId(TorlaDexHomeTags().homeTitle().toString()),
            style = AppTypography.heading(true)
        )
        val previousPeriodDescription = stringResource(StringResources.previousPeriodDescription)
        val nextPeriodDescription = stringResource(StringResources.nextPeriodDescription)
        // Arguments are positional: modifier, period text (empty when periodText is null), then,
        // for each arrow, a click lambda, its description and its arrow model, and finally a flag.
        PeriodSelector(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 12.dp)
                .wrapContentHeight()
                .automationId(TorlaDexHomeTags().periodSelector().toString()),
            (periodSelector.periodText ?: "").toAnnotatedString(),
            if (periodSelector.previousArrow.state != ButtonState.Disabled) {
                { listener?.onPreviousPeriodClick() }
            } else {
                // A Disabled arrow gets a null callback, so a tap on it can never reach
                // onPreviousPeriodClick; the next arrow below follows the same rule.
                null
            },
            previousPeriodDescription,
            periodSelector.previousArrow,
            if (periodSelector.nextArrow.state != ButtonState.Disabled) {
                { listener?.onNextPeriodClick() }
            } else {
                null
            },
            nextPeriodDescription,
            periodSelector.nextArrow,
            true
        )
        // When collapsed, only the title and period selector stay above the error view; tabs,
        // chart and category list are not composed.
        if (isCollapsed) {
            FinancialHealthErrorView(
                title = StringLoader.getString(StringResources.errorTitle),
                description = StringLoader.getString(StringResources.errorDescription),
                tag = TorlaDexHomeTags().emptyView().toString()
            )
        } else {
            // Order matters: index 0 is expenses and index 1 is income, which matches the values
            // returned by toIncomeFlag.
            val tabs = getExpensesIncomeTabs()
            val tabsDescription = StringLoader.getString(StringResources.tabsDescription)
            // Descendants are merged under tabsDescription, so screen readers announce the
            // segmented control as one described element.
            Row(
                modifier = Modifier
                    .focusable()
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .semantics(mergeDescendants = true) {
                        contentDescription = tabsDescription.toString()
                    }
            ) {
                // INCOME selects index 1; PAID and SPENT both select index 0, the expenses tab.
                val selectedTab = toIncomeFlag(model)
                val tabsTag = TorlaDexHomeTags().tabs().toString()
                // No selection is stored here. onItemSelected only tells the listener, and the
                // highlighted tab moves only when the caller recomposes with a new model.
                SegmentedControl(
                    items = tabs,
                    modifier = Modifier
                        .fillMaxWidth()
                        .automationId(TorlaDexHomeTags().tabs().toString()),
                    selectedIndex = selectedTab,
                    onItemSelected = {
                        listener?.onTabSelected(it)
                    },
                    tag = tabsTag,
                    fullWidth = true
                )
            }
            // Exhaustive over the three enum values. This list drives the section title and the
            // category list below, whichever chart is drawn above them.
            val categoryList = when (model) {
                TorlaDexInfoTypeModel.PAID -> categories.paidCategories
                TorlaDexInfoTypeModel.SPENT -> categories.spentCategories
                TorlaDexInfoTypeModel.INCOME -> categories.incomeCategories
            }
            // INCOME always gets a single income pie card, whatever isLoading is.
            if (model == TorlaDexInfoTypeModel.INCOME) {
                HomePieChartCard(
                    chartData = getChartData(
                        model = TorlaDexInfoTypeModel.INCOME,
                        data = categories.incomeCategories,
                        currencyModel = userCurrency
                    ),
                    updatedCategories = categories.categoriesWithIcons,
                    financialListener = listener,
                    tagPrefix = TorlaDexHomeTags().incomeChart().toString()
                )
            } else {
                // For PAID and SPENT when not loading, the single card is always built from
                // spentCategories with the SPENT model, even when PAID is selected.
                if (!isLoading) {
                    if (model == TorlaDexInfoTypeModel.PAID) {
                        // While PAID is selected and not loading, the listener is told page 1 each
                        // time this branch composes.
                        listener?.onCarouselPageChanged(1)
                    }
                    HomePieChartCard(
                        chartData = getChartData(
                            model = TorlaDexInfoTypeModel.SPENT,
                            data = categories.spentCategories,
                            currencyModel = userCurrency
                        ),
                        updatedCategories = categories.categoriesWithIcons,
                        financialListener = listener,
                        tagPrefix = TorlaDexHomeTags().spentChart().toString()
                    )
                } else {
                    val carouselTitle = StringLoader.getString(StringResources.carouselTitle)
                    val carouselDescription = StringLoader.getString(StringResources.carouselDescription)
                    // Page 0 is PAID and page 1 is SPENT. spending is true only for the page that
                    // matches model, and the create*Chart helpers turn it into 0F or 2F.
                    val charts = listOf(
                        getCarouselItems(
                            model = TorlaDexInfoTypeModel.PAID,
                            data = categories.paidCategories,
                            categoriesWithIcons = categories.categoriesWithIcons,
                            spending = model == TorlaDexInfoTypeModel.PAID,
                            currencyModel = userCurrency
                        ),
                        getCarouselItems(
                            model = TorlaDexInfoTypeModel.SPENT,
                            data = categories.spentCategories,
                            categoriesWithIcons = categories.categoriesWithIcons,
                            spending = model == TorlaDexInfoTypeModel.SPENT,
                            currencyModel = userCurrency
                        )
                    )
                    // The carousel is built once in factory, with the listener and strings
                    // captured at that moment. On each recomposition, update replaces its items
                    // and focuses page toSpentFlag(model).
                    AndroidView(
                        factory = { context ->
                            buildCarouselView(
                                viewModelView,
                                userCurrency,
                                carouselTitle,
                                carouselDescription,
                                listener,
                                context
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .semantics {
                                // toSpentFlag follows the order of charts; for example, SPENT
                                // reads charts[1].contentDescription and PAID reads charts[0].
                                contentDescription = charts[toSpentFlag(model)].contentDescription
                            },
                        update = {
                            it.setCarouselItems(charts, toSpentFlag(model), true)
                        }
                    )
                }
            }
            // An empty list skips only this title; TorlaDexCategoriesList below is still called.
            if (categoryList.isNotEmpty()) {
                Text(
                    text = StringLoader.getString(
                        when (model) {
                            TorlaDexInfoTypeModel.PAID -> StringResources.paidCategoriesTitle
                            TorlaDexInfoTypeModel.SPENT -> StringResources.spentCategoriesTitle
                            TorlaDexInfoTypeModel.INCOME -> StringResources.incomeCategoriesTitle
                        }
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .automationId(TorlaDexHomeTags().categoriesTitle().toString()),
                    style = AppTypography.heading(true)
                )
            }
            // Arguments are positional: the list, dayOfMonth, currency, the item click handler,
            // the action click handler and displayHintTabs.
            TorlaDexCategoriesList(
                categoryList,
                dayOfMonth,
                userCurrency,
                { categoryId ->
                    val selectedCategory = categoryList.firstOrNull { it.category.id == categoryId }
                    // Top-level ids are checked first, so an id found both at the top level and
                    // inside a group resolves to the top-level item.
                    if (selectedCategory == null) {
                        // No top-level match: look among the sub-categories of the first group
                        val categoryGroup = categoryList.firstOrNull { it is CategoryGroup } as? CategoryGroup
                        // Only the first CategoryGroup in the list is searched. With no group at
                        // all, the click is dropped and the listener is not called.
                        if (categoryGroup != null) {
                            val subCategory =
                                categoryGroup.subCategories.firstOrNull { it.category.id == categoryId }
                            if (subCategory != null) {
                                listener?.onCategoryListItemClick(subCategory)
                            } else {
                                // A group exists but none of its sub-categories matches, so the
                                // listener is told to clear the selection.
                                listener?.onCategoryDeselected()
                            }
                        }
                    } else {
                        listener?.onCategoryListItemClick(selectedCategory)
                    }
                },
                {
                    listener?.onCategoriesListActionClick()
                },
                displayHintTabs
            )
        }
    }
}

/**
 * With empty data, the model's icon, a zero amount and a null title are kept. With a selected
 * category, its name and amount are shown and the icon is removed. Otherwise the total is shown
 * and its sign is checked against the model.
 */
@Composable
private fun getChartData(
    model: TorlaDexInfoTypeModel,
    data: List<CategoryBase>,
    currencyModel: CurrencyModel
): ChartComposeModel {
    // Always computed, even when data is not empty; the view uses it only when it has nothing to
    // draw.
    val noDataMessage = getChartNoDataMessage(model = model).toString()
    var icon: Int? = getChartIcon(model = model)
    // Kept only when data is empty; both data branches below replace it.
    var amount = AmountModel(BigDecimal.ZERO, CurrencyModel.EURO)
    var wrongDataMessage: AnnotatedString? = null
    var title: String? = null
    if (data.isNotEmpty()) {
        // If several categories report isSelected, the first one wins.
        val selectedCategory = data.firstOrNull { it.isSelected }
        if (selectedCategory != null) {
            title = selectedCategory.category.name
            amount = selectedCategory.amount
            icon = null
        } else {
            amount = data.getTotal(currencyModel)
            // Example: INCOME categories totalling -50 set the wrong-data message, and so do SPENT
            // categories totalling +20. PAID never sets it.
            if ((amount.isNegative && model == TorlaDexInfoTypeModel.INCOME) ||
                (amount.isPositive && model == TorlaDexInfoTypeModel.SPENT)
            ) {
                wrongDataMessage = getChartErrorDataMessage(model = model)
            }
        }
    }
    // info always uses the total of all categories, even when a selected category's amount is the
    // one shown.
    return ChartComposeModel(
        title = title,
        icon = icon,
        amount = amount,
        categories = data,
        wrongDataMessage = wrongDataMessage,
        noDataMessage = noDataMessage,
        contentDescription = getChartContentDescription(model = model),
        info = getChartInfoContentDescription(
            model = model,
            totalAmount = data.getTotal(currencyModel)
        ),
        helpTitle = getHelpInfoText(model = model),
        helpTag = getHelpInfoTag(model = model)
    )
}

/**
 * Accessibility text for the single pie card. PAID inserts the numbers 1 and 2 into the position
 * template, SPENT inserts 2 and 2, and INCOME uses its own fixed text.
 */
@Composable
private fun getChartContentDescription(model: TorlaDexInfoTypeModel) = when (model) {
    TorlaDexInfoTypeModel.PAID -> {
        StringLoader.getString(
            StringResources.chartPositionDescription,
            arrayOf(StringReplacement.number().withInt(1),
            StringReplacement.number().withInt(2))
        )
    }

    TorlaDexInfoTypeModel.SPENT -> {
        StringLoader.getString(
            StringResources.chartPositionDescription,
            arrayOf(StringReplacement.number().withInt(2),
            StringReplacement.number().withInt(2))
        )
    }

    TorlaDexInfoTypeModel.INCOME -> {
        StringLoader.getString(StringResources.incomeChartDescription)
    }
}

/**
 * Picks the help-row label per model; HomePieChartCard shows it next to the info icon.
 */
@Composable
private fun getHelpInfoText(model: TorlaDexInfoTypeModel) = StringLoader.getString(
    when (model) {
        TorlaDexInfoTypeModel.PAID -> StringResources.paidHelpInfo
        TorlaDexInfoTypeModel.SPENT -> StringResources.spentHelpInfo
        TorlaDexInfoTypeModel.INCOME -> StringResources.incomeHelpInfo
    }
)

/**
 * Gives each model its own filter tag; the same Spents and Income tags are also the segmented
 * control's item values.
 */
@Composable
private fun getHelpInfoTag(model: TorlaDexInfoTypeModel) = when (model) {
    TorlaDexInfoTypeModel.PAID -> AnalysisFilterViewPaid().tag
    TorlaDexInfoTypeModel.SPENT -> AnalysisFilterViewSpents().tag
    TorlaDexInfoTypeModel.INCOME -> AnalysisFilterViewIncome().tag
}

/**
 * Default chart icon per model; getChartData clears it when a category is selected.
 */
@Composable
private fun getChartIcon(model: TorlaDexInfoTypeModel) = when (model) {
    TorlaDexInfoTypeModel.PAID -> Drawables.paidChartIcon
    TorlaDexInfoTypeModel.SPENT -> Drawables.spentChartIcon
    TorlaDexInfoTypeModel.INCOME -> Drawables.incomeChartIcon
}

/**
 * Formats the total with AmountFormatter and inserts it as the value replacement. The three
 * branches differ only in the template resource.
 */
@Composable
private fun getChartInfoContentDescription(model: TorlaDexInfoTypeModel, totalAmount: AmountModel) =
    when (model) {
        TorlaDexInfoTypeModel.PAID -> {
            StringLoader.getString(
                StringResources.paidTotalDescription,
                arrayOf(StringReplacement.value().setValue(
                    AmountFormatter.format(totalAmount)
                ))
            )
        }

        TorlaDexInfoTypeModel.SPENT -> {
            StringLoader.getString(
                StringResources.spentTotalDescription,
                arrayOf(StringReplacement.value().setValue(AmountFormatter.format(totalAmount)))
            )
        }

        TorlaDexInfoTypeModel.INCOME -> {
            StringLoader.getString(
                StringResources.incomeTotalDescription,
                arrayOf(StringReplacement.value().setValue(AmountFormatter.format(totalAmount)))
            )
        }
    }

/**
 * Income has its own empty-chart text; PAID and SPENT share noDataMessage.
 */
@Composable
private fun getChartNoDataMessage(model: TorlaDexInfoTypeModel) =
    StringLoader.getString(
        if (model == TorlaDexInfoTypeModel.INCOME) {
            StringResources.incomeNoDataMessage
        } else {
            StringResources.noDataMessage
        }
    )

/**
 * Only INCOME has a dedicated wrong-data resource. Every other model gets the noDataMessage text,
 * and getChartData calls this for SPENT totals that are positive.
 */
@Composable
private fun getChartErrorDataMessage(model: TorlaDexInfoTypeModel) =
    StringLoader.getString(
        if (model == TorlaDexInfoTypeModel.INCOME) {
            StringResources.incomeWrongDataMessage
        } else {
            StringResources.noDataMessage
        }
    )

/**
 * Builds the SPENT carousel page. The position text always inserts 1 and 2, and the last argument
 * is 0F when spending is true and 2F otherwise.
 */
@Composable
private fun createSpentChart(
    data: List<CategoryBase>,
    currencyModel: CurrencyModel,
    categoriesWithIcons: List<CategoryWithIcon>,
    spending: Boolean,
): SpentChart {
    val totalAmount = data.getTotal(currencyModel)
    val positionDescription = StringLoader.getString(
        StringResources.chartPositionDescription,
        arrayOf(StringReplacement.number().withInt(1),
        StringReplacement.number().withInt(2))
    ).toString()
    val totalDescription = StringLoader.getString(
        StringResources.spentTotalDescription,
        arrayOf(StringReplacement.value().setValue(
            AmountFormatter.format(totalAmount)
        ))
    ).toString()
    return SpentChart(
        data,
        categoriesWithIcons,
        positionDescription,
        totalDescription,
        if (spending) 0F else 2F
    )
}

@Composable
private fun createPaidChart(
    data: List<CategoryBase>,
    currencyModel: CurrencyModel,
    categoriesWithIcons: List<CategoryWithIcon>,
    spending: Boolean,
): PaidChart {
    // The total is computed over every entry in data, whatever their selection state.
    val totalAmount = data.getTotal(currencyModel)
    val positionDescription = StringLoader.getString(
        StringResources.chartPositionDescription,
        arrayOf(StringReplacement.number().withInt(1),
        StringReplacement.number().withInt(2))
    ).toString()
    val totalDescription = StringLoader.getString(
        StringResources.paidTotalDescription,
        arrayOf(StringReplacement.value().setValue(
            AmountFormatter.format(totalAmount)
        ))
    ).toString()
    // Same argument order as SpentChart, using the paid total template.
    return PaidChart(
        data,
        categoriesWithIcons,
        positionDescription,
        totalDescription,
        if (spending) 0F else 2F
    )
}

/**
 * Tab values are the filter tags. The expenses title is converted to String, while the income
 * title is passed as StringLoader returns it.
 */
@Composable
private fun getExpensesIncomeTabs(): List<SegmentedControlItem> {
    return listOf(
        SegmentedControlItem(
            title = StringLoader.getString(StringResources.expensesTab).toString(),
            itemValue = AnalysisFilterViewSpents().tag
        ),
        SegmentedControlItem(
            title = StringLoader.getString(StringResources.incomeTab),
            itemValue = AnalysisFilterViewIncome().tag
        )
    )
}

/**
 * Maps the model to a segmented control index: INCOME gives 1, PAID or SPENT give 0.
 */
private fun toIncomeFlag(incomeExpensesType: TorlaDexInfoTypeModel) =
    if (incomeExpensesType == TorlaDexInfoTypeModel.INCOME) 1 else 0

/**
 * Maps the model to a carousel page: SPENT gives 1, PAID or INCOME give 0.
 */
private fun toSpentFlag(incomeExpensesType: TorlaDexInfoTypeModel) =
    if (incomeExpensesType == TorlaDexInfoTypeModel.SPENT) 1 else 0

/**
 * it holds the tapped category id. On a match, the listener is notified and navigation is enabled
 * unless the id is the literal "Otros". With no match, the selection is cleared and navigation is
 * enabled again.
 */
private fun onCategoryClick(
    chartData: ChartComposeModel,
    chartView: TorlaDexPieChartView,
    financialListener: TorlaDexHomeListener?,
    it: String,
) {
    // also runs for both a null and a non-null result, so exactly one of the two branches below
    // always executes.
    chartData.categories.find { category ->
        category.category.id == it
    }.also { selectedCategory ->
        selectedCategory?.let { category ->
            financialListener?.onChartCategoryClick(category)
            chartView.enableCategoryNavigation = it != "Otros"
        } ?: run {
            financialListener?.onCategoryDeselected()
            chartView.enableCategoryNavigation = true
        }
    }
}

private fun onItemClick(
    chartData: ChartComposeModel,
    financialListener: TorlaDexHomeListener?,
    it: String,
) {
    // ?.also makes an unknown id a no-op, unlike onCategoryClick, which clears the selection.
    chartData.categories.find { category ->
        category.category.id == it
    }?.also { selectedCategory ->
        financialListener?.onChartCategoryTitleClick(selectedCategory)
    }
}

// Raises every slice under 1% to 1% and takes the difference from the largest slice,
// so that small categories stay visible while the chart still adds up to 100
private fun ChartComposeModel.normalizeChartData(): ChartComposeModel {
    // Works on a mutable copy, so the receiver's categories list stays as it was, and copy returns
    // a new model.
    val chartValues = categories.toMutableList()
    var total: Double
    // The small entries are captured before any change, so raising one cannot affect which others
    // are picked.
    val smallValue = chartValues.filter { it.percentage < 1.0 }
    if (smallValue.isNotEmpty()) {
        smallValue.forEach {
            // indexOf finds the first equal entry, so with equal entries the first match is the
            // one replaced.
            chartValues[chartValues.indexOf(it)] = it.withPercentage(1.0)
        }
        // Evaluated after the raise, so a raised 1.0 can be the largest value; find returns the
        // first entry holding the maximum.
        val maxValue = chartValues.find { it.percentage == chartValues.map { item -> item.percentage }.max() }
        val position = chartValues.indexOf(maxValue)
        // Example: [95.0, 4.5, 0.5] becomes [95.0, 4.5, 1.0], and the others sum to 5.5, so the
        // largest becomes 94.5. The result sums to 100 even if the input did not.
        total = 100.0 - chartValues.filter { it != maxValue }.sumOf { it.percentage }
        // maxValue is non-null here: smallValue being non-empty means chartValues is non-empty, so
        // find has a maximum to match.
        chartValues[position] = maxValue!!.withPercentage(total)
    }
    // With no slice under 1%, the percentages are returned untouched.
    return copy(categories = chartValues)
}

/**
 * Refocuses the carousel on currentPosition. When lastPosition is not -1, copyCarouselItems first
 * sets the same items focused on lastPosition, so the adapter receives two updates in that order.
 */
private fun updateCarouselPosition(carousel: OneProductCarouselView<Chart>, lastPosition: Int, currentPosition: Int) {
    carousel.updateItems(
        items = if (lastPosition != -1) copyCarouselItems(carousel, lastPosition) else carousel.productCarouselAdapter.items.toMutableList(),
        focusedItem = currentPosition,
    )
}

/**
 * Returns a new mutable copy of the adapter's items, after that copy has already been pushed back
 * to the carousel focused on lastPosition.
 */
private fun copyCarouselItems(carousel: OneProductCarouselView<Chart>, lastPosition: Int): MutableList<Chart> {
    return carousel.productCarouselAdapter.items.toMutableList().also {
        carousel.updateItems(items = it, focusedItem = lastPosition)
    }
}

/**
 * Called once from the AndroidView factory. The adapter callbacks map chart actions to listener
 * methods, and page events go both to the listener and to updateCarouselPosition.
 */
private fun buildCarouselView(
    viewModelView: LocalizedStrings,
    userCurrency: CurrencyModel,
    title: AnnotatedString,
    chartContentDescription: AnnotatedString,
    torlaDexHomeListener: TorlaDexHomeListener?,
    context: Context
): OneProductCarouselView<Chart> {
    return OneProductCarouselView<Chart>(context).apply {
        setCarouselAdapter(
            TorlaDexCarouselAdapter(
                viewModelView = viewModelView,
                userCurrency = userCurrency,
                onExpandChartsActionListener = {
                    torlaDexHomeListener?.onChartInfoClick()
                },
                onCheckChartsCategoriesActionListener = {
                    torlaDexHomeListener?.onChartCategoryClick(it)
                },
                onCheckPieChartCategoriesActionListener = {
                    torlaDexHomeListener?.onChartCategoryTitleClick(it)
                },
                onNoneSelectionActionListener = {
                    torlaDexHomeListener?.onCategoryDeselected()
                },
            )
        )
        setItemMargins(Dimens.carouselItemSpacing, Dimens.carouselItemOffset)
        // The service may be null, and the check below treats null like disabled accessibility.
        val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
        // The wider accessibility end padding applies only when the manager exists, is enabled,
        // has touch exploration on and the device is not right-to-left; otherwise the standard end
        // padding is used.
        setPagePadding(
            Dimens.carouselStartPadding,
            if (accessibilityManager != null && accessibilityManager.isEnabled &&
                accessibilityManager.isTouchExplorationEnabled && !deviceInRTL()
            ) {
                Dimens.carouselEndPaddingAccessibility
            } else {
                Dimens.carouselEndPadding
            }
        )
        // The carousel view itself is passed as accessibilityFocusView for the header.
        setHeader(title, accessibilityFocusView = this)
        setDescription(chartContentDescription)
        // Prefix for the automation tags of the carousel's clickable zones.
        clickableZonePrefixTag = TorlaDexHomeTags().carouselClickableZone().toString()
        // Passes each page change to the listener as a page index; with a null listener only the
        // carousel itself reacts.
        setOnPageChanged {
            torlaDexHomeListener?.onCarouselPageChanged(it)
        }
        // The third callback argument is ignored; only the previous and new positions are used.
        setOnPageSelected { lastPosition, currentPosition, _ ->
            updateCarouselPosition(this, lastPosition, currentPosition)
        }
    }
}

/**
 * Builds one carousel page: PAID gives a PaidChart, and every other model, INCOME included, gives
 * a SpentChart.
 */
@Composable
private fun getCarouselItems(
    model: TorlaDexInfoTypeModel,
    data: List<CategoryBase>,
    categoriesWithIcons: List<CategoryWithIcon>,
    spending: Boolean,
    currencyModel: CurrencyModel,
): Chart {
    return when (model) {
        TorlaDexInfoTypeModel.PAID -> {
            createPaidChart(
                data = data,
                currencyModel = currencyModel,
                categoriesWithIcons = categoriesWithIcons,
                spending = spending
            )
        }

        else -> {
            createSpentChart(
                data = data,
                currencyModel = currencyModel,
                categoriesWithIcons = categoriesWithIcons,
                spending = spending
            )
        }
    }
}
