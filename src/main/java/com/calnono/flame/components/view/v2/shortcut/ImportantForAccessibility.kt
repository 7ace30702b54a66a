package com.calnono.flame.components.view.v2.shortcut

/**
 * Allows show extra information for screen readers
 * @property importantForAccessibility If true, the view is important for accessibility and will be added to the a11y tree.
 */
interface ImportantForAccessibility {
    /**
     * Badge builders fall back to false when no source supplies this.
     */
    val importantForAccessibility: Boolean
}
