/*
 * Supplies one longer fixed text. toString decodes a literal byte array as UTF-8 into a new String
 * on each call, with nothing cached between calls. The class is public, but its constructor is
 * package-private, so only code in app.text8 can create an instance.
 */
package app.text8;

import kotlin.text.Charsets;

public final class LiteralTextC {
    LiteralTextC() {}

    // Encoded text bytes
    @Override
    public final String toString() {
        // Narrowing keeps the low eight bits of each int, so a literal such as 300 would become
        // 44, and 1000 would become -24 as a signed byte. The String is decoded from these
        // narrowed values only. Malformed UTF-8 input is swapped for replacement characters
        // instead of raising an error, and the array is rebuilt on every call.
        return new String(new byte[]{(byte) 3932, (byte) 3189, (byte) 88202854, (byte) 101478, (byte) 1042038840, (byte) 162658, (byte) 604, (byte) 20674677, (byte) 6243942, (byte) 1638, (byte) 11628900, (byte) 1916002, (byte) 9910620, (byte) 52597, (byte) 102, (byte) 102, (byte) 568, (byte) 49203, (byte) 1502300, (byte) 1213045, (byte) 515266662, (byte) 870, (byte) 11320, (byte) 144438, (byte) 396892, (byte) 117, (byte) 1770598, (byte) 760083558, (byte) 6498, (byte) 7172917, (byte) 1372, (byte) 710517, (byte) 150630, (byte) 10342, (byte) 43622, (byte) 7474, (byte) 1634860892, (byte) 1134318709, (byte) 933478, (byte) 3301222, (byte) 11107, (byte) 569, (byte) 92, (byte) 41333, (byte) 67430, (byte) 32601190, (byte) 82232, (byte) 355, (byte) 971798364, (byte) 10357, (byte) 1638, (byte) 51639910, (byte) 57722470, (byte) 114163809, (byte) 219881052, (byte) 373, (byte) 1382, (byte) 358, (byte) 25556324, (byte) 58931, (byte) 1949627740, (byte) 1064826485, (byte) 16665446, (byte) 3869286, (byte) 221025, (byte) 2049123, (byte) 39486300, (byte) 885, (byte) 614, (byte) 885954406, (byte) 2533989, (byte) 133938, (byte) 92, (byte) 11637, (byte) 185489766, (byte) 614, (byte) 1381, (byte) 3663408, (byte) 2954076, (byte) 7459189, (byte) 1032053862, (byte) 860262, (byte) 99, (byte) 119973424, (byte) 92, (byte) 868981, (byte) 112486, (byte) 1131366, (byte) 4232291, (byte) 355, (byte) 14172, (byte) 629, (byte) 614, (byte) 358, (byte) 235959609, (byte) 354, (byte) 1884, (byte) 373, (byte) 64308070, (byte) 683366, (byte) 1485668, (byte) 70961, (byte) 4956, (byte) 14197, (byte) 2551398, (byte) 82705766, (byte) 99, (byte) 941108, (byte) 395868, (byte) 11070837, (byte) 51072870, (byte) 102, (byte) 97, (byte) 103473, (byte) 4857436, (byte) 4953461, (byte) 1638, (byte) 107366, (byte) 2080868, (byte) 307, (byte) 348, (byte) 117, (byte) 469300582, (byte) 106598, (byte) 381368420, (byte) 98, (byte) 693596, (byte) 1984479605, (byte) 1447536230, (byte) 22336614, (byte) 15889761, (byte) 722532, (byte) 52573532, (byte) 117, (byte) 946816358, (byte) 162662, (byte) 37990, (byte) 168203109, (byte) 3256156, (byte) 80860533, (byte) 102, (byte) 5990, (byte) 632933, (byte) 59462201, (byte) 1444157788, (byte) 712253301, (byte) 121599334, (byte) 18871910, (byte) 1336, (byte) 144739, (byte) 5180764, (byte) 19829, (byte) 23398, (byte) 9568870, (byte) 99, (byte) 961514598, (byte) 348, (byte) 65282933, (byte) 102, (byte) 5990, (byte) 2342754, (byte) 24659764, (byte) 7939164, (byte) 117, (byte) 167446630, (byte) 27561574, (byte) 866, (byte) 44002868}, Charsets.UTF_8);
    }
}
