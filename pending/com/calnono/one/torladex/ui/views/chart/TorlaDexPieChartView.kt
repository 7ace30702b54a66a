/*
 * Wraps a pie chart, its centre texts, an icon, a legend and a loading animation in one
 * FrameLayout that is set up through properties. Setting data swaps between a loading state and
 * the chart. Setting data also picks whether the selected-category value text or the percentage
 * text is shown. The icon, title and amount setters apply only while categoriesWithIcons is
 * non-empty, so categoriesWithIcons must be set before them; setting it later does not apply them
 * again. Clicks from the inner chart are passed on through the two listener properties.
 */
package com.calnono.one.torladex.ui.views.chart

import accessibility.toAnnotatedString
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.isInteger
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.ui.databinding.ViewTorlaDexCategoriesChartBinding
import com.calnono.one.presentation.extension.TypeFormat
import app.common.view.dpToRoundedPixels
import app.common.view.setAccessibilityImportant
import app.common.view.toComposeAmountText
import designsystem.R
import sysafen.TorlaDexCategoryModel as TorlaDexCategory

class TorlaDexPieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * The layout is inflated straight into this view as parent, so the chart's children live
     * inside this FrameLayout.
     */
    private val binding = ViewTorlaDexCategoriesChartBinding.inflate(LayoutInflater.from(context),
        this)

    /**
     * The order matters here. setChartData shows either the loading state or the chart, and only
     * after that does updateChartVisibility choose between the value text and the percentage text.
     */
    var data: List<TorlaDexPieChartItem.Entry>? = null
        set(value) {
            field = value
            setChartData(value)
            updateChartVisibility(value)
        }

    /**
     * The value is a maximum width in pixels, applied to both centre texts so that long labels
     * wrap instead of spilling past the chart.
     */
    var titleSize: Int = 0
        set(value) {
            field = value
            binding.percentageText.maxWidth = value
            binding.valueText.maxWidth = value
        }

    /**
     * A null value marks the legend as not important for accessibility. A non-null value makes it
     * important and reads it as its description.
     */
    var chartContentDescription: String? = null
        set(value) {
            field = value
            with(binding.legendLayout) {
                value
                    ?.let { chartContentDescription ->
                        setAccessibilityImportant(isImportant = true)
                        contentDescription = chartContentDescription
                    }
                    ?: setAccessibilityImportant(isImportant = false)
            }
        }

    var enableCategoryNavigation: Boolean = true
        set(value) {
            // When enabled, the value text uses a fixed parsed colour. When disabled, it uses the
            // design system's white.
            val textColor = if (value) Color.parseColor("#127277") else ContextCompat.getColor(context, R.color.snc_white)
            binding.pieChart.enableCategoryNavigation = value
            binding.valueText.setTextColor(textColor)
            field = value
        }

    /**
     * The value is in dp. It is converted to rounded pixels and installed as new LayoutParams that
     * match the parent's width, replacing whatever params the view had before.
     */
    var pieChartHeight: Int = 0
        set(value) {
            field = value
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToRoundedPixels(context.resources, value)
            )
        }

    var chartIcon: Int? = null
        set(value) {
            field = value
            // If categoriesWithIcons is still empty, only the field is stored and the image stays
            // as it was.
            if (categoriesWithIcons.isNotEmpty()) {
                value?.let { icon ->
                    binding.iconImage.setImageDrawable(getViewDrawable(this, icon))
                }
            }
        }

    var chartTitle: CharSequence? = null
        set(value) {
            field = value
            // The title is split into two lines first and then converted to an annotated string
            // for the value text.
            if (categoriesWithIcons.isNotEmpty()) {
                value?.let { title ->
                    binding.valueText.text = splitTitleIntoTwoLines(title).toAnnotatedString()
                }
            }
        }

    var chartAmount: AmountModel? = null
        set(value) {
            field = value
            if (categoriesWithIcons.isNotEmpty()) {
                // Whole amounts are formatted without decimals and others use the default format.
                // For example, 250.0 is shown with no decimals, while 250.5 keeps them. A null
                // amount clears the text.
                binding.titleText.text = value?.toComposeAmountText(
                    typeFormat = if (value.value.isInteger()) TypeFormat.WITHOUT_DECIMAL else TypeFormat.DEFAULT
                )
            }
        }

    var noDataMessage: CharSequence? = null
        set(value) {
            field = value
            // A null value keeps the previous legend text. The legend is visible only in the
            // loading state.
            value?.let {
                binding.legendText.text = it
            }
        }

    var wrongDataAmountMessage: CharSequence? = null
        set(value) {
            field = value
            // The message is shown together with the loading-animation state. The next data
            // assignment hides it again through setChartData.
            value?.let {
                binding.emptyText.text = it
                binding.emptyText.show()
                showPieChartAnimation()
            }
        }

    /**
     * The icon list is passed to the inner chart, and any current data is pushed through
     * setChartData again so the chart and loading state reflect the new icons.
     */
    var categoriesWithIcons: List<TorlaDexCategory> = listOf()
        set(value) {
            field = value
            binding.pieChart.setCategoriesWithIcons(value)
            data?.let { setChartData(it) }
        }

    var onChartCategoryClickListener: ((String?) -> Unit)? = null
        set(value) {
            field = value
            binding.pieChart.onChartCategoryClickListener = value
        }

    var onChartCategoryTitleClickListener: ((String?) -> Unit)? = null
        set(value) {
            field = value
            // The title the chart reports is ignored. The wrapped listener receives the category
            // code of the first selected entry, or null when no entry is selected. A null listener
            // makes clicks do nothing, but the wrapper is still installed.
            binding.pieChart.onChartCategoryTitleClickListener = { title ->
                value?.invoke(
                    data?.firstOrNull {
                        it.isSelected
                    }?.category?.category?.code
                )
            }
        }

    private fun setChartData(data: List<TorlaDexPieChartItem.Entry>?) {
        // The loading state is shown when there is no data or no icon list, because the chart
        // needs both before it can be drawn.
        setLoadingState(
            show = data.isNullOrEmpty() || categoriesWithIcons.isEmpty()
        )
        binding.pieChart.setData(data)
        binding.emptyText.hide()
    }

    private fun setLoadingState(show: Boolean) {
        binding.apply {
            loadingAnimation.isVisible = show
            legendText.isVisible = show
            pieChart.isVisible = !show
            percentageText.isVisible = !show
            valueText.isVisible = !show
            iconImage.isVisible = !show
            titleText.isVisible = !show
        }
        // The posted call runs x when showing and v otherwise. Posting it puts the call on the
        // view's message queue, after the visibility changes above have been applied.
        post {
            with(binding.loadingAnimation) { if (show) x() else v() }
        }
    }

    private fun showPieChartAnimation() {
        binding.apply {
            loadingAnimation.show()
            legendText.hide()
            percentageText.hide()
            valueText.hide()
            iconImage.hide()
            titleText.hide()
            pieChart.hide()
        }

        // The posted call always runs x after the other children have been hidden.
        post { binding.loadingAnimation.x() }
    }

    /**
     * The title is split on single spaces, and any title with fewer than three words is returned
     * unchanged. For 4 words, middle is 2, so words 0 to 2 form the first line and word 3 the
     * second. For example, "Food and drink costs" becomes "Food and drink" and "costs". The
     * trailing space of each half is trimmed before the halves are joined with a newline.
     */
    private fun splitTitleIntoTwoLines(title: CharSequence): CharSequence {
        val words: List<String> = title.split(' ')
        if (words.size < 3) {
            return title
        }
        val middle = words.size / 2
        var firstSubstring = ""
        for (i in 0..middle) {
            firstSubstring = "$firstSubstring${words[i]} "
        }
        var secondSubstring = ""
        for (i in middle + 1 until words.size) {
            secondSubstring = "$secondSubstring${words[i]} "
        }
        return firstSubstring
            .substring(0, firstSubstring.length - 1)
            .plus("\n")
            .plus(secondSubstring.substring(0, secondSubstring.length - 1))
    }

    private fun updateChartVisibility(data: List<TorlaDexPieChartItem.Entry>?) {
        val isSelected = data?.any { it.isSelected }
        // The method leaves the texts alone while the loading state is showing, because the chart
        // is not drawn then.
        if (data.isNullOrEmpty() || categoriesWithIcons.isEmpty()) return

        if (isSelected == true) {
            binding.valueText.show()
            binding.percentageText.hide()
        } else {
            binding.percentageText.show()
            binding.valueText.hide()
        }
    }
}
