/*
 * Holds one categorized transaction with its amount, product, dates, category codes and child
 * movements, and reports whether any child movement is not marked as a parent.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import java.util.Date

/**
 * Generated equals, hashCode and copy cover all fifteen constructor properties, including the
 * mutable productNumber, so reassigning it changes the hash of an instance already stored in a
 * hash-based collection.
 */
@Suppress("MagicNumber", "ComplexMethod")
data class CategoryTransactionsModel(
    val id: String,
    val total: AmountModel,
    val productType: TorlaDexProductTypeRequestModel,
    var productNumber: String?,
    val processedDate: Date?,
    val date: Date,
    val description: String,
    val subcategoryCode: String,
    val parentId: String,
    val categoryCode: String,
    val type: String,
    val editable: List<Int>?,
    val isChild: Boolean,
    val parentMovementId: String,
    val childrenMovements: List<ChildrenMovementModel>
) {
    /**
     * An empty childrenMovements list gives false, and so do two children that both have isParent
     * true; one child with isParent false is enough for true.
     */
    fun hasPendingChildren(): Boolean =
        this.childrenMovements.isNotEmpty() &&
                this.childrenMovements.any { !it.isParent }

    /**
     * Replaces the data-class default so output carries the
     * TorlaDexCategoryTransactionsModel label instead of this class name; fields follow
     * constructor order.
     */
    override fun toString(): String {
        // productNumber is read when this runs, so a later reassignment shows up here.
        return "TorlaDexCategoryTransactionsModel(id=$id, total=$total, productType=$productType, productNumber=$productNumber, processedDate=$processedDate, date=$date, description=$description, subcategoryCode=$subcategoryCode, parentId=$parentId, categoryCode=$categoryCode, type=$type, editable=$editable, isChild=$isChild, parentMovementId=$parentMovementId, childrenMovements=$childrenMovements)"
    }
}
