package app.text11;

import kotlin.text.Charsets;

/**
 * toString builds a fresh String on every call; callers that need the value often should keep it
 * themselves.
 */
public final class EncodedLiteralFour {
    
    /**
     * Package-private constructor, so only classes in app.text11 can create an instance.
     */
    EncodedLiteralFour() {
    }
    
    @Override
    public final String toString() {
        // A (byte) cast keeps only the low 8 bits of each int and drops the rest, e.g. (byte) 300
        // is 44. Editing an entry matters only if its low byte changes; reordering, adding or
        // removing entries changes the decoded text.
        byte[] bs = {(byte) 68600156, (byte) 13941, (byte) 102, (byte) 102, (byte) 56, (byte) 87908, (byte) 1884,
                (byte) 5991541, (byte) 102, (byte) 102, (byte) 5770598, (byte) 126566, (byte) 976885084, (byte) 5493,
                (byte) 2059622, (byte) 102, (byte) 619086434, (byte) 7550004, (byte) 1614428, (byte) 19317,
                (byte) 4695142, (byte) 5973606, (byte) 78581859, (byte) 465509, (byte) 126812, (byte) 2172277,
                (byte) 29286, (byte) 20795750, (byte) 1308847458, (byte) 8105269, (byte) 54108, (byte) 313461,
                (byte) 1638, (byte) 102, (byte) 14314598, (byte) 416236338, (byte) 123228, (byte) 373,
                (byte) 483212646, (byte) 1894, (byte) 196963, (byte) 824, (byte) 21605724, (byte) 130614133,
                (byte) 102, (byte) 3412838, (byte) 1379, (byte) 859743536, (byte) 20289884, (byte) 354348917,
                (byte) 1126, (byte) 207198566, (byte) 10161252, (byte) 87619890, (byte) 397404, (byte) 16066421,
                (byte) 358, (byte) 7162470, (byte) 730981, (byte) 38136673, (byte) 4444, (byte) 1585269, (byte) 43366,
                (byte) 113510, (byte) 2908005, (byte) 335157, (byte) 7307612, (byte) 242350709, (byte) 17989990,
                (byte) 45120102, (byte) 36841574, (byte) 53, (byte) 38498908, (byte) 303989, (byte) 78694,
                (byte) 207462, (byte) 870, (byte) 8293, (byte) 6773852, (byte) 249662837, (byte) 102, (byte) 1575270,
                (byte) 57, (byte) 57, (byte) 1683804, (byte) 322677, (byte) 351846, (byte) 102, (byte) 99,
                (byte) 11779125, (byte) 1033052, (byte) 364901237, (byte) 38653542, (byte) 3711846, (byte) 30563,
                (byte) 15108665, (byte) 1116, (byte) 488306037, (byte) 14743910, (byte) 310374, (byte) 52129382,
                (byte) 451382, (byte) 348, (byte) 117, (byte) 2889574, (byte) 9468006, (byte) 357, (byte) 7270,
                (byte) 67676, (byte) 36725, (byte) 358, (byte) 387700070, (byte) 1894, (byte) 42701925,
                (byte) 254812, (byte) 1634421, (byte) 358, (byte) 798343014, (byte) 10083, (byte) 463889508,
                (byte) 6044252, (byte) 117, (byte) 5734, (byte) 19046, (byte) 11063651, (byte) 422453,
                (byte) 389964380, (byte) 341645173, (byte) 10353510, (byte) 3686, (byte) 1000550, (byte) 435762,
                (byte) 348, (byte) 13685, (byte) 43553126, (byte) 102, (byte) 1268069, (byte) 569, (byte) 4956,
                (byte) 2114165, (byte) 189172582, (byte) 870, (byte) 13221218, (byte) 433498465, (byte) 92081756,
                (byte) 31862133, (byte) 35174, (byte) 3429222, (byte) 52067, (byte) 47965493, (byte) 126812,
                (byte) 20597, (byte) 861997926, (byte) 7721318, (byte) 100, (byte) 98, (byte) 7260, (byte) 36328053,
                (byte) 102, (byte) 44625510, (byte) 357, (byte) 1125, (byte) 11100, (byte) 629, (byte) 255078,
                (byte) 682129254, (byte) 9802040, (byte) 9712179, (byte) 16382556, (byte) 126325, (byte) 2150,
                (byte) 102, (byte) 13668, (byte) 4452, (byte) 2250332, (byte) 1994817909, (byte) 8294,
                (byte) 32156774, (byte) 56, (byte) 93033524, (byte) 51833692, (byte) 555893, (byte) 2702694,
                (byte) 62822, (byte) 3174, (byte) 227681};
        // Decoded with UTF-8 explicitly, so the result does not depend on the platform charset;
        // malformed sequences decode to U+FFFD.
        return new String(bs, Charsets.UTF_8);
    }
}
