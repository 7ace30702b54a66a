/*
 * Plays the device's default notification ringtone through one MediaPlayer that is prepared once,
 * up front. Each play() call pushes an event into a subject. The subject's events are dropped
 * while the sound condition is false, are debounced, and then start the player. release() frees
 * the player and ends the subscription, so the instance is not usable afterwards.
 */
package com.zennotor.vcc.android.components.sound

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PelvitorNotificationSound(
    applicationContext: Context,
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider
) : NotificationSound {

    private val playEvents = PublishSubject.create<Unit>()

    private val disposables = CompositeDisposable()

    /**
     * Evaluated lazily for each event, so a change to the configuration flag takes effect on the
     * next play() without rebuilding the object.
     */
    private val foregroundCondition = { clientApplicationConfigurationProvider.isChatMessageReceivedSoundEnabled }

    private val backgroundCondition: () -> Boolean = { false }

    private var soundCondition: () -> Boolean = foregroundCondition

    private val mediaPlayer: MediaPlayer

    init {
        if (applicationContext !is Application) {
            throw IllegalArgumentException("Context should be an application context")
        }

        val dataSource = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build())
            try {
                setDataSource(applicationContext, dataSource)
                // prepare() is synchronous, so the player is ready before any event can reach
                // start(). A failure is only logged, which leaves the player unprepared.
                prepare()
            } catch (ex: Exception) {
                Timber.e(ex, "Error during preparing the media player")
            }
        }

        subscribePlayEvents()
    }

    private fun subscribePlayEvents() {
        // Debounce emits only after 500 ms without a new event. For example, calls at 0 ms and 200
        // ms produce a single start at about 700 ms.
        disposables.add(playEvents
            .filter { soundCondition() }
            // two clicks in the same time will play sound just once
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeObservableWithDefaults {
                mediaPlayer.start()
            })
    }

    override fun play() {
        playEvents.onNext(Unit)
    }

    override fun release() {
        mediaPlayer.release()
        disposables.clear()
    }
}
