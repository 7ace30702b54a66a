package app.core3;

/**
 * Package-private constructor, so instances come only from app.core3. toString rebuilds the same
 * text from the table on every call.
 */
public final class EncodedTextFour {
    EncodedTextFour() {}

    @Override
    public final String toString() {
        // The (byte) cast truncates each literal to its low 8 bits. For example, (byte) 300 is 44
        // and (byte) 200 is -56. Any change to an element, its position or the element count
        // changes the output text.
        byte[] bArr = {(byte) 8540, (byte) 153406325, (byte) 8294, (byte) 195019878, (byte) 1126, (byte) 1636, (byte) 132271964, (byte) 2820981, (byte) 259842662, (byte) 3686, (byte) 78950, (byte) 2147, (byte) 348, (byte) 873845, (byte) 31283814, (byte) 1382, (byte) 18030950, (byte) 2497126, (byte) 207675996, (byte) 629, (byte) 9574, (byte) 51302, (byte) 205369, (byte) 18531, (byte) 89692, (byte) 722549, (byte) 3686, (byte) 101222, (byte) 13158, (byte) 27443, (byte) 1106780, (byte) 117, (byte) 614, (byte) 102, (byte) 354662, (byte) 513353015, (byte) 973265500, (byte) 282193269, (byte) 1638, (byte) 11878, (byte) 57, (byte) 195958584, (byte) 1031516, (byte) 7285, (byte) 5222, (byte) 80671846, (byte) 5805881, (byte) 457272, (byte) 1884, (byte) 15477, (byte) 870, (byte) 102, (byte) 1337, (byte) 42593, (byte) 860, (byte) 122741, (byte) 1364070, (byte) 60518, (byte) 3965798, (byte) 378499640, (byte) 3164, (byte) 66677, (byte) 265531750, (byte) 3430, (byte) 60875618, (byte) 97894, (byte) 12124, (byte) 169077, (byte) 102, (byte) 3622246, (byte) 4222817, (byte) 313, (byte) 12380, (byte) 985365109, (byte) 499814, (byte) 23654, (byte) 609, (byte) 5516592, (byte) 92, (byte) 3445, (byte) 35521894, (byte) 102, (byte) 968921401, (byte) 27469620, (byte) 65884, (byte) 629, (byte) 16722790, (byte) 5035622, (byte) 12600, (byte) 423217, (byte) 92, (byte) 629, (byte) 66406, (byte) 102, (byte) 1124, (byte) 119398, (byte) 5261148, (byte) 4213, (byte) 3174758, (byte) 101478, (byte) 865, (byte) 6890081, (byte) 1961408860, (byte) 37777269, (byte) 8806, (byte) 587878, (byte) 39065954, (byte) 11855462, (byte) 92, (byte) 8053, (byte) 176742, (byte) 20070, (byte) 7010, (byte) 848070454, (byte) 1857585244, (byte) 89414005, (byte) 5936486, (byte) 102, (byte) 618808, (byte) 311, (byte) 15196, (byte) 4633461, (byte) 2173030, (byte) 50278, (byte) 163405880, (byte) 15147312, (byte) 872865116, (byte) 459879541, (byte) 102, (byte) 9318, (byte) 4304993, (byte) 21677365, (byte) 2067036, (byte) 3358837, (byte) 27750, (byte) 870, (byte) 542292834, (byte) 3683, (byte) 3172956, (byte) 2167157, (byte) 1773926, (byte) 255590, (byte) 37034594, (byte) 1079, (byte) 83089500, (byte) 117, (byte) 102, (byte) 23398, (byte) 120163, (byte) 56, (byte) 2248540, (byte) 212853, (byte) 2662, (byte) 24961894, (byte) 794659640, (byte) 14863666, (byte) 109218140, (byte) 748405, (byte) 175206, (byte) 7782, (byte) 1302886, (byte) 99942, (byte) 860, (byte) 373, (byte) 7694694, (byte) 595046, (byte) 175529062, (byte) 1081, (byte) 215518044, (byte) 373, (byte) 358, (byte) 121702, (byte) 86313057, (byte) 806008678, (byte) 51036, (byte) 237579125, (byte) 2901862, (byte) 90879078, (byte) 12897, (byte) 1909552, (byte) 412346972, (byte) 117, (byte) 1117542, (byte) 175462, (byte) 231989091, (byte) 13058104, (byte) 7958876, (byte) 29045, (byte) 358, (byte) 244500326, (byte) 129065313, (byte) 14249008, (byte) 1116, (byte) 11491445, (byte) 102, (byte) 696166, (byte) 118410849, (byte) 819, (byte) 3164, (byte) 1413749, (byte) 14438, (byte) 387686, (byte) 201059, (byte) 110946, (byte) 63580, (byte) 104053, (byte) 287013990, (byte) 100710, (byte) 5177, (byte) 330293, (byte) 4700, (byte) 629, (byte) 90164582, (byte) 169863782, (byte) 538936, (byte) 3990069};
        // Passes an explicit second argument to the String constructor rather than using the
        // platform default charset.
        return new String(bArr, kotlin.text.Charsets.UTF_8);
    }
}
