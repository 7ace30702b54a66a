/*
 * Contract shared by business entries, exposing description, date, amount, id, name and an active
 * flag, with count and periodicity type nullable.
 */
package app.globalposition.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.model.MyBusinessPeriodicityTypeModel
import java.util.Date

interface MyBusinessItem {
    val description: String
    val count: Int?
    val date: Date
    val amount: AmountModel
    val periodicityType: MyBusinessPeriodicityTypeModel?
    val id: String
    val name: String
    val isActive: Boolean
}
