/*
 * Routes remote-management operations, identified by int operation codes, to LormeLorHandler
 * sessions and turns their outcomes into card-config callbacks. Index 0 of sessions is the primary
 * session, created or rekeyed by ensureSession from the key-store URL; later entries are added by
 * handlePushNotification and found by key, by phase and state, or through tokenSessions, which
 * maps token references to session keys. When no session is free, sendRequest parks the request in
 * a one-slot queue and asks the primary session for a new one. The result callbacks and push
 * notifications later release that request through dispatchNextPending, which resends it via
 * sendRequest, while busyState records how far the session request has got.
 */
package lormelor;

import requests.CmsDRequestData;
import requests.OperationEvent;
import requests.ProvisionData;

import responses.CardResponse;
import responses.ChangePinResponse;
import responses.ErrorPayload;
import responses.OperationPayload;
import payment.card.OperationResult;
import responses.ProvisionPayload;
import responses.ResetPinResponse;
import responses.TaskStatusResponse;

import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDSessionData;
import com.sylatix.mpsdk.lormelor.constants.Mode;
import com.sylatix.mpsdk.lormelor.impl.LormeLorHandler;
import com.sylatix.mpsdk.lormelor.state.BusyState;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import remote.ops.LogTags;
import rmgk.LormeLorContext;
import logging.DebugLog;
import logging.Logger;

/**
 * This is a remote management manager class.
 * This will handle the operations that needs to to be run on the remote management
 */
public final class LormeLorManager implements LormeLorCallback {

  /**
   * An instance of logger returned from the getInstance.
   */
  private Logger logger = Logger.getInstance(LogTags.lormeLorTag);

  /**
   * Instance of the current application context.
   */
  private LormeLorContext sdkContext;

  /**
   * Instance of the PushNotificationParser.
   */
  private PushNotificationParser pushParser;

  /**
   * Handle Remote management until session completion.
   */
  private List<LormeLorHandler> sessions;

  /**
   * Current state of the remote management manager i.e busy / idle etc.
   */
  private int busyState;

  /**
   * Map from token unique reference to the session key serving it.
   */
  private Map<String, String> tokenSessions;

  /**
   * Queue holding at most one request that waits for a session.
   */
  private LinkedBlockingDeque<OperationEvent> pendingRequests;

  /**
   * Constructor for LormeLorManager.
   * Sets the context and initializes the class.
   *
   * @param sdkContext Instance of the application context.
   */
  public LormeLorManager(LormeLorContext sdkContext) {

    this.sdkContext = sdkContext;
    this.pushParser = new PushNotificationParser(sdkContext);
    this.sessions = new ArrayList<>();
    this.busyState = BusyState.IDLE;
    this.tokenSessions = new HashMap<>();
    // Capacity 1: a second add throws IllegalStateException, which sendRequest catches and reports
    // as REMOTE_MANAGEMENT_BUSY.
    this.pendingRequests = new LinkedBlockingDeque<>(1);
  }

  /**
   * Creates the primary session or updates its session key.
   *
   * @param sessionKey session key to be used
   */
  private void ensureSession(String sessionKey) {

    LormeLorHandler handler;
    // A null or empty key leaves the session list untouched.
    if (sessionKey == null || sessionKey.isEmpty()) {
      return;
    }
    // The first call creates the primary session at index 0 with no session data; later calls only
    // change its key, which is why the lookups below start at index 1.
    if (this.sessions.size() == 0) {
      handler = new LormeLorHandler(this.sdkContext, sessionKey, this, null);
      this.sessions.add(handler);
    } else {
      handler = this.sessions.get(0);
      handler.setSessionKey(sessionKey);
    }
  }

