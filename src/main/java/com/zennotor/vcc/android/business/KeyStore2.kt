/*
 * Keeps listener lists for consultant media, audio playback, and client streamer and stream
 * states, and passes state changes on to them through the injected main handler. Callers report
 * changes through the public on… methods and notifyConsultantMediaChanged. Each change is posted
 * to the handler, so listeners run later on the handler's thread, not inside the caller. For
 * audio, video and screen changes, the posted block also tells the media service whether the
 * client player is ready, using a Completable subscribed on the io scheduler. Only the two client
 * stream-state lists have remove methods; entries in the other lists stay once added.
 */
package com.zennotor.vcc.android.business

import android.os.Handler
import com.zennotor.util.di.AndroidMainHandler
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.vcc.android.rest.ClientPlayerReadinessDto
import com.zennotor.vcc.android.rest.MediaType
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.service.IMediaService
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * One instance per injector component, so every caller shares these listener lists.
 */
@Singleton
internal class KeyStore2 @Inject constructor(private val mediaServiceProxy: IMediaService, @AndroidMainHandler private val handler: Handler) {

    /**
     * Gets both VIDEO and SCREEN events from notifyConsultantMediaChanged.
     */
    private val consultantMediaListeners: MutableList<ConsultantMediaListener> = LinkedList()
    private val audioPlayerListeners: MutableList<AudioPlayerListener> = LinkedList()
    /**
     * The two streamer lists get ServicesState mapped one-to-one to onStopped, onRunning or
     * onPaused.
     */
    private val clientAudioStreamerListeners: MutableList<AudioStreamerListener> = LinkedList()
    private val clientVideoStreamerListeners: MutableList<VideoStreamerListener> = LinkedList()
    /**
     * The two stream-state lists get StreamState values through notifyStreamStateListeners.
     */
    private val clientAudioStreamStateListeners: MutableList<StreamStateListener> = LinkedList()
    private val clientVideoStreamStateListeners: MutableList<StreamStateListener> = LinkedList()

    /**
     * Posting lets any thread call this, while listeners run afterwards on the handler's thread.
     */
    fun onClientVideoStreamStateChanged(state: StreamState) {
        handler.post { notifyClientVideoStreamStateListeners(state) }
    }

    fun onClientVideoStreamerStateChanged(state: ServicesState) {
        handler.post { notifyClientVideoStreamerListeners(state) }
    }

    /**
     * Each branch ends in a handler post, so this returns before any listener runs. Example:
     * (VIDEO, PAUSED, "d1") goes to notifyAlreFenStopped, which calls onVideoStopped("d1") and
     * sends Video readiness false.
     */
    fun notifyConsultantMediaChanged(type: ServicesType, state: ServicesState, directionId: String) {
        Timber.d("notifyConsultantMediaChangedListeners directionId:$directionId, type:$type, state:$state")

        when (type) {
            ServicesType.AUDIO -> notifyAudioStateChanged(state, directionId)
            ServicesType.VIDEO -> notifyAlreFenStateChanged(state, directionId)
            ServicesType.SCREEN -> notifyScreenStateChanged(state, directionId)
        }
    }

    /**
     * Removes only the first matching entry. A null or unregistered listener leaves the list
     * unchanged.
     */
    fun removeClientAudioStreamStateListener(listener: StreamStateListener?) {
        clientAudioStreamStateListeners.remove(listener)
    }

    fun removeClientVideoStreamStateListener(listener: StreamStateListener?) {
        clientVideoStreamStateListeners.remove(listener)
    }

    /**
     * The add methods do not check for duplicates, so a listener added twice is called twice for
     * each event.
     */
    fun addAudioPlayerListener(listener: AudioPlayerListener) {
        audioPlayerListeners.add(listener)
    }

    fun addClientAudioStreamStateListener(listener: StreamStateListener) {
        clientAudioStreamStateListeners.add(listener)
    }

    fun addClientAudioStreamerListener(listener: AudioStreamerListener) {
        clientAudioStreamerListeners.add(listener)
    }

    fun addClientVideoStreamStateListener(listener: StreamStateListener) {
        clientVideoStreamStateListeners.add(listener)
    }

    fun addClientVideoStreamerListener(listener: VideoStreamerListener) {
        clientVideoStreamerListeners.add(listener)
    }

    fun addConsultantMediaListener(listener: ConsultantMediaListener) {
        consultantMediaListeners.add(listener)
    }


