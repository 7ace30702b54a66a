/*
 * Only isActive is required; screen sharing defaults to false and the name to null.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class ConsultantView(
    val isActive: Boolean,
    val isScreenSharingActive: Boolean = false,
    val consultantName: String? = null
) : VideoView2
