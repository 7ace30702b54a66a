/*
 * Reports the result of a provisioning step to the remote server and turns the reply into a
 * listener callback. The constructor appends the notify-provisioning operation name to the URL
 * held by CmsDTask. execute2 calls createRequest, which builds a NotifyProvisionRequestEncrypted
 * from the service id and four ResultPayload fields, encrypts its JSON and wraps it in an API
 * request. The JSON is POSTed with the inherited headers. A non-200/204 code goes to
 * handleFailedResponse; other outcomes end in one onSuccess or onFailure call on the listener.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiResponseEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.NotifyProvisionRequestEncrypted;
import com.sylatix.mpsdk.lormelor.constants.u131;
import com.sylatix.mpsdk.utils.Utils;
import cmsd.listeners.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import cmsd.payloads.CmsDRequestData;
import cmsd.payloads.ResultPayload;
import payment.card.OperationResult;
import cmsd.responses.SessionResponse;
import remote.ops.RemoteOperationNames;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;

/**
 * Task for the notify-provisioning operation. requestData must be a ResultPayload, since execute2
 * and createRequest both cast it without a check.
 */
public final class NotifyProvisionTask extends CmsDTask {
    private boolean pending;

    public NotifyProvisionTask(LormeLorContext remoteMgmtContext, SessionData sessionData, String baseUrl, CmsDRequestData requestData, OperationListener responseListener) {
        super(remoteMgmtContext, sessionData, baseUrl, requestData, responseListener);
        // The operation name is appended to the URL the superclass built from baseUrl, so every
        // POST from this task targets that operation.
        this.url = this.url + RemoteOperationNames.notifyProvisioningResultOperation;
        this.pending = false;
    }

    @Override
    public final void execute2() {
        OperationResult result;
        // The cast runs before the try block, so a wrong payload type throws ClassCastException
        // straight to the caller and the listener is not called.
        ResultPayload payload = (ResultPayload)this.requestData;

        try {
            // createRequest does the encryption, so a GeneralSecurityException there skips the
            // HTTP call and lands in the cryptography catch block.
            CmsDApiRequest request = this.createRequest();
            String jsonRequest = request.buildAsJson();
            int requestMode = u131.ˋ;
            HttpResponse response = this.context.getHttpClient().execute(HttpMethod.POST, this.url, jsonRequest, this.headers);

            // Only 200 and 204 count as transport success. Any other code, for example 500, is
            // handed to handleFailedResponse and this method returns without calling the listener
            // itself.
            if (response.getResponseCode() != 200 && response.getResponseCode() != 204) {
                this.handleFailedResponse(response);
                return;
            }

            // When isEmptyResponse reports no content, control skips to the empty-response failure
            // below. Otherwise the body is decrypted before it is parsed.
            if (!isEmptyResponse(response)) {
                byte[] responseDecryptedData = this.decryptResponse(response.getContent());
                Utils.fromByteArrayToHexString(responseDecryptedData);
                CmsDApiResponseEncrypted encryptedResponse = CmsDApiResponseEncrypted.valueOf(responseDecryptedData);
                // A decrypted reply can still report failure. Throwing LormeLorException routes it
                // to the catch below, which reports the server's error code and description.
                if (!encryptedResponse.isSuccess()) {
                    throw new LormeLorException(encryptedResponse.getErrorDescription(), encryptedResponse.getErrorCode());
                }

                // The success result carries payload.a() and the service id. Nothing from the
                // reply beyond its success flag is passed on.
                SessionResponse sessionResponse = new SessionResponse(payload.a(), this.serviceId);
                OperationResult successResult = new OperationResult(2, sessionResponse);
                this.callback.onSuccess(successResult);
                return;
            }

            // An accepted status with no body is still a failure, reported as a communication
            // error with the retry delay.
            SessionResponse sessionResponse = new SessionResponse(this.serviceId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
            result = new OperationResult(u131.ˏ, sessionResponse);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } catch (GeneralSecurityException e) {
            SessionResponse sessionResponse = new SessionResponse(this.serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            result = new OperationResult(u131.ˏ, sessionResponse);
            result.setCause(e);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } catch (HttpException e) {
            SessionResponse sessionResponse = new SessionResponse(this.serviceId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            result = new OperationResult(u131.ˏ, sessionResponse);
            result.setCause(e);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } catch (LormeLorException e) {
            SessionResponse sessionResponse = new SessionResponse(this.serviceId, e.a(), e.getMessage());
            result = new OperationResult(u131.ˏ, sessionResponse);
            result.setCause(e);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } catch (Throwable e) {
            throw e;
        }

    }

    /**
     * Builds the request in two layers. The inner JSON is encrypted by buildEncryptedRequest, and
     * buildApiRequest wraps those bytes in the outer request that execute2 serializes.
     */
    final CmsDApiRequest createRequest() throws GeneralSecurityException {
        ResultPayload payload = (ResultPayload)this.requestData;
        NotifyProvisionRequestEncrypted requestEncrypted = new NotifyProvisionRequestEncrypted(this.serviceId, payload.a(), payload.c(), payload.d(), payload.b());
        String requestEncryptedJson = requestEncrypted.buildAsJson();
        byte[] iskePayload = this.buildEncryptedRequest(requestEncryptedJson);
        return this.buildApiRequest(iskePayload);
    }
}
