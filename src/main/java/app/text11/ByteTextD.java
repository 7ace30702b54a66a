package app.text11;

import kotlin.text.Charsets;

/**
 * Each call to toString rebuilds its text from the fixed byte table below. It caches nothing and
 * allocates a new String every time.
 */
public final class ByteTextD {
    /**
     * Package-private, so only code in app.text11 can create instances.
     */
    ByteTextD() {}

    @Override
    public final String toString() {
        // The (byte) cast keeps only the low 8 bits of each literal, so unlike literals can give
        // equal bytes.
        byte byte3430 = (byte)3430;
        byte byte373 = (byte)373;
        byte byte358 = (byte)358;
        byte byte614 = (byte)614;
        byte byte117 = (byte)117;
        byte byte612 = (byte)612;
        byte byte348 = (byte)348;
        byte byte102 = (byte)102;
        // Entry order equals output byte order, so any insertion, removal or swap changes the
        // text. The named locals recur at several positions, so editing one changes each position
        // that uses it.
        byte[] bytes = new byte[]{(byte)1116, (byte)38773, (byte)266086, byte3430, (byte)347102520, (byte)477025, (byte)2652, (byte)461546357, (byte)98121062, (byte)364134, (byte)11176035, (byte)127896932, (byte)11936092, (byte)28254837, (byte)104550, byte3430, (byte)57, (byte)288564, (byte)76928092, byte373, (byte)246374, (byte)12650598, (byte)129638, (byte)951393, (byte)150364, byte117, (byte)317880934, (byte)235938662, (byte)31704931, (byte)2360417, (byte)10076, (byte)1653, (byte)3510118, byte358, (byte)14766180, (byte)3128, (byte)45682012, (byte)629, (byte)68357222, (byte)8038, (byte)4169061, (byte)818, (byte)59740, (byte)5043061, (byte)31078, (byte)7180646, (byte)27929446, (byte)11861816, (byte)21873244, (byte)18520693, byte358, (byte)730470, (byte)257637, (byte)256063544, (byte)888156, (byte)3983477, (byte)870, (byte)1638, (byte)867, (byte)2811492, (byte)28268636, (byte)889205, byte614, byte102, byte612, (byte)26681, (byte)5468, (byte)123730549, (byte)449638, (byte)2104166, (byte)1015907, (byte)11618, (byte)3226460, (byte)105845, (byte)506464358, byte102, (byte)14179, (byte)1337, (byte)199260, (byte)775782517, byte358, (byte)1345340262, (byte)8640870, (byte)313191734, (byte)816917596, (byte)5969781, byte614, (byte)8294, (byte)109571173, (byte)12343, byte348, (byte)529781, (byte)1382, byte102, (byte)209253, (byte)5548646, (byte)1628, (byte)2165, (byte)14596454, (byte)21606, (byte)6163044, (byte)227655523, (byte)2313052, byte373, (byte)398694, (byte)1502310, (byte)840547, (byte)315704, (byte)107792732, byte117, (byte)44902, (byte)365158, (byte)73507427, (byte)3636, (byte)28764, (byte)497781, (byte)18022, (byte)1712486, byte102, (byte)22126691, byte348, (byte)8678517, (byte)57702, (byte)280422, (byte)613, (byte)3686, (byte)23499868, (byte)885, (byte)729388134, byte614, (byte)233059, (byte)103480, (byte)41052, (byte)841589, (byte)29659750, byte358, (byte)337507, (byte)603749, (byte)32348, (byte)293892213, (byte)784998, (byte)8758374, byte612, (byte)98, (byte)20316, (byte)788853, byte102, (byte)463462, byte102, (byte)14387813, (byte)51548, (byte)10487925, (byte)157542, (byte)3131494, (byte)3570022, (byte)14129};
        // The text produced depends on Charsets.UTF_8 as well as the bytes.
        return new String(bytes, Charsets.UTF_8);
    }
}
