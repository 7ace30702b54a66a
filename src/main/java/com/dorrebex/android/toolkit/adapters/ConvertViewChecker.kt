/*
 * Decides whether an adapter's convertView can be reused for a position, or whether a new view
 * must be created and tagged. It then fills the view with the item.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import com.dorrebex.android.base.interfaces.PositionItemProvider

class ConvertViewChecker<T> (
        private val adapterListItem: AdapterItem<ItemViewProvider<in T>> = AdapterListItem()) {

    /**
     * A view is reused only when its tag, as judged by adapterItem, matches the item. Otherwise a
     * new view is created and its tag is built from the finished view.
     */
    fun <A> getView(item: A, convertView: View?, adapterItem: AdapterItem<A>, parent: ViewGroup): View {
        if (convertView == null || !adapterItem.isIdentical(convertView.getTag(), item)) {
            return adapterItem.createView(item, parent).also {
                it.setTag(adapterItem.createTag(item, it))
            }
        }

        return convertView
    }

    /**
     * The item comes from adapter.getItem, while the ItemViewProvider is chosen through
     * itemAtPositionProvider, so both must describe the same position.
     */
    fun getView(adapter: ListAdapter, position: Int, convertView: View?, parent: ViewGroup,
                        adapterViewsProvider: AdapterViewsProvider<in T>,
                        itemAtPositionProvider: PositionItemProvider<T>): View {
        val item = adapter.getItem(position)
        val viewProvider = adapterViewsProvider.getViewProvider(position, itemAtPositionProvider)

        if (viewProvider == null) {
            // The untagged placeholder fails the ViewHolder check later, so it is replaced
            // whenever it comes back as a convertView.
            return View(parent.context)
        } else {
            // The filler runs on every call, including for reused views. The cast relies on
            // adapterListItem's createTag returning a ViewHolder.
            return getView(viewProvider, convertView, adapterListItem, parent).also {
                (it.tag as ViewHolder<Any?>).viewFiller.execute(item)
            }
        }
    }

    /**
     * The contract for a view-creation strategy: build a view, derive a tag from it, and judge
     * whether an existing tag fits an item.
     */
    interface AdapterItem<T> {
        fun createView(item: T, parent: ViewGroup): View
        fun createTag(item: T, result: View): Any?
        fun isIdentical(tag: Any?, item: T): Boolean
    }
}
