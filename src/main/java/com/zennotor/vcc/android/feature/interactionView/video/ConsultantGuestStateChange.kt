/*
 * Reports whether the guest is present; the name is null when not given.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class ConsultantGuestStateChange(
    val present: Boolean,
    val consultantGuestName: String? = null
) : VideoView2
