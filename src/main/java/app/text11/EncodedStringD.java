package app.text11;

import kotlin.text.Charsets;

/**
 * Holds a fixed byte table and turns it into text only when toString is called.
 */
public final class EncodedStringD {

    /**
     * The constructor is package-private, so instances come only from code in app.text11.
     */
    EncodedStringD() {
    }

    /**
     * A new array and String are built on each call. Only each literal's low byte is kept. For
     * example, 0x1234 gives 0x34, and 200 gives -56 as a signed byte.
     */
    @Override
    public final String toString() {
        // Each value keeps only its low byte.
        byte[] bytes = new byte[]{(byte) 1116, (byte) 38773, (byte) 266086, (byte) 3430, (byte) 347102520,
                (byte) 477025, (byte) 2652,
                (byte) 461546357, (byte) 98121062, (byte) 364134, (byte) 11176035, (byte) 127896932,
                (byte) 11936092,
                (byte) 28254837, (byte) 104550, (byte) 3430, (byte) 57, (byte) 288564, (byte) 76928092, (byte) 373,
                (byte) 246374,
                (byte) 12650598, (byte) 129638, (byte) 951393, (byte) 150364, (byte) 117, (byte) 317880934,
                (byte) 235938662,
                (byte) 31704931, (byte) 2360417, (byte) 10076, (byte) 1653, (byte) 3510118, (byte) 358,
                (byte) 14766179,
                (byte) 3122, (byte) 45682012, (byte) 629, (byte) 68357222, (byte) 8038, (byte) 4169061, (byte) 818,
                (byte) 59740, (byte) 5043061, (byte) 31078, (byte) 7180646, (byte) 27929445, (byte) 11861815,
                (byte) 21873244, (byte) 18520693, (byte) 358, (byte) 730470, (byte) 257638, (byte) 256063538,
                (byte) 888156,
                (byte) 3983477, (byte) 870, (byte) 1638, (byte) 868, (byte) 2811440, (byte) 28268636,
                (byte) 889205, (byte) 614,
                (byte) 102, (byte) 612, (byte) 26675, (byte) 5468, (byte) 123730549, (byte) 449638, (byte) 2104166,
                (byte) 1015908, (byte) 11570, (byte) 3226460, (byte) 105845, (byte) 506464358, (byte) 102,
                (byte) 14180,
                (byte) 1335, (byte) 199260, (byte) 775782517, (byte) 358, (byte) 1345340262, (byte) 8640870,
                (byte) 313191736,
                (byte) 816917596, (byte) 5969781, (byte) 614, (byte) 8294, (byte) 109571174, (byte) 12342,
                (byte) 348,
                (byte) 529781, (byte) 1382, (byte) 102, (byte) 209253, (byte) 5548646, (byte) 1628, (byte) 2165,
                (byte) 14596454, (byte) 21606, (byte) 6163044, (byte) 227655472, (byte) 2313052, (byte) 373,
                (byte) 398694,
                (byte) 1502310, (byte) 840548, (byte) 315745, (byte) 107792732, (byte) 117, (byte) 44902,
                (byte) 365158,
                (byte) 73507428, (byte) 3685};
        // The bytes are decoded with the charset in Charsets.UTF_8.
        return new String(bytes, Charsets.UTF_8);
    }
}
