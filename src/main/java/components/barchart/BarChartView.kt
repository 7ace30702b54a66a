/*
 * Custom ConstraintLayout showing a horizontally scrolling bar chart with forward and backward
 * buttons and an optional limit marker. Setting data gives every item the largest expense or
 * forecast amount as its maximum. It then pushes the list into a lazily created BarChartAdapter
 * and scrolls to the selected period. Setting horizontalData positions a divider and icon at the
 * height of that limit. In init, dependencies come from the application's component and XML
 * attributes are applied through the property setters. A scroll listener and the two button
 * actions keep the buttons' enabled state in step with the first visible position.
 */
package components.barchart

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chart.ui.BarChartAdapter
import ui.injection.ComponentInjector
import app.chart.OneBarChartItem as BarChartItem
import app.chart.OneBarChartStyle as BarChartStyle
import app.charts.BarChartTags
import com.calnono.one.components.databinding.OneBarChartViewBinding
import com.calnono.one.components.extension.calculatePercentage
import com.calnono.one.components.extension.findFirstCompletelyVisiblePosition
import com.calnono.one.components.extension.findFirstVisiblePosition
import com.calnono.one.components.extension.getItemCount2 as totalItemCount
import componentres.R
import component.ComponentProvider as ComponentOwner
import java.math.BigDecimal
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.common.view.dpToPixels
import app.common.view.dpToRoundedPixels
import app.common.view.getDrawableCompat
import app.common.view.setVisible

/**
 * Widget to display information in a bar chart
 */