  /**
   * Method for creating the operation response.
   *
   * @param request    Operation context for the request.
   * @param sessionId  sessionId for the request session.
   * @param errorCode  errorCode from the request execution.
   * @param reason     reason for the error.
   * @return operation result based on the provided request context.
   */
  private static OperationResult createResponse(OperationEvent request, String sessionId, String errorCode, String reason) {

    OperationPayload payload;
    // Chooses the payload class for each operation code; onFailure casts the payload for the same
    // codes, so these pairs must stay in step with its casts. An unknown code gets a null payload,
    // which onFailure's switch never reads.
    switch (request.getOperation()) {
      case 1:
      case 3:
        payload = new ProvisionPayload(request.getRequestData().getTokenUniqueReference(), sessionId, errorCode, reason);
        break;
      case 5:
      case 13:
        payload = new OperationPayload(sessionId, errorCode, reason);
        break;
      case 6:
        payload = new CardResponse(request.getRequestData().getTokenUniqueReference(), sessionId, errorCode, reason);
        break;
      case 7:
      case 8:
        payload = new ErrorPayload(request.getRequestData().getTokenUniqueReference(), sessionId, -1, errorCode, reason);
        break;
      case 9:
      case 10:
        payload = new ChangePinResponse(request.getRequestData().getTokenUniqueReference(), sessionId, -1, errorCode, reason);
        break;
      case 11:
        payload = new ResetPinResponse(request.getRequestData().getTokenUniqueReference(), sessionId, errorCode, reason);
        break;
      case 12:
        payload = new TaskStatusResponse(sessionId, errorCode, reason);
        break;
      default:
        payload = null;
    }

    return new OperationResult(request.getOperation(), payload);
  }

  /**
   * Find a valid session to be used.
   *
   * @param sessionId the session code to be used
   * @return is remote session handler operating the remote.
   * @throws LormeLorException reflect an error while find avilable session.
   */
  private LormeLorHandler findAvailableSession(String sessionId) throws LormeLorException {

    // Before any lookup, removes sessions that have session data and are in the DONE phase; a
    // tokenSessions entry may then name a key no longer in the list, and the branch below then
    // falls back to the idle candidate.
    Iterator<LormeLorHandler> iterator = sessions.iterator();
    while (iterator.hasNext()) {

      LormeLorHandler handler = iterator.next();
      if (handler.getSessionData() != null && handler.getMode() == LormeLorHandler.Phase.DONE) {
        iterator.remove();
      }
    }
    LormeLorHandler session = null;
    // With only the primary session in the list there is no auxiliary session, so null is
    // returned; for provisioning the caller reports GENERIC_ERROR, for other operations it queues
    // the request and asks for a new session.
    if (sessions.size() > 1) {
      session = this.findIdleSession();
      // Callers pass a token reference here, used as the key into tokenSessions.
      if (sessionId != null && !sessionId.isEmpty()) {

        // A token already bound to a session reuses that session only while it is IDLE and throws
        // busy otherwise; if the bound session has gone, the token is rebound to the idle
        // candidate.
        if (!this.tokenSessions.isEmpty() && this.tokenSessions.get(sessionId) != null) {

          LormeLorHandler sessionSpecificSession = this.findSessionById(this.tokenSessions.get(sessionId));
          if (sessionSpecificSession != null) {

            if (sessionSpecificSession.getState() != LormeLorHandler.State.IDLE) {

              DebugLog.trace();
              throw new LormeLorException("Remote management is currently busy.", "REMOTE_MANAGEMENT_BUSY");
            } else {
              return sessionSpecificSession;
            }
          } else if (session != null) {

            this.tokenSessions.put(sessionId, session.getSessionKey());
            return session;
          } else {

            throw new LormeLorException("Remote management is currently busy.", "REMOTE_MANAGEMENT_BUSY");
          }
        } else if (session != null) {

          // An unbound token is bound to the idle candidate, so later requests for the same token
          // go to the same session.
          this.tokenSessions.put(sessionId, session.getSessionKey());
          return session;
        } else {

          DebugLog.trace();
          throw new LormeLorException("Remote management is currently busy.", "REMOTE_MANAGEMENT_BUSY");
        }
      } else {
        // Without a token any idle candidate is used; none means busy.
        if (session != null) {

          return session;
        } else {

          throw new LormeLorException("Remote management is currently busy.", "REMOTE_MANAGEMENT_BUSY");
        }
      }
    } else {

      DebugLog.trace();
      return null;
    }
  }

