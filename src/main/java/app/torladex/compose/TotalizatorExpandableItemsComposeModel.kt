/*
 * Lists totalizator models to show as expandable items, with a chip-click callback that receives
 * the chip model. The item type defaults to SUBCATEGORY.
 */
package app.torladex.compose

import com.calnono.one.torladex.ui.feature.transaction.component.ExpandableItemsType
import torladex.totalizator2.ChipItemModel
import torladex.totalizator2.TotalizatorModel

data class TotalizatorExpandableItemsComposeModel(
    val expandableItems: List<TotalizatorModel>,
    val onChipClick: (ChipItemModel) -> Unit,
    val expandableItemsType: ExpandableItemsType = ExpandableItemsType.SUBCATEGORY
)
