/*
 * Mutable data holder for a single status flag, false until it is set.
 */
package com.zennotor.vcc.android.webrtc

import injection.config.AppScope
@AppScope
data class WebRtcVideoStateHelper(
    var status: Boolean = false
)
