/*
 * Produces a fixed string from a byte table each time toString is called, decoding the bytes as
 * UTF-8 into a new String. The table is rebuilt on every call and nothing is cached, so callers
 * get equal but separate strings.
 */
package app.text8;

public final class EncodedTextFour {

    /**
     * The constructor is package-private, so only code in app.text8 can create instances even
     * though the class is public.
     */
    EncodedTextFour() {}

    @Override
    public final String toString() {
        // Each local from ch1 to ch11 holds one byte reused at several places in the table. The
        // cast keeps only the low eight bits of its int literal, so a literal above 255 still
        // lands in the range -128 to 127.
        byte ch1 = (byte) 102;
        byte ch2 = (byte) 358;
        byte ch3 = (byte) 869;
        byte ch4 = (byte) 99;
        byte ch5 = (byte) 1909;
        byte ch6 = (byte) 313;
        byte ch7 = (byte) 613;
        byte ch8 = (byte) 860;
        byte ch9 = (byte) 870;
        byte ch10 = (byte) 92;
        byte ch11 = (byte) 100;

        // Array order is the character order of the result, so editing, adding or moving any entry
        // changes the returned text. Because every literal collapses to its low byte, two entries
        // that look different can hold the same byte.
        byte[] bytes = {(byte) 2012386396, (byte) 36656757, (byte) 2662, (byte) 80985446, (byte) 195325537,
                (byte) 514910521, (byte) 291164, (byte) 2933, (byte) 76390, (byte) 58214, ch1, (byte) 98,
                (byte) 340492636, (byte) 49722997, ch1, ch2, (byte) 866, (byte) 499762, (byte) 28190044, (byte) 7541,
                (byte) 21805670, (byte) 88894310, (byte) 21949030, (byte) 97, (byte) 40234332, (byte) 10143861, ch1,
                (byte) 15791206, (byte) 73830, (byte) 19256628, (byte) 236636, (byte) 672629, (byte) 187238,
                (byte) 61030, ch3, (byte) 194403174, (byte) 604, (byte) 519746677, (byte) 85494374, (byte) 275558, ch4,
                (byte) 4656, ch10, ch5, (byte) 1274726, (byte) 12646, (byte) 96355, ch6, (byte) 402012, (byte) 106613,
                (byte) 2006452838, (byte) 13926, (byte) 634980, ch6, ch10, (byte) 246109045, (byte) 307302,
                (byte) 151233126, ch7, (byte) 7265, (byte) 1884, (byte) 1141, (byte) 80127078, ch1, (byte) 625503331,
                (byte) 973464932, ch10, (byte) 168471925, (byte) 19459686, (byte) 638751846, (byte) 120985957,
                (byte) 4450, ch10, (byte) 159349, ch1, (byte) 69938022, (byte) 24379749, (byte) 10553, (byte) 1529571932,
                (byte) 351314805, (byte) 391526246, (byte) 6842982, (byte) 219483494, (byte) 1468720, (byte) 367786332,
                (byte) 1000821, (byte) 1918865766, (byte) 210278, (byte) 40641892, (byte) 26210, (byte) 5212,
                (byte) 19030645, (byte) 35942, (byte) 170598, (byte) 558179, (byte) 4057656, ch8, (byte) 57823349,
                (byte) 1239142, (byte) 18278, ch7, (byte) 6244, (byte) 17289308, (byte) 373, ch9, (byte) 209749094,
                (byte) 751343461, ch11, ch8, (byte) 18877301, (byte) 43366, (byte) 914093670, (byte) 10987110,
                (byte) 1845, (byte) 25293148, ch5, (byte) 1638, (byte) 62054, (byte) 11987812, (byte) 3428,
                (byte) 429853276, (byte) 22702453, (byte) 1025055078, (byte) 1382, ch11, (byte) 3471411, (byte) 4320604,
                (byte) 1592693, (byte) 2406, (byte) 46385766, (byte) 10488420, (byte) 47717, (byte) 260895068,
                (byte) 25102709, (byte) 614, (byte) 2580326, ch3, (byte) 7737, (byte) 118507612, (byte) 1926346613, ch1,
                (byte) 489849958, (byte) 104713314, (byte) 7344225, (byte) 63054684, (byte) 752501, (byte) 1088358,
                (byte) 5222, (byte) 703075, (byte) 821, (byte) 771863388, (byte) 29813, (byte) 24422, (byte) 7059046,
                ch4, (byte) 126518, (byte) 1372, (byte) 844893557, ch9, (byte) 60006, (byte) 925029, (byte) 21680485,
                (byte) 4444, (byte) 885, (byte) 125542, ch2, (byte) 1960289, (byte) 668704560, (byte) 67420,
                (byte) 8158069, (byte) 57702, ch9, (byte) 46951525, (byte) 865122, (byte) 474716, (byte) 119008629,
                (byte) 10342, (byte) 12903014, (byte) 17191265, (byte) 23393, (byte) 1035778908, (byte) 73077,
                (byte) 41318, (byte) 22630, (byte) 1368419, (byte) 1665078};

        // The explicit UTF-8 charset gives the same result on every platform, and the String
        // constructor replaces byte runs that are not valid UTF-8 rather than throwing.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
