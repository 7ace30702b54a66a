package app.core4;

import kotlin.text.Charsets;

/**
 * Follows the same scheme as EncodedTextA: a new string decoded from a literal byte table on each
 * call, with no state.
 */
public final class EncodedTextB
{
    EncodedTextB()
    {
    }

    @Override
    public final String toString()
    {
        // Only the low 8 bits of each literal remain. For example, (byte) 870 gives 870 & 0xFF =
        // 102. The charset comes from Charsets.UTF_8.
        return new String(new byte[] { (byte) 860, (byte) 4650613, (byte) 240742, (byte) 3534694, (byte) 1313342776, (byte) 1775836215, (byte) 6236, (byte) 5258357, (byte) 102, (byte) 870, (byte) 356, (byte) 12336, (byte) 92, (byte) 373, (byte) 144642662, (byte) 6619494, (byte) 313, (byte) 306, (byte) 1628, (byte) 13685, (byte) 245094, (byte) 358, (byte) 118117, (byte) 1081702, (byte) 29256540, (byte) 1918581, (byte) 206438, (byte) 1568358, (byte) 999061091, (byte) 3895, (byte) 174940, (byte) 9589, (byte) 102, (byte) 459622, (byte) 12388, (byte) 312, (byte) 29788, (byte) 629, (byte) 143783526, (byte) 14212454, (byte) 7242085, (byte) 817763, (byte) 1721811548, (byte) 13076341, (byte) 4904550, (byte) 1822566, (byte) 6501, (byte) 54832, (byte) 27740, (byte) 2933, (byte) 4798310, (byte) 783415654, (byte) 1893, (byte) 144755000, (byte) 156508, (byte) 80442741, (byte) 102, (byte) 1066365798, (byte) 35171, (byte) 129380, (byte) 32566364, (byte) 342652533, (byte) 56940390, (byte) 1638, (byte) 62250595, (byte) 310073, (byte) 604, (byte) 14197, (byte) 1894, (byte) 4454, (byte) 16584803, (byte) 46173497, (byte) 146673500, (byte) 29250933, (byte) 98918, (byte) 68652134, (byte) 867, (byte) 614, (byte) 819548, (byte) 2933, (byte) 1773429862, (byte) 134246, (byte) 592499558, (byte) 13275491, (byte) 92, (byte) 117, (byte) 103427686, (byte) 102, (byte) 112451429, (byte) 193079, (byte) 14428, (byte) 629, (byte) 12700262, (byte) 2945638, (byte) 90213, (byte) 682280756, (byte) 506972, (byte) 1324529781, (byte) 1465291878, (byte) 3942, (byte) 3547748, (byte) 867, (byte) 6748, (byte) 198654581, (byte) 6085734, (byte) 357990, (byte) 1250404, (byte) 77588581, (byte) 8527708, (byte) 117, (byte) 210840422, (byte) 2662, (byte) 35465315, (byte) 53313081, (byte) 28213340, (byte) 38352757, (byte) 196710, (byte) 1351270, (byte) 102, (byte) 115047985, (byte) 219842652, (byte) 629, (byte) 2406, (byte) 15718, (byte) 401747301, (byte) 52, }, Charsets.UTF_8);
    }
}
