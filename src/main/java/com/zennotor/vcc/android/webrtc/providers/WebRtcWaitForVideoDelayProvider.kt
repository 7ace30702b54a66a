package com.zennotor.vcc.android.webrtc.providers

import injection.config.AppScope
/**
 * Holds one mutable, app-scoped wait-for-video delay that starts at 5000.
 */
@AppScope
class WebRtcWaitForVideoDelayProvider {
    var delay = 5000L
}
