/*
 * Draws one bar chart row. `bind` sizes the row to a share of the view width and colours the bar.
 * It then scales the value bar and the forecast marker against the item's `maxEntry` and styles
 * the clickable footer by its selection state. Nothing is drawn when the holder was created with
 * zero items or the item has no `maxEntry`. All three helpers share a bar thickness chosen from
 * the item count.
 */
package chart.ui

import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.chart.OneBarChartItem as BarChartItem
import app.chart.OneBarChartStyle as BarChartStyle
import design.FontIds as FontResources
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setTypefaceRes
import app.resources5.LocalizedStrings
import localization.StringResources
import com.calnono.one.components.databinding.OneBarChartViewItemBinding
import com.calnono.one.components.extension.calculatePercentage
import com.calnono.one.components.extension.createBorderedDrawable
import com.calnono.one.components.extension.createDashedStrokeDrawable
import com.calnono.one.components.extension.createFilledDrawable
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.components.extension.defaultStrokeColor
import java.math.BigDecimal

internal class BarViewHolder(
    private val binding: OneBarChartViewItemBinding,
    private val stringLoader: LocalizedStrings,
    private val itemLength: Int,
    private val viewWidth: Int,
    private val defaultStyle: BarChartStyle,
    private val onPeriodClick: ((period: CharSequence) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Thickness in dp indexed by item count minus one: one to three items give 48, four give
         * 40, and five give 32.
         */
        private val BAR_HEIGHTS: Array<Float> =
            arrayOf(48f, 48f, 48f, 40f, 32f)
    }

    fun bind(
        item: BarChartItem
    ) {
        // With zero items, `BAR_HEIGHTS[itemLength - 1]` below would index -1, so binding stops
        // here.
        if (itemLength == 0) {
            return
        }
        item.maxEntry?.let { maxEntry ->

            val itemStyle = item.style ?: defaultStyle

            // The view width is shared by at most five items
            binding.resizeItem(if (itemLength > 5)
                5
            else itemLength)

            // Falls back to the default stroke colour when the style has no `darkColor`.
            binding.barView.setBackgroundColor(
                itemStyle.darkColor ?: ContextCompat.getColor(binding.root.context, defaultStrokeColor)
            )

            // Example: `itemLength` 4 gives `BAR_HEIGHTS[3]`, which is 40f, while 7 items give
            // 32f. The value is then used as the width in dp of the value and marker views.
            val barHeight = if (itemLength > 5) 32f else BAR_HEIGHTS[itemLength - 1]

            bindMarkerView(item, barHeight, maxEntry, itemStyle)
            bindValueView(item, barHeight, maxEntry)
            bindFooterView(item, itemStyle)
        }
    }

    private fun bindFooterView(
        item: BarChartItem,
        itemStyle: BarChartStyle
    ) {
        binding.labelView.text = item.data.title
        binding.footerView.run {
            // A selected period gets the selected font, a filled background and a disabled footer.
            // An unselected one gets the default font, a bordered background and an enabled
            // footer.
            if (item.periodSelected) {
                binding.labelView.setTypefaceRes(FontResources.selectedFont)
                isEnabled = false
                binding.valueView.background = itemStyle.createFilledDrawable(
                    binding.root.context
                )
            } else {
                binding.labelView.setTypefaceRes(FontResources.defaultFont)
                isEnabled = true
                binding.valueView.background = itemStyle.createBorderedDrawable(
                    binding.root.context
                )
            }
            contentDescription = item.data.periodContentDescription
            // The listener is set in both states and reports this item's `period` when the
            // callback is not null.
            setDefaultThrottledClickListener {
                onPeriodClick?.invoke(item.data.period)
            }
            // The footer is announced as a clickable Button, with a role description only when its
            // period is selected.
            setAccessibilityInfo(
                className = Button::class.java.name,
                isClickable = true,
                roleDescription = if (item.periodSelected)
                    stringLoader.getString(StringResources.periodSelected)
                else
                    null
            )
        }
    }

    private fun bindValueView(
        item: BarChartItem,
        barHeight: Float,
        maxEntry: BigDecimal
    ) {
        binding.valueView.updateLayoutParams {
            // Height is the percentage of `maxEntry` applied to 90dp. If `calculatePercentage`
            // yields 50 and `dpToPx(90f)` yields 270, the height is 270 * 50 / 100 = 135 px.
            height = item.data.expenses.value.calculatePercentage(maxEntry) * dpToPx(90f) / 100
            width = dpToPx(barHeight)
        }
    }

    private fun bindMarkerView(
        item: BarChartItem,
        barHeight: Float,
        maxEntry: BigDecimal,
        itemStyle: BarChartStyle
    ) {

        // With a forecast, the marker is sized against `maxEntry` in the same way as the value bar
        // and given a dashed stroke. Without one, it is hidden.
        item.data.forecast?.also { marker ->
            binding.markerView.run {
                updateLayoutParams {
                    height = marker.value.calculatePercentage(maxEntry) * dpToPx(90f) / 100
                    width = dpToPx(barHeight)
                }
                background = itemStyle.createDashedStrokeDrawable(
                    binding.root.context
                )
                setGone()
            }
        } ?: binding.markerView.setGone()
    }

    private fun OneBarChartViewItemBinding.resizeItem(itemsToShow: Int) {
        layout.updateLayoutParams {
            // This computes (`viewWidth` / `itemsToShow`) + 1 with integer division. For example,
            // a width of 1000 with 3 items gives 333 + 1 = 334.
            width = viewWidth / itemsToShow + 1
        }
    }
}
