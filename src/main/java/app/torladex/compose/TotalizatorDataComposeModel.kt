/*
 * Holds totalizator display state: the selected category, formatted number text, total amount,
 * subcategory models, a default country code, the expanded state, and callbacks for chip clicks
 * and expand toggles.
 */
package app.torladex.compose

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.model.common.AmountModel
import torladex.chart.CategoryItem.CategoryBase
import torladex.totalizator2.TotalizatorModel

data class TotalizatorDataComposeModel(
    val selectedCategory: CategoryBase?,
    val selectedNumberText: AnnotatedString,
    val totalAmount: AmountModel,
    val subcategoriesList: List<TotalizatorModel>,
    val defaultCountryCode: String,
    val onChipClick: (String) -> Unit,
    val onExpandAction: (Boolean) -> Unit,
    val isExpanded: Boolean
)
