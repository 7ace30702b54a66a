/*
 * Builds a category picker for one transaction: a scrolling list of categories, or of the selected
 * category's subcategories, under a header and overlaid by a continue button. Talvador rebuilds
 * the rows from state on each composition, and getTypesForTab turns the remembered tab index into
 * numeric type codes that filter them. The header's segmented control writes that index, which
 * recomposes and refilters the list. Each row's item.icon flag marks the current selection and
 * drives its style, its spoken description and the button colours from getButtonState. Taps reach
 * the caller through CategorySelectionHandler.
 */
package com.calnono.one.torladex.ui.feature.talvador.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.selectable.SelectableConfig
import com.calnono.flame.components.view.selectable.SelectableStyle
import com.calnono.flame.components.view.selectable.SelectorStacked
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.one.torladex.ui.feature.talvador.TorlaDexTalvadorTabType
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.SubcategoryModel
import colorpalette.Palette
import torladex.TorlaDexTalvadorState
import imageurls.buildImageUrl
import financial.health.talvador.TorlaDexTalvadorItem
import resources.StringIds
import app.torladex.transactions.TransactionDetailsItem
import typography.TextStyles
import accessibility.tag
import accessibility.toAnnotatedString

/**
 * Draws nothing until both the items and the selected transaction are present. Subcategory mode
 * lists state.categorySelected's subcategories, otherwise categories are listed; both are filtered
 * by the active tab's type codes.
 */
@Composable
internal fun Talvador(
    countryCode: String,
    title: String,
    showTabs: Boolean,
    onContinue: () -> Unit,
    onCategoryClick: (String) -> Unit,
    @StringRes titleRes: Int = StringIds.categoryTitle,
    @StringRes editTitleRes: Int = StringIds.subcategoryTitle,
    state: TorlaDexTalvadorState,
    onSubcategoryClick: (categoryCode: String, subcategoryCode: String) -> Unit
) {
    val categories = state.items
    val transactionSelected = state.transactionSelected

    // The transaction's type seeds the tab and the categories feed both row builders, so neither
    // can be missing below.
    if (transactionSelected == null || categories == null) return

    // The initial tab follows the type of the transaction
    val selectedTab = remember { mutableIntStateOf(parseTabType(transactionSelected.type).type) }
    val headerTitleRes = if (state.isSubcategory) editTitleRes else titleRes
    val itemList = if (state.isSubcategory) {
        buildSubcategoryItems(
            typesSelected = getTypesForTab(selectedTab.intValue),
            categorySelectedId = state.categorySelected,
            subcategorySelectedId = state.subcategorySelected,
            categories = categories
        )
    } else {
        buildCategoryItems(
            typesSelected = getTypesForTab(selectedTab.intValue),
            categorySelectedId = state.categorySelected,
            showTabs = showTabs,
            categories = categories
        )
    }

    Box {
        // The bottom padding of 74dp lets the last row scroll clear of the PelmeTor drawn over
        // the list at the bottom of the Box.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentPadding = PaddingValues(bottom = 74.dp)
        ) {
            TalvadorHeader(
                state = state,
                countryCode = countryCode,
                titleRes = headerTitleRes,
                categories = categories,
                showTabs = showTabs,
                selectedTab = selectedTab
            )
            TalvadorBody(
                itemList = itemList,
                state = state,
                countryCode = countryCode,
                onSubcategoryClick = onSubcategoryClick,
                onCategoryClick = onCategoryClick
            )
        }

        // Declared after the LazyColumn so it draws above the rows. Its colours turn to
        // SecondaryColors once the selection differs from the transaction's current value.
        PelmeTor(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
            style = getButtonState(
                list = itemList,
                isSubcategory = state.isSubcategory,
                transactionSelected = transactionSelected
            ),
            buttonSize = ButtonSize.Medium(),
            title = title.toAnnotatedString(),
            isEnabled = true,
            buttonText = title,
            buttonLabel = "pelmeTor_continue",
            onClick = { onContinue() }
        )
    }
}

/**
 * Adds one SelectorStacked row per item, in itemList order. A selected row (item.icon true) gets
 * OutlinedStyle and the selected description, others are filled, and subcategory rows carry no
 * image.
 */
