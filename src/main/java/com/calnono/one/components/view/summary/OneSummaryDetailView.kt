/*
 * Collapsible list of summary detail rows that shows a limited number of rows while collapsed and
 * the full list when expanded. The list can optionally end with a footer row that toggles between
 * the two states. Assigning items or the collapsed row count runs updateVisibleItems, which
 * prepares the truncated list. applyExpanded then picks the truncated or full list, appends the
 * footer and hands the result to the adapter. Toggling the footer reports the new state through
 * onExpandSummary before re-rendering. As a ShareableItem, the view builds its text from its rows.
 */
package com.calnono.one.components.view.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.components.databinding.ViewOneSummaryConfirmationDetailBinding
import com.calnono.one.presentation.manager.image.ImageManager
import app.summary3.SummaryDetailExpandableFooterItem
import app.summary3.SummaryDetailItem
import ui.injection.ComponentInjector
import app.common.view.setAccessibilityImportant
import component.ComponentProvider
import javax.inject.Inject
import kotlin.math.abs
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import share.ShareableItem
import strings.StringIds
import app.summary.ItemListAdapter

/**
 * A collapsible summary list that extends the ConstraintLayout
 *
 * + Builds its shareable text from the [ShareableItem]s in [listItems].
 */
class OneSummaryDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrIds.summaryDetail2Style
) : ConstraintLayout(context, attrs, defStyleAttr), ShareableItem {

    private val binding = ViewOneSummaryConfirmationDetailBinding
        .inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var imageManager: ImageManager
    private var adapter: ItemListAdapter? = null
    private var visibleItems: List<SummaryDetailItem> = emptyList()
    var openContentDesc: CharSequence = ""
    var closeContentDesc: CharSequence = ""
    var openIconText: CharSequence = ""
    var closeIconText: CharSequence = ""
    /**
     * Read only when the list is rebuilt in applyExpanded; changing it alone does not re-render.
     */
    var expandable: Boolean = true
        set(newValue) {
            field = newValue
        }

    /** Quantity of items that will show when closed */
    var quantityOfShowItems: Int = DEFAULT_VISIBLE_ITEMS
        set(value) {
            // Negative counts are made positive, so -3 behaves as 3. The truncated list is then
            // recomputed from the current items.
            field = abs(value)
            updateVisibleItems()
        }

    /** Observe when items are collapsed [true], or expanded [false] */
    var onExpandSummary: ((Boolean) -> Unit)? = null

    /** Items of the summary list */
    var listItems: List<SummaryDetailItem> = emptyList()
        set(value) {
            // Storing the items recomputes the truncated list but pushes nothing to the adapter;
            // rendering happens in applyExpanded.
            field = value
            updateVisibleItems()
        }

    /** Collapsed state, default [true]; when true, collapsed */
    var startCollapsed: Boolean = true
        set(value) {
            // Renders with the new state before the field is updated: true shows the truncated
            // rows, false the full list.
            applyExpanded(value)
            field = value
        }

    /*
     * Sets the delegates that will be added to the adapter to render the items
     * @param value
     */
    var adapterDelegates: List<AdapterDelegate<List<SummaryDetailItem>>>? = null
        set(value) {
            // Each assignment adds every delegate in the list to the current adapter and removes
            // none. When the adapter is null, as in edit mode, the delegates are only stored.
            field = value
            value?.map { delegate ->
                adapter?.addDelegate(delegate)
            }
        }

    init {
        if (!isInEditMode) {
            // Looks up the injector exposed by the application context
            val injector = sequenceOf(context.applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ComponentInjector }
                .firstOrNull()
            if (injector == null) {
                val simpleName = ComponentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
            injector.inject(this)
        }
        // Attributes are read after injection and before the adapter is set up. The texts read
        // here are used only when footer items are created later.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, BarChartStyleable.OneSummaryDetailView, 0, 0).apply {
                readAttributes(this)
                recycle()
            }
        }

        setupAdapter()
    }

    private fun updateVisibleItems() {
        // Example: with 10 items and a count of 4, visibleItems becomes the first 4 items.
        if (quantityOfShowItems < listItems.size) {
            visibleItems = listItems.take(quantityOfShowItems)
        }
    }

    /**
     * Only rows that also implement ShareableItem contribute. Their texts are joined with no
     * separator, so an empty or non-shareable list yields an empty string.
     */
    override val shareableText: String
        get() = listItems.filterIsInstance<ShareableItem>().joinToString(separator = "") { shareableTextOf(it) }

    private fun shareableTextOf(item: ShareableItem): CharSequence = item.shareableText

    private fun setupAdapter() {
        // In edit mode no adapter is created, since imageManager is never injected there; the
        // RecyclerView then receives a null adapter.
        if (!isInEditMode) {
            adapter = ItemListAdapter(imageManager)
        }
        binding.detailList.adapter = adapter
    }

    private fun readAttributes(attributes: TypedArray) {
        openContentDesc = attributes.getString(BarChartStyleable.OneSummaryDetailView_openContentDesc).orEmpty()
        closeContentDesc = attributes.getString(BarChartStyleable.OneSummaryDetailView_closeContentDesc).orEmpty()
        // Only the open icon text has a string-resource fallback; the other three texts default to
        // empty.
        openIconText =
            attributes.getString(BarChartStyleable.OneSummaryDetailView_openIconText)
                ?: context.getString(StringIds.consolidated_position_retail_show_more)
        closeIconText = attributes.getString(BarChartStyleable.OneSummaryDetailView_closeIconText).orEmpty()
    }

    /**
     * The footer's callback receives the toggled state and routes it through notifyExpandChanged.
     */
    private fun createExpandableItem(isChecked: Boolean) = SummaryDetailExpandableFooterItem(
        isOpen = isChecked,
        openText = openIconText,
        closeText = closeIconText,
        openContentDesc = openContentDesc,
        closeContentDesc = closeContentDesc
    ) { expanded ->
        notifyExpandChanged(expanded)
    }

    private fun notifyExpandChanged(expanded: Boolean) {
        // The listener is told first, then the list is rebuilt for the new state.
        onExpandSummary?.invoke(expanded)
        applyExpanded(expanded)
    }

    private fun applyExpanded(isChecked: Boolean) {
        // Since visibleItems is never null, true selects the truncated rows and false the full
        // list.
        val items: List<SummaryDetailItem> =
            (if (isChecked) visibleItems else null) ?: listItems
        val displayNotExpandableItem = if (expandable) items + createExpandableItem(isChecked) else items

        // The list is marked important for accessibility only while expanded.
        binding.detailList.setAccessibilityImportant(!isChecked)

        adapter?.setItems(displayNotExpandableItem)
    }

    companion object {
        private const val DEFAULT_VISIBLE_ITEMS = 4
    }
}
