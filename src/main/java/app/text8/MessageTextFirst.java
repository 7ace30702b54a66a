/*
 * toString turns a fixed byte array into text using the platform default charset. No state is
 * kept, so every instance and every call yields the same string from a freshly allocated array.
 */
package app.text8;

final class MessageTextFirst {
    // The text is kept as a byte table and rebuilt on each call.
    @Override
    public final String toString() {
        // The four locals are narrowed by the (byte) cast to their low eight bits. Each is
        // referred to more than once in the array below, so changing one changes all of those
        // positions.
        byte byte92 = (byte) 92;
        byte byte358 = (byte) 358;
        byte byte117 = (byte) 117;
        byte byte1894 = (byte) 1894;

        // Element order is output order. Each large literal holds only its low byte after the
        // cast, so two very different literals can put the same byte in the text.
        byte[] backingArray = {(byte) 507857756, (byte) 524220277, (byte) 3174, (byte) 13926, (byte) 2576696,
                (byte) 55, byte92, (byte) 1728194677, (byte) 432486, byte358, (byte) 6758, (byte) 206177,
                (byte) 96505948, (byte) 241491573, (byte) 52070, (byte) 3513958, (byte) 2073697, (byte) 697415219,
                (byte) 8796, byte117, (byte) 159078, (byte) 10088038, (byte) 3683, (byte) 8181556, (byte) 604,
                (byte) 75726453, (byte) 1807462, (byte) 4198, (byte) 361829, (byte) 2141745, (byte) 36188,
                (byte) 147131509, (byte) 7461734, (byte) 22521702, (byte) 41553766, (byte) 20593510, (byte) 108892,
                (byte) 229749, (byte) 7782, (byte) 3340902, (byte) 3939, (byte) 6404194, (byte) 832348, (byte) 3445,
                (byte) 32870, (byte) 33126, (byte) 15203, (byte) 101284405, (byte) 309596, (byte) 300368245,
                (byte) 1586022, (byte) 541064550, (byte) 452708, (byte) 193238578, (byte) 245596, (byte) 1166112629,
                byte358, byte1894, (byte) 869, (byte) 2883171, (byte) 488189532, (byte) 1085839477, byte358,
                (byte) 356004710, (byte) 2120033, (byte) 18275, (byte) 3960668, (byte) 1141, (byte) 39495782,
                (byte) 55398, (byte) 8230758, (byte) 15922, (byte) 24156, byte117, (byte) 1000264294, (byte) 55958886,
                (byte) 48819045, (byte) 4218721, (byte) 13646684, (byte) 23377781, (byte) 1965670, (byte) 330413158,
                (byte) 103130425, (byte) 18535225, (byte) 376924, (byte) 486261, (byte) 614, (byte) 353894,
                (byte) 2404, (byte) 354, byte92, (byte) 12661, (byte) 23525478, (byte) 1048166, (byte) 80227,
                (byte) 1698349925, (byte) 229724, (byte) 56808309, (byte) 7526, (byte) 16486, (byte) 30310,
                (byte) 20575797, (byte) 348, (byte) 5635701, (byte) 1126, byte1894, (byte) 300133, (byte) 16944};

        // Decoding uses the platform default charset, so bytes outside the ASCII range can read
        // differently across devices. Invalid sequences are replaced rather than reported.
        return new String(backingArray);
    }
}
