/*
 * Builds a String from int literals cast to bytes; TraceLogger.logElapsed decodes it through
 * StringCodec.decodeEscapes and xorDecode and uses the result as the String.format pattern, with
 * text and the elapsed milliseconds as its two arguments.
 */
package app.security2;

/**
 * Package-private and final: only classes in app.security2 can use it, and none can extend it.
 */
final class LookupStringC {
    @Override
    public final String toString() {
        // The cast keeps each literal's low eight bits, so the resulting bytes, not the int values
        // as written, decide the pattern logElapsed formats with.
        byte[] b = {(byte) 8540, (byte) 47413621, (byte) 870, (byte) 102, (byte) 988517, (byte) 1122, (byte) 2656604,
                (byte) 12385141, (byte) 614, (byte) 188774, (byte) 101, (byte) 28772, (byte) 1595698012, (byte) 342133,
                (byte) 1973350, (byte) 339046, (byte) 870, (byte) 588899, (byte) 58204, (byte) 4596597, (byte) 102,
                (byte) 33748838, (byte) 12088, (byte) 57953, (byte) 1576284, (byte) 629, (byte) 171713894,
                (byte) 407910, (byte) 13883238, (byte) 2352, (byte) 20828, (byte) 25973, (byte) 31846, (byte) 14095718,
                (byte) 73574, (byte) 609, (byte) 36684380, (byte) 6809461, (byte) 325222, (byte) 2918, (byte) 7915107,
                (byte) 1788515, (byte) 92, (byte) 28839029, (byte) 83837030, (byte) 614, (byte) 868, (byte) 7523,
                (byte) 59476572, (byte) 2933, (byte) 395622, (byte) 127960166, (byte) 47627107, (byte) 52,
                (byte) 881500, (byte) 48757, (byte) 30566, (byte) 816131942, (byte) 870, (byte) 610, (byte) 2396,
                (byte) 117, (byte) 97894, (byte) 222566, (byte) 357, (byte) 213773112, (byte) 92, (byte) 4981,
                (byte) 141670, (byte) 10854, (byte) 471393, (byte) 95793, (byte) 3570012, (byte) 114037,
                (byte) 2547046, (byte) 15349094, (byte) 1122, (byte) 57, (byte) 8028, (byte) 25973, (byte) 1076582,
                (byte) 3174, (byte) 11065, (byte) 672089955, (byte) 1372, (byte) 8309, (byte) 381542, (byte) 245606,
                (byte) 867, (byte) 126518, (byte) 11612, (byte) 615797, (byte) 1894, (byte) 8181094, (byte) 12057401,
                (byte) 98, (byte) 462940, (byte) 3189, (byte) 440122726, (byte) 4377190, (byte) 16306790,
                (byte) 30733876, (byte) 490652508, (byte) 11637, (byte) 921702, (byte) 62339430, (byte) 10783590,
                (byte) 15462};
        // Charset follows the platform default; a new String is built on each call.
        return new String(b);
    }
}
