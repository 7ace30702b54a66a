/*
 * Hosts the expense/income filter composable inside an Android view, passing it a mutable index
 * state that code outside Compose can read or set.
 */
package com.calnono.one.ui.compose.product.filter.expenseincome

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import expenseincome.ExpenseIncomeFilterTab

/**
 * A view that wraps the composable to filter by expenses or incomes.
 */
class ExpenseIncomeFilterTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Index of the selected tab, starting at 0. The same state object goes into the composable, so
     * both sides share its value.
     */
    var selectedTabIndex: MutableIntState = mutableIntStateOf(0)

    @Composable
    override fun UI() {
        ExpenseIncomeFilterTab(selectedTabIndex = selectedTabIndex)
    }
}
