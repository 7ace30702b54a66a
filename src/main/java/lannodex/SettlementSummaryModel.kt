/*
 * Mutable holder of a settlement's date, description and amount, each starting as null.
 */
package lannodex

import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

class SettlementSummaryModel {
    var date: Date? = null
    var description: String? = null
    var amount: AmountModel? = null
}
