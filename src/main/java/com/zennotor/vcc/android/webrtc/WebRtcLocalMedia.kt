/*
 * Common start and stop contract for local audio and video; both calls declare
 * InterruptedException.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode

interface WebRtcLocalMedia {
    @Throws(InterruptedException::class)
    fun start(usingFrontCamera: Boolean, senderMode: SenderMode)
    @Throws(InterruptedException::class)
    fun stop()
}
