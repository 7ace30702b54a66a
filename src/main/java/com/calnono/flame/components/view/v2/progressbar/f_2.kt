/*
 * Default accessibility with both descriptions null, so the bar builds its own description.
 */
package com.calnono.flame.components.view.v2.progressbar

public object EmptyProgressBarAccessibility : ProgressBarAccessibility {
    override val contentDescription: String? = null

    override val linkActionTextContentDescription: String? = null
}
