/*
 * Holds a titled section with a nested list of items. The list's adapter is created once per
 * holder and attached at construction, and the caller can save and restore the list's scroll
 * state.
 */
package app.renverex

import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import app.common.view.textProperty
import app.resids.ResourceIds
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView

class ShortcutTitleViewHolder(view: ViewGroup, @LayoutRes layout: Int) : BaseItemViewHolder(view, layout) {

    private var title: CharSequence? by textProperty(findView<TextView>(ResourceIds.title))
    private val adapter = ItemAdapter()

    init {
        findView<RecyclerView>(ResourceIds.list).adapter = adapter
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun addItem(item: ListItem<*>) {
        adapter.addItem(item)
    }


    fun clearItems() {
        adapter.clearItems()
    }

    fun setItems(items: List<ListItem<*>>) {
        // Appends to whatever the adapter already holds, so callers replacing the content should
        // call clearItems first.
        adapter.appendItems(items)
    }

    fun restoreLayoutState(state: Parcelable?) {
        findView<RecyclerView>(ResourceIds.list).layoutManager?.onRestoreInstanceState(state)
    }

    /**
     * Returns null when the list has no layout manager. The result can be passed back to
     * restoreLayoutState.
     */
    fun saveLayoutState(): Parcelable? {
        return findView<RecyclerView>(ResourceIds.list).layoutManager?.onSaveInstanceState()
    }

}
