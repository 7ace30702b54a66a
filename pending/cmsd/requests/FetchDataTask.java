/*
 * Probes the CMS-D health endpoint with a plain GET and reports success or failure to the
 * listener. Nothing is encrypted or decrypted; only the HTTP status and whether a body is present
 * matter. Non-2xx statuses go through handleFailedResponse, and the code of the LormeLorException
 * it throws is passed on. Every result uses the u131.ͺ operation code.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.constants.u131;

import remote.ops.RemoteOperationNames;
import rmgk.LormeLorContext;
import requestdata.CmsDRequestData;
import payment.card.OperationResult;
import results.SessionResponse;
import session.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;

public final class FetchDataTask
    extends CmsDTask
{
    public FetchDataTask(LormeLorContext remotemanagementcontext, SessionData sessiondata, String s, CmsDRequestData cmsdrequestdata, OperationListener operationlistener)
    {
        super(remotemanagementcontext, sessiondata, s, cmsdrequestdata, operationlistener);
        url = (new StringBuilder()).append(url).append(RemoteOperationNames.healthOperation).toString();
    }

    public final void execute2()
    {
        try
        {
            // The request has no body and sends only the shared JSON headers.
            com.sylatix.mpsdk.componentinterface.http.b_2 httpresponse = context.getHttpClient().execute(HttpMethod.GET, url, null, headers);
            if (httpresponse.getResponseCode() != 200 && httpresponse.getResponseCode() != 204)
            {
                handleFailedResponse(httpresponse);
                return;
            }
            // isEmptyResponse is false for any 200, so a 200 always reports success, even with an
            // empty body; only a 204 without content fails.
            if (!CmsDTask.isEmptyResponse(httpresponse))
            {
                // The body is never read; the response carries only the service id.
                SessionResponse sessionresponse1 = new SessionResponse(null, serviceId);
                OperationResult operationresult = new OperationResult(u131.ͺ, sessionresponse1);
                callback.onSuccess(operationresult);
                return;
            }
            SessionResponse sessionresponse = new SessionResponse(serviceId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
            OperationResult operationresult2 = new OperationResult(u131.ͺ, sessionresponse);
            callback.onFailure(operationresult2, getRetryAfterMillis());
            return;
        }
        catch (HttpException httpexception)
        {
            SessionResponse sessionresponse3 = new SessionResponse(serviceId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            OperationResult operationresult3 = new OperationResult(u131.ͺ, sessionresponse3);
            operationresult3.setException(httpexception);
            callback.onFailure(operationresult3, getRetryAfterMillis());
            return;
        }
        catch (LormeLorException remotemanagementexception)
        {
            // Uses the code chosen by whoever threw, for example RETRY_APPLICABLE together with
            // the delay that getRetryAfterMillis now returns.
            SessionResponse sessionresponse4 = new SessionResponse(serviceId, remotemanagementexception.a(), remotemanagementexception.getMessage());
            OperationResult operationresult4 = new OperationResult(u131.ͺ, sessionresponse4);
            operationresult4.setException(remotemanagementexception);
            callback.onFailure(operationresult4, getRetryAfterMillis());
            return;
        }
        catch (Throwable throwable)
        {
            // Unchecked errors reach the caller, not the listener.
            throw throwable;
        }
    }
}
