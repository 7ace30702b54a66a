package app.core3;

/**
 * Package-private. The text is rebuilt from the byte table on each call.
 */
final class HelpText {

    @Override
    public final String toString() {
        // Only the low 8 bits of each literal survive the (byte) cast.
        byte[] bytes = {(byte) 557815132, (byte) 8309, (byte) 358, (byte) 1638, (byte) 56, (byte) 765272166, (byte) 1588060, (byte) 373, (byte) 400486, (byte) 471398, (byte) 992100, (byte) 4004962, (byte) 27009372, (byte) 100469, (byte) 814416486, (byte) 173926, (byte) 114233, (byte) 754722869, (byte) 604, (byte) 14965, (byte) 1019299686, (byte) 445127014, (byte) 322616, (byte) 309, (byte) 7583580, (byte) 141117813, (byte) 358, (byte) 966637414, (byte) 809060, (byte) 13874, (byte) 9564, (byte) 34488181, (byte) 6246, (byte) 154726, (byte) 17252, (byte) 1333, (byte) 12519260, (byte) 448076405, (byte) 233574, (byte) 9695078, (byte) 88165, (byte) 10532144, (byte) 708588636, (byte) 1026842485, (byte) 26244454, (byte) 102, (byte) 5944, (byte) 51, (byte) 297564, (byte) 31415669, (byte) 614, (byte) 2945638, (byte) 504934, (byte) 2588729, (byte) 7619676, (byte) 1051765, (byte) 337968742, (byte) 3080806, (byte) 154256742, (byte) 1329, (byte) 403804, (byte) 2165, (byte) 358, (byte) 614, (byte) 80922724, (byte) 99, (byte) 74588, (byte) 117, (byte) 2717030, (byte) 13550438, (byte) 13158, (byte) 129453665, (byte) 8796, (byte) 1441533301, (byte) 614, (byte) 2099938150, (byte) 1894, (byte) 131213924, (byte) 604, (byte) 353397, (byte) 462257254, (byte) 16230, (byte) 8250212, (byte) 1636, (byte) 232284, (byte) 808711029, (byte) 4966, (byte) 1363046, (byte) 67172, (byte) 611, (byte) 348, (byte) 1588341, (byte) 13414, (byte) 128876134, (byte) 31588, (byte) 547588917, (byte) 31580, (byte) 32838773, (byte) 102, (byte) 190566, (byte) 4872038, (byte) 55601509};
        // No charset is given, so the platform default charset decodes these bytes. Non-ASCII
        // bytes can give different text where that default differs.
        return new String(bytes);
    }
}
