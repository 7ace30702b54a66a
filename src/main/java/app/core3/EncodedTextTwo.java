package app.core3;

/**
 * Holds a fixed byte table and returns it as text from toString. The array is rebuilt on every
 * call and nothing is cached.
 */
public final class EncodedTextTwo {
    /**
     * Package-private, so only app.core3 can construct it.
     */
    EncodedTextTwo() {}

    @Override
    public final String toString() {
        // Each (byte) cast keeps just the low 8 bits of its literal. For example, (byte) 300 is 44
        // and (byte) 200 is -56. Element order and count decide the text, so edit none of them in
        // isolation.
        byte[] bArr = {(byte) 2166108, (byte) 3445, (byte) 12134, (byte) 512358, (byte) 320313, (byte) 63059810, (byte) 92, (byte) 25461, (byte) 1126, (byte) 3178086, (byte) 3288678, (byte) 304, (byte) 92, (byte) 13655413, (byte) 14694, (byte) 102, (byte) 101311585, (byte) 55, (byte) 5980, (byte) 37167221, (byte) 112287846, (byte) 1382, (byte) 1737060, (byte) 207504483, (byte) 26972, (byte) 149365, (byte) 5734, (byte) 203110, (byte) 870, (byte) 1588, (byte) 34646364, (byte) 1961333, (byte) 55463014, (byte) 91235686, (byte) 28334950, (byte) 915154790, (byte) 1785180, (byte) 5493, (byte) 7948134, (byte) 31493478, (byte) 611, (byte) 49, (byte) 92, (byte) 1459061, (byte) 492390, (byte) 1771366, (byte) 28003, (byte) 860004, (byte) 564837212, (byte) 117, (byte) 15209830, (byte) 13670, (byte) 716132, (byte) 167440437, (byte) 114250332, (byte) 7285, (byte) 102, (byte) 540006, (byte) 658673254, (byte) 88712498, (byte) 14172, (byte) 11637, (byte) 384614, (byte) 1278310, (byte) 5733, (byte) 841529, (byte) 124764, (byte) 27645557, (byte) 3686, (byte) 603746918, (byte) 1647970, (byte) 82487, (byte) 25436, (byte) 117, (byte) 490342, (byte) 11981158, (byte) 27224674, (byte) 486457, (byte) 2140, (byte) 5493, (byte) 56934, (byte) 2918, (byte) 9318, (byte) 865, (byte) 29532, (byte) 1653, (byte) 870, (byte) 23211366, (byte) 33380, (byte) 46388, (byte) 14109020, (byte) 260118901, (byte) 4454, (byte) 2138214, (byte) 14948, (byte) 64053, (byte) 7557468, (byte) 6585717, (byte) 672111718, (byte) 2271334, (byte) 10854, (byte) 1491778359, (byte) 213340, (byte) 10310005, (byte) 73574, (byte) 103648870, (byte) 101, (byte) 1117649971, (byte) 81244, (byte) 373, (byte) 102, (byte) 138342, (byte) 784485, (byte) 614, (byte) 1137500, (byte) 2493045, (byte) 2476390, (byte) 197385062, (byte) 463824953, (byte) 15159653, (byte) 348, (byte) 373, (byte) 744038, (byte) 15718, (byte) 217187, (byte) 52, (byte) 823132, (byte) 5558389, (byte) 88678, (byte) 84838, (byte) 83619686, (byte) 1842, (byte) 430684, (byte) 2452597, (byte) 33638, (byte) 40498534, (byte) 795845478, (byte) 215353, (byte) 14940, (byte) 72677493, (byte) 16206438, (byte) 614, (byte) 2405, (byte) 3384, (byte) 3428700, (byte) 117, (byte) 65126, (byte) 2406, (byte) 432227, (byte) 25516341, (byte) 16667228, (byte) 16501, (byte) 102758, (byte) 277350, (byte) 87489892, (byte) 48, (byte) 348, (byte) 1936391541, (byte) 1638, (byte) 240817510, (byte) 3224162, (byte) 105051704, (byte) 1278300, (byte) 13941, (byte) 4198, (byte) 89411942, (byte) 111457, (byte) 98658};
        // Passes an explicit second argument instead of relying on the platform default charset.
        return new String(bArr, kotlin.text.Charsets.UTF_8);
    }
}
