/*
 * Shows three month slots in a row and moves a square indicator to the chosen one. Tapping a slot
 * or calling selectMonth stores the index, shifts the indicator and restyles all three labels. The
 * selected slot is disabled, so it takes no further taps. The indicator's size and position both
 * come from a third of the measured width. Each is applied at once after a finished layout, or
 * otherwise deferred to the next layout pass by a one-shot listener.
 */
package com.calnono.one.analysis.ui.features.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chartdata.MonthSelectorData
import com.calnono.one.analysis.ui.databinding.ViewMonthSelectorExpensesChartBinding
import app.activity.result.ColorIds
import app.activity.result.IdIds
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setTextColorRes
import app.common.view.setTypefaceRes

class MonthSelectorGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children are attached here as soon as the
     * constructor runs.
     */
    val binding =
        ViewMonthSelectorExpensesChartBinding.inflate(LayoutInflater.from(context), this)

    // The value is not kept; setting it only triggers onDataChanged
    var data: MonthSelectorData? = null
        set(data) {
            onDataChanged()
        }

    var action: MonthSelectorAction?
        get() = null
        set(action) {}

    /**
     * Starts at 2, the third slot; the constructor applies no matching label styles, so the labels
     * keep their layout styling until selectMonth runs.
     */
    private var selectedMonthIndex: Int = 2

    private fun setSelectedMonthIndex(newIndex: Int) {
        // Repeating the current index returns here and leaves the indicator where it is, while
        // selectMonth still restyles the labels.
        if (selectedMonthIndex == newIndex) return
        selectedMonthIndex = newIndex
        updateIndicatorPosition()
    }

    private fun updateIndicatorPosition() {
        // Measured width is only usable after a finished layout; with none yet, or one pending,
        // the position is set in the listener below instead.
        if (isLaidOut && !isLayoutRequested) {
            val monthWidth = measuredWidth / 3
            // Example: 900px wide at density 2 gives 300px slots and a 20px offset, so index 1
            // puts the indicator at 320px.
            binding.selectedMonthIndicator.translationX =
                selectedMonthIndex * monthWidth.toFloat() + convertDpToPixels(10F)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the position is applied on the next layout only, not on
                    // every later change.
                    removeOnLayoutChangeListener(this)
                    val monthWidth = measuredWidth / 3
                    binding.selectedMonthIndicator.translationX =
                        selectedMonthIndex * monthWidth.toFloat() + convertDpToPixels(10F)
                }
            })
        }
    }

    private fun convertDpToPixels(dp: Float): Int =
        (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun onDataChanged() {}

    init {

        // Each container selects its own fixed index, the first to third as 0, 1 and 2.
        binding.firstMonthContainer.setDefaultThrottledClickListener {
            selectMonth(0)
        }

        binding.secondMonthContainer.setDefaultThrottledClickListener {
            selectMonth(1)
        }

        binding.thirdMonthContainer.setDefaultThrottledClickListener {
            selectMonth(2)
        }

        // The indicator is square: one third of the width minus a 10dp margin on each side
        if (isLaidOut && !isLayoutRequested) {
            val lp = binding.selectedMonthIndicator.layoutParams
            val monthWidth = measuredWidth / 3
            // Example: with 300px slots at density 2 the side is 300 - 40 = 260px, which leaves
            // the indicator 20px from each slot edge after the 20px offset.
            val diameter = monthWidth - convertDpToPixels(10F) * 2
            lp.height = diameter
            lp.width = diameter
            binding.selectedMonthIndicator.layoutParams = lp
        } else {
            // During construction the view has not been laid out, so this branch normally sizes
            // the indicator, once, on its first layout.
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    removeOnLayoutChangeListener(this)
                    val lp = binding.selectedMonthIndicator.layoutParams
                    val monthWidth = measuredWidth / 3
                    val diameter = monthWidth - convertDpToPixels(10F) * 2
                    lp.height = diameter
                    lp.width = diameter
                    binding.selectedMonthIndicator.layoutParams = lp
                }
            })
        }

    }

    /**
     * An index outside 0..2 marks no label as selected and enables every slot, while the indicator
     * still moves by that many slot widths.
     */
    fun selectMonth(index: Int) {
        setSelectedMonthIndex(index)
        updateMonthStyle(binding.firstMonthText, binding.firstMonthContainer, index == 0)
        updateMonthStyle(binding.secondMonthText, binding.secondMonthContainer, index == 1)
        updateMonthStyle(binding.thirdMonthText, binding.thirdMonthContainer, index == 2)
    }

    private fun updateMonthStyle(monthText: TextView, month: View, isSelected: Boolean) {
        if (isSelected) {
            monthText.setTextColorRes(ColorIds.selectedText)
            monthText.setTypefaceRes(IdIds.selectedTypeface)
            // The other two slots are re-enabled below so they can take the next tap.
            month.isEnabled = false
        } else {
            monthText.setTextColorRes(ColorIds.unselectedText)
            monthText.setTypefaceRes(IdIds.unselectedTypeface)
            month.isEnabled = true
        }
    }

    interface MonthSelectorAction {}
}
