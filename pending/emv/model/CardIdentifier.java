/*
 * Holds the one-byte CID for tag 9F27. It starts at 0, becomes 0x80 when an online decision is
 * indicated, and returns to 0 on a decline or a reset. It can be emitted as a TLV entry or as raw
 * bytes.
 */
package emv.model;

import com.sylatix.mchipengine.emvtags.exceptions.u131;
import com.sylatix.mchipengine.emvtags.exceptions.u1c3;
import com.sylatix.mchipengine.emvtags.exceptions.u269;
import app.session7.TlvEntry;
import types.ByteArray;
import types.Resettable;

/**
 * <p>
 * Models the single-byte {@code CID} value (tag 9F27).
 * </p>
 */
public final class CardIdentifier extends ValueModel<Byte> implements Resettable {

    private static final ByteArray cidTag = ByteArray.of(new byte[]{(byte)0x9f, (byte)0x27});

    public CardIdentifier() {
        value = 0;
        logger.debug("CID initialize %02X", value);
    }

    @Override
    public final void reset() {
        value = 0;
    }

    public final void indicateOnlineDecisionSoArqcReturned() {
        // 0x80 is the only nonzero value this class ever assigns; every other path writes 0.
        value = (byte)0x80;
        logger.debug("CID indicateOnlineDecisionSoArqcReturned, new cid=%02X", value);
    }

    public final void indicateDeclineSoAacReturned() {
        value = 0;
        logger.debug("CID indicateDeclineSoAacReturned, new cid=%02X", value);
    }

    public final TlvEntry buildTlv() throws u1c3, u131, u269 {
        return new TlvEntry(cidTag, ByteArray.ofByte(value));
    }

    public final ByteArray toByteString() {
        return ByteArray.ofByte(value);
    }
}
