/*
 * Exposes the operations of the ClientOperation service as typed Java methods, each of which hands
 * an operation-name literal, an optional request object, an optional response class and its
 * callbacks to the inherited syncCall. Every operation exists as a pair of overloads: the first
 * group takes only the result callback, and the second group, in the same alphabetical order, adds
 * an Action1<Exception> onError that is passed straight through. Operations with no result take an
 * Action0, while those that return data take an Action1<T> together with the matching T.class. The
 * class keeps no fields of its own; its four dependencies go to RestProxyBase in the constructor,
 * and getServiceName supplies the service name that the base class declares.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.AbortOlpMoneyTransferAgreementDTO;
import com.zennotor.vcc.android.rest.AdvancedCobrowsingDTO;
import com.zennotor.vcc.android.rest.AuthenticateClientRequest;
import com.zennotor.vcc.android.rest.AuthorizeOperationRequest;
import com.zennotor.vcc.android.rest.BannerAdDownloadResponse;
import com.zennotor.vcc.android.rest.ClientBanResultDTO;
import com.zennotor.vcc.android.rest.ClientChatVisibilityChangeDTO;
import com.zennotor.vcc.android.rest.ClientFileDownloadedDTO;
import com.zennotor.vcc.android.rest.ClientWindowStateChangeDto;
import com.zennotor.vcc.android.rest.CrossButtonCloseDto;
import com.zennotor.vcc.android.rest.DownloadAvatarRequest;
import com.zennotor.vcc.android.rest.DownloadAvatarResponse;
import com.zennotor.vcc.android.rest.ExtendConnectionPreferenceDTO;
import com.zennotor.vcc.android.rest.FileSendingFinishedRequest;
import com.zennotor.vcc.android.rest.GetFileChunkRequest;
import com.zennotor.vcc.android.rest.GetFileChunkResponse;
import com.zennotor.vcc.android.rest.GetFilePreviewRequest;
import com.zennotor.vcc.android.rest.GetFilePreviewResponse;
import com.zennotor.vcc.android.rest.GetFileRequest;
import com.zennotor.vcc.android.rest.GetFileResponse;
import com.zennotor.vcc.android.rest.ImageDownloadResponse;
import com.zennotor.vcc.android.rest.NotifyClientActivityChangedRequest;
import com.zennotor.vcc.android.rest.NotifyClientPhoneCallDTO;
import com.zennotor.vcc.android.rest.MivoZaPermissionDecisionRequest;
import com.zennotor.vcc.android.rest.SendGenericMessageDTO;
import com.zennotor.vcc.android.rest.StartOlpAgreementDTO;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ClientOperationServiceRestProxy extends RestProxyBase implements IClientOperationService {

    /**
     * Simplest call shape, with no payload and no result: the two-argument syncCall gets only the
     * literal and the Action0. The literal, not the Java method name, is what reaches syncCall, so
     * renaming the method leaves the call unchanged while editing the literal changes it.
     */
    @Override
    public void advancedCobrowsingCancel(Action0 action) {
        syncCall("AdvancedCobrowsingCancel", action);
    }

    /**
     * Payload shape: the DTO sits between the literal and the callback, and syncCall receives the
     * very reference the caller passed, with nothing checked or copied here, including null.
     */
    @Override
    public void advancedCobrowsingConfirm(AdvancedCobrowsingDTO msg, Action0 action) {
        syncCall("AdvancedCobrowsingConfirm", msg, action);
    }

    @Override
    public void advancedCobrowsingUnavailable(Action0 action) {
        syncCall("AdvancedCobrowsingUnavailable", action);
    }

    /**
     * Of the four authentication operations (Authenticate, AuthenticationTimeout,
     * CancelAuthentication, RetryAuthentication), which the alphabetical order scatters through
     * the class, only this one carries a request object; the other three send the literal alone.
     */
    @Override
    public void authenticate(AuthenticateClientRequest request, Action0 action) {
        syncCall("Authenticate", request, action);
    }

    @Override
    public void authenticationTimeout(Action0 action) {
        syncCall("AuthenticationTimeout", action);
    }

    @Override
    public void authorizationTimeout(Action0 action) {
        syncCall("AuthorizationTimeout", action);
    }

    /**
     * Mirrors the authentication group: Authorize is the only authorization operation with a
     * request object, while AuthorizationTimeout, CancelAuthorization and RetryAuthorization pass
     * just their literal and callback.
     */
    @Override
    public void authorize(AuthorizeOperationRequest request, Action0 action) {
        syncCall("Authorize", request, action);
    }

    @Override
    public void cancelAuthentication(Action0 action) {
        syncCall("CancelAuthentication", action);
    }

    @Override
    public void cancelAuthorization(Action0 action) {
        syncCall("CancelAuthorization", action);
    }

    /**
     * Chat-visibility, file-downloaded and window-state notifications share the
     * payload-plus-Action0 shape, so the caller's callback receives no data back from any of them.
     */
    @Override
    public void clientChatVisibilityChanged(ClientChatVisibilityChangeDTO msg, Action0 action) {
        syncCall("ClientChatVisibilityChanged", msg, action);
    }

    @Override
    public void clientFileDownloaded(ClientFileDownloadedDTO msg, Action0 action) {
        syncCall("ClientFileDownloaded", msg, action);
    }

    @Override
    public void clientWindowStateChanged(ClientWindowStateChangeDto msg, Action0 action) {
        syncCall("ClientWindowStateChanged", msg, action);
    }

    /**
     * Differs from advancedCobrowsingUnavailable only in its literal; both send no payload, so the
     * two can be told apart only by the string passed to syncCall.
     */
    @Override
    public void cobrowsingUnavailable(Action0 action) {
        syncCall("CobrowsingUnavailable", action);
    }

    @Override
    public void confirmBanExecution(ClientBanResultDTO msg, Action0 action) {
        syncCall("ConfirmBanExecution", msg, action);
    }

    @Override
    public void crossButtonForcedClose(CrossButtonCloseDto msg, Action0 action) {
        syncCall("CrossButtonForcedClose", msg, action);
    }

    /**
     * The literal repeats the method name in PascalCase character for character, as every
     * operation in this class does.
     */
    @Override
    public void decideOnMivoZaPermission(MivoZaPermissionDecisionRequest msg, Action0 action) {
        syncCall("DecideOnMivoZaPermission", msg, action);
    }

    /**
     * First operation that returns data: the four-argument form adds DownloadAvatarResponse.class,
     * whose type matches the Action1 type argument, so the compiler ties the callback's parameter
     * type to the class passed alongside it.
     */
    @Override
    public void downloadAvatarImages(DownloadAvatarRequest request, Action1<DownloadAvatarResponse> action) {
        syncCall("DownloadAvatarImages", request, DownloadAvatarResponse.class, action);
    }

    /**
     * Result without request: the three-argument form carries the literal, the response class and
     * the typed callback, with no payload slot.
     */
    @Override
    public void downloadBannerAds(Action1<BannerAdDownloadResponse> action) {
        syncCall("DownloadBannerAds", BannerAdDownloadResponse.class, action);
    }

    /**
     * Shares DownloadAvatarResponse with downloadAvatarImages but takes no request, so apart from
     * the payload the literal alone separates the two calls.
     */
    @Override
    public void downloadCurrentConsultantAvatarImages(Action1<DownloadAvatarResponse> action) {
        syncCall("DownloadCurrentConsultantAvatarImages", DownloadAvatarResponse.class, action);
    }

    @Override
    public void downloadStaticAdImage(Action1<ImageDownloadResponse> action) {
        syncCall("DownloadStaticAdImage", ImageDownloadResponse.class, action);
    }

    @Override
    public void extendConnectionPreference(ExtendConnectionPreferenceDTO msg, Action0 action) {
        syncCall("ExtendConnectionPreference", msg, action);
    }

    @Override
    public void fileSendingFinished(FileSendingFinishedRequest request, Action0 action) {
        syncCall("FileSendingFinished", request, action);
    }

    /**
     * getFile, getFileChunk and getFilePreview each pair their own request type with their own
     * response class, and each response class matches its callback's type argument.
     */
    @Override
    public void getFile(GetFileRequest request, Action1<GetFileResponse> action) {
        syncCall("GetFile", request, GetFileResponse.class, action);
    }

    @Override
    public void getFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> action) {
        syncCall("GetFileChunk", request, GetFileChunkResponse.class, action);
    }

    @Override
    public void getFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> action) {
        syncCall("GetFilePreview", request, GetFilePreviewResponse.class, action);
    }

    /**
     * Uses exactly the same request and response types as getFileChunk; only the literal differs,
     * so passing a request meant for one to the other compiles without complaint.
     */
    @Override
    public void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> action) {
        syncCall("GetHistoryFileChunk", request, GetFileChunkResponse.class, action);
    }

    /**
     * Takes the same FileSendingFinishedRequest as fileSendingFinished and, like
     * getHistoryFileChunk, is distinguished from its counterpart only by the literal.
     */
    @Override
    public void historyFileSendingFinished(FileSendingFinishedRequest request, Action0 action) {
        syncCall("HistoryFileSendingFinished", request, action);
    }

    @Override
    public void notifyClientActivityChanged(NotifyClientActivityChangedRequest request, Action0 action) {
        syncCall("NotifyClientActivityChanged", request, action);
    }

    @Override
    public void notifyClientPhoneCall(NotifyClientPhoneCallDTO msg, Action0 action) {
        syncCall("NotifyClientPhoneCall", msg, action);
    }

    /**
     * The longest literal in the class still matches its method name exactly, including the Olp
     * and MoneyTransfer parts.
     */
    @Override
    public void receiveClientAgreementToAbortOlpProcessWithMoneyTransfer(AbortOlpMoneyTransferAgreementDTO msg, Action0 action) {
        syncCall("ReceiveClientAgreementToAbortOlpProcessWithMoneyTransfer", msg, action);
    }

    @Override
    public void receiveClientAgreementToStartOlp(StartOlpAgreementDTO msg, Action0 action) {
        syncCall("ReceiveClientAgreementToStartOlp", msg, action);
    }

    /**
     * RequestBeginHold and RequestHoldFinished are separate payload-free operations; this class
     * imposes no order between them, so any sequencing is up to the caller.
     */
    @Override
    public void requestBeginHold(Action0 action) {
        syncCall("RequestBeginHold", action);
    }

    @Override
    public void requestHoldFinished(Action0 action) {
        syncCall("RequestHoldFinished", action);
    }

    @Override
    public void requestSurvey(Action0 action) {
        syncCall("RequestSurvey", action);
    }

    @Override
    public void retryAuthentication(Action0 action) {
        syncCall("RetryAuthentication", action);
    }

    @Override
    public void retryAuthorization(Action0 action) {
        syncCall("RetryAuthorization", action);
    }

    /**
     * Both integration-message operations take SendGenericMessageDTO, so one DTO instance can be
     * sent through either, and only the literal decides which operation is requested.
     */
    @Override
    public void sendCallbackIntegrationMessage(SendGenericMessageDTO msg, Action0 action) {
        syncCall("SendCallbackIntegrationMessage", msg, action);
    }

    @Override
    public void sendGenericIntegrationMessageResponse(SendGenericMessageDTO msg, Action0 action) {
        syncCall("SendGenericIntegrationMessageResponse", msg, action);
    }

    /**
     * Second half: each overload repeats a first-half operation with the same literal and
     * arguments, appending the Action1<Exception> as the last syncCall argument without wrapping
     * or inspecting it here.
     */
    @Override
    public void advancedCobrowsingCancel(Action0 action, Action1<Exception> onError) {
        syncCall("AdvancedCobrowsingCancel", action, onError);
    }

    @Override
    public void advancedCobrowsingConfirm(AdvancedCobrowsingDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("AdvancedCobrowsingConfirm", msg, action, onError);
    }

    @Override
    public void advancedCobrowsingUnavailable(Action0 action, Action1<Exception> onError) {
        syncCall("AdvancedCobrowsingUnavailable", action, onError);
    }

    /**
     * The request, callback and onError reach syncCall in the same order as the parameters; only
     * the literal is added in front.
     */
    @Override
    public void authenticate(AuthenticateClientRequest request, Action0 action, Action1<Exception> onError) {
        syncCall("Authenticate", request, action, onError);
    }

    @Override
    public void authenticationTimeout(Action0 action, Action1<Exception> onError) {
        syncCall("AuthenticationTimeout", action, onError);
    }

    @Override
    public void authorizationTimeout(Action0 action, Action1<Exception> onError) {
        syncCall("AuthorizationTimeout", action, onError);
    }

    @Override
    public void authorize(AuthorizeOperationRequest request, Action0 action, Action1<Exception> onError) {
        syncCall("Authorize", request, action, onError);
    }

    @Override
    public void cancelAuthentication(Action0 action, Action1<Exception> onError) {
        syncCall("CancelAuthentication", action, onError);
    }

    @Override
    public void cancelAuthorization(Action0 action, Action1<Exception> onError) {
        syncCall("CancelAuthorization", action, onError);
    }

    @Override
    public void clientChatVisibilityChanged(ClientChatVisibilityChangeDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("ClientChatVisibilityChanged", msg, action, onError);
    }

    @Override
    public void clientFileDownloaded(ClientFileDownloadedDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("ClientFileDownloaded", msg, action, onError);
    }

    @Override
    public void clientWindowStateChanged(ClientWindowStateChangeDto msg, Action0 action, Action1<Exception> onError) {
        syncCall("ClientWindowStateChanged", msg, action, onError);
    }

    @Override
    public void cobrowsingUnavailable(Action0 action, Action1<Exception> onError) {
        syncCall("CobrowsingUnavailable", action, onError);
    }

    @Override
    public void confirmBanExecution(ClientBanResultDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("ConfirmBanExecution", msg, action, onError);
    }

    @Override
    public void crossButtonForcedClose(CrossButtonCloseDto msg, Action0 action, Action1<Exception> onError) {
        syncCall("CrossButtonForcedClose", msg, action, onError);
    }

    @Override
    public void decideOnMivoZaPermission(MivoZaPermissionDecisionRequest msg, Action0 action, Action1<Exception> onError) {
        syncCall("DecideOnMivoZaPermission", msg, action, onError);
    }

    /**
     * With a response class, onError follows the typed callback, giving the five-argument form:
     * literal, request, class, callback, onError.
     */
    @Override
    public void downloadAvatarImages(DownloadAvatarRequest request, Action1<DownloadAvatarResponse> action, Action1<Exception> onError) {
        syncCall("DownloadAvatarImages", request, DownloadAvatarResponse.class, action, onError);
    }

    @Override
    public void downloadBannerAds(Action1<BannerAdDownloadResponse> action, Action1<Exception> onError) {
        syncCall("DownloadBannerAds", BannerAdDownloadResponse.class, action, onError);
    }

    @Override
    public void downloadCurrentConsultantAvatarImages(Action1<DownloadAvatarResponse> action, Action1<Exception> onError) {
        syncCall("DownloadCurrentConsultantAvatarImages", DownloadAvatarResponse.class, action, onError);
    }

    @Override
    public void downloadStaticAdImage(Action1<ImageDownloadResponse> action, Action1<Exception> onError) {
        syncCall("DownloadStaticAdImage", ImageDownloadResponse.class, action, onError);
    }

    @Override
    public void extendConnectionPreference(ExtendConnectionPreferenceDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("ExtendConnectionPreference", msg, action, onError);
    }

    @Override
    public void fileSendingFinished(FileSendingFinishedRequest request, Action0 action, Action1<Exception> onError) {
        syncCall("FileSendingFinished", request, action, onError);
    }

    /**
     * The error-aware file calls keep the same request and response pairings as their first-half
     * twins, so changing a DTO type means editing both overloads and the interface together.
     */
    @Override
    public void getFile(GetFileRequest request, Action1<GetFileResponse> action, Action1<Exception> onError) {
        syncCall("GetFile", request, GetFileResponse.class, action, onError);
    }

    @Override
    public void getFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> action, Action1<Exception> onError) {
        syncCall("GetFileChunk", request, GetFileChunkResponse.class, action, onError);
    }

    @Override
    public void getFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> action, Action1<Exception> onError) {
        syncCall("GetFilePreview", request, GetFilePreviewResponse.class, action, onError);
    }

    /**
     * Still shares its types with getFileChunk in this error-aware form; the two literals are the
     * only difference between the methods.
     */
    @Override
    public void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> action, Action1<Exception> onError) {
        syncCall("GetHistoryFileChunk", request, GetFileChunkResponse.class, action, onError);
    }

    @Override
    public void historyFileSendingFinished(FileSendingFinishedRequest request, Action0 action, Action1<Exception> onError) {
        syncCall("HistoryFileSendingFinished", request, action, onError);
    }

    @Override
    public void notifyClientActivityChanged(NotifyClientActivityChangedRequest request, Action0 action, Action1<Exception> onError) {
        syncCall("NotifyClientActivityChanged", request, action, onError);
    }

    @Override
    public void notifyClientPhoneCall(NotifyClientPhoneCallDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("NotifyClientPhoneCall", msg, action, onError);
    }

    @Override
    public void receiveClientAgreementToAbortOlpProcessWithMoneyTransfer(AbortOlpMoneyTransferAgreementDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("ReceiveClientAgreementToAbortOlpProcessWithMoneyTransfer", msg, action, onError);
    }

    @Override
    public void receiveClientAgreementToStartOlp(StartOlpAgreementDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("ReceiveClientAgreementToStartOlp", msg, action, onError);
    }

    @Override
    public void requestBeginHold(Action0 action, Action1<Exception> onError) {
        syncCall("RequestBeginHold", action, onError);
    }

    @Override
    public void requestHoldFinished(Action0 action, Action1<Exception> onError) {
        syncCall("RequestHoldFinished", action, onError);
    }

    @Override
    public void requestSurvey(Action0 action, Action1<Exception> onError) {
        syncCall("RequestSurvey", action, onError);
    }

    @Override
    public void retryAuthentication(Action0 action, Action1<Exception> onError) {
        syncCall("RetryAuthentication", action, onError);
    }

    @Override
    public void retryAuthorization(Action0 action, Action1<Exception> onError) {
        syncCall("RetryAuthorization", action, onError);
    }

    @Override
    public void sendCallbackIntegrationMessage(SendGenericMessageDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("SendCallbackIntegrationMessage", msg, action, onError);
    }

    /**
     * Last of the paired overloads; the operation list of both halves is identical and in the same
     * alphabetical order.
     */
    @Override
    public void sendGenericIntegrationMessageResponse(SendGenericMessageDTO msg, Action0 action, Action1<Exception> onError) {
        syncCall("SendGenericIntegrationMessageResponse", msg, action, onError);
    }

    /**
     * Forwards all four dependencies unchanged to RestProxyBase; this class adds no fields, so
     * every piece of state a call relies on lives in the base class.
     */
    public ClientOperationServiceRestProxy (IIonWrapper ionWrapper,
                                            InteractionConfig config,
                                            IRestMessageInspector inspector,
                                            SafeThreadFactory2 threadFactory) {
        super(ionWrapper, config, inspector, threadFactory);
    }

    /**
     * Returns the same constant on every call; the operation literals above are written without
     * this prefix, so they are never combined with it in this class.
     */
    @Override
    protected String getServiceName() {
        return "ClientOperation";
    }

}
