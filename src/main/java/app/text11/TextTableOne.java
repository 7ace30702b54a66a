/*
 * Produces a fixed text from toString by turning an array of int literals into bytes and decoding
 * them. Nothing is cached: each call allocates the array and a new String, so a caller that needs
 * the text often pays that cost every time. The class holds no state, so instances are
 * interchangeable and any instance yields the same text.
 */
package app.text11;

import kotlin.text.Charsets;

/**
 * Final, so no subclass can override toString or change the text it returns.
 */
public final class TextTableOne {

    /**
     * The constructor is package-private, so only code in app.text11 can create an instance.
     */
    TextTableOne() {
    }

    /**
     * For example, (byte) 300 gives 44 because 300 - 256 = 44, and (byte) 200 gives -56. Java
     * bytes are signed, but the decoder reads the raw bit patterns, so negative values decode
     * normally. Invalid UTF-8 sequences do not throw; this String constructor replaces them with
     * U+FFFD, so a bad edit shows up only as wrong text.
     */
    @Override
    public final String toString() {
        // Each int literal is narrowed by the cast to its low 8 bits, so any higher bits have no
        // effect. The bytes are then decoded with Charsets.UTF_8. Changing one literal changes the
        // decoded text, and may change its length for multibyte encodings.
        return new String(new byte[]{(byte) 267612, (byte) 375910773, (byte) 35430, (byte) 7782, (byte) 497765689, (byte) 1125, (byte) 989620060, (byte) 117, (byte) 1638, (byte) 24678, (byte) 500581, (byte) 99, (byte) 42332, (byte) 117, (byte) 868454, (byte) 36454, (byte) 23137, (byte) 906041, (byte) 92, (byte) 3701, (byte) 42342, (byte) 40547174, (byte) 384868, (byte) 355, (byte) 80580444, (byte) 281461, (byte) 29030, (byte) 870, (byte) 865382, (byte) 77239651, (byte) 3301980, (byte) 29813, (byte) 3686, (byte) 280501606, (byte) 7192421, (byte) 234446901, (byte) 92, (byte) 5007733, (byte) 764262, (byte) 14950, (byte) 22115, (byte) 40244, (byte) 16395356, (byte) 36217973, (byte) 102, (byte) 428390, (byte) 99, (byte) 51, (byte) 44945500, (byte) 10357, (byte) 1822688870, (byte) 22630, (byte) 293694052, (byte) 1012087865, (byte) 161372, (byte) 439740533, (byte) 1126, (byte) 125542, (byte) 63256166, (byte) 2920503, (byte) 1905295196, (byte) 2677, (byte) 277862, (byte) 102, (byte) 57957, (byte) 818, (byte) 30044, (byte) 117, (byte) 1126, (byte) 6246, (byte) 4454, (byte) 1635, (byte) 213084, (byte) 43447669, (byte) 1840200550, (byte) 7014, (byte) 610, (byte) 825, (byte) 1946716, (byte) 50317429, (byte) 30310, (byte) 10854, (byte) 231267, (byte) 6457, (byte) 13404, (byte) 1715339381, (byte) 3185766, (byte) 47974, (byte) 5987, (byte) 128823, (byte) 1071452, (byte) 431887221, (byte) 9711718, (byte) 420710, (byte) 14236772, (byte) 84169268, (byte) 505914204, (byte) 996375669, (byte) 15462, (byte) 982206566, (byte) 180582, (byte) 114273, (byte) 181338716, (byte) 206453, (byte) 419174, (byte) 4389222, (byte) 195685, (byte) 8249, (byte) 1372, (byte) 15137141, (byte) 225962342, (byte) 102, (byte) 3685, (byte) 1601061432, (byte) 1071084380, (byte) 133615221, (byte) 614, (byte) 437751910, (byte) 1888567395, (byte) 1124, (byte) 1884, (byte) 33141, (byte) 35174, (byte) 358, (byte) 100, (byte) 36403, (byte) 2140, (byte) 3445, (byte) 3319142, (byte) 648294, (byte) 1521766, (byte) 48084787, (byte) 348, (byte) 373, (byte) 801960806, (byte) 166502, (byte) 2913, (byte) 228196, (byte) 100189788, (byte) 33653, (byte) 1694566, (byte) 912486, (byte) 373570406, (byte) 97830963, (byte) 11225692, (byte) 16206453, (byte) 870, (byte) 3563622, (byte) 86887523, (byte) 11110194, (byte) 8961628, (byte) 98286965, (byte) 358, (byte) 487113062, (byte) 1593, (byte) 53, (byte) 4307804, (byte) 20263285, (byte) 358, (byte) 38246, (byte) 312, (byte) 12595, (byte) 559964, (byte) 4981, (byte) 589156454, (byte) 3174, (byte) 1088824, (byte) 12999780, (byte) 860, (byte) 111989, (byte) 4735846, (byte) 11622, (byte) 5867108, (byte) 31587, (byte) 9391708, (byte) 47733, (byte) 421222, (byte) 412479078, (byte) 11833, (byte) 822}, Charsets.UTF_8);
    }
}
