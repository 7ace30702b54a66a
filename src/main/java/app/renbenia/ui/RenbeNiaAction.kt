/*
 * A sealed set of UI actions: loading, idle, dismissed, showing an error of a GlobalErrorType, or
 * navigating onward.
 */
package app.renbenia.ui

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel

sealed class RenbeNiaAction {
    object Loading : RenbeNiaAction()
    object Idle : RenbeNiaAction()
    /**
     * Navigation carries the selected authority together with its tax form type id.
     */
    data class NavigateToSymbols(
        val selectedAuthority: CylaRelModel,
        val taxFormTypeId: Int
    ) : RenbeNiaAction()

    data class ShowError(val type: GlobalErrorType) : RenbeNiaAction()
    object Dismissed : RenbeNiaAction()
}
