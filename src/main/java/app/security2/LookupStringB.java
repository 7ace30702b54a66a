/*
 * Builds a String from int literals cast to bytes; TraceLogger runs it through
 * StringCodec.decodeEscapes, then xorDecode, and appends a fixed suffix to make its tag.
 */
package app.security2;

final class LookupStringB {
    @Override
    public final String toString() {
        // Only the low eight bits of each literal survive the cast, so changing higher bits leaves
        // the byte unchanged.
        byte[] b = {(byte) 8540, (byte) 47413621, (byte) 870, (byte) 102, (byte) 988473, (byte) 1121, (byte) 2656604,
                (byte) 12385141, (byte) 614, (byte) 188774, (byte) 100, (byte) 28727, (byte) 1595698012, (byte) 342133,
                (byte) 1973350, (byte) 339046, (byte) 824, (byte) 588898, (byte) 58204, (byte) 4596597, (byte) 102,
                (byte) 33748838, (byte) 12133, (byte) 57958, (byte) 1576284, (byte) 629, (byte) 171713894,
                (byte) 407910, (byte) 13883235, (byte) 2401, (byte) 20828, (byte) 25973, (byte) 31846, (byte) 14095718,
                (byte) 73572, (byte) 609, (byte) 36684380, (byte) 6809461, (byte) 325222, (byte) 2918, (byte) 7915109,
                (byte) 1788466, (byte) 92, (byte) 28839029, (byte) 83837030, (byte) 614, (byte) 869, (byte) 7522,
                (byte) 59476572, (byte) 2933, (byte) 395622, (byte) 127960166, (byte) 47627109, (byte) 56,
                (byte) 881500, (byte) 48757, (byte) 30566, (byte) 816131942, (byte) 869, (byte) 568, (byte) 2396,
                (byte) 117, (byte) 97894, (byte) 222566, (byte) 356, (byte) 213773107};
        // Decoded with the platform default charset; every call allocates a fresh array and
        // String.
        return new String(b);
    }
}
