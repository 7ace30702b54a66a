/*
 * Gives a storage upgrade step its key data and its UpgradeCrypto object, both fixed at
 * construction, and turns transaction and single-use-key fields into JSON bytes. Each serializer
 * builds a value object from its arguments, in the order received, and hands it to that type's
 * JSON conversion, returning the bytes unchanged.
 */
package chip;

import app.payment.crypto.UpgradeCrypto;
import com.sylatix.mpsdk.utils.Utils;
import keystore.Callback;
import log.mpsdk.Logger2;

public class UpgradeCryptoProvider implements Callback {
    private final UpgradeCrypto databaseUpgradeCrypto;
    private final byte[] keyData;

    private Logger2 logger = Logger2.getInstance("SDK | " + UpgradeCryptoProvider.class.getName());

    public UpgradeCryptoProvider(UpgradeCrypto databaseUpgradeCrypto, byte[] keyData){
        this.databaseUpgradeCrypto = databaseUpgradeCrypto;
        this.keyData = keyData;
    }

    @Override
    public byte[] getKeyData() {
        // Returns the same array that was passed to the constructor, so a change made through
        // either reference is seen through both.
        return keyData;
    }

    @Override
    public byte[] serializeTransaction(String d, byte[] dolMAC, long t, long am, int o, byte c, byte[] cur) {
        Utils.fromByteArrayToHexString(dolMAC);
        Utils.fromByteArrayToHexString(new byte[]{(byte) c});
        Utils.fromByteArrayToHexString(cur);

        TransactionData data = new TransactionData(d, dolMAC, t, am, o, c, cur);
        byte[] bytes = TransactionData.toJsonBytes(data);

        Utils.fromByteArrayToHexString(bytes);

        return bytes;
    }

    @Override
    public byte[] serializeSingleUseKey(String d, byte[] sI, byte[] sCU, byte[] sRPU, byte[] sS, byte[] sRPS,
                                        byte[] sCUB, byte[] sRPB, byte[] idn, int c, byte[] hash) {

        Utils.fromByteArrayToHexString(sI);
        Utils.fromByteArrayToHexString(sCU);
        Utils.fromByteArrayToHexString(sRPU);
        Utils.fromByteArrayToHexString(sS);
        Utils.fromByteArrayToHexString(sRPS);
        Utils.fromByteArrayToHexString(sCUB);
        Utils.fromByteArrayToHexString(sRPB);
        Utils.fromByteArrayToHexString(idn);
        Utils.fromByteArrayToHexString(hash);

        // The eleven fields go in parameter order. Most are byte arrays, so a swap between two of
        // them would compile without any error.
        SingleUseKey singleUseKey = new SingleUseKey(d,
                sI,
                sCU,
                sRPU,
                sS,
                sRPS,
                sCUB,
                sRPB,
                idn,
                c,
                hash);

        byte[] bytes = SingleUseKey.toJson(singleUseKey);

        Utils.fromByteArrayToHexString(bytes);

        return bytes;
    }

    @Override
    public UpgradeCrypto getDatabaseUpgradeCrypto() {
        return databaseUpgradeCrypto;
    }
}
