package chip;

import com.sylatix.mpsdk.utils.Utils;
import log.mpsdk.Logger2;
import payment.wallet.CryptoHelper;

public class CryptogramLogger implements CryptoHelper {

    private Logger2 log = Logger2.getInstance("SDK | " + CryptogramLogger.class.getName());

    @Override
    public byte[] compute(byte cla, byte ins, byte[] response) {
        Utils.fromByteArrayToHexString(new byte[]{cla});
        Utils.fromByteArrayToHexString(new byte[]{ins});
        Utils.fromByteArrayToHexString(response);
        return response;
    }

    /**
     * This class holds no state apart from its logger, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // no-op
    }

    @Override
    public byte[] combine(byte[] primary, byte[] secondary) {
        Utils.fromByteArrayToHexString(secondary);
        Utils.fromByteArrayToHexString(primary);
        return primary;
    }
}
