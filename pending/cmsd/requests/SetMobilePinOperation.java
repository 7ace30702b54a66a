/*
 * Sends a set or change mobile PIN request to CMS-D and reports the outcome, with the remaining
 * PIN tries, through the listener. buildRequest re-encrypts the new PIN block under the device's
 * encrypted DEK and puts it, with a fresh random reference, into a DTO whose JSON is then
 * encrypted. execute2 checks whether the key store is enabled, posts the request and decrypts the
 * reply. It then chooses onSuccess or onFailure from the reply's result field. Every callback in
 * one call carries the same mode.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.SetMobilePinRequestEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.SetMobilePinResponseEncrypted;
import com.sylatix.mpsdk.lormelor.constants.Mode;
import com.sylatix.mpsdk.lormelor.constants.ResultStatus;
import com.sylatix.mpsdk.utils.Utils;

import app.payment.crypto.DeviceIdentity;
import app.payment.crypto.PaymentSession;
import app.payment.crypto.LormeLorCrypto;
import cmsd.data.CmsDRequestData;
import cmsd.data.PaymentPayload;
import cmsd.results.ErrorPayload;
import payment.card.OperationResult;
import app.payment.model.EncryptedBlock;
import remote.ops.RemoteOperationNames;
import remote.session.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;
import java.util.UUID;

public final class SetMobilePinOperation extends CmsDTask {

    /**
     * <p>Constructor for SetMobilePinOperation.</p>
     *
     * @param context a {@link rmgk.LormeLorContext} object.
     * @param sessionData a {@link remote.session.SessionData} object.
     * @param serviceId a {@link java.lang.String} object.
     * @param requestData a {@link cmsd.data.CmsDRequestData} object.
     * @param callback a {@link remote.session.OperationListener} object.
     */
    public SetMobilePinOperation(final LormeLorContext context, final SessionData sessionData, final String serviceId, final CmsDRequestData requestData, final OperationListener callback) {
        super(context, sessionData, serviceId, requestData, callback);
        // Appends the change-PIN path to the url inherited from CmsDTask.
        url += RemoteOperationNames.changeMobilePinOperation;
    }

    /** {@inheritDoc} */
    @Override
    public final void execute2() {
        final PaymentPayload paymentRequestData = (PaymentPayload) requestData;
        // The mode is NO_KEY_SET when the request id is null and DEFAULT otherwise, and it is
        // reused for every result this call reports.
        int mode = Mode.DEFAULT;

        if (paymentRequestData.getId() == null) {
            mode = Mode.NO_KEY_SET;
        }

        //Ensure that remote mobile keys are enabled
        if (!context.getKeyStore().isEnabled()) {
            // A disabled key store is reported as MOBILE_KEYS_MISSING, with -1 tries, since no
            // count from the server is available.
            final ErrorPayload payload = new ErrorPayload(paymentRequestData.getId(),
                    serviceId, -1, "MOBILE_KEYS_MISSING",
                    "MobileKeySetId is missing.");
            final OperationResult result = new OperationResult(mode, payload);
            callback.onFailure(result, getRetryAfterMillis());
        }

        try {
            // Errors from PIN re-encryption or request encryption arrive here as
            // GeneralSecurityException and are reported as SDK_CRYPTOGRAPHY_ERROR.
            final CmsDApiRequest apiRequest = buildRequest();
            final String jsonRequest = apiRequest.buildAsJson();
            final HttpMethod method = HttpMethod.POST;
            // An HttpException from the post becomes an SDK_COMMUNICATION_ERROR failure.
            final HttpResponse httpResponse = context.getHttpClient().execute(method, url, jsonRequest, headers);

            // Accept '204 No Content' as a valid response
            if ((httpResponse.getResponseCode() != 200) && (httpResponse.getResponseCode() != 204)) {
                // Handle CMS-D response error code
                this.handleFailedResponse(httpResponse);
                // Returning leaves handleFailedResponse as the only reporter for an error status.
                return;
            }

            if (!isEmptyResponse(httpResponse)) {
                final byte[] encryptedData = this.decryptResponse(httpResponse.getContent());
                Utils.fromByteArrayToHexString(encryptedData);
                final SetMobilePinResponseEncrypted dto = SetMobilePinResponseEncrypted.valueOf(encryptedData);
                // isSuccess separates server errors, which are thrown below, from processed
                // requests; the result field then separates an accepted PIN from a wrong current
                // PIN.
                if (dto.isSuccess()) {
                    // Case is ignored, so a result of SUCCESS or Success matches
                    // ResultStatus.success.
                    if (dto.getResult().equalsIgnoreCase(ResultStatus.success.toString())) {
                        // On success the reply's tries remaining, error code and description are
                        // passed on unchanged.
                        final ErrorPayload payload = new ErrorPayload(
                                requestData.getId(), serviceId, dto.getMobilePinTriesRemaining(),
                                dto.getErrorCode(), dto.getErrorDescription());
                        final OperationResult result = new OperationResult(mode, payload);
                        callback.onSuccess(result);
                    } else {
                        // Any result other than success is treated as a wrong current PIN and
                        // still reports the tries remaining from the reply.
                        final ErrorPayload payload = new ErrorPayload(
                                requestData.getId(), serviceId, dto.getMobilePinTriesRemaining(),
                                "INCORRECT_MOBILE_PIN", "Incorrect current PIN supplied to set/change PIN request.");
                        final OperationResult result = new OperationResult(mode, payload);
                        callback.onFailure(result, getRetryAfterMillis());
                    }
                } else {
                    // Thrown into the catch below, so the server's code and description reach
                    // onFailure with -1 tries.
                    throw new LormeLorException(dto.getErrorDescription(), dto.getErrorCode());
                }
            } else {
                // An empty reply gives no tries count, so -1 is reported, as in every failure
                // without a parsed reply.
                final ErrorPayload payload = new ErrorPayload(
                        requestData.getId(), serviceId, -1,
                        "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                final OperationResult result = new OperationResult(mode, payload);
                callback.onFailure(result, getRetryAfterMillis());
            }

        } catch (final GeneralSecurityException e) {
            // Covers GeneralSecurityException from buildRequest and from decryptResponse.
            final ErrorPayload payload = new ErrorPayload(
                    paymentRequestData.getId(), serviceId, -1,
                    "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            final OperationResult result = new OperationResult(mode, payload);
            result.setCause(e);
            callback.onFailure(result, getRetryAfterMillis());
        } catch (final HttpException e) {
            final ErrorPayload payload = new ErrorPayload(
                    paymentRequestData.getId(), serviceId, -1,
                    "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            final OperationResult result = new OperationResult(mode, payload);
            result.setCause(e);
            callback.onFailure(result, getRetryAfterMillis());
        } catch (final LormeLorException e) {
            final ErrorPayload payload = new ErrorPayload(
                    paymentRequestData.getId(), serviceId, -1, e.getErrorCode(), e.getMessage());
            final OperationResult result = new OperationResult(mode, payload);
            result.setCause(e);
            callback.onFailure(result, getRetryAfterMillis());
        }
    }

    /**
     * @return a {@link com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest} object.
     * @throws java.security.GeneralSecurityException if any.
     */
    final CmsDApiRequest buildRequest() throws GeneralSecurityException {
        final String encryptedRequest;
        // Any exception while building or encrypting is rethrown as a GeneralSecurityException
        // with the same message, so execute2 reports it as SDK_CRYPTOGRAPHY_ERROR.
        try {
            // Build set/change mobile PIN request DTO
            final String requestReference = UUID.randomUUID().toString();
            final PaymentPayload pinRequestData = (PaymentPayload) requestData;

            PaymentSession keyStore = context.getKeyStore();
            keyStore.getIdentity();

            LormeLorCrypto rgkService = context.getRgkService();
            DeviceIdentity keySetStore = context.getKeySetStore();
            // The payload's encrypted new PIN is re-encrypted by the crypto service, using the
            // identity's encrypted DEK and the key set store, and then set on the DTO as the new
            // PIN.
            EncryptedBlock remoteEncryptedPinBlock = rgkService.encryptPinBlockWithDek(keyStore.getIdentity().getEncryptedDek(),
                    keySetStore, pinRequestData.getPayload().getEncryptedNewPin());

            SetMobilePinRequestEncrypted dto = new SetMobilePinRequestEncrypted(
                    serviceId, pinRequestData.getId(), requestReference);
            dto.setNewMobilePin(remoteEncryptedPinBlock);

            // Encrypt CMS-D request JSON
            encryptedRequest = this.buildEncryptedRequest(dto.buildAsJson());
        } catch (final Exception e) {
            throw new GeneralSecurityException(e.getMessage());
        }

        // Outside the try, so exceptions from buildApiRequest are not rewrapped and propagate as
        // they are thrown.
        return this.buildApiRequest(encryptedRequest);
    }
}
