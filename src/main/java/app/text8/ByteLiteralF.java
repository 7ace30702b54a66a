/*
 * Rebuilds a long fixed text from the low bytes of the literals below each time toString runs,
 * decoding with the platform default charset. No state is kept between calls, and the class can be
 * created only within app.text8, since it is package-private with only the implicit constructor.
 * Because every call returns a new String, callers comparing results must use equals rather than
 * reference equality.
 */
package app.text8;

final class ByteLiteralF {
    @Override
    public final String toString() {
        // Literals from −128 to 127 pass through the cast unchanged, while anything larger keeps
        // only its low eight bits. For example, 1000 is 3 × 256 + 232, and 232 read as a signed
        // byte is −24, so (byte) 1000 is −24. Negative bytes like this are the ones whose decoding
        // depends on the charset used below. Reordering or removing an entry changes the resulting
        // text at that position and shifts every later character.
        final byte[] a = {(byte) 92, (byte) 1174389, (byte) 1638, (byte) 33638, (byte) 16230,
                (byte) 2149, (byte) 1628, (byte) 264821, (byte) 30054, (byte) 94025574,
                (byte) 97, (byte) 105333347, (byte) 92, (byte) 117, (byte) 10234470, (byte) 3971430,
                (byte) 2662, (byte) 9038389, (byte) 604, (byte) 15207797, (byte) 1894, (byte) 358,
                (byte) 57, (byte) 5856870, (byte) 51109980, (byte) 210734709, (byte) 585574,
                (byte) 4710, (byte) 18529, (byte) 335925, (byte) 1930588, (byte) 2165, (byte) 401766,
                (byte) 20326, (byte) 26209, (byte) 53, (byte) 8815196, (byte) 1033425269,
                (byte) 167661926, (byte) 3686, (byte) 24931, (byte) 6448741, (byte) 530824540,
                (byte) 10357, (byte) 614, (byte) 1226854, (byte) 9506873, (byte) 98, (byte) 7772,
                (byte) 32629, (byte) 1721446, (byte) 102, (byte) 3897, (byte) 708193, (byte) 110743900,
                (byte) 72950901, (byte) 4171878, (byte) 241134182, (byte) 451425, (byte) 2657,
                (byte) 36444, (byte) 2165, (byte) 2406, (byte) 11878, (byte) 357, (byte) 798280760,
                (byte) 113756, (byte) 4011637, (byte) 186726, (byte) 197252710, (byte) 97489510,
                (byte) 9449528, (byte) 278364, (byte) 1909, (byte) 2122105190, (byte) 1382,
                (byte) 61437537, (byte) 5077603, (byte) 2140, (byte) 629, (byte) 9952870, (byte) 7526,
                (byte) 91705, (byte) 259853620, (byte) 33628, (byte) 14197, (byte) 5990,
                (byte) 304508262, (byte) 3128, (byte) 36356913, (byte) 1628, (byte) 117,
                (byte) 265091174, (byte) 15542118, (byte) 11168824, (byte) 354, (byte) 28508,
                (byte) 2421, (byte) 58285414, (byte) 95480934, (byte) 500577, (byte) 7216, (byte) 48732,
                (byte) 1397, (byte) 614, (byte) 3353702, (byte) 56674, (byte) 58420, (byte) 931676,
                (byte) 825205, (byte) 102, (byte) 6246, (byte) 1874274, (byte) 2192438,
                (byte) 93058652, (byte) 14197, (byte) 113833830, (byte) 675430, (byte) 2001764,
                (byte) 45414, (byte) 239452, (byte) 373, (byte) 8038, (byte) 13642086, (byte) 4452,
                (byte) 564991540, (byte) 44471388, (byte) 51317, (byte) 365636710, (byte) 102,
                (byte) 609, (byte) 1331, (byte) 1463246684, (byte) 62837, (byte) 181606,
                (byte) 44390, (byte) 584705634, (byte) 100, (byte) 471106140, (byte) 117,
                (byte) 459110, (byte) 1894, (byte) 98, (byte) 48183, (byte) 22108, (byte) 3375477,
                (byte) 54244710, (byte) 343213158, (byte) 569, (byte) 4404, (byte) 25284188,
                (byte) 3222389, (byte) 199014, (byte) 1121894, (byte) 2916, (byte) 1075,
                (byte) 1370090332, (byte) 726256245, (byte) 870, (byte) 5772646, (byte) 246203489,
                (byte) 90096996, (byte) 18268, (byte) 117, (byte) 4177510, (byte) 31590, (byte) 865,
                (byte) 946232, (byte) 198236, (byte) 117, (byte) 107580518, (byte) 4710, (byte) 6502,
                (byte) 1361464, (byte) 92, (byte) 2421, (byte) 15718, (byte) 614, (byte) 4891489,
                (byte) 55, (byte) 604, (byte) 373, (byte) 2131814, (byte) 10723686, (byte) 363732281,
                (byte) 182323, (byte) 504412, (byte) 373, (byte) 6246, (byte) 55406182, (byte) 1689958,
                (byte) 190006, (byte) 6331740, (byte) 3147125, (byte) 102, (byte) 218470,
                (byte) 50321249, (byte) 10789685, (byte) 28891996, (byte) 1141, (byte) 102,
                (byte) 25958, (byte) 26931811, (byte) 5730, (byte) 1651550556, (byte) 51813237,
                (byte) 9318, (byte) 1894, (byte) 24931, (byte) 474980, (byte) 1094492,
                (byte) 67701, (byte) 1646616422, (byte) 102, (byte) 25700, (byte) 285492};
        // Decoding uses whatever charset the running platform defaults to, so the same array may
        // give different text on platforms with different defaults when it contains bytes outside
        // 0 to 127.
        return new String(a);
    }
}
