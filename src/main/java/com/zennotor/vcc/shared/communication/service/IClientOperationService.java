/*
 * Every operation is declared twice, once with a success handler alone and once with an added
 * Action1<Exception> error handler. Every method returns void, so outcomes travel only through
 * those handlers. Operations that produce data pass a typed response, such as
 * DownloadAvatarResponse or GetFileResponse, through Action1, and the rest use Action0.
 * Request-taking operations receive one DTO, while lifecycle calls such as timeouts, cancels,
 * retries, hold and survey take none, so any context they need must already be held by the
 * implementation.
 */
package com.zennotor.vcc.shared.communication.service;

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

public interface IClientOperationService {
	/**
	 * The three cobrowsing calls differ in payload: confirm carries an AdvancedCobrowsingDTO,
	 * while cancel and unavailable send nothing.
	 */
	void advancedCobrowsingCancel(Action0 successHandler);
	void advancedCobrowsingCancel(Action0 successHandler, Action1<Exception> errorHandler);

	void advancedCobrowsingConfirm(AdvancedCobrowsingDTO request, Action0 successHandler);
	void advancedCobrowsingConfirm(AdvancedCobrowsingDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	void advancedCobrowsingUnavailable(Action0 successHandler);
	void advancedCobrowsingUnavailable(Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * authenticate is the only authentication call with a request, and its timeout, cancel and
	 * retry counterparts take only handlers.
	 */
	void authenticate(AuthenticateClientRequest request, Action0 successHandler);
	void authenticate(AuthenticateClientRequest request, Action0 successHandler, Action1<Exception> errorHandler);

	void authenticationTimeout(Action0 successHandler);
	void authenticationTimeout(Action0 successHandler, Action1<Exception> errorHandler);

	void authorizationTimeout(Action0 successHandler);
	void authorizationTimeout(Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * Mirrors authenticate: authorize takes an AuthorizeOperationRequest, while
	 * authorizationTimeout, cancelAuthorization and retryAuthorization carry no payload.
	 */
	void authorize(AuthorizeOperationRequest request, Action0 successHandler);
	void authorize(AuthorizeOperationRequest request, Action0 successHandler, Action1<Exception> errorHandler);

	void cancelAuthentication(Action0 successHandler);
	void cancelAuthentication(Action0 successHandler, Action1<Exception> errorHandler);

	void cancelAuthorization(Action0 successHandler);
	void cancelAuthorization(Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * The chat-visibility, file-downloaded and window-state changes each pass one DTO and take an
	 * Action0 success handler.
	 */
	void clientChatVisibilityChanged(ClientChatVisibilityChangeDTO request, Action0 successHandler);
	void clientChatVisibilityChanged(ClientChatVisibilityChangeDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	void clientFileDownloaded(ClientFileDownloadedDTO request, Action0 successHandler);
	void clientFileDownloaded(ClientFileDownloadedDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	void clientWindowStateChanged(ClientWindowStateChangeDto request, Action0 successHandler);
	void clientWindowStateChanged(ClientWindowStateChangeDto request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * cobrowsingUnavailable takes no request, like advancedCobrowsingUnavailable, but is a
	 * separate call.
	 */
	void cobrowsingUnavailable(Action0 successHandler);
	void cobrowsingUnavailable(Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * confirmBanExecution and crossButtonForcedClose each send one DTO, a ClientBanResultDTO and a
	 * CrossButtonCloseDto, and take an Action0 success handler.
	 */
	void confirmBanExecution(ClientBanResultDTO request, Action0 successHandler);
	void confirmBanExecution(ClientBanResultDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	void crossButtonForcedClose(CrossButtonCloseDto request, Action0 successHandler);
	void crossButtonForcedClose(CrossButtonCloseDto request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * The permission decision travels as a MivoZaPermissionDecisionRequest, and success is
	 * signalled through an Action0.
	 */
	void decideOnMivoZaPermission(MivoZaPermissionDecisionRequest request, Action0 successHandler);
	void decideOnMivoZaPermission(MivoZaPermissionDecisionRequest request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * Two avatar paths deliver the same DownloadAvatarResponse: downloadAvatarImages needs a
	 * DownloadAvatarRequest, while downloadCurrentConsultantAvatarImages takes none.
	 */
	void downloadAvatarImages(DownloadAvatarRequest request, Action1<DownloadAvatarResponse> successHandler);
	void downloadAvatarImages(DownloadAvatarRequest request, Action1<DownloadAvatarResponse> successHandler, Action1<Exception> errorHandler);

	/**
	 * The ad downloads take no request and differ in response type: BannerAdDownloadResponse here,
	 * and ImageDownloadResponse for downloadStaticAdImage.
	 */
	void downloadBannerAds(Action1<BannerAdDownloadResponse> successHandler);
	void downloadBannerAds(Action1<BannerAdDownloadResponse> successHandler, Action1<Exception> errorHandler);

	void downloadCurrentConsultantAvatarImages(Action1<DownloadAvatarResponse> downloadAvatarResponseAction1);
	void downloadCurrentConsultantAvatarImages(Action1<DownloadAvatarResponse> downloadAvatarResponseAction1, Action1<Exception> errorHandler);

	void downloadStaticAdImage(Action1<ImageDownloadResponse> successHandler);
	void downloadStaticAdImage(Action1<ImageDownloadResponse> successHandler, Action1<Exception> errorHandler);

	/**
	 * Carries an ExtendConnectionPreferenceDTO and expects an Action0 success handler.
	 */
	void extendConnectionPreference(ExtendConnectionPreferenceDTO request, Action0 successHandler);
	void extendConnectionPreference(ExtendConnectionPreferenceDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * fileSendingFinished and historyFileSendingFinished share FileSendingFinishedRequest, just as
	 * getFileChunk and getHistoryFileChunk share GetFileChunkRequest and GetFileChunkResponse.
	 */
	void fileSendingFinished(FileSendingFinishedRequest request, Action0 successHandler);
	void fileSendingFinished(FileSendingFinishedRequest request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * Whole-file, chunk and preview reads each pair their own request type with a matching
	 * response type, delivered through Action1.
	 */
	void getFile(GetFileRequest request, Action1<GetFileResponse> successHandler);
	void getFile(GetFileRequest request, Action1<GetFileResponse> successHandler, Action1<Exception> errorHandler);

	void getFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> successHandler);
	void getFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> successHandler, Action1<Exception> errorHandler);

	void getFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> successHandler);
	void getFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> successHandler, Action1<Exception> errorHandler);

	/**
	 * Uses the same request and response types as getFileChunk, under a separate history call.
	 */
	void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> successHandler);
	void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> successHandler, Action1<Exception> errorHandler);

	void historyFileSendingFinished(FileSendingFinishedRequest request, Action0 successHandler);
	void historyFileSendingFinished(FileSendingFinishedRequest request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * Both notifications send a single request DTO and receive an Action0 on success.
	 */
	void notifyClientActivityChanged(NotifyClientActivityChangedRequest request, Action0 successHandler);
	void notifyClientActivityChanged(NotifyClientActivityChangedRequest request, Action0 successHandler, Action1<Exception> errorHandler);

	void notifyClientPhoneCall(NotifyClientPhoneCallDTO request, Action0 successHandler);
	void notifyClientPhoneCall(NotifyClientPhoneCallDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * The two agreement calls carry distinct DTOs: AbortOlpMoneyTransferAgreementDTO and
	 * StartOlpAgreementDTO.
	 */
	void receiveClientAgreementToAbortOlpProcessWithMoneyTransfer(AbortOlpMoneyTransferAgreementDTO request, Action0 successHandler);
	void receiveClientAgreementToAbortOlpProcessWithMoneyTransfer(AbortOlpMoneyTransferAgreementDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	void receiveClientAgreementToStartOlp(StartOlpAgreementDTO request, Action0 successHandler);
	void receiveClientAgreementToStartOlp(StartOlpAgreementDTO request, Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * The hold-begin, hold-finished and survey requests take no payload, only handlers.
	 */
	void requestBeginHold(Action0 successHandler);
	void requestBeginHold(Action0 successHandler, Action1<Exception> errorHandler);

	void requestHoldFinished(Action0 successHandler);
	void requestHoldFinished(Action0 successHandler, Action1<Exception> errorHandler);

	void requestSurvey(Action0 successHandler);
	void requestSurvey(Action0 successHandler, Action1<Exception> errorHandler);

	void retryAuthentication(Action0 successHandler);
	void retryAuthentication(Action0 successHandler, Action1<Exception> errorHandler);

	void retryAuthorization(Action0 successHandler);
	void retryAuthorization(Action0 successHandler, Action1<Exception> errorHandler);

	/**
	 * Both integration calls send a SendGenericMessageDTO with an Action0 success handler, so they
	 * are told apart only by method.
	 */
	void sendCallbackIntegrationMessage(SendGenericMessageDTO request, Action0 sucessHandler);
	void sendCallbackIntegrationMessage(SendGenericMessageDTO request, Action0 sucessHandler, Action1<Exception> errorHandler);

	void sendGenericIntegrationMessageResponse(SendGenericMessageDTO request, Action0 successHandler);
	void sendGenericIntegrationMessageResponse(SendGenericMessageDTO request, Action0 successHandler, Action1<Exception> errorHandler);
}
