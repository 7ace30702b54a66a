/*
 * Decodes a fixed byte table into text on every toString call, using the platform's default
 * charset. Nothing is cached between calls.
 */
package app.text8;

/**
 * Package-private class with only the implicit no-argument constructor, visible only within
 * app.text8.
 */
final class TextResource6b {
    /**
     * Any string conversion of an instance, such as concatenation or String.valueOf, goes through
     * this method and yields the decoded text.
     */
    @Override
    public final String toString() {
        // The (byte) casts keep only each literal's low eight bits, so most of these large numbers
        // wrap to values inside the byte range. The array is rebuilt on each call.
        byte[] data = {(byte) 15452, (byte) 245252981, (byte) 57702, (byte) 14913894, (byte) 824, (byte) 939391799,
                (byte) 793436, (byte) 784941173, (byte) 1126, (byte) 700006, (byte) 3686, (byte) 3120, (byte) 939734108,
                (byte) 23925, (byte) 42252390, (byte) 100966, (byte) 21537122, (byte) 45093942, (byte) 6236,
                (byte) 117877, (byte) 74342, (byte) 3174, (byte) 194916, (byte) 133478, (byte) 92, (byte) 110197,
                (byte) 908085094, (byte) 5968486, (byte) 114277, (byte) 305, (byte) 11356, (byte) 629, (byte) 870,
                (byte) 24767590, (byte) 2106722, (byte) 1846, (byte) 1480796, (byte) 9569909, (byte) 118118, (byte) 102,
                (byte) 15494243, (byte) 313, (byte) 89685596, (byte) 629, (byte) 66518374, (byte) 102, (byte) 99, (byte) 356, (byte) 860,
                (byte) 63718005, (byte) 129126, (byte) 142694, (byte) 309459043, (byte) 307, (byte) 681725020,
                (byte) 101519477, (byte) 15032166, (byte) 204370022, (byte) 64972390, (byte) 1382, (byte) 860, (byte) 12560501,
                (byte) 7782, (byte) 614, (byte) 865, (byte) 313443, (byte) 12124, (byte) 386738037, (byte) 22027366,
                (byte) 22152550, (byte) 52326, (byte) 50, (byte) 3932, (byte) 58699125, (byte) 2662, (byte) 3245670,
                (byte) 10085, (byte) 2964577, (byte) 198236, (byte) 37493, (byte) 7179878, (byte) 12107110,
                (byte) 48697, (byte) 12857, (byte) 1425500, (byte) 373, (byte) 23910, (byte) 33638, (byte) 10852,
                (byte) 18371938, (byte) 33063772, (byte) 917249141, (byte) 52879206, (byte) 946790, (byte) 381539,
                (byte) 7772773, (byte) 10588, (byte) 14197, (byte) 2949990, (byte) 503142, (byte) 40288614, (byte) 565,
                (byte) 1003100, (byte) 4460661, (byte) 34801510, (byte) 1005414, (byte) 2149, (byte) 4400};
        // The single-argument String constructor decodes with the default charset, so the output
        // depends on the platform's setting. Invalid sequences come out as replacement characters.
        return new String(data);
    }
}
