/*
 * Builds the categories section of a date-comparison screen as items of a lazy list.
 * categoriesItems always adds a header, then adds a loading item, an error item or the
 * CategoriesList item, depending on the state flags. CategoriesList keeps the selected tab (income
 * or expenses) in remembered local state. It shows the first four categories of that tab unless
 * that tab's show-all flag is set, and draws each one with CategoryAmountComparator. Expanding a
 * row and showing all categories are only reported through callbacks, so the caller must update
 * CategoriesState before the rows change.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import app.alert.AlertComponent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import colors.ComparatorColors
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.FlameIconButton
import com.calnono.flame.components.view.button.IconButtonColors
import com.calnono.flame.components.view.button.IconButtonSize
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.DrawableIds
import extensions.CategoriesCountRes
import icons.IconIds
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import modifiers.accessibility
import modifiers.automationTag
import palette.FlameColors
import strings.StringIds
import app.torladex.tags.TorlaDexDateComparisonAmountComparatorTags
import app.torladex.tags.TorlaDexDateComparisonHomeTags
import theme.AlertColors

/**
 * Picks the arrow drawable from the current state; CategoryAmountComparator pairs it with a
 * collapse or expand arrow tag.
 */
private fun expandIcon(isExpanded: Boolean): FlameImage.Resource =
    FlameImage.Resource(if (isExpanded) DrawableIds.expandedIcon else DrawableIds.collapsedIcon)

@Composable
fun CategoriesHeader() {
    // The title is read again on each recomposition, like every other string in this section.
    val title = StringLoader.getString(StringIds.categoriesTitle)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.automationTag(TorlaDexDateComparisonHomeTags().categoriesHeader),
            style = FlameConfigState
                .getConfig()
                .typography
                .titleStyle
                .invoke(true)
        )
    }
}


@Composable
fun CategoriesList(
    categories: TorlaDexDateComparisonHomeViewModel.CategoriesState,
    onCategoryClick: (TorlaDexInfoRequestTypeModel, AnnotatedString, Boolean) -> Unit,
    onTabSelected: (TorlaDexInfoRequestTypeModel) -> Unit
) {

    // Index 0 means income and index 1 means expenses. Only SegmentedControl changes this value,
    // so switching tabs is never reported to the caller. Because the value is remembered without a
    // key, it resets to income whenever CategoriesList leaves the composition.
    var selectedTabIndex = remember { mutableIntStateOf(0) }

    val segmentedControlItems = listOf(
        SegmentedControlItem(
            title = StringLoader.getString(StringIds.incomeTab),
            testTag = TorlaDexDateComparisonHomeTags().incomeTab
        ),
        SegmentedControlItem(
            title = StringLoader.getString(StringIds.expensesTab),
            testTag = TorlaDexDateComparisonHomeTags().expensesTab
        )
    )

    // Sets how many rows to take. Four is the default even for a shorter list, because take(4) on
    // two categories still yields two. When the show-all flag for the tab is set, the count comes
    // from CategoriesCountRes() on that tab's list.
    val categoriesToShow = if (selectedTabIndex.intValue == 0) {
        if (categories.showAllIncome) categories.incomeCategories.CategoriesCountRes() else 4
    } else {
        if (categories.showAllExpenses) categories.expenseCategories.CategoriesCountRes() else 4
    }

    // The list is rebuilt on every recomposition and is filled in display order. So items[i] is
    // the focus requester of the i-th visible row, which the LaunchedEffect below depends on.
    val items = mutableListOf<FocusRequester>()

    SegmentedControl(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
        items = segmentedControlItems,
        isFullWidth = true,
        selectedIndex = selectedTabIndex.intValue,
        onItemClick = { index ->
            selectedTabIndex.intValue = index
        },
        testTag = TorlaDexDateComparisonHomeTags().segmentedControl
    )

    // A null category list renders no rows, because of the safe calls on the next statement.
    val categoriesList = if (selectedTabIndex.intValue == 0) {
        categories.incomeCategories
    } else {
        categories.expenseCategories
    }

    // Each visible row remembers its own FocusRequester by call position. That same requester is
    // handed to the row, so the row can receive focus programmatically.
    categoriesList?.take(categoriesToShow)?.forEach { category ->
        val itemFocusRequester = remember { FocusRequester() }
        items.add(itemFocusRequester)
        CategoryAmountComparator(
            title = category.title,
            iconURL = category.iconUrl?.let {
                ImageLoader.load(
                    it,
                    ImageManager.ResType.URL_RELATIVE
                )
            },
            firstPeriodMonth = category.firstPeriodAmount,
            secondPeriodMonth = category.secondPeriodAmount,
            text = category.subtitle,
            type =
            if (selectedTabIndex.intValue == 0)
                TorlaDexDateComparisonHomeViewModel.ComparisonType.INCOME
            else TorlaDexDateComparisonHomeViewModel.ComparisonType.EXPENSES,
            modifier = category.color,
            typeDescription = category.title.toString().trim(),
            focusRequester = itemFocusRequester,
            isExpanded = category.isExpanded
        ) {
            // Reports the request type that matches the tab (INCOME or SPENT) and the category
            // title. It also passes the Boolean from the row, which is the negation of the row's
            // current isExpanded.
            onCategoryClick(
                if (selectedTabIndex.intValue == 0) TorlaDexInfoRequestTypeModel.INCOME else TorlaDexInfoRequestTypeModel.SPENT,
                category.title,
                it
            )
        }
    }

    // The link appears only for the visible tab, only while that tab is not in show-all mode, and
    // only with more than four categories. For example, tab 1 with six expense categories and
    // showAllExpenses false gives true, while the same tab with exactly four categories gives
    // false.
    val showExpandCollapse =
        (selectedTabIndex.intValue == 0 && categories.showAllIncome.not() && categories.incomeCategories
            .CategoriesCountRes() > 4) ||
                (selectedTabIndex.intValue == 1 && categories.showAllExpenses
                    .not() && categories.expenseCategories.CategoriesCountRes() > 4)
    if (showExpandCollapse) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The link passes only the tab's request type. The list grows only if the caller then
            // sets the matching show-all flag in CategoriesState.
            ActionLink(
                textField = StringLoader.getString(StringIds.seeAll),
                linkType = ActionLinkType.Icon(
                    icon = FlameImage.Resource(IconIds.seeAllIcon),
                    showRightIcon = true
                ),
                onClick = {
                    onTabSelected(
                        if (selectedTabIndex.intValue == 0) TorlaDexInfoRequestTypeModel.INCOME else TorlaDexInfoRequestTypeModel.SPENT
                    )
                }
            )
        }
    }

    // After expanding, moves focus to the first category that was hidden before.
    LaunchedEffect(key1 = categoriesToShow) {
        // The effect restarts each time the visible count changes, and it does nothing at four or
        // fewer. For example, if the count goes from 4 to 7, then after one second items[3] is
        // focused, which is the fourth row.
        if (categoriesToShow > 4) {
            delay(1000)
            items[categoriesToShow - 4].requestFocus()
        }
    }
}

