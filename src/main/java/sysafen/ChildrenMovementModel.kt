/*
 * Carries one split line of a movement: amount, category and subcategory, date, parent flag and
 * split id.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel

data class ChildrenMovementModel(
    val amount: AmountModel,
    val category: String,
    val date: String,
    val isParent: Boolean,
    val splitId: String,
    val subCategory: String
)
