/*
 * Produces a fixed piece of text from a 54-entry byte table each time toString runs, decoding it
 * as UTF-8. Nothing is cached or stored, so each call allocates a fresh array and String and
 * returns equal content.
 */
package app.text8;

/**
 * The class is public but its constructor is package-private, so code outside app.text8 can hold
 * and print an instance but cannot create one.
 */
public final class EncodedTextOne3 {
    EncodedTextOne3() {
    }

    /**
     * Any conversion of an instance to text, such as concatenation or String.valueOf, goes through
     * this method, so each such use repeats the decode.
     */
    @Override
    public final String toString() {
        // The (byte) casts keep only the low eight bits of each int literal, so only that byte of
        // each value reaches the array, and low bytes of 128 or more become negative. The slot
        // order labeled 0 to 53 is the byte order of the encoded text.
        byte[] decoded = new byte[]{
                (byte) 255491932,    // 0
                (byte) 125582709,    // 1
                (byte) 255334,       // 2
                (byte) 102,          // 3
                (byte) 3516985,      // 4
                (byte) 561,          // 5
                (byte) 4188,         // 6
                (byte) 6005,         // 7
                (byte) 8319334,      // 8
                (byte) 613214054,    // 9
                (byte) 355,          // 10
                (byte) 1209443,      // 11
                (byte) 1116,         // 12
                (byte) 1909,         // 13
                (byte) 102,          // 14
                (byte) 6847334,      // 15
                (byte) 153144,       // 16
                (byte) 807987,       // 17
                (byte) 99627868,     // 18
                (byte) 1841916533,   // 19
                (byte) 6979174,      // 20
                (byte) 102,          // 21
                (byte) 21515878,     // 22
                (byte) 313,          // 23
                (byte) 21678428,     // 24
                (byte) 458613,       // 25
                (byte) 358,          // 26
                (byte) 614,          // 27
                (byte) 927587,       // 28
                (byte) 316918069,    // 29
                (byte) 5286236,      // 30
                (byte) 32373,        // 31
                (byte) 119142,       // 32
                (byte) 2499174,      // 33
                (byte) 36196,        // 34
                (byte) 15858489,     // 35
                (byte) 376412,       // 36
                (byte) 4462197,      // 37
                (byte) 1894,         // 38
                (byte) 17132902,     // 39
                (byte) 148325,       // 40
                (byte) 5187635,      // 41
                (byte) 860,          // 42
                (byte) 129141,       // 43
                (byte) 358,          // 44
                (byte) 15206,        // 45
                (byte) 10099046,     // 46
                (byte) 506214,       // 47
                (byte) 3772508,      // 48
                (byte) 223349,       // 49
                (byte) 17510,        // 50
                (byte) 9318,         // 51
                (byte) 82022,        // 52
                (byte) 50            // 53
        };

        // Decodes with Charsets.UTF_8 rather than the platform default. The bytes only make sense in
        // that charset.
        return new String(decoded, kotlin.text.Charsets.UTF_8);
    }
}