/**
 * Draws one category row: an optional icon, the title, the subtitle while collapsed, and an arrow
 * button. Tapping the row or the arrow calls onClick with the opposite of isExpanded, because this
 * composable keeps no expanded state of its own. When expanded, it adds an AmountComparator for
 * the two period amounts, forwarding the Color received as modifier as colorRes. Every state ends
 * with a dashed divider.
 */
@Composable
fun CategoryAmountComparator(
    title: AnnotatedString,
    iconURL: FlameImage?,
    firstPeriodMonth: AmountModel,
    secondPeriodMonth: AmountModel,
    text: AnnotatedString,
    type: TorlaDexDateComparisonHomeViewModel.ComparisonType,
    modifier: Color,
    typeDescription: String,
    focusRequester: FocusRequester,
    isExpanded: Boolean,
    onClick: (Boolean) -> Unit
) {
    // The click label describes the action a click will perform, so an expanded row announces the
    // collapse string.
    val onClickLabel = StringLoader.getString(
        if (isExpanded) StringIds.collapseAction else StringIds.expandAction
    ).toString()

    // Chooses the automation tag prefix from the comparison type. Every tag built in this row
    // starts with this prefix.
    val twoSectionColorArrow = if (type ==
        TorlaDexDateComparisonHomeViewModel.ComparisonType.INCOME
    )
        TorlaDexDateComparisonHomeTags().textIncome else
        TorlaDexDateComparisonHomeTags().textExpense

    // Interpolating the AnnotatedString values gives their plain text. Only the expanded
    // description includes the subtitle text, even though the subtitle Text is drawn only while
    // collapsed.
    val titleExpandedContentDescription =
        "$title, $text, ${StringLoader.getString(StringIds.expandedDescription)}"

    val titleCollapsedContentDescription =
        "$title, ${StringLoader.getString(StringIds.collapsedDescription)}"

    // Keeps the semantics block short. The description is chosen from the isExpanded value
    // captured at composition.
    fun setSemanticsDescription(isExpanded: Boolean,
                                titleCollapsedContentDescription: String,
                                titleExpandedContentDescription: String,
                                semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = if (isExpanded.not()) {
            titleCollapsedContentDescription
        } else {
            titleExpandedContentDescription
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(FlameColors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The modifier order matters. Because clickable comes before padding, the touch area
        // includes the padding. Because focusable and focusRequester come after it, the requester
        // passed from CategoriesList targets this row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClickLabel = onClickLabel, role = Role.Button) {
                    onClick(isExpanded.not())
                }
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .focusable()
                .focusRequester(focusRequester)
                .semantics {
                    setSemanticsDescription(
                        isExpanded,
                        titleCollapsedContentDescription,
                        titleExpandedContentDescription,
                        this
                    )
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is skipped both when iconURL is null and when toPainter returns null.
            val painter = iconURL?.toPainter()
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .automationTag(
                            twoSectionColorArrow + TorlaDexDateComparisonHomeTags().separator +
                                    TorlaDexDateComparisonAmountComparatorTags().icon
                        )
                        .size(FlameConfigState.getConfig().dimensions.iconSize),
                    contentScale = ContentScale.Fit
                )
            }
            // The weight lets the text column take all the width left between the icon and the
            // arrow button.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .accessibility()
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .automationTag(
                            twoSectionColorArrow + TorlaDexDateComparisonHomeTags().separator +
                                    TorlaDexDateComparisonAmountComparatorTags().title,
                            null
                        )
                        .accessibility(),
                    style = FlameConfigState.getConfig().typography.titleStyle.invoke(true)
                )
                // The subtitle and its spacer are shown only while collapsed.
                if (!isExpanded) {
                    Spacer(modifier = Modifier.height(FlameConfigState.getConfig().dimensions.smallSpacing))
                    Text(
                        text = text,
                        modifier = Modifier
                            .automationTag(
                                twoSectionColorArrow + TorlaDexDateComparisonHomeTags().separator +
                                        TorlaDexDateComparisonAmountComparatorTags().subtitle,
                                null
                            )
                            .accessibility(),
                        style = FlameConfigState.getConfig().typography.bodyStyle.invoke(true)
                    )
                }
            }
            val iconResource = expandIcon(isExpanded)
            // The arrow tag joins the prefix directly to the arrow name, with no separator in
            // between, unlike the icon, title and subtitle tags.
            val arrowTag = twoSectionColorArrow + if (isExpanded) {
                TorlaDexDateComparisonAmountComparatorTags().collapseArrow
            } else {
                TorlaDexDateComparisonAmountComparatorTags().expandArrow
            }
            // The button is not focusable, so keyboard and accessibility focus stays on the row.
            // Its click reports the same toggled value as the row.
            FlameIconButton(
                colors = IconButtonColors.Custom(
                    Color.Transparent,
                    FlameConfigState.getConfig().colors.iconColor,
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent
                ),
                size = IconButtonSize.Custom(24.dp, 24.dp),
                icon = iconResource,
                onClick = {
                    onClick(isExpanded.not())
                },
                focusable = false,
                testTag = arrowTag
            )
        }

        // The row's focus requester and the tag prefix with its separator are passed down to
        // AmountComparator. The elevation is fixed at 16.dp.
        if (isExpanded) {
            AmountComparator(
                firstMonthAmount = firstPeriodMonth,
                secondMonthAmount = secondPeriodMonth,
                type = type,
                modifier = twoSectionColorArrow + TorlaDexDateComparisonHomeTags().separator,
                focusRequester = focusRequester,
                elevation = 16.dp,
                colorRes = modifier
            )
        }

        // The color is read while composing, outside the Canvas draw block, and the draw lambda
        // then uses it.
        val dividerColor = ComparatorColors().dividerColor
        // Dashed separator line below the category.
        Canvas(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
        ) {
            // Draws a line along the top edge of a 1.dp-high canvas, with the stroke as thick as
            // that height in pixels. The dash pattern is 10 pixels drawn and then 5 pixels
            // skipped, starting at phase 0.
            drawLine(
                color = dividerColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
            )
        }
    }
}

