/*
 * Fetches fresh transaction credentials for a card from CMS-D and converts each one into a
 * CardTransactionState that holds locally re-wrapped keys. execute2 builds and posts the encrypted
 * request and decrypts the reply. When the reply reports success with at least one credential, it
 * hands them to buildCredentials. buildCredentials shares one CredentialKeyExchanger across all
 * credentials: it exchanges contactless keys, then DSRP keys, copying each result out before the
 * next exchange overwrites it. Every result uses Mode.CREDENTIALS, and non-2xx statuses are left
 * to handleFailedResponse.
 */
package cmsd.requests;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.lormelor.api.json.ReplenishRequestEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.ReplenishResponseEncrypted;
import com.sylatix.mpsdk.lormelor.api.json.TransactionCredential;
import com.sylatix.mpsdk.lormelor.constants.Mode;
import com.sylatix.mpsdk.utils.Utils;

import app.payment.card2.CardTransactionState;
import cmsd.data.CardPayload;
import cmsd.data.CmsDRequestData;
import cmsd.results.CardResponse;
import payment.card.OperationResult;
import app.payment.model.EncryptedBlock;
import remote.crypto.EncryptedDek;
import remote.ops.RemoteOperationNames;
import remote.session.OperationListener;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import rmgk.LormeLorContext;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class ReplenishOperation extends CmsDTask {

    /**
     * <p>Constructor for ReplenishOperation.</p>
     *
     * @param context a {@link rmgk.LormeLorContext} object.
     * @param sessionData a {@link remote.session.SessionData} object.
     * @param serviceId a {@link java.lang.String} object.
     * @param requestData a {@link cmsd.data.CmsDRequestData} object.
     * @param callback a {@link remote.session.OperationListener} object.
     */
    public ReplenishOperation(final LormeLorContext context, final SessionData sessionData, final String serviceId, final CmsDRequestData requestData, final OperationListener callback) {
        super(context, sessionData, serviceId, requestData, callback);
        // Appends the replenish path to the url inherited from CmsDTask.
        url += RemoteOperationNames.replenishOperation;
    }

    /** {@inheritDoc} */
    @Override
    public final void execute2() {
        final CardPayload replenishRequestData = (CardPayload) requestData;

        try {
            // A request encryption failure is caught by the outer GeneralSecurityException handler
            // before any network call.
            final CmsDApiRequest apiRequest = buildRequest();
            final String jsonRequest = apiRequest.buildAsJson();
            final HttpMethod method = HttpMethod.POST;
            int mode = Mode.REQUEST_SENT;
            // An HttpException from the post becomes an SDK_COMMUNICATION_ERROR failure.
            final HttpResponse httpResponse = context.getHttpClient().execute(method, url, jsonRequest, headers);

            // Accept '204 No Content' as a valid response
            if ((httpResponse.getResponseCode() != 200) && (httpResponse.getResponseCode() != 204)) {
                // Handle CMS-D response error code
                this.handleFailedResponse(httpResponse);
                // Returning leaves handleFailedResponse as the only reporter for an error status.
                return;
            }

            // An empty reply, for example a bodiless 204, is reported as a communication failure.
            if (!isEmptyResponse(httpResponse)) {
                final byte[] encryptedData = this.decryptResponse(httpResponse.getContent());
                Utils.fromByteArrayToHexString(encryptedData);
                final ReplenishResponseEncrypted dto = ReplenishResponseEncrypted.valueOf(encryptedData);
                if (dto.isSuccess()) {
                    // A null or zero-length credential array becomes a
                    // MISSING_TRANSACTION_CREDENTIALS failure, even though the server reported
                    // success.
                    if (dto.getTransactionCredentials() != null && dto.getTransactionCredentials().length > 0) {
                        // This inner catch takes key exchange failures, so their own message (such
                        // as the invalid IDN text) reaches the listener instead of the outer
                        // catch's generic encryption text.
                        try {
                            ArrayList<CardTransactionState> credentials = buildCredentials(dto.getTransactionCredentials());
                            final CardResponse responseData = new CardResponse(replenishRequestData.getId(), serviceId, credentials);
                            // The result carries every converted credential, in the server's
                            // order.
                            final OperationResult operationResult = new OperationResult(Mode.CREDENTIALS, responseData);
                            callback.onSuccess(operationResult);
                        } catch (GeneralSecurityException e) {
                            // Failed to build credentials
                            final String errorMessage = e.getMessage();
                            final CardResponse responseData = new CardResponse(replenishRequestData.getId(), serviceId, "SDK_CRYPTOGRAPHY_ERROR", errorMessage);
                            final OperationResult operationResult = new OperationResult(Mode.CREDENTIALS, responseData);
                            callback.onFailure(operationResult, getRetryAfterMillis());
                        }
                    } else {
                        // No transaction credentials
                        final CardResponse responseData = new CardResponse(replenishRequestData.getId(), serviceId, "MISSING_TRANSACTION_CREDENTIALS", "No transaction credentials received from CMS-D.");
                        final OperationResult operationResult = new OperationResult(Mode.CREDENTIALS, responseData);
                        callback.onFailure(operationResult, getRetryAfterMillis());
                    }
                } else {
                    // Thrown into the catch below, so the server's code and description reach
                    // onFailure.
                    throw new LormeLorException(dto.getErrorDescription(), dto.getErrorCode());
                }
            } else {
                final CardResponse responseData = new CardResponse(replenishRequestData.getId(), serviceId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                final OperationResult operationResult = new OperationResult(Mode.CREDENTIALS, responseData);
                callback.onFailure(operationResult, getRetryAfterMillis());
            }

        } catch (final GeneralSecurityException e) {
            // Covers GeneralSecurityException from buildRequest and from decryptResponse;
            // credential conversion errors are caught earlier.
            final CardResponse responseData = new CardResponse(replenishRequestData.getId(), serviceId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            final OperationResult operationResult = new OperationResult(Mode.CREDENTIALS, responseData);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        } catch (final HttpException e) {
            final CardResponse responseData = new CardResponse(replenishRequestData.getId(), serviceId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            final OperationResult operationResult = new OperationResult(Mode.CREDENTIALS, responseData);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        } catch (final LormeLorException e) {
            final CardResponse responseData = new CardResponse(replenishRequestData.getId(), serviceId, e.getErrorCode(), e.getMessage());
            final OperationResult operationResult = new OperationResult(Mode.CREDENTIALS, responseData);
            operationResult.setCause(e);
            callback.onFailure(operationResult, getRetryAfterMillis());
        }

    }

    /**
     * Puts the service id, card id and payload from CardPayload into a DTO, encrypts its JSON
     * through buildEncryptedRequest and wraps it in the outer API request. requestData must be a
     * CardPayload, or the cast throws.
     */
    final CmsDApiRequest buildRequest() throws GeneralSecurityException {
        // Build Replenish request DTO
        final CardPayload replenishRequestData = (CardPayload) requestData;
        final ReplenishRequestEncrypted dto = new ReplenishRequestEncrypted(
                serviceId, replenishRequestData.getId(), replenishRequestData.getPayload());
        // Encrypt CMS-D request JSON
        final String encryptedRequest = this.buildEncryptedRequest(dto.buildAsJson());

        return this.buildApiRequest(encryptedRequest);
    }

    /**
     * Produces one state per input credential, in input order: three server credentials give a
     * list of three. Any exchange or IDN failure throws out of the loop, so no partial list is
     * returned.
     */
    private ArrayList<CardTransactionState> buildCredentials(TransactionCredential[] transactionCredentials) throws GeneralSecurityException {
        ArrayList<CardTransactionState> credentials = new ArrayList<>(transactionCredentials.length);
        // The device's encrypted DEK is read once and shared by every key exchange and every IDN
        // conversion in the loop.
        final EncryptedDek encryptedDek = context.getKeyStore().getIdentity().getEncryptedDek();

        // A single exchanger is reused for all credentials, because its getters only reflect the
        // most recent exchangeKeys call.
        SessionKeys sessionKeys = new CredentialKeyExchanger(this, encryptedDek);

        for (int i = 0; i < transactionCredentials.length; ++i) {
            // Exchanges the contactless keys first. Their results are copied into locals right
            // away, since the DSRP exchange below replaces the exchanger's stored keys.
            sessionKeys.exchangeKeys(transactionCredentials[i].getContactlessMdSessionKey(), transactionCredentials[i].getContactlessUmdSingleUseKey(), transactionCredentials[i].getContactlessUmdSessionKey());

            final byte[] lskMdSessionKey = sessionKeys.getMdSessionKey();
            final byte[] lskUmdSingleUseKey = sessionKeys.getUmdSingleUseKey();
            final byte[] lskUmdSessionKey = sessionKeys.getUmdSessionKey();

            // Second exchange on the same exchanger, for the DSRP keys; the contactless locals
            // above stay intact because they hold the earlier arrays.
            sessionKeys.exchangeKeys(transactionCredentials[i].getDsrpMdSessionKey(), transactionCredentials[i].getDsrpUmdSingleUseKey(), transactionCredentials[i].getDsrpUmdSessionKey());

            final byte[] dsrpMdSessionKey = sessionKeys.getMdSessionKey();
            final byte[] dsrpUmdSingleUseKey = sessionKeys.getUmdSingleUseKey();
            final byte[] dsrpUmdSessionKey = sessionKeys.getUmdSessionKey();

            final byte[] lskIdn;
            try {
                // The IDN is re-encrypted under the same DEK. A failure is rethrown with a fixed
                // message naming the IDN, which execute2's inner catch then passes to the
                // listener.
                lskIdn = context.getRgkService().getLocalDekEncryptedIdn(encryptedDek, new EncryptedBlock(transactionCredentials[i].getIdn())).getData();
            } catch (GeneralSecurityException e) {
                throw new GeneralSecurityException("Failed to exchange transaction credential encryption. Invalid IDN");
            }

            // Copied into a final local so the anonymous state below can capture it.
            final int atc = transactionCredentials[i].getAtc();

            // Maps the exchanged values onto getters whose names differ from the keys.
            // getDataAuthCode, getCardholderData and getUnpredictableNumber return the contactless
            // MD, UMD single-use and UMD session keys. getSignedData, getCryptogram and
            // getIssuerData return the DSRP MD, UMD single-use and UMD session keys. getIccData
            // returns the IDN. Code reading these states must follow this mapping.
            credentials.add(new CardTransactionState() {
                @Override
                public String getId() {
                    // The id, application data and hash stay null, and reset does nothing, for
                    // every state built here.
                    return null;
                }

                @Override
                public int getAtc() {
                    return atc;
                }

                @Override
                public byte[] getApplicationData() {
                    return null;
                }

                @Override
                public byte[] getHash() {
                    return null;
                }

                @Override
                public void reset() {

                }

                @Override
                public byte[] getDataAuthCode() {
                    return lskMdSessionKey;
                }

                @Override
                public byte[] getIccData() {
                    return lskIdn;
                }

                @Override
                public byte[] getIssuerData() {
                    return dsrpUmdSessionKey;
                }

                @Override
                public byte[] getSignedData() {
                    return dsrpMdSessionKey;
                }

                @Override
                public byte[] getCardholderData() {
                    return lskUmdSingleUseKey;
                }

                @Override
                public byte[] getCryptogram() {
                    return dsrpUmdSingleUseKey;
                }

                @Override
                public byte[] getUnpredictableNumber() {
                    return lskUmdSessionKey;
                }
            });
        }

        return credentials;
    }


    /**
     * A stateful exchange contract: exchangeKeys converts up to three encrypted keys, and the
     * getters return the results of the latest call only.
     */
    public interface SessionKeys {
        void exchangeKeys(byte[] encryptedMdSessionKey, byte[] encryptedUmdSingleUseKey, byte[] encryptedUmdSessionKey) throws GeneralSecurityException;

        byte[] getMdSessionKey();

        byte[] getUmdSingleUseKey();

        byte[] getUmdSessionKey();
    }
}