private fun LazyListScope.TalvadorBody(
    itemList: List<TorlaDexTalvadorItem>,
    state: TorlaDexTalvadorState,
    countryCode: String,
    onSubcategoryClick: (categoryCode: String, subcategoryCode: String) -> Unit,
    onCategoryClick: (String) -> Unit
) {
    items(items = itemList) { item ->
        val description = if (item.icon) {
            StringLoader.getString(StringIds.selectedItemDescription)
        } else {
            StringLoader.getString(StringIds.unselectedItemDescription)
        }

        // The test tag swaps spaces for underscores, so a title "Food and drink" becomes
        // selectorList_Food_and_drink.
        SelectorStacked(
            modifier = Modifier.semantics(properties = ContentDescriptionSetter(description)),
            style = if (item.icon) SelectableStyle.OutlinedStyle else SelectableStyle.FilledStyle,
            config = if (state.isSubcategory) SelectableConfig.WithoutIcon else SelectableConfig.WithIcon,
            title = item.title,
            image = if (state.isSubcategory) {
                null
            } else {
                // item.color holds the category's style.iconId, turned here into a relative image
                // URL for the country.
                ImageLoader.load(
                    buildImageUrl(item.color.toString(), countryCode).toString(),
                    ImageManager.ResType.URL_RELATIVE
                )
            },
            tag = "selectorList_${item.title.replace(' ', '_')}",
            enabled = true,
            onClick = CategorySelectionHandler(state, onSubcategoryClick, item, onCategoryClick)
        )
    }
}

/**
 * Emits the whole header as a single lazy item, so it scrolls away with the rows.
 */
private fun LazyListScope.TalvadorHeader(
    state: TorlaDexTalvadorState,
    countryCode: String,
    @StringRes titleRes: Int,
    categories: List<TorlaDexCategory>,
    showTabs: Boolean,
    selectedTab: MutableIntState
) {
    // Null when no category has the selected code; the banner then shows an empty title and no
    // icon.
    val category = categories.firstOrNull { it.code == state.categorySelected }
    item {
        Column(modifier = Modifier.background(Color.White)) {
            if (state.isSubcategory) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Palette.headerBackground)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon shows only when the category has an iconId and the loader returns
                    // an image.
                    category?.style?.iconId?.let { iconId ->
                        val url = buildImageUrl(iconId, countryCode).toString()
                        ImageLoader.load(url, ImageManager.ResType.URL_RELATIVE)?.rememberPainter()?.let { painter ->
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .tag("category_icon")
                            )
                        }
                    }

                    Text(
                        text = category?.title.orEmpty(),
                        modifier = Modifier.weight(1f).tag("category_name_label"),
                        style = TextStyles.labelStyle(true)
                    )
                }
            }

            Text(
                text = StringLoader.getString(titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp,
                        bottom = 8.dp
                    ).tag(
                        if (state.isSubcategory) {
                            "analysis_title_editSelectSubcategory"
                        } else {
                            "analysis_title_selectCategory"
                        }
                    ),
                style = TextStyles.titleStyle(true)
            )

            // The list position of each tab must equal its
            // TorlaDexTalvadorTabType.type. `selectedTab` is used as the index here
            // and is also compared against `.type` in getTypesForTab.
            val tabs = listOf(
                SegmentedControlItem(title = StringLoader.getString(StringIds.expensesTab)),
                SegmentedControlItem(title = StringLoader.getString(StringIds.incomeTab)),
                SegmentedControlItem(title = StringLoader.getString(StringIds.uncountedTab))
            )


            // Tabs appear only in category mode. In subcategory mode the tab chosen earlier still
            // filters subcategories through getTypesForTab.
            if (showTabs && !state.isSubcategory) {
                // Writing intValue recomposes Talvador, which reads selectedTab.intValue and
                // rebuilds the rows for the new tab.
                SegmentedControl(
                    items = tabs,
                    modifier = Modifier.padding(16.dp),
                    selectedIndex = selectedTab.value,
                    onTabSelected = { selectedTab.intValue = it }
                )
            }
        }
    }
}


/**
 * Gives PrimaryColors when there are no rows or no selection, or when the first selected row
 * matches the transaction: its subcategory in subcategory mode, or its category with no
 * subcategory in category mode. Anything else gives SecondaryColors. For example, in category mode
 * a transaction in category A with a subcategory, with A selected, gets SecondaryColors.
 */
@Composable
private fun getButtonState(
    list: List<TorlaDexTalvadorItem>?,
    isSubcategory: Boolean,
    transactionSelected: TransactionDetailsItem
):ButtonColors {

    if (list.isNullOrEmpty()) {
        return ButtonColors.PrimaryColors
    } else if (list.none { item -> item.icon }) {
        return ButtonColors.PrimaryColors

    } else if (isSubcategory && transactionSelected.subCategory?.code == list.first { it.icon }.code) {
        return ButtonColors.PrimaryColors

    } else if (!isSubcategory && transactionSelected.category?.code == list.first { it.icon }.code && transactionSelected.subCategory == null) {
        return ButtonColors.PrimaryColors

    } else {
        return ButtonColors.SecondaryColors
    }
}


