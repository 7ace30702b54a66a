/*
 * Turns a categories response into the items of a pie chart, and maps category models into UI and
 * chip models. buildCategoryItems groups the response entries by category code and sums them. It
 * gives each item its share of the total of absolute amounts through getTotalCategoriesAmount and
 * percentageOf, sorts by share and folds small shares into one Other item through
 * mergeSmallCategories or buildOtherCategory, with Other last. toChartEntries turns such a list
 * into chart entries. formatPeriodKey and setQuarterMonths move a Calendar to the start of its
 * month, quarter or year to build a period key, and sortedKeysDescending orders keys as text.
 */
package app.torladex.datecomparison

import android.graphics.Bitmap
import app.common.view.capitalize
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexTransactionDetailTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.ui.views.chart.TorlaDexPieChartItem
import torladex.chart.CategoryItem
import torladex.totalizator2.ChipItemModel
import torladex.uimodel.CategoryStyleUiModel
import torladex.uimodel.CategoryUiModel
import torladex.uimodel.SubcategoryUiModel
import sysafen.CategoriesResponse
import sysafen.TorlaDexCategory
import sysafen.TorlaDexCategoryBudgetModel
import sysafen.TorlaDexCategoryStyle
import sysafen.SubcategoryGroupModel
import sysafen.SubcategoryModel
import java.util.Calendar

/**
 * Code of the category that groups the smaller categories.
 */
private const val OTHER_CATEGORY_NAME = "Otros"

/**
 * Both the amount and the total are taken as absolute values, so a negative amount still gives a
 * positive share: an amount of -25 against a total of 200 gives 100 * 25 / 200 = 12.5. A zero
 * total returns 0.0 instead of dividing, which happens when getTotalCategoriesAmount summed an
 * empty list or only zero amounts.
 */
fun percentageOf(amount: AmountModel, totalCategoriesAmount: Double): Double =
    if (totalCategoriesAmount != 0.0) {
        100 * Math.abs(amount.value.toDouble()) / Math.abs(totalCategoriesAmount)
    } else {
        0.0
    }

/**
 * Sum of the absolute amounts of the given items.
 */
fun getTotalCategoriesAmount(itemsWithoutPercentage: List<CategoryItem.CategoryBase>): Double {
    // The sum is kept as a Float and only widened to Double at the end; an empty list gives 0.0.
    var totalAmount = 0f
    for (item in itemsWithoutPercentage) {
        totalAmount += Math.abs(item.totalAmount.value.toFloat())
    }
    return totalAmount.toDouble()
}

/**
 * Keeps the first three characters and capitalizes the rest.
 */
fun String.capitalizeAfterPrefix(): String = slice(0..2) + substring(3).capitalize()

/**
 * Negates the amount of every item when [changeAmountSign] is set.
 */
fun List<CategoryItem.CategoryBase>.applySignChange(changeAmountSign: Boolean = false): List<CategoryItem.CategoryBase> {
    // Each item is rebuilt as a new object of its own subtype rather than changed in place; with
    // the default false the copies keep their amounts. The when has no else branch, so
    // SingleCategory and CategoryOther are the only subtypes of CategoryBase.
    return this.map { item ->
        when (item) {
            is CategoryItem.CategoryBase.SingleCategory -> copySingleCategoryOf(item, changeAmountSign)
            is CategoryItem.CategoryBase.CategoryOther -> copyCategoryOtherOf(item, changeAmountSign)
        }
    }
}

/**
 * Only the total is negated; the grouped categories keep their own signs but are put in a fresh
 * list.
 */
private fun copyCategoryOtherOf(
    categoryItem: CategoryItem.CategoryBase.CategoryOther,
    changeAmountSign: Boolean
): CategoryItem.CategoryBase.CategoryOther =
    CategoryItem.CategoryBase.CategoryOther(
        category = categoryItem.category,
        movements = categoryItem.movements,
        percentage = categoryItem.percentage,
        torlaDexType = categoryItem.torlaDexType,
        totalAmount = if (changeAmountSign) {
            AmountModel(categoryItem.totalAmount.value.negate(), categoryItem.totalAmount.currency)
        } else categoryItem.totalAmount,
        categories = categoryItem.categories.toList(),
        isSelected = categoryItem.isSelected,
        budget = categoryItem.budget,
        icon = categoryItem.icon,
        greyIcon = categoryItem.greyIcon
    )

private fun copySingleCategoryOf(
    categoryItem: CategoryItem.CategoryBase,
    changeAmountSign: Boolean
): CategoryItem.CategoryBase.SingleCategory =
    CategoryItem.CategoryBase.SingleCategory(
        category = categoryItem.category,
        movements = categoryItem.movements,
        percentage = categoryItem.percentage,
        torlaDexType = categoryItem.torlaDexType,
        totalAmount = if (changeAmountSign) {
            AmountModel(categoryItem.totalAmount.value.negate(), categoryItem.totalAmount.currency)
        } else categoryItem.totalAmount,
        isSelected = categoryItem.isSelected,
        budget = categoryItem.budget,
        showBudgetScopeBar = categoryItem.showBudgetScopeBar,
        icon = categoryItem.icon,
        greyIcon = categoryItem.greyIcon
    )

