/*
 * Adapts DiffComparators to DiffUtil.ItemCallback, which passes only non-null items, hence the E &
 * Any parameters.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.DiffUtil

internal class DiffItemCallback<E>(val diffComparators: DiffComparators<in E>) : DiffUtil.ItemCallback<E>() {

    override fun areContentsTheSame(oldItem: E & Any, newItem: E & Any): Boolean {
        return diffComparators.areContentsTheSame.areEqual(oldItem, newItem);
    }

    override fun areItemsTheSame(oldItem: E & Any, newItem: E & Any): Boolean {
        return diffComparators.areItemsTheSame.areEqual(oldItem, newItem);
    }
}
