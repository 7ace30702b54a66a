/*
 * Holds the shared state of an audio sender: its stream state, sender mode, focus flags, a list of
 * state-change subscribers and an optional callback for service-state changes. Subclasses call
 * changeState on each transition, which notifies every subscriber in registration order, and
 * notifyAudioState to report to the callback.
 */
package com.zennotor.vcc.shared.media.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.zennotor.util.Action0
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.StreamState
import timber.log.Timber

open class BaseAudioStreamer(
    open val context: Context,
    override var permissionsComponent: PermissionsComponent
) : IAudioStreamer {

    override var senderMode: SenderMode = SenderMode.DEFAULT
    override var state: StreamState = StreamState.Stopped
    override var isAudioFocusLost: Boolean = false
    override var isRestartOfStreamNeeded = false
    private val deviceStateChangedSubscribers = ArrayList<Action0>()

    protected fun changeState(streamState: StreamState) {
        Timber.d("Audio streamer. Change state: " + state + "->" + streamState)
        this.state = streamState
        // Subscribers are called on every call, even when the new state equals the old one.
        deviceStateChangedSubscribers.forEach { f -> f.call() }
    }

    override fun initAudioChannel() {
    }

    protected fun notifyAudioState(
        serviceState: ServicesState,
        manually: Boolean,
        senderMode: SenderMode
    ): Unit? {
        // Returns null and does nothing when no callback is set.
        return audioStateCallback?.invoke(serviceState, manually, senderMode)
    }

    override var audioStateCallback: ((ServicesState, Boolean, SenderMode) -> Unit)? = null

    override fun registerToDeviceStateChange(onDeviceStateChanged: Action0) {
        deviceStateChangedSubscribers.add(onDeviceStateChanged)
    }

    override fun isDeviceAvailable(): Boolean {
        // Both the microphone hardware feature and the RECORD_AUDIO permission are required.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
            && permissionsComponent.isPermissionGranted(Manifest.permission.RECORD_AUDIO)
    }
}
