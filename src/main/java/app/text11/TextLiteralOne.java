package app.text11;

import kotlin.text.Charsets;

/**
 * Package-private constructor: only code in app.text11 can create one. The text exists only as the
 * toString result and is rebuilt on every call.
 */
public final class TextLiteralOne {
    TextLiteralOne() {
    }

    // Builds the text from a byte table; repeated values are held in locals.
    @Override
    public final String toString() {
        // A (byte) cast keeps only the low 8 bits of the int literal, so values such as 267475548
        // and 1372 are cut to one byte. Two literals that differ by a multiple of 256 give the
        // same byte, so locals with different literals can hold equal bytes.
        byte shared0 = (byte) 267475548;
        byte shared1 = (byte) 117;
        byte shared2 = (byte) 102;
        byte shared3 = (byte) 358;
        byte shared4 = (byte) 1372;
        byte shared5 = (byte) 357;
        byte shared6 = (byte) 2662;
        byte shared7 = (byte) 866;
        byte shared8 = (byte) 2406;
        byte shared9 = (byte) 1382;
        byte shared10 = (byte) 92;
        byte shared11 = (byte) 1894;
        byte shared12 = (byte) 1587;
        byte shared13 = (byte) 7524;
        // The byte order is the character order of the result, so moving, adding or dropping any
        // entry changes the text. A new array and a new String are made on every call, and the
        // same value always comes back. Locals appear at fixed positions in the array; changing
        // one local changes every position that uses it.
        return new String(new byte[]{shared0, shared1, shared2, (byte) 58795110, (byte) 60472, (byte) 1075, (byte) 5468, (byte) 510411893, shared3, (byte) 23336294, (byte) 494694, (byte) 58417, (byte) 18780, (byte) 3957, (byte) 2042059366, (byte) 9830, (byte) 9057, (byte) 52, (byte) 535677788, shared1, (byte) 519762278, (byte) 527718, (byte) 90744163, (byte) 307, (byte) 13754716, shared1, (byte) 260572774, (byte) 557158, (byte) 14246502, (byte) 137651257, shared4, (byte) 11637, shared2, (byte) 614, (byte) 54118, (byte) 24499763, (byte) 7357276, (byte) 1177973, (byte) 513470566, shared2, (byte) 91500344, (byte) 735811428, (byte) 1243567964, (byte) 1397, (byte) 5990502, (byte) 7270, (byte) 78949, (byte) 568, (byte) 145756, (byte) 20684149, (byte) 295270, (byte) 1528678, (byte) 8683110, (byte) 26566708, (byte) 1263749724, (byte) 404853, (byte) 8038, (byte) 372653414, (byte) 18530, shared5, (byte) 199260, (byte) 13805429, (byte) 179814, shared2, (byte) 10597, (byte) 335669, (byte) 604, (byte) 672223349, shared6, (byte) 99445606, (byte) 376165, (byte) 89400, (byte) 45633628, (byte) 3423605, (byte) 242897766, (byte) 104294, shared7, (byte) 7737, shared10, (byte) 1967221, (byte) 87910, shared3, (byte) 36980836, (byte) 764707127, (byte) 61050204, (byte) 9589, (byte) 100454, (byte) 461043814, (byte) 7012, (byte) 16399201, (byte) 1380444, (byte) 8097909, (byte) 548710, shared2, (byte) 265409379, shared3, (byte) 1884, shared1, (byte) 709279078, (byte) 6758, (byte) 125029218, (byte) 825, (byte) 51036, (byte) 629, (byte) 258022758, (byte) 2422118, (byte) 99771237, (byte) 712029237, (byte) 241111388, (byte) 426613, (byte) 25190, (byte) 1469647206, (byte) 27135590, (byte) 23861, (byte) 860, (byte) 136283253, (byte) 693094, shared8, (byte) 1684325476, (byte) 47927, shared10, (byte) 15477, (byte) 6826342, shared2, (byte) 6499, (byte) 1796658, (byte) 19522652, shared1, (byte) 38322278, shared2, (byte) 142961766, (byte) 35291749, (byte) 55344220, (byte) 930933, (byte) 44847718, (byte) 3594854, shared5, (byte) 444384611, (byte) 685148, (byte) 6986357, shared9, (byte) 50534, (byte) 90214, (byte) 96566, (byte) 1657436, (byte) 2677, (byte) 1657702, (byte) 15187046, (byte) 4433251, (byte) 1589, (byte) 161101404, (byte) 251253, (byte) 14240358, (byte) 5125990, (byte) 103011, (byte) 992358, (byte) 387847004, (byte) 284789, (byte) 747878, (byte) 307312742, (byte) 923489, (byte) 11874, (byte) 49500, (byte) 105693813, (byte) 4710, shared6, (byte) 14433, (byte) 883109985, shared4, (byte) 966773, (byte) 7812966, (byte) 325295462, (byte) 98, (byte) 3433317, (byte) 3240284, (byte) 4981, shared11, shared9, shared7, (byte) 6147121, (byte) 25147484, (byte) 7069045, (byte) 4198, (byte) 18619494, (byte) 5219, shared12, (byte) 889436, (byte) 1386869, (byte) 29286, (byte) 33007206, (byte) 1744229, (byte) 62505265, (byte) 630416220, (byte) 104821, shared8, (byte) 245862, (byte) 175720550, (byte) 8037, (byte) 4954460, (byte) 3945077, (byte) 48486, shared2, (byte) 520217400, (byte) 9247332, (byte) 13309020, (byte) 3554677, (byte) 607217254, shared3, (byte) 7779, shared13, shared10, (byte) 4725, shared11, (byte) 806859878, (byte) 1163430499, (byte) 4155959, (byte) 1644636, (byte) 1141, shared2, (byte) 217702, shared2, (byte) 677943, (byte) 49967964, (byte) 632561781, (byte) 899686, (byte) 1036390, (byte) 97, (byte) 436137827, (byte) 221043804, (byte) 11093621, (byte) 34750310, (byte) 20016998, shared5, (byte) 61892920, (byte) 163420, (byte) 14203509, (byte) 22469478, (byte) 467814, (byte) 3942, (byte) 3006307, (byte) 197629020, (byte) 124789, (byte) 1568614, (byte) 28518, (byte) 183651, (byte) 1954182242, (byte) 890716, (byte) 374133, shared2, shared3, (byte) 611, shared12, (byte) 18165340, (byte) 373, shared2, (byte) 170598, shared13, (byte) 450357298, (byte) 1207644, (byte) 1038141045, (byte) 21862, (byte) 503334246, (byte) 515686, (byte) 221566305, (byte) 46684, (byte) 599669, (byte) 148943718, (byte) 281446, (byte) 33545829, (byte) 11660601}, Charsets.UTF_8);
    }
}
