/*
 * Asks the remote server to open a session. execute2 first checks that the key store holds
 * communication parameters and fails at once if it does not. Otherwise createRequest builds a
 * RequestSessionRequest from the key set id and the payment app provider and instance ids, and
 * that request is POSTed to the request-session URL. A 200 or 204 is reported as success without
 * reading the body, and other codes go to handleFailedResponse.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.RequestSessionRequest;
import com.sylatix.mpsdk.lormelor.constants.u131;
import cmsd.listeners.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import cmsd.payloads.CmsDRequestData;
import payment.card.OperationResult;
import cmsd.responses.SessionResponse;
import remote.ops.RemoteOperationNames;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;

/**
 * Task for the request-session operation. Unlike the other tasks, it never casts requestData.
 */
public final class SessionRequestTask extends CmsDTask {
    public SessionRequestTask(LormeLorContext remoteMgmtContext, SessionData sessionData, String baseUrl, CmsDRequestData payload, OperationListener responseListener) {
        super(remoteMgmtContext, sessionData, baseUrl, payload, responseListener);
        // Appends the request-session operation name to the base URL set up by CmsDTask.
        this.url = this.url + RemoteOperationNames.requestSessionOperation;
    }

    @Override
    public final void execute2() {
        OperationResult result;
        // This precondition is checked before any request is built, so a missing parameter set
        // fails with no HTTP traffic.
        if (!this.context.getKeyStore().hasCommunicationParameters()) {
            // Here the first constructor argument is passed as null explicitly, next to the
            // service id and the error fields.
            SessionResponse response = new SessionResponse((String)null, this.serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Communication parameters are missing.");
            result = new OperationResult(u131.ॱ, response);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } else {
            try {
                CmsDApiRequest request = this.createRequest();
                String jsonRequest = request.buildAsJson();
                int requestMode = u131.ˋ;
                HttpResponse httpResponse = this.context.getHttpClient().execute(HttpMethod.POST, this.url, jsonRequest, this.headers);
                if (httpResponse != null) {
                    httpResponse.getResponseCode();
                }

                // Success depends only on the status code. The body of a 200 reply is neither
                // decrypted nor parsed.
                if (httpResponse.getResponseCode() == 200 || httpResponse.getResponseCode() == 204) {
                    SessionResponse response = new SessionResponse((String)null, this.serviceId);
                    OperationResult successResult = new OperationResult(u131.ॱ, response);
                    this.callback.onSuccess(successResult);
                    return;
                }

                // Any other status is handed to handleFailedResponse, and this method makes no
                // callback of its own for it.
                this.handleFailedResponse(httpResponse);
            } catch (GeneralSecurityException e) {
                SessionResponse response = new SessionResponse(this.serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
                result = new OperationResult(u131.ॱ, response);
                result.setCause(e);
                this.callback.onFailure(result, this.getRetryAfterMillis());
            } catch (HttpException e) {
                SessionResponse response = new SessionResponse(this.serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to execute HTTP request.");
                result = new OperationResult(u131.ॱ, response);
                result.setCause(e);
                this.callback.onFailure(result, this.getRetryAfterMillis());
            } catch (LormeLorException e) {
                SessionResponse response = new SessionResponse(this.serviceId, e.a(), e.getMessage());
                result = new OperationResult(u131.ॱ, response);
                result.setCause(e);
                this.callback.onFailure(result, this.getRetryAfterMillis());
            } catch (Throwable e) {
                throw e;
            }

        }
    }

    /**
     * This request skips buildEncryptedRequest and buildApiRequest, and the RequestSessionRequest
     * itself is returned. The throws clause is kept only to match the other tasks' createRequest.
     */
    final CmsDApiRequest createRequest() throws GeneralSecurityException {
        String keysetId = this.context.getKeyStore().getKeySet().getKeySetId();
        // new String on these byte arrays decodes them with the platform default charset.
        String canonicalizedCard = new String(this.context.getKeySetStore().getPaymentAppProviderId());
        String canonicalizedDevice = new String(this.context.getKeySetStore().getPaymentAppInstanceId());
        RequestSessionRequest request = new RequestSessionRequest(keysetId, canonicalizedCard, canonicalizedDevice);
        return request;
    }
}
