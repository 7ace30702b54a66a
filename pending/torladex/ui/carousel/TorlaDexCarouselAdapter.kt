/*
 * Renders each Chart as a carousel card holding a pie chart, title, help icon and divider, as one
 * delegate of an adapterdelegates4 list adapter. onCreateViewHolder inflates the card binding and
 * hands the adapter's nullable listeners to CarouselCardViewHolder, and onBindViewHolder calls
 * bind for the item at that position. bind normalizes category percentages, then picks either the
 * selected category or the total of all categories, and shows either a warning text or the chart.
 * Taps on the chart are matched back to a category by its style and passed to the listeners in the
 * companion helpers.
 */
package torladex.ui.carousel

import accessibility2.AccessibilityDelegateHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.torladex.datecomparison.sumAmounts
import app.torladex.datecomparison.toChartEntries
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.ui.databinding.TorlaDexCarouselCardBinding
import com.calnono.one.torladex.ui.views.chart.TorlaDexPieChartItem
import com.calnono.one.torladex.ui.views.chart.TorlaDexPieChartView
import torladex.chart.CategoryItem
import torladex.chart.CategoryItem.CategoryBase
import torladex.chart.Chart
import java.math.BigDecimal

/**
 * Every listener is nullable and is called with ?.invoke, so passing null for one simply makes
 * that tap do nothing.
 */
