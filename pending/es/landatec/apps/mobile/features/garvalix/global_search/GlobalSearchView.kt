/*
 * Drives the global search screen's view layer. onViewReady looks up the search bar, binds three
 * item adapters to their recycler views, and wires the search field, icons, tab bar and results
 * scroll view so user actions are forwarded to the GlobalSearchPresenter. The presenter in turn
 * calls the public setters to toggle sections, titles, tabs and icons, and to fill or clear the
 * adapters. Tab indexes and the SearchResultTabOrderType enum are matched by ordinal, so both must
 * list the same order. onShow detaches the adapters and listeners and nulls the cached search
 * views, after which calls through those fields do nothing.
 */
package es.landatec.apps.mobile.features.garvalix.global_search

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.activity.result.FontIds
import app.activity.result.Ids
import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import app.common.view.clearText
import app.common.view.isScrolledDown
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setOnScrollListener
import app.common.view.setTypefaceRes
import app.home.zenvevel.FaqItemBase
import app.resids.LayoutIds
import app.resids.ViewIds
import app.resources5.StringIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.calnono.one.components.extension.getColorFromResource
import com.calnono.one.presentation.view.input.SearchEditText
import presenter.ViewAttachedPresenter
import views.binding.findViewOnBinding
import views.binding.findViewOnView

