/*
 * Audio view action for consultant view activity. Screen sharing defaults to false and the name to
 * null.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class ConsultantView(
    val isActive: Boolean,
    val isScreenSharingActive: Boolean = false,
    val consultantName: String? = null
) : AudioViewAction
