package com.zennotor.vcc.shared.interaction;

import android.text.Spanned;

import com.zennotor.vcc.android.rest.EncryptionIntializationInfo;
import com.zennotor.vcc.android.rest.InteractionInitializedDTO;
import com.zennotor.vcc.android.rest.InteractionStatusCode;
import com.zennotor.vcc.android.rest.InteractionSummaryDTO;
import com.zennotor.vcc.android.rest.InteractionType;
import com.zennotor.vcc.android.rest.Participant;

import java.util.List;

/**
 * The current interaction: its ids, type and state, the consultant's and customer's names and the
 * encryption data. Declared with getters and setters, as InteractionObject implements it; Kotlin
 * callers read the getters as properties.
 */
public interface IInteractionObject {

    String getLastConsultantFullName();

    String getConsultantFullName();

    String getConsultantParticipantDataFullName();

    String getConsultantFullNameNotTruncated();

    boolean isFromScreenShareInvitation();

    void setFromScreenShareInvitation(boolean value);

    boolean getHasInteractionTypeChanged();

    InteractionStatusCode getInteractionStatusCode();

    void setInteractionStatusCode(InteractionStatusCode status);

    String getInteractionId();

    void setInteractionId(String id);

    String getPartyId();

    void setPartyId(String id);

    InteractionType getInteractionType();

    Spanned getCloseConnectionHeaderText();

    String getCustomerDisplayName();

    String getPreviousPartyId();

    String getPartyCommunicationId();

    ITimeProvider getTimeProvider();

    boolean isInitialized();

    boolean isAuthenticated();

    boolean getInteractionNoWaitingHasEnded();

    boolean isInteractionFinished();

    boolean isInteractionInitializationInProgress();

    boolean isInteractionAboutFinishing();

    boolean isInteractionActive();

    boolean isOnCall();

    boolean isOnTransfer();

    boolean isInteractionNonInitialized();

    long getInteractionStartedUnixTimestamp();

    long getAudioCallDiff();

    boolean isRawTCPConnectionAvailable();

    /**
     * A separate flag from encryptionInitializationInfo, so readiness and a non-null value are set
     * independently.
     */
    boolean getEncryptionInitializationInfoReady();

    void setEncryptionInitializationInfoReady(boolean value);

    EncryptionIntializationInfo getEncryptionInitializationInfo();

    void setEncryptionInitializationInfo(EncryptionIntializationInfo info);

    void updateConsultantName(String name);

    void updateCustomerInformation(boolean isAuthenticated, String fullName, String clientEntityId);

    void nwcInteractionHasEnded();

    void resetConsultantInformation();

    /**
     * Detach with the same listener instance to stop its notifications.
     */
    void attachParticipantInfoUpdatedListener(ConsultantInfoOnChangeListener listener);

    void detachParticipantInfoUpdatedListener(ConsultantInfoOnChangeListener listener);

    void initialize(InteractionSummaryDTO interactionSummaryDTO);

    /**
     * Registered and removed through attach/detachParticipantInfoUpdatedListener.
     */
    interface ConsultantInfoOnChangeListener {

        void onConsultantInfoRemoved();

        void onConsultantInfoUpdated();
    }

    /**
     * Both arguments may be null, so implementations handle a missing result or participant list.
     */
    void handleInteractionInitializationResult(InteractionInitializedDTO interactionInitializedDTO, List<? extends Participant> participants);
}
