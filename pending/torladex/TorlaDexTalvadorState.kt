/*
 * Holds immutable state for picking a category or subcategory and a movement selection type, with
 * the loaded categories, the chosen transaction and a loading flag; the derived properties are
 * recomputed from these fields on each access.
 */
package torladex

import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel.ALL
import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel.CURRENT_AND_FUTURE
import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel.ONLY_CURRENT
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import app.torladex.transactions.TransactionDetailsItem

data class TorlaDexTalvadorState(
    val categorySelected: String = "",
    val subcategorySelected: String = "",
    val isSubcategory: Boolean = false,
    val selectedMovementSelectionType: TorlaDexTalvadorTypeModel? = null,
    val items: List<TorlaDexCategory>? = null,
    val transactionSelected: TransactionDetailsItem? = null,
    val isLoading: Boolean = false
) {

    /**
     * True only when a category whose code equals categorySelected exists and its subcategories
     * list is non-null and empty; a null items list, no match or null subcategories all give
     * false.
     */
    val isSelectedItemEmpty: Boolean
        get() = items
            ?.find { categorySelected == it.code }
            ?.subcategories?.isEmpty() ?: false

    val isAllOrCurrentAndFuture
        get() = selectedMovementSelectionType == ALL || selectedMovementSelectionType == CURRENT_AND_FUTURE

    /**
     * A null selection type counts as only current, so a default state reports this true and
     * isAllOrCurrentAndFuture false.
     */
    val isOnlyCurrent
        get() = selectedMovementSelectionType == ONLY_CURRENT || selectedMovementSelectionType == null

    val isTypeAll
        get() = selectedMovementSelectionType == ALL
}
