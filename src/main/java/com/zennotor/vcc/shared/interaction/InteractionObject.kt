/*
 * Keeps the app-scoped state of one interaction: its ids, party ids, participant names, customer
 * authentication, encryption setup and a per-interaction call timer. The lifecycle state is not
 * stored here but read from and written to the injected InteractionStateHolder, so every is* query
 * reflects that holder at the moment of the call. initialize takes the summary and sets the
 * interaction and party ids; handleInteractionInitializationResult then fills in participant names
 * and starts the timer, which is keyed by the interaction id set earlier. Changes to the
 * consultant name are pushed to the listeners registered through attach/detach.
 */
package com.zennotor.vcc.shared.interaction

import android.text.Spanned
import injection.config.AppScope
import com.zennotor.vcc.android.rest.EncryptionIntializationInfo
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.android.rest.InteractionParticipantsDataDTO
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.Participant
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.asKey
import dagger.Lazy as Supplier
import interaction.state.InteractionStateHolder
import app.interaction3.InteractionState
import mapping.interactionstatus.InteractionStatusMapper
import timber.log.Timber
import java.util.HashMap
import kotlin.properties.Delegates

/**
 * All four dependencies arrive wrapped in dagger.Lazy (aliased Supplier), so building this object
 * does not build them; three are resolved once through the lazy properties below, while
 * interactionTypeProvider.get() is called again on every type query.
 */
