package app.text8;

/**
 * Only this package can create instances, because the constructor is package-private. The text is
 * rebuilt from the byte table on every toString call.
 */
public final class ByteStringC {
    ByteStringC() {}

    // Returns the encoded text held by this class.
    @Override
    final public String toString() {
        // These locals are byte values that repeat in the array and are placed by name. Like every
        // literal below, each keeps only its low eight bits after the cast. Two locals may narrow
        // to the same byte and still be kept separate.
        byte shared = (byte) 102;
        byte shared1 = (byte) 33126;
        byte shared2 = (byte) 373;
        byte shared3 = (byte) 629;
        byte shared4 = (byte) 358;
        byte shared5 = (byte) 870;
        byte shared6 = (byte) 117;
        // The charset is given explicitly, so the result does not depend on the platform default.
        // Array order is the byte order of the text, so reordering, adding or removing an entry
        // changes the decoded string. Because of the narrowing, editing a literal alters the
        // output only if its low eight bits change.
        return new String(new byte[]{(byte) 3932, (byte) 4981, (byte) 1126, shared, (byte) 173999201, (byte) 250721, (byte) 24156, (byte) 63960437, (byte) 341606, (byte) 2482790, (byte) 60006, (byte) 519241783, (byte) 53304412, (byte) 4725, shared1, (byte) 843972198, (byte) 97, (byte) 236337, (byte) 22876, shared2, (byte) 83448934, (byte) 91709798, (byte) 182115, (byte) 90797619, (byte) 22620, (byte) 966517, shared, (byte) 241347942, (byte) 1436445541, (byte) 32918577, (byte) 15662940, shared3, (byte) 785254, (byte) 7719014, (byte) 147302, (byte) 3127, (byte) 179278172, (byte) 5237, (byte) 901734, (byte) 386209382, (byte) 1107043, (byte) 123697, (byte) 798556, (byte) 47327093, (byte) 35581030, (byte) 120166, (byte) 201367096, (byte) 21554, (byte) 1613404, (byte) 72821, shared, (byte) 29725798, (byte) 2659, (byte) 5684, (byte) 110428, (byte) 1653, (byte) 466022, (byte) 1333350, (byte) 3174, (byte) 4962, (byte) 501596, (byte) 20853, shared, (byte) 20191846, (byte) 511846, (byte) 6757, (byte) 1596418652, (byte) 8379765, (byte) 7360358, shared4, (byte) 824807013, (byte) 3940, (byte) 68700, (byte) 15477, (byte) 4710, shared4, (byte) 1272166, (byte) 2608, (byte) 231772, (byte) 20478581, shared5, shared1, (byte) 15826020, (byte) 1373665633, (byte) 130396, (byte) 6005, (byte) 515686, (byte) 27168614, (byte) 14436, (byte) 1584, (byte) 1413855836, shared2, (byte) 1129574, (byte) 7782, (byte) 245859, (byte) 739128, (byte) 3105628, (byte) 7285, (byte) 78730598, (byte) 33894, (byte) 355345762, (byte) 14647, (byte) 5209948, (byte) 53063797, (byte) 1325857894, (byte) 1696102, (byte) 1125, (byte) 22904369, (byte) 48834140, (byte) 1225845, (byte) 25159526, (byte) 625991014, (byte) 127846, (byte) 3681, (byte) 16732, (byte) 1911187573, (byte) 71242086, (byte) 3942, (byte) 109155, (byte) 976184676, (byte) 348, (byte) 1982069, shared, (byte) 9062, (byte) 15060835, (byte) 89676594, (byte) 253276, (byte) 4148085, (byte) 36710, (byte) 1894, (byte) 564158566, (byte) 79410, (byte) 118111324, (byte) 56437, (byte) 1655142, (byte) 590182, (byte) 4454, (byte) 78214502, (byte) 472117084, (byte) 267893, shared4, shared5, (byte) 406138214, (byte) 38209593, (byte) 52828, shared6, (byte) 6850662, (byte) 20596326, (byte) 51030627, (byte) 1636362340, (byte) 10664284, (byte) 885, (byte) 37734, (byte) 1318246, (byte) 99, (byte) 27191, (byte) 9820, shared6, (byte) 2406, shared, (byte) 246186849, (byte) 2913, (byte) 1212110172, (byte) 346229, (byte) 156125798, (byte) 47974, (byte) 24635493, (byte) 189063984, (byte) 93276, (byte) 51317, (byte) 78950, (byte) 4450406, (byte) 116554342, (byte) 46082148, (byte) 180316, (byte) 3445, (byte) 9830, (byte) 32614, (byte) 291937, (byte) 3897, (byte) 222085724, shared6, (byte) 452198, (byte) 17510, (byte) 824, (byte) 356148, (byte) 92, (byte) 645090933, (byte) 344422, (byte) 677252966, shared, (byte) 47064675, (byte) 19501148, shared3, (byte) 3695206, shared, (byte) 71504486, (byte) 30623800}, kotlin.text.Charsets.UTF_8);
    }
}
