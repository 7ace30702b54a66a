/*
 * Groups a subcategory with an amount and its period details; the import alias lets the period
 * model be referred to without its Model suffix.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel
import sysafen.TorlaDexCategoryDetailPeriodModel as TorlaDexCategoryDetailPeriod

data class SubcategoryGroupModel(val subcategory: SubcategoryModel,
                                 val amount: AmountModel,
                                 val periods: List<TorlaDexCategoryDetailPeriod>) {
    override fun toString() = "TorlaDexSubcategoryGroupModel(subcategory=$subcategory, amount=$amount, periods=$periods)"
}
