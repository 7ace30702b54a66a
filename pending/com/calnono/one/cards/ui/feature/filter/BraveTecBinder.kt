/*
 * Builds and wires the filter screen's view widgets: a three-tab strip with a sliding underline,
 * collapsible date and amount sections, currency suffixes on the amount inputs, and click
 * handlers. The host calls initialize first, which creates the tabs and collapses the amount
 * section, and calls bindCurrency once the currency is known. selectTab is meant to be called from
 * the tab layout's selection callback. The only state kept between calls is the per-tab width,
 * which is measured after layout and is then used both to size the underline and to place it under
 * the selected tab.
 */
package com.calnono.one.cards.ui.feature.filter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cardsettings.CardFilterSettings
import com.google.android.material.tabs.TabLayout
import com.calnono.one.cards.ui.databinding.FragmentBraveTecBinding
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.ScrollDirection
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.strings.StringReplacement
import coreconfig.getCurrencyFormat
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.activity.result.IdIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import analytics2.AnalyticsTracker
import app.common.view.currencyIconForCode
import app.common.view.getColorCompat
import app.common.view.scrollToEdge
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setThrottledClickListener
import app.common.view.setTypefaceRes

class BraveTecBinder(
    private val trackerManager: AnalyticsTracker,
    private val stringLoader: LocalizedStrings,
    private val cardsConfig: CardFilterSettings
) {
    /**
     * Per-tab width in pixels, written only by updateIndicatorPosition. That method runs in a
     * posted callback, so until then this is 0 and selectTab slides the underline to x = 0.
     */
    private var selectedTabWidth = 0

    /**
     * TabLayout.addTab appends, so the call order fixes the positions at 0, 1 and 2. Only the
     * first tab starts with the selected font and colour, which matches the layout selecting its
     * first added tab.
     */
    private fun bindTabs(binding: FragmentBraveTecBinding, fragment: Fragment) {
        addTab(
            binding = binding,
            fragment = fragment,
            text = stringLoader.getString(ResourceIds2.expenseIncomeFirstTab),
            fontResource = IdIds.tabFontSelected,
            colorResource = ColorIds.tabTextSelected
        )
        addTab(
            binding = binding,
            fragment = fragment,
            text = stringLoader.getString(ResourceIds2.expenseIncomeSecondTab),
            fontResource = IdIds.tabFontDefault,
            colorResource = ColorIds.tabTextDefault
        )
        addTab(
            binding = binding,
            fragment = fragment,
            text = stringLoader.getString(ResourceIds2.expenseIncomeThirdTab),
            fontResource = IdIds.tabFontDefault,
            colorResource = ColorIds.tabTextDefault
        )
        setupTabIndicator(binding)
    }

    private fun addTab(
        binding: FragmentBraveTecBinding,
        fragment: Fragment,
        text: CharSequence,
        fontResource: Int,
        colorResource: Int
    ) {
        val tab = binding.tabLayout.newTab()
        // A custom TextView replaces the default tab view so that font and colour can be set per
        // tab, both here and later in selectTab, which casts customView back to TextView.
        tab.customView = TextView(fragment.context)
        with(tab.customView as TextView) {
            this.text = text
            gravity = Gravity.CENTER
            setTypefaceRes(this, fontResource)
            setTextColor(getColorCompat(fragment, colorResource))
        }
        binding.tabLayout.addTab(tab)
    }

    private fun setupTabIndicator(binding: FragmentBraveTecBinding) {
        // Posting defers the measurement until after layout; run inline, the layout width would
        // still be 0 and the underline would get zero width.
        binding.tabLayout.post { updateIndicatorPosition(binding) }
        // The selected position is used as an index into ExpenseIncome.values(), and the ordinal
        // read back is that same index. This needs at least as many enum entries as the current
        // position plus one.
        val position =
            ExpenseIncomeFilter.ExpenseIncome.values()[binding.tabLayout.selectedTabPosition].ordinal
        binding.tabLayout.getTabAt(position)?.select()
    }

    private fun updateIndicatorPosition(binding: FragmentBraveTecBinding) {
        // Integer division: a 900 px strip with 3 tabs gives 300 px per tab, while 1000 px gives
        // 333, which leaves a 1 px gap at the right edge.
        selectedTabWidth = binding.tabLayout.width / binding.tabLayout.tabCount
        // New params keep the divider's current height. The WRAP_CONTENT width is replaced by the
        // tab width on the next line.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            binding.bottomDivider.height
        )
        params.width = selectedTabWidth
        binding.bottomDivider.apply {
            this.layoutParams = params
            val position =
                ExpenseIncomeFilter.ExpenseIncome.values()[binding.tabLayout.selectedTabPosition].ordinal
            binding.tabLayout.getTabAt(position)?.let {
                // A zero duration makes the underline jump straight into place, for example to x =
                // 600 for position 2 with 300 px tabs, rather than sliding there on first display.
                animate().x((it.position * selectedTabWidth).toFloat()).duration = 0L
            }
        }
    }

    /**
     * Expanding the section also scrolls the form to the bottom so the newly shown content is in
     * view; collapsing leaves the scroll position alone.
     */
    private fun setDatesVisible(binding: FragmentBraveTecBinding, value: Boolean) {
        binding.categorySpinner.visibility = if (value) View.VISIBLE else View.GONE
        binding.icon.setImageResource(if (value) DrawableIds.sectionExpandedIcon else DrawableIds.sectionCollapsedIcon)
        if (value) binding.filterScrollView.scrollToEdge(ScrollDirection.BOTTOM)
    }

    /**
     * Only the max-amount layout is hidden. The min-amount input stays as it is but loses
     * focusability, so neither input can take focus while the section is collapsed.
     */
    private fun setAmountRangeVisible(binding: FragmentBraveTecBinding, value: Boolean) {
        binding.maxAmountLayout.visibility = if (value) View.VISIBLE else View.GONE
        binding.tabIcon.setImageResource(if (value) DrawableIds.sectionExpandedIcon else DrawableIds.sectionCollapsedIcon)
        with(binding.minAmountInput) {
            isFocusable = value
            isFocusableInTouchMode = value
        }
        with(binding.maxAmountInput) {
            isFocusable = value
            isFocusableInTouchMode = value
        }
        if (value) binding.filterScrollView.scrollToEdge(ScrollDirection.BOTTOM)
    }

    fun bindCurrency(
        binding: FragmentBraveTecBinding,
        currencyModel: CurrencyModel,
        isAmountRangeVisible: Boolean
    ) {
        setAmountRangeVisible(binding, value = isAmountRangeVisible)
        // A currency icon is used only in SYMBOL format and only when the code has one. A SYMBOL
        // code with no icon, or any other format, falls back to the text placeholder.
        when (getCurrencyFormat()) {
            CurrencyFormat.SYMBOL -> {
                val iconId = CurrencyModel.currencyIconForCode(currencyModel.code)
                if (iconId != null) {
                    binding.minAmountInput.showRightIcon(iconId)
                    binding.maxAmountInput.showRightIcon(iconId)
                } else setAmountPlaceholder(binding, currencyModel.code)
            }

            else -> setAmountPlaceholder(binding, currencyModel.code)
        }

        // Allow to turn on/off the amount range
        binding.tabDivider.setThrottledClickListener(
            throttleDuration = 150L,
            action = {
                setAmountRangeVisible(
                    binding = binding,
                    value = !(binding.maxAmountLayout.visibility == View.VISIBLE)
                )
            }
        )
    }

    private fun setAmountPlaceholder(
        binding: FragmentBraveTecBinding,
        currency: CharSequence
    ) {
        // When isSortVisible is false, the right side of both inputs is cleared, so no currency is
        // shown at all.
        if (cardsConfig.isSortVisible) {
            binding.minAmountInput.setRightPlaceholder(
                currency,
                AmountEditText.RightPlaceholderBackground.TRANSPARENT
            )
            binding.maxAmountInput.setRightPlaceholder(
                currency,
                AmountEditText.RightPlaceholderBackground.TRANSPARENT
            )
        } else {
            binding.minAmountInput.hideRightContent()
            binding.maxAmountInput.hideRightContent()
        }
    }

    /**
     * The underline slides with the default animation duration, unlike the instant move in
     * updateIndicatorPosition. The chosen tab is restyled as selected before its position goes to
     * the action.
     */
    fun selectTab(
        tab: TabLayout.Tab,
        binding: FragmentBraveTecBinding,
        fragment: Fragment,
        action: (Int) -> Unit
    ) {
        binding.bottomDivider.animate()
            .x((tab.position * selectedTabWidth).toFloat())
        with(tab.customView as TextView) {
            setTypefaceRes(this, IdIds.tabFontSelected)
            setTextColor(getColorCompat(fragment, ColorIds.tabTextSelected))
        }
        action.invoke(tab.position)
    }

    fun initialize(
        binding: FragmentBraveTecBinding,
        fragment: BraveTecFragment,
        duplicateDataAction: (View) -> Unit
    ) {
        bindTabs(binding, fragment)
        // The amount section starts collapsed. The fragment receives callbacks from both date
        // labels and from the date-range header.
        setAmountRangeVisible(binding = binding, false)
        with(binding.dateRange.dates) {
            startLabel.setCallback(fragment)
            endLabel.setCallback(fragment)
        }
        binding.dateRange.header.setCallback(fragment)
        binding.searchInput.setIconClickListener(
            drawableId = DrawableIds.searchInputIcon,
            onClickAction = {
                binding.searchInput.clearText()
            }
        )
        // This toggles the date section by reading whether the category spinner is currently
        // visible.
        binding.separator.setDefaultThrottledClickListener {
            setDatesVisible(binding, !(binding.categorySpinner.visibility == View.VISIBLE))
        }

        binding.titleText.setDefaultThrottledClickListener {
            duplicateDataAction(it)
        }

        // The title text is formatted from a resource, with "/" as the inserted value.
        binding.titleText.text = stringLoader.formatString(
            ResourceIds2.duplicateDataText,
            StringReplacement.forValue().withText("/")
        )
    }
}
