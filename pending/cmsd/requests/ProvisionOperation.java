/*
 * Requests provisioning of a card from CMS-D and converts the returned card profile into a local
 * CardProfile. execute2 builds the encrypted request, announces progress with an id-only payload,
 * posts the request, then decrypts and parses the reply. On success it decodes the optional ICC
 * KEK and passes it to CardProfileConverter, together with the device's encrypted DEK and the
 * crypto service. Every result, success or failure, uses Mode.IN_PROGRESS; non-2xx statuses are
 * left to handleFailedResponse.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.ProvisionRequestEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.ProvisionResponseEncrypted;
import com.sylatix.mpsdk.lormelor.constants.Mode;
import com.sylatix.mpsdk.utils.Utils;

import app.cardprofile.CardProfileConverter;
import app.codec3.ByteArrayBuffer;
import app.payment.card2.CardProfile;
import cmsd.data.CmsDRequestData;
import cmsd.data.ProvisionData;
import payment.card.OperationResult;
import cmsd.results.ProvisionPayload;
import app.payment.model.EncryptedBlock;
import app.payment.model.EncryptedDek;
import remote.ops.RemoteOperationNames;
import remote.session.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;

public final class ProvisionOperation extends CmsDTask {

    /**
     * <p>Constructor for ProvisionOperation.</p>
     *
     * @param context a {@link rmgk.LormeLorContext} object.
     * @param sessionData a {@link remote.session.SessionData} object.
     * @param serviceId a {@link java.lang.String} object.
     * @param requestData a {@link cmsd.data.CmsDRequestData} object.
     * @param callback a {@link remote.session.OperationListener} object.
     */
    public ProvisionOperation(final LormeLorContext context, final SessionData sessionData, final String serviceId, final CmsDRequestData requestData, final OperationListener callback) {
        super(context, sessionData, serviceId, requestData, callback);
        // Appends the provisioning path to the url inherited from CmsDTask.
        url += RemoteOperationNames.provisionCode;
    }


    /** {@inheritDoc} */
    @Override
    public final void execute2() {
        final ProvisionData provisionData = (ProvisionData) requestData;

        try {
            // Built before the progress callback, so an encryption failure is reported without a
            // progress notice being sent first.
            final CmsDApiRequest apiRequest = buildRequest();
            // Uses the same four-argument form as the error payloads below, with no error code or
            // message, so the listener sees only the ids.
            ProvisionPayload payload = new ProvisionPayload(provisionData.getId(), serviceId, null, null);
            final OperationResult operationResult = new OperationResult(Mode.IN_PROGRESS, payload);
            callback.onProgress(operationResult);
            final String jsonRequest = apiRequest.buildAsJson();
            final HttpMethod method = HttpMethod.POST;
            // Runs only after onProgress; an HttpException here becomes an SDK_COMMUNICATION_ERROR
            // failure.
            final HttpResponse httpResponse = context.getHttpClient().execute(method, url, jsonRequest, headers);

            // Accept '204 No Content' as a valid response
            if ((httpResponse.getResponseCode() != 200) && (httpResponse.getResponseCode() != 204)) {
                // Handle CMS-D response error code
                this.handleFailedResponse(httpResponse);
                // Returning leaves handleFailedResponse as the only reporter for an error status.
                return;
            }

            // An empty reply, for example a bodiless 204, is reported as a communication failure
            // with the retry delay.
            if (!isEmptyResponse(httpResponse)) {
                final byte[] encryptedData = this.decryptResponse(httpResponse.getContent());
                Utils.fromByteArrayToHexString(encryptedData);
                final ProvisionResponseEncrypted dto = ProvisionResponseEncrypted.valueOf(encryptedData);
                if (dto.isSuccess()) {
                    EncryptedBlock iccKek = null;
                    String encryptedIccKek = dto.getIccKek();
                    // A null, empty or whitespace-only ICC KEK leaves iccKek null. The converter
                    // then receives null rather than an empty block; otherwise the hex text is
                    // decoded by ByteArrayBuffer into the block's bytes.
                    if (encryptedIccKek != null && ! encryptedIccKek.trim().isEmpty()) {
                        iccKek = new EncryptedBlock(ByteArrayBuffer.fromHex(encryptedIccKek).getBytes());
                    }

                    // The device's encrypted DEK from the key store identity is handed to the
                    // converter along with the crypto service.
                    final EncryptedDek dek = context.getKeyStore().getIdentity().getEncryptedDek();
                    CardProfile cardProfile = CardProfileConverter.convertProfile(dto.getCardProfile(), iccKek, dek, context.getRgkService());

                    payload = new ProvisionPayload(provisionData.getId(), serviceId, cardProfile);
                    OperationResult result = new OperationResult(Mode.IN_PROGRESS, payload);
                    // Success is also reported with Mode.IN_PROGRESS, the mode this operation uses
                    // for all its results, and now carries the converted profile.
                    callback.onSuccess(result);
                } else {
                    // Thrown into the catch below, so the server's code and description reach
                    // onFailure.
                    throw new LormeLorException(dto.getErrorDescription(), dto.getErrorCode());
                }
            } else {
                payload = new ProvisionPayload(provisionData.getId(), serviceId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                final OperationResult operationResult2 = new OperationResult(Mode.IN_PROGRESS, payload);
                callback.onFailure(operationResult2, getRetryAfterMillis());
            }

        } catch (final GeneralSecurityException e) {
            // Covers any GeneralSecurityException in the try, including one from buildRequest
            // before the progress callback.
            final ProvisionPayload payload = new ProvisionPayload(provisionData.getId(), serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to decrypt CMS-D response.");
            final OperationResult operationResult = new OperationResult(Mode.IN_PROGRESS, payload);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        } catch (final HttpException e) {
            final ProvisionPayload payload = new ProvisionPayload(provisionData.getId(), serviceId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            final OperationResult operationResult = new OperationResult(Mode.IN_PROGRESS, payload);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        } catch (final LormeLorException e) {
            final ProvisionPayload payload = new ProvisionPayload(provisionData.getId(), serviceId, e.getErrorCode(), e.getMessage());
            final OperationResult operationResult = new OperationResult(Mode.IN_PROGRESS, payload);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        }
    }

    /**
     * Puts the service id and card id from ProvisionData into a DTO, encrypts its JSON through
     * buildEncryptedRequest and wraps the result in the outer API request. requestData must be a
     * ProvisionData, or the cast throws.
     */
    final CmsDApiRequest buildRequest() throws GeneralSecurityException {
        // Build provision request DTO
        final ProvisionData provisionData = (ProvisionData) requestData;
        final ProvisionRequestEncrypted dto = new ProvisionRequestEncrypted(
                serviceId, provisionData.getId());

        // Encrypt CMS-D request JSON
        final String encryptedRequest = this.buildEncryptedRequest(dto.buildAsJson());

        return this.buildApiRequest(encryptedRequest);
    }
}
