/*
 * Declares the player that consumes incoming media: lifecycle calls, configuration from encoding
 * parameters, a bandwidth monitor hook and sample delivery through newSample.
 */
package com.zennotor.vcc.shared.media

import com.zennotor.vcc.android.rest.EncodingParamsDTO
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor

interface IStreamPlayer {

    fun start()

    fun newSample(sample: MediaSample)

    fun stop()

    fun close()

    fun pause()

    fun setMonitor(monitor: IncomingVideoBandwidthMonitor)
    fun configure(encodingParams: EncodingParamsDTO)
    fun getState() : StreamState
}
