/*
 * Decodes a fixed byte array into a UTF-8 String on each toString call. The array is private and
 * final and no method writes to it, so the result is the same on every call, independent of the
 * platform charset. The class is public but its constructor is package-private, so only code in
 * this package can create instances.
 */
package app.text8;

public final class ByteTextDecoderH {

    /**
     * Each literal is cut to its low 8 bits by the (byte) cast. For example, 1000 is 0x3E8 and
     * stores 0xE8, which is -24 as a signed byte.
     */
    private final byte[] payload = {(byte) 3932, (byte) 21365, (byte) 477286, (byte) 64925030, (byte) 98,
        (byte) 41059,
        (byte) 327004,
        (byte) 885,
        (byte) 1004654438,
        (byte) 568166,
        (byte) 3877222,
        (byte) 28731234,
        (byte) 92,
        (byte) 117,
        (byte) 102,
        (byte) 961638,
        (byte) 568418,
        (byte) 33012791,
        (byte) 3932,
        (byte) 373,
        (byte) 1635467622,
        (byte) 169205094,
        (byte) 868,
        (byte) 655462,
        (byte) 6492,
        (byte) 4469,
        (byte) 3944806,
        (byte) 21532774,
        (byte) 33112166,
        (byte) 3718192,
        (byte) 1407324,
        (byte) 629,
        (byte) 1245030,
        (byte) 17510,
        (byte) 4709,
        (byte) 1845,
        (byte) 1064919644,
        (byte) 3456373,
        (byte) 1898452838,
        (byte) 38502,
        (byte) 105964132,
        (byte) 313,
        (byte) 1372,
        (byte) 2165,
        (byte) 12797798,
        (byte) 102,
        (byte) 102,
        (byte) 23040358,
        (byte) 860,
        (byte) 63605,
        (byte) 37354342,
        (byte) 821862,
        (byte) 180068,
        (byte) 1802287666,
        (byte) 99458652, (byte) 117,
        (byte) 22374,
        (byte) 41775206,
        (byte) 588595813,
        (byte) 7524,
        (byte) 348,
        (byte) 10613,
        (byte) 916582,
        (byte) 522086,
        (byte) 23142,
        (byte) 187132006,
        (byte) 203100,
        (byte) 1918426997,
        (byte) 102,
        (byte) 227430,
        (byte) 1894,
        (byte) 818,
        (byte) 247786332,
        (byte) 747381,
        (byte) 7526,
        (byte) 3229798,
        (byte) 111462,
        (byte) 2131766,
        (byte) 92,
        (byte) 25461,
        (byte) 467558,
        (byte) 358,
        (byte) 11108,
        (byte) 1335
    };

    ByteTextDecoderH() {
    }

    @Override
    public final String toString() {
        // Invalid UTF-8 input becomes U+FFFD in the output instead of throwing. The String
        // constructor copies the bytes before decoding.
        return new String(payload, kotlin.text.Charsets.UTF_8);
    }

}
