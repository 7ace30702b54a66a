/*
 * Sender-side metrics list that takes all of its behaviour from PelvitorWebRtcMetrics, carrying
 * the AppScope injection scope.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import injection.config.AppScope
@AppScope
class PelvitorWebRtcSenderMetrics : PelvitorWebRtcMetrics(), WebRtcSenderMetrics
