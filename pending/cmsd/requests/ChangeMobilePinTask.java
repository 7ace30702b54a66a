/*
 * Sends a change-mobile-PIN request to the CMS-D service and reports the outcome through the
 * listener. execute2 first checks that the key store is enabled. buildChangePinRequest then
 * encrypts the current and new PIN blocks under the key set's DEK and passes them through the base
 * class's buildEncryptedRequest and buildApiRequest. The resulting JSON is POSTed to the base URL
 * with the change-PIN operation name appended. A non-empty reply is decrypted by decryptResponse
 * and mapped to success or to an INCORRECT_MOBILE_PIN failure, while checked errors become an
 * OperationResult sent to onFailure with the base class's retry delay. buildChangePinRequest
 * writes requestId and execute2 reads it afterwards, so the build must run first.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.ChangeMobilePinRequestEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.ChangeMobilePinResponseEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.constants.If_2;
import com.sylatix.mpsdk.lormelor.constants.u131;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;
import java.util.UUID;

import remote.ops.RemoteOperationNames;
import app.payment.model.EncryptedBlock;
import app.payment.model.KeySetParams;
import rmgk.LormeLorContext;
import requestdata.CmsDRequestData;
import requestdata.EnrollPayload;
import results.ChangePinResponse;
import payment.card.OperationResult;
import app.payment.crypto.DeviceIdentity;
import app.payment.crypto.PaymentSession;
import app.payment.crypto.LormeLorCrypto;
import session.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;

public final class ChangeMobilePinTask
    extends CmsDTask
{
    /**
     * Holds a fresh UUID for each built request; it is set in buildChangePinRequest and copied
     * into the started response so the caller can match it.
     */
    private String requestId;

    public ChangeMobilePinTask(LormeLorContext remotemanagementcontext, SessionData sessiondata, String s, CmsDRequestData cmsdrequestdata, OperationListener operationlistener)
    {
        super(remotemanagementcontext, sessiondata, s, cmsdrequestdata, operationlistener);
        // Appends the operation name to the URL prepared by CmsDTask, which already ends in a
        // slash, giving base/appId/enabledFlag/disabledFlag/ followed by the name.
        url = (new StringBuilder()).append(url).append(RemoteOperationNames.changeMobilePinOperation).toString();
    }

    /**
     * Builds the signed, encrypted request body and returns null when the key store has no
     * identity. Any exception, including ones from the base-class helpers, is rewrapped as a
     * GeneralSecurityException that carries only the original message, so execute2 reports it as
     * SDK_CRYPTOGRAPHY_ERROR.
     */
    final CmsDApiRequest buildChangePinRequest()
        throws GeneralSecurityException
    {
        try
        {
            requestId = UUID.randomUUID().toString();
            EnrollPayload enrollpayload = (EnrollPayload)requestData;
            PaymentSession paymentsession = context.getKeyStore();
            KeySetParams keysetparams = paymentsession.getIdentity();
            if (keysetparams == null)
            {
                return null;
            }
            LormeLorCrypto remotemanagementcrypto = context.getRgkService();
            DeviceIdentity deviceidentity = context.getKeySetStore();
            // Both PIN blocks are encrypted with the same encrypted DEK and device identity; the
            // second call reads the identity from the session again instead of reusing
            // keysetparams.
            EncryptedBlock encryptedblock = remotemanagementcrypto.encryptPinBlockWithDek(keysetparams.getEncryptedDek(), deviceidentity, enrollpayload.getPinData().getEncryptedCurrentPin());
            EncryptedBlock encryptedblock1 = remotemanagementcrypto.encryptPinBlockWithDek(paymentsession.getIdentity().getEncryptedDek(), deviceidentity, enrollpayload.getPinData().getEncryptedNewPin());
            ChangeMobilePinRequestEncrypted changemobilepinrequestencrypted = new ChangeMobilePinRequestEncrypted(serviceId, enrollpayload.getCardReference(), requestId);
            changemobilepinrequestencrypted.setCurrentMobilePin(encryptedblock);
            changemobilepinrequestencrypted.setNewMobilePin(encryptedblock1);
            // The inner JSON is encrypted first, which advances the session request counter, and
            // is then wrapped with an authentication code, so each build uses up one counter
            // value.
            CmsDApiRequest cmsdapirequest = buildApiRequest(buildEncryptedRequest(changemobilepinrequestencrypted.buildAsJson()));
            return cmsdapirequest;
        }
        catch (Exception exception)
        {
            throw new GeneralSecurityException(exception.getMessage());
        }
    }

    public final void execute2()
    {
        CmsDRequestData cmsdrequestdata = requestData;
        EnrollPayload enrollpayload = (EnrollPayload)cmsdrequestdata;
        // Operation code used for every result of this run; it switches to u131.ʽ when the request
        // data has no card reference.
        int i = u131.ʼ;
        if (cmsdrequestdata.getCardReference() == null)
        {
            i = u131.ʽ;
        }
        // Fails before any request is built or sent when the key store is not enabled, and reports
        // -1 tries remaining.
        if (!context.getKeyStore().isEnabled())
        {
            ChangePinResponse changepinresponse = new ChangePinResponse(enrollpayload.getCardReference(), serviceId, -1, "MOBILE_KEYS_MISSING", "MobileKeySetId is missing.");
            OperationResult operationresult = new OperationResult(i, changepinresponse);
            callback.onFailure(operationresult, getRetryAfterMillis());
            return;
        }
        try
        {
            // The request is built before onStarted so that the requestId in the started response
            // is the one actually sent.
            String s = buildChangePinRequest().buildAsJson();
            ChangePinResponse changepinresponse = new ChangePinResponse(enrollpayload.getCardReference(), serviceId, requestId);
            OperationResult operationresult3 = new OperationResult(i, changepinresponse);
            callback.onStarted(operationresult3);
            com.sylatix.mpsdk.componentinterface.http.b_2 httpresponse = context.getHttpClient().execute(HttpMethod.POST, url, s, headers);
            // Only 200 and 204 count as HTTP success.
            if (httpresponse.getResponseCode() != 200 && httpresponse.getResponseCode() != 204)
            {
                // handleFailedResponse always throws, so the return is never reached. The
                // LormeLorException catch reports the error code it chose.
                handleFailedResponse(httpresponse);
                return;
            }
            // isEmptyResponse is never true for a 200, so a 200 always goes down the decrypt path,
            // while a 204 with no body reaches the empty-data failure below.
            if (!CmsDTask.isEmptyResponse(httpresponse))
            {
                byte abyte0[] = decryptResponse(httpresponse.getContent());
                Utils.fromByteArrayToHexString(abyte0);
                // The decrypted bytes are parsed as the inner response. An inner error throws
                // LormeLorException, which the catch below reports with the server's code and
                // description.
                ChangeMobilePinResponseEncrypted changemobilepinresponseencrypted = ChangeMobilePinResponseEncrypted.valueOf(abyte0);
                if (!changemobilepinresponseencrypted.isSuccess())
                {
                    throw new LormeLorException(changemobilepinresponseencrypted.getErrorDescription(), changemobilepinresponseencrypted.getErrorCode());
                }
                // The result is compared case-insensitively with If_2.success. Any other result
                // with isSuccess true is treated as a wrong current PIN and passes on the tries
                // remaining.
                if (changemobilepinresponseencrypted.getResult().equalsIgnoreCase(If_2.success.toString()))
                {
                    ChangePinResponse changepinresponse1 = new ChangePinResponse(requestData.getCardReference(), serviceId, changemobilepinresponseencrypted.getMobilePinTriesRemaining(), changemobilepinresponseencrypted.getErrorCode(), changemobilepinresponseencrypted.getErrorDescription());
                    OperationResult operationresult5 = new OperationResult(i, changepinresponse1);
                    callback.onSuccess(operationresult5);
                    return;
                }
                ChangePinResponse changepinresponse2 = new ChangePinResponse(requestData.getCardReference(), serviceId, changemobilepinresponseencrypted.getMobilePinTriesRemaining(), "INCORRECT_MOBILE_PIN", "Incorrect current PIN supplied to set/change PIN request.");
                OperationResult operationresult6 = new OperationResult(i, changepinresponse2);
                callback.onFailure(operationresult6, getRetryAfterMillis());
                return;
            }
            ChangePinResponse changepinresponse3 = new ChangePinResponse(requestData.getCardReference(), serviceId, -1, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
            OperationResult operationresult1 = new OperationResult(i, changepinresponse3);
            callback.onFailure(operationresult1, getRetryAfterMillis());
            return;
        }
        catch (GeneralSecurityException generalsecurityexception)
        {
            // Covers every encryption and build failure, including all exceptions rewrapped by
            // buildChangePinRequest.
            OperationResult operationresult2 = new OperationResult(i, new ChangePinResponse(enrollpayload.getCardReference(), serviceId, -1, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D."));
            operationresult2.setException(generalsecurityexception);
            callback.onFailure(operationresult2, getRetryAfterMillis());
            return;
        }
        catch (HttpException httpexception)
        {
            OperationResult operationresult4 = new OperationResult(i, new ChangePinResponse(enrollpayload.getCardReference(), serviceId, -1, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request."));
            operationresult4.setException(httpexception);
            callback.onFailure(operationresult4, getRetryAfterMillis());
            return;
        }
        catch (LormeLorException remotemanagementexception)
        {
            // Carries the code chosen by whoever threw, for example COUNTER_MISMATCH,
            // SESSION_EXPIRED or RETRY_APPLICABLE; for RETRY_APPLICABLE, getRetryAfterMillis
            // returns the delay set in handleFailedResponse.
            ChangePinResponse changepinresponse4 = new ChangePinResponse(enrollpayload.getCardReference(), serviceId, -1, remotemanagementexception.a(), remotemanagementexception.getMessage());
            OperationResult operationresult7 = new OperationResult(i, changepinresponse4);
            operationresult7.setException(remotemanagementexception);
            callback.onFailure(operationresult7, getRetryAfterMillis());
            return;
        }
        catch (Throwable throwable)
        {
            // Unchecked errors are not reported to the listener and propagate to the caller.
            throw throwable;
        }
    }
}
