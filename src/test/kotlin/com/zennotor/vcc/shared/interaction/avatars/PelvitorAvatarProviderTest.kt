/*
 * The provider is built over subjects for routing, state, type-change and participant events, and
 * over fakes for the interaction object, conference component and avatar service. Its
 * configuration's entry value is entry. The fakes read and write the test's fields, so each test
 * can change authentication, consultant name, conference parties and service failure. Each test
 * then reads back the logged requests, conference listener calls and avatar-change notifications.
 * Schedulers run inline, so every download finishes before the next assertion.
 */
package com.zennotor.vcc.shared.interaction.avatars

import app.config4.InteractionConfig
import app.error.NotifyRoutingResultEvent
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener.ChangeType
import com.zennotor.vcc.android.rest.DownloadAvatarRequest
import com.zennotor.vcc.android.rest.DownloadAvatarResponse
import com.zennotor.vcc.android.rest.DownloadConsultantAvatarRequest
import com.zennotor.vcc.android.rest.DownloadPublicAvatarRequest
import com.zennotor.vcc.android.rest.InteractionInitResult
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.RoutedInteractionParticipantsDataDTO
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import events2.CongestionEventsPlaceholder
import interaction.permission.ChangeInteractionTypeEvent
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import party.PartyData
import java.util.Date

/**
 * Avatars follow the interaction: waiting or specific consultant avatar and the customer avatar on routing results,
 * the waiting one on a transfer, the conference parties' avatars by their public ids, and a consultant's historical
 * avatar downloaded once per sender id.
 */
@RunWith(RobolectricTestRunner::class)
class PelvitorAvatarProviderTest {

    private val routing = PublishSubject.create<NotifyRoutingResultEvent>()
    private val states = PublishSubject.create<InteractionStateChangedEvent>()
    private val typeChanges = PublishSubject.create<ChangeInteractionTypeEvent>()
    private val participants = PublishSubject.create<CongestionEventsPlaceholder>()
    private var authenticated = false
    private var consultantName: String? = null
    private var conferenceInitialized = false
    private val parties = mutableMapOf<PartyRole, PartyData>()
    private val conferenceListeners = mutableListOf<String>()
    private val requests = mutableListOf<String>()
    private var historicalFails = false
    private val heard = mutableListOf<String>()
    /**
     * The static last event is saved so reset can restore it, keeping state events from leaking
     * into other tests.
     */
    private val lastStateEvent = InteractionStateChangedEvent.LastEvent

    /**
     * Every image size holds one byte equal to the code, so the byte in a slot tells which
     * download filled it.
     */
    private fun response(code: Int) = DownloadAvatarResponse().apply {
        largeImage = byteArrayOf(code.toByte()); mediumImage = byteArrayOf(code.toByte()); smallImage = byteArrayOf(code.toByte())
    }

    /**
     * Each request is logged as the service type followed by its directory and identifier, public
     * id or agent id. The answer carries the type's ordinal plus one as its code, which gives 1
     * for DEFAULT, 2 for SPECIFIC and 3 for CONFERENCE, as the host assertions show.
     */
    private val service = fake<AvatarServiceProxy> { _, args ->
        val type = args[0] as AvatarServiceProxy.AvatarServiceType
        // Request types not matched here are logged by service type alone, as SPECIFIC requests
        // are.
        when (val request = args[1]) {
            is DownloadAvatarRequest -> requests += "$type ${request.directoryName}/${request.identifier}"
            is DownloadPublicAvatarRequest -> requests += "$type ${request.partyPublicId}"
            is DownloadConsultantAvatarRequest -> requests += "$type ${request.agentPublicId}"
            else -> requests += "$type"
        }
        // Historical downloads fail only while historicalFails is set; all other downloads
        // succeed.
        if (type == AvatarServiceProxy.AvatarServiceType.HISTORICAL && historicalFails) Single.error(IllegalStateException("avatar"))
        else Single.just(response(type.ordinal + 1))
    }