    /**
     * Runs only inside a block posted by onClientVideoStreamStateChanged.
     */
    private fun notifyClientVideoStreamStateListeners(state: StreamState) {
        Timber.d("Stream state - VccMediaServicesController notifyClientVideoStreamStateListeners call. Stream state: $state")

        notifyStreamStateListeners(clientVideoStreamStateListeners, state)
    }

    private fun notifyClientVideoStreamerListeners(state: ServicesState) {
        Timber.d("Streamer data state - VccMediaServicesController notifyClientVideoStreamerListeners call. State=$state")

        // The when statement covers all three ServicesState values, so every listener gets exactly
        // one callback.
        for (listener in clientVideoStreamerListeners) {
            when (state) {
                ServicesState.STOPPED -> listener.onStopped()
                ServicesState.RUNNING -> listener.onRunning()
                ServicesState.PAUSED -> listener.onPaused()
            }
        }
    }

    /**
     * Shared by the audio and video stream-state paths. Any StreamState other than Streaming,
     * Paused or Stopped reaches the else branch and notifies no one.
     */
    private fun notifyStreamStateListeners(listeners: List<StreamStateListener>, state: StreamState) {
        for (listener in listeners) {
            when (state) {
                StreamState.Streaming -> listener.onStreaming()
                StreamState.Paused -> listener.onPaused()
                StreamState.Stopped -> listener.onStopped()
                else -> {
                }
            }
        }
    }

    /**
     * Playback has only two outcomes here: PAUSED is reported as stopped, the same as STOPPED.
     */
    private fun notifyAudioStateChanged(state: ServicesState, directionId: String) {
        when (state) {
            ServicesState.STOPPED -> notifyAudioStopped(directionId)
            ServicesState.RUNNING -> notifyAudioStarted(directionId)
            ServicesState.PAUSED -> notifyAudioStopped(directionId)
        }
    }

    /**
     * Listeners are called first and the readiness report is sent last, both inside one posted
     * block. If a listener throws, the block ends before the report is sent.
     */
    private fun notifyAudioStarted(directionId: String) {
        handler.post {
            Timber.d("Player data state - VccMediaServicesController notifyAudioStartedListeners call")
            for (listener in audioPlayerListeners) {
                listener.onAudioStarted(directionId)
            }
            // Tells the service the client's audio player is ready.
            sendClientPlayerReadiness(MediaType.Audio, true)
        }
    }

    private fun notifyAudioStopped(directionId: String) {
        handler.post {
            Timber.d("Player data state - VccMediaServicesController notifyAudioStoppedListeners call")
            for (listener in audioPlayerListeners) {
                listener.onAudioStopped(directionId)
            }
            // PAUSED and STOPPED both lead here, so the service sees the audio player as not ready
            // in either case.
            sendClientPlayerReadiness(MediaType.Audio, false)
        }
    }

    /**
     * Same mapping as audio: only RUNNING counts as started.
     */
    private fun notifyScreenStateChanged(state: ServicesState, directionId: String) {
        when (state) {
            ServicesState.STOPPED -> notifyConsultantScreenStopped(directionId)
            ServicesState.RUNNING -> notifyConsultantScreenStarted(directionId)
            ServicesState.PAUSED -> notifyConsultantScreenStopped(directionId)
        }
    }

    /**
     * Screen events share consultantMediaListeners with video and are told apart only by which
     * callback is invoked.
     */
    private fun notifyConsultantScreenStarted(directionId: String) {
        handler.post {
            Timber.d("Player data state - VccMediaServicesController notifyConsultantScreenStartedListeners call")
            for (listener in consultantMediaListeners) {
                listener.onScreenStarted(directionId)
            }
            sendClientPlayerReadiness(MediaType.Screen, true)
        }
    }

    /**
     * Reached for both PAUSED and STOPPED screen states, and reports Screen readiness false.
     */
    private fun notifyConsultantScreenStopped(directionId: String) {
        handler.post {
            Timber.d("Player data state - VccMediaServicesController notifyConsultantScreenStoppedListeners call")
            for (listener in consultantMediaListeners) {
                listener.onScreenStopped(directionId)
            }
            sendClientPlayerReadiness(MediaType.Screen, false)
        }
    }

