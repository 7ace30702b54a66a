/*
 * Immutable row data for one merchant on the home screen. It holds optional periodicity, logo,
 * last-payment difference and last-payment date.
 */
package app.syvonix.home

import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.domain.model.common.AmountModel

data class HomeMerchantItemData(
    val id: String,
    val name: CharSequence,
    val periodicity: PeriodicityTypeModel?,
    val amount: AmountModel,
    val logoUrl: String?,
    val isActive: Boolean,
    val isPaused: Boolean,
    val lastPaymentDifferenceAmount: AmountModel?,
    val lastPaymentDate: String?
)
