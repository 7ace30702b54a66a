/*
 * Shared base for CMS-D remote operations: it holds the context, listener, session, base URL and
 * JSON headers, and supplies the request and response steps that subclasses chain together.
 * buildEncryptedRequest raises the session request counter and encrypts the payload with the key
 * set's transport and MAC keys. buildApiRequest then adds an authentication code over the mobile
 * key set id. Replies go through decryptResponse, which requires a strictly rising response
 * counter before decrypting. Non-2xx statuses go through handleFailedResponse, which always throws
 * and may set the retry delay that subclasses pass to onFailure.
 */
package cmsd.requests;

import android.util.Base64;

import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiResponse;
import com.sylatix.mpsdk.lormelor.api.json.CmsDSessionData;
import com.sylatix.mpsdk.utils.Utils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;

import app.codec3.ByteArrayBuffer;
import remote.ops.LogTags;
import remote.ops.PaymentConstants;
import app.payment.model.KeySetParams;
import keys.ResponseBytes;
import log.mpsdk.Logger2;
import rmgk.LormeLorContext;
import requestdata.CmsDRequestData;
import app.payment.crypto.PaymentSession;
import session.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;

public abstract class CmsDTask
{
    protected LormeLorContext context;
    protected OperationListener callback;
    protected HashMap<String, String> headers;
    protected CmsDRequestData requestData;
    protected String serviceId;
    private SessionData sessionManager;
    private Logger2 stateHolder;
    protected String url;
    /**
     * Zero until handleFailedResponse sets it for a retryable status; after that it holds
     * milliseconds or -1.
     */
    private int retryAfterMillis;

    public CmsDTask(LormeLorContext remotemanagementcontext, SessionData sessiondata, String s, CmsDRequestData cmsdrequestdata, OperationListener operationlistener)
    {
        stateHolder = Logger2.getInstance(LogTags.lormeLorTag);
        context = remotemanagementcontext;
        sessionManager = sessiondata;
        serviceId = s;
        requestData = cmsdrequestdata;
        callback = operationlistener;
        // Builds the base URL as base/appId/enabledFlag/disabledFlag/, to which subclasses append
        // their operation name.
        url = (new StringBuilder()).append(sessiondata.getBaseUrl()).append("/").append(PaymentConstants.appId).append("/").append(PaymentConstants.enabledFlag).append("/").append(PaymentConstants.disabledFlag).append("/").toString();
        headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
    }

    /**
     * True only for a non-200 status with missing or zero-length content. A 200 is never empty,
     * and a 204 with no body is.
     */
    public static boolean isEmptyResponse(com.sylatix.mpsdk.componentinterface.http.b_2 httpresponse)
    {
        return httpresponse.getResponseCode() != 200 && (httpresponse.getContent() == null || httpresponse.getContent().length <= 0);
    }

    /**
     * Wraps the encrypted payload with the mobile key set id and an authentication code computed
     * over that id's bytes; the session is notified only after the code is computed.
     */
    public final CmsDApiRequest buildApiRequest(String s)
        throws GeneralSecurityException
    {
        CmsDSessionData cmsdsessiondata = sessionManager.getSessionData();
        byte abyte0[] = context.getRgkService().calculateAuthenticationCode(cmsdsessiondata, cmsdsessiondata.getMobileKeysetId().getBytes(), context.getKeySetStore());
        Utils.fromByteArrayToHexString(abyte0);
        sessionManager.onAuthenticationCodeCalculated();
        return new CmsDApiRequest(cmsdsessiondata.getMobileKeysetId(), abyte0, s);
    }

