package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import java.util.Calendar

@Suppress("MagicNumber")
data class CategoryTransactionsRequestModel(
    val dateFrom: Calendar,
    val dateTo: Calendar,
    val scale: TorlaDexViewTempTypeModel,
    val categoriesCodes: List<String>,
    val subcategoriesCodes: List<String>,
    val type: List<TorlaDexInfoRequestTypeModel>,
    val products: List<ProductRequestModel>,
    val rangeFrom: String?,
    val rangeTo: String?,
    val text: CharSequence?,
    val offset: Int
) {
    /**
     * Replaces the generated toString only to print the
     * TorlaDexCategoryTransactionsRequestModel label; dateFrom and dateTo print as full
     * Calendar strings, and a null range or text prints as null.
     */
    override fun toString(): String {
        return "TorlaDexCategoryTransactionsRequestModel(dateFrom=$dateFrom, dateTo=$dateTo, scale=$scale, categoriesCodes=$categoriesCodes, subcategoriesCodes=$subcategoriesCodes, type=$type, products=$products, rangeFrom=$rangeFrom, rangeTo=$rangeTo, text=$text, offset=$offset)"
    }
}
