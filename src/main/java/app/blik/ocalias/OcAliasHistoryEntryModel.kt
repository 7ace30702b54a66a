/*
 * One immutable history row: an id, a Date, an icon name and an amount.
 */
package app.blik.ocalias

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class OcAliasHistoryEntryModel(
    val id: String,
    val date: Date,
    val iconName: String,
    val amount: AmountModel
)