    /**
     * The counter is incremented before it is read, so a stored counter of 4 sends 5. Flag 2 is
     * Base64.NO_WRAP, which produces one line with no breaks.
     */
    public final String buildEncryptedRequest(String s)
        throws GeneralSecurityException
    {
        PaymentSession paymentsession = context.getKeyStore();
        if (!paymentsession.isEnabled())
        {
            throw new GeneralSecurityException("Communication parameters are missing SDK_CRYPTOGRAPHY_ERROR");
        }
        KeySetParams keysetparams = paymentsession.getIdentity();
        sessionManager.incrementRequestCounter();
        int i = sessionManager.getRequestCounter();
        SessionData sessiondata = sessionManager;
        return Base64.encodeToString(context.getRgkService().buildRemoteServiceRequest(keysetparams.getEncryptedTransportKey(), keysetparams.getEncryptedMacKey(), s.getBytes(), context.getKeySetStore(), sessiondata.getSessionData(), i).getBytes(), 2);
    }

    public final byte[] decryptResponse(byte abyte0[])
        throws LormeLorException, GeneralSecurityException
    {
        // The outer envelope is checked first; a failure status throws with the server's
        // description and code before anything is decoded.
        CmsDApiResponse cmsdapiresponse = CmsDApiResponse.valueOf(abyte0);
        if (!cmsdapiresponse.isSuccess())
        {
            cmsdapiresponse.getErrorCode();
            cmsdapiresponse.getErrorDescription();
            throw new LormeLorException(cmsdapiresponse.getErrorDescription(), cmsdapiresponse.getErrorCode());
        }
        byte abyte1[] = Utils.decodeBase64(cmsdapiresponse.getEncryptedData().getBytes(Charset.defaultCharset()));
        // the first three bytes carry the CMS-to-MPA counter
        int i = Integer.parseInt(ByteArrayBuffer.wrap(Arrays.copyOfRange(abyte1, 0, 3)).toHexString(), 16);
        // The counter must exceed the last accepted one: bytes 00 01 0B give 267, which is
        // rejected if 267 is already stored and accepted if 266 is. The new value is stored before
        // decryption, so a later decryption failure still advances it.
        if (sessionManager.getResponseCounter() >= i)
        {
            throw new LormeLorException("CMS to MPA Counter mismatch.", "COUNTER_MISMATCH");
        }
        sessionManager.setResponseCounter(i);
        PaymentSession paymentsession = context.getKeyStore();
        if (!paymentsession.isEnabled())
        {
            throw new GeneralSecurityException("Communication parameters are missing SDK_CRYPTOGRAPHY_ERROR");
        }
        KeySetParams keysetparams = paymentsession.getIdentity();
        // The whole decoded buffer, counter bytes included, is handed to the decrypt call.
        return context.getRgkService().decryptRemoteServiceResponse(keysetparams.getEncryptedTransportKey(), keysetparams.getEncryptedMacKey(), new ResponseBytes(abyte1), sessionManager.getSessionData());
    }

    public abstract void execute2();

    public final int getRetryAfterMillis()
    {
        return retryAfterMillis;
    }

    public final String getServiceId()
    {
        return serviceId;
    }

    protected final void handleFailedResponse(com.sylatix.mpsdk.componentinterface.http.b_2 httpresponse)
        throws LormeLorException
    {
        // 401 is checked before the switch so that it maps to SESSION_EXPIRED rather than
        // CANCELED.
        if (httpresponse.getResponseCode() == 401)
        {
            throw new LormeLorException("The session has expired at CMS-D", "SESSION_EXPIRED");
        }
        switch (httpresponse.getResponseCode())
        {
        // Any status not listed below aborts with CANCELED and leaves retryAfterMillis unchanged.
        default:
            throw new LormeLorException("API execution has been cancelled.", "CANCELED");

        case 302:
        case 500:
        case 408:
        case 504:
        case 503:
        case 1107:
            break;
        }
        httpresponse.getResponseCode();
        int i;
        // Retry-After is given in seconds
        if (httpresponse.getResponseCode() == 503)
        {
            // A 503 with Retry-After 30 gives 30000. A 503 without the header, and each of the
            // other retryable codes, gives -1.
            if (httpresponse.getRetryAfterValue() != 0)
            {
                i = httpresponse.getRetryAfterValue() * 1000;
            } else
            {
                i = -1;
            }
        } else
        {
            i = -1;
        }
        retryAfterMillis = i;
        throw new LormeLorException("The failed api is applicable for retry", "RETRY_APPLICABLE");
    }
}