class TorlaDexCarouselAdapter(
    private val stringLoader: LocalizedStrings,
    private val currencyModel: CurrencyModel,
    private val onClickHelpListener: ((Chart) -> Unit)?,
    private val onCategoryClickListener: ((CategoryItem.CategoryBase) -> Unit)?,
    private val navigateToCategoryDetailListener: ((CategoryItem.CategoryBase) -> Unit)?,
    private val onUnselectAllListener: (() -> Unit)?
) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Chart>>() {

    // Creates the card view holder.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = TorlaDexCarouselCardBinding.inflate(inflater, parent, false)
        return CarouselCardViewHolder(
            binding = binding,
            stringLoader = stringLoader,
            currencyModel = currencyModel,
            navigateToCategoryDetailListener = navigateToCategoryDetailListener,
            onClickHelpListener = onClickHelpListener,
            onCategoryClickListener = onCategoryClickListener,
            onUnselectAllListener = onUnselectAllListener
        )
    }

    // Every item is handled by this delegate.
    override fun isForViewType(items: List<Chart>, position: Int): Boolean = true

    // Binds the chart at the given position.
    override fun onBindViewHolder(
        items: List<Chart>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CarouselCardViewHolder).bind(items[position])
    }

    /**
     * Keeps its own copies of the adapter's listeners; the companion helpers reach them through
     * the holder passed in as cardDelegate.
     */
    class CarouselCardViewHolder(
        private val binding: TorlaDexCarouselCardBinding,
        private val stringLoader: LocalizedStrings,
        private val currencyModel: CurrencyModel,
        private val navigateToCategoryDetailListener: ((CategoryItem.CategoryBase) -> Unit)?,
        private val onClickHelpListener: ((Chart) -> Unit)?,
        private val onCategoryClickListener: ((CategoryItem.CategoryBase) -> Unit)?,
        private val onUnselectAllListener: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), AccessibilityDelegateHolder {

        override fun setAccessibilityDelegate(accessibilityDelegate: View.AccessibilityDelegate?) {
            // A null delegate is ignored, so the delegate already on cardLayout stays in place.
            accessibilityDelegate?.let {
                binding.cardLayout.accessibilityDelegate = it
            }
        }

        fun bind(item: Chart) {
            val categoriesWithNormalizedPercentages = mutableListOf<CategoryBase>()
            var chartIconId: Int? = item.chartIcon
            // This zero euro amount is what the chart shows when chartData is empty, because that
            // branch leaves it untouched.
            var selectedAmount = AmountModel(BigDecimal.ZERO, CurrencyModel.EURO)
            var selectedTitle: String? = null
            // Null when chartData is empty, when a category is selected, or when the total is not
            // positive; for example, a SPENT chart whose total is 50 gets the warning text instead
            // of chart data.
            val wrongDataAmountMessage = when {
                item.chartData.isEmpty() -> null
                else -> {
                    categoriesWithNormalizedPercentages.addAll(normalizePercentages(item.chartData))

                    val category = categoriesWithNormalizedPercentages.firstOrNull { it.isSelected }

                    // A selected category replaces the chart's centre content with its own title
                    // and amount and hides the icon.
                    if (category != null) {
                        selectedTitle = category.category.title
                        selectedAmount = category.totalAmount
                        chartIconId = null
                        null
                    } else {
                        selectedAmount = item.chartData.sumAmounts(currencyModel)
                        // The type comes from the first entry only; this branch runs only when
                        // chartData is not empty, so index 0 exists.
                        val torlaDexType = item.chartData[0].torlaDexType
                        when {
                            (torlaDexType == TorlaDexInfoTypeModel.SPENT || torlaDexType == TorlaDexInfoTypeModel.PAID) &&
                                    selectedAmount.isPositive -> {
                                stringLoader.getString(ResourceIds2.wrongDataAmountMessage)
                            }

                            else -> null
                        }
                    }
                }
            }
            if (item.chartContentDescription != null) {
                binding.cardLayout.setAccessibilityImportant(true)
                binding.cardLayout.contentDescription = item.chartContentDescription
            }
            with(binding.pieChart) {
                // With a warning present only the message is set, so title, amount, entries and
                // descriptions are not written on this bind.
                if (wrongDataAmountMessage != null) {
                    this.wrongDataAmountMessage = wrongDataAmountMessage
                } else {
                    this.chartTitle = selectedTitle
                    this.chartIcon = chartIconId
                    this.chartAmount = selectedAmount
                    this.categoriesWithIcons = item.categoriesWithIcons ?: emptyList()
                    data = TorlaDexPieChartItem(categoriesWithNormalizedPercentages.toChartEntries())
                    chartContentDescription = item.chartInfoContentDescription
                }
                // Both click listeners are set again on every bind, so they capture the chart that
                // is bound now.
                onChartCategoryClickListener = { categoryStyle ->
                    onChartCategoryClicked(item, this, this@CarouselCardViewHolder, categoryStyle)
                }
                onChartCategoryTitleClickListener = { categoryStyle ->
                    onChartCategoryTitleClicked(item, this@CarouselCardViewHolder, categoryStyle)
                }
                show()
            }
            binding.chartContainer.apply {
                contentDescription = stringLoader.getString(item.analysisLabelInfo)
                setDefaultThrottledClickListener { onHelpClick(this@CarouselCardViewHolder, item, this) }
            }
            // Tags are built from item.tag, e.g. tag "A" gives "oneIcnHelpA".
            binding.icon.tag = "oneIcnHelp${item.tag}"
            binding.titleText.apply {
                text = stringLoader.getString(item.analysisLabelInfo)
                tag = "analysis_label_InfoExpenses${item.tag}"
            }
            updateElevation(item.positionOffset)
        }

        /**
         * Drops entries with a percentage of zero or less, lifts each remaining one under 1 to
         * exactly 1, then gives the largest whatever is left of 100. Example: 98.5, 1.0 and 0.5
         * become 98.5, 1.0 and 1.0, and 98.5 becomes 100 - 2.0 = 98.0. The largest is only
         * adjusted when something was lifted, so otherwise the input values are returned
         * unchanged.
         */
        private fun normalizePercentages(items: List<CategoryBase>): List<CategoryBase> {
            val updatedItems = mutableListOf<CategoryBase>()
            updatedItems.addAll(items.filter { it.percentage > 0 })

            val itemsWithSmallPercentages = updatedItems.filter { it.percentage < 1.0 }

            if (itemsWithSmallPercentages.isNotEmpty()) {
                itemsWithSmallPercentages.forEach {
                    // Replaces the entry in place so that the category order stays the same.
                    val index = updatedItems.indexOf(it)
                    updatedItems[index] = it.withPercentage(1.0)
                }
                val maxPercentage = updatedItems.maxOf { it.percentage }
                // On a tie for the largest percentage, the earliest entry is the one adjusted.
                val maxCategory = updatedItems.first { it.percentage == maxPercentage }
                val newPercentCategoryIndex = updatedItems.indexOf(maxCategory)
                // Because the new value is 100 minus all the others, the list sums to 100 even if
                // the input did not.
                val newPercent = 100.0 - updatedItems.filterNot { it == maxCategory }.sumOf { it.percentage }
                updatedItems[newPercentCategoryIndex] = maxCategory.withPercentage(newPercent)
            }

            return updatedItems
        }

        /**
         * Any non-zero offset raises the divider to elevation 2, and alpha follows the offset
         * directly, so 0.5 draws it half transparent.
         */
        private fun updateElevation(positionOffset: Float) {
            with(binding.divider) {
                elevation = if (positionOffset != 0f) 2f else 0f
                alpha = positionOffset
            }
        }

        companion object {
            /**
             * The style is looked up in the original chartData, not in the normalized list. A
             * match fires the category listener and enables navigation unless the style equals
             * OTHER; no match fires the unselect listener and enables navigation again.
             */
            private fun onChartCategoryClicked(
                item: Chart,
                view: TorlaDexPieChartView,
                cardDelegate: TorlaDexCarouselAdapter.CarouselCardViewHolder,
                categoryStyle: String?
            ) {
                val category = item.chartData.firstOrNull { it.category.style == categoryStyle }
                if (category != null) {
                    cardDelegate.onCategoryClickListener?.invoke(category)
                    view.isEnableCategoryNavigation = categoryStyle != OTHER
                } else {
                    cardDelegate.onUnselectAllListener?.invoke()
                    view.isEnableCategoryNavigation = true
                }
            }

            /**
             * Navigates only when a category with the tapped style exists; otherwise the tap does
             * nothing.
             */
            private fun onChartCategoryTitleClicked(
                item: Chart,
                cardDelegate: TorlaDexCarouselAdapter.CarouselCardViewHolder,
                categoryStyle: String?
            ) {
                item.chartData
                    .firstOrNull { it.category.style == categoryStyle }
                    ?.let { cardDelegate.navigateToCategoryDetailListener?.invoke(it) }
            }

            /**
             * Forwards the whole chart to the help listener when the chart container is tapped.
             */
            private fun onHelpClick(
                cardDelegate: TorlaDexCarouselAdapter.CarouselCardViewHolder,
                item: Chart,
                ignored: View
            ) {
                cardDelegate.onClickHelpListener?.invoke(item)
            }
        }
    }

    companion object {
        /**
         * Compared with a category's style to turn off category navigation for that slice.
         */
        private const val OTHER = "Otros"
    }
}
