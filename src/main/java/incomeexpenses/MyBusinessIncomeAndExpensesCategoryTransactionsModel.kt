/*
 * Holds one income or expense transaction in a category, and every field can be changed after
 * creation. Parent and child links use parentId, parentMovementId, isChild and childrenMovements.
 * productNumber and processedDate may be left out, but editable must be passed, even as null.
 */
package incomeexpenses

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesProductTypeEnum

import java.util.Date

data class MyBusinessIncomeAndExpensesCategoryTransactionsModel(
    var id: String,
    var total: AmountModel,
    var productType: MyBusinessIncomeAndExpensesProductTypeEnum,
    var productNumber: String? = null,
    var processedDate: Date? = null,
    var date: Date,
    var description: String,
    var subcategoryCode: String,
    var parentId: String,
    var categoryCode: String,
    var type: String,
    var editable: MutableList<Int>?,
    var isChild: Boolean,
    var parentMovementId: String,
    var childrenMovements: List<Any>
)
