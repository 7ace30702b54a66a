/*
 * toString rebuilds a fixed text from a literal byte array decoded with the platform default
 * charset. The class is package-private and has no fields, so the result depends only on the array
 * and the device's default charset, and each call allocates a new array and String.
 */
package app.text8;

final class MessageTextThird {
    // The text is kept as a byte table and rebuilt on each call.
    @Override
    public final String toString() {
        // The (byte) cast keeps only the low eight bits of each literal, so a local's name does
        // not show the byte it holds. For example, (byte) 256 is 0.
        byte byte2406 = (byte) 2406;
        byte byte2918 = (byte) 2918;
        byte byte102 = (byte) 102;
        byte byte348 = (byte) 348;
        byte byte1628 = (byte) 1628;
        byte byte373 = (byte) 373;
        byte byte614 = (byte) 614;
        byte byte92 = (byte) 92;
        byte byte1126 = (byte) 1126;
        byte byte98 = (byte) 98;
        // Every local here is referred to from more than one array position; byte102, for one,
        // appears many times. A change to one local therefore alters every character position that
        // uses it.
        byte byte117 = (byte) 117;

        // Elements are decoded in initializer order, and locals and inline casts narrow the same
        // way. An edit that keeps each element's low byte leaves the text unchanged. Inserting or
        // deleting an element shifts every later byte, and if the default charset is multi-byte it
        // can also turn neighboring bytes into replacement characters.
        byte[] backingArray = {(byte) 507232604, (byte) 5807477, (byte) 324771686, (byte) 6758, (byte) 7224,
                (byte) 6026288, (byte) 860, (byte) 7384181, (byte) 4710, (byte) 358, byte2406, (byte) 10554726,
                (byte) 5212, (byte) 190581, (byte) 536318310, (byte) 5734, (byte) 62735970, (byte) 505873970,
                (byte) 21084, (byte) 111046517, byte102, byte2918, (byte) 99, (byte) 16447795, (byte) 79196,
                (byte) 1397, (byte) 72550, (byte) 474214, (byte) 30280293, (byte) 49459, (byte) 3676, (byte) 629,
                (byte) 302182, (byte) 13405030, (byte) 1919846, (byte) 587803955, byte348, (byte) 25973,
                (byte) 883302, (byte) 243607142, (byte) 505400, (byte) 253540, byte1628, byte373, (byte) 196198,
                (byte) 245702502, (byte) 234339, (byte) 3605858, (byte) 604, byte373, (byte) 1846886,
                (byte) 46607206, (byte) 1910372, (byte) 38706, (byte) 1145436, (byte) 7029, (byte) 4073062,
                (byte) 23142, byte2406, (byte) 16944, (byte) 1024092, (byte) 12751477, byte614, (byte) 1540518502,
                (byte) 15945061, (byte) 209209, (byte) 68444, (byte) 753035125, (byte) 719150182, (byte) 21931366,
                (byte) 2004581, (byte) 57, (byte) 15932508, (byte) 225458037, (byte) 9548646, (byte) 1206707558,
                (byte) 178022, (byte) 106903864, (byte) 6757212, (byte) 10357, (byte) 2363494, byte102,
                (byte) 3446115, (byte) 906852, (byte) 1116, (byte) 1710965, (byte) 106854, (byte) 216678,
                (byte) 78948, (byte) 20784, byte1628, (byte) 1656766325, (byte) 22711910, (byte) 90007142,
                (byte) 1593, (byte) 31591266, (byte) 6492, (byte) 164861301, (byte) 39695974, (byte) 14968166,
                byte102, (byte) 184372, byte92, (byte) 546421, (byte) 2333030, (byte) 15177062, (byte) 357,
                (byte) 100, (byte) 8028, (byte) 4213, byte2918, (byte) 30054, (byte) 475238, (byte) 554552,
                (byte) 12636, (byte) 23669, (byte) 8294, (byte) 39403622, (byte) 3823417, (byte) 294374245, byte1628,
                (byte) 1653, byte1126, (byte) 5900902, (byte) 2373476, (byte) 1552222768, (byte) 994652,
                (byte) 22133, byte102, (byte) 233830, (byte) 12134, (byte) 11777334, (byte) 46940, (byte) 50961269,
                byte102, (byte) 1380365414, (byte) 788837, (byte) 147304500, (byte) 891203932, (byte) 734581,
                (byte) 32867942, (byte) 80998, (byte) 25958, (byte) 947614774, (byte) 70682460, (byte) 301633909,
                (byte) 101734, (byte) 17847654, (byte) 883555, (byte) 1129766969, (byte) 7255132, (byte) 23157,
                (byte) 48449126, (byte) 7782, (byte) 4632932, (byte) 22577, byte92, (byte) 3701, (byte) 115302,
                (byte) 170342, (byte) 101, (byte) 46036325, (byte) 38236, (byte) 53581941, byte102, byte102,
                (byte) 952165, (byte) 18150451, (byte) 74989148, (byte) 2677, (byte) 4198, byte102, byte98,
                (byte) 15973, (byte) 2624348, (byte) 380908405, (byte) 4583782, (byte) 870, (byte) 65377,
                (byte) 361830, (byte) 2665820, (byte) 203125, (byte) 956681574, (byte) 30288230, (byte) 18787,
                (byte) 414243173, (byte) 125276, byte117, (byte) 1816422, (byte) 10598, (byte) 864624994,
                (byte) 3381, byte92, byte117, (byte) 544358, (byte) 17254, (byte) 1063014, (byte) 1059981670, byte92,
                (byte) 29467509, (byte) 18278, (byte) 13414, (byte) 3428, (byte) 3487077, (byte) 12777820,
                (byte) 8053, (byte) 3942, byte614, (byte) 21082680, (byte) 22900835, (byte) 162547548,
                (byte) 435573, (byte) 46182, (byte) 3057254, (byte) 615268, (byte) 63584313, (byte) 2830172,
                (byte) 213877, (byte) 128102, (byte) 3430, (byte) 3173, byte98, (byte) 1718620, (byte) 1159797,
                (byte) 936125286, (byte) 271974, (byte) 16177765, (byte) 6141488, byte348, (byte) 1526645, byte1126,
                (byte) 65934694, (byte) 460886118, (byte) 55};

        // Uses the platform default charset rather than a fixed one. Unlike the UTF-8 variants in
        // this package, the text can differ between devices whose defaults differ, and undecodable
        // bytes are replaced without an exception.
        return new String(backingArray);
    }
}
