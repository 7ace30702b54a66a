/*
 * Carries the filters for a category transactions query. These are a Calendar date span with a
 * scale, lists of category and subcategory codes, request types and products, an optional range
 * held as strings, optional search text and an offset. No field has a default.
 */
package incomeexpenses

import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesViewTempTypeModel

import java.util.Calendar

data class MyBusinessIncomeAndExpensesCategoryTransactionsRequestModel(
    val dateFrom: Calendar,
    val dateTo: Calendar,
    val scale: MyBusinessIncomeAndExpensesViewTempTypeModel,
    val categoriesCodes: List<String>,
    val subcategoriesCodes: List<String>,
    val type: List<MyBusinessIncomeAndExpensesInfoRequestTypeModel>,
    val myBusinessProducts: List<Any>,
    val rangeFrom: String?,
    val rangeTo: String?,
    val text: CharSequence?,
    val offset: Int
)