  /**
   * Handle pending requests against failed / complete sessions.
   *
   * @param sessionId session code for the session
   */
  private void dispatchNextPending(String sessionId) {

    // Removes the queued request, if any. When a session key is given, which only
    // handlePushNotification does, the request's token is bound to it first so
    // findAvailableSession routes the resent request to that session.
    OperationEvent request = this.pendingRequests.poll();
    if (request != null) {
      String token = request.getRequestData().getTokenUniqueReference();
      if (token != null && !token.isEmpty() && sessionId != null && !sessionId.isEmpty()) {

        this.tokenSessions.put(token, sessionId);
      }
      // Resent through sendRequest, so it can fail again and be reported through onFailure.
      this.sendRequest(request.getOperation(), request.getRequestData());
    }

  }

  /**
   * Method will find a session that is IDLE.
   *
   * @return an instance of remote management handler that is running and is idle.
   */
  private LormeLorHandler findIdleSession() {

    // Skips the primary session at index 0 and returns the first auxiliary session in the RETRYING
    // phase with IDLE state, or null.
    for (int i = 1; i < this.sessions.size(); i++) {

      LormeLorHandler session = this.sessions.get(i);
      if (session.getMode() == LormeLorHandler.Phase.RETRYING &&
              session.getState() == LormeLorHandler.State.IDLE) {

        return session;
      }
    }

    return null;
  }

  /**
   * Method for finding a session by the given sessionId.
   *
   * @param sessionKey code of the session to be found.
   * @return an instance of remote management handler whose session id is provided one.
   */
  private LormeLorHandler findSessionById(String sessionKey) {

    // Also skips index 0, so the primary is never returned even if its key matches; keys compare
    // case-insensitively, so "ABC" matches "abc".
    for (int i = 1; i < this.sessions.size(); i++) {

      if (this.sessions.get(i).getSessionKey().equalsIgnoreCase(sessionKey)) {

        return this.sessions.get(i);
      }
    }

    return null;
  }

  /**
   * Error handler when any error occurs.
   *
   * @param result reflect an error at remote operation execution.
   */
  @Override
  public final void onError(OperationResult result) {

    // Errors take exactly the failure path.
    DebugLog.trace();
    this.onFailure(result);
  }

  /**
   * Method to handle the remote management failures.
   *
   * @param result holds the result of a remote operation execution.
   */
  @Override

