package app.text11;

import kotlin.text.Charsets;

/**
 * The constructor is package-private, so only code in app.text11 can create this.
 */
public final class EncodedLiteralOne {
    
    EncodedLiteralOne() {
    }
    
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits of the int, e.g. (byte) 300 is 44.
        byte[] bs = {(byte) 2140, (byte) 3445, (byte) 21862, (byte) 2568550, (byte) 246291810, (byte) 65635,
                (byte) 325468, (byte) 974453, (byte) 614, (byte) 59130982, (byte) 8038, (byte) 477026, (byte) 348,
                (byte) 2684533, (byte) 8550, (byte) 102, (byte) 610, (byte) 128054, (byte) 306524, (byte) 117,
                (byte) 941414, (byte) 81454182, (byte) 406883, (byte) 5173, (byte) 3419996, (byte) 50293,
                (byte) 7120742, (byte) 509701478, (byte) 33453925, (byte) 374327, (byte) 1712988, (byte) 1141,
                (byte) 1462374, (byte) 19558, (byte) 130966885, (byte) 35832370, (byte) 4188, (byte) 57205, (byte) 3686,
                (byte) 104481894, (byte) 100, (byte) 183656805};
        // Decoded as UTF-8, and a new String is built on every call.
        return new String(bs, Charsets.UTF_8);
    }
}
