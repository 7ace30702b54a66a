/*
 * Defines a media streamer with mutable state, sender mode, permissions and audio-focus fields.
 * start() with no argument delegates to start(SenderMode.DEFAULT), and the default
 * start(senderMode) only stores the mode; pause, stop and close default to doing nothing.
 */
package com.zennotor.vcc.shared.media

import com.zennotor.util.Action0
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.StreamState

interface IMediaStreamer {
    var state: StreamState
    var senderMode: SenderMode
    var permissionsComponent: PermissionsComponent
    var isAudioFocusLost: Boolean
    fun isDeviceAvailable(): Boolean
    var isRestartOfStreamNeeded: Boolean

    fun start() = start(SenderMode.DEFAULT)

    fun pause(pausedManually: Boolean) {}

    /**
     * An override that neither stores senderMode nor calls this default leaves the previous mode
     * in place, even when reached through the no-argument start().
     */
    fun start(senderMode: SenderMode) {
        this.senderMode = senderMode
    }

    fun stop() {}

    fun close() {}

    fun registerToDeviceStateChange(onDeviceStateChanged: Action0)
}