/**
 * Keeps only categories whose availableForRecat is 0. With tabs, a category stays if its types
 * share a code with typesSelected or it has no types, so untyped ones appear under every tab.
 * Without tabs the type filter is skipped. The final sort by title overrides the insertion order.
 */
private fun buildCategoryItems(
    typesSelected: List<Int>,
    categorySelectedId: String,
    showTabs: Boolean,
    categories: List<TorlaDexCategory>
): List<TorlaDexTalvadorItem> {
    return if (showTabs) {
        // On the INCOME tab typesSelected is [2], so types [2, 6] pass, [0] fails, and null is
        // handled by the untyped list below.
        val filteredCategories =
            categories.filter { it.availableForRecat == 0 && it.types?.any(typesSelected::contains) == true }
        val items = ArrayList<TorlaDexTalvadorItem>().apply {
            // Untyped categories, appended after the typed ones before sorting.
            val selectedCategories = categories
                .filter { it.availableForRecat == 0 && it.types == null }
                .map {
                    TorlaDexTalvadorItem(
                        code = it.code,
                        title = it.title,
                        color = it.style.iconId,
                        icon = it.code == categorySelectedId
                    )
                }
            addAll(0, filteredCategories.map {
                TorlaDexTalvadorItem(it.code, it.title, it.style.iconId, it.code == categorySelectedId)
            })
            addAll(filteredCategories.size, selectedCategories)
        }
        items.sortedWith { a, b -> compareValues(a.title, b.title) }
    } else {
        categories.filter { it.availableForRecat == 0 }
            .map {
                TorlaDexTalvadorItem(
                    code = it.code,
                    title = it.title,
                    color = it.style.iconId,
                    icon = it.code == categorySelectedId
                )
            }
            .sortedWith { a, b -> compareValues(a.title, b.title) }
            .toMutableList()
    }
}

/**
 * Maps a tab position to the type codes it shows. An unknown position falls back to the expenses
 * codes 0 and 1, the same codes parseTabType reads as strings.
 */
private fun getTypesForTab(tabPosition: Int): List<Int> {
    return when (tabPosition) {
        TorlaDexTalvadorTabType.EXPENSES.type -> listOf(0, 1)
        TorlaDexTalvadorTabType.INCOME.type -> listOf(2)
        TorlaDexTalvadorTabType.UNCOUNTED.type -> listOf(6)
        else -> listOf(0, 1)
    }
}

/**
 * Requires categorySelectedId to match a category, because first throws NoSuchElementException
 * otherwise. A category without subcategories yields an empty list.
 */
private fun buildSubcategoryItems(
    typesSelected: List<Int>,
    categorySelectedId: String?,
    subcategorySelectedId: String?,
    categories: List<TorlaDexCategory>
): List<TorlaDexTalvadorItem> {
    val categorySelected = categories.first { it.code == categorySelectedId }
    val rawSubcategories = categorySelected.subcategories ?: return emptyList()
    val filteredSubcategories = ArrayList<SubcategoryModel>()

    // Untyped subcategories are kept under any tab. Typed ones need at least one code in
    // typesSelected.
    for (subcategory in rawSubcategories) {
        if (subcategory.types == null) {
            filteredSubcategories.add(subcategory)
        } else if (subcategory.types?.any(typesSelected::contains) == true) {
            filteredSubcategories.add(subcategory)
        }
    }

    return filteredSubcategories.map {
        // color is null because subcategory rows load no image.
        TorlaDexTalvadorItem(
            code = it.code,
            title = it.title,
            color = null,
            icon = it.code == subcategorySelectedId
        )
    }.sortedWith { a, b -> compareValues(a.title, b.title) }
}

/**
 * Maps the transaction's type string to its starting tab: "0" or "1" gives EXPENSES, "2" gives
 * INCOME, "6" gives UNCOUNTED, and anything else gives EXPENSES.
 */
private fun parseTabType(type: String): TorlaDexTalvadorTabType {
    return when (type) {
        "0", "1" -> TorlaDexTalvadorTabType.EXPENSES
        "2" -> TorlaDexTalvadorTabType.INCOME
        "6" -> TorlaDexTalvadorTabType.UNCOUNTED
        else -> TorlaDexTalvadorTabType.EXPENSES
    }
}
