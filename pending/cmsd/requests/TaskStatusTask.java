/*
 * Queries the remote server for the status of a task and hands that status to the listener.
 * createRequest takes the task id from NotifyPayload.b(), encrypts a GetTaskStatusRequestEncrypted
 * and wraps it. execute2 POSTs it to the get-task-status URL, decrypts a 200 or 204 reply that has
 * content, and reports its status string in a TaskStatusResponse. Each result this method builds
 * uses u131.ˊॱ as its code, and errors travel as a code and message inside the response.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.GetTaskStatusRequestEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.GetTaskStatusResponseEncrypted;
import com.sylatix.mpsdk.lormelor.constants.u131;
import com.sylatix.mpsdk.utils.Utils;
import cmsd.listeners.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import cmsd.payloads.CmsDRequestData;
import cmsd.payloads.NotifyPayload;
import payment.card.OperationResult;
import cmsd.responses.TaskStatusResponse;
import remote.ops.RemoteOperationNames;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;

/**
 * Task for the get-task-status operation. requestData must be a NotifyPayload, which createRequest
 * casts unchecked.
 */
public final class TaskStatusTask extends CmsDTask {
    public TaskStatusTask(LormeLorContext remoteMgmtContext, SessionData sessionData, String baseUrl, CmsDRequestData requestData, OperationListener responseListener) {
        super(remoteMgmtContext, sessionData, baseUrl, requestData, responseListener);
        // Appends the get-task-status operation name to the inherited base URL.
        this.url = this.url + RemoteOperationNames.getTaskStatusOperation;
    }

    @Override
    public final void execute2() {
        OperationResult result;
        try {
            // createRequest runs inside the try block. Encryption errors are reported to the
            // listener, but a ClassCastException from a wrong payload type reaches the Throwable
            // catch and is rethrown.
            CmsDApiRequest request = this.createRequest();
            String jsonRequest = request.buildAsJson();
            int requestMode = u131.ˋ;
            HttpResponse response = this.context.getHttpClient().execute(HttpMethod.POST, this.url, jsonRequest, this.headers);

            // Only 200 and 204 are accepted. Any other code is passed to handleFailedResponse with
            // no callback from here.
            if (response.getResponseCode() != 200 && response.getResponseCode() != 204) {
                this.handleFailedResponse(response);
            } else if (!isEmptyResponse(response)) {
                byte[] responseDecrypted = this.decryptResponse(response.getContent());
                Utils.fromByteArrayToHexString(responseDecrypted);
                // The decrypted body carries its own success flag. A failure there is thrown as
                // LormeLorException, so the same catch block reports it as it reports
                // other remote errors.
                GetTaskStatusResponseEncrypted responseEncrypted = GetTaskStatusResponseEncrypted.valueOf(responseDecrypted);
                if (!responseEncrypted.isSuccess()) {
                    throw new LormeLorException(responseEncrypted.getErrorDescription(), responseEncrypted.getErrorCode());
                } else {
                    // The status string is passed on as received, and this method does not
                    // interpret or check it.
                    String status = responseEncrypted.getStatus();

                    TaskStatusResponse statusResponse = new TaskStatusResponse(status, this.serviceId);
                    OperationResult successResult = new OperationResult(u131.ˊॱ, statusResponse);
                    this.callback.onSuccess(successResult);
                }
            } else {
                // An accepted status with no content counts as a communication failure and is
                // reported with the retry delay.
                TaskStatusResponse statusResponse = new TaskStatusResponse(this.serviceId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                result = new OperationResult(u131.ˊॱ, statusResponse);
                this.callback.onFailure(result, this.getRetryAfterMillis());
            }
        } catch (GeneralSecurityException e) {
            TaskStatusResponse statusResponse = new TaskStatusResponse(this.serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            result = new OperationResult(u131.ˊॱ, statusResponse);
            result.setCause(e);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } catch (HttpException e) {
            TaskStatusResponse statusResponse = new TaskStatusResponse(this.serviceId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            result = new OperationResult(u131.ˊॱ, statusResponse);
            result.setCause(e);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } catch (LormeLorException e) {
            TaskStatusResponse statusResponse = new TaskStatusResponse(this.serviceId, e.a(), e.getMessage());
            result = new OperationResult(u131.ˊॱ, statusResponse);
            result.setCause(e);
            this.callback.onFailure(result, this.getRetryAfterMillis());
        } catch (Throwable e) {
            throw e;
        }

    }

    /**
     * The task id comes from NotifyPayload.b(). It goes into GetTaskStatusRequestEncrypted, whose
     * JSON is encrypted and then wrapped by buildApiRequest.
     */
    final CmsDApiRequest createRequest() throws GeneralSecurityException {
        NotifyPayload requestData = (NotifyPayload)this.requestData;
        String taskId = requestData.b();
        GetTaskStatusRequestEncrypted fidoPayload = new GetTaskStatusRequestEncrypted(this.serviceId, taskId);
        String fidoPayloadJson = fidoPayload.buildAsJson();
        byte[] iskePayload = this.buildEncryptedRequest(fidoPayloadJson);
        return this.buildApiRequest(iskePayload);
    }
}
