/*
 * Draws a horizontally scrolling bar chart of periods, with a line chart and an optional
 * horizontal reference marker laid over it. Setting data calls refreshChart, which computes
 * maxAmount from the visible window and passes copies of every item to a LinearBarAdapter. The
 * adapter, or a post after setup, calls back into reloadLinearAndHorizontalData, which turns the
 * measured bar views into line points and places the marker. A scroll listener keeps scrollIndex
 * equal to the first visible position, restyles the previous and next buttons, and reselects a
 * period after a fling leaves the old selection off screen. The state it shares is scrollIndex,
 * maxAmount, barPositions and the listener's position, so updateMaxAmount has to run before the
 * adapter receives items.
 */
package com.calnono.one.components.view.chart

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.ColorIds
import app.chart.OneBarLinearGraphHorizontalItem as BarLinearGraphHorizontalItem
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import app.chart.OneBarLinearGraphStyle as BarLinearGraphStyle
import app.chart.OneLinearChartItem as LinearChartItem
import app.common.view.dpToPixels
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setAccessibilityInfo
import app.common.view.toStringOrEmpty
import com.calnono.one.components.extension.show as visible
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import chart.ui.LinearBarAdapter
import com.calnono.flame.components.view.button.KoinContainer as IconActionButtonSize
import com.calnono.flame.components.view.button.Options as IconActionButtonType
import com.calnono.flame.components.view.button.IconActionButtonView
import com.calnono.one.components.databinding.OneBarLinearGraphViewBinding
import com.calnono.one.components.extension.calculatePercentage
import com.calnono.one.components.extension.findFirstVisiblePosition
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.setVerticalBias
import com.calnono.one.strings.StringReplacement
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import ui.injection.ComponentInjector
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import ui.resources2.DimenIds
import ui.resources2.GraphColorIds
import ui.resources2.ViewIds
import app.charts.BarLinearChartTags

class OneBarLinearGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = AttrIds.oneBarLinearGraphViewStyle
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set by injector.inject in init only when not in edit mode; it supplies every button
     * description and is handed to the adapter.
     */
    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    /**
     * Stays null until the first refresh; setBarLinearChartView creates it through setupAdapter.
     */
    private var adapter: LinearBarAdapter? = null
    val binding =
        OneBarLinearGraphViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Width of the visible window in periods; zero or negative assignments are ignored and the old
     * value is kept.
     */
    var barsNumber: Int = 4
        set(value) {
            if (value > 0) {
                field = value
            }
        }

    /**
     * Besides storing the color, assignment paints the header view's background with it.
     */
    var setAxisColor: Int = getColorCompat(ColorIds.axisColor)
        set(value) {
            field = value
            binding.headerView.setBackgroundColor(value)
        }

    /**
     * Built once from the three graph colors and handed to the adapter when it is created.
     */
    private val chartColors = BarLinearGraphStyle(
        getColorCompat(GraphColorIds.graphPrimary),
        getColorCompat(GraphColorIds.graphSecondary),
        getColorCompat(GraphColorIds.graphTertiary)
    )

    /**
     * Cached x coordinates of the line points, one per visible bar; computeChartPoints refills it
     * whenever its size differs from the number of visible periods.
     */
    private val barPositions = arrayListOf<Float>()

    /**
     * First visible adapter position as last seen by onScrolled; it marks the start of the window
     * returned by getVisiblePeriods.
     */
    private var scrollIndex: Int = 0

    /**
     * Largest amount in the visible window, copied into each adapter item as maxEntry and used to
     * scale the line; null while data is null.
     */
    private var maxAmount: BigDecimal? = null

    private enum class ScrollDirection {
        LEFT,
        RIGHT,
        NONE
    }

    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            // Index of the selected period as last recorded by selectIndex or the jump in
            // setBarLinearChartView.
            var position: Int = 0
            // Stays null until the first change of the first visible position.
            private var scrollDirection: ScrollDirection? = null

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.findFirstVisiblePosition()
                        .takeIf { it != -1 }
                        ?.let { currentPosition ->
                            data?.let { data ->
                                // When scrolling right close to the end of the data, jump to the last element.
                                val autoscrollTargetIndex =
                                    if (data.lastIndex - scrollIndex <= barsNumber && scrollDirection == ScrollDirection.RIGHT) data.lastIndex else this@OneBarLinearGraphView.scrollIndex
                                // Example with ten items and barsNumber 4: at scrollIndex 6 moving
                                // RIGHT, 9 - 6 = 3 ≤ 4, so the list scrolls to 9. A target of 0
                                // uses the immediate scroll to offset 0 instead of a smooth
                                // scroll.
                                if (autoscrollTargetIndex == 0) this@OneBarLinearGraphView.scrollRecyclerToStart(
                                    binding.itemsList
                                )
                                else binding.itemsList.smoothScrollToPosition(autoscrollTargetIndex)

                                // Example with currentPosition 2, barsNumber 4 and lastIndex 9:
                                // LEFT gives 2..5, RIGHT gives 2..7 and NONE gives 2..6.
                                val endInclusive = when (scrollDirection) {
                                    ScrollDirection.LEFT -> {
                                        (currentPosition + barsNumber - 1).coerceAtLeast(0)
                                    }

                                    ScrollDirection.RIGHT -> {
                                        (currentPosition + barsNumber + 1).coerceAtMost(data.lastIndex)
                                    }

                                    else -> {
                                        (currentPosition + barsNumber).coerceIn(0, data.lastIndex)
                                    }
                                }
                                val visibleRange = currentPosition..endInclusive

                                // If the selected element is not within the new visible range, update the label and position.
                                if (position !in visibleRange) {
                                    // Selects the period at the start of the window and reports
                                    // its title, so after a fling the selection follows the bars
                                    // on screen.
                                    selectIndex(scrollIndex)
                                    val periodLabel = data[scrollIndex].data.title
                                    periodClickAction?.invoke(periodLabel.toStringOrEmpty())
                                }
                            }
                        }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition = recyclerView.findFirstVisiblePosition()
                // The next-periods button is enabled only while the list is scrolled away from
                // position 0.
                binding.thirdButton.apply {
                    if (firstVisiblePosition > 0)
                        styleEnabledButton()
                    else
                        styleDisabledButton()
                }

                // Uses scrollIndex before it is updated below: with lastIndex 9 and barsNumber 4,
                // the previous-periods button is disabled once scrollIndex passes 5.
                data?.let { data ->
                    if (data.lastIndex - scrollIndex < barsNumber) {
                        binding.secondButton.styleDisabledButton()
                    } else {
                        binding.secondButton.styleEnabledButton()
                    }
                }

                // If the visible elements have changed
                if (firstVisiblePosition != -1 && scrollIndex != firstVisiblePosition) {
                    // With the reversed layout, a negative dx reveals higher positions, so it is
                    // recorded as RIGHT, the direction that leads toward data.lastIndex.
                    scrollDirection = if (dx < 0) ScrollDirection.RIGHT
                    else if (dx > 0) ScrollDirection.LEFT
                    else ScrollDirection.NONE

                    scrollIndex = firstVisiblePosition
                    // The window has moved, so the scale is recomputed from the newly visible
                    // periods.
                    updateMaxAmount()
                }
            }
        }

    /**
     * Only a non-empty list triggers a redraw; assigning null or an empty list stores it but
     * leaves the bars already shown.
     */
    var data: List<BarLinearGraphItem>? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                refreshChart()
            }
        }

    /**
     * Redraws only when there is data, since the marker is placed relative to the visible periods.
     */
    var horizontalData: BarLinearGraphHorizontalItem? = null
        set(value) {
            field = value
            if (!data.isNullOrEmpty()) refreshChart()
        }

    /**
     * Read only when the adapter is created, so changes after the first refresh do not reach it.
     */
    var showChip = false

    /**
     * Called with the title of each newly selected period; assigning it also attaches the button
     * and scroll listeners.
     */
    var periodClickAction: ((CharSequence) -> Unit)? = null
        set(value) {
            field = value
            attachListeners()
        }

    /**
     * The same suffix is appended to the tag prefixes of both buttons and the list; a null value
     * ends up as the text "null" through the string template.
     */
    var suffixIdTag: String? = null
        set(value) {
            field = value
            binding.apply {
                val tags = BarLinearChartTags()
                binding.secondButton.tag = "${tags.prevPeriodButtonTag}$value"
                binding.secondButton.testTag = "${tags.prevPeriodButtonTag}$value"
                binding.thirdButton.tag = "${tags.nextPeriodButtonTag}$value"
                binding.thirdButton.testTag = "${tags.nextPeriodButtonTag}$value"
                binding.itemsList.tag = "${tags.chartTag}$value"
            }

        }

    init {
        if (!isInEditMode) {
            // The application context must be a ComponentProvider whose component is a
            // ComponentInjector; otherwise construction fails with the exception below.
            val injector = sequenceOf(this.context.applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ComponentInjector }
                .firstOrNull()
                ?: run {
                    val simpleName = ComponentInjector::class.java.simpleName
                    throw IllegalStateException(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                    )
                }
            injector.inject(this)
        }

        // Runs after binding is inflated, because applyAttributes sets suffixIdTag, whose setter
        // writes tags on the bound views.
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(attrs, BarChartStyleable.oneBarLinearGraphView, 0, 0)
            applyAttributes(array)
            array.recycle()
        }
    }

    private fun applyAttributes(array: TypedArray) {
        with(array) {
            suffixIdTag = getString(BarChartStyleable.suffixIdTagIndex)
        }
    }

    /**
     * Returns one point per visible item that has a lineChartAmount, with x taken from the bar
     * views and y scaled against maxAmount.
     */
    private fun computeChartPoints(): List<PointF> {
        val points = mutableListOf<PointF>()

        val visibleSortedItems = getVisiblePeriods()
        val numberOfPeriods = getNumberOfPeriods()
        val recyclerView = binding.itemsList
        // Recycler view was changed.
        if (barPositions.size != numberOfPeriods) barPositions.removeAll { true }

        // Positions come from child views, so a missing child adds nothing and the next call
        // recomputes. Example: list width 1000, margin 8, bar width 200, child 0 gives 1000 - 16 -
        // 200 + 92 = 876 and child 1 gives 676.
        if (barPositions.isEmpty()) {
            repeat(numberOfPeriods) {
                recyclerView.getChildAt(it)?.findViewById<View>(ViewIds.barItemView)?.apply {
                    val barWidth = measuredWidth
                    val rvWidth = recyclerView.measuredWidth
                    val barItemSpace = resources.getDimension(DimenIds.barItemMargin)
                    barPositions += rvWidth - (2 * barItemSpace) - barWidth * (it + 1) +
                            (barWidth / 2 - barItemSpace)
                }
            }
        }

        visibleSortedItems?.let { it ->
            repeat(min(barPositions.size, visibleSortedItems.size)) {
                val element = visibleSortedItems[it]
                // Without a computed maximum, 1 is used as the divisor.
                val maxAmount = maxAmount ?: BigDecimal.ONE
                element.data.lineChartAmount?.let { amountModel ->
                    val viewHeight = recyclerView.dpToPixels(95f)
                    // This is BigDecimal.equals, which compares scale, so only a zero with the
                    // same scale as BigDecimal.ZERO takes the 0 branch.
                    val maxViewFillPercentage = if (amountModel.value == BigDecimal.ZERO) {
                        0f
                    } else {
                        amountModel.value.calculatePercentage(maxAmount).toFloat()
                    }

                    // y is measured from the top of the 95 dp area: at 285 pixels and 40 percent,
                    // 285 - 114 = 171.
                    val rawHeight = viewHeight - maxViewFillPercentage * viewHeight / 100

                    points += PointF(barPositions[it], rawHeight)
                }
            }
        }
        return points
    }

    // Highest of the horizontal line amount and every item's maximum amount.
    private fun computeMaxAmount(items: List<BarLinearGraphItem>): BigDecimal = if (items.isNotEmpty()) {
        // Example: with a horizontal line at 50 and item maxima 30 and 80, the result is 80; a
        // null amount counts as zero.
        items.maxOf { currentElement ->
            maxOf(
                horizontalData?.data ?: BigDecimal.ZERO,
                currentElement.data.maxAmount?.value ?: BigDecimal.ZERO
            )
        }
    } else BigDecimal.ZERO

    /**
     * Both stylers keep the medium size and change the color set, the enabled flag and the spoken
     * description, returning the button for chaining.
     */
    private fun IconActionButtonView.styleDisabledButton() = apply {
        type = IconActionButtonType.DisabledButtonColors
        size = IconActionButtonSize.MediumButtonSize
        isEnabled = false
        contentDescription = stringLoader.getString(ResourceIds2.disabledButtonDescription)
    }

    private fun IconActionButtonView.styleEnabledButton() = apply {
        type = IconActionButtonType.TertiaryButtonColors
        size = IconActionButtonSize.MediumButtonSize
        isEnabled = true
        contentDescription = stringLoader.getString(ResourceIds2.enabledButtonDescription)
    }

    /**
     * Snapping to the end places the target at the end edge of the horizontal list.
     */
    private fun createSmoothScroller(targetPosition: Int): RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_END
        }.apply {
            this.targetPosition = targetPosition
        }

    /**
     * Order matters: maxAmount must be current before the adapter receives items that copy it as
     * maxEntry.
     */
    private fun refreshChart(jumpToSelectedPeriod: Boolean = true) {
        updateMaxAmount()
        setBarLinearChartView(jumpToSelectedPeriod)
    }

    /**
     * Given to the adapter as its redraw callback, and also posted once the adapter is attached.
     */
    private fun reloadLinearAndHorizontalData() {
        updateHorizontalLabels()
        updateLinearChart()
    }

    /**
     * Jumps without animation; the cast relies on the LinearLayoutManager set in setupAdapter.
     */
    private fun scrollRecyclerToStart(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Links the controls through accessibilityNextId: the next-periods button leads to the list,
     * the list to the previous-periods button, and that to the marker button.
     */
    private fun configureAccessibility() {
        binding.apply {
            firstButton.setAccessibilityInfo(
                Button::class.java.name,
                accessibilityText = stringLoader.getString(ResourceIds2.horizontalDataButtonDescription),
                accessibilityNextFocusDirection = true
            )
            secondButton.setAccessibilityInfo(
                Button::class.java.name,
                accessibilityText = stringLoader.formatString(
                    ResourceIds2.previousPeriodsDescription,
                    StringReplacement.forNumber().withNumber(4)
                ),
                accessibilityNextId = firstButton
            )

            itemsList.setAccessibilityInfo(accessibilityNextId = secondButton)

            thirdButton.setAccessibilityInfo(
                Button::class.java.name,
                accessibilityText = stringLoader.formatString(
                    ResourceIds2.nextPeriodsDescription,
                    StringReplacement.forNumber().withNumber(4)
                ),
                accessibilityNextId = itemsList
            )
        }
    }

    /**
     * Bars are sized from the screen width minus the horizontal margin on both sides; barsNumber,
     * showChip and the colors are fixed at this point.
     */
    private fun setupAdapter() {
        val screenWidth = resources.displayMetrics.widthPixels -
                resources.getDimension(DimenIds.screenHorizontalMargin).toInt() * 2

        adapter = LinearBarAdapter(
            stringLoader,
            screenWidth,
            showChip,
            chartColors,
            barsNumber,
            { value ->
                val selectedIndex = data?.indexOfFirst { it.data.title == value } ?: 0
                // A title not found in data gives -1, which leaves every period unselected.
                selectIndex(selectedIndex)
                periodClickAction?.invoke(value)
            },
            ::reloadLinearAndHorizontalData
        )
        binding.itemsList.apply {
            // Reversed layout puts position 0 at the end edge, so higher indices are older or
            // further periods toward the start edge.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = this@OneBarLinearGraphView.adapter
            visible()

            // Posted so the first redraw runs after layout, when the bar views have measured
            // widths for computeChartPoints.
            post {
                reloadLinearAndHorizontalData()
            }

        }
    }

    private fun updateHorizontalLabels() {
        val visiblePeriods = getVisiblePeriods()
        if (visiblePeriods != null) {
            val maxValue = computeMaxAmount(visiblePeriods)
            horizontalData?.let { horizontalBarData ->
                horizontalBarData.data?.let {
                    binding.run {
                        contentLayout.visible()
                        val relativeVerticalBias =
                            abs(1f - (it.calculatePercentage(maxValue) / 100f))
                        // The bias is the share of the window's maximum left above the marker: a
                        // value of 50 against a maximum of 200 is 25 percent, giving a bias of
                        // 0.75.
                        firstActionView.setVerticalBias(relativeVerticalBias)
                        firstActionView.visible()
                        binding.firstButton.visible()

                        horizontalBarData.iconRes?.let { iconId ->
                            binding.firstButton.hide()
                            binding.iconView.visible()
                            binding.iconView.setImageDrawable(binding.iconView.getDrawableCompat(iconId))
                        }
                        horizontalBarData.label?.let { label ->
                            binding.titleText.text = label

                        }
                    }
                }
            } ?: run {
                // Runs whenever the let chain yields null: no horizontalData, no
                // horizontalData.data, or no label, since the last let gives the chain its value.
                binding.contentLayout.hide()
                binding.firstActionView.hide()
                binding.firstButton.hide()
            }
        }
    }

    private fun updateLinearChart() {
        val lastVisiblePosition =
            (binding.itemsList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // Before the list has laid out any item there is nothing to measure, so the chart is
        // cleared with null.
        val chartItems = if (lastVisiblePosition != RecyclerView.NO_POSITION) {
            val selectedPeriods = getVisiblePeriods()?.map { it.periodSelected }
            computeChartPoints()
                .takeIf { it.isNotEmpty() }
                ?.mapIndexed { index, pointF ->
                    LinearChartItem(
                        pointF = pointF,
                        isSelected = selectedPeriods?.get(index) ?: false
                    )
                }
        } else {
            null
        }
        binding.chartView.linearChartData = chartItems
    }

    private fun attachListeners() {
        binding.apply {
            // Example: scrollIndex 0 and barsNumber 4 target position 7, clamped into
            // 0..lastIndex, which brings the next group of periods into view.
            secondButton.clickAction = {
                val nextItem = scrollIndex + (barsNumber * 2) - 1
                itemsList.smoothScrollToPosition(
                    nextItem.coerceIn(0, data?.lastIndex ?: 1)
                )
            }
            // Goes back one window, stopping at position 0: scrollIndex 6 with barsNumber 4
            // targets 2.
            thirdButton.clickAction =
                { itemsList.smoothScrollToPosition((scrollIndex - barsNumber).coerceAtLeast(0)) }
            firstButton.clickAction = { horizontalData?.iconClickAction?.invoke(Unit) }
            // Called from onAttachedToWindow and from the periodClickAction setter.
            itemsList.addOnScrollListener(scrollListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachListeners()

        configureAccessibility()
    }

    /**
     * Does nothing when the list has no layout manager yet.
     */
    private fun RecyclerView.startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller) =
        layoutManager?.startSmoothScroll(smoothScroller)

    /**
     * Sets maxAmount to the maximum of the current window, or to null when there is no data.
     */
    private fun updateMaxAmount() {
        getVisiblePeriods()?.let { visiblePeriods ->
            maxAmount = computeMaxAmount(visiblePeriods)

        } ?: run {
            maxAmount = null
        }
    }

    /**
     * Flags exactly the matching item as selected and redraws without jumping back to it.
     */
    private fun selectIndex(indexToSelect: Int) {
        scrollListener.position = indexToSelect
        data?.forEachIndexed { index, barLinearGraphItem ->
            barLinearGraphItem.periodSelected = index == indexToSelect
        }
        refreshChart(false)
    }

    /**
     * Equals the smaller of the data size and barsNumber, or 0 for null data.
     */
    private fun getNumberOfPeriods() =
        if (data?.size ?: 0 > barsNumber) barsNumber else data?.size ?: 0

    private fun getVisiblePeriods(): List<BarLinearGraphItem>? {
        return data?.let {
            if (it.size > barsNumber) {
                // The end is clamped to the size and the start to the last index. With ten items,
                // barsNumber 4 and scrollIndex 8, the window is 8..9.
                val maxIndex = min(scrollIndex + barsNumber, it.size)
                val minIndex = max(0, min(scrollIndex, it.size - 1))
                data?.subList(minIndex, maxIndex)
            } else {
                it
            }
        }
    }

    private fun setBarLinearChartView(jumpToSelectedPeriod: Boolean) {
        val elements = data ?: emptyList()
        if (adapter == null) setupAdapter()
        // Items are copied with maxEntry set, so bar heights use the maximum of the visible
        // window.
        adapter?.updateItems(
            elements.map {
                it.copy(maxEntry = maxAmount)
            }
        )
        binding.apply {
            if (elements.size > barsNumber) {
                // An index of -1 (nothing selected) and 0 both resolve to 0.
                val selectedPosition = elements.indexOfFirst {
                    it.periodSelected
                }.takeIf {
                    it > 0
                } ?: 0

                //Go to selected item
                if (jumpToSelectedPeriod) {
                    // Posted so the scroll starts after the adapter update has been laid out.
                    post {
                        createSmoothScroller(selectedPosition).also {
                            scrollListener.position = selectedPosition
                            binding.itemsList.startSmoothScroll(it)
                        }
                    }
                }

                // A selection at the last index disables previous; one beyond barsNumber enables
                // next.
                if (selectedPosition == elements.lastIndex) secondButton.styleDisabledButton()
                if (selectedPosition > barsNumber) thirdButton.styleEnabledButton()
            } else {
                // With no more items than barsNumber everything fits, so neither button can
                // scroll.
                secondButton.styleDisabledButton()
                thirdButton.styleDisabledButton()
            }
        }
    }
}
