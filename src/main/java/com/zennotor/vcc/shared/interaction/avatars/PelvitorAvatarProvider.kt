/*
 * Keeps the current avatars for the consultant host, the consultant guest and the customer, plus a
 * cache of past consultants' avatars keyed by party public id, and tells attached listeners when
 * one changes. After initialize, four event streams and two conference callbacks decide what to
 * reload. A blank consultant name or a transfer loads the waiting-consultant placeholder. A named
 * consultant, a type change or a ready conference loads the specific avatar. Current-avatar
 * downloads run on the io scheduler and are stored and announced on the main thread, while
 * downloadHistoricalAvatar lets chat code fetch a past consultant's avatar once per id.
 */
package com.zennotor.vcc.shared.interaction.avatars

import injection.config.AppScope
import com.zennotor.util.StringUtils
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.util.extensions.subscribeSingle
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener
import com.zennotor.vcc.android.components.conference.RoomActivePartiesInitializedListener
import com.zennotor.vcc.android.rest.DownloadAvatarRequest
import com.zennotor.vcc.android.rest.DownloadConsultantAvatarRequest
import com.zennotor.vcc.android.rest.DownloadPublicAvatarRequest
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.shared.helpers.DefaultAvatarDirectoryNameHelper
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import app.config4.InteractionConfig
import app.error.NotifyRoutingResultEvent
import interaction.permission.ChangeInteractionTypeEvent
import party.PartyData
import events2.CongestionEventsPlaceholder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
internal class PelvitorAvatarProvider(
    private val notifyRoutingResultEventStream: Observable<NotifyRoutingResultEvent>,
    private val interactionStateChangedEventStream: Observable<InteractionStateChangedEvent>,
    private val changeInteractionTypeEventStream: Observable<ChangeInteractionTypeEvent>,
    private val interactionObject: IInteractionObject,
    private val interactionConfig: InteractionConfig,
    private val conferenceComponent: ConferenceComponent,
    private val participantInfoUpdatedEventStream: Observable<CongestionEventsPlaceholder>,
    private val avatarServiceProxy: AvatarServiceProxy
) : AvatarProvider, RoomActivePartiesChangedListener, RoomActivePartiesInitializedListener {

    /**
     * Filled by three paths: the conference host download, the specific download and the
     * waiting-consultant placeholder. Whichever download completes last sets the value, and every
     * path fires onConsultantHostAvatarChanged.
     */
    private var currentConsultantHostAvatar: AvatarData? = null
    /**
     * Set only by reloadConsultantConferenceGuestAvatar after a guest agent joins, so it stays
     * null outside conferences and isConsultantGuestAvatarAvailable returns false.
     */
    private var currentConsultantGuestAvatar: AvatarData? = null
    private var currentCustomerAvatar: AvatarData? = null

    /**
     * Stops initialize from subscribing to the streams and registering with the conference a
     * second time; dispose resets it so the provider can be initialized again.
     */
    private var isInitialized = false

    private val disposables = CompositeDisposable()
    private val avatarChangedCallbacks = arrayListOf<AvatarChangedListener>()
    /**
     * Past consultants' avatars keyed by party public id, written by the conference reloads,
     * addHistorical and historical downloads; an unknown id reads back as null through
     * getConsultantHistoricalAvatar.
     */
    internal val historicalAvatars = mutableMapOf<String, AvatarData?>()
    /**
     * Ids whose historical download createObservable has already handed out; entries are only ever
     * added, so each id gets at most one download Single from this provider.
     */
    private val historicalAvatarsInProgress = mutableMapOf<String, Boolean>()
    /**
     * Holds the avatar download subscriptions, kept apart from disposables, which holds the event
     * stream subscriptions.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun initialize() {
        if (isInitialized) {
            return
        }

        isInitialized = true

        // Routing results carry the consultant name, which onChangeConsultantInfo uses to choose
        // between the waiting placeholder and the specific avatar.
        disposables.add(
            notifyRoutingResultEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults { e ->
                this.onChangeConsultantInfo(e.participantsUpdate.participantsData.consultantFullName)
            })
        disposables.add(
            interactionStateChangedEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults { e ->
                this.onInteractionStateChanged(e)
            })
        disposables.add(
            changeInteractionTypeEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults {
                this.onChangeInteractionType()
            })
        disposables.add(
            participantInfoUpdatedEventStream.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithDefaults {
                this.updateParticipantInfo()
            })

        // Join events reach roomActiveAgentGuestChanged and readiness reaches
        // roomActivePartiesInitialized; dispose removes both registrations.
        conferenceComponent.addRoomActivePartiesListener(this)
        conferenceComponent.addInitializedListener(this)
    }

    private fun Disposable.collect() = compositeDisposable.add(this)

    /**
     * Returns the download Single only for the first consultant-side message (left, joined, joined
     * after transfer or consultant text) that carries a given party id; every other message comes
     * back wrapped unchanged. For example, two Consultant messages from id p1: the first gets the
     * download and marks p1, the second gets Single.just of itself, as does any message with a
     * null id.
     */
    private fun createObservable(chatMessage: ChatMessage): Single<ChatMessage> {
        var observable: Single<ChatMessage> = Single.just(chatMessage)
        // Building this Single starts no request, because getHistoricalAvatar defers its work
        // through fromCallable; nothing runs unless the returned Single is subscribed.
        val historicalAvatarObservable = getHistoricalAvatar(chatMessage)

        chatMessage.partyPublicId?.let { partyPublicId ->
            when (chatMessage.source) {
                ChatMessageSource.AgentLeft,
                ChatMessageSource.Consultant,
                ChatMessageSource.AgentJoinedAfterTransfer,
                ChatMessageSource.AgentJoined -> {
                    if (!historicalAvatarsInProgress.containsKey(partyPublicId)) {
                        // The id is marked before the download runs, so whether it later succeeds
                        // or fails, further messages from the same consultant get no new download.
                        historicalAvatarsInProgress[partyPublicId] = true
                        observable = historicalAvatarObservable
                    }
                }
                else -> Unit
            }
        }

        return observable
    }

    private fun getHistoricalAvatar(chatMessage: ChatMessage): Single<ChatMessage> {
        // The id is read at subscription time; a null id becomes empty and the chain fails with
        // IllegalArgumentException instead of sending a request.
        return Single.fromCallable { chatMessage.partyPublicId.orEmpty() }
            .flatMap { partyPublicId ->
                if (partyPublicId.isNotEmpty()) {
                    val request = DownloadConsultantAvatarRequest().apply {
                        agentPublicId = partyPublicId
                    }
                    avatarServiceProxy
                        .downloadAvatar(AvatarServiceProxy.AvatarServiceType.HISTORICAL, request)
                        .doOnSuccess {
                            // Caches the mapped avatar on the io thread, then the chain emits the
                            // original message so the caller gets back what it passed in.
                            historicalAvatars[partyPublicId] = it.mapToAvatar()
                        }
                        .map { chatMessage }
                } else {
                    Single.error(IllegalArgumentException("getHistoricalAvatar: partyPublicId is empty!"))
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun onChangeConsultantInfo(consultantName: String?) {
        // Null, empty or whitespace-only names mean no consultant is known yet and load the
        // waiting placeholder; any other name loads the specific avatar.
        if (StringUtils.isNullOrWhiteSpace(consultantName)) {
            reloadAvatars(AvatarType.Default())
        } else {
            reloadAvatars(AvatarType.Specific())
        }
    }

    private fun onChangeInteractionType() {
        reloadAvatars(AvatarType.Specific())
    }

    private fun onInteractionStateChanged(interactionStateParams: InteractionStateChangedEvent) {
        Timber.d("Interaction state changed. Check for avatars reloading. Old:${interactionStateParams.oldState}, new:${interactionStateParams.currentState}")

        // Only two states act: Transfer puts the waiting placeholder into the host slot, and
        // Initialized repeats the name check using the name held by the interaction object.
        when (interactionStateParams.currentState) {
            InteractionObjectState.Transfer -> {
                reloadConsultantWaitingAvatar()
            }
            InteractionObjectState.Initialized -> {
                onChangeConsultantInfo(interactionObject.consultantFullName)
            }
            else -> Unit
        }
    }

    private fun reloadAvatars(avatarType: AvatarType) {
        Timber.d("Reloading avatars.")
        when (avatarType) {
            is AvatarType.Specific -> {
                reloadConsultantAvatar()
            }
            is AvatarType.Default -> {
                reloadConsultantWaitingAvatar()
            }
        }

        // The customer avatar is reloaded on every call, whichever consultant branch ran.
        reloadCustomerAvatar()
    }

    private fun reloadConsultantAvatar() {
        // Once the conference is initialized, the host avatar is fetched by the Agent party's
        // public id; before that, the SPECIFIC service is called with no request.
        if (conferenceComponent.isInitialized) {
            reloadConsultantConferenceHostAvatar()
        } else {
            reloadConsultantHostAvatar()
        }
    }

    private fun reloadConsultantConferenceGuestAvatar() {

        val party = conferenceComponent.getPartyByRole(PartyRole.AgentGuest)
        // With no AgentGuest party the id is null, and the request is still sent with that null
        // id.
        val agentPublicId = party?.partyPublicId

        Timber.d("reloadAvatar reloadConsultantConferenceGuestAvatar for agentPublicId:${agentPublicId}")
        (avatarServiceProxy
            .downloadAvatar(AvatarServiceProxy.AvatarServiceType.CONFERENCE, DownloadPublicAvatarRequest().apply {
                partyPublicId = agentPublicId
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle(
                {
                    Timber.e(it, "reloadConsultantConferenceGuestAvatar error")
                },
                {
                    // The role is looked up again after the download completes, so the historical
                    // cache is keyed by whoever holds the AgentGuest role at that moment.
                    currentConsultantGuestAvatar = it.mapToAvatar()

                    // Save historical avatar for this consultant using Id.
                    conferenceComponent.getPartyByRole(PartyRole.AgentGuest)?.partyPublicId?.let { partyId ->
                        historicalAvatars[partyId] = currentConsultantGuestAvatar
                    }

                    avatarChangedCallbacks.forEach { it.onConsultantGuestAvatarChanged() }
                })).collect()
    }

    private fun reloadConsultantConferenceHostAvatar() {

        val party = conferenceComponent.getPartyByRole(PartyRole.Agent)
        val agentPublicId = party?.partyPublicId

        Timber.d("reloadAvatar reloadConsultantConferenceHostAvatar for agentPublicId:${agentPublicId}")
        (avatarServiceProxy
            .downloadAvatar(AvatarServiceProxy.AvatarServiceType.CONFERENCE, DownloadPublicAvatarRequest().apply {
                partyPublicId = agentPublicId
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle(
                {
                    Timber.e(it, "reloadConsultantConferenceHostAvatar error")
                },
                {
                    // As with the guest, the Agent party id is re-read on completion to key the
                    // historical cache.
                    currentConsultantHostAvatar = it.mapToAvatar()

                    // Save historical avatar for this consultant using Id.
                    conferenceComponent.getPartyByRole(PartyRole.Agent)?.partyPublicId?.let { partyId ->
                        historicalAvatars[partyId] = currentConsultantHostAvatar
                    }

                    avatarChangedCallbacks.forEach { it.onConsultantHostAvatarChanged() }
                })).collect()
    }

    private fun reloadConsultantHostAvatar() {
        // The entry type is only logged here; the SPECIFIC download is called without a request.
        val id = interactionConfig.entryType

        Timber.d("reloadAvatar reloadConsultantHostAvatar for: id:$id")
        (avatarServiceProxy
            .downloadAvatar(AvatarServiceProxy.AvatarServiceType.SPECIFIC)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle(
                {
                    Timber.e(it, "reloadConsultantHostAvatar error")
                },
                {
                    currentConsultantHostAvatar = it.mapToAvatar()
                    avatarChangedCallbacks.forEach { it.onConsultantHostAvatarChanged() }
                })).collect()
    }

    private fun reloadConsultantWaitingAvatar() {
        val dirName = DefaultAvatarDirectoryNameHelper.WaitingConsultants.getName()
        val id = interactionConfig.entryType

        Timber.d("reloadAvatar reloadConsultantWaitingAvatar for: dirName:$dirName, id:$id")
        (avatarServiceProxy
            .downloadAvatar(AvatarServiceProxy.AvatarServiceType.DEFAULT, DownloadAvatarRequest().apply {
                directoryName = dirName
                // Unlike the customer request, which sends an empty identifier, this one sends the
                // entry type as its identifier.
                identifier = id

            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle(
                {
                    Timber.e(it, "reloadConsultantWaitingAvatar error")
                },
                {
                    // The placeholder shares the host slot, so listeners see it through
                    // onConsultantHostAvatarChanged and getConsultantHostAvatar until a specific
                    // avatar replaces it.
                    currentConsultantHostAvatar = it.mapToAvatar()

                    avatarChangedCallbacks.forEach { it.onConsultantHostAvatarChanged() }
                })).collect()
    }

    private fun reloadCustomerAvatar() {
        val dirName = DefaultAvatarDirectoryNameHelper.DefaultCustomer.getName()

        Timber.d("reloadAvatar reloadCustomerAvatar for: dirName:$dirName")

        (avatarServiceProxy
                .downloadAvatar(AvatarServiceProxy.AvatarServiceType.DEFAULT, DownloadAvatarRequest().apply {
                    directoryName = dirName
                    identifier = ""
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle(
                    {
                        Timber.e(it, "reloadCustomerAvatar error")
                    },
                    {
                        currentCustomerAvatar = it.mapToAvatar()

                        avatarChangedCallbacks.forEach { it.onClientAvatarChanged() }
                    }
                )).collect()
    }

    private fun updateParticipantInfo() {
        // Participant info updates refresh only the customer avatar, and only when the interaction
        // is authenticated.
        if(interactionObject.isAuthenticated) {
            reloadCustomerAvatar()
        }
    }

    override fun addHistorical(senderPublicId: String, avatarData: AvatarData) {
        // Replaces any earlier entry for the same id, including one written by a conference
        // reload.
        historicalAvatars.put(senderPublicId, avatarData)
    }

    override fun attachAvatarChangedListener(listener: AvatarChangedListener) {
        // Duplicates are kept: a listener added twice is called twice per change, and each detach
        // removes only one occurrence.
        avatarChangedCallbacks.add(listener)
    }

    override fun detachAvatarChangedListener(listener: AvatarChangedListener) {
        avatarChangedCallbacks.remove(listener)
    }

    override fun dispose() {
        // Only the event stream subscriptions are cleared; clear, unlike dispose, leaves the
        // composite usable for the next initialize.
        disposables.clear()
        isInitialized = false

        conferenceComponent.removeRoomActivePartiesListener(this)
        conferenceComponent.removeInitializedListener(this)
    }

    override fun downloadHistoricalAvatar(message: ChatMessage): Single<ChatMessage> {
        return createObservable(message)
    }

    override fun getConsultantGuestAvatar(): AvatarData? =
        this.currentConsultantGuestAvatar

    override fun getConsultantHistoricalAvatar(senderPublicId: String): AvatarData? =
        historicalAvatars[senderPublicId]

    override fun getConsultantHostAvatar(): AvatarData? =
        this.currentConsultantHostAvatar

    override fun getCustomerAvatar(): AvatarData? =
        this.currentCustomerAvatar

    /**
     * A null avatar counts as unavailable, as in the two checks below.
     */
    override fun isConsultantGuestAvatarAvailable(): Boolean =
        this.currentConsultantGuestAvatar?.isAvailable ?: false

    override fun isConsultantHostAvatarAvailable(): Boolean =
        this.currentConsultantHostAvatar?.isAvailable ?: false

    override fun isCustomerAvatarAvailable(): Boolean =this.currentCustomerAvatar?.isAvailable ?: false

    override fun roomActiveAgentGuestChanged(
        changeType: RoomActivePartiesChangedListener.ChangeType,
        partyData: PartyData
    ) {
        Timber.d("roomActiveAgentGuestChanged changeType:${changeType}, partyData:${partyData}")

        // Only JOINED events act: an Agent join reloads the host slot and an AgentGuest join
        // reloads the guest slot, while other change types and roles change nothing.
        if (changeType == RoomActivePartiesChangedListener.ChangeType.JOINED && partyData?.role == PartyRole.Agent) {
            reloadConsultantConferenceHostAvatar()
        } else if (changeType == RoomActivePartiesChangedListener.ChangeType.JOINED && partyData?.role == PartyRole.AgentGuest) {
            reloadConsultantConferenceGuestAvatar()
        }
    }

    override fun roomActivePartiesInitialized() {
        // Takes the specific path, which now goes through the conference host branch, and also
        // reloads the customer avatar.
        reloadAvatars(AvatarType.Specific())
    }
}
