package app.text11;

import kotlin.text.Charsets;

/**
 * Each call to toString rebuilds its text from the fixed byte table below and caches nothing.
 */
public final class ByteTextB {
    /**
     * Package-private, so only code in app.text11 can create instances.
     */
    ByteTextB() {}

    @Override
    public final String toString() {
        // The (byte) cast keeps only the low 8 bits of each literal, so different literals can
        // produce equal bytes.
        byte byte117 = (byte)117;
        byte byte92 = (byte)92;
        byte byte629 = (byte)629;
        byte byte358 = (byte)358;
        byte byte870 = (byte)870;
        byte byte1638 = (byte)1638;
        byte byte868 = (byte)868;
        byte byte102 = (byte)102;
        // The byte order here is the character order of the result, so moving, adding or removing
        // any entry alters the text. Named locals appear at several positions, so editing one
        // changes all of them.
        byte[] bytes = new byte[]{(byte)604, byte117, (byte)888934, (byte)1653350, (byte)508217, (byte)1045604, byte92, (byte)1592181, (byte)354406, (byte)417733990, (byte)232548, (byte)25054817, (byte)25579868, byte629, byte870, (byte)24187750, (byte)2616, (byte)493076324, (byte)943964, (byte)93045, (byte)7014, (byte)6502, (byte)218614118, (byte)2613, (byte)2652, (byte)900725, byte358, (byte)1894, (byte)87140, (byte)14166070, (byte)94556, (byte)36342645, (byte)18687846, (byte)323686, (byte)4634724, (byte)88303673, byte92, (byte)7029, (byte)206694, (byte)83302, (byte)119909, (byte)51, (byte)1537372, byte117, (byte)49793638, (byte)218470, (byte)1319270, (byte)225623864, (byte)410716, (byte)720434037, byte870, (byte)98373990, byte1638, (byte)235062, (byte)339804, (byte)5597301, (byte)4512870, byte358, (byte)11876, byte868, byte92, (byte)5777525, (byte)311802982, (byte)14694, (byte)72036, (byte)568, (byte)775260, (byte)911814261, (byte)15462, (byte)114410086, (byte)1703524, (byte)905783, (byte)3420, (byte)223031413, (byte)3430, (byte)204646, (byte)614244, (byte)4038755, (byte)19036, (byte)2677, (byte)47462, (byte)519844198, (byte)496229, (byte)385964385, (byte)23386972, (byte)2102310005, (byte)114000742, (byte)223531622, (byte)622949, (byte)23096630, byte92, byte117, (byte)111842662, (byte)598118, (byte)72805, (byte)820, (byte)23900, (byte)96672885, (byte)145901414, (byte)1246822, (byte)242787, (byte)15417, (byte)2140, (byte)5237, (byte)186178918, (byte)73915238, (byte)15635299, (byte)42663780, (byte)1299804, (byte)528251765, (byte)116838, (byte)82979174, (byte)197987, (byte)7474, byte92, byte117, byte102, byte102, (byte)1025939302, (byte)27019571, (byte)348, (byte)256085621, (byte)17254, (byte)36710, byte102, (byte)307, (byte)3013980, (byte)2933, (byte)32102, (byte)4454, (byte)100, (byte)57, (byte)181147740, byte629, byte1638, (byte)8038, byte868, (byte)309817, (byte)26972, (byte)4213, (byte)9093734, (byte)42598, (byte)1379, (byte)1007913269, (byte)723036, (byte)2016511093, (byte)1433190, (byte)505958, (byte)68264549, (byte)64600420, (byte)4644444, (byte)222045557, (byte)1923509094, (byte)614, byte102, (byte)55, (byte)6191452, byte629, (byte)195706214, (byte)89190, (byte)941624, (byte)393265, (byte)210107740, byte117, (byte)9202022, byte102, (byte)3897, (byte)4451, (byte)874236252, (byte)31558005, byte870, (byte)4966, (byte)2815843, (byte)8053857, (byte)860, (byte)49487477, (byte)276838, (byte)25702, (byte)18744, (byte)3379, (byte)27553372, (byte)1249653, (byte)740710, (byte)453990, (byte)22373, (byte)800352357};
        // The decoded text depends on Charsets.UTF_8 as well as the bytes.
        return new String(bytes, Charsets.UTF_8);
    }
}
