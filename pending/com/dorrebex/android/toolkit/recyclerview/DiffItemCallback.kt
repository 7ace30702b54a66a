package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Uses the same comparators as DiffCallback, but is given items rather than list positions.
 */
internal class DiffItemCallback<E>(val diffComparators: DiffComparators<in E>) : DiffUtil.ItemCallback<E>() {

    override fun areContentsTheSame(oldItem: E, newItem: E): Boolean {
        return diffComparators.areContentsTheSame.areEqual(oldItem, newItem);
    }

    override fun areItemsTheSame(oldItem: E, newItem: E): Boolean {
        return diffComparators.areItemsTheSame.areEqual(oldItem, newItem);
    }
}
