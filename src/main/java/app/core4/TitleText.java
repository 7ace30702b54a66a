package app.core4;

import kotlin.text.Charsets;

/**
 * Has no declared constructor, so unlike its siblings it can be created from any package.
 */
public final class TitleText {
    @Override
    public final String toString() {
        // The (byte) casts keep only each literal's low 8 bits. For example, (byte) 0x100 becomes
        // 0.
        byte[] bs = {(byte) 860, (byte) 7724405, (byte) 1491814, (byte) 1126, (byte) 312, (byte) 1126, (byte) 1199452, (byte) 26485, (byte) 102,
                (byte) 15718, (byte) 8410213, (byte) 14437, (byte) 130247260, (byte) 1565367669, (byte) 8325734,
                (byte) 8162662, (byte) 865, (byte) 843622, (byte) 1372, (byte) 1653, (byte) 102, (byte) 7014, (byte) 14181,
                (byte) 1492582, (byte) 354681180, (byte) 34769781, (byte) 9628262, (byte) 87654, (byte) 2904933,
                (byte) 55, (byte) 810069852, (byte) 97397, (byte) 42036326, (byte) 192358, (byte) 7781, (byte) 308,
                (byte) 454162524, (byte) 161653, (byte) 10490214, (byte) 1633126, (byte) 9571, (byte) 10034,
                (byte) 1452124, (byte) 179317, (byte) 179046, (byte) 715529830, (byte) 2057149284, (byte) 16761957,
                (byte) 1063772, (byte) 117, (byte) 962918, (byte) 35942, (byte) 63243878, (byte) 580659,
                (byte) 10541148, (byte) 155765, (byte) 52107366, (byte) 1744998, (byte) 666726, (byte) 98, (byte) 1628,
                (byte) 3957, (byte) 70965094, (byte) 472841062, (byte) 821094, (byte) 25144376, (byte) 31208796,
                (byte) 21365, (byte) 4454, (byte) 260198, (byte) 19814, (byte) 1165077089, (byte) 1159764060,
                (byte) 373, (byte) 870, (byte) 3542374, (byte) 1648822886, (byte) 301360, (byte) 99862364,
                (byte) 57460597, (byte) 7270, (byte) 7351398, (byte) 612, (byte) 5210165, (byte) 860, (byte) 22439797,
                (byte) 70246, (byte) 1126, (byte) 29795, (byte) 43574};
        // A new String is decoded on every call with the charset in Charsets.UTF_8; nothing is cached.
        return new String(bs, Charsets.UTF_8);
    }
}
