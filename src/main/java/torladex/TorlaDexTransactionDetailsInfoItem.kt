/*
 * Carries one transaction's detail data: bank id, flags, operation and processed dates, and child
 * movements.
 */
package torladex

import sysafen.ChildrenMovementModel

data class TorlaDexTransactionDetailsInfoItem(
    val bankId: String,
    val isSantanderItem: Boolean,
    val isSelected: Boolean,
    val operationDate: String,
    val processedDate: String,
    val isDivided: Boolean,
    val childrenMovements: List<ChildrenMovementModel>
)
