/*
 * Assembles a byte array from integer literals cast to byte and decodes it as UTF-8 into a new
 * string on every toString call. The cast leaves only the low eight bits of each literal. The code
 * locals carry values reused at several positions. Having no fields, the class returns equal text
 * from every call.
 */
package app.text8;

import kotlin.text.Charsets;

public final class StringTableD {
    /**
     * Package-private constructor, so only code in app.text8 can make an instance.
     */
    StringTableD() {}

    @Override
    public final String toString() {
        // Narrowing keeps the low eight bits as a signed value; for example (byte) 260 is 4 and
        // (byte) 200 is -56.
        byte code0 = (byte) 101;
        byte code1 = (byte) 870;
        byte code2 = (byte) 629;
        byte code3 = (byte) 869;
        byte code4 = (byte) 102;
        // The array order is the byte order of the encoded text. Locals code1 and code4 fill
        // several slots, so editing one changes each of those, whereas an inline literal changes
        // only its own slot.
        byte[] bytes = {(byte) 127938396, (byte) 98933, (byte) 32614, (byte) 358, code0, (byte) 224764773, (byte) 6236,
                (byte) 120211061, (byte) 947302, (byte) 2662, (byte) 950630, (byte) 1321271, (byte) 406364,
                (byte) 198261, code4, (byte) 987274598, (byte) 4355938, (byte) 17791797, (byte) 2908, (byte) 5493,
                (byte) 1126, code1, (byte) 2100024, (byte) 8276833, (byte) 129884, code2, (byte) 8465766, (byte) 1681254,
                (byte) 104038, (byte) 85991522, (byte) 55132, (byte) 102517, (byte) 33342054, (byte) 94822, (byte) 2918,
                (byte) 7533113, (byte) 1593799772, (byte) 26202229, (byte) 5047910, (byte) 3174, (byte) 53396580,
                (byte) 115603513, (byte) 348, (byte) 8309, (byte) 2406, (byte) 87347302, (byte) 1129016, (byte) 1123,
                (byte) 89240668, (byte) 8174709, (byte) 545126, code4, (byte) 13411, (byte) 522270773, (byte) 14266460,
                (byte) 25717, (byte) 322684006, (byte) 1009510, (byte) 238438, (byte) 4831330, (byte) 56579676,
                (byte) 1653, (byte) 125030, (byte) 463617894, code4, (byte) 356, (byte) 92357724, (byte) 373, (byte) 42342,
                (byte) 307046, (byte) 258571877, code3, (byte) 128860, (byte) 110319221, (byte) 1894, (byte) 34462310,
                (byte) 31222886, (byte) 992351587, (byte) 158556, (byte) 26741, (byte) 1679462, (byte) 29286,
                (byte) 12697443, (byte) 71009, (byte) 928092, (byte) 94581, (byte) 2020710, (byte) 826233190,
                (byte) 2336355, (byte) 13606961, (byte) 91996, (byte) 54797941, (byte) 463902822, (byte) 96614,
                (byte) 138809, (byte) 6498, (byte) 17756, (byte) 189813, (byte) 383347302, (byte) 924123238,
                (byte) 11622, (byte) 325988, (byte) 66908, (byte) 1043317, (byte) 57280614, (byte) 17811814, code0,
                (byte) 612, (byte) 68095324, (byte) 245941877, code4, (byte) 79753830, (byte) 519525, (byte) 39270,
                (byte) 1116, (byte) 134773, (byte) 199782, code1, (byte) 685796708, (byte) 2010309990, (byte) 383324,
                (byte) 117, (byte) 698982, (byte) 128358, (byte) 54073, (byte) 27431478, (byte) 92, (byte) 16472181,
                (byte) 311142, (byte) 25702, code3, (byte) 28846131, (byte) 13404, (byte) 12489589, (byte) 10854,
                (byte) 146038886, (byte) 44902, (byte) 2356, (byte) 827740, (byte) 1043677813, code1, code1, (byte) 613,
                (byte) 353, (byte) 27740, code2, (byte) 614, (byte) 58214, (byte) 5794915, (byte) 825};
        // Decodes with Charsets.UTF_8. Malformed sequences come out as replacement characters instead
        // of an exception.
        return new String(bytes, Charsets.UTF_8);
    }
}
