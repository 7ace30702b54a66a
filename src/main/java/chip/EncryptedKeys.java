package chip;

import app.codec3.ByteUtils;
import com.sylatix.mpsdk.utils.Utils;
import log.mpsdk.Logger2;

/**
 * Holds copies of four key byte arrays.
 */
public class EncryptedKeys {

    private Logger2 logger;
    private byte[] firstKey;
    private byte[] secondKey;
    private byte[] thirdKey;
    private byte[] fourthKey;

    /**
     * Stores copies of the given keys.
     */
    public EncryptedKeys(byte[] firstKey, byte[] secondKey, byte[] thirdKey, byte[] fourthKey) {
        logger = Logger2.getInstance("SDK | " + EncryptedKeys.class.getName());
        // Copies keep later writes to the caller's arrays out of this object.
        this.firstKey = ByteUtils.copyOf(firstKey);
        this.secondKey = ByteUtils.copyOf(secondKey);
        this.thirdKey = ByteUtils.copyOf(thirdKey);
        this.fourthKey = ByteUtils.copyOf(fourthKey);
    }

    /**
     * @return Returns the second key.
     */
    public final byte[] getSecondKey() {
        String temporaryStringHolder = Utils.fromByteArrayToHexString(secondKey);
        // Returns the stored array itself, not a copy, so a caller's writes change this object's
        // key. The same holds for the other three getters.
        return secondKey;
    }

    /**
     * @return Returns the third key.
     */
    public final byte[] getThirdKey() {
        String temporaryStringHolder1 = Utils.fromByteArrayToHexString(thirdKey);
        return thirdKey;
    }

    /**
     * @return Returns the fourth key.
     */
    public final byte[] getFourthKey() {
        String temporaryStringHolder2 = Utils.fromByteArrayToHexString(fourthKey);
        return fourthKey;
    }

    /**
     * @return Returns the first key.
     */
    public final byte[] getFirstKey() {
        String temporaryStringHolder3 = Utils.fromByteArrayToHexString(firstKey);
        return firstKey;
    }
}