class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.oneBarChartStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init by the component injector, or by BarChartMembersInjector. It must be set before
     * the adapter is created, because setupRecyclerView passes it in.
     */
    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    /**
     * Created on first use by updateScrollState. Setting defaultStyle clears it so the next update
     * rebuilds it with the new style.
     */
    private var adapter: BarChartAdapter? = null

    val binding = OneBarChartViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * First visible position recorded when scrolling settles, clamped to at least 0.
     */
    private var scrollOffset = 0

    /**
     * The adapter's click callback reads this property when a click happens, so replacing it takes
     * effect without rebuilding the adapter.
     */
    var periodClickAction: ((CharSequence) -> Unit)? = null
        set(value) {
            field = value
            bindClickActions()
        }
    /**
     * Every assignment, including null, recomputes the shared maximum, refreshes the list and
     * scrolls to the selected period.
     */
    var data: List<BarChartItem>? = null
        set(value) {
            field = value
            refreshBars()
        }
    /**
     * The limit amount marked by the divider and icon. If it or data is null, the marker is left
     * as it was.
     */
    var horizontalData: BigDecimal? = null
        set(value) {
            field = value
            updateBarHeight()
        }
    var horizontalDataIcon: Int = R.drawable.upper_limit
        set(value) {
            field = value
            updateBarHeight()
        }
    var prevPeriodButtonContentDescription: CharSequence? = null
        set(value) {
            binding.rightActionButton.customContentDescription = value.toString()
            field = value
        }
    var nextPeriodButtonContentDescription: CharSequence? = null
        set(value) {
            binding.leftActionButton.customContentDescription = value.toString()
            field = value
        }
    var suffixIdTag: String? = null
        set(value) {
            field = value
            with(BarChartTags()) {
                binding.rightActionButton.tag = prevPeriodButtonTag + value
                binding.leftActionButton.tag = nextPeriodButtonTag + value
                binding.barList.tag = chartTag + value
            }
        }
    /**
     * The adapter is rebuilt only when data is non-empty. With null or empty data, an existing
     * adapter keeps its old style.
     */
    var defaultStyle = BarChartStyle()
        set(value) {
            field = value
            data?.takeIf { it.isNotEmpty() }?.let {
                adapter = null // Force recreation of adapter
                updateScrollState()
            }
        }

    init {
        // Injection is skipped in layout-editor previews, so stringLoader stays unset there.
        // Outside previews, a missing injector fails construction with the error below.
        if (!isInEditMode) {
            // Looks up the injector exposed by the application's component owner
            val injector = sequenceOf(this.context.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentOwner)?.component as? ComponentInjector }
                ?: run {
                    val simpleName = ComponentInjector::class.java.simpleName
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                    )
                }
            injector.inject(this)
        }
        // Attributes are read only when the view is inflated with an attribute set. Applying them
        // through the setters pushes tags and descriptions onto the buttons, and recycle releases
        // the TypedArray.
        attrs?.let {
            context.theme.obtainStyledAttributes(attrs, R.styleable.OneBarChart, 0, 0).let {
                applyAttributes(it)
                it.recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindClickActions()
    }

    /**
     * Bar height scales 90dp by the percentage calculatePercentage gives for the limit against the
     * data maximum. At density 3 with 50, 270px × 50 / 100 = 135px, which lies within 0..282px
     * (94dp). The divider's top margin then becomes 282 − 135 = 147px. Heights outside that range
     * leave the marker's visibility and position unchanged.
     */
    private fun updateBarHeight() {
        val localData = data ?: return
        val maxAmount = horizontalData ?: return
        val maxValue = getCurrentMaxValue() ?: localData.findMaxAmount()
        binding.run {
            val barHeight = dpToPixels(90f) * maxAmount.calculatePercentage(maxValue) / 100
            if (barHeight in 0..dpToRoundedPixels(94)) {
                dividerView.setVisible()
                imageView.setVisible()
                (dividerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = dividerView.dpToRoundedPixels(94) - barHeight
                }.let { dividerView.layoutParams = it }
                imageView.setImageDrawable(this@BarChartView.getDrawableCompat(horizontalDataIcon))
            }
        }
    }

    /**
     * The button lambdas capture binding. The listener below tracks the first fully visible
     * position to enable the buttons, and snaps the list when scrolling stops.
     */
    private fun bindClickActions() = with(binding) {

        rightActionButton.clickAction = { scrollForward(this) }

        leftActionButton.clickAction = { scrollBackward(this) }

        barList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example with 20 items: backward is enabled when the first fully visible position
                // is above 0, and forward while it is below 15.
                val firstVisiblePosition = recyclerView.findFirstCompletelyVisiblePosition()
                leftActionButton.isEnabled = firstVisiblePosition > 0
                rightActionButton.isEnabled =
                    firstVisiblePosition < recyclerView.totalItemCount() - 5
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // Snaps to the first visible position, or to the last item when fewer than six
                    // items lie beyond it. With 20 items, offset 10 stays at 10 but offset 16
                    // scrolls to 19. refreshBars(false) then rescales without pulling the list
                    // back to the selected period.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollOffset = recyclerView.findFirstVisiblePosition()
                        if (scrollOffset < 0) {
                            scrollOffset = 0
                        }
                        barList.smoothScrollToPosition(
                            scrollOffset.takeIf { offset ->
                                offset <= recyclerView.totalItemCount() - 6
                            } ?: (recyclerView.totalItemCount() - 1)
                        )
                        refreshBars(false)
                    }
                }
            }
        })
    }

    /**
     * Every item gets the same maxEntry, so all bars share one scale.
     */
    private fun refreshBars(updateScrollState: Boolean = true) {
        val maxValue = getCurrentMaxValue()
        data?.forEach { chartItem ->
            chartItem.maxEntry = maxValue
        }
        updateScrollState(updateScrollState)
        updateBarHeight()
    }

    private fun getCurrentMaxValue(): BigDecimal? {
        return data?.findMaxAmount()
    }

    /**
     * Buttons stay enabled only with more than five items. In that case, a selected item past
     * index 5 enables backward, and a selected last item disables forward. With no selected item,
     * the buttons are left unchanged.
     */
    private fun updateScrollState(updateScrollState: Boolean = true) {
        val localData = data.orEmpty()
        if (adapter == null) {
            setupRecyclerView()
        }
        adapter?.updateItems(localData)
        if (localData.size > 5) {
            localData.find { it.periodSelected }?.let { selectedChartItem ->
                val indexOf = localData.indexOf(selectedChartItem)
                if (updateScrollState) {
                    binding.barList.smoothScrollToPosition(indexOf)
                }
                if (indexOf > 5) {
                    binding.leftActionButton.isEnabled = true
                }
                if (indexOf == localData.size - 1) {
                    binding.rightActionButton.isEnabled = false
                }
            }
        } else {
            binding.leftActionButton.isEnabled = false
            binding.rightActionButton.isEnabled = false
        }
    }

    /**
     * The adapter gets the screen width minus 48dp. Its click callback forwards to
     * periodClickAction as it stands at click time.
     */
    private fun setupRecyclerView() {
        adapter = BarChartAdapter(
            stringLoader,
            resources.displayMetrics.widthPixels - dpToRoundedPixels(48),
            defaultStyle,
        ) { periodClickAction?.invoke(it) }
        with(binding.barList) {
            setVisible()
            // The layout is horizontal and reversed, so position 0 sits at the end edge and
            // positions grow toward the start.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = this@BarChartView.adapter
        }
    }

    /**
     * Missing strings come back as null. The icon falls back to its current default resource.
     */
    private fun applyAttributes(attrs: TypedArray) {
        prevPeriodButtonContentDescription =
            attrs.getString(R.styleable.OneBarChart_prevPeriodButtonContentDescription)
        nextPeriodButtonContentDescription =
            attrs.getString(R.styleable.OneBarChart_nextPeriodButtonContentDescription)
        suffixIdTag = attrs.getString(R.styleable.OneBarChart_suffixIdTag)
        horizontalDataIcon = attrs.getResourceId(
            R.styleable.OneBarChart_horizontalDataIcon, horizontalDataIcon
        )
    }

    /**
     * Takes each item's larger of expenses and forecast, counting a null forecast as zero. For
     * example, (100, 150) and (200, null) give 200, and an empty list gives zero.
     */
    private fun List<BarChartItem>.findMaxAmount(): BigDecimal {
        return if (isNotEmpty()) {
            maxOf {
                maxOf(
                    it.data.expenses.value,
                    it.data.forecast?.value ?: BigDecimal.ZERO
                )
            }
        } else {
            BigDecimal.ZERO
        }
    }

    companion object {

        /**
         * Forward is disabled once the target reaches the item count. With 20 items, first fully
         * visible position 12 targets 21, which disables forward. Backward is always re-enabled.
         */
        @Suppress("MagicNumber")
        /**
         * Moves the list nine positions forward
         */
        private fun scrollForward(binding: OneBarChartViewBinding) = with(binding) {
            leftActionButton.isEnabled = true
            with(barList) {
                val scrollPosition = findFirstCompletelyVisiblePosition() + 9
                rightActionButton.isEnabled = scrollPosition < totalItemCount()
                smoothScrollToPosition(scrollPosition)
            }
        }

        /**
         * A target at or below zero is clamped to 0 and disables backward. For example, first
         * fully visible position 3 targets −2 and scrolls to 0.
         */
        @Suppress("MagicNumber")
        /**
         * Moves the list five positions back
         */
        private fun scrollBackward(binding: OneBarChartViewBinding) = with(binding) {
            rightActionButton.isEnabled = true
            with(barList) {
                val scrollPosition = findFirstCompletelyVisiblePosition() - 5
                if (scrollPosition <= 0) {
                    leftActionButton.isEnabled = false
                } else {
                    leftActionButton.isEnabled = true
                }
                smoothScrollToPosition(if (scrollPosition <= 0) 0 else scrollPosition)
            }
        }
    }
}
