package app.text11;

import kotlin.text.Charsets;

/**
 * Holds one constant byte table turned into text by toString. Having no state, every instance
 * returns the same string.
 */
public final class EncodedLabelF {
    /**
     * The package-private constructor limits creation to app.text11.
     */
    EncodedLabelF() {
    }

    /**
     * Builds the escaped text stored in the byte table.
     *
     * @return the bytes decoded as a string.
     */
    @Override
    public final String toString() {
        // The (byte) cast keeps the low 8 bits of each literal. For example, 260 would store 260 -
        // 256 = 4. Upper bits never reach the array, but the low byte and the position of every
        // entry do. The array is local to each call.
        final byte[] bytes = {
                (byte) 1116,
                (byte) 50293,
                (byte) 614,
                (byte) 1126,
                (byte) 189487673,
                (byte) 1058916,
                (byte) 1561180,
                (byte) 1141,
                (byte) 109670,
                (byte) 3211110,
                (byte) 38500,
                (byte) 52833,
                (byte) 92,
                (byte) 10357,
                (byte) 2023782,
                (byte) 291430,
                (byte) 56,
                (byte) 551073892,
                (byte) 16732,
                (byte) 419701,
                (byte) 1015142,
                (byte) 45670,
                (byte) 2406,
                (byte) 12597,
                (byte) 860,
                (byte) 520821,
                (byte) 2918,
                (byte) 3817574,
                (byte) 4159075,
                (byte) 112703792,
                (byte) 92,
                (byte) 373,
                (byte) 219750,
                (byte) 54374,
                (byte) 297060,
                (byte) 2228280,
                (byte) 604,
                (byte) 29557,
                (byte) 75367270,
                (byte) 10344806,
                (byte) 101,
                (byte) 4150,
                (byte) 3164,
                (byte) 90741,
                (byte) 1816934,
                (byte) 54374,
                (byte) 8049253,
                (byte) 188978,
                (byte) 92,
                (byte) 40053,
                (byte) 102,
                (byte) 102,
                (byte) 3174,
                (byte) 56,
                (byte) 1884,
                (byte) 806517,
                (byte) 9318,
                (byte) 139127654,
                (byte) 160425059,
                (byte) 226128697,
                (byte) 510812,
                (byte) 1983359605,
                (byte) 6883686,
                (byte) 49690214,
                (byte) 75875,
                (byte) 49709618,
                (byte) 108380,
                (byte) 21676661,
                (byte) 12211814,
                (byte) 5237606,
                (byte) 258541411,
                (byte) 90176820,
                (byte) 171356,
                (byte) 10372725,
                (byte) 2654310,
                (byte) 102,
                (byte) 154724,
                (byte) 22115,
                (byte) 604,
                (byte) 117,
                (byte) 432230,
                (byte) 664678,
                (byte) 55591781,
                (byte) 414257,
                (byte) 49500,
                (byte) 1909,
                (byte) 52582,
                (byte) 3284070,
                (byte) 447261798,
                (byte) 1334,
                (byte) 3336284,
                (byte) 452469,
                (byte) 4117862,
                (byte) 195430,
                (byte) 13926,
                (byte) 4996197,
                (byte) 2742876,
                (byte) 84341,
                (byte) 8136806,
                (byte) 136726886,
                (byte) 13155,
                (byte) 3641,
                (byte) 92,
                (byte) 1738869,
                (byte) 6262630,
                (byte) 217702,
                (byte) 3563364,
                (byte) 464696,
                (byte) 9564,
                (byte) 93564533,
                (byte) 15057766,
                (byte) 243814,
                (byte) 15659108,
                (byte) 115250,
                (byte) 92,
                (byte) 269941,
                (byte) 1638,
                (byte) 90214,
                (byte) 1970223206,
                (byte) 19505,
                (byte) 1486093148,
                (byte) 191349,
                (byte) 4496742,
                (byte) 341839462,
                (byte) 12960614,
                (byte) 271758136
        };

        // Builds a new String from the table with Charsets.UTF_8 on every call, without caching.
        return new String(bytes, Charsets.UTF_8);
    }
}
