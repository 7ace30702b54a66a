/*
 * A mutable builder seeded from a source state, or from the empty state when there is none; build
 * makes a new state from the current field values.
 */
package com.calnono.flame.components.view.v2.progressbar

public class ProgressBarStateBuilder(
    source: ProgressBarState? = null
) {
    public var linkActionText: String? =
        source?.linkActionText ?: EmptyProgressBarState.linkActionText

    /**
     * Because progress is not nullable, the fallback applies only when source is null, and then
     * progress starts at 0.
     */
    public var progress: Float = source?.progress ?: EmptyProgressBarState.progress

    public var steps: String? = source?.steps ?: EmptyProgressBarState.steps

    public var title: String? = source?.title ?: EmptyProgressBarState.title

    public fun build(): ProgressBarState {
        return ProgressBarData(
            linkActionText = linkActionText,
            progress = progress,
            steps = steps,
            title = title
        )
    }
}
