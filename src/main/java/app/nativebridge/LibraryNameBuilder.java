/*
 * NativeLoader passes the result of toString through StringDecoder before calling
 * System.loadLibrary. The returned text depends only on the constants in the array, because the
 * field and counters written here never feed into it.
 */
package app.nativebridge;

// Builds the encoded native library name from shifted constants.
final class LibraryNameBuilder {
    /**
     * Static counters shared by all instances; toString writes sequence from step, and nothing in
     * this class reads sequence.
     */
    private static int sequence;
    private static int step = 1;
    /**
     * Written on every toString call but never read in this class.
     */
    private int verify;

    @Override
    public final String toString() {
        this.verify = 638023100;
        // Each element shifts an int right with the unsigned operator, and the byte cast keeps the
        // low eight bits. For example, 0x12345678 >>> 8 gives 0x123456, which casts to 0x56.
        byte[] bytes = {(byte) (-1028945744 >>> 13), (byte) (-980987703 >>> 12), (byte) (-426357548 >>> 5),
                (byte) (859442070 >>> 23), (byte) (1728776319 >>> 11), (byte) (1680924322 >>> 16),
                (byte) (1781292240 >>> 8), (byte) (1734334927 >>> 20), (byte) (857846280 >>> 23),
                (byte) (-1284422366 >>> 23), (byte) (881336729 >>> 2), (byte) (1727567798 >>> 24),
                (byte) (-1948064754 >>> 11), (byte) (-99481774 >>> 4), (byte) (189531751 >>> 4),
                (byte) (-551971074 >>> 14), (byte) (-1721616410 >>> 16), (byte) (1394745714 >>> 20),
                (byte) (-1731891155 >>> 10), (byte) (1319677776 >>> 21), (byte) (-1556920327 >>> 19),
                (byte) (-448341580 >>> 6), (byte) (786577807 >>> 2), (byte) (996358345 >>> 12),
                (byte) (1390540357 >>> 19), (byte) (1178190767 >>> 3), (byte) (777362192 >>> 10),
                (byte) (-1434604326 >>> 5), (byte) (1706638045 >>> 24), (byte) (435487949 >>> 23),
                (byte) (-708675391 >>> 20), (byte) (1394912935 >>> 5), (byte) (430449252 >>> 22),
                (byte) (431448141 >>> 22), (byte) (-1340706860 >>> 12), (byte) (-577713015 >>> 10),
                (byte) (-1370862442 >>> 23), (byte) (-516253599 >>> 15), (byte) (-1671000578 >>> 16),
                (byte) (1389865780 >>> 3), (byte) (529511296 >>> 4), (byte) (-1022607839 >>> 20),
                (byte) (581842886 >>> 15), (byte) (-475504623 >>> 19), (byte) (315614819 >>> 4),
                (byte) (-1285147945 >>> 23), (byte) (320454407 >>> 19), (byte) (-1492381907 >>> 14),
                (byte) (111863573 >>> 11), (byte) (988084865 >>> 23), (byte) (362396018 >>> 14),
                (byte) (-2099668248 >>> 10), (byte) (1984303679 >>> 20), (byte) (543546963 >>> 16),
                (byte) (-1226941430 >>> 8), (byte) (-1158562560 >>> 23), (byte) (-1162169504 >>> 7),
                (byte) (-1187587662 >>> 6), (byte) (1742317734 >>> 14), (byte) (-651065821 >>> 15),
                (byte) (1944773672 >>> 11), (byte) (-471739335 >>> 10), (byte) (-1656420766 >>> 4),
                (byte) (427974776 >>> 22), (byte) (-1402574626 >>> 12), (byte) (362911032 >>> 10),
                (byte) (-1086994834 >>> 12), (byte) (-1703674409 >>> 2), (byte) (-383444581 >>> 6),
                (byte) (751239472 >>> 21), (byte) (-266693011 >>> 4), (byte) (588169100 >>> 19),
                (byte) (214576653 >>> 7), (byte) (811028696 >>> 12), (byte) (453402904 >>> 12),
                (byte) (888276584 >>> 4), (byte) (-1402624395 >>> 16), (byte) (1865517339 >>> 10),
                (byte) (1705626505 >>> 5), (byte) (578127728 >>> 16), (byte) (-322617687 >>> 21),
                (byte) (-427398760 >>> 12), (byte) (881691696 >>> 10), (byte) (638023100 >>> 21)};
        // Decodes with the platform default charset, so for bytes outside ASCII the resulting text
        // depends on that setting.
        String result = new String(bytes);
        // Only updates the counter; the string built above is returned unchanged.
        sequence = (step + 19) % 128;
        return result;
    }
}