/**
 * Groups small categories into an "Other" category.
 *
 * When the first item is at most 12% and some item reaches 10%, the items under 10% are grouped.
 * Otherwise the list is kept as it is when the first item is 100% or when there are two items
 * and exactly one of them is under 1%; in any other case everything after the first item is grouped.
 */
fun mergeSmallCategories(
    items: List<CategoryItem.CategoryBase>,
    type: TorlaDexInfoTypeModel,
    categoriesWithStyle: List<TorlaDexCategory>,
    currencyModel: CurrencyModel
): List<CategoryItem.CategoryBase> =
    if (items[0].percentage <= 12 && items.any { it.percentage >= 10.0 }) {
        // Expects a non-empty list sorted largest share first, since items[0] is read as the
        // largest share. Here the items at 10% or more stay and the rest become one Other: shares
        // 12, 11, 10, 9 and 8 keep 12, 11 and 10 and group 9 and 8 into an Other of 17%. If no
        // item is under 10%, an Other with zero amount and zero share is still added.
        val newList = mutableListOf<CategoryItem.CategoryBase>()
        newList.addAll(items.filter { it.percentage >= 10 })

        val smallCategories = items.filter { it.percentage < 10 }

        newList.add(
            buildOtherCategory(
                categoriesWithStyle,
                type,
                smallCategories,
                currencyModel
            )
        )
        newList
    } else {
        val mergedCategories = mutableListOf<CategoryItem.CategoryBase>()

        when {
            // This is an exact Double comparison, so the list stays unchanged only when the first
            // share computed to exactly 100.0, as when one category holds the whole total and the
            // others are zero.
            items[0].percentage.equals(100.0) -> mergedCategories.addAll(items)
            // Two items where exactly one is under 1%, such as 99.4 and 0.6, are kept apart
            // instead of grouped.
            items.size == 2 && items.filter { it.percentage < 1 }.size == 1 -> mergedCategories.addAll(
                items
            )

            else -> {
                // Every other case keeps only the largest item and groups the rest: 85, 8 and 7
                // become 85 plus an Other of 15%.
                mergedCategories.add(items[0])
                mergedCategories.add(
                    buildOtherCategory(
                        categoriesWithStyle,
                        type,
                        items.subList(1, items.size),
                        currencyModel
                    )
                )
            }
        }
        mergedCategories
    }

fun List<CategoryItem.CategoryBase>.toChartEntries(): List<TorlaDexPieChartItem.Entry> {
    // Items with a zero amount are dropped, so they get no slice. Each entry gets the signed
    // amount, while its share was computed from absolute values.
    return this.filter { it.totalAmount.value.toDouble() != 0.0 }
        .map { item ->
            TorlaDexPieChartItem.Entry(
                item,
                item.isSelected,
                item.percentage.toFloat(),
                item.totalAmount.value.toFloat()
            )
        }
}

/**
 * Builds the "Other" category that groups [otherCategories], including the categories of
 * already grouped items.
 */
fun buildOtherCategory(
    categoriesWithStyle: List<TorlaDexCategory>,
    type: TorlaDexInfoTypeModel,
    otherCategories: List<CategoryItem.CategoryBase>,
    currencyModel: CurrencyModel
): CategoryItem.CategoryBase.CategoryOther {
    // first throws when no category has the code OTHER_CATEGORY_NAME, so categoriesWithStyle must
    // contain it.
    val categoryBaseSingleCategory = categoriesWithStyle.first { it.code == OTHER_CATEGORY_NAME }
    // Other items in the input are unpacked into their categories, so the result holds only
    // SingleCategory items even when an existing Other is grouped again.
    val categoriesFromOther = otherCategories.filterIsInstance<CategoryItem.CategoryBase.SingleCategory>()
        .toMutableList()
    val categoriesGroups = otherCategories.filterIsInstance<CategoryItem.CategoryBase.CategoryOther>()
    categoriesGroups.forEach {
        categoriesFromOther.addAll(it.categories)
    }

    // The amounts are summed with their signs. Movements are added as Floats and truncated with
    // toInt, and the shares are added up as the new share.
    val totalAmount = otherCategories.sumOf { it.totalAmount.value }
    val amountModelResults = categoriesWithStyle.find { it.code == OTHER_CATEGORY_NAME }
    val style = amountModelResults?.style
    return CategoryItem.CategoryBase.CategoryOther(
        category = categoryBaseSingleCategory,
        movements = otherCategories.fold(0f) { acc, item -> acc + item.movements }.toInt(),
        percentage = otherCategories.fold(0f) { acc, item -> acc + item.percentage.toFloat() }.toDouble(),
        torlaDexType = type,
        totalAmount = AmountModel(
            totalAmount,
            if (categoriesFromOther.isNotEmpty()) categoriesFromOther[0].totalAmount.currency else currencyModel
        ),
        categories = when (type) {
            // Income is sorted largest amount first and every other type smallest first; with
            // signed amounts -50 comes before -20, so among negative values the largest magnitude
            // leads.
            TorlaDexInfoTypeModel.INCOME -> categoriesFromOther.sortedByDescending { it.totalAmount.value }
            else -> categoriesFromOther.sortedBy { it.totalAmount.value }
        },
        icon = style?.iconId.toString(),
        greyIcon = style?.greyIconId.toString()
    )
}

