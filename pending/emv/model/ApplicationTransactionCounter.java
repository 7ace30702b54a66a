package emv.model;

import com.sylatix.mchipengine.emvtags.exceptions.u131;
import com.sylatix.mchipengine.emvtags.exceptions.u1c3;
import com.sylatix.mchipengine.emvtags.exceptions.u269;
import com.sylatix.mchipengine.utils.if__2;
import logging.LoggerFactory;
import app.session7.TlvEntry;
import types.ByteArray;

/**
 * Model class for the EMV value "Application Transaction Counter" (`ATC`).
 */
public final class ApplicationTransactionCounter extends ValueModel<ByteArray> {

    /**
     * Tag 9F36, emitted by toTlv.
     */
    private static final ByteArray atcTag = ByteArray.of(new byte[]{(byte)0x9f, (byte)0x36});
	private int counter;

	/**
	 * Constructs ATC from a byte array.
	 */
	public ApplicationTransactionCounter(byte[] valueBytes) throws u1c3 {
		value = ByteArray.of(valueBytes);
		// The counter is computed once here, and getCounter returns this cached result.
		counter = (int)if__2.ˏ(value.getBytes());
	}

	public final int getCounter() {
		return counter;
	}

	public final ByteArray getValue() {
		return value;
	}

	/**
	 * Builds the TLV entry (tag 9F36) for this value.
	 */
	public final TlvEntry toTlv() throws u1c3, u131, u269 {
		// The tag and the current value bytes form the TLV.
		return new TlvEntry(atcTag, ByteArray.wrap(value));
	}

	@Override
	public final String toString() {
	    // The counter and raw bytes go only to the debug log. The returned text is always the
	    // fixed class name.
	    LoggerFactory.getLogger().debug("[ApplicationTransactionCounter=" + counter +" (raw bytes=" + value + ")]");
		return "ApplicationTransactionCounter";
	}

}
