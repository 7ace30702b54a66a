/*
 * Shortcut for a single-layout provider that binds a CharSequence item to the text view with
 * textViewId through setTextOn. The layout and context options pass through unchanged.
 */
@file:JvmName("SimpleItemViewProviderKt")

package com.dorrebex.android.toolkit.adapters

import android.content.Context
import com.dorrebex.android.toolkit.text.setTextOn

fun itemViewProviderForCharSequence(
        layoutId: Int,
        textViewId: Int,
        inflateParamsFromLayout: Boolean = false,
        contextExtractor: (Context) -> Context = { c -> c }
): ItemViewProvider<CharSequence> {
    return SimpleItemViewProvider(layoutId, setTextOn(textViewId), inflateParamsFromLayout, contextExtractor)
}
