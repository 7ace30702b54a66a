/*
 * Describes a category detail query; dateFrom, dateTo, rangeFrom, rangeTo and text default to
 * null, so callers pass only the filters they use.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import java.util.Calendar

data class TorlaDexCategoryDetailRequestModel(
    val category: TorlaDexCategoryModel,
    val subcategories: List<String>?,
    val type: TorlaDexInfoRequestTypeModel,
    val products: List<ProductRequestModel>,
    val dateFrom: Calendar? = null,
    val dateTo: Calendar? = null,
    val rangeFrom: Int? = null,
    val rangeTo: Int? = null,
    val text: CharSequence? = null
)
