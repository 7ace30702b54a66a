/*
 * Turns a 126-entry byte table into a String each time toString is invoked, using UTF-8 decoding
 * like its sibling tables. The array is local to the method and rebuilt on every call. Instances
 * therefore hold no state, threads calling it at once share no data, and every call returns equal
 * content.
 */
package app.text8;

/**
 * Public, yet the package-private constructor limits creation to app.text8, so code elsewhere can
 * only use instances handed to it.
 */
public final class EncodedTextTwo3 {
    /**
     * The constructor is empty because there are no fields to set; all data is built inside
     * toString.
     */
    EncodedTextTwo3() {
    }

    /**
     * Runs whenever an instance is converted to text, including string concatenation and
     * String.valueOf, so the decoding cost is paid on each conversion rather than once. Because
     * the charset is given explicitly, invalid UTF-8 sequences come out as the replacement
     * character instead of raising an exception. The result also never depends on the platform
     * default charset.
     */
    @Override
    public final String toString() {
        // Every literal passes through a (byte) cast, which truncates the int to its lowest eight
        // bits. The higher bits of large values are discarded, and low bytes from 128 to 255 are
        // stored as negative numbers because Java bytes are signed, so two literals sharing a low
        // byte produce the same entry. The index comments label slots 0 to 125, and the decoded
        // characters follow this exact order. UTF-8 can use several bytes per character, so
        // changing one entry may alter or break a neighboring character too.
        byte[] decoded = new byte[]{
                (byte) 15452,       // 0
                (byte) 117,         // 1
                (byte) 102,         // 2
                (byte) 1476710,     // 3
                (byte) 1081,        // 4
                (byte) 675682,      // 5
                (byte) 92,          // 6
                (byte) 373,         // 7
                (byte) 27962726,    // 8
                (byte) 358,         // 9
                (byte) 32128358,    // 10
                (byte) 8366640,     // 11
                (byte) 19804,       // 12
                (byte) 325749,      // 13
                (byte) 208230,      // 14
                (byte) 20220774,    // 15
                (byte) 46751330,    // 16
                (byte) 114997,      // 17
                (byte) 1988700,     // 18
                (byte) 117,         // 19
                (byte) 204694630,   // 20
                (byte) 9091942,     // 21
                (byte) 74084,       // 22
                (byte) 348122726,   // 23
                (byte) 207708,      // 24
                (byte) 7029,        // 25
                (byte) 31501414,    // 26
                (byte) 3942,        // 27
                (byte) 66511973,    // 28
                (byte) 462735413,   // 29
                (byte) 526225756,   // 30
                (byte) 10080629,    // 31
                (byte) 355532134,   // 32
                (byte) 21897062,    // 33
                (byte) 101,         // 34
                (byte) 18939958,    // 35
                (byte) 7772,        // 36
                (byte) 3119733,     // 37
                (byte) 398057318,   // 38
                (byte) 43366,       // 39
                (byte) 55907,       // 40
                (byte) 9731122,     // 41
                (byte) 6748,        // 42
                (byte) 5749,        // 43
                (byte) 1812582,     // 44
                (byte) 18488678,    // 45
                (byte) 10084,       // 46
                (byte) 3310437,     // 47
                (byte) 92,          // 48
                (byte) 543582581,   // 49
                (byte) 49510,       // 50
                (byte) 3022438,     // 51
                (byte) 106339,      // 52
                (byte) 20243763,    // 53
                (byte) 8540,        // 54
                (byte) 3957,        // 55
                (byte) 28774,       // 56
                (byte) 870,         // 57
                (byte) 12671846,    // 58
                (byte) 4032098,     // 59
                (byte) 16496476,    // 60
                (byte) 117,         // 61
                (byte) 828774,      // 62
                (byte) 3918950,     // 63
                (byte) 95042149,    // 64
                (byte) 783672,      // 65
                (byte) 348,         // 66
                (byte) 8053,        // 67
                (byte) 42985574,    // 68
                (byte) 102,         // 69
                (byte) 62375778,    // 70
                (byte) 863842,      // 71
                (byte) 191068,      // 72
                (byte) 4725,        // 73
                (byte) 1002086,     // 74
                (byte) 18534,       // 75
                (byte) 614,         // 76
                (byte) 128310,      // 77
                (byte) 92,          // 78
                (byte) 629,         // 79
                (byte) 123494,      // 80
                (byte) 52836454,    // 81
                (byte) 542307,      // 82
                (byte) 1915961,     // 83
                (byte) 11350620,    // 84
                (byte) 2421,        // 85
                (byte) 7782,        // 86
                (byte) 3942,        // 87
                (byte) 75269476,    // 88
                (byte) 15408,       // 89
                (byte) 1794908,     // 90
                (byte) 3189,        // 91
                (byte) 622182,      // 92
                (byte) 2845030,     // 93
                (byte) 72547,       // 94
                (byte) 57,          // 95
                (byte) 61460316,    // 96
                (byte) 535693685,   // 97
                (byte) 338790,      // 98
                (byte) 1851750,     // 99
                (byte) 267389286,   // 100
                (byte) 6200,        // 101
                (byte) 88202076,    // 102
                (byte) 240757,      // 103
                (byte) 870,         // 104
                (byte) 151910,      // 105
                (byte) 1854822,     // 106
                (byte) 2476344,     // 107
                (byte) 124916316,   // 108
                (byte) 951925,      // 109
                (byte) 14652006,    // 110
                (byte) 1382,        // 111
                (byte) 358,         // 112
                (byte) 29022514,    // 113
                (byte) 4956,        // 114
                (byte) 117,         // 115
                (byte) 127575910,   // 116
                (byte) 614,         // 117
                (byte) 8036,        // 118
                (byte) 487613233,   // 119
                (byte) 6492,        // 120
                (byte) 29478773,    // 121
                (byte) 1643110,     // 122
                (byte) 7026278,     // 123
                (byte) 43714148,    // 124
                (byte) 1987999544   // 125
        };

        // Uses Charsets.UTF_8, the same charset the other tables in this package use. Swapping it for
        // another charset or the default would give different characters for the same bytes.
        return new String(decoded, kotlin.text.Charsets.UTF_8);
    }
}
