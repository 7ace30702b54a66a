package chip;

import log.mpsdk.Logger2;
import remote.session.SlotInfo;

public class KeySizeConfig implements SlotInfo {

    private Logger2 log = Logger2.getInstance("SDK | " + KeySizeConfig.class.getName());
    private final int retryCount = 3;
    /**
     * The internal array itself is returned, so a caller that changes it alters every later
     * result.
     */
    private final int[] keySizes = new int[]{2, 3, 5};

    @Override
    public int[] getIndices() {
        return keySizes;
    }

    @Override
    public int getCount() {
        return retryCount;
    }
}
