/*
 * Texts and fill fraction the progress bar renders; each text is optional.
 */
package com.calnono.flame.components.view.v2.progressbar

public interface ProgressBarState {
    public val steps: String?

    public val linkActionText: String?

    public val title: String?

    public val progress: Float
}
