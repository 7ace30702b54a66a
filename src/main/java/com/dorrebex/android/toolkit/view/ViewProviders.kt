/*
 * Builds lazy view lookups: each function returns a lambda that finds a view by id, tag, child
 * position or type only when it is called, so a lookup can be defined before the layout exists.
 * Lookups chain by wrapping a parent provider, and a null parent gives null instead of throwing.
 */
package com.dorrebex.android.toolkit.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun <Child> (() -> View?).child(viewId: Int): () -> Child? =
    identified(viewId, this)

fun <V> identified(viewId: Int, parent: () -> View?): () -> V? = {
    findView(parent(), viewId)
}

fun <V> identifiedFromActivity(viewId: Int, activity: Activity): () -> V = {
    findViewInActivity(activity, viewId)
}

fun <Child> (() -> View?).child(view: (View) -> Child?): () -> Child? = {
    this()?.let(view)
}

fun <V> identified(viewId: Int): (View?) -> V? = { view ->
    findView(view, viewId)
}

fun <V> identifiedFromActivity(viewId: Int): (Activity) -> V = { activity ->
    findViewInActivity(activity, viewId)
}

/**
 * The safe cast gives null when the provided object is not a V, instead of throwing.
 */
inline fun <reified V> asInstanceOrNull(noinline viewProvider: () -> Any?): () -> V? = {
    viewProvider() as? V
}

fun childAt(position: Int): (ViewGroup) -> View? = { group ->
    group.getChildAt(position)
}

/**
 * The cast is unchecked, so a wrong V fails later, where the caller uses the result.
 */
@Suppress("UNCHECKED_CAST")
fun <V> withTag(viewTag: Any?): (View?) -> V? = { view ->
    view?.findViewWithTag<View>(viewTag) as V?
}
