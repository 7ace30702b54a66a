/*
 * Renders a filter panel as a full-width box that holds a scrollable column of filter sections,
 * with a row of buttons pinned to its bottom. Each section gets the current filter values along
 * with method references on the view. User actions therefore go back to the view, and this
 * composable keeps no filter state, only the scroll position. The period, products and amount
 * sections always appear. The type, status and category sections appear only when products are
 * disabled.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.globalhistory.GlobalHistoryFilterAmount
import app.globalhistory.GlobalHistoryFilterPeriod
import app.globalhistory.GlobalHistoryFilterProduct
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersView
import com.calnono.one.pl.globalhistory.ui.filters.SelectedCategoryState

/**
 * The panel is stateless apart from scrolling: it changes only when the caller passes new values,
 * such as a new filterPeriod after selectStartDate runs on the view.
 */
@Composable
internal fun GlobalHistoryFiltersView(
    timeManager: TimeManager,
    localizedStrings: LocalizedStrings,
    isLoading: Boolean,
    isEmpty: Boolean,
    filterType: GlobalHistoryFilterType,
    requestState: GlobalHistoryRequestState,
    filterPeriod: GlobalHistoryFilterPeriod,
    filterOptions: List<GlobalHistoryFilterProduct>,
    amountFilter: GlobalHistoryFilterAmount,
    categoryState: SelectedCategoryState,
    isProductsEnabled: Boolean,
    view: GlobalHistoryFiltersView
) {
    // The 16dp side and bottom padding frame both the column and the buttons. Both children set
    // their own align, so TopStart has no effect on them.
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children, so the buttons are drawn over the column's bottom edge. The
        // 56dp bottom padding sits outside the scroll, which shortens the scrolling area and
        // leaves that strip free.
        Column(
            modifier = Modifier.align(Alignment.TopCenter).padding(bottom = 56.dp).verticalScroll(
                rememberScrollState()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            //PERIOD FILTERS
            GlobalHistoryPeriodFiltersView(
                filterPeriod,
                timeManager,
                view::resetPeriod,
                view::dateDropdownClick,
                view::selectStartDate,
                view::selectEndDate
            )

            //PRODUCTS
            GlobalHistoryProductsFiltersView(
                localizedStrings,
                filterOptions,
                isProductsEnabled,
                view::productsDropdownClick,
                view::productsResetClick
            )

            //AMOUNTS
            GlobalHistoryAmountFiltersView(
                amountFilter,
                isEmpty,
                view::resetAmount,
                view::exactAmountChecked,
                view::setExactAmount,
                view::setAmountFrom,
                view::setAmountTo
            )

            // With isProductsEnabled true, these three sections are not composed at all, while the
            // products section above still renders with the flag passed in.
            if (!isProductsEnabled) {
                //TYPE
                renderTypeFilters(filterType, view::selectType)

                //STATUS
                renderStateFilters(requestState, view::selectState)

                //CATEGORY
                renderCategoryFilters(categoryState, view::categoryDropdownClick, view::categoryResetClick)
            }
        }

        //BUTTONS
        Buttons(
            modifier = Modifier.align(Alignment.BottomCenter),
            isLoading,
            view::clearFilters,
            view::applyFilters
        )
    }
}
