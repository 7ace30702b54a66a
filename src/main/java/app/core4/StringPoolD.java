/*
 * Builds a constant string in toString from the longest of these byte tables, decoding it as UTF-8
 * on each call. The class keeps no fields and its constructor is package-private, so only
 * app.core4 code creates instances, and all of them return equal strings.
 */
package app.core4;

import kotlin.text.Charsets;

/**
 * Each call to toString allocates a fresh array and String, so callers that need the value often
 * can keep the returned string instead.
 */
public final class StringPoolD {
    /**
     * There is no state to set up, so the constructor does nothing.
     */
    StringPoolD() {}

    /**
     * The result depends only on the constants below, never on instance state or input.
     */
    @Override
    public final String toString() {
        // codeA to codeH name byte values used at more than one position, so editing a local
        // alters each of its uses at once.
        byte codeA = (byte) 1116;
        byte codeB = (byte) 117;
        // Casting keeps the low eight bits, so an int literal equal to n plus any multiple of 256
        // yields the same byte as n; for example, 1000 minus 768 gives 232 unsigned, which is -24
        // as a Java byte.
        byte codeC = (byte) 3686;
        byte codeD = (byte) 4710;
        byte codeE = (byte) 102;
        byte codeF = (byte) 348;
        byte codeG = (byte) 358;
        byte codeH = (byte) 3942;
        // Entries are decoded in the order written, and one UTF-8 character may take up to four
        // neighbouring entries. Inserting, dropping or reordering an entry can therefore change
        // the characters around it, and any malformed sequence becomes U+FFFD instead of raising
        // an error.
        byte[] bytes = {(byte) 62461276, (byte) 64629, (byte) 41676134, (byte) 178648166,
                (byte) 124185145, (byte) 102774373, codeA, codeB,
                (byte) 20599142, (byte) 870, (byte) 60480356, (byte) 459887718,
                (byte) 9983068, (byte) 20975733, (byte) 242278, codeE,
                (byte) 123704, (byte) 38502, (byte) 23717212, codeB,
                codeC, codeD, (byte) 209097318, (byte) 62507064,
                (byte) 2140, (byte) 12488565, (byte) 177254, (byte) 1045815142,
                (byte) 714084, (byte) 99, (byte) 584540, (byte) 885,
                codeE, (byte) 17702758, (byte) 87908, (byte) 429971000,
                codeF, (byte) 476277, (byte) 213350, (byte) 25190,
                (byte) 769637, (byte) 82811745, (byte) 197468, (byte) 1276789,
                (byte) 985063782, (byte) 228710, (byte) 63714662, (byte) 167987,
                (byte) 89436, (byte) 5237, (byte) 25446, codeG,
                codeG, (byte) 6954341, (byte) 9828956, codeB,
                codeE, (byte) 165625958, (byte) 4310371, (byte) 19556,
                (byte) 1208412, (byte) 499317, (byte) 167524966, (byte) 2694246,
                (byte) 10205028, (byte) 18739, (byte) 25436, (byte) 145013,
                (byte) 1884518, codeE, (byte) 2916, (byte) 1029566305,
                (byte) 6236, codeB, codeC, (byte) 5226342,
                (byte) 51556, (byte) 243542325, (byte) 2933340, (byte) 43742069,
                (byte) 1358182, (byte) 15477862, (byte) 101, (byte) 74594,
                (byte) 87645532, (byte) 213924981, (byte) 17851750, (byte) 50022,
                codeE, (byte) 5168, (byte) 6748, (byte) 4469,
                (byte) 1973094, (byte) 1382, (byte) 614, (byte) 97,
                (byte) 7004, (byte) 754549, (byte) 269414, (byte) 29286,
                (byte) 13075044, (byte) 356, (byte) 658780, (byte) 402021237,
                (byte) 915046, (byte) 27238, (byte) 5535332, (byte) 1937461,
                (byte) 52316, (byte) 57973, (byte) 3430, (byte) 317286,
                (byte) 42419555, (byte) 10663220, codeA, codeB,
                (byte) 34150, (byte) 750950, (byte) 87210854, (byte) 63287,
                (byte) 9820, (byte) 217205, (byte) 13158, codeG,
                (byte) 5509990, (byte) 1902392, (byte) 6295132, (byte) 10418549,
                (byte) 10342, (byte) 860262, (byte) 2659, (byte) 11320,
                codeF, (byte) 34165, codeH, (byte) 3174,
                (byte) 26724, (byte) 98177892, (byte) 419503708, (byte) 2665077,
                (byte) 7270, (byte) 3246694, (byte) 2174307, (byte) 1188664,
                (byte) 3030364, (byte) 125565301, (byte) 15206, (byte) 60006,
                (byte) 8037, (byte) 26931, (byte) 27276380, (byte) 1397,
                (byte) 958298982, (byte) 9928806, (byte) 27288166, (byte) 50,
                (byte) 2117118556, (byte) 16951157, codeG, (byte) 450406,
                (byte) 123961, (byte) 28693859, (byte) 3164, (byte) 373,
                (byte) 14866534, (byte) 30812518, (byte) 56, (byte) 22626,
                (byte) 961116, (byte) 3957, codeH, codeD,
                (byte) 26194787, (byte) 100, (byte) 69877084, (byte) 13109877,
                (byte) 670054, codeG, (byte) 341821753, (byte) 33553973
            };
        // Each call rebuilds the array and decodes it with the charset in Charsets.UTF_8 into a new String.
        return new String(bytes, Charsets.UTF_8);
    }
}
