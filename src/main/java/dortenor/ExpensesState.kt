/*
 * Models the expenses graph as disabled, loading or content, where content is either a result or
 * an error and both carry monthly expenses.
 */
package dortenor

import com.calnono.one.domain.model.common.AmountModel

sealed interface ExpensesState {
    // True only for the error content state.
    val isVisible: Boolean
        get() = this is ExpensesContent.Error
    /**
     * Loading, Result and Error all count as enabled, and only Disabled does not.
     */
    val isEnabled: Boolean
        get() = this !is Disabled

    data object Loading : ExpensesState

    sealed interface ExpensesContent : ExpensesState {
        val expenses: List<MonthlyExpenses>
        /**
         * Error keeps these defaults of 0.5 and 0, while Result supplies its own.
         */
        val budgetWeight: Float
            get() = 0.5F
        val forecastWeight: Float
            get() = 0F

        data class Result(
            val budget: AmountModel,
            val forecast: AmountModel?,
            override val expenses: List<MonthlyExpenses>,
            override val budgetWeight: Float,
            override val forecastWeight: Float
        ) : ExpensesContent

        data class Error(
            override val expenses: List<MonthlyExpenses>
        ) : ExpensesContent
    }

    data object Disabled : ExpensesState
}
