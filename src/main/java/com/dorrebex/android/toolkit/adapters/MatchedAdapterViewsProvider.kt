/*
 * Chooses an ItemViewProvider for each position by running the item through the matching rules
 * inherited from Match. Pairs of a layout id and a filler are turned into SimpleItemViewProviders
 * that take layout parameters from the layout.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.BaseEventQueue
import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.view.ViewActionCreator

class MatchedAdapterViewsProvider<T : Any> : Match<T, ItemViewProvider<T>>(), AdapterViewsProvider<T> {

    override fun getViewProvider(position: Int, itemProvider: PositionItemProvider<out T>): ItemViewProvider<T>? {
        // A null item skips matching, and the method returns null.
        return itemProvider.getItemAtPosition(position)?.let {
            val result = getResult(it)
            return result
        }
    }

    /**
     * The first element of the pair is the layout id and the second is the filler used when no
     * other rule matches.
     */
    fun otherwise(pair: Pair<Int, ViewActionCreator<in T, in View>>) {
        otherwise(SimpleItemViewProvider<T>(pair.first, pair.second, true))
    }

    fun BaseEventQueue.Then<ItemViewProvider<T>>.then(pair: Pair<Int, ViewActionCreator<in T, in View>>) {
        this.then(SimpleItemViewProvider<T>(pair.first, pair.second, true))
    }
}
