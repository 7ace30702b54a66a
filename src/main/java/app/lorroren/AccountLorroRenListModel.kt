/*
 * Holds account items in a mutable list, with a combined amount and an error flag.
 */
package app.lorroren

import com.calnono.one.domain.model.common.AmountModel

data class AccountLorroRenListModel(
    val totalAmountsAllBanks: AmountModel,
    val list: MutableList<AccountLorroRenModel>,
    val hasErrors: Boolean
)
