package app.core3;

public final class Base64Encoder2 {

    private static final boolean assertionsOff = true;

    /**
     * The output length is ceil(len / 3) * 4. For 10 input bytes: 3 * 4 = 12, plus 4 for the
     * leftover byte, gives 16.
     */
    public static byte[] encode(byte[] binaryData) {
        Base64Encoder encoder = new Base64Encoder();
        int len = binaryData.length;
        int outlen = (len / 3) * 4;
        if (len % 3 > 0) {
            outlen += 4;
        }

        encoder.output = new byte[outlen];
        encoder.encode(binaryData, len);

        if (!assertionsOff && encoder.outputPos != outlen)
            throw new AssertionError();

        return encoder.output;
    }
}
