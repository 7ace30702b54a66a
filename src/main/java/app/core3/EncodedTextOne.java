package app.core3;

/**
 * Holds a fixed byte table and turns it into text each time toString is called. Nothing is cached,
 * and no other state exists.
 */
public final class EncodedTextOne {
    /**
     * Package-private, so only classes in app.core3 can create one.
     */
    EncodedTextOne() {}

    @Override
    public final String toString() {
        // Each int literal is narrowed by the (byte) cast, which keeps only the low 8 bits. For
        // example, (byte) 300 is 300 & 0xFF = 44, and (byte) 200 is -56. Only that low byte
        // counts, and element order is significant. Reordering, dropping or retyping an element
        // changes the resulting text.
        byte[] bArr = {(byte) 1096284, (byte) 502901, (byte) 3430, (byte) 3430, (byte) 23358566, (byte) 8549, (byte) 243804, (byte) 885, (byte) 2662, (byte) 102, (byte) 1754465, (byte) 4918, (byte) 92, (byte) 3957, (byte) 8806, (byte) 21094, (byte) 470668129, (byte) 2370871, (byte) 7516, (byte) 28031093, (byte) 513894, (byte) 409413478, (byte) 80334137, (byte) 15416, (byte) 1139292, (byte) 45941, (byte) 51647590, (byte) 238599014, (byte) 13409, (byte) 22374192, (byte) 818212444, (byte) 1866840437, (byte) 274022, (byte) 3625062, (byte) 103270, (byte) 22069, (byte) 92, (byte) 373, (byte) 3621478, (byte) 102, (byte) 49977, (byte) 53823540, (byte) 2652, (byte) 284021, (byte) 11366, (byte) 12558694, (byte) 1659491, (byte) 358, (byte) 92, (byte) 45790069, (byte) 1894, (byte) 102, (byte) 8249, (byte) 2401, (byte) 5234268, (byte) 72053, (byte) 61030, (byte) 1624166, (byte) 97, (byte) 5987, (byte) 438659164, (byte) 4077941, (byte) 122726, (byte) 123238, (byte) 869, (byte) 173412, (byte) 7517532, (byte) 117, (byte) 102, (byte) 476038246, (byte) 307522150, (byte) 101, (byte) 15452, (byte) 748917, (byte) 614, (byte) 1237701734, (byte) 834913, (byte) 358, (byte) 57995612, (byte) 247844469, (byte) 525769574, (byte) 1970022, (byte) 2873, (byte) 52, (byte) 11868, (byte) 1791761525, (byte) 309967462, (byte) 102, (byte) 83512, (byte) 216881, (byte) 27740, (byte) 3006069, (byte) 102, (byte) 5958502, (byte) 21304, (byte) 960346418, (byte) 789340, (byte) 2398325, (byte) 2662, (byte) 13158, (byte) 609, (byte) 2219361, (byte) 53340, (byte) 98437237, (byte) 6246, (byte) 297734246, (byte) 253797, (byte) 88933, (byte) 604, (byte) 663413, (byte) 102, (byte) 17096294, (byte) 587618, (byte) 54, (byte) 32898908, (byte) 184437, (byte) 52326, (byte) 391515494, (byte) 2835256, (byte) 1256759, (byte) 332892, (byte) 14965, (byte) 358, (byte) 69611878, (byte) 3384, (byte) 26470, (byte) 92, (byte) 204405, (byte) 1382, (byte) 18022, (byte) 28001, (byte) 305, (byte) 155642716, (byte) 885, (byte) 19097702, (byte) 26470, (byte) 1637, (byte) 5945, (byte) 21596, (byte) 32733301, (byte) 102, (byte) 14182, (byte) 966498, (byte) 115511, (byte) 926556, (byte) 181411445, (byte) 1481318, (byte) 1002342, (byte) 355, (byte) 24377, (byte) 348, (byte) 13207669, (byte) 1207398, (byte) 33638, (byte) 2216804, (byte) 564281395, (byte) 12820572, (byte) 6773, (byte) 358, (byte) 4966, (byte) 2639457, (byte) 1139256, (byte) 47964, (byte) 4215669, (byte) 20838, (byte) 870, (byte) 408799585, (byte) 18020, (byte) 1986908, (byte) 885, (byte) 267110, (byte) 547046502, (byte) 865, (byte) 208484, (byte) 3164, (byte) 195701, (byte) 79596390, (byte) 10417254, (byte) 208230, (byte) 4148, (byte) 2810460, (byte) 1044415093, (byte) 235900774, (byte) 66270310, (byte) 879814713, (byte) 100, (byte) 344878428, (byte) 2165, (byte) 3174, (byte) 102, (byte) 1145446, (byte) 1026478131, (byte) 927580, (byte) 117, (byte) 614, (byte) 106598, (byte) 74483297, (byte) 857518182, (byte) 5724, (byte) 3445, (byte) 555110, (byte) 680135014, (byte) 13525561, (byte) 99010612, (byte) 108466268, (byte) 46910069, (byte) 2115949670, (byte) 2112358, (byte) 570100537, (byte) 309, (byte) 601436, (byte) 3445, (byte) 614, (byte) 4198, (byte) 248632, (byte) 27184};
        // Uses the two-argument String constructor, so the bytes are read with the given second
        // argument rather than the platform default.
        return new String(bArr, kotlin.text.Charsets.UTF_8);
    }
}
