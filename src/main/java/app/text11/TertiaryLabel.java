/*
 * Returns fixed text decoded from an int table whenever toString is called. Nothing is cached, so
 * every call allocates a new array and a new string. Casting each int literal to byte keeps its
 * low eight bits, and the resulting bytes are read as UTF-8.
 */
package app.text11;

import kotlin.text.Charsets;

public final class TertiaryLabel {

    /**
     * Package-private constructor; code outside app.text11 cannot call it directly.
     */
    TertiaryLabel() {
    }

    @Override
    public final String toString() {
        // Literals larger than a byte compile because an explicit (byte) cast narrows any int
        // constant. Values that share their low eight bits yield the same byte, so only those bits
        // of each literal affect the decoded text.
        byte[] someBytes = new byte[] { (byte)1048668, (byte)1836917, (byte)289806694, (byte)2406, (byte)8701240, (byte)55, (byte)6236,
                (byte)1150837, (byte)544206182, (byte)1126, (byte)16228, (byte)19946544, (byte)50780, (byte)39113333,
                (byte)9502054, (byte)249958, (byte)1872441, (byte)24728880, (byte)5059164, (byte)18549, (byte)102, (byte)358,
                (byte)5221, (byte)210786, (byte)7349852, (byte)445813, (byte)102, (byte)84157030, (byte)1177188,
                (byte)40677689, (byte)3267932, (byte)60789, (byte)870, (byte)3205734, (byte)100, (byte)358, (byte)445784156,
                (byte)11432821, (byte)3046502, (byte)358, (byte)495461, (byte)180968249, (byte)348, (byte)278389, (byte)1126, (byte)870,
                (byte)6502, (byte)6963, (byte)19231068, (byte)917441653, (byte)77414, (byte)265815910,
                (byte)3173, (byte)67893, (byte)837172572, (byte)3957, (byte)10854, (byte)52070, (byte)207972,
                (byte)12898, (byte)14305372, (byte)39437429, (byte)2406, (byte)2720358, (byte)1189220, (byte)7011,
                (byte)98908, (byte)373, (byte)102, (byte)735541094, (byte)461924, (byte)35905591, (byte)7516,
                (byte)28988533, (byte)102, (byte)46871910, (byte)128735588, (byte)37475, (byte)1844852828, (byte)27253,
                (byte)5899622, (byte)102, (byte)113510, (byte)55, (byte)7004, (byte)4682357, (byte)870, (byte)1595750, (byte)7782,
                (byte)35427, (byte)118364, (byte)140778613, (byte)1382, (byte)2406, (byte)10853, (byte)824, (byte)860,
                (byte)12720757, (byte)102, (byte)400742, (byte)11073636, (byte)1485873, (byte)417257820, (byte)63605, (byte)358,
                (byte)90428518, (byte)13565028, (byte)51, (byte)8796, (byte)544885, (byte)358, (byte)1301961574,
                (byte)1036899, (byte)800511586, (byte)127899740, (byte)117, (byte)5478, (byte)2731878, (byte)357,
                (byte)40599907, (byte)1884, (byte)39285, (byte)973926, (byte)2008857958, (byte)1382, (byte)446777,
                (byte)2019932, (byte)17525, (byte)11110, (byte)614, (byte)146276, (byte)129076, (byte)1874728796,
                (byte)9077, (byte)358, (byte)12955750, (byte)82666595, (byte)90382904, (byte)533084, (byte)1690458485,
                (byte)218214, (byte)358, (byte)943558243, (byte)284985, (byte)71251548, (byte)9121909, (byte)32992102,
                (byte)19035238, (byte)192102, (byte)10086 };

        // Decodes with Charsets.UTF_8, and any malformed sequence becomes a replacement character
        // instead of throwing.
        String decodedString = new String(someBytes, Charsets.UTF_8);

        // The string is returned as decoded, with no trimming or checks, so an empty or
        // replacement-filled result reaches the caller unchanged.
        return decodedString;
    }
}
