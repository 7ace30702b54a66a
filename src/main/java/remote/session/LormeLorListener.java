/*
 * Receives progress callbacks for remote card and wallet work: PIN changes and sets, system health
 * checks, task status, re-provisioning, session requests and card retrieval. Most operations
 * report Started, Succeeded and Failed events; most failure callbacks carry an error code, message
 * and causing exception, and the card and wallet PIN change and set failures add an int code.
 */
package remote.session;

import java.util.List;

import app.payment.card2.CardProfile;
import app.payment.card2.CardTransactionState;

public interface LormeLorListener {
    void onChangeCardMobilePinStarted(String cardId, String value);

    void onChangeCardPinFailed(String cardId, int code, String errorCode, String errorMessage, Exception exception);

    void onChangeCardPinSucceeded(String cardId);

    void onChangeWalletPinFailed(int code, String errorCode, String errorMessage, Exception exception);

    void onChangeWalletMobilePinStarted(String value);

    void onChangeWalletPinSucceeded();

    void onGetSystemHealthFailed(String errorCode, String errorMessage, Exception exception);

    void onGetSystemHealthStarted();

    void onGetSystemHealthSucceeded();

    void onGetTaskStatusFailed(String errorCode, String errorMessage, Exception exception);

    void onGetTaskStatusSucceeded(String status);

    /**
     * Reports the id of a started task, separate from the task status callbacks.
     */
    void onTaskStarted(String taskId);

    void onReProvisionFailed(String cardId, String value, String errorCode, String errorMessage, Exception exception);

    void onReProvisionStarted(String cardId);

    /**
     * Success hands back a CardProfile rather than the card id passed when re-provisioning
     * started.
     */
    void onReProvisionSucceeded(CardProfile cardProfile, String value);

    /**
     * Generic failure for a remote request, keyed by card id and value rather than tied to one
     * named operation.
     */
    void onRemoteRequestFailed(String cardId, String value, String errorCode, String errorMessage, Exception exception);

    void onRequestSessionFailed(String errorCode, String errorMessage, Exception exception);

    void onRequestSessionStarted(String cardId, String value);

    void onRequestSessionSucceeded(CardProfile cardProfile, String value);

    /**
     * Unlike the other failure callbacks, this one carries the card alias, challenge id and PIN
     * instead of an error code and message.
     */
    void onSetCardMobilePinFailed(String cardAlias, String challengeId, String pin, Exception exception);

    void onSetCardPinFailed(String cardId, int code, String errorCode, String errorMessage, Exception exception);

    void onSetCardPinSucceeded(String cardId);

    void onSetWalletMobilePinStarted();

    void onSetWalletPinFailed(int code, String errorCode, String errorMessage, Exception exception);

    void onSetWalletPinSucceeded();

    /**
     * Delivers the card's transaction states as a list along with the card id and an extra string
     * value.
     */
    void onCardsRetrieved(String cardId, String value, List<CardTransactionState> states);
}
