/*
 * Returns a fixed string decoded as UTF-8 from a byte table that toString rebuilds on every call,
 * with no caching between calls.
 */
package app.text8;

public final class EncodedTextOne {

    /**
     * The package-private constructor limits creation to code in app.text8.
     */
    EncodedTextOne() {}

    @Override
    public final String toString() {
        // The nine locals hold bytes repeated across the table. Each cast keeps only the low eight
        // bits of its literal, so the literal's larger value plays no part.
        byte ch1 = (byte) 92;
        byte ch2 = (byte) 102;
        byte ch3 = (byte) 860;
        byte ch4 = (byte) 373;
        byte ch5 = (byte) 3942;
        byte ch6 = (byte) 614;
        byte ch7 = (byte) 5219;
        byte ch8 = (byte) 358;
        byte ch9 = (byte) 101;

        // Entries map one to one onto the output bytes in order, and literals that differ in their
        // higher bits but share low bits yield the same byte, so an edit must be judged by the low
        // byte alone.
        byte[] bytes = {ch1, (byte) 227189, ch2, ch2, (byte) 2408550, (byte) 24122420, ch1, (byte) 22133, (byte) 53415014,
                (byte) 28006, (byte) 101899106, (byte) 20362341, ch3, (byte) 23193461, (byte) 9204070, (byte) 5222,
                (byte) 4104290, (byte) 1823541, (byte) 1628, ch4, (byte) 29542, (byte) 368742, (byte) 11875, ch5,
                (byte) 12124, (byte) 18549, ch2, (byte) 2902374, (byte) 1448027493, (byte) 2397489, (byte) 16476,
                (byte) 10977141, ch6, (byte) 1011558, ch7, (byte) 310, (byte) 37315420, (byte) 4725, (byte) 4454,
                (byte) 228798822, (byte) 1554538596, (byte) 824, ch1, (byte) 13685, (byte) 25958, (byte) 34150,
                (byte) 356, (byte) 731480934, (byte) 1253980, (byte) 5749, ch8, ch5, (byte) 22249060, (byte) 842342,
                (byte) 604, (byte) 182389, (byte) 12637542, ch2, (byte) 1578084, (byte) 293602864, (byte) 840028,
                (byte) 282415221, (byte) 213650790, (byte) 7320934, ch9, (byte) 819, (byte) 1420636, (byte) 16757, ch8,
                (byte) 2036326, (byte) 243301, (byte) 24848998, ch1, ch4, (byte) 299655270, (byte) 7270, (byte) 336742,
                (byte) 49456, (byte) 805212, (byte) 564940149, ch2, (byte) 65232230, (byte) 426852, (byte) 301158,
                (byte) 1884, (byte) 235979637, (byte) 757703782, ch6, (byte) 70691172, ch7, (byte) 1914460, (byte) 1397,
                (byte) 266342, (byte) 1638, (byte) 159614564, (byte) 41272, (byte) 7180636, (byte) 1028213,
                (byte) 20326, (byte) 1988966, ch6, (byte) 210590520, (byte) 1863516, (byte) 117, (byte) 11366,
                (byte) 316004966, (byte) 53094, (byte) 15160, (byte) 25692, (byte) 17013, (byte) 327147366,
                (byte) 250847846, (byte) 77158, (byte) 50, (byte) 14428, (byte) 1062517, (byte) 1087846,
                (byte) 209526118, (byte) 1636, (byte) 1726257, (byte) 77492572, (byte) 173685, (byte) 3174,
                (byte) 19384934, (byte) 12074596, (byte) 2360, ch1, (byte) 244853, ch2, (byte) 1180262, (byte) 100,
                (byte) 76083, (byte) 141916, (byte) 1043573, ch2, (byte) 44911462, (byte) 869, (byte) 321635, ch3, ch4,
                (byte) 248166, (byte) 8294, (byte) 497498469, ch9, ch1, (byte) 3212917, (byte) 53245798, (byte) 2098109286,
                (byte) 701311843, (byte) 2827620};

        // Decoding with an explicit UTF-8 charset keeps the result independent of the platform
        // default, and malformed sequences become replacement characters rather than errors.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
