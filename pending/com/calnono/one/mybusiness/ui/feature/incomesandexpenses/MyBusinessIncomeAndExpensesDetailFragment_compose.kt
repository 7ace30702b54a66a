/*
 * Renders the income and expenses detail screen as one lazy list and drives paging of its
 * transactions. The list holds a header, a month and type selector, a transactions header showing
 * the total count, and the transaction rows; the theme, accessibility flag and callbacks are
 * passed to each item builder. The selected request type lives in local remembered state, while
 * date changes and page requests go back to the caller through the two lambdas. Two LazyListState
 * helpers detect scrolling at the end of the list, which a LaunchedEffect uses to request the next
 * page.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose.addHeader
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose.incomeExpensesSelectorItem
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose.transactionsHeaderItem
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose.transactionsItems
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import java.util.Calendar

import app.theme.text.FlameComposeTextStyle
import design.LocalTheme

import app.common.view.isFontScalingEnabledComposable

import resources.ResourceIds

import strings.StringResolver

import theme.FlameTheme

@Composable
fun MyBusinessIncomesAndExpensesDetail(
    timeManager: TimeManager,
    requestTypeDetailInitial: MyBusinessIncomeAndExpensesInfoRequestTypeModel,
    month: Calendar,
    header: String,
    incomeExpensesState: MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses,
    stateTransactions: MyBusinessIncomesAndExpensesDetailViewModel.StateTransactions,
    theme: FlameTheme,
    onDateChanged: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
    getTransactionsNextPage: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
) {
    val isAccessibilityEnabled = isFontScalingEnabledComposable()
    val title = StringResolver(ResourceIds.transactionsTitle)
    val transactionHeader =
        buildAnnotatedString {
            val style = FlameComposeTextStyle.h4Bold(LocalTheme.current)
            withStyle(
                SpanStyle(
                    fontSize = style.fontSize,
                    fontWeight = style.fontWeight,
                    fontFamily = style.fontFamily,
                ),
            ) {
                append(title)
            }

            append("(")
            // Missing info and a null total both show (0), so before the first load the header
            // reads as the title followed by (0).
            val transactionsTotal = stateTransactions.info()?.transactionsTotal
            if (transactionsTotal != null) {
                append(transactionsTotal.toInt().toString())
            } else {
                append("0")
            }
            append(")")
        }

    // Seeded once from requestTypeDetailInitial. Because remember has no key, a new initial value
    // from the caller does not reset it; only the selector's onRequestTypeChanged changes it.
    var currentType by remember {
        mutableStateOf(requestTypeDetailInitial)
    }

    val state = rememberLazyListState()

    val from = StringLoader.getString(ResourceIds.fromLabel)

    LazyColumn(
        modifier = Modifier.background(theme.colors.backgroundPage).fillMaxWidth(),
        state = state,
    ) {
        addHeader(theme, header, isAccessibilityEnabled)
        incomeExpensesSelectorItem(
            theme = theme,
            incomeExpensesState = incomeExpensesState,
            selectedDate = month,
            isAccessibilityEnabled = isAccessibilityEnabled,
            requestType = currentType,
            onDateChanged = onDateChanged,
            onRequestTypeChanged = { newRequestType -> currentType = newRequestType },
        )
        transactionsHeaderItem(
            theme = theme,
            transactionHeader = transactionHeader,
        )

        transactionsItems(
            theme,
            stateTransactions,
            timeManager,
            currentType,
            month,
            from,
            isAccessibilityEnabled,
            onDateChanged,
            getTransactionsNextPage,
        )
    }

    // derivedStateOf notifies readers only when the Boolean result flips. The effect below
    // therefore restarts on each change of the scrolling-at-end condition, not on every scroll
    // frame.
    val shouldLoadMore by remember { derivedStateOf { state.shouldLoadNextPage() } }

    // Runs whenever the scrolled-to-end state changes and asks for the next page when one can be loaded
    LaunchedEffect(shouldLoadMore) {
        // The body never reads shouldLoadMore, so this guard also runs at first composition and
        // when the flag turns false. An empty list, a load in flight, an error or the last page
        // all skip the request.
        val transactions = stateTransactions.info()?.transactions
        if (!transactions.isNullOrEmpty() && !stateTransactions.isLoading &&
            !stateTransactions.isError && !stateTransactions.isLastPage
        ) {
            getTransactionsNextPage(currentType, month)
        }
    }
}

private fun LazyListState.isLastItemVisible(): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // With 20 items and a last visible index of 19 this returns true. An empty list compares null
    // with -1, so it returns false.
    return lastItem?.index == layoutInfo.totalItemsCount - 1
}

private fun LazyListState.shouldLoadNextPage(): Boolean {
    // Both conditions must hold, so a short list that is fully visible with no active scroll does
    // not count.
    return isScrollInProgress && isLastItemVisible()
}
