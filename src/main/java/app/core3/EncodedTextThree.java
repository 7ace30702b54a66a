package app.core3;

/**
 * Package-private with only the implicit constructor. It returns its byte table as text on every
 * toString call.
 */
final class EncodedTextThree {
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits, so (byte) 300 is 44. Order and count of the
        // elements decide the text.
        byte[] bArr = {(byte) 478556764, (byte) 51501429, (byte) 583526, (byte) 102, (byte) 324153, (byte) 3460196, (byte) 3809116, (byte) 1018229, (byte) 13158, (byte) 244070, (byte) 2031777636, (byte) 325430, (byte) 1899356, (byte) 1141, (byte) 3174, (byte) 7109990, (byte) 136760, (byte) 12087, (byte) 58197340, (byte) 13513333, (byte) 102, (byte) 358, (byte) 13880, (byte) 461529399, (byte) 348, (byte) 368501, (byte) 1110765670, (byte) 119447142, (byte) 2009613153, (byte) 240439, (byte) 943708, (byte) 65807221, (byte) 3174, (byte) 101988710, (byte) 103494241, (byte) 233012, (byte) 92, (byte) 3957, (byte) 679014, (byte) 506726, (byte) 57, (byte) 50135353};
        // Uses the one-argument String constructor, so the result depends on the platform default
        // charset.
        return new String(bArr);
    }
}
