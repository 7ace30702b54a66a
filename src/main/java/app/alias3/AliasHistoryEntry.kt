/*
 * Immutable value for one alias history row; equality, hashing and copy come from the data class.
 */
package app.alias3

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel

data class AliasHistoryEntry(
    val id: String,
    val aliasType: AliasValueTypeModel,
    val iconUrl: String?,
    val title: String,
    val amount: AmountModel
)
