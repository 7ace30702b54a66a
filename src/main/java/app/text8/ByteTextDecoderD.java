/*
 * Turns a short byte array into a String with the platform default charset each time toString
 * runs.
 */
package app.text8;

final class ByteTextDecoderD {

    byte[] payload = {(byte)254506076, (byte)109941, (byte)264294, (byte)102, (byte)3169, (byte)6193, (byte)92, (byte)7416949, (byte)52361574, (byte)3357542, (byte)171563110, (byte)8752, (byte)5980, (byte)2421, (byte)1837414, (byte)115999846, (byte)865, (byte)2355};

    @Override
    public final String toString() {
        return new String(payload);
    }

}
