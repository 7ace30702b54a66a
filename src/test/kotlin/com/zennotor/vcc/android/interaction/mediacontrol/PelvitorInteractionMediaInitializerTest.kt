/*
 * Checks the order in which the media initializer runs its start steps, by logging every
 * collaborator call into one shared list. initializeInteractionMedia calls statistics init first.
 * It then retries the crypto-key Single and the time-sync Single, and then runs the streamers,
 * avatars, callback, aggregator and channel steps before emitting WaitingForAgent.
 * initializeAgentMedia emits nothing until the initialized subject emits; it then calls the
 * media-state init and the media listener fires.
 */
package com.zennotor.vcc.android.interaction.mediacontrol

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.business.IMediaStateProvider
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.shared.communication.cryptoKey.CryptoKeyProvider
import com.zennotor.vcc.shared.communication.timeSynchronization.TimeSynchronizer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The interaction's media start: crypto keys, then time synchronisation (each tried up to three times),
 * then the media components; the agent's media waits for the interaction to be initialized.
 */
class PelvitorInteractionMediaInitializerTest {

    /**
     * One log for all collaborators, prefixed by collaborator so the relative order across them
     * can be asserted.
     */
    private val calls = mutableListOf<String>()
    private val initialized = PublishSubject.create<InteractionInitializedEvent>()

    @Before
    fun io() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * The two overridden methods log their names rather than doing media work; the listener added
     * in apply logs onMediaServicesInitialized as media.
     */
    private val media = object : VccMediaServicesController(null, Observable.never(), null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null) {
        override fun createStreamersAndPlayers() { calls += "streamers" }
        override fun initAudioVideoChannels() { calls += "channels" }
    }.apply {
        addMediaServicesInitializationListener(object : VccMediaServicesController.MediaServicesInitializationListener {
            override fun onMediaServicesInitialized() { calls += "media" }
            override fun onMediaServicesStopped() {}
        })
    }

    /**
     * left lives in the closure, so each resubscription by a retry sees one failure fewer. Example
     * with failures = 2: left 2 throws, left 1 throws, left 0 emits true, logging name three
     * times.
     */
    private fun attempts(name: String, failures: Int): Single<Boolean> {
        var left = failures
        return Single.fromCallable {
            calls += name
            if (left-- > 0) throw IllegalStateException(name)
            true
        }
    }

    /**
     * Each call builds a new initializer, but all of them log into the same calls list and share
     * the initialized subject.
     */
    private fun initializer(keyFailures: Int, syncFailures: Int) = PelvitorInteractionMediaInitializer(
        fake<TimeSynchronizer> { _, _ -> attempts("sync", syncFailures) },
        fake<CryptoKeyProvider> { _, _ -> attempts("keys", keyFailures) },
        fake { name, _ -> calls += name; null },
        fake { name, _ -> calls += "aggregator.$name"; null },
        initialized,
        media,
        fake { name, _ -> calls += "avatars.$name"; null },
        fake<IMediaStateProvider> { name, _ -> calls += "state.$name"; null },
        fake { name, _ -> calls += "statistics.$name"; null }
    )

    @Test
    fun mediaStartsAfterKeysAndTimeSynchronisation() {
        // Two key failures and one sync failure stay within the three tries, so the start
        // succeeds.
        initializer(keyFailures = 2, syncFailures = 1).initializeInteractionMedia().test()
            .assertValue(InteractionStarter.InteractionState.WaitingForAgent)
        // Statistics precede keys, keys precede sync, and the media steps follow only after sync
        // has succeeded.
        assertEquals(listOf("statistics.init", "keys", "keys", "keys", "sync", "sync", "streamers", "avatars.initialize",
            "initializeCallback", "aggregator.initialize", "channels"), calls)

        // This second initializer has no failures and logs after the first initializer's entries.
        val agent = initializer(0, 0).initializeAgentMedia().test()
        agent.assertNoValues()
        initialized.onNext(InteractionInitializedEvent(InteractionInitializedDTO(), emptyList()))
        agent.assertValue(true)
        // takeLast(2) skips the first start's entries: the media-state init is logged before the
        // media listener fires.
        assertEquals(listOf("state.init", "media"), calls.takeLast(2))
    }

    @Test
    fun thirdKeyFailureStopsTheStart() {
        // A third key failure exhausts the tries: the error reaches the subscriber and no sync or
        // media step is logged.
        initializer(keyFailures = 3, syncFailures = 0).initializeInteractionMedia().test()
            .assertError(IllegalStateException::class.java)
        assertEquals(listOf("statistics.init", "keys", "keys", "keys"), calls)
    }
}
