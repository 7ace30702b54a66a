/*
 * Hands out injected audio and video players and streamers through the MediaProvider getters. The
 * fields are filled only when initialize() asks the core component to inject this object.
 */
package com.zennotor.vcc.android.business

import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.shared.media.audio.IAudioPlayer
import com.zennotor.vcc.shared.media.audio.IAudioStreamer
import com.zennotor.vcc.shared.media.video.IVideoPlayer
import com.zennotor.vcc.shared.media.video.IVideoStreamer
import javax.inject.Inject

class MediaComponents : MediaProvider {
    /**
     * The players are paired crosswise: remote video and local audio use the primary instances,
     * and remote audio and local video use the secondary ones.
     */
    override fun getRemoteVideoPlayer(): IVideoPlayer = primaryVideoPlayer

    override fun getRemoteAudioPlayer(): IAudioPlayer = secondaryAudioPlayer

    override fun getLocalVideoPlayer(): IVideoPlayer = secondaryVideoPlayer

    override fun getLocalAudioPlayer(): IAudioPlayer = primaryAudioPlayer

    override fun getAudioStreamer(): IAudioStreamer = audioStreamer

    override fun getVideoStreamer(): IVideoStreamer = videoStreamer

    @Inject
    lateinit var primaryAudioPlayer: IAudioPlayer

    @Inject
    lateinit var secondaryAudioPlayer: IAudioPlayer

    @Inject
    lateinit var primaryVideoPlayer: IVideoPlayer

    @Inject
    lateinit var secondaryVideoPlayer: IVideoPlayer

    /**
     * The JVM getter is renamed so that the property's generated getAudioStreamer does not clash
     * with the getAudioStreamer() override above; the same holds for videoStreamer.
     */
    @Inject
    @get:JvmName("audioStreamerField")
    lateinit var audioStreamer: IAudioStreamer

    @Inject
    @get:JvmName("videoStreamerField")
    lateinit var videoStreamer: IVideoStreamer

    /**
     * Until this runs, every getter above throws UninitializedPropertyAccessException.
     */
    override fun initialize() {
        InjectionCoreContext.getCoreComponent().inject(this)
    }
}
