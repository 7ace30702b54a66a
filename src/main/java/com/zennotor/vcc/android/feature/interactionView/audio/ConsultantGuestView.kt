/*
 * Audio view action that sets guest view activity and its screen-sharing flag, both required.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

data class ConsultantGuestView(
    val isActive: Boolean,
    val isScreenSharingActive: Boolean
) : AudioViewAction
