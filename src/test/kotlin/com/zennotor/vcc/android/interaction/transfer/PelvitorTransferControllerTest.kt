/*
 * Pushes transfer-requested, begin-transfer and initialized events through subjects into the
 * transfer controller. One call log checks its acknowledgements, interaction-object calls,
 * media-availability wait and navigation. The test also checks the states given to the state
 * holder, the TransferInfo heard by the listener, and the type and type-changed flag kept in the
 * interaction state. The acknowledgement lambda fails a chosen number of times before succeeding.
 * The io and main-thread schedulers run on the trampoline, so each onNext completes before the
 * next assertion.
 */
package com.zennotor.vcc.android.interaction.transfer

import app.config4.TransferInfo
import app.interaction.transfer.InteractionBeginTransferEvent
import app.interaction.transfer.InteractionTransferRequestedEvent
import app.interaction3.InteractionState
import app.provider.impl.InteractionController
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.BeginTransferDTO
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import factory.ApplicationNavigatorProvider
import interaction.callbacks.InteractionTransferListener
import interaction.state.InteractionStateHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * A transfer request holds the media and is acknowledged; the begin event tells the listeners what the
 * call becomes and sets the new type; the next initialized event restarts the media and, once the
 * consultant's video is there, shows the interaction view again.
 */
class PelvitorTransferControllerTest {

    private val requested = PublishSubject.create<InteractionTransferRequestedEvent>()
    private val begun = PublishSubject.create<InteractionBeginTransferEvent>()
    private val initialized = PublishSubject.create<InteractionInitializedEvent>()
    private val calls = mutableListOf<String>()
    /**
     * States passed to the state holder, in call order.
     */
    private val states = mutableListOf<InteractionObjectState>()
    private val heard = mutableListOf<TransferInfo>()
    /**
     * Read by getInteractionType and getType and replaced by setType; starts as Chat unless a test
     * sets it before building the controller.
     */
    private var type = InteractionType.Chat
    /**
     * Starts true, so a test can see the controller set it to false.
     */
    private var typeChanged = true

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Only the second argument is set, to an observable that never emits.
     */
    private val media = VccMediaServicesController(null, Observable.never(), null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null)

    @Suppress("UNCHECKED_CAST")
    private fun controller(ackFailures: Int) = PelvitorTransferController(
        fake { name, args ->
            calls += name
            // The name is logged before counting, so the count includes this call. With
            // ackFailures 2, calls one and two pass an IllegalStateException to the error callback
            // args[1], and call three runs the success callback args[0].
            if (calls.count { it == "transferAck" } > ackFailures) (args[0] as Action0).call()
            else (args[1] as Action1<Exception>).call(IllegalStateException("ack"))
            null
        },
        media,
        requested,
        begun,
        initialized,
        fake<IInteractionObject> { name, _ -> calls += name; if (name == "getInteractionType") type else null },
        fake<InteractionStateHolder> { _, args -> states += args[0] as InteractionObjectState; null },
        fake<InteractionState> { name, args ->
            when (name) {
                "getType" -> type
                "setType" -> { type = args[0] as InteractionType; null }
                "setTypeChanged" -> { typeChanged = args[0] as Boolean; null }
                else -> null
            }
        },
        fake<MediaAvailabilityContract> { name, _ -> calls += name; Single.just(true) },
        object : ApplicationNavigatorProvider {
            // Every get() returns a recorder that logs navigator method names into calls.
            override fun get(): InteractionController = fake { name, _ -> calls += name; null }
            override val isInitialized = true
        }
    ).apply {
        subscribeEvents()
        attachTransferListener(object : InteractionTransferListener {
            override fun onInteractionTransfer(transferInfo: TransferInfo) { heard += transferInfo }
        })
    }

    /**
     * The DTO names the type after the transfer and the subject id mortgages.
     */
    private fun begin(to: InteractionType) = InteractionBeginTransferEvent(BeginTransferDTO().apply {
        interactionTypeAfterTransfer = to
        subjectId = "mortgages"
    })

    @Test
    fun chatTransferredToVideoComesBackOnCall() {
        controller(ackFailures = 2)
        requested.onNext(InteractionTransferRequestedEvent())
        // The failed acknowledgements are retried until one succeeds, and nothing else is called
        // on a transfer request.
        assertEquals(listOf("transferAck", "transferAck", "transferAck"), calls)

        begun.onNext(begin(InteractionType.Video))
        // Chat to Video with subject mortgages; the fourth field is true here and false in the
        // Audio-to-Audio test.
        assertEquals(listOf(TransferInfo(InteractionType.Chat, InteractionType.Video, "mortgages", true, false)), heard)
        // setType has stored the new type.
        assertEquals(InteractionType.Video, type)
        // Transfer is stored only at begin, not at the request.
        assertEquals(listOf(InteractionObjectState.Transfer), states)

        // Cleared so the next assertion sees only the calls made for the initialized event.
        calls.clear()
        initialized.onNext(InteractionInitializedEvent(InteractionInitializedDTO(), emptyList()))
        // The initialized event adds JoinedAfterTransfer and then OnCall.
        assertEquals(listOf(InteractionObjectState.Transfer, InteractionObjectState.JoinedAfterTransfer,
            InteractionObjectState.OnCall), states)
        // For a Video transfer, awaitHostVideoAvailable (answered true at once) comes between
        // handling the result and showInteractionView.
        assertEquals(listOf("handleInteractionInitializationResult", "awaitHostVideoAvailable", "showInteractionView"), calls)

        // The transfer is over: a later initialized event does not run it again.
        initialized.onNext(InteractionInitializedEvent(InteractionInitializedDTO(), emptyList()))
        // Still three states, so the transfer handling ran only once.
        assertEquals(3, states.size)
    }

    @Test
    fun transferToTheSameTypeKeepsItAndAudioFollowsTheHeldState() {
        // Starting and ending as Audio leaves the type unchanged.
        type = InteractionType.Audio
        controller(ackFailures = 0)
        requested.onNext(InteractionTransferRequestedEvent())
        begun.onNext(begin(InteractionType.Audio))
        // setTypeChanged(false) replaced the initial true.
        assertEquals(false, typeChanged)
        // Client audio was not running before the hold, so the transfer is announced without it.
        assertEquals(listOf(TransferInfo(InteractionType.Audio, InteractionType.Audio, "mortgages", false, false)), heard)

        calls.clear()
        initialized.onNext(InteractionInitializedEvent(InteractionInitializedDTO(), emptyList()))
        // Unlike the Video case, no awaitHostVideoAvailable call comes before showInteractionView.
        assertEquals(listOf("handleInteractionInitializationResult", "showInteractionView"), calls)
    }
}
