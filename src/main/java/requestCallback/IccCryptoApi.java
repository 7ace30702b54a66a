package requestCallback;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipCrtComponentMissingException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException;

import pdfBase64.SessionKeys;

/**
 * The card's cryptography as the payment engine calls it: credential selection, the CRT-signed
 * dynamic data, the AC and CC cryptograms and SHA-256 (chip IccCryptoProvider implements it).
 */
public interface IccCryptoApi {

    byte[] generateCrtCryptogram(byte[] keyOrDebug, byte tag, byte[] indices, byte[] slotA,
                                 byte[] slotB, byte[] slotC, byte[] rawSlots) throws MchipCrtComponentMissingException;

    byte[] generateAcCryptogram(byte[] transactionData, KeyType type);

    byte[] computeCcCryptogram(byte[] handle, KeyType keyType);

    SessionKeys selectCredentials(KeysContext context, CredentialsScope scope)
            throws MchipEngineNoValidCredentialsException;

    byte[] sha256(byte[] data);
}
