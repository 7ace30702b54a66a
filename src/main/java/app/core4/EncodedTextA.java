package app.core4;

import kotlin.text.Charsets;

/**
 * Builds a fixed string from a literal byte table on every call; it keeps no state, so repeated
 * calls produce equal strings.
 */
public final class EncodedTextA
{
    /**
     * Package-private, so only code in app.core4 can create an instance.
     */
    EncodedTextA()
    {
    }

    @Override
    public final String toString()
    {
        // Each int literal is cast to byte, which keeps only its low 8 bits. For example, (byte)
        // 358 keeps 358 & 0xFF = 102. The bytes are then decoded with the charset held in Charsets.UTF_8.
        return new String(new byte[] { (byte) 15997020, (byte) 1905013, (byte) 14438, (byte) 16495206, (byte) 119689061, (byte) 1537843, (byte) 27066460, (byte) 117, (byte) 3174, (byte) 2034278, (byte) 184418, (byte) 23859, (byte) 2393692, (byte) 5749, (byte) 442211430, (byte) 230665318, (byte) 1220453, (byte) 610, (byte) 113587036, (byte) 16501, (byte) 358, (byte) 29542, (byte) 2616, (byte) 289079, (byte) 6748, (byte) 4136821, (byte) 14772070, (byte) 3942, (byte) 98, (byte) 333826616, (byte) 1437263708, (byte) 398681717, (byte) 387686, (byte) 567088230, (byte) 458093156, (byte) 5698868, (byte) 1553244, (byte) 117, (byte) 358, (byte) 265062, (byte) 1125, (byte) 256607544, (byte) 63324, (byte) 3943029, (byte) 102, (byte) 12441190, (byte) 4019813, (byte) 731234, (byte) 993884, (byte) 30238581, (byte) 10342, (byte) 792660326, (byte) 134996326, (byte) 979813, (byte) 776284, (byte) 118938229, (byte) 2377318, (byte) 23910, (byte) 503784804, (byte) 13532208, (byte) 1272412, (byte) 117, (byte) 9062, (byte) 102, (byte) 407890785, (byte) 1939580003, (byte) 105674588, (byte) 2677, (byte) 59808358, (byte) 520284518, (byte) 1636, (byte) 1044651576, (byte) 244901980, (byte) 42613, (byte) 1126, (byte) 102, (byte) 10852, (byte) 355, (byte) 173660, (byte) 151771765, (byte) 31832678, (byte) 1034086, (byte) 8293, (byte) 610, (byte) 161372, (byte) 1144949, (byte) 23519078, (byte) 358, (byte) 189181285, (byte) 7217, (byte) 59228, (byte) 207221877, (byte) 2406, (byte) 8132454, (byte) 870, (byte) 818, (byte) 92, (byte) 597877, (byte) 4955494, (byte) 12253798, (byte) 8013924, (byte) 102, (byte) 26602332, (byte) 373, (byte) 3942, (byte) 56041062, (byte) 29283, (byte) 24117, (byte) 4552284, (byte) 4554101, (byte) 102, (byte) 27474278, (byte) 519371364, (byte) 12088, (byte) 1815132, (byte) 81440885, (byte) 211046, (byte) 64358, (byte) 102, (byte) 164966, (byte) 9967452, (byte) 1909, (byte) 71270, (byte) 1638, (byte) 249957, (byte) 50, (byte) 70748, (byte) 1937013877, (byte) 102, (byte) 188006, (byte) 101732, (byte) 39986, (byte) 3755100, (byte) 17525, (byte) 28006, (byte) 13414, (byte) 835681, (byte) 3183920, (byte) 30812, (byte) 181109, (byte) 16479590, (byte) 3782502, (byte) 354, (byte) 8247, (byte) 51804, (byte) 885, (byte) 1894, (byte) 165478, (byte) 56, (byte) 11655473, (byte) 605276, (byte) 93338229, (byte) 371242086, (byte) 8550, (byte) 569, (byte) 7736, (byte) 895836, (byte) 662901, (byte) 29286, (byte) 870, (byte) 1607781, (byte) 471091, }, Charsets.UTF_8);
    }
}
