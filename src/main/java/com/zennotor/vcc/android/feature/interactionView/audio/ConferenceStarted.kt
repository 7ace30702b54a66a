/*
 * Audio view action with a started flag and optional header text, which defaults to null.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class ConferenceStarted(
    val isStarted: Boolean,
    val headerText: String? = null
) : AudioViewAction
