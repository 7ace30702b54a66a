package app.text11;

import kotlin.text.Charsets;

/**
 * Holds one text kept only as a 108-entry byte table. Each toString call rebuilds it.
 */
public final class DecodedTextB {

    /**
     * The constructor is package-private, so only code in app.text11 can create instances.
     */
    DecodedTextB() {}

    // Builds the text from its encoded bytes on every call.
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits of its int, so larger constants add nothing
        // beyond those bits. Every call allocates a new array and String, so compare results with
        // equals and keep one result if it is used repeatedly. Reordering, adding or removing
        // entries changes the text.
        return new String(new byte[]{
                (byte) 134492,
                (byte) 26286453,
                (byte) 1532774,
                (byte) 213669990,
                (byte) 1525602,
                (byte) 1117571937,
                (byte) 9564,
                (byte) 1704395893,
                (byte) 7270,
                (byte) 916326,
                (byte) 3429,
                (byte) 5731,
                (byte) 194396,
                (byte) 262261,
                (byte) 5380710,
                (byte) 358,
                (byte) 16225,
                (byte) 1450295,
                (byte) 4088156,
                (byte) 11779445,
                (byte) 86374,
                (byte) 5385318,
                (byte) 28259,
                (byte) 3892,
                (byte) 1523292,
                (byte) 32578677,
                (byte) 614,
                (byte) 2150,
                (byte) 510309,
                (byte) 5609782,
                (byte) 5724,
                (byte) 2102645,
                (byte) 2845542,
                (byte) 799263846,
                (byte) 2897766,
                (byte) 2615,
                (byte) 76411228,
                (byte) 76405,
                (byte) 102,
                (byte) 3430,
                (byte) 85091,
                (byte) 257808997,
                (byte) 8028,
                (byte) 374754933,
                (byte) 3942,
                (byte) 313190,
                (byte) 3195748,
                (byte) 12344,
                (byte) 64604,
                (byte) 661005173,
                (byte) 7364966,
                (byte) 7270,
                (byte) 100,
                (byte) 1893,
                (byte) 8046428,
                (byte) 533788789,
                (byte) 102,
                (byte) 118173542,
                (byte) 12052326,
                (byte) 7217969,
                (byte) 189236060,
                (byte) 12496245,
                (byte) 614,
                (byte) 4391014,
                (byte) 163678309,
                (byte) 279090,
                (byte) 1527900,
                (byte) 5164149,
                (byte) 986470,
                (byte) 870,
                (byte) 4150116,
                (byte) 512308,
                (byte) 476730460,
                (byte) 1306214261,
                (byte) 358,
                (byte) 4395366,
                (byte) 101,
                (byte) 813500259,
                (byte) 124361052,
                (byte) 319656053,
                (byte) 166246,
                (byte) 1894,
                (byte) 1379,
                (byte) 1380,
                (byte) 9308,
                (byte) 352629,
                (byte) 102,
                (byte) 7178598,
                (byte) 3428,
                (byte) 54,
                (byte) 140187740,
                (byte) 373,
                (byte) 787814,
                (byte) 269926,
                (byte) 231268,
                (byte) 758655028,
                (byte) 26972,
                (byte) 197055349,
                (byte) 34766694,
                (byte) 870,
                (byte) 1126,
                (byte) 40555828,
                (byte) 617545308,
                (byte) 136528245,
                (byte) 62566,
                (byte) 132345702,
                (byte) 3736933,
                (byte) 57
        }, Charsets.UTF_8);
    }
}
