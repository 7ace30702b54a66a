/*
 * Null-tolerant helpers for view visibility, parent and child search, lookup by id, and adding
 * views. The setViewVisibility overloads narrow down to one version that picks a visibility from a
 * boolean and writes it only when it differs.
 */
package com.dorrebex.android.toolkit.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.ViewParent

/**
 * A hidden view defaults to GONE, so it takes no layout space.
 */
fun setViewVisibility(view: View?, visible: Boolean) {
    setViewVisibility(view, visible, View.GONE)
}

fun setViewVisibility(view: View?, visible: Boolean, visibilityWhenNotVisible: Int) {
    setViewVisibility(view, visible, View.VISIBLE, visibilityWhenNotVisible)
}

/**
 * For example, visible = false with visibilityWhenNotMatch = INVISIBLE sets INVISIBLE; a null view
 * is ignored.
 */
fun setViewVisibility(
    view: View?,
    visible: Boolean,
    visibilityWhenMatch: Int,
    visibilityWhenNotMatch: Int
) {
    if (view != null) {
        setVisibilityIfDifferent(
            view,
            if (visible) visibilityWhenMatch else visibilityWhenNotMatch
        )
    }
}

/**
 * Only the view's own flag is checked; a VISIBLE child of a hidden parent still counts as visible.
 */
fun isVisible(view: View?): Boolean =
    view != null && view.visibility == View.VISIBLE

/**
 * The search starts at the direct parent, not the view itself, and walks up to the root. It
 * returns null if no ancestor matches.
 */
@Suppress("UNCHECKED_CAST")
fun <T> findFirstParent(child: View, parentClass: Class<T>): T? =
    child.findFirstParent { parentClass.isInstance(it) } as T?

fun View.findFirstParent(parentPredicate:(ViewParent)->Boolean): ViewParent?{
    var parent: ViewParent? = parent
    while (parent!=null && !parentPredicate(parent)){
        parent = parent.parent
    }
    return parent
}

/**
 * Only direct children are checked, in index order, and the first match wins.
 */
@Suppress("UNCHECKED_CAST")
fun <T> findDirectChild(parent: ViewGroup, childClass: Class<T>): T? {
    for (index in 0 until parent.childCount) {
        val child = parent.getChildAt(index)
        if (childClass.isInstance(child)) {
            return child as T
        }
    }
    return null
}

/**
 * Returns the first matching index when ids repeat, and -1 when none matches.
 */
fun findViewIndex(parent: ViewGroup, viewId: Int): Int {
    for (index in 0 until parent.childCount) {
        if (parent.getChildAt(index).id == viewId) {
            return index
        }
    }
    return -1
}

/**
 * Skipping an equal value avoids writing a visibility the view already has.
 */
fun setVisibilityIfDifferent(view: View, visibility: Int) {
    if (view.visibility != visibility) {
        view.visibility = visibility
    }
}

/**
 * Gives null for a null parent or a missing id; the cast to V is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <V> findView(parent: View?, viewId: Int): V? =
    parent?.findViewById<View>(viewId) as V?

@Suppress("UNCHECKED_CAST")
fun <V> findViewInActivity(activity: Activity, viewId: Int): V =
    activity.findViewById<View>(viewId) as V

/**
 * The view's own layout params win; the fallback is used only when they are null.
 */
fun addViewWithParams(viewToAdd: View, parent: ViewManager, paramsIfMissingInView: ViewGroup.LayoutParams) {
    (viewToAdd.layoutParams ?: paramsIfMissingInView).let { params ->
        parent.addView(viewToAdd, params)
    }
}

fun visibilityFromBoolean(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
