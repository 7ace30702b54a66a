package httpMethod;

import app.codec3.ByteUtils;
import com.sylatix.mpsdk.utils.Utils;

import java.util.Arrays;

/**
 * A byte value of the chip engine (tag ids, tag values), compared by content; its string form is hex.
 */
public final class ByteArray {
    private final byte[] bytes;

    private ByteArray(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteArray of(byte[] bytes) {
        return new ByteArray(bytes);
    }

    public static ByteArray fromHex(String hex) {
        return new ByteArray(Utils.fromHexStringToByteArray(hex));
    }

    public byte[] getCurrentBytes() {
        return bytes;
    }

    /** Upper-case hex of the bytes, two digits a byte. */
    public String asString() {
        return ByteUtils.toHex(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteArray && Arrays.equals(bytes, ((ByteArray) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
