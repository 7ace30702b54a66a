/*
 * Fallback decoration in which isEnabled returns defaultInfoVisible and isVisible returns
 * defaultLabelVisible, both false. Reading type throws IllegalStateException, so a type has to be
 * supplied elsewhere.
 */
package com.calnono.flame.components.view.v2.navigationbar

// Elevation and style come from the interface's default implementations.
public object DefaultNavigationBarDecoration : NavigationBarDecoration {
    private val defaultInfoVisible: Boolean = false
    private val defaultLabelVisible: Boolean = false

    override val isEnabled: Boolean
        get() = defaultInfoVisible

    override val isVisible: Boolean
        get() = defaultLabelVisible

    override val type: NavigationBarDecoration.DecorationType
        get() = error("Hidden.")
}
