/*
 * Two required flags, view active and screen sharing active, with no defaults.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class ConsultantGuestView(
    val isActive: Boolean,
    val isScreenSharingActive: Boolean
) : VideoView2
