/*
 * Plays PelvitorNotificationSound with a TestScheduler in place of the computation scheduler.
 * Robolectric's ShadowMediaPlayer is given a one-second default notification sound. The test reads
 * whether the player the sound creates is playing at chosen moments, and the settings fake answers
 * every call with soundOn.
 */
package com.zennotor.vcc.android.components.sound

import android.media.MediaPlayer
import android.media.RingtoneManager
import com.calnono.flame.testing.fake
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** New chat messages ring once, 500 ms after the last of a quick series, and only while the message sound is on. */
@RunWith(RobolectricTestRunner::class)
class PelvitorNotificationSoundTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun playing(soundOn: Boolean): List<Boolean> {
        val clock = TestScheduler()
        // Installed before the sound is built, so its delay runs on this clock and advances only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val context = RuntimeEnvironment.getApplication()
        // Registers media info for the default notification URI, so the shadow player can prepare
        // that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
            ShadowMediaPlayer.MediaInfo(1_000, 0))
        var player: MediaPlayer? = null
        // Captures the MediaPlayer the sound creates so its state can be read afterwards.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val sound = PelvitorNotificationSound(context, fake { _, _ -> soundOn })

        // Plays at 200, 400 and 600 ms. Each gap is shorter than 500 ms, so only the last play
        // counts: at 1099 ms nothing plays, and at 1100 ms, 500 ms after the last play, the player
        // is playing.
        repeat(3) { clock.advanceTimeBy(200, TimeUnit.MILLISECONDS); sound.play() }
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS)
        val early = player!!.isPlaying
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        return listOf(early, player!!.isPlaying)
    }

    @Test
    fun quickSeriesRingsOnceAfterTheLastMessage() {
        assertEquals(listOf(false, true), playing(soundOn = true))
    }

    @Test
    fun nothingRingsWhileTheSoundIsOff() {
        // Same timeline with the sound off; the player exists but is silent at both moments.
        assertEquals(listOf(false, false), playing(soundOn = false))
    }
}
