/*
 * Draws one linear graph row. `bind` sets the row width to a share of the view width, then
 * animates the main bar and shows the title as either a chip or a plain label. It also sizes the
 * forecast view and icon, and builds a clickable end view carrying a spoken summary. Binding stops
 * with zero items or a null `maxEntry`. Otherwise the helpers run in order with a thickness taken
 * from BAR_HEIGHTS, or 22 when items exceed `barsNumber`.
 */
package chart.ui

import android.view.animation.LinearInterpolator
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import app.chart.OneBarLinearGraphStyle as BarLinearGraphStyle
import app.common.view.dpToPixels
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.resources5.LocalizedStrings
import localization.StringResources
import app.activity.result.ColorIds as ColorResources
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.button.ChipState
import com.calnono.one.components.databinding.OneBarLinearGraphViewItemBinding
import com.calnono.one.components.extension.calculatePercentage
import com.calnono.one.components.extension.createBorderedGroupDrawable
import com.calnono.one.components.extension.createStrokedDrawable
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.components.extension.gone
import com.calnono.one.domain.common.extension.isZero
import java.math.BigDecimal

internal class LinearBarViewHolder(
    private val binding: OneBarLinearGraphViewItemBinding,
    private val stringLoader: LocalizedStrings,
    private val itemLength: Int,
    private val viewWidth: Int,
    private val defaultStyle: BarLinearGraphStyle,
    private val showChip: Boolean,
    private val barsNumber: Int,
    private val onPeriodClick: ((period: CharSequence) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Thickness in dp indexed by item count minus one. When `itemLength` does not exceed
         * `barsNumber`, it must be between 1 and 4 to index this array.
         */
        private val BAR_HEIGHTS: Array<Float> =
            arrayOf(48f, 48f, 40f, 22f)
    }

    fun bind(item: BarLinearGraphItem) {
        if (itemLength == 0) {
            return
        }
        item.maxEntry?.let {
            // Example: with `barsNumber` 4, three items give `BAR_HEIGHTS[2]` = 40f and six items
            // give 22f.
            val barHeight = if (itemLength > barsNumber)
                22f
            else
                BAR_HEIGHTS[itemLength - 1]

            binding.resizeBar()

            binding.bindBar(item, barHeight)
            binding.bindValueLabel(item)
            binding.bindAmounts(item, barHeight)
            binding.bindAccessibility(item, barHeight)
        }
    }

    private fun OneBarLinearGraphViewItemBinding.bindBar(
        item: BarLinearGraphItem,
        barWidth: Float
    ) {
        val itemStyle = item.style ?: defaultStyle
        dividerView.let { bar ->
            if (item.data.barChartAmount != null) {
                bar.updateLayoutParams {
                    item.maxEntry?.let { max ->
                        val value = item.data.barChartAmount?.value?.abs() ?: BigDecimal.ZERO
                        // The absolute amount is used, so a negative amount draws as tall as the
                        // positive one. Height is that percentage of `max` applied to 95dp.
                        height = value.calculatePercentage(max) * dpToPx(95f) / 100
                    }
                    width = dpToPx(barWidth)

                    // The bar starts at scale 0 with its pivot at its bottom edge, so it grows
                    // upward to full height over 1000 ms at a constant rate. `pivotY` reads the
                    // height assigned just above.
                    bar.apply {
                        scaleY = 0f
                        pivotY = this@updateLayoutParams.height.toFloat()
                        animate()
                            .setDuration(1000)
                            .setInterpolator(LinearInterpolator())
                            .scaleY(1f)
                            .start()
                    }

                }
                // A selected period gets a stroked drawable, and other periods get the bordered
                // group drawable.
                bar.background =
                    if (item.periodSelected) {
                        itemStyle.createStrokedDrawable(root.context)
                    } else {
                        itemStyle.createBorderedGroupDrawable(root.context)
                    }
                bar.setVisible()
            } else {
                // Rows without `barChartAmount` hide the bar entirely.
                bar.setGone()
            }
        }
    }

    private fun OneBarLinearGraphViewItemBinding.bindValueLabel(item: BarLinearGraphItem) {
        // Exactly one of the chip and the plain label is visible. The chip is ACTIVE when the
        // period is selected and ENABLED otherwise.
        if (showChip) {
            chipView.let { valueChip ->
                labelText.gone()
                valueChip.setVisible()
                valueChip.text = item.data.title.toAnnotatedString()
                valueChip.state = if (item.periodSelected)
                    ChipState.ACTIVE
                else
                    ChipState.ENABLED
                valueChip.customImportantForAccessibility = false
            }
        } else {
            labelText.let { valueLabel ->
                chipView.setGone()
                valueLabel.setVisible()
                valueLabel.text = item.data.title
                // The label colour follows selection, switching between the selected and default
                // text colours.
                valueLabel.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        if (item.periodSelected)
                            ColorResources.textSelected
                        else
                            ColorResources.defaultText
                    )
                )
            }
        }
    }

    private fun OneBarLinearGraphViewItemBinding.resizeBar() {
        layout.updateLayoutParams {
            // Width is `viewWidth` divided by the smaller of `itemLength` and `barsNumber`. For
            // example, 1080 px with `barsNumber` 4 and 6 items gives 270 px per row.
            width = viewWidth / if (itemLength > barsNumber)
                barsNumber
            else
                itemLength
        }
    }

    private fun OneBarLinearGraphViewItemBinding.bindAmounts(
        item: BarLinearGraphItem,
        barWidth: Float
    ) {
        startView.updateLayoutParams {
            item.maxEntry?.let { max ->
                val value = item.data.forecastAmount?.value?.abs() ?: BigDecimal.ZERO
                // The forecast view's height uses the absolute forecast amount against `max`, with
                // 0 when there is no forecast.
                height = value.calculatePercentage(max) * startView.dpToPixels(95f) / 100
            }
        }

        iconView.let {
            val value = item.data.forecastAmount
            // The icon and the forecast view show only for a non-null, nonzero forecast amount.
            // The icon width adds the view's padding to `barWidth` before converting the sum with
            // `dpToPixels`.
            if (value != null && !value.value.isZero()) {
                it.updateLayoutParams {
                    width = it.dpToPixels(barWidth + it.paddingRight + it.paddingLeft)
                }
                it.setVisible()
                startView.setVisible()
            } else {
                it.setGone()
                startView.setGone()
            }
        }
    }

    private fun OneBarLinearGraphViewItemBinding.bindAccessibility(
        item: BarLinearGraphItem,
        barWidth: Float
    ) {
        endView.let {
            it.updateLayoutParams {
                width = it.dpToPixels(barWidth + it.paddingRight + it.paddingLeft)
            }
            // Tapping the end view reports this item's `period` when the callback is not null.
            it.setDefaultThrottledClickListener {
                onPeriodClick?.invoke(item.data.period)
            }

            val period = item.data.periodContentDescription
            val selected = if (item.periodSelected)
                // The selection wording is announced in both states, unlike the footer of
                // BarViewHolder.
                stringLoader.getString(StringResources.periodSelected) else stringLoader.getString(StringResources.periodNotSelected)


            // Each part is a label followed by a formatted amount, and a missing label or amount
            // becomes an empty string, leaving only the space between them.
            val revenue = "${item.data.barChartAmountLabelContentDescription ?: ""} ${item.data.barChartAmount?.let { AmountFormatter.formatAmount(it)
            } ?: ""}"
            val expense = "${item.data.lineChartAmountLabelContentDescription ?: ""} ${item.data.lineChartAmount?.let { AmountFormatter.formatAmount(it)
            } ?: ""}"
            // The balance label is included only when a forecast amount exists.
            val balance = "${if (item.data.forecastAmount != null) stringLoader.getString(StringResources.balanceLabel) else ""} ${
                item.data.forecastAmount?.let { AmountFormatter.formatAmount(it) } ?: ""
            }"

            // The summary reads as "period. selection. revenue expense balance", joining the
            // pieces built above.
            it.contentDescription =
                "$period. $selected. $revenue $expense $balance"

            // The end view is announced as a clickable Button.
            it.setAccessibilityInfo(className = Button::class.java.name, isClickable = true)
        }
    }

}
