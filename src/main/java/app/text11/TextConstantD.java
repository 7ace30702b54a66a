/*
 * toString decodes a fixed byte array into text on each call: every element is an int literal cast
 * to byte, keeping only its low eight bits, and the whole array is decoded as UTF-8. Several
 * values repeat, so they are hoisted into locals b through b10 and reused by position. Nothing is
 * stored between calls, so each invocation allocates a new array and a new String.
 */
package app.text11;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextConstantD {
    /**
     * The package-private constructor keeps instance creation inside app.text11, though the class
     * itself is public.
     */
    TextConstantD() {
    }

    @Override
    public final String toString() {
        // Each local is narrowed when assigned, exactly as the inline literals are; reordering the
        // array or swapping which local sits at a position changes the decoded text.
        byte b = (byte) 117;
        byte b2 = (byte) 102;
        byte b3 = (byte) 614;
        byte b4 = (byte) 604;
        byte b5 = (byte) 870;
        byte b6 = (byte) 1894;
        byte b7 = (byte) 373;
        byte b8 = (byte) 92;
        byte b9 = (byte) 26485;
        byte b10 = (byte) 358;
        // The charset comes from Charsets.UTF_8. Changing it changes the resulting text even when the bytes
        // stay identical.
        Charset b11 = Charsets.UTF_8;
        // String(byte[], Charset) does not throw on malformed input; invalid sequences are
        // replaced with the charset's replacement character, so a wrong byte shows up as altered
        // text rather than an error.
        return new String(new byte[]{(byte) 1048412, b, (byte) 739430, (byte) 763877734, (byte) 1848, (byte) 51302, (byte) 2652, b, (byte) 2406, (byte) 16486, (byte) 325731, (byte) 78632037, (byte) 2866524, (byte) 8868981, b2, (byte) 9496934, (byte) 57, (byte) 7222, (byte) 7930716, (byte) 132469, b3, (byte) 483942, (byte) 110437, (byte) 310, (byte) 1724128604, (byte) 1717365, (byte) 26982, (byte) 35686, (byte) 151908, (byte) 53047907, (byte) 222300, (byte) 3284085, (byte) 420438630, (byte) 53685606, (byte) 516152164, (byte) 383285, b4, (byte) 3957, b2, b2, (byte) 3913317, (byte) 756439907, (byte) 10076, (byte) 6261, (byte) 253798, b5, (byte) 136877158, (byte) 26936, (byte) 348, b, (byte) 1922918, (byte) 6502, (byte) 150631014, (byte) 1893, (byte) 4192348, (byte) 2632309, (byte) 249015142, b6, (byte) 14024292, (byte) 382917425, (byte) 479454300, (byte) 24518773, (byte) 42854, (byte) 433030502, (byte) 55381091, (byte) 18226, (byte) 946268, (byte) 9845, (byte) 10598, (byte) 174411878, (byte) 3298915, (byte) 22580, (byte) 212134492, (byte) 12131445, b2, (byte) 24932966, (byte) 25443, (byte) 335929, (byte) 8540, (byte) 113573749, (byte) 229478, (byte) 10315622, (byte) 1265045093, (byte) 3426, (byte) 1628, b7, b6, (byte) 12487270, (byte) 13614950, (byte) 775053665, b8, (byte) 262414709, b5, (byte) 3691878, (byte) 11622, (byte) 56, (byte) 64087644, (byte) 38143093, b2, (byte) 42660198, (byte) 2090835044, (byte) 1314147, (byte) 181789276, b9, (byte) 964710, (byte) 31469414, (byte) 745060, (byte) 575846, (byte) 12636, (byte) 2323061, b2, b3, (byte) 1848419, (byte) 394474552, (byte) 860, (byte) 453851509, b3, (byte) 1132646, (byte) 94053, (byte) 561, (byte) 22576220, (byte) 1171317, (byte) 662630, (byte) 3950182, (byte) 97527654, (byte) 9272, (byte) 652661852, b9, (byte) 16332902, b10, (byte) 13668, (byte) 504376, (byte) 2908, (byte) 56252533, (byte) 6462054, (byte) 216678, (byte) 207204, (byte) 86585, (byte) 26460, b, (byte) 5395302, (byte) 1972326, (byte) 492387, (byte) 8757, b4, (byte) 12164213, (byte) 725862, (byte) 901734, (byte) 101, (byte) 45879, b8, b7, (byte) 12724070, (byte) 131174, (byte) 169574, (byte) 2147, (byte) 1692764, (byte) 441973, (byte) 5222, (byte) 80540262, (byte) 824, (byte) 50, (byte) 40279388, (byte) 881237621, b10, (byte) 522854, (byte) 16063800, (byte) 15666, (byte) 549980, (byte) 300259701, (byte) 491472486, (byte) 4047206, (byte) 612, (byte) 14178, (byte) 252508, (byte) 125045, (byte) 426913126, (byte) 6951782, (byte) 808760, (byte) 2098}, b11);
    }
}
