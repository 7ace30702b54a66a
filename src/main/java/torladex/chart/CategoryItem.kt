/*
 * Models the category slices of a TorlaDex chart. CategoryBase holds what every slice shares: the
 * category, type, total amount, movement count, percentage, selection and budget. SingleCategory
 * stands for one category, and CategoryOther folds several SingleCategory items into one slice.
 * Both data classes override every base property, so reads return the subclass values, and
 * withPercentage lets a caller set percentages after the slices are built without touching
 * anything else.
 */
package torladex.chart

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.TorlaDexCategoryBudgetModel

sealed class CategoryItem {
    /**
     * movements, percentage and selected default to 0, 0.0 and false. selected and budget are
     * vars, so they can change on an instance that is shared.
     */
    sealed class CategoryBase(
        open val category: TorlaDexCategory,
        open val torlaDexType: TorlaDexInfoTypeModel,
        open val totalAmount: AmountModel,
        open val movements: Int = 0,
        open val percentage: Double = 0.0,
        open var selected: Boolean = false,
        open var budget: TorlaDexCategoryBudgetModel? = null,
        open val showBudgetScopeBar: Boolean? = false,
        open val icon: String? = null,
        open val greyIcon: String? = null
    ) : CategoryItem() {
        /**
         * Returns a copy of the same subclass with only percentage replaced.
         */
        abstract fun withPercentage(percentage: Double): CategoryBase

        /**
         * categories keeps the grouped items, but this slice's own totalAmount, movements and
         * percentage are passed in, not computed from that list.
         */
        data class CategoryOther(
            override val category: TorlaDexCategory,
            override val movements: Int = 0,
            override val percentage: Double = 0.0,
            override val torlaDexType: TorlaDexInfoTypeModel,
            override val totalAmount: AmountModel,
            val categories: List<SingleCategory>,
            override var selected: Boolean = false,
            override var budget: TorlaDexCategoryBudgetModel? = null,
            override val showBudgetScopeBar: Boolean? = false,
            override val icon: String? = null,
            override val greyIcon: String? = null
        ) : CategoryBase(
            category,
            torlaDexType,
            totalAmount,
            movements,
            percentage,
            selected,
            budget,
            showBudgetScopeBar
        ) {
            override fun withPercentage(percentage: Double) = copy(percentage = percentage)
        }
        data class SingleCategory(
            override val category: TorlaDexCategory,
            override val movements: Int = 0,
            override val percentage: Double = 0.0,
            override val torlaDexType: TorlaDexInfoTypeModel,
            override val totalAmount: AmountModel,
            override var selected: Boolean = false,
            override var budget: TorlaDexCategoryBudgetModel? = null,
            override val showBudgetScopeBar: Boolean? = false,
            override val icon: String? = null,
            override val greyIcon: String? = null
        ) : CategoryBase(
            category,
            torlaDexType,
            totalAmount,
            movements,
            percentage,
            selected,
            budget,
            showBudgetScopeBar
        ) {
            override fun withPercentage(percentage: Double) = copy(percentage = percentage)
        }
    }
}
