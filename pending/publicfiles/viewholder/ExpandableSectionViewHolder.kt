/*
 * Shows a tappable section header that expands or collapses a nested vertical list of items. The
 * caller must call initialize first, because it creates the inner ItemAdapter and wires the header
 * click. After that, bindItem appends items to the nested list. toggleList flips both the list
 * visibility and the arrow's activated state, and it notifies the optional ExpandListener only
 * when the list opens.
 */
package publicfiles.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import kotlinx.android.synthetic.main.item_expandable_section.*
import ui.adapter2.BaseItemViewHolder

class ExpandableSectionViewHolder(
    private val container: ViewGroup,
    @LayoutRes layoutId: Int
) : BaseItemViewHolder(container, layoutId) {

    /**
     * Set only by initialize; calling bindItem before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemAdapter<ListItem<*>>
    private var callback: ExpandListener? = null

    fun setCallback(callback: ExpandListener) {
        this.callback = callback
    }

    interface ExpandListener {
        fun onToggled()
    }

    /**
     * Starts collapsed with the arrow inactive so that toggleList's visibility check and the arrow
     * flip stay in step.
     */
    fun initialize() {
        iLayoutList.layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.VERTICAL, false)
        adapter = ItemAdapter()
        iLayoutList.adapter = adapter
        iLayoutList.visibility = RecyclerView.GONE
        imgArrow.isActivated = false
        iLayoutSection.setOnClickListener { toggleList() }
    }

    fun bindItem(item: ListItem<*>) {
        adapter.addItem(item)
    }

    fun setTitle(label: CharSequence) {
        itemTitle.text = label
    }

    fun setHeaderDescription(headerAccessibility: CharSequence?) {
        headerLayout.contentDescription = headerAccessibility
    }

    /**
     * Every call inverts the arrow, so both start from the collapsed state set in initialize.
     * Closing the list does not call onToggled.
     */
    fun toggleList() {
        if (iLayoutList.visibility == RecyclerView.GONE) {
            iLayoutList.visibility = RecyclerView.VISIBLE
            callback?.onToggled()
        } else {
            iLayoutList.visibility = RecyclerView.GONE
        }
        imgArrow.isActivated = !imgArrow.isActivated
    }
}
