/*
 * toString rebuilds a String from a fixed table of byte values on every call, decoding it as
 * UTF-8. The class holds no fields, and its constructor is package-private, so only code in
 * app.text11 can create an instance.
 */
package app.text11;

import kotlin.text.Charsets;

public final class TextLiteralB {
    TextLiteralB() {}

    @Override
    public String toString() {
        // Every entry passes through a (byte) cast, which discards all bits above the lowest eight
        // and treats bit seven as the sign. Only those eight bits of each literal reach the array,
        // and two literals that differ only in higher bits produce the same byte. The array is
        // built anew for each call, so nothing a caller does to one result can change what the
        // next call returns.
        byte[] bytes = {(byte) 1048668, (byte) 1836917, (byte) 289806694, (byte) 2406, (byte) 8701240, (byte) 55,
                (byte) 6236, (byte) 1150837, (byte) 544206182, (byte) 1126, (byte) 16228, (byte) 19946544,
                (byte) 50780, (byte) 39113333, (byte) 9502054, (byte) 249958, (byte) 1872441, (byte) 24728880,
                (byte) 5059164, (byte) 18549, (byte) 102, (byte) 358, (byte) 5221, (byte) 210786, (byte) 7349852,
                (byte) 445813, (byte) 102, (byte) 84157030, (byte) 1177188, (byte) 40677689, (byte) 3267932,
                (byte) 60789, (byte) 870, (byte) 3205734, (byte) 100, (byte) 358, (byte) 445784156, (byte) 11432821,
                (byte) 3046502, (byte) 358, (byte) 495461, (byte) 180968249, (byte) 348, (byte) 278389, (byte) 1126,
                (byte) 870, (byte) 6502, (byte) 6963, (byte) 19231068, (byte) 917441653, (byte) 77414,
                (byte) 265815910, (byte) 3173, (byte) 67895, (byte) 837172572, (byte) 3957, (byte) 10854,
                (byte) 52070, (byte) 207971, (byte) 12899, (byte) 14305372, (byte) 39437429, (byte) 2406,
                (byte) 2720358, (byte) 1189219, (byte) 6963, (byte) 98908, (byte) 373, (byte) 102, (byte) 735541094,
                (byte) 461924, (byte) 35905592, (byte) 7516, (byte) 28988533, (byte) 102, (byte) 46871910,
                (byte) 128735588, (byte) 37475, (byte) 1844852828, (byte) 27253, (byte) 5899622, (byte) 102,
                (byte) 113509, (byte) 97, (byte) 7004, (byte) 4682357, (byte) 870, (byte) 1595750, (byte) 7781,
                (byte) 35382, (byte) 118364, (byte) 140778613, (byte) 1382, (byte) 2406, (byte) 10853, (byte) 820,
                (byte) 860, (byte) 12720757, (byte) 102, (byte) 400742, (byte) 11073636, (byte) 1485878,
                (byte) 417257820, (byte) 63605, (byte) 358, (byte) 90428518, (byte) 13565027, (byte) 56, (byte) 8796,
                (byte) 544885, (byte) 358, (byte) 1301961574, (byte) 1036900, (byte) 800511585, (byte) 127899740,
                (byte) 117, (byte) 5478, (byte) 2731878, (byte) 357, (byte) 40599857, (byte) 1884, (byte) 39285,
                (byte) 973926, (byte) 2008857958, (byte) 1381, (byte) 446772, (byte) 2019932, (byte) 17525,
                (byte) 11110, (byte) 614, (byte) 146276, (byte) 129074, (byte) 1874728796, (byte) 9077, (byte) 358,
                (byte) 12955750, (byte) 82666596, (byte) 90382949, (byte) 533084, (byte) 1690458485, (byte) 218214,
                (byte) 358, (byte) 943558243, (byte) 285025, (byte) 71251548, (byte) 9121909, (byte) 32992102,
                (byte) 19035238, (byte) 192101, (byte) 10035, (byte) 996444, (byte) 885, (byte) 37917542,
                (byte) 15462, (byte) 38814310, (byte) 98, (byte) 348, (byte) 9589, (byte) 1382, (byte) 161638,
                (byte) 2259513, (byte) 15204, (byte) 17330780, (byte) 3202421, (byte) 432742, (byte) 1788346726,
                (byte) 568, (byte) 20740194};
        // Passing Charsets.UTF_8 makes the result independent of the device's default charset. Any
        // byte run that is not well-formed UTF-8 turns into U+FFFD rather than raising an error.
        // Each call yields a distinct String object, so callers must compare results with equals,
        // not ==.
        return new String(bytes, Charsets.UTF_8);
    }
}
