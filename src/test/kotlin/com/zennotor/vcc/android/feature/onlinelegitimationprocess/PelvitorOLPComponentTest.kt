/*
 * Drives PelvitorOLPComponent through two PublishSubjects, one for process events and one for
 * start requests. The navigator fake logs every method name and answers askIfStartOlpProcess with
 * the current answer field. The agreement fake records the olpAgreement flag and at once calls
 * either the success Action0 (second argument) or the failure Action1 (third argument), depending
 * on serverFails. The media fake hands out a streamer that records each notifyOlpVideoStreaming
 * flag. All four scheduler hooks run in place, so each onNext completes its whole chain before the
 * next assertion.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess

import app.provider.impl.NavigatorHolder
import app.vallerel.events.MivoZaEvent
import app.vallerel.events.MivoZaStartRequestEvent
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.business.MediaProvider
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.rest.StartOlpAgreementDTO
import com.zennotor.vcc.shared.media.video.IVideoStreamer
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The identity-check (OLP) flow: the customer is asked before it starts and the answer goes to the server;
 * its events wait for the first screen that listens, and the video streaming is refreshed only once started.
 */
class PelvitorOLPComponentTest {

    /**
     * Events of the running process, pushed straight into the component.
     */
    private val events = PublishSubject.create<MivoZaEvent>()
    /**
     * Each onNext is one start request from the consultant.
     */
    private val startRequests = PublishSubject.create<MivoZaStartRequestEvent>()
    /**
     * Navigator method names in call order, used to check which screens were asked for.
     */
    private val navigation = mutableListOf<String>()
    private val agreements = mutableListOf<Boolean>()
    private val streamed = mutableListOf<Boolean>()
    /**
     * Read when the navigator is asked whether to start, so it must be set before a start request
     * is pushed.
     */
    private var answer = true
    /**
     * Chooses which callback the agreement fake calls: failure when true, success otherwise.
     */
    private var serverFails = false

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun component() = PelvitorOLPComponent(
        events,
        startRequests,
        object : NavigatorHolder {
            override var navigator: InteractionNavigator = fake { name, _ ->
                navigation += name
                if (name == "askIfStartOlpProcess") Single.just(answer) else null
            }
            // Removing the navigator is a no-op, so the same logging navigator stays in place.
            override fun removeNavigator(navigator: InteractionNavigator) = Unit
        },
        fake { _, args ->
            agreements += (args[0] as StartOlpAgreementDTO).olpAgreement
            if (serverFails) (args[2] as Action1<Exception>).call(IllegalStateException("refused"))
            else (args[1] as Action0).call()
            null
        },
        fake<MediaProvider> { _, _ ->
            fake<IVideoStreamer> { name, args ->
                when (name) {
                    "isUsingFrontCamera" -> true
                    "notifyOlpVideoStreaming" -> { streamed += args[0] as Boolean; Unit }
                    else -> null
                }
            }
        }
    ).apply { subscribeEvents() }

    /**
     * A ReplaySubject keeps everything delivered to the listener, so the test can read the full
     * sequence afterwards.
     */
    private fun listener() = object : OlpEventListener {
        override val eventSubject: Subject<MivoZaEvent> = ReplaySubject.create()
    }

    @Test
    fun acceptedStartOpensTheProcessAndEventsWaitForAListener() {
        val component = component()
        component.refreshVideoStreaming()
        // Before the process has started, a refresh sends nothing to the streamer.
        assertTrue(streamed.isEmpty())

        startRequests.onNext(MivoZaStartRequestEvent())
        // Accepting sends agreement true, and only after the success callback is the process
        // opened.
        assertEquals(listOf(true), agreements)
        assertEquals(listOf("askIfStartOlpProcess", "startOlpProcess"), navigation)
        assertTrue(component.isStarted)
        component.refreshVideoStreaming()
        // Once started, the same refresh reaches the streamer a single time, with true.
        assertEquals(listOf(true), streamed)

        events.onNext(MivoZaEvent.Resumed)
        events.onNext(MivoZaEvent.Dismissed)
        val first = listener()
        component.addEventListener(first)
        events.onNext(MivoZaEvent.Aborted)
        // Resumed and Dismissed arrived with no listener present. They are handed to the first
        // listener when it is added, in order, ahead of the later Aborted.
        assertEquals(listOf(MivoZaEvent.Resumed, MivoZaEvent.Dismissed, MivoZaEvent.Aborted),
            (first.eventSubject as ReplaySubject).values.toList())
    }

    @Test
    fun refusedStartIsReportedWithoutOpeningTheProcess() {
        answer = false
        val component = component()
        startRequests.onNext(MivoZaStartRequestEvent())
        // A refusal is still sent to the server, as false. The process screen is not opened.
        assertEquals(listOf(false), agreements)
        assertEquals(listOf("askIfStartOlpProcess"), navigation)
        assertFalse(component.isStarted)
    }

    @Test
    fun failedAgreementShowsTheStartErrorAndAStartedEventOpensWithoutAsking() {
        serverFails = true
        val component = component()
        startRequests.onNext(MivoZaStartRequestEvent())
        // The failure callback leads to the start error screen instead of the process.
        assertEquals(listOf("askIfStartOlpProcess", "showOlpStartError"), navigation)
        assertFalse(component.isStarted)

        navigation.clear()
        val started = listener()
        component.addEventListener(started)
        events.onNext(MivoZaEvent.Started)
        assertTrue(component.isStarted)
        // A Started event opens the process without asking the customer first.
        assertEquals(listOf("startOlpProcess"), navigation)
        // The Started event itself is not passed on to the listener.
        assertFalse((started.eventSubject as ReplaySubject).hasValue())
    }
}
