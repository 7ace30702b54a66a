/*
 * Keeps an in-memory list of the room's active parties and notifies listeners as it changes.
 * initialize subscribes to two event streams on the io scheduler. An interaction event reloads the
 * whole list from the participants service, then on the main thread marks the component
 * initialized and tells the initialization listeners. A join event fetches that one participant
 * and appends it, and a leave event removes the matching entry; room listeners hear only about
 * AgentGuest parties and agent listeners only about Agent parties. clear drops the subscriptions
 * and the list, so initialize must run again before tracking resumes.
 */
package com.zennotor.vcc.android.components.conference

import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.GetAllParticipantsResponse
import com.zennotor.vcc.android.rest.GetParticipantRequest
import com.zennotor.vcc.android.rest.GetParticipantResponse
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.android.rest.Participant
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangeType
import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangedDto
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService
import injection.config.AppScope
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import party.PartyData
import app.room.RoomActivePartiesChangedEvent
import timber.log.Timber

@AppScope
internal class PelvitorConferenceComponent(
    private val interactionInitializedEvents: Observable<InteractionInitializedEvent>,
    private val roomActivePartiesEvents: Observable<RoomActivePartiesChangedEvent>,
    private val participantsInfoService: IParticipantsInfoService
) : ConferenceComponent {

    /**
     * Volatile, so readers on any thread see the value written on the main thread after a load, or
     * by clear.
     */
    @Volatile
    override var isInitialized = false
        private set

    /**
     * Replaced as a whole on each full load. Joins append and leaves remove by public id, so a
     * join for an id already present adds a second entry, and lookups return the first one.
     */
    private val activeParties: ArrayList<PartyData> = ArrayList()
    /**
     * Kept in registration order with duplicates allowed; remove drops only the first equal entry.
     */
    private val roomActivePartiesListeners: ArrayList<RoomActivePartiesChangedListener> = ArrayList()
    private val agentPartyListeners: ArrayList<AgentPartyListener> = ArrayList()
    private val roomActivePartiesInitializedListeners: ArrayList<RoomActivePartiesInitializedListener> = ArrayList()
    /**
     * Holds every subscription made here so clear can dispose them together;
     * CompositeDisposable.clear leaves it usable for a later initialize.
     */
    private val disposables = CompositeDisposable()


    /**
     * Each call adds new subscriptions, so calling it twice without clear in between makes every
     * event reach the handlers twice.
     */
    override fun initialize() {
        disposables.add(
            interactionInitializedEvents
                .observeOn(Schedulers.io())
                .subscribeObservableWithDefaults { this.handleNewInteraction(it.interactionInitializedDTO) }
        )

        disposables.add(
            roomActivePartiesEvents
                .observeOn(Schedulers.io())
                .subscribeObservableWithDefaults { this.onRoomActivePartiesChanged(it.dto) }
        )
    }

    override fun addRoomActivePartiesListener(listener: RoomActivePartiesChangedListener) {
        roomActivePartiesListeners.add(listener)
    }

    override fun removeRoomActivePartiesListener(listener: RoomActivePartiesChangedListener) {
        roomActivePartiesListeners.remove(listener)
    }

    override fun addAgentPartyListener(listener: AgentPartyListener) {
        agentPartyListeners.add(listener)
    }

    override fun removeAgentPartyListener(listener: AgentPartyListener) {
        agentPartyListeners.remove(listener)
    }

    override fun addInitializedListener(listener: RoomActivePartiesInitializedListener) {
        roomActivePartiesInitializedListeners.add(listener)
    }

    override fun removeInitializedListener(listener: RoomActivePartiesInitializedListener) {
        roomActivePartiesInitializedListeners.remove(listener)
    }

    /**
     * Listeners stay registered, so they get events again after the next initialize.
     */
    override fun clear() {
        Timber.d("clear")

        // Disposes both stream subscriptions and any full participant load still pending.
        disposables.clear()
        activeParties.clear()

        isInitialized = false
    }

    /**
     * Linear scan returning the first match or null; the list is empty until a load completes.
     */
    override fun getPartyByPublicId(partyPublicId: String): PartyData? {
        return activeParties.find { it.partyPublicId == partyPublicId }
    }

    override fun getPartyByRole(partyRole: PartyRole): PartyData? {
        return activeParties.find { it.role == partyRole }
    }

    /**
     * True only when at least one AgentGuest party is present; false before the first load or
     * after clear.
     */
    override fun hasAgentGuest(): Boolean {
        return activeParties.isNotEmpty()
                && activeParties.any { it.role == PartyRole.AgentGuest }
    }

    /**
     * Runs on the io scheduler because of initialize's observeOn.
     */
    private fun handleNewInteraction(interactionDTO: InteractionInitializedDTO) {
        Timber.d("handleNewInteraction: $interactionDTO")

        // When the hold has finished, the current list and the initialized flag are kept as they
        // are.
        if (interactionDTO.holdFinished) {
            return
        }

        // The service request is made when this Single is subscribed, which happens here on the io
        // thread; the result is handled on the Android main thread.
        val disposable = fetchAllParticipants()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The list is replaced rather than merged. For example, [A, B] with a response of
                // [B, C] becomes [B, C].
                activeParties.clear()
                it.forEach { participant ->
                    Timber.d("Add participant - $participant")

                    activeParties.add(PartyData(
                        participant.partyPublicId,
                        participant.displayName,
                        participant.role
                    ))
                }

                // Set only after the list is filled, so initialization listeners and readers of
                // isInitialized see the complete snapshot.
                isInitialized = true
                roomActivePartiesInitializedListeners.forEach { it.roomActivePartiesInitialized() }
            }, {
                // On failure the error is only logged; the list, the flag and the listeners are
                // left untouched.
                Timber.w(it)
            })

        // Tracked so that clear can cancel a load that is still pending.
        disposables.add(disposable)
    }

    /**
     * Wraps the callback-based service call in a Single; the request starts on each subscription,
     * not when this method is called.
     */
    private fun fetchAllParticipants(): Single<List<Participant>> {
        return Single.create(object : SingleOnSubscribe<List<Participant>> {
            override fun subscribe(emitter: SingleEmitter<List<Participant>>) {
                requestAllParticipants(emitter)
            }
        })
    }

    /**
     * Routes the service's success callback to onSuccess and its failure callback to onError on
     * the same emitter.
     */
    private fun requestAllParticipants(emitter: SingleEmitter<List<Participant>>) {
        participantsInfoService.getAllParticipants(
            { emitSuccess(emitter, it) },
            { emitError(emitter, it) }
        )
    }

    /**
     * Copies the response's participants into a List; RxJava drops the value if the Single was
     * already disposed.
     */
    private fun emitSuccess(emitter: SingleEmitter<List<Participant>>, response: GetAllParticipantsResponse) {
        emitter.onSuccess(response.allParticipants.toList())
    }

    /**
     * RxJava sends an onError made after disposal to RxJavaPlugins' global error handler instead
     * of a subscriber.
     */
    private fun emitError(emitter: SingleEmitter<List<Participant>>, e: Exception) {
        emitter.onError(e)
    }

    /**
     * Runs on the io scheduler; change types other than Joined and Left are ignored.
     */
    private fun onRoomActivePartiesChanged(dto: RoomActivePartiesCollectionChangedDto) {
        Timber.d("handleChangeRoomActiveParties: $dto")

        when (dto.changeType) {
            RoomActivePartiesCollectionChangeType.Joined -> {
                handlePartyJoined(dto)
            }
            RoomActivePartiesCollectionChangeType.Left -> {
                handlePartyLeft(dto)
            }
            else -> {
                // Nothing to do here
            }
        }
    }

    /**
     * Only the public id comes from the event. Role and display name come from a separate
     * getParticipant call, so the list changes only when that call succeeds; a failure is logged
     * and nothing is added.
     */
    private fun handlePartyJoined(dto: RoomActivePartiesCollectionChangedDto) {
        val request = GetParticipantRequest()
        request.publicPartyId = dto.changedParty.partyPublicId

        participantsInfoService.getParticipant(
            request,
            { addJoinedParty(it) },
            { logError(it) }
        )
    }

    /**
     * Appends the fetched participant and then notifies by role. Room listeners hear only about
     * AgentGuest parties and agent listeners only about Agent parties; parties with any other role
     * are added without notice.
     */
    private fun addJoinedParty(response: GetParticipantResponse) {
        val response  = response.participant.run {  PartyData(
            this.partyPublicId,
            this.displayName,
            this.role
        ) }
        activeParties.add(response)

        roomActivePartiesListeners.forEach {
            when (response.role) {
                PartyRole.AgentGuest -> {
                    it.roomActiveAgentGuestChanged(
                        RoomActivePartiesChangedListener.ChangeType.JOINED,
                        response
                    )
                }

                else -> {
                    // Do nothing
                }
            }
        }

       // Agent listeners get only the change type, not which party changed.
       agentPartyListeners.forEach {
           when (response.role) {
               PartyRole.Agent -> { it.onAgentPartyChanged(RoomActivePartiesChangedListener.ChangeType.JOINED) }
               else -> {
                   // Do nothing
               }
           }
        }
    }

    private fun logError(e: Exception?) {
        Timber.w(e)
    }

    /**
     * Removal uses the event's public id directly, without a service call, and notifies using the
     * role stored when the party was added.
     */
    private fun handlePartyLeft(dto: RoomActivePartiesCollectionChangedDto) {
        val partyPublicId = dto.changedParty.partyPublicId
        // Only the first entry with this id is removed; if the same party was added twice, one
        // copy stays.
        val party = activeParties.firstOrNull { it.partyPublicId == partyPublicId }

        if (party != null) {
            activeParties.remove(party)

            roomActivePartiesListeners.forEach {
                when (party.role) {
                    PartyRole.AgentGuest -> {
                        it.roomActiveAgentGuestChanged(
                            RoomActivePartiesChangedListener.ChangeType.LEFT,
                            party
                        )
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

            agentPartyListeners.forEach {
                when (party.role) {
                    PartyRole.Agent -> { it.onAgentPartyChanged(RoomActivePartiesChangedListener.ChangeType.LEFT) }
                    else -> {
                        // Do nothing
                    }
                }
            }
        } else {
            // A leave for an id not in the list, such as one arriving before the first load, is
            // logged and changes nothing.
            Timber.w("Tried to remove not existing party data with public id: $partyPublicId, ignoring")
        }
    }
}