  public final void onFailure(OperationResult result) {

    // Reports each failure to the card-config callback for its operation code, casting the payload
    // to the class createResponse builds for that code.
    switch (result.getOperation()) {
      case 1:
      case 3:
        OperationPayload request = (ProvisionPayload) result.getPayload();
        this.sdkContext.getCardConfig().onProvisionFailed(request.getTokenUniqueReference(), request.getErrorCode(), request.getErrorReason(), result.getFailureDetails());
        break;
      case 5:
        // A failed session request returns to IDLE and also fails the queued request with the same
        // error code and reason, since the session it waited for will not arrive.
        this.busyState = BusyState.IDLE;
        OperationPayload sessionResponse = result.getPayload();
        this.sdkContext.getCardConfig().onRequestSessionFailed(sessionResponse.getErrorCode(), sessionResponse.getErrorReason(), result.getFailureDetails());
        OperationEvent request2 = pendingRequests.poll();
        if (request2 != null) {
          this.onFailure(createResponse(request2, sessionResponse.getSessionId(), sessionResponse.getErrorCode(), sessionResponse.getErrorReason()));
        }
        break;
      case 6:
        CardResponse cardResponse = (CardResponse) result.getPayload();
        this.sdkContext.getCardConfig().onCardOperationFailed(cardResponse.getTokenUniqueReference(), cardResponse.getSessionId(), cardResponse.getErrorCode(), cardResponse.getErrorReason(), result.getFailureDetails());
        break;
      case 7:
        ErrorPayload setPinErrorPayload = (ErrorPayload) result.getPayload();
        this.sdkContext.getCardConfig().onSetCardPinFailed(setPinErrorPayload.getTokenUniqueReference(), setPinErrorPayload.getRemainingAttempts(), setPinErrorPayload.getErrorCode(), setPinErrorPayload.getErrorReason(), result.getFailureDetails());
        break;
      case 8:
        ErrorPayload setPinErrorPayload1 = (ErrorPayload) result.getPayload();
        this.sdkContext.getCardConfig().onSetWalletPinFailed(setPinErrorPayload1.getRemainingAttempts(), setPinErrorPayload1.getErrorCode(), setPinErrorPayload1.getErrorReason(), result.getFailureDetails());
        break;
      case 9:
        ChangePinResponse changePinErrorPayload = (ChangePinResponse) result.getPayload();
        this.sdkContext.getCardConfig().onChangeCardPinFailed(changePinErrorPayload.getTokenUniqueReference(), changePinErrorPayload.getRemainingAttempts(), changePinErrorPayload.getErrorCode(), changePinErrorPayload.getErrorReason(), result.getFailureDetails());
        break;
      case 10:
        ChangePinResponse changePinErrorPayload1 = (ChangePinResponse) result.getPayload();
        this.sdkContext.getCardConfig().onChangeWalletPinFailed(changePinErrorPayload1.getRemainingAttempts(), changePinErrorPayload1.getErrorCode(), changePinErrorPayload1.getErrorReason(), result.getFailureDetails());
        break;
      case 11:
        ResetPinResponse resetPinErrorPayload = (ResetPinResponse) result.getPayload();
        this.sdkContext.getCardConfig().onResetPinFailed(resetPinErrorPayload.getTokenUniqueReference(), resetPinErrorPayload.getSessionId(), resetPinErrorPayload.getErrorCode(), resetPinErrorPayload.getErrorReason(), result.getFailureDetails());
        break;
      case 12:
        TaskStatusResponse taskStatusResponse = (TaskStatusResponse) result.getPayload();
        this.sdkContext.getCardConfig().onGetTaskStatusFailed(taskStatusResponse.getErrorCode(), taskStatusResponse.getErrorReason(), result.getFailureDetails());
        break;
      case 13:
        OperationPayload sessionResponse1 = result.getPayload();
        this.sdkContext.getCardConfig().onGetSystemHealthFailed(sessionResponse1.getErrorCode(), sessionResponse1.getErrorReason(), result.getFailureDetails());
        break;
    }
    // After a failed session request, a queued request is resent only if an idle auxiliary session
    // exists, and the busyState check below is skipped.
    if (result.getOperation() == Mode.REQUEST_SESSION) {

      LormeLorHandler session = this.findIdleSession();
      if (session != null) {

        DebugLog.trace();
        this.dispatchNextPending(null);
      }
      return;
    }

    // For other operations the queue is drained only once a push notification has set NOTIFIED.
    if (this.busyState == BusyState.NOTIFIED) {

      this.dispatchNextPending(null);
    }
  }

  /**
   * onSuccess method is to handle the remote success operation from the remote side.
   *
   * @param result reflect a success operationResult from a remote success.
   */
  @Override
  public final void onSuccess(OperationResult result) {

    switch (result.getOperation()) {
      case 5:
        // A started session does not release the queued request here; the check below skips
        // dispatch for session requests, and handlePushNotification sends it once a push without a
        // pending action names the session.
        this.busyState = BusyState.SESSION_STARTED;
        this.sdkContext.getCardConfig().onRequestSessionSucceeded();
        break;
      case 1:
        ProvisionPayload provisionResponse = (ProvisionPayload) result.getPayload();
        this.sdkContext.getCardConfig().onProvisionSucceeded(provisionResponse.getResult(), provisionResponse.getTokenUniqueReference());
        break;
      case 3:
        ProvisionPayload provisionResponse1 = (ProvisionPayload) result.getPayload();
        this.sdkContext.getCardConfig().onReProvisionSucceeded(provisionResponse1.getResult(), provisionResponse1.getTokenUniqueReference());
        break;
      case 6:
        CardResponse cardResponse = (CardResponse) result.getPayload();
        this.sdkContext.getCardConfig().onCardOperationSucceeded(cardResponse.getTokenUniqueReference(), cardResponse.getSessionId(), cardResponse.getResult());
        break;
      case 13:
        this.sdkContext.getCardConfig().onGetSystemHealthSucceeded();
        break;
      case 7:
        ErrorPayload setPinResponse = (ErrorPayload) result.getPayload();
        this.sdkContext.getCardConfig().onSetCardPinSucceeded(setPinResponse.getTokenUniqueReference());
        break;
      case 8:
        this.sdkContext.getCardConfig().onSetWalletPinSucceeded();
        break;
      case 9:
        ChangePinResponse changePinResponse = (ChangePinResponse) result.getPayload();
        this.sdkContext.getCardConfig().onChangeCardPinSucceeded(changePinResponse.getTokenUniqueReference());
        break;
      case 10:
        this.sdkContext.getCardConfig().onChangeWalletPinSucceeded();
        break;
      case 11:
        ResetPinResponse resetPinResponse = (ResetPinResponse) result.getPayload();
        this.sdkContext.getCardConfig().onResetPinSucceeded(resetPinResponse.getTokenUniqueReference(), resetPinResponse.getSessionId());
        break;
      case 12:
        TaskStatusResponse taskStatusResponse = (TaskStatusResponse) result.getPayload();
        this.sdkContext.getCardConfig().onGetTaskStatusSucceeded(taskStatusResponse.getTaskStatus());
        break;
      default:
        DebugLog.trace();
    }
    // Every other success frees its session, so the queued request, if any, is sent now.
    if (result.getOperation() != Mode.REQUEST_SESSION) {

      this.dispatchNextPending(null);
    }
  }

