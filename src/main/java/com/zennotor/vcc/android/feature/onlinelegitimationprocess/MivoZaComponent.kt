/*
 * Contract for the component driving the legitimation video flow. It fans camera-preview requests
 * out to CameraPreviewListeners, delivers MivoZa events to OlpEventListeners, reports video start,
 * stop and streaming state, and accepts camera frames for streaming.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

import android.media.Image
import com.zennotor.vcc.shared.events.EventsSubscriber

interface MivoZaComponent : EventsSubscriber {
    fun setCameraPreviewMaximized(maximize: Boolean)

    fun addCameraListener(listener: CameraPreviewListener)

    fun notifySwapCameraRequested()

    fun notifyOlpVideoStarted()

    fun notifyOlpVideoStopped()

    fun notifyOlpVideoStreaming(isFrontCamera: Boolean)

    val isStarted: Boolean

    fun removeCameraListener(listener: CameraPreviewListener)

    fun addEventListener(listener: OlpEventListener)

    fun removeEventListener(listener: OlpEventListener)

    fun refreshVideoStreaming()

    fun processVideoFrame(image: Image)
}
