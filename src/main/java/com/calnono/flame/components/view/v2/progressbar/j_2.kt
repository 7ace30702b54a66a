/*
 * Default state with no texts and zero progress, so the bar renders empty with no steps, title or
 * link.
 */
package com.calnono.flame.components.view.v2.progressbar

public object EmptyProgressBarState : ProgressBarState {
    override val steps: String? = null

    override val linkActionText: String? = null

    override val title: String? = null

    override val progress: Float = 0.0f
}
