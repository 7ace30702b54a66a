/*
 * Holds an optional minimum and maximum amount alongside the inherited text fields.
 */
package torladex.ui

import com.calnono.one.domain.model.common.AmountModel

class AmountRange : BaseTextState() {
    var minAmount: AmountModel? = null
    var maxAmount: AmountModel? = null
}