  /**
   * onStarted is to report the initial starting point of the remote management operation.
   *
   * @param result reflect a starting point operationResult from a remote request.
   */
  @Override
  public final void onStarted(OperationResult result) {

    // Only codes 3, 9 and 10 have start callbacks; other codes are ignored.
    switch (result.getOperation()) {
      case 3:
        OperationPayload provisionPayload = result.getPayload();
        this.sdkContext.getCardConfig().onReProvisionStarted(provisionPayload.getTokenUniqueReference());
        break;
      case 9:
        ChangePinResponse changePinResponse = (ChangePinResponse) result.getPayload();
        this.sdkContext.getCardConfig().onChangeCardMobilePinStarted(changePinResponse.getTokenUniqueReference(), changePinResponse.getPinData());
        break;
      case 10:
        ChangePinResponse changePinResponse1 = (ChangePinResponse) result.getPayload();
        this.sdkContext.getCardConfig().onChangeWalletMobilePinStarted(changePinResponse1.getPinData());
        break;
    }
  }

  /**
   * Stops all sessions except the primary one.
   */
  public final void closeAuxiliarySessions() {

    // Skips the primary session and stops the others; stopped handlers remain in the list.
    Iterator<LormeLorHandler> iterator = this.sessions.iterator();
    if (iterator.hasNext()) {
      iterator.next();
    }
    while (iterator.hasNext()) {
      iterator.next().stop();
    }
  }

