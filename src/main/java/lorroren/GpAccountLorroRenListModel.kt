/*
 * Groups account entries with a total across banks and an error flag.
 */
package lorroren

import com.calnono.one.domain.model.common.AmountModel

data class GpAccountLorroRenListModel(
    val totalAmountsAllBanks: AmountModel,
    val list: List<GpAccountLorroRenModel>,
    val hasErrors: Boolean
)