    /**
     * Handles the VIDEO type. PAUSED is treated as stopped, the same as for audio and screen.
     */
    private fun notifyAlreFenStateChanged(state: ServicesState, directionId: String) {
        when (state) {
            ServicesState.STOPPED -> notifyAlreFenStopped(directionId)
            ServicesState.RUNNING -> notifyAlreFenStarted(directionId)
            ServicesState.PAUSED -> notifyAlreFenStopped(directionId)
        }
    }

    /**
     * Calls onVideoStarted on consultantMediaListeners, then reports Video readiness true.
     */
    private fun notifyAlreFenStarted(directionId: String) {
        handler.post {
            Timber.d("Player data state - VccMediaServicesController notifyAlreFenStartedListeners call")
            for (listener in consultantMediaListeners) {
                listener.onVideoStarted(directionId)
            }
            sendClientPlayerReadiness(MediaType.Video, true)
        }
    }

    /**
     * Reached for both PAUSED and STOPPED video states, and reports Video readiness false.
     */
    private fun notifyAlreFenStopped(directionId: String) {
        handler.post {
            Timber.d("Player data state - VccMediaServicesController notifyAlreFenStoppedListeners call")
            for (listener in consultantMediaListeners) {
                listener.onVideoStopped(directionId)
            }
            sendClientPlayerReadiness(MediaType.Video, false)
        }
    }

    /**
     * Audio counterpart of onClientVideoStreamStateChanged, with the same posting behaviour.
     */
    fun onClientAudioStreamStateChanged(state: StreamState) {
        handler.post { notifyClientAudioStreamStateListeners(state) }
    }

    private fun notifyClientAudioStreamStateListeners(state: StreamState) {
        Timber.d("Stream state - VccMediaServicesController notifyClientAudioStreamStateListeners call. Stream state: $state")

        notifyStreamStateListeners(clientAudioStreamStateListeners, state)
    }

    fun onClientAudioStreamerStateChanged(state: ServicesState) {
        handler.post { notifyClientAudioStreamerStartedListeners(state) }
    }

    /**
     * Despite its name, this handles all three states, not only the started one.
     */
    private fun notifyClientAudioStreamerStartedListeners(state: ServicesState) {
        Timber.d("Streamer data state - VccMediaServicesController notifyClientAudioStreamerStartedListeners call. State=$state")

        for (listener in clientAudioStreamerListeners) {
            when (state) {
                ServicesState.STOPPED -> listener.onStopped()
                ServicesState.RUNNING -> listener.onRunning()
                ServicesState.PAUSED -> listener.onPaused()
            }
        }
    }

    /**
     * The catch only covers exceptions thrown while building the DTO or setting up the
     * subscription. A failure reported later by the service travels through the Completable's
     * error path instead.
     */
    private fun sendClientPlayerReadiness(streamType: MediaType, isReady: Boolean) {
        try {
            Timber.d("Sending client player readiness info. Stream type:${streamType}, isReady:$isReady")

            val clientPlayerReadinessDto = ClientPlayerReadinessDto().apply {
                this.streamType = streamType
                setIsReady(isReady)
            }

            // subscribeOn(io) makes the service call in createReadinessCompletable run on an io
            // thread, so the handler's thread does not wait for it.
            createReadinessCompletable(clientPlayerReadinessDto)
                .subscribeOn(Schedulers.io())
                .subscribeCompletableWithDefaults()

        } catch (e: Exception) {
            Timber.e("Error on sendClientPlayerReadinessInfo:$e}")
        }
    }

    /**
     * The service is called once for each subscription. Its success callback completes the
     * emitter, and its failure callback passes the exception on as an error.
     */
    private fun createReadinessCompletable(clientPlayerReadinessDto: ClientPlayerReadinessDto) : Completable {
        return Completable.create { emitter ->
            mediaServiceProxy.notifyClientPlayerReadiness(
                clientPlayerReadinessDto,
                { onReadinessComplete(emitter) },
                { e -> logReadinessError(emitter, e) }
            )
        }
    }

    companion object {

        /**
         * These companion helpers use only the emitter passed in, not any instance state.
         */
        private fun onReadinessComplete(emitter: CompletableEmitter) {
            Timber.d("notifyClientPlayerReadiness callback call")
            emitter.onComplete()
        }

        private fun logReadinessError(emitter: CompletableEmitter, e: Exception) {
            Timber.e("notifyClientPlayerReadiness callback error:$e")
            // Passes the service's exception on to the Completable's subscriber.
            emitter.onError(e)
        }
    }
}
