package app.text11;

import kotlin.text.Charsets;

/**
 * Each call to toString rebuilds its text from the fixed byte table below, with no caching.
 */
public final class ByteTextC {
    /**
     * Package-private, so only code in app.text11 can create instances.
     */
    ByteTextC() {}

    @Override
    public final String toString() {
        // The (byte) cast keeps only the low 8 bits of each literal.
        byte byte3686 = (byte)3686;
        byte byte92 = (byte)92;
        byte byte870 = (byte)870;
        byte byte102 = (byte)102;
        byte byte373 = (byte)373;
        // Entry order equals output byte order. Reordering, adding or removing any entry changes
        // the text.
        byte[] bytes = new byte[]{(byte)2076764, (byte)4210293, byte3686, (byte)856166, (byte)2139192, (byte)58416, byte92, (byte)371317, (byte)48184422, (byte)34564198, (byte)104038, (byte)118089314, (byte)336839772, (byte)355445, (byte)79718, byte3686, (byte)7350626, (byte)49, byte92, (byte)12661, (byte)61189222, (byte)82534, (byte)293555045, (byte)65505894, (byte)240476, (byte)997237, byte870, (byte)7866726, (byte)15973, (byte)5500467, (byte)10029148, (byte)1879157, byte102, (byte)22630, (byte)18278, (byte)1229107, (byte)583516, (byte)1673039733, (byte)200654950, (byte)1638, (byte)707427, (byte)2972979, byte92, byte373, (byte)55885926, (byte)180332134, (byte)731236, (byte)23937592, (byte)1091420, (byte)7029, byte102, (byte)920920678, (byte)24124473, (byte)734607671, byte92, (byte)173219957, (byte)88934, (byte)259430, (byte)8714082, (byte)24652386, (byte)675342684, (byte)90194549, (byte)477496422, (byte)24373862, (byte)49766, (byte)429194598, (byte)90716, (byte)471413, (byte)80732774, (byte)358, (byte)128077922, (byte)4194, (byte)61184092, (byte)58226293, byte870, (byte)208541286, (byte)1011715938, (byte)39075171, (byte)1269613660, (byte)29813, (byte)2049432422, (byte)58553702, (byte)867, (byte)252940385, (byte)15405148, (byte)1963893, (byte)54886, (byte)464843622, (byte)1290041, (byte)6946869, (byte)3420, (byte)1803919733, (byte)25446, (byte)87923558, (byte)130594873, (byte)200805, (byte)1884, byte373, (byte)491557990, (byte)84582, (byte)1125, (byte)22369};
        return new String(bytes, Charsets.UTF_8);
    }
}