  /**
   * Main method to send a operation requesyt to the RM server.
   *
   * @param operation     operation initiated for the request.
   * @param requestPayload contains data to be sent in the request.
   * @return a request id that generated for the request.
   */
  public final String sendRequest(int operation, CmsDRequestData requestPayload) {

    // The key-store URL serves as the primary session's key; if it is missing, the request fails
    // through onFailure and null is returned.
    String currentSessionId = this.sdkContext.getKeyStore().getLormeLorUrl();
    OperationEvent event = new OperationEvent(operation, requestPayload);
    if (currentSessionId == null || currentSessionId.isEmpty()) {
      this.onFailure(createResponse(event, null, "REGISTRATION_DATA_NOT_AVAILABLE", "Invalid Remote Management URL"));
      return null;
    }
    this.ensureSession(currentSessionId);
    // While a request waits in the queue, every new request except provisioning and reprovisioning
    // fails at once as busy; the element read here is not used.
    if (this.pendingRequests.size() > 0 && operation != Mode.PROVISION && operation != Mode.REPROVISION) {
      OperationEvent request = this.pendingRequests.element();
      this.onFailure(createResponse(event, null, "REMOTE_MANAGEMENT_BUSY", "Remote management is currently busy."));
      return null;
    }
    // A null payload gives a null token, which findAvailableSession treats as no token.
    String token = (requestPayload != null) ? requestPayload.getTokenUniqueReference() : null;
    switch (operation) {
      // Code 5 marks the session as requested; codes 5 and 13 always run on the primary session
      // without any lookup.
      case 5:
        this.busyState = BusyState.SESSION_REQUESTED;
        return this.sessions.get(0).execute(event);
      case 13:
        return this.sessions.get(0).execute(event);
      // Provisioning never queues: with no auxiliary session it fails with GENERIC_ERROR, and
      // lookup exceptions become failures carrying their code and message.
      case 1:
      case 3:
        try {
          LormeLorHandler optionalSession = this.findAvailableSession(token);
          if (optionalSession != null) {

            return optionalSession.execute(event);
          } else {

            this.onFailure(createResponse(event, null, "GENERIC_ERROR", "Something went wrong"));
            return null;
          }
        } catch (LormeLorException e) {

          this.onFailure(createResponse(event, null, e.getErrorCode(), e.getMessage()));
          return null;
        }
      default:
        try {
          LormeLorHandler session = this.findAvailableSession(token);
          if (session != null) {
            // Binds the token to the chosen session so follow-up requests for it return to the
            // same session.
            if (token != null && !token.isEmpty()) {

              this.tokenSessions.put(token, session.getSessionKey());
            }

            return session.execute(event);
          } else {
            try {
              // no idle session: queue the request and ask the primary session for a new one
              OperationEvent sessionRequest = new OperationEvent(Mode.REQUEST_SESSION);
              // The request is queued before the session request is executed; if the slot is
              // already taken, add throws and the request is reported as busy.
              session = this.sessions.get(0);
              this.pendingRequests.add(event);

              return session.execute(sessionRequest);
            } catch (IllegalStateException e) {

              this.onFailure(createResponse(event, null, "REMOTE_MANAGEMENT_BUSY", "Remote management is currently busy."));
              return null;
            }
          }
        } catch (LormeLorException e) {

          this.onFailure(createResponse(event, null, e.getErrorCode(), e.getMessage()));
          return null;
        } catch (Exception e) {

          e.getMessage();
          return null;
        }
    }
  }

