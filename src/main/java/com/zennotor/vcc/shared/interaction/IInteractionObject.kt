package com.zennotor.vcc.shared.interaction

import android.text.Spanned

import com.zennotor.vcc.android.rest.EncryptionIntializationInfo
import com.zennotor.vcc.android.rest.InteractionInitializedDTO
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionSummaryDTO
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.Participant

interface IInteractionObject {

    val lastConsultantFullName: String

    val consultantFullName: String

    val consultantParticipantDataFullName: String

    val consultantFullNameNotTruncated: String

    fun isFromScreenShareInvitation(): Boolean

    fun setFromScreenShareInvitation(value: Boolean)

    val hasInteractionTypeChanged: Boolean

    var interactionStatusCode: InteractionStatusCode?

    var interactionId: String?

    var partyId: String?

    val interactionType: InteractionType

    val closeConnectionHeaderText: Spanned?

    val customerDisplayName: String?

    val previousPartyId: String?

    val partyCommunicationId: String?

    val timeProvider: ITimeProvider

    val isInitialized: Boolean

    val isAuthenticated: Boolean

    val interactionNoWaitingHasEnded: Boolean

    val isInteractionFinished: Boolean

    val isInteractionInitializationInProgress: Boolean

    val isInteractionAboutFinishing: Boolean

    val isInteractionActive: Boolean

    val isOnCall: Boolean

    val isOnTransfer: Boolean

    val isInteractionNonInitialized: Boolean

    val interactionStartedUnixTimestamp: Long

    val audioCallDiff: Long

    val isRawTCPConnectionAvailable: Boolean

    /**
     * A separate var from encryptionInitializationInfo, so readiness and a non-null value are set
     * independently.
     */
    var encryptionInitializationInfoReady: Boolean

    var encryptionInitializationInfo: EncryptionIntializationInfo?

    fun updateConsultantName(name: String)

    fun updateCustomerInformation(isAuthenticated: Boolean, fullName: String, clientEntityId: String)

    fun nwcInteractionHasEnded()

    fun resetConsultantInformation()

    /**
     * Detach with the same listener instance to stop its notifications.
     */
    fun attachParticipantInfoUpdatedListener(listener: ConsultantInfoOnChangeListener)

    fun detachParticipantInfoUpdatedListener(listener: ConsultantInfoOnChangeListener)

    fun initialize(interactionSummaryDTO: InteractionSummaryDTO)

    /**
     * Registered and removed through attach/detachParticipantInfoUpdatedListener.
     */
    interface ConsultantInfoOnChangeListener {

        fun onConsultantInfoRemoved()

        fun onConsultantInfoUpdated()
    }

    /**
     * Both arguments may be null, so implementations handle a missing result or participant list;
     * the out projection accepts lists of any Participant subtype.
     */
    fun handleInteractionInitializationResult(interactionInitializedDTO: InteractionInitializedDTO?, participants: MutableList<out Participant>?)
}
