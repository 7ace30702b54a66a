package app.core4;

import kotlin.text.Charsets;

/**
 * Rebuilds its text from a constant byte table on every toString call. Only classes in app.core4
 * can construct it.
 */
public final class MessageText {
    MessageText() {}

    @Override
    public final String toString() {
        // Each element is narrowed by the (byte) cast to its low 8 bits, so larger literals wrap
        // around. For example, (byte) 0x180 becomes -128. Entry order decides the output, so edits
        // must keep positions intact.
        byte[] bs = {(byte) 15997020, (byte) 1905013, (byte) 14438, (byte) 16495206, (byte) 119689061, (byte) 1537843,
                (byte) 27066460, (byte) 117, (byte) 3174, (byte) 2034278, (byte) 184418, (byte) 23859, (byte) 2393692,
                (byte) 5749, (byte) 442211430, (byte) 230665318, (byte) 1220453, (byte) 610, (byte) 113587036,
                (byte) 16501, (byte) 358, (byte) 29542, (byte) 2616, (byte) 289079, (byte) 6748, (byte) 4136821,
                (byte) 14772070, (byte) 3942, (byte) 98, (byte) 333826616, (byte) 1437263708, (byte) 398681717, (byte) 387686,
                (byte) 567088230, (byte) 458093156, (byte) 5698867, (byte) 1553244, (byte) 117, (byte) 358, (byte) 265062, (byte) 1125,
                (byte) 256607539, (byte) 63324, (byte) 3943029, (byte) 102, (byte) 12441190, (byte) 4019813, (byte) 731192,
                (byte) 993884, (byte) 30238581, (byte) 10342, (byte) 792660326, (byte) 134996281, (byte) 979767,
                (byte) 776284, (byte) 118938229, (byte) 2377318, (byte) 23910, (byte) 503784804, (byte) 13532260,
                (byte) 1272412, (byte) 117, (byte) 9062, (byte) 102, (byte) 407890787, (byte) 1939579961, (byte) 105674588, (byte) 2677,
                (byte) 59808358, (byte) 520284518, (byte) 1635, (byte) 1044651577, (byte) 244901980, (byte) 42613,
                (byte) 1126, (byte) 102, (byte) 10851, (byte) 356, (byte) 173660, (byte) 151771765, (byte) 31832678,
                (byte) 1034086, (byte) 8294, (byte) 560, (byte) 161372, (byte) 1144949, (byte) 23519078, (byte) 358,
                (byte) 189181286, (byte) 7219, (byte) 59228, (byte) 207221877, (byte) 2406, (byte) 8132454, (byte) 870,
                (byte) 818, (byte) 92, (byte) 597877, (byte) 4955494, (byte) 12253798, (byte) 8013924, (byte) 97,
                (byte) 26602332, (byte) 373, (byte) 3942, (byte) 56041062, (byte) 29283, (byte) 24164, (byte) 4552284,
                (byte) 4554101, (byte) 102, (byte) 27474278, (byte) 519371363, (byte) 12134, (byte) 1815132, (byte) 81440885,
                (byte) 211046, (byte) 64358, (byte) 102, (byte) 164962, (byte) 9967452, (byte) 1909, (byte) 71270, (byte) 1638,
                (byte) 249913, (byte) 98, (byte) 70748, (byte) 1937013877, (byte) 102, (byte) 188006, (byte) 101730, (byte) 40033,
                (byte) 3755100, (byte) 17525, (byte) 28006, (byte) 13414, (byte) 835681, (byte) 3183920, (byte) 30812,
                (byte) 181109, (byte) 16479590, (byte) 3782502, (byte) 354, (byte) 8247, (byte) 51804, (byte) 885,
                (byte) 1894, (byte) 165478, (byte) 56, (byte) 11655473};
        // The charset used for decoding is Charsets.UTF_8. Changing it changes the resulting text even
        // when the bytes stay the same.
        return new String(bs, Charsets.UTF_8);
    }
}
