/*
 * Supplies the ConvertViewChecker strategy for ItemViewProviders: it inflates through the provider
 * and tags the view with a ViewHolder that holds the layout id and a bound view action.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import android.view.ViewGroup

internal class AdapterListItem<T> : ConvertViewChecker.AdapterItem<ItemViewProvider<in T>>{
    override fun createTag(item: ItemViewProvider<in T>, result: View): Any? {
        return ViewHolder(item.layoutId, item.fillerCreator.createViewAction(result))
    }

    override fun createView(item: ItemViewProvider<in T>, parent: ViewGroup): View {
        return item.createView(parent)
    }

    override fun isIdentical(tag: Any?, item: ItemViewProvider<in T>): Boolean {
        // Reuse is decided by layout id alone. Two providers that share a layout id are treated as
        // interchangeable, and the reused view keeps the first provider's filler.
        return tag is ViewHolder<*> && item.layoutId == tag.layoutId
    }
}
