/*
 * Package-private holder whose eighteen-byte table equals the start of ServiceTextSix's;
 * toString() decodes it with the platform default charset.
 */
package app.text8;

final class ServiceTextThree {
    private final byte[] bytes = new byte[]{(byte) 3956060, (byte) 12149, (byte) 233616230, (byte) 57258342, (byte) 1188250680, (byte) 6777185, (byte) 6492, (byte) 860789, (byte) 559346534, (byte) 89702, (byte) 13455460, (byte) 4706, (byte) 348, (byte) 28789, (byte) 358, (byte) 358, (byte) 15591225, (byte) 26165};

    @Override
    public final String toString() {
        return new String(this.bytes);
    }
}
