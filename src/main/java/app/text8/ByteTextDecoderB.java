/*
 * Stores a byte array and exposes it only as text. toString builds a fresh String from every byte
 * of payload, decoding with the platform default charset because none is named. The field is
 * package-private and mutable, so whatever array it refers to when toString runs is what gets
 * decoded.
 */
package app.text8;

final class ByteTextDecoderB {

    /**
     * Only the low 8 bits of each literal survive the (byte) cast. For example, 256 becomes 0 and
     * 511 becomes -1, so two different literals can yield the same stored byte.
     */
    byte[] payload = {
        (byte) 501340, (byte) 172917, (byte) 5990, (byte) 102, (byte) 2038328, (byte) 654022502, (byte) 16220, (byte) 3701, (byte) 195191910, (byte) 12937062
        ,(byte) 108597092, (byte) 610, (byte) 1884, (byte) 4725, (byte) 13033318, (byte) 1126, (byte) 63801, (byte) 2129717, (byte) 1628, (byte) 221239157,
        (byte) 102, (byte) 717112678,
        (byte)    28728,
        (byte)    189843509,
        (byte)    220764,
        (byte)    14453,
        (byte)    7782,
        (byte)    2406,
        (byte)    321380,
        (byte)    12080,
        (byte)    871004,
        (byte)    1269109,
        (byte)    4710,
        (byte)    161382,
        (byte)    53348,
        (byte)    5941,
        (byte)    116424284,
        (byte)    40309,
        (byte)    3429734,
        (byte)    41318,
        (byte)    15205,
        (byte)    5478,
        (byte)    61163356,
        (byte)    117,
        (byte)    9953638,
        (byte)    3686,
        (byte)    3498296,
        (byte)    117649459,
        (byte)    7260,
        (byte)    335233141,
        (byte)    4874342,
        (byte)    665702,
        (byte)    265225830,
        (byte)    4119865,
        (byte)    90972,
        (byte)    117,
        (byte)    102,
        (byte)    30310,
        (byte)    30988646,
        (byte)    25905,
        (byte)    2860380,
        (byte)    72004213,
        (byte)    5670502,
        (byte)    52838,
        (byte)    7524,
        (byte)    611,
        (byte)    53084,
        (byte)    3957365,
        (byte)    17106278,
        (byte)    25893478,
        (byte)    7502950,
        (byte)    3169,
        (byte)    12778076,
        (byte)    117,
        (byte)    85239654,
        (byte)    1313894,
        (byte)    1753702,
        (byte)    1546763364,
        (byte)    28894044,
        (byte)    6224501,
        (byte)    433766,
        (byte)    879718,
        (byte)    1636,
        (byte)    7268,
        (byte)    105820,
        (byte)    132621173,
        (byte)    38502,
        (byte)    14950,
        (byte)    368996,
        (byte)    611,
        (byte)    49406300,
        (byte)    373,
        (byte)    102,
        (byte)    121958,
        (byte)    100,
        (byte)    10846261,
        (byte)    178524,
        (byte)    117,
        (byte)    125970534,
        (byte)    97017446,
        (byte)    714854,
        (byte)    247909
    };

    /**
     * Invalid sequences for the default charset turn into replacement characters, not an
     * exception. An empty array would give the empty string.
     */
    @Override
    public final String toString() {
        return new String(payload);
    }

}
