/*
 * Optional accessibility texts for the whole progress bar and for its link.
 */
package com.calnono.flame.components.view.v2.progressbar

public interface ProgressBarAccessibility {
    public val contentDescription: String?
    public val linkActionTextContentDescription: String?
}