/**
 * Adds one padded alert item whose button calls onClickTryAgain. Any reload is left to the caller.
 */
private fun LazyListScope.categoriesErrorItem(onClickTryAgain: () -> Unit) {
    item {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            AlertComponent(
                message = StringLoader.getString(StringIds.categoriesError).toString(),
                showIcon = true,
                buttonText = StringLoader.getString(StringIds.tryAgain),
                iconResource = FlameImage.Resource(IconIds.errorIcon),
                color = AlertColors().errorColor,
                testTag = TorlaDexDateComparisonHomeTags().errorAlert,
                onClickButton = {
                    onClickTryAgain()
                }
            )
        }
    }
}

/**
 * The header is added before the state is checked, so it appears in all three states. isLoading is
 * checked before isError, so a state with both flags set shows the loader. The whole
 * CategoriesList is a single lazy item, so all its rows are composed together rather than one by
 * one.
 */
fun LazyListScope.categoriesItems(
    categories: TorlaDexDateComparisonHomeViewModel.CategoriesState,
    onCategoryClick: (TorlaDexInfoRequestTypeModel, AnnotatedString, Boolean) -> Unit,
    onTabSelected: (TorlaDexInfoRequestTypeModel) -> Unit,
    onClickTryAgain: () -> Unit
) {
    item {
        CategoriesHeader()
    }

    when {
        categories.isLoading -> {
            categoriesLoadingItem()
        }

        categories.isError -> {
            categoriesErrorItem(onClickTryAgain)
        }

        else -> {
            item {
                CategoriesList(
                    categories,
                    onCategoryClick,
                    onTabSelected
                )
            }
        }
    }
}

/**
 * Adds a single CardLoader item as the placeholder while categories load.
 */
private fun LazyListScope.categoriesLoadingItem() {
    item {
        CardLoader()
    }
}
