/*
 * Returns separate remote and local audio and video players, plus the audio and video streamers.
 * The interface itself does not set the order in which initialize and the getters must be called.
 */
package com.zennotor.vcc.android.business

import com.zennotor.vcc.shared.media.audio.IAudioPlayer
import com.zennotor.vcc.shared.media.audio.IAudioStreamer
import com.zennotor.vcc.shared.media.video.IVideoPlayer
import com.zennotor.vcc.shared.media.video.IVideoStreamer

interface MediaProvider {
    fun initialize()
    fun getRemoteAudioPlayer(): IAudioPlayer
    fun getRemoteVideoPlayer(): IVideoPlayer
    fun getLocalAudioPlayer(): IAudioPlayer
    fun getLocalVideoPlayer(): IVideoPlayer
    fun getAudioStreamer(): IAudioStreamer
    fun getVideoStreamer(): IVideoStreamer
}
