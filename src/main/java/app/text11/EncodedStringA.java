package app.text11;

import kotlin.text.Charsets;

/**
 * Holds a fixed byte table and turns it into text only when toString is called.
 */
public final class EncodedStringA {

    /**
     * The constructor is package-private, so instances come only from code in app.text11.
     */
    EncodedStringA() {
    }

    /**
     * The table is rebuilt and decoded on every call, so each call allocates a new array and a new
     * String. Only each literal modulo 256 matters. For example, 300 narrows to 44 and 0x1234
     * narrows to 0x34, while 200 becomes -56 because byte is signed. Two literals with the same
     * low byte give the same byte. Changing a literal's high bits changes nothing, but changing
     * its low byte changes the text.
     */
    @Override
    public final String toString() {
        // Each value keeps only its low byte.
        byte[] bytes = new byte[]{(byte) 269447260, (byte) 165493, (byte) 10650470, (byte) 102, (byte) 3121509,
                (byte) 2101432625, (byte) 645980, (byte) 43862901, (byte) 84365158, (byte) 614, (byte) 7823717,
                (byte) 8107874, (byte) 3164, (byte) 3445,
                (byte) 20555110, (byte) 18453350, (byte) 13136225, (byte) 6874421, (byte) 437852, (byte) 17087861,
                (byte) 1592166, (byte) 30566, (byte) 100, (byte) 218043233, (byte) 435804, (byte) 388213,
                (byte) 3416422, (byte) 10388838, (byte) 136903522, (byte) 16993, (byte) 32020828, (byte) 7374709,
                (byte) 930150, (byte) 358, (byte) 614, (byte) 205922, (byte) 28764, (byte) 8309, (byte) 870,
                (byte) 11110, (byte) 26940003,
                (byte) 1123, (byte) 7000924, (byte) 1041654645, (byte) 11878, (byte) 614, (byte) 612, (byte) 1337,
                (byte) 1142364,
                (byte) 3500661, (byte) 115875430, (byte) 878950, (byte) 4963, (byte) 267827, (byte) 87259228,
                (byte) 116338293, (byte) 102, (byte) 824678, (byte) 710758, (byte) 21046, (byte) 335714652,
                (byte) 930165,
                (byte) 30003302, (byte) 2662, (byte) 1292897, (byte) 544790067, (byte) 348, (byte) 7029, (byte) 29798,
                (byte) 358,
                (byte) 5930341, (byte) 123627364, (byte) 10844, (byte) 1482613, (byte) 1126, (byte) 7888486,
                (byte) 7013,
                (byte) 269871972, (byte) 4040028, (byte) 885, (byte) 7782, (byte) 6502, (byte) 85591907,
                (byte) 2846305,
                (byte) 14390876, (byte) 50701941, (byte) 870, (byte) 1827686, (byte) 55865, (byte) 97,
                (byte) 29163612, (byte) 93045,
                (byte) 102, (byte) 102, (byte) 2403, (byte) 465758566, (byte) 1778524, (byte) 434244213,
                (byte) 1850726, (byte) 102,
                (byte) 80507238, (byte) 54, (byte) 235393628, (byte) 117, (byte) 62565734, (byte) 127846,
                (byte) 10597,
                (byte) 5266231, (byte) 1116, (byte) 885, (byte) 727910, (byte) 227785830, (byte) 65638,
                (byte) 368676965,
                (byte) 102748, (byte) 90229, (byte) 2150, (byte) 1638, (byte) 130278756, (byte) 304, (byte) 176476,
                (byte) 3630965, (byte) 254376550, (byte) 1721912166, (byte) 16200291, (byte) 57838901,
                (byte) 8937052,
                (byte) 416373, (byte) 14587750, (byte) 119398, (byte) 245346, (byte) 1848, (byte) 3420,
                (byte) 158325,
                (byte) 17601126, (byte) 20838, (byte) 6246, (byte) 123958, (byte) 5212, (byte) 24181, (byte) 106854,
                (byte) 58187110, (byte) 41015653, (byte) 81138785, (byte) 11296604, (byte) 2933, (byte) 3245926,
                (byte) 614,
                (byte) 1035875, (byte) 551268, (byte) 348, (byte) 1054544245, (byte) 125372774, (byte) 2114918,
                (byte) 16227,
                (byte) 99, (byte) 7329628, (byte) 117, (byte) 4723814, (byte) 1010278, (byte) 1633, (byte) 16098611,
                (byte) 8897884,
                (byte) 117, (byte) 48959334, (byte) 94294118, (byte) 1469281, (byte) 109469538, (byte) 348,
                (byte) 188277,
                (byte) 187733094, (byte) 1281638, (byte) 527763046, (byte) 560, (byte) 3331164, (byte) 5280629,
                (byte) 495974, (byte) 29030, (byte) 573026, (byte) 31188018, (byte) 12566620, (byte) 1662069,
                (byte) 790118, (byte) 44902, (byte) 1064004198, (byte) 25957, (byte) 2949468, (byte) 117,
                (byte) 1382,
                (byte) 51046, (byte) 406118, (byte) 97, (byte) 1372, (byte) 99189, (byte) 1126, (byte) 220543334,
                (byte) 60262, (byte) 612,
                (byte) 256231516, (byte) 147317, (byte) 483457894, (byte) 965056102, (byte) 867, (byte) 16678456,
                (byte) 439900, (byte) 117, (byte) 164966, (byte) 4227942, (byte) 17924451, (byte) 398020402,
                (byte) 293212,
                (byte) 1222773, (byte) 53350, (byte) 102, (byte) 1540966, (byte) 4453, (byte) 348, (byte) 432691061,
                (byte) 789564774,
                (byte) 8038, (byte) 120422, (byte) 358684769, (byte) 134489948, (byte) 776565, (byte) 102,
                (byte) 500838,
                (byte) 2918, (byte) 19249, (byte) 511378268, (byte) 8449653, (byte) 362854, (byte) 6489190,
                (byte) 189964386, (byte) 25598004, (byte) 5724, (byte) 41022325, (byte) 166758, (byte) 102,
                (byte) 779239269,
                (byte) 694114, (byte) 92, (byte) 93655925, (byte) 58393702, (byte) 358, (byte) 215652, (byte) 99,
                (byte) 610604636, (byte) 117,
                (byte) 190962790, (byte) 5734, (byte) 1547619, (byte) 162613, (byte) 110861916, (byte) 373,
                (byte) 921958, (byte) 358, (byte) 1838436, (byte) 1849143, (byte) 59484, (byte) 1643125,
                (byte) 45453670,
                (byte) 85862, (byte) 870, (byte) 18787, (byte) 12179548, (byte) 771445, (byte) 15591014,
                (byte) 195351654,
                (byte) 19813, (byte) 17202, (byte) 92, (byte) 477557, (byte) 16230, (byte) 1748899174, (byte) 358,
                (byte) 4914,
                (byte) 20948316, (byte) 13173, (byte) 17263206, (byte) 8014182, (byte) 867, (byte) 2204004,
                (byte) 930396,
                (byte) 102005, (byte) 536129638, (byte) 464486, (byte) 356, (byte) 315510885};
        // The bytes are decoded with the charset in Charsets.UTF_8. A different charset would give
        // different text from the same table.
        return new String(bytes, Charsets.UTF_8);
    }
}
