/*
 * Keeps a byte array and returns it as a String through toString. Decoding uses the platform
 * default charset on every call, so the same bytes may read differently on systems with different
 * defaults. The array is package-visible and not final, so other classes in the package can
 * replace or edit it before it is read.
 */
package app.text8;

final class ByteTextDecoderE {

    /**
     * Every literal is narrowed to one byte by its cast; only the low 8 bits count, so 258 and 2
     * store the same value.
     */
    byte[] payload = {(byte)1012060508, (byte)31235957, (byte)925962854, (byte)76390, (byte)9717048, (byte)15305271, (byte)222556, (byte)50037, (byte)16230, (byte)102, (byte)1382, (byte)49456, (byte)675932, (byte)1141, (byte)2918, (byte)109926, (byte)378462050, (byte)1102128, (byte)348, (byte)9589, (byte)6160486, (byte)22988134, (byte)19861347, (byte)65122, (byte)1618524, (byte)629, (byte)4966, (byte)2444646, (byte)138854, (byte)1081, (byte)2396, (byte)492405, (byte)356198, (byte)870, (byte)425676646, (byte)5478, (byte)16121948, (byte)35208053, (byte)61798, (byte)220059750, (byte)16670563, (byte)20025, (byte)348, (byte)551720821, (byte)358, (byte)250309222, (byte)339768, (byte)56675, (byte)204380, (byte)1909, (byte)15718, (byte)2966886, (byte)663431011, (byte)175671, (byte)316214876, (byte)63093, (byte)42086, (byte)67686, (byte)15206, (byte)9730615, (byte)1384061276, (byte)5749, (byte)372838, (byte)89635942, (byte)101, (byte)2098, (byte)348, (byte)117, (byte)971878, (byte)303974, (byte)98, (byte)64220002, (byte)7516, (byte)1909, (byte)110543718, (byte)110182, (byte)102, (byte)53, (byte)23366236, (byte)231738997, (byte)114973798, (byte)102, (byte)100, (byte)2597475, (byte)2140, (byte)117, (byte)614, (byte)870, (byte)6176356, (byte)226402, (byte)13660, (byte)250456181, (byte)4095334, (byte)70758, (byte)1636, (byte)1156963, (byte)124990556, (byte)29045, (byte)358, (byte)293734, (byte)101, (byte)100, (byte)47885916, (byte)186025589, (byte)74854, (byte)5734, (byte)11365, (byte)201670708};

    @Override
    public final String toString() {
        // A new String is built per call. Bytes the charset cannot map come back as replacement
        // characters.
        return new String(payload);
    }

}
