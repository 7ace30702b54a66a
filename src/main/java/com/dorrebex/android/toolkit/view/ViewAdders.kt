/*
 * Builds ViewToContainerAdder values that put a view into a container: at a position marked by a
 * view id, plainly, or with given layout params. The last two skip the add when the view or
 * container is null.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import android.view.ViewGroup

private fun ViewToContainerAdder.withNullCheck(): ViewToContainerAdder = ViewToContainerAdder { view, container ->
    if (view != null && container != null) {
        addView(view, container)
    }
}

/**
 * The lambda is wrapped as an adder first so the same null check can apply; the lambda itself only
 * ever sees non-null arguments.
 */
private fun ((View, ViewGroup) -> Unit).withNullCheck() = ViewToContainerAdder { v, c -> this(v, c) }.withNullCheck()

fun atIdentifiedPosition(positionViewId: Int): ViewToContainerAdder = IdentifiedViewPositionViewAdder(positionViewId)

fun simple(): ViewToContainerAdder = { view: View, container: ViewGroup -> container.addView(view) }.withNullCheck()

fun withParams(params: ViewGroup.LayoutParams): ViewToContainerAdder =
        { view: View, container: ViewGroup -> container.addView(view, params) }.withNullCheck()
