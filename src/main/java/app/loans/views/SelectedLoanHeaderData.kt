/*
 * Holds the selected loan's alias and amount for its header; both fields have defaults.
 */
package app.loans.views

import com.calnono.one.domain.model.common.AmountModel

data class SelectedLoanHeaderData(
    val accountAlias: String = "",
    val amount: AmountModel = AmountModel()
)
