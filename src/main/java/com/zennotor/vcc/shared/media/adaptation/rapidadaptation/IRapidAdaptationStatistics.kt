/*
 * Accumulates quality, performance, WebRTC and histogram metrics through push calls. It sends them
 * together through sendStatistics, reporting the outcome as an RxJava Single of Boolean.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import io.reactivex.Single

interface IRapidAdaptationStatistics {
    fun pushAudioQualityMetrics(audioQualityMetrics: AudioQualityMetrics)
    fun pushVideoQualityMetrics(videoQualityMetrics: VideoQualityMetrics)
    fun pushTransportQualityMetrics(transportQualityMetrics: TransportQualityMetrics)
    fun pushPerformanceMetrics(performanceMetrics: PerformanceMetrics)
    fun pushWebrtcSenderMetrics(webRtcSenderMetrics:WebRtcSenderMetrics)
    fun pushWebrtcReceiverMetrics(webRtcReceiverMetrics:WebRtcReceiverMetrics)
    fun pushHistogram(entry:Histogram)

    /**
     * The return type is nullable, so callers must handle null as well as the Single's own result
     * or error.
     */
    fun sendStatistics(): Single<Boolean>?
}
