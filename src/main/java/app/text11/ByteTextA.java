package app.text11;

import kotlin.text.Charsets;

/**
 * Each call to toString rebuilds its text from the fixed byte table below. Nothing is cached, so
 * every call allocates a new array and a new String.
 */
public final class ByteTextA {
    /**
     * Package-private, so only code in app.text11 can create instances.
     */
    ByteTextA() {}

    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits of the int literal. Literals that differ can
        // therefore give the same byte, and the literal's size says nothing about the stored
        // value.
        byte byte358 = (byte)358;
        byte byte92 = (byte)92;
        byte byte348 = (byte)348;
        byte byte1638 = (byte)1638;
        byte byte1382 = (byte)1382;
        byte byte3445 = (byte)3445;
        byte byte614 = (byte)614;
        byte byte102 = (byte)102;
        byte byte98 = (byte)98;
        byte byte9273 = (byte)9273;
        // Entry order is the byte order of the result. Inserting, dropping or reordering any entry
        // changes the text. The named locals are reused at several positions, so editing one
        // changes every position that uses it.
        byte[] bytes = new byte[]{(byte)533796700, (byte)629, (byte)100710, (byte)2543462, (byte)47974, (byte)55, (byte)72796, (byte)22901, (byte)2865766, (byte)4156262, (byte)13768545, (byte)588644, (byte)3828572, (byte)50132085, byte358, (byte)283750, (byte)117727585, (byte)1592628, byte92, (byte)414532469, byte102, (byte)10342, (byte)464953, (byte)5715769, (byte)4447324, (byte)211317, (byte)225894, byte358, (byte)389217, (byte)65431348, (byte)26972, (byte)23669, (byte)2335334, (byte)998758, (byte)3430, (byte)417331, byte348, (byte)96487285, (byte)4710, (byte)339558, (byte)3477049, (byte)197473, (byte)951132, (byte)7797, (byte)4923750, (byte)773945702, (byte)3879779, (byte)1235769, (byte)1791484764, (byte)15892597, (byte)4198, (byte)935270, (byte)379830841, (byte)1034593, (byte)59484, (byte)67445, byte1638, byte1382, (byte)204129, (byte)611, (byte)5980, (byte)3474805, (byte)18534, byte1382, (byte)357, (byte)356, (byte)521308, (byte)282741, (byte)1057215590, (byte)19046, (byte)17095009, (byte)4788792, (byte)3676, (byte)825973, (byte)52582, (byte)8917350, (byte)12456550, (byte)25400, (byte)564828, (byte)110453, (byte)37788518, (byte)118790502, (byte)27449, (byte)13108, (byte)155228, (byte)15221, (byte)30054, (byte)123739750, (byte)568, (byte)36208945, byte92, (byte)913781, (byte)935217254, (byte)494438, (byte)147812, (byte)1684702009, (byte)66610268, byte3445, (byte)119654, (byte)3959142, byte614, byte98, (byte)9308, (byte)45429, (byte)4511846, byte102, (byte)319074, byte98, (byte)18760796, (byte)80501, (byte)513834086, (byte)3686, byte98, (byte)84534, (byte)52430172, (byte)45941, (byte)2235750, (byte)5990, (byte)42428216, (byte)2481463, (byte)27996, (byte)117, (byte)215910, (byte)145766, (byte)7736, (byte)108646, (byte)258652, (byte)9506933, (byte)685670, (byte)2107750, (byte)664673, (byte)134452016, (byte)834396, (byte)20877429, (byte)8442726, byte614, (byte)866, (byte)138588472, (byte)2083343708, byte3445, (byte)102447462, byte614, (byte)870053986, (byte)823, (byte)5212, (byte)23228533, (byte)492449894, (byte)95078, (byte)1730830137, (byte)312, byte348, (byte)624273525, (byte)10086, byte102, (byte)30776, (byte)1547313, (byte)87270748, (byte)38517, (byte)6246, (byte)23142, (byte)173778529, (byte)27747, (byte)6677084, (byte)2933, (byte)83544166, (byte)46721126, (byte)1121, (byte)6224738, (byte)307292, (byte)448367221, (byte)17314406, (byte)386150, (byte)150118, (byte)8041062, (byte)33884, (byte)10357, byte102, byte1638, (byte)1885281, (byte)313652, (byte)88158300, (byte)3957, (byte)206182, (byte)22630, (byte)2147, (byte)15715, byte92, (byte)21109, (byte)8294, byte358, (byte)11684454, (byte)563, (byte)1043336028, (byte)3797877, (byte)33535078, byte102, (byte)7016289, (byte)15925, (byte)598364, (byte)26336629, (byte)3174, byte102, byte9273, (byte)204586081, (byte)44636, (byte)112757, (byte)238471014, (byte)2262374, (byte)1593, byte9273, byte92, (byte)93045, (byte)7675238, (byte)1140582, (byte)239701304, (byte)303260211};
        // The bytes are decoded with Charsets.UTF_8. A different second argument could turn the same bytes
        // into different characters.
        return new String(bytes, Charsets.UTF_8);
    }
}
