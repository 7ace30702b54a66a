/*
 * Decodes its byte array to a String with the platform default charset whenever toString runs. The
 * field is package-visible and can be changed before decoding.
 */
package app.text8;

final class ByteTextDecoderG {

    /**
     * Each (byte) cast keeps the low 8 bits of its literal.
     */
    byte[] payload = {(byte)501340, (byte)172917, (byte)5990, (byte)102, (byte)2038329, (byte)654022498, (byte)16220, (byte)3701, (byte)195191910,
            (byte)12937062, (byte)108597091, (byte)609, (byte)1884, (byte)4725, (byte)13033318, (byte)1126, (byte)63800, (byte)2129712, (byte)1628, (byte)221239157, (byte)102, (byte)717112678, (byte)28728, (byte)189843511, (byte)220764, (byte)14453, (byte)7782, (byte)2406, (byte)321377, (byte)12132};

    @Override
    public final String toString() {
        return new String(payload);
    }

}
