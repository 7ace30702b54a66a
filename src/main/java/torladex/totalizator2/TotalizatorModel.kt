/*
 * One chip entry: the chip item, its amount, a mutable selected flag and a suffix tag.
 */
package torladex.totalizator2

import com.calnono.one.domain.model.common.AmountModel

data class TotalizatorModel(
    val item: ChipItemModel,
    val amount: AmountModel,
    var selected: Boolean,
    val suffixIdTag: CharSequence
)