/**
 * Formats the start of the period that contains this date, or returns "custom" for other period types.
 */
fun Calendar.formatPeriodKey(
    timeManager: TimeManager,
    temporalType: TorlaDexViewTempTypeModel
): String {
    // Works on a copy, so the receiver keeps its time; the time of day is not reset.
    val instance = Calendar.getInstance()
    instance.time = this.time
    // Any type other than monthly, quarterly and annual returns "custom" before formatting, so all
    // such periods share one key.
    when (temporalType) {
        TorlaDexViewTempTypeModel.MONTHLY -> instance.set(Calendar.DAY_OF_MONTH, 1)
        TorlaDexViewTempTypeModel.QUARTERLY -> {
            // The month and the day are both set before the calendar is read again, so they
            // resolve together: day 31 of month index 4 becomes day 1 of month index 3 rather than
            // rolling over.
            setQuarterMonths(instance, null)
            instance.set(Calendar.DAY_OF_MONTH, 1)
        }
        TorlaDexViewTempTypeModel.ANNUAL -> instance.set(Calendar.DAY_OF_YEAR, 1)
        else -> return "custom"
    }
    return timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD).format(instance.time)
}

/**
 * A null map gives an empty list. Keys are compared as text, so digit-only date keys of equal
 * length come latest first, and "custom" sorts before all of them because letters follow digits.
 */
fun Map<CharSequence, Any>?.sortedKeysDescending(): List<CharSequence> =
    this?.keys?.sortedByDescending { it.toString() } ?: emptyList()

/**
 * Moves [dateFromRequest] to the first month of its quarter and [dateToRequest] to the last one.
 */
fun setQuarterMonths(dateFromRequest: Calendar, dateToRequest: Calendar?) {
    // Calendar.MONTH counts from 0, so month 7 puts dateFromRequest at 6 and dateToRequest at 8.
    // Only the months change, and dateToRequest follows the quarter of dateFromRequest, not its
    // own month.
    when (dateFromRequest.get(Calendar.MONTH)) {
        in 0 until 3 -> {
            dateFromRequest.set(Calendar.MONTH, 0)
            dateToRequest?.set(Calendar.MONTH, 2)
        }
        in 3 until 6 -> {
            dateFromRequest.set(Calendar.MONTH, 3)
            dateToRequest?.set(Calendar.MONTH, 5)
        }
        in 6 until 9 -> {
            dateFromRequest.set(Calendar.MONTH, 6)
            dateToRequest?.set(Calendar.MONTH, 8)
        }
        in 9 until 12 -> {
            dateFromRequest.set(Calendar.MONTH, 9)
            dateToRequest?.set(Calendar.MONTH, 11)
        }
    }
}

/**
 * Groups the response categories of the requested type into chart items with their percentages,
 * merging the small ones into the "Other" category.
 */
