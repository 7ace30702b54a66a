/*
 * Requests a card profile from the remote server with an activation code, and converts the reply
 * into a CardProfile for the listener. The constructor points the inherited URL at the provision
 * operation. execute2 POSTs the encrypted ProvisionRequestEncrypted built by createRequest. It
 * then decrypts and parses a 200 or 204 reply that has content, and converts the card profile
 * using the key store's encrypted DEK and the service from getRgkService. Each listener result
 * wraps a ProvisionPayload tagged with ProvisionData.a() and the service id, so success and
 * failure can be matched to the same request.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.ProvisionRequestEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.ProvisionResponseEncrypted;
import com.sylatix.mpsdk.lormelor.constants.u131;
import com.sylatix.mpsdk.utils.Utils;
import app.cardprofile.CardProfileConverter;
import app.codec3.ByteArrayBuffer;
import app.payment.card2.CardProfile;
import app.payment.model.EncryptedBlock;
import app.payment.model.EncryptedDek;
import cmsd.listeners.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import cmsd.payloads.CmsDRequestData;
import cmsd.payloads.ProvisionData;
import payment.card.OperationResult;
import cmsd.responses.ProvisionPayload;
import remote.ops.RemoteOperationNames;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;

/**
 * Task for the provision operation. requestData must be a ProvisionData, because execute2 and
 * createRequest cast it unchecked.
 */
public final class ProvisionTask extends CmsDTask {
    public ProvisionTask(LormeLorContext remoteMgmtContext, SessionData sessionData, String baseUrl, CmsDRequestData requestData, OperationListener responseListener) {
        super(remoteMgmtContext, sessionData, baseUrl, requestData, responseListener);
        // Appends the provision operation name to the inherited base URL. All POSTs from this task
        // go there.
        this.url = this.url + RemoteOperationNames.provisionOperation;
    }

    @Override
    public final void execute2() {
        // The cast sits outside the try block, so a wrong payload type escapes as
        // ClassCastException without any listener call.
        ProvisionData payload = (ProvisionData)this.requestData;

        try {
            CmsDApiRequest request = this.createRequest();
            String requestBodyJson = request.buildAsJson();
            int requestMode = u131.ˋ;
            HttpResponse response = this.context.getHttpClient().execute(HttpMethod.POST, this.url, requestBodyJson, this.headers);
            // Codes other than 200 and 204 are left to handleFailedResponse. This method makes no
            // further callback for them.
            if (response.getResponseCode() != 200 && response.getResponseCode() != 204) {
                this.handleFailedResponse(response);
            } else {
                if (!isEmptyResponse(response)) {
                    byte[] decryptedResponse = this.decryptResponse(response.getContent());
                    Utils.fromByteArrayToHexString(decryptedResponse);
                    // Parsing happens only after decryption. A reply whose own success flag is
                    // false is thrown as LormeLorException and reported by the matching catch
                    // block.
                    ProvisionResponseEncrypted provisionResponse = ProvisionResponseEncrypted.valueOf(decryptedResponse);
                    if (!provisionResponse.isSuccess()) {
                        throw new LormeLorException(provisionResponse.getErrorDescription(), provisionResponse.getErrorCode());
                    }

                    // The ICC KEK is optional; without it the profile is converted with no KEK block.
                    String iccKekHex = provisionResponse.getIccKek();
                    EncryptedBlock iccKekBlock = null;
                    // A null, empty or whitespace-only string leaves iccKekBlock null. trim is
                    // used only for this test, and fromHex decodes the untrimmed string. For
                    // example, "0A1B" becomes a two-byte block.
                    if (iccKekHex != null && !iccKekHex.trim().isEmpty()) {
                        iccKekBlock = new EncryptedBlock(ByteArrayBuffer.fromHex(iccKekHex).getBytes());
                    }

                    // The encrypted DEK comes from the locally stored key set, not from the reply.
                    // Conversion therefore depends on the key store already holding a key set.
                    EncryptedDek encryptedDek = this.context.getKeyStore().getKeySet().getEncryptedDek();
                    // The profile from the reply is converted together with the optional KEK
                    // block, the DEK and the service from getRgkService. Failures inside
                    // conversion are handled only by the catch blocks below.
                    CardProfile cardProfile = CardProfileConverter.convertProfile(provisionResponse.getCardProfile(), iccKekBlock, encryptedDek, this.context.getRgkService());
                    ProvisionPayload provisionPayload = new ProvisionPayload(payload.a(), this.serviceId, cardProfile);
                    // Success and failure results here share u131.ˋ as their first argument. They
                    // are told apart by onSuccess versus onFailure and by the payload's error
                    // fields.
                    OperationResult successResult = new OperationResult(u131.ˋ, provisionPayload);
                    this.callback.onSuccess(successResult);
                    return;
                }

                // An accepted status with no body is reported as a communication failure, still
                // tagged with payload.a() so the caller can tie it to the request.
                ProvisionPayload provisionPayload = new ProvisionPayload(payload.a(), this.serviceId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                OperationResult failureResult = new OperationResult(u131.ˋ, provisionPayload);
                this.callback.onFailure(failureResult, this.getRetryAfterMillis());
            }
        } catch (GeneralSecurityException e) {
            ProvisionPayload provisionPayload = new ProvisionPayload(payload.a(), this.serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            OperationResult failureResult = new OperationResult(u131.ˋ, provisionPayload);
            failureResult.setCause(e);
            this.callback.onFailure(failureResult, this.getRetryAfterMillis());
        } catch (HttpException e) {
            ProvisionPayload provisionPayload = new ProvisionPayload(payload.a(), this.serviceId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            OperationResult failureResult = new OperationResult(u131.ˋ, provisionPayload);
            failureResult.setCause(e);
            this.callback.onFailure(failureResult, this.getRetryAfterMillis());
        } catch (LormeLorException e) {
            ProvisionPayload provisionPayload = new ProvisionPayload(payload.a(), this.serviceId, e.a(), e.getMessage());
            OperationResult failureResult = new OperationResult(u131.ˋ, provisionPayload);
            failureResult.setCause(e);
            this.callback.onFailure(failureResult, this.getRetryAfterMillis());
        } catch (Throwable e) {
            throw e;
        }

    }

    /**
     * The value sent as the activation code is ProvisionData.a(). It is wrapped in encrypted JSON,
     * encrypted by buildEncryptedRequest, and wrapped again by buildApiRequest.
     */
    final CmsDApiRequest createRequest() throws GeneralSecurityException {
        ProvisionData data = (ProvisionData)this.requestData;
        String activationCode = data.a();
        ProvisionRequestEncrypted requestEncrypted = new ProvisionRequestEncrypted(this.serviceId, activationCode);
        String requestEncryptedJson = requestEncrypted.buildAsJson();
        byte[] iskePayload = this.buildEncryptedRequest(requestEncryptedJson);
        return this.buildApiRequest(iskePayload);
    }
}
