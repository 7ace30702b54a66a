/*
 * Runs an action when a VisibilityChangeObservable is shown. onVisible runs it now if already
 * shown and again on every later shown event, while doOnVisible runs it once per call.
 */
package com.dorrebex.android.toolkit.view

fun VisibilityChangeObservable.onVisible(
    action: () -> Unit
) {
    if (visibilityChangeHelper.shownState) {
        action()
    }
    addOnVisibilityChangedListener { isVisible ->
        if (isVisible) {
            action()
        }
    }
}

fun VisibilityChangeObservable.doOnVisible(
    action: () -> Unit
) {
    if (visibilityChangeHelper.shownState) {
        action()
    } else {
        addOnVisibilityChangedListener(
            object : VisibilityChangeObservable.OnVisibilityChanged {
                override fun onVisibilityChanged(isVisible: Boolean) {
                    val listener = this
                    if (isVisible) {
                        // Unregistering before calling the action keeps later shown events from
                        // running it again.
                        removeOnVisibilityChangedListener(listener)
                        action()
                    }
                }
            }
        )
    }
}
