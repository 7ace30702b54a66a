/*
 * Lists the states of an input budget field. Initial, empty, loading and error are fixed objects.
 * The remaining states are data classes that record whether delete, and for Valid also save, is
 * enabled.
 */
package com.calnono.one.torladex.ui.feature.budget.component

sealed class InputBudgetState {
    object Initial : InputBudgetState()
    object Empty : InputBudgetState()
    data class NotValidLower(val deleteEnabled: Boolean) : InputBudgetState()
    data class NotValidUpper(val deleteEnabled: Boolean) : InputBudgetState()
    object Loading : InputBudgetState()
    data class Valid(val saveEnabled: Boolean, val deleteEnabled: Boolean) : InputBudgetState()
    object Error : InputBudgetState()
}
