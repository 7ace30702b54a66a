/*
 * Creates a sender for each direction, in DEFAULT mode unless another mode is given, and starts or
 * cancels a timer for that direction.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode

interface WebRtcSenderCreator {
    fun createSender(directionId: String, senderMode: SenderMode = SenderMode.DEFAULT)
    fun startTimer(directionId: String)
    fun cancelTimer(directionId: String)
}
