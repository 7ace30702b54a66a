package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

/**
 * The provider casts this to PelvitorWebRtcReceiverMetrics.
 */
interface WebRtcReceiverMetrics: WebRtcMetrics
