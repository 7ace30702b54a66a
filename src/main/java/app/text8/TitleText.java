package app.text8;

/**
 * Unlike the other text classes, this one is package-private and has only the implicit
 * constructor. It can therefore be created only within app.text8.
 */
final class TitleText {
  @Override
  public final String toString() {
    // Every local narrows an int literal to its low eight bits. For example, 70000 = 273×256 +
    // 112, so (byte) 70000 is 112.
    byte b301 = (byte) 1980252;

    byte b113 = (byte) 190471541;

    byte b273 = (byte) 1793126;

    byte b921 = (byte) 377190;

    byte b708 = (byte) 464696;

    byte b708_2 = (byte) 34143076;

    byte b304 = (byte) 112476;

    byte b304_2 = (byte) 7797;
    byte b360 = (byte) 92262;

    byte b770 = (byte) 463462;

    byte b687 = (byte) 175718;

    byte b110 = (byte) 2020440166;

    byte b244 = (byte) 139768412;

    byte b303 = (byte) 5237;

    byte b155 = (byte) 30054;

    byte b213 = (byte) 140760422;

    byte b102 = (byte) 53675873;

    byte b221 = (byte) 28532536;

    byte b842 = (byte) 938844;

    byte b676 = (byte) 3250805;

    byte b148 = (byte) 529845606;

    byte b286 = (byte) 21581926;

    byte b974 = (byte) 24931;

    byte b553 = (byte) 16525364;

    byte b477 = (byte) 44232028;

    byte b886 = (byte) 1933951605;

    byte b336 = (byte) 502374;
    byte b581 = (byte) 169574;
    byte b280 = (byte) 57702;
    byte b310 = (byte) 6753;

    byte b318 = (byte) 1372;

    byte b302 = (byte) 697717;
    // From here on the locals are reused several times in the table. Editing one changes every
    // entry that names it.
    byte b302_2 = (byte) 870;
    byte b117 = (byte) 117;
    byte b128 = (byte) 2908;
    byte b143 = (byte) 2150;
    byte b580 = (byte) 4454;
    byte b551_2 = (byte) 1126;
    byte b375 = (byte) 102;
    byte b288 = (byte) 92;
    byte b310_2 = (byte) 373;
    byte b227 = (byte) 3942;
    byte b399 = (byte) 604;
    byte b153 = (byte) 1116;

    // The first thirty-three entries are the locals b301 through b302_2, in declaration order.
    // Moving declarations changes nothing. Moving table entries changes the text.
    final byte[] array = new byte[]{
        b301, b113, b273, b921, b708, b708_2, b304, b304_2, b360, b770, b687, b110, b244, b303, b155, b213, b102, b221, b842, b676, b148, b286,
        b974, b553, b477, b886, b336, b581, b280, b310, b318, b302, b302_2, (byte) 33986406, (byte) 27654501,
        (byte) 1050519602, (byte) 1047693660, (byte) 64628341, (byte) 371046, (byte) 20240998, (byte) 128312,
        (byte) 5759588, (byte) 32860, b117, (byte) 20907366, (byte) 3017574, (byte) 297901411, (byte) 41661493,
        (byte) 359260, (byte) 17677173, (byte) 225638, (byte) 7014, (byte) 868, (byte) 3650617,
        (byte) 110482524, (byte) 632437, b375, (byte) 1829399654, (byte) 24485222, (byte) 100910135,
        (byte) 203612, (byte) 9845, (byte) 31078, (byte) 43622, (byte) 14193510, (byte) 7992, b128, (byte) 2933,
        (byte) 954214, b375, b143, (byte) 16222258, (byte) 616913500, (byte) 377327477, b580, (byte) 164710, b551_2,
        (byte) 106296, (byte) 3253852, (byte) 81312373, (byte) 3192166, (byte) 11878, (byte) 1451876,
        (byte) 89909, b288, (byte) 199285, (byte) 666982, (byte) 390449510, (byte) 45269092, (byte) 99,
        (byte) 7321948, (byte) 456479349, b580, (byte) 76126566, (byte) 1021027, (byte) 720809009,
        (byte) 91901532, b310_2, b227, b302_2, (byte) 2406, (byte) 7011, (byte) 8284, (byte) 22898037, b375, (byte) 358,
        (byte) 32228961, (byte) 21385827, (byte) 2927708, (byte) 11246197, b551_2, b580, (byte) 152676,
        (byte) 4360504, b399, b117, (byte) 30566, (byte) 86686310, (byte) 9827, (byte) 867, b399, (byte) 16362613,
        (byte) 671078, (byte) 16925798, (byte) 16129379, (byte) 6758, b288, (byte) 1340533, (byte) 25702,
        (byte) 32563302, (byte) 613, (byte) 73783, (byte) 354522972, (byte) 1338997, (byte) 86118, (byte) 7782,
        b143, (byte) 2127580729, (byte) 325836124, (byte) 23413, (byte) 27494, (byte) 4483174, (byte) 614,
        (byte) 90293813, (byte) 1087210076, (byte) 1775221, (byte) 2662, (byte) 17509990, (byte) 10195000,
        (byte) 960545635, (byte) 50992732, (byte) 62712181, (byte) 13158, b375, (byte) 393788006, (byte) 48, b288,
        (byte) 412021, (byte) 3779686, b375, (byte) 3425, (byte) 11243824, (byte) 62747740, (byte) 738648949,
        b227, (byte) 46694, (byte) 1047904865, (byte) 313, b288, (byte) 171578229, (byte) 245474150,
        (byte) 305254, b375, (byte) 585527, (byte) 1029582940, (byte) 18549, (byte) 3422822, (byte) 13586534,
        (byte) 4961, (byte) 36408, (byte) 3633500, b117, (byte) 168973670, (byte) 491878, (byte) 119907,
        (byte) 112538726, (byte) 31410524, b310_2, (byte) 1551974, (byte) 1172838, (byte) 4266082, (byte) 37941,
        (byte) 4700, b310_2, (byte) 31590, (byte) 7202150, (byte) 33382, (byte) 132301414, b153, (byte) 80047733,
        (byte) 8407654, (byte) 19746662, (byte) 186211, (byte) 1092915, b128, (byte) 3902581, (byte) 170915174,
        (byte) 127690854, (byte) 35049828, (byte) 92984, (byte) 7467356, (byte) 30257013, (byte) 8484454,
        (byte) 14438, (byte) 1015908, (byte) 394318130, (byte) 12892, (byte) 389532533, (byte) 4736102,
        (byte) 533518950, (byte) 2334309, (byte) 2147, b153, (byte) 22436725, b580, (byte) 214118, (byte) 1900902,
        (byte) 17253, (byte) 5576796, (byte) 2165, (byte) 116281702, (byte) 8294, (byte) 101, (byte) 15685733,
        (byte) 1360220, (byte) 1024658293, (byte) 1406822, b375, (byte) 1283429, (byte) 27961, (byte) 6903644,
        (byte) 40821, b375, (byte) 24678, (byte) 30051, (byte) 513633380, (byte) 3017820, (byte) 21109,
        (byte) 3914598, b302_2, (byte) 4133988, (byte) 3632, (byte) 6349660, (byte) 507257205, (byte) 18800486,
        (byte) 31293030, (byte) 281914980, (byte) 35250022
    };

    // The one-argument constructor decodes with the platform default charset. The other text
    // classes pass an explicit second argument, so the output here can differ between runtimes
    // with different defaults. Undecodable sequences are replaced, not thrown.
    final String titleText = new String(array);

    return titleText;
  }
}
