/*
 * Immutable pair of a PinType, stored as card, and its CvmModel. Both references are kept as
 * given, with no null checks.
 */
package app.text8;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;

public final class CvmContext {
    private final PinType card;
    private final CvmModel cvmModel;

    public CvmContext(PinType card, CvmModel cvmModel) {
        this.card = card;
        this.cvmModel = cvmModel;
    }

    public final CvmModel getCvmModel() {
        return this.cvmModel;
    }

    public final PinType getCard() {
        return this.card;
    }
}