fun CategoriesResponse.buildCategoryItems(
    type: TorlaDexInfoTypeModel,
    transactionDetailType: TorlaDexTransactionDetailTypeModel,
    categoriesWithStyle: List<TorlaDexCategory>,
    budgetCategoryList: List<TorlaDexCategoryBudgetModel>,
    showBudgetScopeBar: Boolean,
    currencyModel: CurrencyModel
): List<CategoryItem.CategoryBase> {
    val categoryItems = mutableListOf<CategoryItem.CategoryBase>()
    // Keeps the entries whose type equals what toInfoRequestType returns for the requested pair,
    // groups them by category code and drops any code with no match in categoriesWithStyle. Each
    // group's amounts and movements are summed, currencyModel becomes the currency and the share
    // stays 0.0 until the total is known.
    categories
        .filter { it.type == toInfoRequestType(type, transactionDetailType) }
        .groupBy { it.category }
        .forEach { (key, value) ->
            categoriesWithStyle.find { it.code == key }?.let { categoryWithStyle ->
                val budget = budgetCategoryList.find { it.categoryCode == key }
                categoryItems.add(
                    CategoryItem.CategoryBase.SingleCategory(
                        category = categoryWithStyle,
                        movements = value.sumOf { it.movements },
                        percentage = 0.0,
                        torlaDexType = type,
                        totalAmount = AmountModel(value.sumOf { it.totalAmount.value }, currencyModel),
                        budget = budget,
                        showBudgetScopeBar = showBudgetScopeBar,
                        icon = categoryWithStyle.style.iconId.toString(),
                        greyIcon = categoryWithStyle.style.greyIconId.toString()
                    )
                )
            }
        }

    val totalCategoriesAmount = getTotalCategoriesAmount(categoryItems)
    // Every item is rebuilt as a SingleCategory with its share and sorted largest first, which
    // mergeSmallCategories and the subList calls below rely on.
    var chartItems: List<CategoryItem.CategoryBase> = categoryItems.map {
        CategoryItem.CategoryBase.SingleCategory(
            category = it.category,
            movements = it.movements,
            percentage = percentageOf(it.totalAmount, totalCategoriesAmount),
            torlaDexType = it.torlaDexType,
            totalAmount = it.totalAmount,
            budget = it.budget,
            showBudgetScopeBar = it.showBudgetScopeBar,
            icon = it.icon,
            greyIcon = it.greyIcon.toString()
        )
    }.sortedByDescending { it.percentage }

    // With more than two items and at most one at 12% or more, mergeSmallCategories does all the
    // grouping and the later steps are skipped: 70, 10, 8, 7 and 5 return 70 plus an Other of 30%.
    if (chartItems.size > 2 && chartItems.filter { it.percentage >= 12.0 }.size <= 1) {
        return mergeSmallCategories(chartItems, type, categoriesWithStyle, currencyModel)
    }

    // Otherwise two or more items under 12% are grouped: 40, 30, 20, 6 and 4 become 40, 30, 20 and
    // an Other of 10%. At this point every item is a SingleCategory, so only the percentage splits
    // them.
    if (chartItems.filter { it.percentage < 12.0 }.size > 1) {
        val groupedItems = mutableListOf<CategoryItem.CategoryBase>()
        groupedItems.addAll(
            chartItems.filter { it is CategoryItem.CategoryBase.SingleCategory && it.percentage >= 12.0 }
        )
        groupedItems.add(
            buildOtherCategory(
                categoriesWithStyle,
                type,
                chartItems.filter { it !is CategoryItem.CategoryBase.SingleCategory || it.percentage < 12.0 },
                currencyModel
            )
        )
        chartItems = groupedItems
    }

    // At most four categories plus "Other"
    if (chartItems.size > 5) {
        // The first four items are the largest singles because any Other was appended last; the
        // rest are regrouped, including that Other, which buildOtherCategory unpacks.
        val limitedItems = mutableListOf<CategoryItem.CategoryBase>()
        limitedItems.addAll(chartItems.subList(0, 4))
        limitedItems.add(
            buildOtherCategory(
                categoriesWithStyle,
                type,
                chartItems.subList(4, chartItems.size),
                currencyModel
            )
        )
        chartItems = limitedItems
    }

    // "Other" categories go at the end of the list
    val orderedList = mutableListOf<CategoryItem.CategoryBase>()
    // The single categories are sorted again by share, and any Other follows them, whichever step
    // built the list.
    orderedList.addAll(
        chartItems.filterIsInstance<CategoryItem.CategoryBase.SingleCategory>().sortedByDescending { it.percentage }
    )
    orderedList.addAll(chartItems.filterIsInstance<CategoryItem.CategoryBase.CategoryOther>())
    return orderedList
}

fun TorlaDexCategoryStyle.toStyleUiModel(icon: Bitmap, greyIcon: Bitmap): CategoryStyleUiModel =
    CategoryStyleUiModel(primaryColor, secondaryColor, iconName, icon, greyIcon)

fun TorlaDexCategory.toCategoryUiModel(icon: Bitmap, greyIcon: Bitmap): CategoryUiModel =
    CategoryUiModel(
        code,
        name,
        tag,
        description,
        color,
        style.toStyleUiModel(icon, greyIcon),
        subcategories.toSubcategoryUiModels()
    )

fun SubcategoryModel.toSubcategoryUiModel(): SubcategoryUiModel =
    SubcategoryUiModel(code, name, description)

fun List<SubcategoryModel>.toSubcategoryUiModels(): List<SubcategoryUiModel> =
    map { it.toSubcategoryUiModel() }

fun TorlaDexCategory.toChipItemModel(): ChipItemModel = ChipItemModel(code, name)

/**
 * Takes the code and the name from the nested subcategory, not from the group itself.
 */
fun SubcategoryGroupModel.toSubcategoryChipItemModel(): ChipItemModel =
    ChipItemModel(subcategory.code, subcategory.name)
