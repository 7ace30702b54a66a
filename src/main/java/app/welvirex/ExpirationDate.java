package app.welvirex;

import com.sylatix.mchipengine.abort.ErrorCode2;
import com.sylatix.mchipengine.abort.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BcdCodec;
import com.sylatix.mchipengine.utils.SecureUtils;

import httpMethod.ByteArray;

/**
 * Card expiration date.
 * 
 */
public final class ExpirationDate implements eu.pelravex.vas.amount.Resettable {

    /** The marker **/
    private static ByteArray marker = ByteArray.of(new byte[] { 0x5F, 0x24 });

    /** Encoded expiration date */
    private byte[] expirationBytes;


    /**
     * Instantiates a new expiration date.
     *
     * @param expirationBytes
     *            the encoded expiration bytes
     */
    public ExpirationDate(final byte[] expirationBytes) throws InvalidProfileAbortException {
        // The reference is kept without copying, so reset() zeroes the caller's array as well.
        this.expirationBytes = expirationBytes;

        // Only 2 bytes (year, month) or 3 bytes (year, month, day) are accepted. Null or any other
        // length aborts.
        boolean invalid = (expirationBytes == null)
                || ((expirationBytes.length != 3) && (expirationBytes.length != 2));

        if (invalid) {
            // The error message carries the offending bytes, or the text null.
            String data = "";

            if (expirationBytes != null) {
                data += ByteArray.of(expirationBytes).asString();
            } else {
                data += "null";
            }

            throw new InvalidProfileAbortException(
                    ErrorCode2.ERROR_MISSING_EXPIRATION_DATE,
                    "Invalid Expiration Date in DSRP profile data: " + data);
        }
    }


    @Override
    public final void reset() {
        SecureUtils.wipe(expirationBytes);
    }

    /**
     * Gets the ExpiryParts.
     *
     * 
     * @return the expiry parts
     */
    public final p6.ExpiryParts parse() {

        int year;
        int month;
        int day;

        // Each byte is decoded as BCD on its own. For example, bytes 0x25 0x12 give year 25, month
        // 12 and day 1. The year stays two digits.
        year = (int) BcdCodec.fromBcd(new byte[] { expirationBytes[0] });
        month = (int) BcdCodec.fromBcd(new byte[] { expirationBytes[1] });
        // The day defaults to 1 when only two bytes are present.
        day = 1;

        if (expirationBytes.length == 3) {
            day = (int) BcdCodec.fromBcd(new byte[] { expirationBytes[2] });
        }

        return new p6.ExpiryParts(year, month, day);
    }

}
