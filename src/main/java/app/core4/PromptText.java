package app.core4;

import kotlin.text.Charsets;

/**
 * Holds one fixed byte table. The package-private constructor limits creation to app.core4.
 */
public final class PromptText {
    PromptText() {}

    @Override
    public final String toString() {
        // Only the low 8 bits of each literal survive the (byte) cast, so (byte) 0x1FF and (byte)
        // -1 give the same byte. The array's order is the text's order, so reordering or dropping
        // an entry changes the result.
        byte[] bs = {(byte) 62461276, (byte) 64629, (byte) 41676134, (byte) 178648166, (byte) 124185144,
                (byte) 102774325, (byte) 1116, (byte) 117, (byte) 20599142, (byte) 870, (byte) 60480356, (byte) 459887714, (byte) 9983068,
                (byte) 20975733, (byte) 242278, (byte) 102, (byte) 123705, (byte) 38502, (byte) 23717212, (byte) 117, (byte) 3686, (byte) 4710,
                (byte) 209097318, (byte) 62507065, (byte) 2140, (byte) 12488565, (byte) 177254, (byte) 1045815142,
                (byte) 714083, (byte) 49, (byte) 584540, (byte) 885, (byte) 102, (byte) 17702758, (byte) 87908,
                (byte) 429971001, (byte) 348, (byte) 476277, (byte) 213350, (byte) 25190, (byte) 769638,
                (byte) 82811750, (byte) 197468, (byte) 1276789, (byte) 985063782, (byte) 228710, (byte) 63714661,
                (byte) 167993, (byte) 89436, (byte) 5237, (byte) 25446, (byte) 358, (byte) 357, (byte) 6954296, (byte) 9828956,
                (byte) 117, (byte) 102, (byte) 165625958, (byte) 4310372, (byte) 19511, (byte) 1208412, (byte) 499317, (byte) 167524966,
                (byte) 2694246, (byte) 10205028, (byte) 18790, (byte) 25436, (byte) 145013, (byte) 1884518, (byte) 102,
                (byte) 2915, (byte) 1029566260, (byte) 6236, (byte) 117, (byte) 3686, (byte) 5226342, (byte) 51556, (byte) 243542327,
                (byte) 2933340, (byte) 43742069, (byte) 1358182, (byte) 15477862, (byte) 102, (byte) 74550, (byte) 87645532,
                (byte) 213924981, (byte) 17851750, (byte) 50022, (byte) 101, (byte) 5169, (byte) 6748, (byte) 4469,
                (byte) 1973094, (byte) 1382, (byte) 613, (byte) 52, (byte) 7004, (byte) 754549, (byte) 269414,
                (byte) 29286, (byte) 13075043, (byte) 353, (byte) 658780, (byte) 402021237, (byte) 915046, (byte) 27238,
                (byte) 5535331, (byte) 1937465, (byte) 52316, (byte) 57973, (byte) 3430, (byte) 317286, (byte) 42419556,
                (byte) 10663224, (byte) 1116, (byte) 117, (byte) 34150, (byte) 750950, (byte) 87210853, (byte) 63330, (byte) 9820,
                (byte) 217205, (byte) 13158, (byte) 358, (byte) 5509989, (byte) 1902388, (byte) 6295132, (byte) 10418549,
                (byte) 10342, (byte) 860262, (byte) 2660, (byte) 11314};
        // The bytes are decoded with the charset in Charsets.UTF_8. Invalid sequences become
        // replacement characters instead of causing an error.
        return new String(bs, Charsets.UTF_8);
    }
}
