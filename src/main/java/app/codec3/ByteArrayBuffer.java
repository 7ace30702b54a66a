/*
 * Mutable holder for a byte array, with factories for zeroed, single-byte, two-byte, hex and
 * copied contents. Each factory builds or copies its own array. getBytes, however, hands out the
 * live array, and append, ensureCapacity, setByte and writeAt change it in place. Growing replaces
 * the array with a larger one, so an array taken earlier from getBytes does not show later
 * appends.
 */
package app.codec3;

import com.sylatix.mpsdk.utils.Utils;

import java.util.Arrays;
import java.util.Locale;

public final class ByteArrayBuffer {
    private byte[] data;

    private ByteArrayBuffer(int length, byte fill) {
        this.data = new byte[length];
        // New Java arrays start zeroed, so the fill loop runs only for a non-zero fill byte.
        if (fill != 0) {
            for (int i = 0; i < this.data.length; i++) {
                this.data[i] = fill;
            }
        }
    }

    private ByteArrayBuffer(byte b) {
        this.data = new byte[]{b};
    }

    private ByteArrayBuffer(char c) {
        this.data = new byte[2];
        // Big-endian, with the high byte first: 'A' (0x0041) gives {0x00, 0x41}.
        this.data[0] = (byte) (c >> 8);
        this.data[1] = (byte) c;
    }

    private ByteArrayBuffer(String hex) {
        // An odd-length string gets a leading zero, so "ABC" becomes "0ABC" and decodes to two
        // bytes.
        if (hex != null && hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        this.data = Utils.fromHexStringToByteArray(hex);
    }

    private ByteArrayBuffer(byte[] bytes, int length) {
        this.data = new byte[length];
        System.arraycopy(bytes, 0, this.data, 0, length);
    }

    public static ByteArrayBuffer allocate(int length) {
        return new ByteArrayBuffer(length, (byte) 0);
    }

    public static ByteArrayBuffer fromByte(byte b) {
        return new ByteArrayBuffer(b);
    }

    public static ByteArrayBuffer fromChar(char c) {
        return new ByteArrayBuffer(c);
    }

    public static ByteArrayBuffer copyOf(ByteArrayBuffer other) {
        byte[] data = other.getBytes();
        return new ByteArrayBuffer(data, data.length);
    }

    public static ByteArrayBuffer fromHex(String hex) {
        return new ByteArrayBuffer(hex);
    }

    public static ByteArrayBuffer wrap(byte[] bytes) {
        return bytes != null ? new ByteArrayBuffer(bytes, bytes.length) : null;
    }

    public final ByteArrayBuffer append(ByteArrayBuffer other) {
        if (other != null && other.getBytes() != null) {
            // Appending to itself reads from a copy, because ensureCapacity would otherwise
            // enlarge the source before its bytes and length are read. The copy is zeroed
            // afterwards.
            ByteArrayBuffer source = other == this ? ByteArrayBuffer.copyOf(other) : other;
            int offset = this.data.length;
            this.ensureCapacity(offset + source.getLength());
            System.arraycopy(source.getBytes(), 0, this.data, offset, source.getLength());
            if (other == this) {
                source.clear();
            }
        }
        return this;
    }

    public final void clear() {
        if (this.data != null) {
            Arrays.fill(this.data, (byte) 0);
        }
    }

    public final ByteArrayBuffer slice(int from, int to) {
        // Arrays.copyOfRange pads with zeros when to passes the end and throws when from exceeds
        // to. The constructor then copies the portion once more.
        byte[] portion = Arrays.copyOfRange(this.data, from, to);
        return new ByteArrayBuffer(portion, to - from);
    }

    public final byte[] getBytes() {
        return this.data;
    }

    public final void ensureCapacity(int size) {
        // Grows to exactly the requested size, and the new bytes are zero. A size no larger than
        // the current length leaves the array untouched.
        if (size > this.data.length) {
            byte[] expanded = new byte[size];
            System.arraycopy(this.data, 0, expanded, 0, this.data.length);
            this.data = expanded;
        }
    }

    public final void setByte(int index, byte value) {
        this.data[index] = value;
    }

    public final void writeAt(int offset, byte[] data) {
        System.arraycopy(data, 0, this.data, offset, data.length);
    }

    public final String toHexString() {
        if (this.data == null) {
            return "";
        }
        String hex = new String(Utils.fromByteArrayToHexString(this.data));
        // Locale.ENGLISH keeps the upper-casing independent of the device's default locale.
        return hex.toUpperCase(Locale.ENGLISH);
    }

    public final String toUtf8String() {
        // Decodes the bytes with the platform default charset.
        return new String(this.data);
    }

    public final int getLength() {
        return this.data.length;
    }

    @Deprecated
    public final void fill(byte value) {
        Arrays.fill(this.data, value);
    }

    @Override
    public final String toString() {
        return toHexString();
    }
}
