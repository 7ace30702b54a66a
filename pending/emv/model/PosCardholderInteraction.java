/*
 * Holds the three-byte POSCII, whose flags all sit in index 1: 0x10 for successful offline PIN
 * verification, 0x01 for CDCVM required and 0x08 for conflicting context. Each indicate method ORs
 * in its bit and logs the result. reset hands the buffer to u268.ˏ, and buildTlv wraps the current
 * bytes under tag DF4B.
 */
package emv.model;

import com.sylatix.mchipengine.emvtags.exceptions.u131;
import com.sylatix.mchipengine.emvtags.exceptions.u1c3;
import com.sylatix.mchipengine.emvtags.exceptions.u269;
import com.sylatix.mchipengine.utils.if__2;
import com.sylatix.mchipengine.utils.u268;
import app.session7.TlvEntry;
import types.ByteArray;
import types.Resettable;

/**
 * EMV value "POS Cardholder Interaction Information" (`POSCII`): 3 bytes with flags to express
 * the state of cardholder interaction such as: "`Offline PIN Verification Successful`",
 * "`CDCVM Required`" and "`Context Is Conflicting`".
 */
public final class PosCardholderInteraction extends ValueModel<ByteArray> implements Resettable {

    private static final ByteArray posciTag = ByteArray.of(new byte[]{(byte)0xDF, (byte)0x4b});

    public PosCardholderInteraction() {
        value = ByteArray.ofLength(3);
        logger.debug("POSCII initialize %s", if__2.ˏ(value));
    }

    @Override
    public final void reset() {
        // Works on the existing buffer rather than assigning a new one, so callers holding the
        // result of getValue still see the same object.
        u268.ˏ(value);
    }

    public final ByteArray getValue() throws u1c3, u131, u269 {
        return value;
    }

    public final void indicateOfflinePinVerificationSuccessful() {
        this.value.set(0x01, (byte)(this.value.get(0x01) | 1 << 4));
        logger.debug("POSCII indicateOfflinePinVerificationSuccessful, new poscii=%s", if__2.ˏ(value));
    }

    @SuppressWarnings("PointlessBitwiseExpression")
    public final void indicateCdCvmRequired() {
        // 1 << 0 is just 0x01, the lowest bit of index 1, which is why the pointless-bitwise
        // warning is suppressed.
        this.value.set(0x01, (byte)(this.value.get(0x01) | 1 << 0));
        logger.debug("POSCII indicateCdCvmRequired, new poscii=%s", if__2.ˏ(value));
    }

    public final void indicateContextIsConflicting() {
        this.value.set(0x01, (byte)(this.value.get(0x01) | 1 << 3));
        logger.debug("POSCII indicateContextIsConflicting, new poscii=%s", if__2.ˏ(value));
    }

    public final TlvEntry buildTlv() throws u1c3, u131, u269 {
        return new TlvEntry(posciTag, ByteArray.wrap(value));
    }
}