    /**
     * The interaction fake answers only the authentication and consultant-name queries. The
     * conference fake answers initialization and party lookups and logs any other call by name,
     * which records listener registration and removal.
     */
    private val provider = PelvitorAvatarProvider(routing, states, typeChanges,
        fake<IInteractionObject> { name, _ ->
            when (name) {
                "isAuthenticated" -> authenticated
                "getConsultantFullName" -> consultantName
                else -> error(name)
            }
        },
        InteractionConfig(PelvitorConfiguration(
            "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
            "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
            false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
            false, false, false)),
        fake<ConferenceComponent> { name, args ->
            when (name) {
                "isInitialized" -> conferenceInitialized
                "getPartyByRole" -> parties[args[0]]
                else -> { conferenceListeners += name; null }
            }
        },
        participants, service)

    private fun routed(name: String?) = NotifyRoutingResultEvent(InteractionInitResult().apply {
        participantsData = RoutedInteractionParticipantsDataDTO().apply { consultantFullName = name }
    })

    /**
     * Reads the single byte of the large host image, or null when there is no host avatar.
     */
    private fun host() = provider.consultantHostAvatar?.getImageBuffer(AvatarImageSize.Large)?.single()?.toInt()

    @Before
    fun inPlace() {
        // IO and main-thread work run inline, and the listener logs which slot changed, in order.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        provider.attachAvatarChangedListener(object : AvatarChangedListener {
            override fun onClientAvatarChanged() { heard += "client" }
            override fun onConsultantHostAvatarChanged() { heard += "host" }
            override fun onConsultantGuestAvatarChanged() { heard += "guest" }
        })
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        InteractionStateChangedEvent.LastEvent = lastStateEvent
    }

    @Test
    fun interactionEventsReloadTheWaitingOrSpecificConsultantAndTheCustomerAvatars() {
        provider.initialize()
        provider.initialize()
        // The second initialize registers no further conference listeners.
        assertEquals(listOf("addRoomActivePartiesListener", "addInitializedListener"), conferenceListeners)
        // No customer avatar exists before the first routing result.
        assertFalse(provider.isCustomerAvatarAvailable)

        // No consultant yet: the waiting avatar for the entry type fills the host slot.
        routing.onNext(routed(" "))
        // The blank consultant name leads to the waiting avatar for the entry value, followed by
        // the default customer avatar.
        assertEquals(listOf("DEFAULT waitingConsultants/entry", "DEFAULT defaultCustomer/"), requests)
        assertEquals(1, host())
        assertTrue(provider.isCustomerAvatarAvailable)
        assertEquals(listOf("host", "client"), heard)

        requests.clear()
        // A named consultant is loaded as a SPECIFIC download, and the customer avatar is
        // reloaded.
        routing.onNext(routed("Anna Nowak"))
        assertEquals(listOf("SPECIFIC", "DEFAULT defaultCustomer/"), requests)
        assertEquals(2, host())

        requests.clear()
        // This state event reloads only the waiting avatar.
        states.onNext(InteractionStateChangedEvent(InteractionObjectState.Transfer, InteractionObjectState.Initialized))
        assertEquals(listOf("DEFAULT waitingConsultants/entry"), requests)
        consultantName = "Jan"
        states.onNext(InteractionStateChangedEvent(InteractionObjectState.Initialized, InteractionObjectState.Transfer))
        states.onNext(InteractionStateChangedEvent(InteractionObjectState.Finished, InteractionObjectState.Initialized))
        // Of the two later events, one reloads the specific consultant, now named Jan, and the
        // customer.
        assertEquals(listOf("DEFAULT waitingConsultants/entry", "SPECIFIC", "DEFAULT defaultCustomer/"), requests)

        // Participant updates refresh the customer avatar only for an authenticated customer.
        requests.clear()
        participants.onNext(CongestionEventsPlaceholder())
        authenticated = true
        participants.onNext(CongestionEventsPlaceholder())
        assertEquals(listOf("DEFAULT defaultCustomer/"), requests)

        requests.clear()
        provider.dispose()
        // After dispose, routing results no longer trigger downloads, and both conference
        // listeners are removed.
        routing.onNext(routed("Anna Nowak"))
        assertEquals(emptyList<String>(), requests)
        assertEquals(listOf("addRoomActivePartiesListener", "addInitializedListener", "removeRoomActivePartiesListener",
            "removeInitializedListener"), conferenceListeners)
    }

    @Test
    fun conferencePartiesGetTheirAvatarsByPublicIdAndKeepThemAsHistorical() {
        // The conference is initialized with an agent and an agent guest, each with its own public
        // id.
        conferenceInitialized = true
        parties[PartyRole.Agent] = PartyData("agent-1", "Anna", PartyRole.Agent)
        parties[PartyRole.AgentGuest] = PartyData("guest-1", "Jan", PartyRole.AgentGuest)

        provider.roomActivePartiesInitialized()
        // The agent is loaded from the conference by public id and the customer by default; host
        // byte 3 marks the conference download.
        assertEquals(listOf("CONFERENCE agent-1", "DEFAULT defaultCustomer/"), requests)
        assertEquals(3, host())
        // The host avatar is also kept, as the same object, as the historical avatar for the
        // agent's public id.
        assertSame(provider.consultantHostAvatar, provider.getConsultantHistoricalAvatar("agent-1"))

        requests.clear()
        provider.roomActiveAgentGuestChanged(ChangeType.JOINED, parties.getValue(PartyRole.AgentGuest))
        // A change other than JOINED, here for the agent, requests nothing.
        provider.roomActiveAgentGuestChanged(ChangeType.values().first { it != ChangeType.JOINED }, parties.getValue(PartyRole.Agent))
        assertEquals(listOf("CONFERENCE guest-1"), requests)
        assertTrue(provider.isConsultantGuestAvatarAvailable)
        // The guest avatar is also kept as the historical avatar under the guest's public id.
        assertSame(provider.consultantGuestAvatar, provider.getConsultantHistoricalAvatar("guest-1"))
        assertEquals(listOf("host", "client", "guest"), heard)
    }

    @Test
    fun aConsultantsHistoricalAvatarIsDownloadedOncePerSender() {
        // Builds a chat message with the given source, and with the sender id as its last
        // argument.
        fun message(source: ChatMessageSource, id: String?) = ChatMessage("a", "text", Date(0), false, source, true, null, id)

        val first = message(ChatMessageSource.Consultant, "agent-7")
        // The Single emits the same message once its sender's avatar is downloaded.
        provider.downloadHistoricalAvatar(first).test().assertValue(first)
        assertEquals(listOf("HISTORICAL agent-7"), requests)
        // The downloaded avatar is stored under the sender id and is available.
        assertTrue(provider.getConsultantHistoricalAvatar("agent-7")!!.isAvailable)

        val again = message(ChatMessageSource.Consultant, "agent-7")
        provider.downloadHistoricalAvatar(again).test().assertValue(again)
        provider.downloadHistoricalAvatar(message(ChatMessageSource.Client, "client-1")).test().assertValueCount(1)
        provider.downloadHistoricalAvatar(message(ChatMessageSource.Consultant, null)).test().assertValueCount(1)
        // A repeated sender id, a client message and a consultant message without an id each still
        // emit their message but make no request.
        assertEquals(listOf("HISTORICAL agent-7"), requests)

        historicalFails = true
        // A failed download reaches the caller as an error and stores nothing for that sender.
        provider.downloadHistoricalAvatar(message(ChatMessageSource.Consultant, "agent-8")).test().assertError(IllegalStateException::class.java)
        assertNull(provider.getConsultantHistoricalAvatar("agent-8"))
    }
}
