/*
 * toString rebuilds a string from a literal byte array decoded with the platform default charset.
 * The class has no fields, so every instance returns the same text, and each call allocates a new
 * array and a new String with nothing cached between calls.
 */
package app.text8;

final class MessageTextFifth {
    // The text is kept as a byte table and rebuilt on each call.
    @Override
    public final String toString() {
        // Each (byte) cast narrows an int literal to its low eight bits, which is why literals far
        // above the byte range still compile. Two literals that differ by a multiple of 256 give
        // the same byte; for example, (byte) 257 and (byte) 1 are both 1. So a local's name is not
        // the byte it holds, and different names can hold equal bytes.
        byte byte506655580 = (byte) 506655580;
        // Locals like this one are referred to at several positions in the array, so editing one
        // local changes every position that uses it, not just the first.
        byte byte373 = (byte) 373;
        byte byte14694 = (byte) 14694;
        byte byte1638 = (byte) 1638;
        byte byte5432 = (byte) 5432;
        byte byte1380708 = (byte) 1380708;
        byte byte10844 = (byte) 10844;
        byte byte15147366 = (byte) 15147366;
        byte byte102 = (byte) 102;
        byte byte18022 = (byte) 18022;
        byte byte1059430 = (byte) 1059430;
        byte byte212572 = (byte) 212572;
        byte byte514165 = (byte) 514165;
        byte byte5539942 = (byte) 5539942;
        byte byte378214 = (byte) 378214;
        byte byte8874593 = (byte) 8874593;
        byte byte1289313 = (byte) 1289313;
        byte byte604 = (byte) 604;
        byte byte38134389 = (byte) 38134389;
        byte byte358 = (byte) 358;
        byte byte9062 = (byte) 9062;
        byte byte15632483 = (byte) 15632483;
        byte byte5945 = (byte) 5945;
        byte byte23644 = (byte) 23644;
        byte byte12068981 = (byte) 12068981;
        byte byte51046 = (byte) 51046;
        byte byte806501 = (byte) 806501;
        byte byte36400 = (byte) 36400;
        byte byte49500 = (byte) 49500;
        byte byte7013734 = (byte) 7013734;
        byte byte1126 = (byte) 1126;
        byte byte117 = (byte) 117;
        byte byte860 = (byte) 860;
        byte byte818 = (byte) 818;
        byte byte1372 = (byte) 1372;
        byte byte885 = (byte) 885;
        byte byte1894 = (byte) 1894;
        byte byte5734 = (byte) 5734;
        byte byte92 = (byte) 92;
        byte byte870 = (byte) 870;
        byte byte1141 = (byte) 1141;
        byte byte1653 = (byte) 1653;
        // The initializer order is the byte order of the resulting text. Inserting, removing or
        // swapping one element shifts or alters every later character and can split a multi-byte
        // sequence. Locals and inline casts go through the same narrowing, so replacing a local
        // with an inline cast of an equal low byte leaves the output unchanged.
        byte[] rawBytes = {byte506655580, byte373, byte14694, byte1638, byte5432, byte1380708, byte10844, byte373,
                byte15147366, byte102, byte18022, byte1059430, byte212572, byte514165, byte5539942, byte378214,
                byte8874593, byte1289313, byte604, byte38134389, byte358, byte9062, byte15632483, byte5945, byte23644,
                byte12068981, byte358, byte51046, byte806501, byte36400, byte49500, byte117, byte7013734, byte1126,
                (byte) 33327718, (byte) 97, byte860, (byte) 231809397, (byte) 2144870, (byte) 1578598,
                (byte) 257123, (byte) 12620131, (byte) 48782428, (byte) 91918709, (byte) 28518, (byte) 68710,
                (byte) 3621732, (byte) 410069304, (byte) 41647708, byte117, (byte) 27494, (byte) 34248294,
                (byte) 153079908, byte818, (byte) 464598108, (byte) 1397, (byte) 434022, (byte) 1461862, (byte) 3686,
                (byte) 14945, (byte) 37724, (byte) 26229, (byte) 401766, (byte) 41177190, (byte) 243949665,
                (byte) 42595, (byte) 1879627100, (byte) 361589, (byte) 63590, byte102, (byte) 84384356,
                (byte) 29750, byte1372, byte885, byte1894, byte5734, (byte) 60863588, (byte) 241294136,
                (byte) 400508764, (byte) 14709, (byte) 1029406822, (byte) 29543270, (byte) 2406, (byte) 41196385,
                (byte) 294689884, (byte) 3538293, (byte) 29798, (byte) 82278, (byte) 391481, (byte) 13110581,
                (byte) 10588, byte885, (byte) 4710, (byte) 53624934, (byte) 3172, (byte) 1799014, byte92, byte373,
                (byte) 1624934, byte102, (byte) 4005734, (byte) 1334, (byte) 705015644, (byte) 3538549,
                (byte) 8281446, (byte) 181394790, (byte) 8084581, (byte) 4153, byte92, (byte) 141685, (byte) 39270,
                (byte) 170342, (byte) 15461, (byte) 3896, (byte) 631629660, (byte) 110056309, (byte) 6019686,
                (byte) 40880486, (byte) 3897, (byte) 869, (byte) 451420, (byte) 2165, (byte) 2845542, (byte) 344422,
                (byte) 55023972, (byte) 241976, (byte) 2908, (byte) 515333749, (byte) 9574, (byte) 104357990,
                byte102, (byte) 28624696, byte604, (byte) 837450869, byte102, (byte) 153958, (byte) 329318,
                (byte) 3828793, (byte) 62044, byte373, byte5734, (byte) 11878, (byte) 968290, (byte) 3883361,
                byte860, (byte) 170357, (byte) 30326118, (byte) 132866918, (byte) 355, (byte) 70616369,
                (byte) 351552860, (byte) 199029, (byte) 32358, (byte) 315238, (byte) 246072164, (byte) 52,
                (byte) 843032412, (byte) 44356469, byte870, (byte) 1893478, (byte) 107618, (byte) 64353,
                (byte) 1116, byte1141, (byte) 398694, byte102, (byte) 32609, (byte) 1701220, (byte) 530780,
                (byte) 624757, (byte) 206694, (byte) 309606, byte870, (byte) 82230, (byte) 634204, (byte) 927488117,
                (byte) 46048358, (byte) 102480742, (byte) 4965, (byte) 6710, (byte) 153987932, (byte) 375309173,
                (byte) 5990, byte1126, (byte) 202596, (byte) 15189605, (byte) 263246940, (byte) 520466293,
                (byte) 98406, (byte) 1260390, (byte) 10086, (byte) 436324, (byte) 3932, byte1653, (byte) 55824998,
                (byte) 2874470, (byte) 99942, (byte) 67059763, (byte) 641935708, (byte) 202320245, (byte) 28262,
                (byte) 6246, (byte) 52280, (byte) 328548, (byte) 22343772, (byte) 2933, byte1638, (byte) 4966,
                (byte) 114532, (byte) 24793189, (byte) 450734428, (byte) 8160117, (byte) 21606, (byte) 97558630,
                (byte) 169060, (byte) 306, byte92, (byte) 20853, byte1126, (byte) 3174, byte1894, (byte) 764004,
                byte92, (byte) 116853, (byte) 122756966, (byte) 7760230, (byte) 493925, (byte) 39225, (byte) 44380,
                (byte) 57687669, (byte) 83814, (byte) 70246, (byte) 9830, byte818, (byte) 3420, (byte) 105845,
                (byte) 551094374, (byte) 552906086, (byte) 101, (byte) 17254, byte1372, byte885, (byte) 14615910,
                (byte) 6502, (byte) 50338916, (byte) 99, (byte) 566633564, (byte) 7704693, (byte) 614,
                (byte) 61152870, (byte) 4403556, (byte) 288561, byte92, byte1141, (byte) 31203174, (byte) 69990,
                (byte) 825, (byte) 2402, (byte) 330132060, byte1653, (byte) 12753766, byte1126, (byte) 5148006,
                (byte) 71478, (byte) 161965404, (byte) 62986869, (byte) 204510054, (byte) 16306022, (byte) 4709,
                (byte) 28210, (byte) 1598300, (byte) 7468917, (byte) 3128934, (byte) 212652134, (byte) 159909478,
                (byte) 54865509};
        // The one-argument String constructor decodes with the platform default charset, unlike
        // the UTF-8 decoding in MessageTextFourth and MessageTextSecond. The same bytes can give
        // different text on devices with different defaults. Byte sequences that are invalid in
        // that charset become replacement characters rather than throwing.
        return new String(rawBytes);
    }
}
