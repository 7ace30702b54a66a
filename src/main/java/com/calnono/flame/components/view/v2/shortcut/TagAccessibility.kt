package com.calnono.flame.components.view.v2.shortcut

/**
 * Allows show extra information for screen readers
 * @property importantForAccessibility If true, the view is important for accessibility and will be added to the a11y tree
 * @property fontScaling if true, text inside component will propagate changes visually and descriptively
 * from the native settings for font scaling when turned on.
 */
interface TagAccessibility {
    /**
     * Defaults to true. DefaultTagAccessibility keeps this, so tags join the a11y tree unless a
     * source says otherwise.
     */
    val importantForAccessibility: Boolean
        get() = true
    val fontScaling: Boolean
}
