package app.text11;

import kotlin.text.Charsets;

/**
 * Holds one byte table; toString is the only way to read it, and it is decoded again on each call.
 */
public final class EncodedLiteralFive {
    
    /**
     * Package-private constructor; instances come only from app.text11.
     */
    EncodedLiteralFive() {
    }
    
    @Override
    public final String toString() {
        // Each int is cut to its low 8 bits by the cast, e.g. (byte) 300 is 44. Entry order and
        // count decide the result, so the table has to be edited as a whole.
        byte[] bs = {(byte) 68552028, (byte) 4451445, (byte) 187706470, (byte) 366950, (byte) 48952, (byte) 356,
                (byte) 736887388, (byte) 4482421, (byte) 370810214, (byte) 203274086, (byte) 27238, (byte) 54,
                (byte) 860, (byte) 1274261109, (byte) 34773350, (byte) 870, (byte) 107129441, (byte) 154733879,
                (byte) 92, (byte) 1141, (byte) 102, (byte) 257894, (byte) 14179, (byte) 158260, (byte) 353116,
                (byte) 6127221, (byte) 358, (byte) 105062, (byte) 102, (byte) 121770290, (byte) 108559452, (byte) 117,
                (byte) 41439846, (byte) 16335206, (byte) 23944806, (byte) 22067, (byte) 147653980, (byte) 46974069,
                (byte) 358, (byte) 114022, (byte) 1592, (byte) 8036, (byte) 860, (byte) 117, (byte) 358, (byte) 102,
                (byte) 47204, (byte) 688733798, (byte) 957788, (byte) 629, (byte) 179558, (byte) 870, (byte) 83299,
                (byte) 51, (byte) 26574684, (byte) 63973749, (byte) 49766, (byte) 102, (byte) 444006, (byte) 870,
                (byte) 56439388, (byte) 6005, (byte) 102, (byte) 23027046, (byte) 102, (byte) 347578680,
                (byte) 14768732, (byte) 117, (byte) 7714406, (byte) 15462, (byte) 1893, (byte) 698656101,
                (byte) 670556, (byte) 1141, (byte) 102, (byte) 3507558, (byte) 14695525, (byte) 20065, (byte) 59484,
                (byte) 8053, (byte) 240039270, (byte) 1851494, (byte) 389756985, (byte) 569, (byte) 15196,
                (byte) 21761141, (byte) 386865510, (byte) 5990, (byte) 70302820, (byte) 280627, (byte) 92,
                (byte) 36469, (byte) 18345574, (byte) 358, (byte) 31296612, (byte) 5940, (byte) 92, (byte) 873845,
                (byte) 12390, (byte) 194020966, (byte) 101, (byte) 4706, (byte) 416356956, (byte) 1095029,
                (byte) 7734630, (byte) 102, (byte) 53599841, (byte) 131736419, (byte) 604, (byte) 13685, (byte) 102,
                (byte) 1155686, (byte) 403813, (byte) 1037670, (byte) 887644, (byte) 54645, (byte) 5222,
                (byte) 19558, (byte) 1891172, (byte) 922437937, (byte) 213852, (byte) 373, (byte) 102, (byte) 180326,
                (byte) 14857828, (byte) 443029604, (byte) 208920412, (byte) 1530741, (byte) 84035430, (byte) 492134,
                (byte) 102, (byte) 24114, (byte) 21844572, (byte) 2316917, (byte) 30310, (byte) 8831078,
                (byte) 61559653, (byte) 483635, (byte) 1628, (byte) 1102012789, (byte) 358, (byte) 67682662,
                (byte) 20833, (byte) 35415088, (byte) 88156, (byte) 26328437, (byte) 15974, (byte) 301436774,
                (byte) 3896, (byte) 15709539};
        // UTF-8 is fixed here; bytes that are not valid UTF-8 become U+FFFD.
        return new String(bs, Charsets.UTF_8);
    }
}
