package app.core3;

/**
 * The text exists only as bytes. Each toString call rebuilds it.
 */
public final class ContentText {
    ContentText() {}

    @Override
    public final String toString() {
        // Every literal passes through a (byte) cast, which keeps its low 8 bits and drops the
        // rest. Literals that differ only above bit 7 therefore produce the same byte, so compare
        // entries by byte value when editing.
        byte[] bytes = {(byte) 16983900, (byte) 170357, (byte) 358, (byte) 1008663654, (byte) 97080, (byte) 20326, (byte) 125276, (byte) 323000181, (byte) 117606, (byte) 4454, (byte) 120091238, (byte) 354, (byte) 400855132, (byte) 3247733, (byte) 18790, (byte) 358, (byte) 2658, (byte) 3822389, (byte) 14172, (byte) 618357, (byte) 102, (byte) 225871206, (byte) 5734, (byte) 666870372, (byte) 860, (byte) 7207029, (byte) 14182, (byte) 153958, (byte) 107712102, (byte) 109667, (byte) 604, (byte) 108464757, (byte) 3430, (byte) 48948838, (byte) 101, (byte) 818, (byte) 208546652, (byte) 32786037, (byte) 138854, (byte) 1399910, (byte) 588387, (byte) 24954421, (byte) 16470876, (byte) 17013, (byte) 88166, (byte) 16819814, (byte) 50789, (byte) 56, (byte) 348, (byte) 85621, (byte) 1501522022, (byte) 127078, (byte) 21860, (byte) 7730, (byte) 4139100, (byte) 2165, (byte) 102, (byte) 931967590, (byte) 280465510, (byte) 77877, (byte) 36681052, (byte) 3957, (byte) 2767718, (byte) 11366, (byte) 48048995, (byte) 124354662, (byte) 1884, (byte) 66555765, (byte) 226918, (byte) 1199718, (byte) 147813, (byte) 1593, (byte) 27996, (byte) 63861, (byte) 102, (byte) 2662, (byte) 1004645, (byte) 816, (byte) 21196124, (byte) 77173, (byte) 2815334, (byte) 3261798, (byte) 28404323, (byte) 464504377, (byte) 18012, (byte) 1282677, (byte) 1989990, (byte) 48418406, (byte) 985699, (byte) 49, (byte) 2396, (byte) 41883765, (byte) 614, (byte) 13158, (byte) 229220, (byte) 218932, (byte) 1116, (byte) 85187957, (byte) 14438, (byte) 358, (byte) 358, (byte) 63333, (byte) 92, (byte) 6876021, (byte) 2053478, (byte) 654318438, (byte) 15460198, (byte) 124005, (byte) 761633628, (byte) 518895733, (byte) 4389222, (byte) 4001638, (byte) 114592358, (byte) 609, (byte) 860, (byte) 23413, (byte) 1424998, (byte) 1638, (byte) 39204963, (byte) 101, (byte) 7772, (byte) 10869, (byte) 2030438, (byte) 5836646, (byte) 346724, (byte) 101, (byte) 2138938204, (byte) 103317621, (byte) 102, (byte) 108920678, (byte) 480839013, (byte) 316455781};
        // The charset is passed explicitly, so the device default charset never affects the
        // result.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
