/*
 * Shortcuts that build a single-layout part, add it to a MultiRecyclerAdapter and hand back its
 * value action.
 */
@file:JvmName("MultiRecyclerAdapterExtensionsKt")

package com.dorrebex.android.toolkit.recyclerview

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.text.textFrom
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.emptyViewAction

fun MultiRecyclerAdapter.addHeader(@LayoutRes layoutId: Int) = addHeader(layoutId, emptyViewAction())

fun MultiRecyclerAdapter.addHeader(@LayoutRes layoutId: Int, @IdRes textViewId: Int, text: CharSequence) =
    addHeader(layoutId, textFrom(textViewId, text))

/**
 * A header is a part holding one placeholder item, filled at once, with comparators that treat its
 * items as always the same.
 */
fun MultiRecyclerAdapter.addHeader(@LayoutRes layoutId: Int, filler: ViewActionCreator<in Any, in View>) =
    addPart(layoutId, filler, itemsAreAlwaysTheSame).execute(listOf(Any()))

/**
 * The returned action is the same object that was added as a part, so later lists passed to it
 * refill this part. By default, items compare as always different.
 */
fun <T> MultiRecyclerAdapter.addPart(
    @LayoutRes layoutId: Int,
    filler: ViewActionCreator<in T, in View>,
    diffComparators: DiffComparators<in T> = itemsAreAlwaysDifferent
): ValueAction<List<T>> {
    return singleViewPartAdapter(layoutId, filler, diffComparators).also { addPart(it) }
}
