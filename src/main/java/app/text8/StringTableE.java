/*
 * Rebuilds a fixed text on every toString call from integer literals narrowed to bytes. Unlike the
 * other string tables, it decodes with the platform's default charset rather than naming UTF-8, so
 * the result depends on that setting. It has no explicit constructor; the implicit one shares the
 * class's package-private access, so only code in app.text8 can create it.
 */
package app.text8;

final class StringTableE {
    @Override
    public final String toString() {
        // Each cast keeps only the low eight bits as a signed byte; for example (byte) 257 is 1
        // and (byte) 128 is -128.
        byte code0 = (byte) 870;
        byte code1 = (byte) 117;
        byte code2 = (byte) 4454;
        byte code3 = (byte) 102;
        byte code4 = (byte) 92;
        byte code5 = (byte) 3942;
        byte code6 = (byte) 604;
        byte code7 = (byte) 614;
        // Element order is the encoded byte order. The code locals fill several slots, so changing
        // one changes every slot that names it, while an inline literal changes only its own slot.
        byte[] bytes = {(byte) 1980252, (byte) 190471541, (byte) 1793126, (byte) 377190, (byte) 464696, (byte) 34143027,
                (byte) 112476, (byte) 7797, (byte) 92262, (byte) 463462, (byte) 175716, (byte) 2020440164,
                (byte) 139768412, (byte) 5237, (byte) 30054, (byte) 140760422, (byte) 53675832, (byte) 28532532,
                (byte) 938844, (byte) 3250805, (byte) 529845606, (byte) 21581926, (byte) 24934, (byte) 16525409,
                (byte) 44232028, (byte) 1933951605, (byte) 502374, (byte) 169574, (byte) 57698, (byte) 6709,
                (byte) 1372, (byte) 697717, code0, (byte) 33986406, (byte) 27654500, (byte) 1050519605, (byte) 1047693660,
                (byte) 64628341, (byte) 371046, (byte) 20240998, (byte) 128356, (byte) 5759590, (byte) 32860, code1,
                (byte) 20907366, (byte) 3017574, (byte) 297901412, (byte) 41661493, (byte) 359260, (byte) 17677173,
                (byte) 225638, (byte) 7014, (byte) 867, (byte) 3650615, (byte) 110482524, (byte) 632437, code3,
                (byte) 1829399654, (byte) 24485221, (byte) 100910177, (byte) 203612, (byte) 9845, (byte) 31078,
                (byte) 43622, (byte) 14193509, (byte) 7987, (byte) 2908, (byte) 2933, (byte) 954214, code3, (byte) 2146,
                (byte) 16222306, (byte) 616913500, (byte) 377327477, code2, (byte) 164710, (byte) 1124, (byte) 106339,
                (byte) 3253852, (byte) 81312373, (byte) 3192166, (byte) 11878, (byte) 1451876, (byte) 89911, code4,
                (byte) 199285, (byte) 666982, (byte) 390449510, (byte) 45269092, (byte) 50, (byte) 7321948,
                (byte) 456479349, code2, (byte) 76126566, (byte) 1021028, (byte) 720809010, (byte) 91901532, (byte) 373,
                code5, code0, (byte) 2406, (byte) 6967, (byte) 8284, (byte) 22898037, code3, (byte) 358, (byte) 32228965,
                (byte) 21385785, (byte) 2927708, (byte) 11246197, (byte) 1126, code2, (byte) 152674, (byte) 4360546, code6,
                code1, (byte) 30566, (byte) 86686310, (byte) 9828, (byte) 823, code6, (byte) 16362613, (byte) 671078,
                (byte) 16925798, (byte) 16129380, (byte) 6712, code4, (byte) 1340533, (byte) 25702, (byte) 32563302, code7,
                (byte) 73829, (byte) 354522972, (byte) 1338997, (byte) 86118, (byte) 7782, (byte) 2150,
                (byte) 2127580729, (byte) 325836124, (byte) 23413, (byte) 27494, (byte) 4483174, code7, (byte) 90293811,
                (byte) 1087210076, (byte) 1775221, (byte) 2662, (byte) 17509990, (byte) 10195043, (byte) 960545636,
                (byte) 50992732, (byte) 62712181, (byte) 13158, code3, (byte) 393788004, (byte) 57, code4, (byte) 412021,
                (byte) 3779686, code3, (byte) 3425, (byte) 11243831, (byte) 62747740, (byte) 738648949, code5, (byte) 46694,
                (byte) 1047904866, (byte) 308, code4, (byte) 171578229, (byte) 245474150, (byte) 305254, code3, (byte) 585570};
        // The one-argument constructor uses the default charset, so equal bytes can yield
        // different text on platforms whose default charset differs.
        return new String(bytes);
    }
}