class GlobalSearchView(
    private val context: Context,
    presenter: GlobalSearchPresenter,
) : ViewAttachedPresenter<GlobalSearchPresenter>(presenter), SearchEditText.OnSearchTermsChangedListener {

    /**
     * Ordinals double as tab indexes: ALL is tab 0, ACTIONS 1, MOVEMENTS 2 and HELP 3. The
     * selection listener, setTabVisible and selectTab all rely on this mapping.
     */
    enum class SearchResultTabOrderType {
        ALL, ACTIONS, MOVEMENTS, HELP;
    }

    /**
     * Cached in onViewReady and set back to null in onShow. Every use goes through ?. so calls
     * made before onViewReady or after onShow are no-ops.
     */
    private var searchEditText: SearchEditText? = null
    private var searchIcon: ImageView? = null
    private var clearIcon: ImageView? = null
    private var searchInputLayout: TextInputLayout? = null

    /**
     * The adapters are built on first access, which happens when onViewReady binds them. This one
     * feeds resultsRecyclerview, while resultsAdapter feeds searchResultsRecyclerview and
     * actionsAdapter feeds actionsRecyclerview.
     */
    private val movementsAdapter: ItemAdapter<ListItem<*>> by lazy {
        ItemAdapter()
    }
    private val resultsAdapter: ItemAdapter<ListItem<*>> by lazy {
        ItemAdapter()
    }
    private val actionsAdapter: ItemAdapter<ListItem<*>> by lazy {
        ItemAdapter()
    }

    /**
     * Callbacks the view reports to. onSearchTermsChanged defaults isContextualisedSearch to
     * false, and the forwarding in this class always relies on that default.
     */
    interface GlobalSearchPresenter {
        fun onSearchTermsChanged(newSearchTerms: String, isContextualisedSearch: Boolean = false)
        fun onResultTabSelected(selectedType: SearchResultTabOrderType)
        fun onClearSearch()
        fun onSearchEmptyChanged(isEmpty: Boolean)
        fun onSearchChangingChanged(isChanging: Boolean)
    }

    override fun getLayoutId() = LayoutIds.globalSearchView

    override fun onViewReady(mainView: View) {
        searchEditText = mainView.findViewById<SearchEditText>(Ids.searchEditText)
        searchIcon = mainView.findViewById<ImageView>(Ids.searchIcon)
        clearIcon = mainView.findViewById<ImageView>(Ids.clearIcon)
        searchInputLayout = mainView.findViewById<TextInputLayout>(Ids.searchInputLayout)
        // Registers this view so the three SearchEditText callbacks below are relayed to the
        // presenter.
        searchEditText?.setOnSearchTermsChangedListener(this)

        // The clear icon asks the presenter to clear instead of editing the text itself, while the
        // search icon only drops focus.
        clearIcon?.setDefaultThrottledClickListener { clearSearchText() }
        searchIcon?.setDefaultThrottledClickListener { clearSearchFocus() }
        (findViewOnBinding(this, ViewIds.resultsRecyclerview) as RecyclerView).adapter = movementsAdapter
        (findViewOnBinding(this, ViewIds.searchResultsRecyclerview) as RecyclerView).adapter = resultsAdapter
        (findViewOnBinding(this, ViewIds.actionsRecyclerview) as RecyclerView).adapter = actionsAdapter

        (findViewOnBinding(this, ViewIds.tabLayout) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabColors(tab)
                // The position indexes values() directly, so position 2 maps to MOVEMENTS. A fifth
                // tab would make this throw ArrayIndexOutOfBoundsException.
                presenter.onResultTabSelected(SearchResultTabOrderType.values()[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabColors(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // INVISIBLE rather than GONE keeps the icon's layout space; updateClearIcons later swaps
        // its visibility with the search icon.
        clearIcon?.visibility = View.INVISIBLE
        searchInputLayout?.background = ContextCompat.getDrawable(
            context,
            DrawableIds.searchBarBackground,
        )

        // Clearing the layout hint and setting one on the edit text shows the hint inside the
        // field instead of as the TextInputLayout floating label.
        searchInputLayout?.hint = null
        searchEditText?.hint =
            context.getString(StringIds.globalSearchHint)
        searchEditText?.setHintTextColor(
            context.getColorFromResource(
                ColorIds.searchHint,
            ),
        )

        (findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView).setOnScrollListener { _, _, _, _, _ ->
            findViewOnBinding(this, ViewIds.gotoTopFab).visibility =
                if ((findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView).isScrolledDown) View.VISIBLE else View.GONE
            // This is the complement of the line above, so after each scroll event exactly one
            // button shows: goto-top when scrolled down, more-results otherwise.
            findViewOnBinding(this, ViewIds.moreResultsFab).visibility =
                if (!(findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView).isScrolledDown) View.VISIBLE else View.GONE
        }

        (findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView).setOnTouchListener { _, _ ->
            searchEditText?.clearFocus()
            // Returning false leaves the touch unconsumed, so scrolling still works while focus
            // leaves the search field.
            false
        }

        (findViewOnBinding(this, ViewIds.resultsRecyclerview) as RecyclerView).setOnTouchListener { _, _ ->
            searchEditText?.clearFocus()
            false
        }
    }

    /**
     * Only the typeface changes, chosen from the TextView's selected state. The tab view's second
     * child is assumed to be its TextView, otherwise the cast throws.
     */
    private fun updateTabColors(tab: TabLayout.Tab) {
        val textView: TextView = (tab.view.getChildAt(1) as TextView)
        textView.setTypefaceRes(
            if (textView.isSelected) {
                FontIds.tabSelected
            } else {
                FontIds.tabUnselected
            },
        )
    }

    private fun clearSearchText() {
        presenter.onClearSearch()
    }
    private fun clearSearchFocus() {
        searchEditText?.clearFocus()
    }

    override fun onSearchEmptyChanged(isEmpty: Boolean) {
        presenter.onSearchEmptyChanged(isEmpty)
    }

    override fun onSearchChangingChanged(isChanging: Boolean) {
        presenter.onSearchChangingChanged(isChanging)
    }

    /**
     * Forwards with the default isContextualisedSearch of false.
     */
    override fun onSearchTermsChanged(newSearchTerms: String) {
        presenter.onSearchTermsChanged(newSearchTerms)
    }

    /**
     * Undoes what onViewReady set up: it unbinds the three adapters, removes the click, search,
     * tab and touch listeners, and nulls the cached views before delegating to super. The casts
     * here are nullable, so a missing view is skipped instead of throwing.
     */
    override fun onShow() {
        (findViewOnBinding(this, ViewIds.searchResultsRecyclerview) as RecyclerView?)?.adapter = null
        (findViewOnBinding(this, ViewIds.resultsRecyclerview) as RecyclerView?)?.adapter = null
        (findViewOnBinding(this, ViewIds.actionsRecyclerview) as RecyclerView?)?.adapter = null

        clearIcon?.setDefaultThrottledClickListener(null)
        searchIcon?.setDefaultThrottledClickListener(null)
        searchEditText?.setOnSearchTermsChangedListener(null)
        searchEditText = null
        searchIcon = null
        clearIcon = null
        searchInputLayout = null
        (findViewOnBinding(this, ViewIds.tabLayout) as TabLayout?)?.clearOnTabSelectedListeners()
        (findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView?)?.setOnTouchListener(null)
        (findViewOnBinding(this, ViewIds.resultsRecyclerview) as RecyclerView?)?.setOnTouchListener(null)
        super.onShow()
    }

    /**
     * Current vertical offset of the results scroll view, meant to be handed back to
     * scrollToPosition; reading 480 now and passing 480 later restores the same spot.
     */
    val scrollPosition: Int
        get() = (findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView).scrollY

    /**
     * Both the wrapper and its list are toggled, so the section header and its rows appear and
     * disappear together.
     */
    fun setResultsVisible(visible: Boolean) {
        findViewOnBinding(this, ViewIds.searchResultsWrapper).visibility = if (visible) View.VISIBLE else View.GONE
        (findViewOnBinding(this, ViewIds.searchResultsRecyclerview) as RecyclerView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setActionsVisible(visible: Boolean) {
        findViewOnBinding(this, ViewIds.searchActionsWrapper).visibility = if (visible) View.VISIBLE else View.GONE
        (findViewOnBinding(this, ViewIds.actionsRecyclerview) as RecyclerView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setGroupVisible(visible: Boolean) {
        (findViewOnBinding(this, ViewIds.suggestionsGroup) as Group).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMovementsTitleVisible(visible: Boolean) {
        findViewOnBinding(this, ViewIds.resultsTitleWrapper).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSpaceVisible(visible: Boolean) {
        (findViewOnBinding(this, ViewIds.searchSpace) as Space).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The enum ordinal is used as the tab index, and getTabAt returns null for an index out of
     * range, which makes the call a no-op.
     */
    fun setTabVisible(
        filterTab: SearchResultTabOrderType,
        visible: Boolean,
    ) {
        (findViewOnBinding(this, ViewIds.tabLayout) as TabLayout).getTabAt(filterTab.ordinal)?.view?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondaryGroupVisible(visible: Boolean) {
        (findViewOnBinding(this, ViewIds.secondaryGroup) as Group).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setSearchResultsTitle(text: CharSequence) {
        (findViewOnView(findViewOnBinding(this, ViewIds.searchResultsWrapper), ViewIds.sectionTitle) as TextView).text =
            text
    }

    fun setSearchActionsTitle(text: CharSequence) {
        (findViewOnView(findViewOnBinding(this, ViewIds.searchActionsWrapper), ViewIds.sectionTitle) as TextView).text =
            text
    }

    fun setSearchMovementsTitle(text: CharSequence) {
        (findViewOnBinding(this, ViewIds.movementsTitle) as TextView).text =
            text
    }

    /**
     * A filled bar shows the clear icon and hides the search icon and the CTA; an empty bar
     * reverses all three. The icons use INVISIBLE, while the CTA uses GONE.
     */
    fun updateClearIcons(isSearchBarFilled: Boolean) {
        if (isSearchBarFilled) {
            clearIcon?.visibility = View.VISIBLE
            searchIcon?.visibility = View.INVISIBLE
            (findViewOnBinding(this, ViewIds.globalSearchCta) as TextView).visibility = View.GONE
        } else {
            clearIcon?.visibility = View.INVISIBLE
            searchIcon?.visibility = View.VISIBLE
            (findViewOnBinding(this, ViewIds.globalSearchCta) as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * post defers the scroll until queued layout work has run, so an offset taken from
     * scrollPosition applies to measured content. The view is looked up again inside the runnable,
     * and x is pinned to 0.
     */
    fun scrollToPosition(scrollPosition: Int) {
        (findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView?)?.post {
            (findViewOnBinding(this, ViewIds.searchResultsNestedscrollview) as NestedScrollView?)?.scrollTo(
                0,
                scrollPosition,
            )
        }
    }

    /**
     * When the tab changes, select() fires the listener from onViewReady, which also reports to
     * the presenter. The explicit updateTabColors refreshes the typeface even when no
     * onTabSelected is dispatched, as with the tab that is already selected.
     */
    fun selectTab(searchResultTypeTab: SearchResultTabOrderType) {
        (findViewOnBinding(this, ViewIds.tabLayout) as TabLayout).getTabAt(searchResultTypeTab.ordinal)?.also {
            it.select()
            updateTabColors(it)
        }
    }

    /**
     * Empties the field through clearText and then drops focus; both steps are skipped when
     * searchEditText is null.
     */
    fun hideKeyboard() {
        searchEditText?.let { clearText(it) }
        searchEditText?.clearFocus()
    }

    fun setSearchKeyword(searchKeyword: String?) {
        searchEditText?.setText(searchKeyword)
    }

    /**
     * Appends to the adapter shown in searchResultsRecyclerview. The clear methods below empty the
     * matching adapter so a new result set can be added.
     */
    fun addResultItem(item: ListItem<*>) {
        resultsAdapter.addItem(item)
    }

    fun addActionItem(item: ListItem<*>) {
        actionsAdapter.addItem(item)
    }

    fun addMovementItem(item: ListItem<*>) {
        movementsAdapter.addItem(item)
    }

    fun clearResultsAdapter() {
        resultsAdapter.clearItems()
    }

    fun clearActionsAdapter() {
        actionsAdapter.clearItems()
    }

    fun clearMovementsAdapter() {
        movementsAdapter.clearItems()
    }

    // Collapses another expanded item of the same type as the one at the given position.
    fun deselectOtherItem(itemPosition: Int) {
        // Returns early when the item is not a FaqItemBase; an index outside items throws.
        val clickedItem = movementsAdapter.items[itemPosition] as? FaqItemBase ?: return

        // filterIsInstance on the clicked item's runtime class limits the check to items of that
        // class. Only the first other expanded item is collapsed and refreshed, so at most one
        // stays open if that already held before.
        movementsAdapter.items
            .filterIsInstance(clickedItem.javaClass)
            .firstOrNull { it.isExpanded && it != clickedItem }
            ?.let {
                it.isExpanded = false
                movementsAdapter.refreshItem(it)
            }
    }
}
