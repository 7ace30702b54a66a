/*
 * Overlays a single indicator card, tabCard with its label tabText, on a CustomTabLayout and moves
 * it to the selected tab. The component registers itself as the layout's SelectionCallback, so
 * added tabs resize the card and selections move it, either animated or at once. A
 * TabSelectionListener separately reports the selected position through onSelectionChanged. Card
 * width and position come from the tab layout's measured width, so moves requested before layout
 * wait for the next layout change.
 */
package com.calnono.one.presentation.view.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.calnono.one.presentation.databinding.CustomTabComponentLayoutBinding

class CustomTabComponent constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    CustomTabLayout.SelectionCallback {

    val binding = CustomTabComponentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onSelectionChanged: ((Int) -> Unit)? = null

    val tabLayout: CustomTabLayout
        get() = binding.tabLayout

    init {
        // Registered before any tab exists, so every later addition and selection reaches this
        // component; selection starts empty.
        tabLayout.callback = this
        tabLayout.selectTab(null)
        tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
    }

    private fun updateIndicatorWidth() {
        // The card must sit in a FrameLayout, because its layout params are cast to
        // FrameLayout.LayoutParams.
        binding.tabCard.layoutParams = (binding.tabCard.layoutParams as FrameLayout.LayoutParams).apply {
                width = indicatorWidth
            }
        binding.tabCard.run {
            invalidate()
        }
    }

    override fun onTabCountChanged(tabCount: Int) {
        // Deferred to a later main-thread message rather than run while the tab is being added.
        post(Runnable {
            updateIndicatorWidth()
        })
    }

    override fun onTabSelectedAnimated(selectedTab: TabLayout.Tab?) {
        // Before the first layout, or while a layout is pending, widths are not yet reliable. A
        // one-shot listener waits for the next layout change and removes itself before it moves
        // the card.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val tab = selectedTab ?: return
                    // Example: tab 2 with a 320-pixel indicator and a 20-pixel left margin puts
                    // the card at x 660.
                    val newX = tab.position * indicatorWidth + ((binding.tabCard.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                    binding.tabCard.animate().x(newX.toFloat())
                        .withStartAction {
                            // The label changes halfway through the slide, half the animator's
                            // duration after the slide starts.
                            binding.tabText.postDelayed({
                                binding.tabText.text = tab.text
                            }, binding.tabCard.animate().duration / 2)
                        }
                }
            })
            return
        }
        selectedTab?.let { tab ->
            val newX = tab.position * indicatorWidth + ((binding.tabCard.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
            binding.tabCard.animate().x(newX.toFloat())
                .withStartAction {
                    binding.tabText.postDelayed({
                        binding.tabText.text = tab.text
                    }, binding.tabCard.animate().duration / 2)
                }
        }
    }

    /**
     * Uses the same postponement as the animated path, but the card jumps to place and the label
     * changes at once.
     */
    override fun onTabSelectedInstant(selectedTab: TabLayout.Tab?) {
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val tab = selectedTab ?: return
                    val newX = tab.position * indicatorWidth + ((binding.tabCard.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                    binding.tabCard.x = newX.toFloat()
                    binding.tabText.text = tab.text
                }
            })
            return
        }
        selectedTab?.let { tab ->
            val newX = tab.position * indicatorWidth + ((binding.tabCard.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
            binding.tabCard.x = newX.toFloat()
            binding.tabText.text = tab.text
        }
    }

    /**
     * Usable width is split evenly among the tabs: a 1000-pixel layout with 20-pixel left and
     * right margins and 3 tabs gives (1000 - 20 - 20) / 3 = 320.
     */
    private val indicatorWidth
        get() = (tabLayout.width - ((binding.tabCard.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((binding.tabCard.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)) / tabLayout.tabCount

    fun clearSelection() {
        binding.tabLayout.selectTab(null)
    }

    /**
     * Null hides the indicator without changing the selected tab; an index outside the tabs makes
     * getTabAt return null, which clears the selection.
     */
    fun setSelectedIndex(index: Int?) {
        setIndicatorVisible(index != null)
        index?.let {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index))
        }
    }

    /**
     * Null while the indicator is hidden; otherwise TabLayout's selected position, which is -1
     * when no tab is selected.
     */
    fun getSelectedIndex(): Int? = with(tabLayout) { selectedTabPosition.takeIf { binding.tabCard.visibility == View.VISIBLE } }

    fun setTabMinHeight(value: Int) {
        binding.tabContainer.minimumHeight = value
    }

    fun getTabMinHeight(): Int = binding.tabContainer.minimumHeight

    fun setBackground(id: Int) {
        binding.tabContainer.setBackgroundResource(id)
    }

    fun setIndicatorVisible(value: Boolean) {
        binding.tabCard.visibility = when (value) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
