package app.text8;

public final class ByteStringE {
    ByteStringE() {}

    // Returns the encoded text held by this class.
    @Override
    final public String toString() {
        // These two byte values repeat in the array and are placed by name.
        byte shared = (byte) 604;
        byte shared1 = (byte) 117;
        // Each literal keeps only its low eight bits after the cast. The charset is given
        // explicitly, and array order fixes the order of the resulting text.
        return new String(new byte[]{(byte) 1884, (byte) 3239541, (byte) 112410470, (byte) 358, (byte) 10435169, (byte) 3668834, (byte) 125020, (byte) 2985845, (byte) 1306982, (byte) 5140326, (byte) 3551078, (byte) 12592, shared, (byte) 5237, (byte) 53350, (byte) 3169894, (byte) 4966497, (byte) 3637, (byte) 34327132, (byte) 885, (byte) 51814, (byte) 6305382, (byte) 57326436, (byte) 1523768, (byte) 348, (byte) 54509173, (byte) 504164198, (byte) 352870, (byte) 118629, (byte) 399211363, (byte) 23132, shared1, (byte) 1126, (byte) 217958, (byte) 258661, (byte) 1904182, shared, (byte) 10933621, (byte) 15708006, (byte) 102, (byte) 64536932, (byte) 2617, (byte) 130396, (byte) 373, (byte) 104973158, (byte) 1908070, (byte) 428043875, (byte) 11833, (byte) 2652, shared1, (byte) 65638, (byte) 508006, (byte) 24420, (byte) 143155, (byte) 860, (byte) 701970037, (byte) 44776294, (byte) 1546342, (byte) 1410129508, (byte) 32609, (byte) 121558108, (byte) 24185717, (byte) 418277222, (byte) 26470, (byte) 695565157, (byte) 17508, (byte) 34396, (byte) 1029237, (byte) 14694, (byte) 486758, (byte) 10085, (byte) 23377766, (byte) 92, (byte) 629, (byte) 177250406, (byte) 4710, (byte) 3430, (byte) 176952}, kotlin.text.Charsets.UTF_8);
    }
}
