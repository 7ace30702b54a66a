package app.text11;

import kotlin.text.Charsets;

/**
 * Stores a single byte table and has no fields, so all instances give the same output.
 */
public final class EncodedLabelC {
    EncodedLabelC() {
    }

    /**
     * Builds the escaped text stored in the byte table.
     *
     * @return the bytes decoded as a string.
     */
    @Override
    public final String toString() {
        // Each (byte) cast keeps the low 8 bits, so entries equal modulo 256 are interchangeable.
        // Their order is the byte order.
        final byte[] bytes = {
                (byte) 134492,
                (byte) 41333,
                (byte) 1221478,
                (byte) 614,
                (byte) 77648184,
                (byte) 1855792,
                (byte) 80059484,
                (byte) 74613,
                (byte) 1638,
                (byte) 894566,
                (byte) 100,
                (byte) 217840433,
                (byte) 58058844,
                (byte) 62837,
                (byte) 2799206,
                (byte) 222310,
                (byte) 3211833,
                (byte) 187699001,
                (byte) 1628,
                (byte) 22589813,
                (byte) 614,
                (byte) 5622118,
                (byte) 41954661,
                (byte) 58295609,
                (byte) 3018844,
                (byte) 795253,
                (byte) 614,
                (byte) 3024742,
                (byte) 100,
                (byte) 1398125876,
                (byte) 37724,
                (byte) 213109,
                (byte) 1755513446,
                (byte) 55934310,
                (byte) 1117283,
                (byte) 52,
                (byte) 213763932,
                (byte) 18474101,
                (byte) 13111398,
                (byte) 102,
                (byte) 10341,
                (byte) 825,
                (byte) 12571996,
                (byte) 693328245,
                (byte) 8350310,
                (byte) 39270,
                (byte) 1354854,
                (byte) 36454
        };

        // A fresh String is built from the table with Charsets.UTF_8 on every call.
        return new String(bytes, Charsets.UTF_8);
    }
}