@AppScope
class InteractionObject constructor(
    lazyTimeProvider: Supplier<ITimeProvider>,
    lazyTextResourcesProvider: Supplier<ITextResourcesProvider>,
    lazyInteractionStateProvider: Supplier<InteractionStateHolder>,
    private val interactionTypeProvider: Supplier<InteractionState>,
) : IInteractionObject {

    /**
     * The Kotlin lazy delegate calls get() only on first access and caches the result for later
     * calls.
     */
    private val resolvedTextResourcesProvider by lazy { lazyTextResourcesProvider.get() }

    private val resolvedInteractionStateProvider by lazy { lazyInteractionStateProvider.get() }

    private val resolvedTimeProvider by lazy { lazyTimeProvider.get() }

    /**
     * Null until initialize or setInteractionId supplies an id; while null, the call timer records
     * nothing.
     */
    private var interactionId: String? = null

    private var partyId: String? = null

    /**
     * Holds the party id that the latest setPartyId replaced; it stays empty until setPartyId is
     * called while a party id is already set.
     */
    private var previousPartyId: String = ""

    private var partyCommunicationId: String = ""

    /**
     * Read by getCloseConnectionHeaderText to choose which text to show.
     */
    private var interactionStatusCode: InteractionStatusCode? = null

    // Throws until a value has been set
    private var encryptionInitializationInfoValue: EncryptionIntializationInfo by Delegates.notNull()

    /**
     * Set separately from the info itself; getEncryptionInitializationInfo throws while no info
     * has been set.
     */
    private var encryptionInitializationInfoReady = false

    /**
     * getLastConsultantFullName throws until setupParticipantsInformation has run once;
     * resetConsultantInformation does not clear this value.
     */
    private var lastConsultantFullNameValue: String by Delegates.notNull()

    /**
     * The truncated consultant name; resetConsultantInformation empties it.
     */
    private var consultantFullName: String = ""

    /**
     * Set only by updateConsultantName; reading it before that throws.
     */
    private var consultantNameFromInitParamsValue: String by Delegates.notNull()

    /**
     * Null when the participant list has no Agent entry.
     */
    private var consultantFullNameNotTruncated: String? = null

    /**
     * Whole seconds since the epoch; -1 until handleInteractionInitializationResult runs.
     */
    private var interactionStartedUnixTimestamp: Long = -1

    private var interactionNoWaitingHasEnded: Boolean = false

    private var isRawTCPConnectionAvailable: Boolean = false

    private var isAuthenticated: Boolean = false

    private var customerDisplayName: String? = null

    /**
     * The name lookups search this list, so it must be assigned before they run.
     */
    private var participantData: List<Participant> = mutableListOf()

    private var isFromScreenShareInvitation: Boolean = false

    /**
     * Maps an interaction id to the millisecond time its timer started; this class never removes
     * entries.
     */
    private var audioCallTimerMap: MutableMap<String, Long> = HashMap()

    /**
     * Notified in the order they were added.
     */
    private val consultantInfoOnChangeListeners =
        mutableListOf<IInteractionObject.ConsultantInfoOnChangeListener>()

    /**
     * Returns the display name of the first participant with the Agent role, or null when there is
     * none.
     */
    private fun getConsultantDisplayName(participants: List<Participant>) = participants.firstOrNull { it.role == PartyRole.Agent }?.displayName

    private fun getCustomerDisplayName(participants: List<Participant>) = participants.firstOrNull { it.role == PartyRole.Customer }?.displayName

    override fun getCustomerDisplayName(): String? = customerDisplayName

    private fun getConsultantNameFromInitParams() = consultantNameFromInitParamsValue

    /**
     * Queries the holder on every call, so the result is never stale.
     */
    private fun getInteractionState() = getInteractionStateProvider().getState()

    private fun getInteractionStateProvider(): InteractionStateHolder = resolvedInteractionStateProvider

    private fun getTextResourcesProvider() = resolvedTextResourcesProvider

    private fun notifyConsultantNameUpdated() {
        consultantInfoOnChangeListeners.forEach { it.onConsultantInfoUpdated() }
    }

    private fun notifyConsultantRemoved() {
        consultantInfoOnChangeListeners.forEach { it.onConsultantInfoRemoved() }
    }

    fun setCustomerDisplayName(customerDisplayName: String?) {
        this.customerDisplayName = customerDisplayName
    }

    private fun setConsultantNameFromInitParams(name: String) {
        this.consultantNameFromInitParamsValue = name
    }

    /**
     * Integer division drops the milliseconds: 12,345 ms becomes 12 s.
     */
    private fun setInteractionStartedUnixTimestamp() {
        this.interactionStartedUnixTimestamp = System.currentTimeMillis() / 1000
    }

    private fun setLastConsultantFullName(fullName: String) {
        this.lastConsultantFullNameValue = fullName
    }

    /**
     * participantData is assigned first because the lookups below read that field; the last name
     * is copied only after consultantFullName is updated, and listeners are notified last so they
     * see the new values.
     */
    private fun setupParticipantsInformation(
        participantsData: InteractionParticipantsDataDTO,
        participants: List<Participant>,
    ) {
        Timber.d("setupParticipantsInformation, participantsData: %s", participantsData)
        this.participantData = participants
        this.isAuthenticated = participantsData.isCustomerAuthenticated
        setCustomerDisplayName(truncateCustomerDisplayName(getCustomerDisplayName(participantData)))
        Timber.d("setupParticipantsInformation InteractionParticipantsDataDTO:%s", participantsData)
        Timber.d("setupParticipantsInformation participants:%s", participants)
        Timber.d("setupParticipantsInformation getConsultantDisplayName:%s", getConsultantDisplayName(participantData))
        Timber.d("setupParticipantsInformation truncateConsultantDisplayName:%s", truncateConsultantDisplayName(getConsultantDisplayName(participantData)))
        consultantFullNameNotTruncated = getConsultantDisplayName(participantData)
        consultantFullName = truncateConsultantDisplayName(getConsultantDisplayName(participantData))
        setLastConsultantFullName(getConsultantFullName())
        notifyConsultantNameUpdated()
    }

    /**
     * Only Audio and Video start the timer; getAudioCallDiff is called for its side effect of
     * recording the start time, and its return value is ignored.
     */
    private fun startInteractionTimer() {
        val interactionType = getInteractionType()
        Timber.d("Try to start interaction timer. Type:%s. State:%s", interactionType, getInteractionStateProvider().getState())
        // A later call for an id that already has a start time keeps the original time.
        if (interactionType == InteractionType.Audio || interactionType == InteractionType.Video) {
            Timber.d("Start interaction timer. Type:%s. State:%s", interactionType, getInteractionStateProvider().getState())
            getAudioCallDiff()
        }
    }

    /**
     * Cuts the name to at most 21 characters and marks the cut with "..."; the customer name uses
     * the same limit.
     */
    private fun truncateConsultantDisplayName(consultantDisplayName: String?) = getTextResourcesProvider().truncate(
        consultantDisplayName,
        21,
        "..."
    )

    private fun truncateCustomerDisplayName(customerDisplayName: String?) = getTextResourcesProvider().truncate(customerDisplayName, 21, "...")

    override fun attachParticipantInfoUpdatedListener(listener: IInteractionObject.ConsultantInfoOnChangeListener) {
        consultantInfoOnChangeListeners.add(listener)
    }

    override fun detachParticipantInfoUpdatedListener(listener: IInteractionObject.ConsultantInfoOnChangeListener) {
        consultantInfoOnChangeListeners.remove(listener)
    }

    /**
     * Returns milliseconds since the timer started for the current interaction id: started at
     * 1,000 and now 61,000 gives 60,000. The first call for an id stores the current time and
     * returns 0.
     */
    override fun getAudioCallDiff(): Long {
        try {
            if (audioCallTimerMap.containsKey(getInteractionId())) {
                return (System.currentTimeMillis() - (audioCallTimerMap.get(getInteractionId()) ?: 0L))
            } else {
                Timber.d("audioCallTimerMap %s doesnt contain interactionId:%s. Putting new", audioCallTimerMap, getInteractionId())
                // With a null id nothing is stored, so every call returns 0.
                getInteractionId()?.let {
                    audioCallTimerMap[it] = System.currentTimeMillis()
                }
                return 0
            }
        } catch (e: Exception) {
            // Any exception is logged and reported as zero elapsed time.
            Timber.e("Error getting audio call diff:%s", e.toString())
            return 0
        }
    }

    override fun getCloseConnectionHeaderText(): Spanned {
        // The status code is mapped to a text key, and that key is resolved to styled text.
        return getTextResourcesProvider().getSpanned(InteractionStatusMapper.toInteractionKeys(getInteractionStatusCode()).id.asKey())
    }

    override fun getConsultantFullName(): String {
        return this@InteractionObject.consultantFullName
    }

    override fun getConsultantFullNameNotTruncated(): String? = consultantFullNameNotTruncated

    /**
     * Reads the current participant list, not the stored truncated name, and returns an empty
     * string when there is no agent.
     */
    override fun getConsultantParticipantDataFullName(): String {
        return getConsultantDisplayName(participantData)?.also {
            Timber.d("setupParticipantsInformation getConsultantParticipantDataFullName:$it, participantData:$participantData")
        } ?: ""
    }

    override fun getEncryptionInitializationInfo() = encryptionInitializationInfoValue

    override fun getEncryptionInitializationInfoReady() = encryptionInitializationInfoReady

    /**
     * Both this and getInteractionType ask the provider again on every call.
     */
    override fun getHasInteractionTypeChanged() = interactionTypeProvider.get().isTypeChanged

    override fun getInteractionId() = interactionId

    override fun getInteractionNoWaitingHasEnded() = interactionNoWaitingHasEnded

    override fun getInteractionStartedUnixTimestamp(): Long = interactionStartedUnixTimestamp

    override fun getInteractionStatusCode(): InteractionStatusCode? = interactionStatusCode

    override fun getInteractionType() = interactionTypeProvider.get().type

    override fun getLastConsultantFullName(): String {
        return lastConsultantFullNameValue
    }

    override fun getPartyCommunicationId() = partyCommunicationId

    override fun getPartyId() = partyId

    override fun getPreviousPartyId() = previousPartyId

    override fun getTimeProvider() = resolvedTimeProvider

    /**
     * Participant data is applied only when the DTO carries it, but the timer and the start
     * timestamp are updated on every call, and each call overwrites the timestamp.
     */
    override fun handleInteractionInitializationResult(
        interactionInitializedDTO: InteractionInitializedDTO,
        participants: List<Participant>,
    ) {
        Timber.d("handleInteractionInitializationResult, dto: %s", interactionInitializedDTO)
        if (interactionInitializedDTO.participantsData != null) {
            setupParticipantsInformation(interactionInitializedDTO.participantsData!!, participants)
        }
        startInteractionTimer()
        setInteractionStartedUnixTimestamp()
    }

    /**
     * setPartyId moves any existing party id into previousPartyId; the state is set to
     * InitializedWithId only after all ids are stored.
     */
    override fun initialize(interactionSummaryDTO: InteractionSummaryDTO) {
        Timber.d("initialize: interactionSummaryDTO: %s", interactionSummaryDTO)
        setInteractionId(interactionSummaryDTO.interaction.interactionId)
        setPartyId(interactionSummaryDTO.party.partyId)
        partyCommunicationId = interactionSummaryDTO.party.communicationId
        setRawTCPConnectionAvailable(interactionSummaryDTO.isRawTCPConnectionAvailable)
        getInteractionStateProvider().setState(InteractionObjectState.InitializedWithId)
    }

    override fun isAuthenticated() = isAuthenticated

    override fun isFromScreenShareInvitation() = isFromScreenShareInvitation

    /**
     * Returns true in five states; NonInitialized, InitializationInProgress, Finishing, Finished,
     * Transfer and JoinedAfterTransfer all return false.
     */
    override fun isInitialized(): Boolean {
        getInteractionStateProvider().getState().let {
            return it == InteractionObjectState.OnCall ||
                it == InteractionObjectState.Initialized ||
                it == InteractionObjectState.InitializedWithId ||
                it == InteractionObjectState.OnHold ||
                it == InteractionObjectState.BeginHold
        }
    }

    override fun isInteractionAboutFinishing() =
        getInteractionState().let { it == InteractionObjectState.Finished || it == InteractionObjectState.Finishing }

    /**
     * Every state except NonInitialized, Finishing and Finished counts as active, including
     * InitializationInProgress and Transfer.
     */
    override fun isInteractionActive() = !isInteractionNonInitialized() && !isInteractionAboutFinishing()

    override fun isInteractionFinished() = getInteractionState() == InteractionObjectState.Finished

    override fun isInteractionInitializationInProgress() =
        getInteractionState() == InteractionObjectState.InitializationInProgress

    override fun isInteractionNonInitialized() =
        getInteractionState() == InteractionObjectState.NonInitialized

    override fun isOnCall() = getInteractionState() == InteractionObjectState.OnCall

    override fun isOnTransfer() = getInteractionState() == InteractionObjectState.Transfer

    override fun isRawTCPConnectionAvailable() = isRawTCPConnectionAvailable

    override fun nwcInteractionHasEnded() {
        setInteractionNoWaitingHasEnded(true)
    }

    /**
     * Clears only the truncated name; the untruncated and last names keep their values.
     */
    override fun resetConsultantInformation() {
        Timber.d("resetConsultantInformation, consultantFullName = null")
        consultantFullName = ""
        notifyConsultantRemoved()
    }

    override fun setEncryptionInitializationInfo(info: EncryptionIntializationInfo) {
        this.encryptionInitializationInfoValue = info
    }

    override fun setEncryptionInitializationInfoReady(value: Boolean) {
        encryptionInitializationInfoReady = value
    }

    override fun setFromScreenShareInvitation(value: Boolean) {
        isFromScreenShareInvitation = value
    }

    override fun setInteractionId(id: String?) {
        this.interactionId = id
    }

    fun setInteractionNoWaitingHasEnded(value: Boolean) {
        interactionNoWaitingHasEnded = value
    }

    override fun setInteractionStatusCode(status: InteractionStatusCode?) {
        interactionStatusCode = status
    }

    override fun setPartyId(id: String?) {
        Timber.d("setPartyId:, id: %s", id)
        // previousPartyId changes only when a party id is currently set: "a", then null, then "b"
        // leaves it at "a".
        getPartyId()?.let { this.previousPartyId = it }
        this.partyId = id
    }

    fun setRawTCPConnectionAvailable(value: Boolean) {
        isRawTCPConnectionAvailable = value
    }

    override fun toString(): String = String.format(
        "[interactionState: %s, type: %s, id: %s, partyId: %s, commId:  %s",
        getInteractionState(),
        getInteractionType(),
        getInteractionId(),
        getPartyId(),
        getPartyCommunicationId()
    )

    /**
     * Stores the name in a separate field without touching consultantFullName and without
     * notifying listeners.
     */
    override fun updateConsultantName(name: String) {
        Timber.d("updateConsultantName, name: %s", name)
        setConsultantNameFromInitParams(name)
    }

    /**
     * clientEntityId is only logged; the name is truncated to the same 21-character limit as
     * participant names.
     */
    override fun updateCustomerInformation(
        isAuthenticated: Boolean,
        fullName: String?,
        clientEntityId: String?,
    ) {
        Timber.d(
            "updateCustomerInformation, isAuthenticated: %s, fullName: %s, clientEntityId: %s",
            isAuthenticated,
            fullName,
            clientEntityId
        )
        this.isAuthenticated = isAuthenticated
        setCustomerDisplayName(truncateCustomerDisplayName(fullName))
    }

}
