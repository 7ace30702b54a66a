/*
 * Shows summary detail items in a RecyclerView, with a toggle that switches between the full list
 * and a shortened one. setItems stores the full list, shows it and derives the shortened list from
 * quantityOfShowItems. Clicking checkedText flips its checked state, and applyExpandedState then
 * shows the torn background with the shortened list when checked, or the plain background with the
 * full list when unchecked. Injection in init must finish before the adapter is built, because
 * HomeAdapter takes the injected imageManager.
 */
package com.calnono.one.presentation.view.summary

import app.home.adapter.DividerDecoration
import app.home.adapter.HomeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.presentation.databinding.ViewSummaryConfirmationDetailBinding
import com.calnono.one.presentation.manager.image.ImageManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import component.ComponentProvider
import app.common.view.setDefaultThrottledClickListener
import app.lifecycle6.ViewInjectorComponent
import app.summary3.SummaryDetailItem
import javax.inject.Inject
import kotlin.math.abs
import app.resources5.LocalizedStrings
import localization.StringIds
import app.activity.result.DimenIds
import app.activity.result.DrawableIds
import share.ShareableItem

class SummaryDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) :
    ConstraintLayout(context, attrs, defStyle), ShareableItem {

    enum class ThemeBackground {
        NORMAL,
        TORN,
        NO_FOOTER
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ViewSummaryConfirmationDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Length of the shortened list; setQuantityOfShowItemsList stores the absolute value, so -3
     * becomes 3.
     */
    private var quantityOfShowItems = 4

    /**
     * Full item list last passed to setItems; also the source for shareableText.
     */
    var listItemsAdapter: List<SummaryDetailItem>? = null
    /**
     * Shortened list shown while checkedText is checked; it stays null until updateShowItems finds
     * more items than quantityOfShowItems.
     */
    var listShowItemsAdapter: List<SummaryDetailItem>? = null

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    var recyclerAdapter: HomeAdapter? = null

    init {
        // Finds the injector component exposed by the application context
        val component = sequenceOf(context.applicationContext).firstNotNullOfOrNull {
            (it as? ComponentProvider)?.provideComponent() as? ViewInjectorComponent
        } ?: run {
            val simpleName = ViewInjectorComponent::class.java.simpleName
            // Only the application context is checked; if it is not a ComponentProvider or gives
            // no ViewInjectorComponent, construction fails here.
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills imageManager and stringLoader; both are lateinit, so nothing may read them before
        // this call.
        component.inject(this)
        recyclerAdapter = HomeAdapter(imageManager)

        with(binding) {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = recyclerAdapter
            recyclerAdapter?.let { adapter ->
                list.addItemDecoration(DividerDecoration(adapter, context, DrawableIds.itemDivider))
            }
            checkedText.setDefaultThrottledClickListener {
                onExpandClick()
            }
        }
    }

    private fun clearFooterPadding() {
        binding.frame.setPadding(0, 0, 0, 0)
    }

    private fun clearBackground() {
        binding.frame.setBackgroundResource(0)
    }

    private fun setTornBackground() {
        binding.frame.setBackgroundResource(DrawableIds.tornBackground)
    }

    /**
     * NO_FOOTER only removes the frame padding and leaves whatever background the frame already
     * has.
     */
    private fun setThemeBackground(themeBackground: ThemeBackground) = when (themeBackground) {
        ThemeBackground.NORMAL -> clearBackground()
        ThemeBackground.TORN -> setTornBackground()
        ThemeBackground.NO_FOOTER -> clearFooterPadding()
    }

    private fun onExpandClick() {
        with(binding) {
            checkedText.isChecked = !checkedText.isChecked
            applyExpandedState(checkedText.isChecked)
            // The description names the action the next click performs: collapse while checked,
            // expand while unchecked.
            checkedText.contentDescription = if (checkedText.isChecked) {
                this@SummaryDetailView.stringLoader.getString(StringIds.ACCESS_TEXT_COLLAPSE_DETAILS)
            } else {
                this@SummaryDetailView.stringLoader.getString(StringIds.ACCESS_TEXT_EXPAND_DETAILS)
            }
        }
    }

    private fun applyExpandedState(isExpanded: Boolean) {
        setThemeBackground(if (isExpanded) ThemeBackground.TORN else ThemeBackground.NORMAL)
        recyclerAdapter?.setItems(if (isExpanded) listShowItemsAdapter else listItemsAdapter)
    }

    private fun updateShowItems() {
        // Example: with a quantity of 4, a 6-item list yields its first 4; a list of 4 or fewer
        // leaves listShowItemsAdapter as it was, either null or an earlier shortened list.
        listItemsAdapter?.let {
            if (quantityOfShowItems < it.size) {
                listShowItemsAdapter = it.take(quantityOfShowItems)
            }
        }
    }

    /**
     * Does not touch checkedText, so a toggle left checked shows the full list until it is clicked
     * again; updateShowItems runs last so that it sees the new list.
     */
    fun setItems(listItems: List<SummaryDetailItem>, themeBackground: ThemeBackground = ThemeBackground.NORMAL) {
        listItemsAdapter = listItems
        recyclerAdapter?.setItems(listItems)
        setThemeBackground(themeBackground)
        updateShowItems()
    }

    /**
     * Only true changes state: it applies the checked state (torn background and shortened list)
     * and checks the toggle; false updates just the content description.
     */
    fun setCollapsed(isCollapsed: Boolean) {
        if (isCollapsed) {
            applyExpandedState(isCollapsed)
            binding.checkedText.isChecked = isCollapsed
        }
        binding.checkedText.contentDescription = if (isCollapsed) {
            this.stringLoader.getString(StringIds.ACCESS_TEXT_COLLAPSE_DETAILS)
        } else {
            this.stringLoader.getString(StringIds.ACCESS_TEXT_EXPAND_DETAILS)
        }
    }

    /**
     * Joins the shareableText of items that implement ShareableItem with no separator; other items
     * are skipped, and a null list gives an empty string.
     */
    override val shareableText: String get() =
        listItemsAdapter?.let {
            it.filterIsInstance<ShareableItem>().joinToString("") { shareItem ->
                shareItem.shareableText
            }
        } ?: ""

    /**
     * Hiding the toggle leaves in place any bottom padding added by an earlier call with show set
     * to true.
     */
    fun setExpandScreen(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.checkedText.visibility = visibility
        if (show) binding.list.setPadding(0, 0, 0, resources.getDimension(DimenIds.listBottomPadding).toInt())
    }

    fun setQuantityOfShowItemsList(showItems: Int) {
        quantityOfShowItems = abs(showItems)
        updateShowItems()
    }

    fun setAdapterDelegate(adapterDelegate: AdapterDelegate<List<SummaryDetailItem>>) {
        recyclerAdapter?.submitDelegate(adapterDelegate)
    }
}
