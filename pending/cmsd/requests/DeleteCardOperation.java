/*
 * Sends a delete-card request to CMS-D and reports the outcome through the OperationListener.
 * execute2 gets an encrypted request from buildRequest, posts it, and only decodes a reply whose
 * status is 200 or 204. It decrypts and parses the body and calls onSuccess only when the parsed
 * reply reports success. Other status codes are left to handleFailedResponse. Empty bodies,
 * cryptography, HTTP and server-reported errors each end in one onFailure call carrying the retry
 * delay from CmsDTask.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiResponseEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.DeleteCardRequestEncrypted;
import com.sylatix.mpsdk.lormelor.constants.Mode;
import com.sylatix.mpsdk.utils.Utils;

import cmsd.data.CmsDRequestData;
import cmsd.data.DeleteCardData;
import payment.card.OperationResult;
import cmsd.results.ResetPinResponse;
import remote.ops.RemoteOperationNames;
import remote.session.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;

public final class DeleteCardOperation extends CmsDTask {

    /**
     * <p>Constructor for DeleteCardOperation.</p>
     *
     * @param context a {@link rmgk.LormeLorContext} object.
     * @param sessionData a {@link remote.session.SessionData} object.
     * @param serviceId a {@link java.lang.String} object.
     * @param requestData a {@link cmsd.data.CmsDRequestData} object.
     * @param callback a {@link remote.session.OperationListener} object.
     */
    public DeleteCardOperation(final LormeLorContext context, final SessionData sessionData, final String serviceId, final CmsDRequestData requestData, final OperationListener callback) {
        super(context, sessionData, serviceId, requestData, callback);
        // Appends the delete operation path to the url inherited from CmsDTask; each operation in
        // this package differs here only by its suffix.
        url += RemoteOperationNames.deleteOperation;
    }


    /** {@inheritDoc} */
    @Override
    public final void execute2() {
        final DeleteCardData deleteCardData = (DeleteCardData) requestData;
        try {
            // An encryption failure here is caught below as SDK_CRYPTOGRAPHY_ERROR before any
            // network call is made.
            final CmsDApiRequest apiRequest = buildRequest();
            final String jsonRequest = apiRequest.buildAsJson();
            final HttpMethod method = HttpMethod.POST;
            int mode = Mode.REQUEST_SENT;
            // url and headers are inherited fields; an HttpException from this call becomes an
            // SDK_COMMUNICATION_ERROR failure.
            final HttpResponse httpResponse = context.getHttpClient().execute(method, url, jsonRequest, headers);

            // Accept '204 No Content' as a valid response
            if ((httpResponse.getResponseCode() != 200) && (httpResponse.getResponseCode() != 204)) {
                // Handle CMS-D response error code
                this.handleFailedResponse(httpResponse);
                // Returning here leaves handleFailedResponse as the only reporter for an error
                // status, so no second callback follows.
                return;
            }

            // A reply that isEmptyResponse judges empty, such as a bodiless 204, is reported as a
            // communication failure with Mode.IN_PROGRESS, not as a success.
            if (!isEmptyResponse(httpResponse)) {
                final byte[] encryptedData = this.decryptResponse(httpResponse.getContent());
                Utils.fromByteArrayToHexString(encryptedData);
                // The decrypted bytes are parsed into a DTO whose isSuccess flag chooses between
                // onSuccess and a thrown LormeLorException.
                final CmsDApiResponseEncrypted dto = CmsDApiResponseEncrypted.valueOf(encryptedData);
                if (dto.isSuccess()) {
                    // A successful delete carries only the card id and service id; nothing else
                    // from the reply is passed on.
                    final ResetPinResponse responseData = new ResetPinResponse(deleteCardData.getId(), serviceId);
                    final OperationResult operationResult = new OperationResult(Mode.SUCCESS, responseData);
                    callback.onSuccess(operationResult);

                } else {
                    // Thrown into the catch below, so a server-reported error reaches the listener
                    // with the server's own code and description.
                    throw new LormeLorException(dto.getErrorDescription(), dto.getErrorCode());
                }
            } else {
                final ResetPinResponse responseData = new ResetPinResponse(deleteCardData.getId(), serviceId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                final OperationResult operationResult = new OperationResult(Mode.IN_PROGRESS, responseData);
                callback.onFailure(operationResult, getRetryAfterMillis());
            }

        } catch (final GeneralSecurityException e) {
            // This catch covers any GeneralSecurityException in the try, from request encryption
            // in buildRequest as well as from response decryption.
            final ResetPinResponse responseData = new ResetPinResponse(deleteCardData.getId(), serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            final OperationResult operationResult = new OperationResult(Mode.SUCCESS, responseData);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        } catch (final HttpException e) {
            final ResetPinResponse responseData = new ResetPinResponse(deleteCardData.getId(), serviceId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            final OperationResult operationResult = new OperationResult(Mode.SUCCESS, responseData);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        } catch (final LormeLorException e) {
            final ResetPinResponse responseData = new ResetPinResponse(deleteCardData.getId(), serviceId, e.getErrorCode(), e.getMessage());
            final OperationResult operationResult = new OperationResult(Mode.SUCCESS, responseData);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        }
    }

    /**
     * Takes the service id, card id and payload from DeleteCardData and puts them into a DTO, then
     * encrypts its JSON through buildEncryptedRequest and wraps the ciphertext in the outer API
     * request. requestData must be a DeleteCardData, or the cast throws ClassCastException.
     */
    final CmsDApiRequest buildRequest() throws GeneralSecurityException {
        // Build Delete Card request DTO
        final DeleteCardData deleteCardData = (DeleteCardData) requestData;
        final DeleteCardRequestEncrypted dto = new DeleteCardRequestEncrypted(
                serviceId, deleteCardData.getId(), deleteCardData.getPayload());
        // Encrypt CMS-D request JSON
        final String encryptedRequest = this.buildEncryptedRequest(dto.buildAsJson());

        return this.buildApiRequest(encryptedRequest);
    }
}
