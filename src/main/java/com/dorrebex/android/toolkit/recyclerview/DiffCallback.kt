/*
 * Adapts DiffComparators to DiffUtil.Callback over two nullable lists, so DiffUtil can compare the
 * old data with the new data.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.toolkit.collections.sizeOrZeroIfNull

class DiffCallback<T>(
    private val oldData: List<T>?,
    private val newData: List<T>?,
    private val diffComparators: DiffComparators<in T>
) : DiffUtil.Callback() {

    /**
     * When a list is null, the checker receives null for that side. DiffUtil asks only for
     * positions below the reported list sizes.
     */
    private fun areEqual(checker: EqualityChecker<in T>, oldPos: Int, newPos: Int): Boolean {
        return checker.areEqual(oldData?.get(oldPos), newData?.get(newPos))
    }

    /**
     * DiffUtil consults this only for pairs whose areItemsTheSame returned true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areEqual(diffComparators.areContentsTheSame, oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areEqual(diffComparators.areItemsTheSame, oldItemPosition, newItemPosition)
    }

    override fun getNewListSize(): Int {
        return newData.sizeOrZeroIfNull()
    }

    override fun getOldListSize(): Int {
        return oldData.sizeOrZeroIfNull()
    }
}
