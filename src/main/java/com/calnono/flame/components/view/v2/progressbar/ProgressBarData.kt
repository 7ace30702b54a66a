package com.calnono.flame.components.view.v2.progressbar

/**
 * The model that will be used to display the information of a [ProgressBar]
 *
 * @property title Title of the current step (e.g.: Security)
 * @property steps Details about the current step (e.g.: 1 of 4)
 * @property progress The progress to show in the bar. Must be a value between 0.0f and 1.0f
 * @property linkActionText Link to display in the header of the [ProgressBar] (e.g.: Steps)
 **/
internal data class ProgressBarData(
    override val linkActionText: String?,
    override val progress: Float,
    override val steps: String?,
    override val title: String?
) : ProgressBarState