  /**
   * Handles push notification that comes through.
   *
   * @param data contains the push notifications that was sent.
   * @throws LormeLorException reflects an error at the notification handling.
   */
  public final synchronized void handlePushNotification(String data) throws LormeLorException {

    LormeLorHandler session;
    String currentSessionId = this.sdkContext.getKeyStore().getLormeLorUrl();
    // Unlike sendRequest, a missing URL here is thrown to the caller as INVALID_INPUT instead of
    // being reported through a callback.
    if (currentSessionId == null || currentSessionId.isEmpty()) {
      throw new LormeLorException("Invalid Remote Management URL", "INVALID_INPUT");
    }
    this.ensureSession(currentSessionId);
    PushData roomtlPushData;
    try {
      // Cryptographic parse errors become SDK_CRYPTOGRAPHY_ERROR; LormeLorExceptions from the
      // parser propagate unchanged.
      roomtlPushData = this.pushParser.parse(data);
    } catch (GeneralSecurityException e) {
      throw new LormeLorException("Unable to parse push notification data." + e.getMessage(), "SDK_CRYPTOGRAPHY_ERROR");
    }
    roomtlPushData.getResponseHost();
    roomtlPushData.getMobileKeysetId();
    // The pending action selects provisioning, a PIN reset, or, when null, a plain session notice;
    // any other value throws.
    String pendingAction = roomtlPushData.getSessionData().getPendingAction();
    if (pendingAction != null) {
      switch (pendingAction) {
        case "PROVISION":
          String tokenId = roomtlPushData.getSessionData().getTokenUniqueReference();
          // A non-empty response host replaces the key-store URL as the session key; the token is
          // bound to that key before the session is looked up.
          currentSessionId = roomtlPushData.getResponseHost() == null || roomtlPushData.getResponseHost().isEmpty() ? currentSessionId : roomtlPushData.getResponseHost();
          this.tokenSessions.put(tokenId, currentSessionId);
          // Finds or creates the auxiliary session for this key; an existing session is updated
          // only when the hex forms of the two session codes differ, ignoring case.
          session = this.findSessionById(currentSessionId);
          if (session == null) {

            CmsDSessionData sessionData = roomtlPushData.getSessionData();
            session = new LormeLorHandler(this.sdkContext, currentSessionId, this, sessionData);
            this.sessions.add(session);
          } else {

            String sessionCode = Utils.fromByteArrayToHexString(roomtlPushData.getSessionData().getSessionCode());
            if (!Utils.fromByteArrayToHexString(session.getSessionData().getSessionCode()).equalsIgnoreCase(sessionCode)) {

              session.updateSession(roomtlPushData.getSessionData());
            }
          }
          ProvisionData provisionData = new ProvisionData(tokenId);
          // The redigitization flag chooses reprovisioning over provisioning; sendRequest then
          // finds this session through the token binding made above, as long as the session is
          // IDLE.
          if (roomtlPushData.getSessionData().getIsRedigitization()) {
            this.sendRequest(Mode.REPROVISION, provisionData);
          } else {
            this.sendRequest(Mode.PROVISION, provisionData);
          }

          break;
        case "RESET_MOBILE_PIN":
          currentSessionId = roomtlPushData.getResponseHost() == null || roomtlPushData.getResponseHost().isEmpty() ? currentSessionId : roomtlPushData.getResponseHost();
          session = this.findSessionById(currentSessionId);
          if (session == null) {

            CmsDSessionData sessionData1 = roomtlPushData.getSessionData();
            session = new LormeLorHandler(this.sdkContext, currentSessionId, this, sessionData1);
            this.sessions.add(session);
          } else {

            String sessionCode = Utils.fromByteArrayToHexString(roomtlPushData.getSessionData().getSessionCode());
            if (!Utils.fromByteArrayToHexString(session.getSessionData().getSessionCode()).equalsIgnoreCase(sessionCode)) {

              session.updateSession(roomtlPushData.getSessionData());
            }
          }
          // With a token reference, the token is bound to the session and a card PIN reset is
          // reported; without one, a wallet PIN reset is reported.
          if (roomtlPushData.getSessionData().getTokenUniqueReference() != null) {
            String tokenUniqueReference = roomtlPushData.getSessionData().getTokenUniqueReference();
            this.tokenSessions.put(tokenUniqueReference, currentSessionId);
            this.sdkContext.getCardConfig().onCardPinResetRequested(roomtlPushData.getSessionData().getTokenUniqueReference());
          } else {
            this.sdkContext.getCardConfig().onWalletPinResetRequested();
          }

          break;
        default:
          // Thrown after ensureSession has already run.
          throw new LormeLorException("Unable to parse pending action in notification data.", "INVALID_INPUT");
      }
    } else {
      // With no pending action the push announces a session: it is found or created as above, then
      // the queued request is sent with its token bound to this session's key.
      currentSessionId = roomtlPushData.getResponseHost() == null || roomtlPushData.getResponseHost().isEmpty() ? currentSessionId : roomtlPushData.getResponseHost();
      session = this.findSessionById(currentSessionId);
      if (session == null) {

        CmsDSessionData sessionData = roomtlPushData.getSessionData();
        session = new LormeLorHandler(this.sdkContext, currentSessionId, this, sessionData);
        this.sessions.add(session);
      } else {

        String sessionCode = Utils.fromByteArrayToHexString(roomtlPushData.getSessionData().getSessionCode());
        if (!Utils.fromByteArrayToHexString(session.getSessionData().getSessionCode()).equalsIgnoreCase(sessionCode)) {

          session.updateSession(roomtlPushData.getSessionData());
        }
      }
      // NOTIFIED also lets later failures of other operations drain the queue in onFailure.
      this.busyState = BusyState.NOTIFIED;
      this.dispatchNextPending(currentSessionId);
    }
  }

  /**
   * Method for clearPendingRequests.
   * This will clear all the pending requests.
   *
   * @return true if no request was pending.
   */
  public final boolean clearPendingRequests() {

    // Returns true only when the queue was empty; a queued request is dropped without any
    // callback.
    int pendingRequest = pendingRequests.size();
    boolean result;
    if (pendingRequest < 1) {
      result = true;
    } else {
      result = false;
    }
    pendingRequests.clear();

    return result;
  }

}
