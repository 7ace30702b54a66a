/*
 * Declares a monitor that takes stream events and per-frame notifications for incoming video and
 * reports requested downlink bandwidth changes to registered listeners, while also receiving app
 * lifecycle callbacks. In the implementation shown, initialize hooks up lifecycle and reconnect
 * events, and stream start or the Streaming state starts a once-per-second measurement. End of
 * stream, Paused or Stopped stops it.
 */
package com.zennotor.vcc.shared.media.video.incoming

import com.zennotor.util.Action2
import com.zennotor.vcc.android.rest.EncodingParamsChangedDTO
import com.zennotor.vcc.android.rest.EndOfStreamDTO
import com.zennotor.vcc.android.rest.InsufficientBandwidthAvailableDTO
import com.zennotor.vcc.android.rest.StartOfStreamDTO
import com.zennotor.vcc.android.rest.StreamStateChangedDTO
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType
import lifecycle.AppLifecycleListener

interface IncomingVideoBandwidthMonitor : AppLifecycleListener {
    fun initialize()
    fun isRapidAdaptation() : Boolean
    /**
     * Listeners receive the requested bandwidth in kbps as an Int, together with the direction of
     * the change that led to it.
     */
    fun addDownlinkChangeListener(downlinkChangedListener: Action2<Int, LastDownlinkChangeType>)
    fun restart()
    fun forceStop()
    fun notifyStreamStarted(startOfStreamDto: StartOfStreamDTO)
    fun notifyStreamStateChanged(streamStateChangedDto: StreamStateChangedDTO)
    fun notifyProbingStarted(bandwidthKbps: Int, probingLengthMs: Int)
    fun notifyProbingFinished(lastPid: Int)
    fun notifyStreamEncodingParamsChanged(encodingParamsChangedDto: EncodingParamsChangedDTO)
    fun notifyInsufficientBandwidthAvailable(insufficientBandwidthAvailableDto: InsufficientBandwidthAvailableDTO)
    fun notifyEndOfStream(endOfStreamDto: EndOfStreamDTO)
    fun notifySampleReceived(sample: MediaSample)
    /**
     * Reports the kbps value actually applied; the implementation skips notifying listeners while
     * a new request equals it.
     */
    fun notifyVideoBitRateChange(requestedBandwidthKbps: Long)
    fun notifySampleDecoded()
    fun notifySampleDrawn()
    fun notifyProbingSampleReceived(sample: MediaSample)
    fun notifyTick()
    override fun onAppBackgrounded()
    override fun onAppFinished()
    override fun onAppForegrounded()
    override fun onAppStarted()
}
