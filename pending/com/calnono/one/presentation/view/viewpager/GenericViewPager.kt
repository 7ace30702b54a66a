package com.calnono.one.presentation.view.viewpager

import zenvevel.ui.adapter.ZenveVelDelegatesAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnono.one.presentation.databinding.ViewGenericViewpagerBinding
import app.adapter.delegates.AdapterDelegate
import model.ListItem
import app.activity.result.StyleableAttributes

/**
 * A flexible ViewPager component with support for dynamic view binding and optional TabLayout.
 *
 * @param context The [Context] of the view.
 * @param attrs The attribute set provided by the XML (optional).
 * @param defStyleAttr Optional default style attribute.
 * @param defStyleRes Optional default style resource.
 *
 * Usage:
 * - Set the tab titles using [tabTitles].
 * - Use `setItems` for backing adapter items.
 * - Use `bindAdapter` to bind the viewPager adapter.
 * - Use `setTabListeners` to register callbacks for tab events.
 */
class GenericViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate adds the inflated views straight into this ConstraintLayout, so no
     * extra wrapper sits between them.
     */
    private val binding = ViewGenericViewpagerBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = ZenveVelDelegatesAdapter()

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Read once from XML attributes in init and never changed afterwards.
     */
    private val tabsVisible: Boolean

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.GenericViewPager,
            defStyleAttr,
            defStyleRes,
        )
        // Tabs are shown when the attribute is absent from the layout.
        tabsVisible = typedArray.getBoolean(StyleableAttributes.GenericViewPager_tabsVisible, true)
        // The TypedArray must not be touched after recycle, so every attribute is read before this
        // line.
        typedArray.recycle()

        binding.tabComponent.visibility = if (tabsVisible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing while tabs are hidden, but the titles stay stored for the mediator in
     * bindAdapter.
     */
    private fun refreshTabTitles() {
        if (tabsVisible) {
            binding.tabComponent.tabLayout.addTabs(*tabTitles.toTypedArray())
        }
    }

    /**
     * List of titles to be displayed in tabs.
     * Changing this list will refresh the tab titles.
     */
    var tabTitles: List<CharSequence> = emptyList()
        set(value) {
            // The field is assigned first because refreshTabTitles reads tabTitles.
            field = value
            refreshTabTitles()
        }

    /**
     * Sets the underlying data items for the adapter.
     *
     * @param itemsList The list of [ListItem] to be shown.
     */
    fun setItems(itemsList: List<ListItem>) {
        adapter.submitItems(itemsList)
    }

    /**
     * Binds the adapter delegates to the ViewPager2 and optional TabLayout sync.
     *
     * @param delegates One or more [AdapterDelegate]s used to inflate view types.
     */
    fun bindAdapter(vararg delegates: AdapterDelegate<List<ListItem>>) {
        adapter.submitDelegates(delegates.toList())
        binding.viewPager.adapter = adapter

        // With no titles set, the tab strip ends up GONE whatever tabsVisible says; with titles,
        // the visibility chosen in init is kept.
        if (tabTitles.isEmpty()) {
            binding.tabComponent.visibility = if (tabsVisible && tabTitles.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Detach previous attached mediator if any
        if (tabMediator?.isAttached == true) {
            // Calling bindAdapter again would otherwise leave two mediators driving the same
            // TabLayout.
            tabMediator?.detach()
        }

        // A fresh mediator is built on every call; attach() rebuilds the tabs from the adapter's
        // pages, and a tab gets text only when titles exist.
        tabMediator = TabLayoutMediator(
            binding.tabComponent.tabLayout,
            binding.viewPager,
        ) { tab, position -> if (tabTitles.isNotEmpty()) tab.text = tabTitles[position] }.also {
            it.attach()
        }
    }

    /**
     * Sets listeners to respond to user interactions with tabs.
     *
     * @param onTabSelected Callback for when a tab is selected.
     * @param onTabUnSelected Optional callback for when a tab is unselected.
     * @param onTabReselected Optional callback for when a tab is reselected.
     */
    fun setTabListeners(
        onTabSelected: Function1<Int, Unit>,
        onTabUnSelected: Function1<Int, Unit>? = null,
        onTabReselected: Function1<Int, Unit>? = null,
    ) {
        // Each call adds another listener, and listeners from earlier calls stay registered.
        binding.tabComponent.tabLayout.addOnTabSelectedListener(
            TabSelectionListener(onTabSelected, onTabUnSelected, onTabReselected),
        )
    }

    /**
     * Forwards only the tab position; a null unselected or reselected callback makes that event a
     * no-op.
     */
    private class TabSelectionListener(
        private val onSelected: Function1<Int, Unit>,
        private val onUnselected: Function1<Int, Unit>?,
        private val onReselected: Function1<Int, Unit>?,
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {
            onReselected?.invoke(tab.position)
        }
        override fun onTabSelected(tab: TabLayout.Tab) {
            onSelected(tab.position)
        }
        override fun onTabUnselected(tab: TabLayout.Tab) {
            onUnselected?.invoke(tab.position)
        }
    }
}
