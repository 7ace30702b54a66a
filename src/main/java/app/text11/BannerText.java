/*
 * toString builds a new String on each call from a fixed byte table decoded as UTF-8. The class
 * keeps no state, and its package-private constructor means only code in app.text11 can create
 * one.
 */
package app.text11;

import kotlin.text.Charsets;

public final class BannerText {
    BannerText() {}

    @Override
    public String toString() {
        // The (byte) cast keeps only the low eight bits of each int literal and reads bit seven as
        // the sign. Literals that differ only above those bits therefore give equal bytes, and the
        // higher digits have no effect. The array is allocated afresh per call, so no caller can
        // alter the table a later call reads.
        byte[] bytes = {(byte) 134492, (byte) 41333, (byte) 1221478, (byte) 614, (byte) 77648185, (byte) 1855801,
                (byte) 80059484, (byte) 74613, (byte) 1638, (byte) 894566, (byte) 100, (byte) 217840486,
                (byte) 58058844, (byte) 62837, (byte) 2799206, (byte) 222310, (byte) 3211832, (byte) 187699041,
                (byte) 1628, (byte) 22589813, (byte) 614, (byte) 5622118, (byte) 41954661, (byte) 58295606,
                (byte) 3018844, (byte) 795253, (byte) 614, (byte) 3024742, (byte) 100, (byte) 1398125872,
                (byte) 37724, (byte) 213109, (byte) 1755513446, (byte) 55934310, (byte) 1117283, (byte) 50,
                (byte) 213763932, (byte) 18474101, (byte) 13111398, (byte) 102, (byte) 10342, (byte) 818,
                (byte) 12571996, (byte) 693328245, (byte) 8350310, (byte) 39270, (byte) 1354853, (byte) 36452,
                (byte) 146012, (byte) 6261, (byte) 243046, (byte) 888166, (byte) 7526, (byte) 308, (byte) 604,
                (byte) 1397, (byte) 22781030, (byte) 11162470, (byte) 1035009635, (byte) 1955425, (byte) 5754972,
                (byte) 21621, (byte) 4710, (byte) 102, (byte) 58979, (byte) 214581, (byte) 860, (byte) 474481013,
                (byte) 102, (byte) 196710, (byte) 3940, (byte) 66939956, (byte) 26204, (byte) 1477749,
                (byte) 138421862, (byte) 151910, (byte) 1892, (byte) 12132919, (byte) 31553628, (byte) 55717237,
                (byte) 102, (byte) 117563494, (byte) 2149, (byte) 33846, (byte) 604, (byte) 117, (byte) 358,
                (byte) 102, (byte) 101, (byte) 127599671, (byte) 844984668, (byte) 117, (byte) 121958, (byte) 28518,
                (byte) 112424038, (byte) 613, (byte) 604, (byte) 2754421, (byte) 187736166, (byte) 1382,
                (byte) 439626339, (byte) 5168696, (byte) 630876, (byte) 153515125, (byte) 6246, (byte) 2106667878,
                (byte) 356, (byte) 825, (byte) 122068060, (byte) 21158517, (byte) 46816358, (byte) 24422,
                (byte) 1445476, (byte) 26930, (byte) 1578076, (byte) 2556021, (byte) 614, (byte) 1439760998,
                (byte) 6161253, (byte) 6902627, (byte) 107100, (byte) 2484597, (byte) 614, (byte) 27446886,
                (byte) 628382054, (byte) 51, (byte) 50491484, (byte) 117, (byte) 37242214, (byte) 10255462,
                (byte) 213115748, (byte) 560691};
        // Charsets.UTF_8 fixes the decoding regardless of the device default. Byte runs that are
        // not well-formed UTF-8 become U+FFFD instead of throwing. Two calls return equal but
        // distinct String objects, so comparing them with == fails while equals succeeds.
        return new String(bytes, Charsets.UTF_8);
    }
}
