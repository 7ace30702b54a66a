/*
 * Rebuilds a fixed byte table and turns it into a String each time toString is called. Each call
 * allocates a new 144-byte array and a new String. No field or shared state is involved, so
 * concurrent calls do not interfere with each other. Unlike the sibling tables in this package,
 * these bytes are decoded with the platform default charset.
 */
package app.text8;

/**
 * Package-private with no declared constructor, so only code in app.text8 can create it, through
 * the implicit no-argument constructor. Instances carry no state, so any instance yields the same
 * text.
 */
final class EncodedTextFour2 {
    /**
     * Overrides Object.toString, so string concatenation, String.valueOf and logging of an
     * instance all run this decoding. The method never returns null, and for a given default
     * charset it produces the same characters on every call.
     */
    @Override
    public final String toString() {
        // Each entry is an int literal narrowed by a (byte) cast, which keeps only the lowest
        // eight bits and discards the rest. A value whose low byte is 128 to 255 therefore becomes
        // negative in Java's signed byte. Only the low byte of each literal matters, so two
        // literals with the same low byte give the same entry. Positions matter too: the trailing
        // comments mark slots 0 to 143, and inserting, removing or reordering an entry shifts
        // every byte after it and changes the text.
        byte[] decoded = new byte[]{
                (byte) 506847836,   // 0
                (byte) 117,         // 1
                (byte) 175462,      // 2
                (byte) 9524326,     // 3
                (byte) 446264,      // 4
                (byte) 3888,        // 5
                (byte) 245596,      // 6
                (byte) 28865397,    // 7
                (byte) 225702758,   // 8
                (byte) 870,         // 9
                (byte) 614,         // 10
                (byte) 405963110,   // 11
                (byte) 875731548,   // 12
                (byte) 6261,        // 13
                (byte) 13926,       // 14
                (byte) 17766,       // 15
                (byte) 488893794,   // 16
                (byte) 50,          // 17
                (byte) 3208284,     // 18
                (byte) 1920117,     // 19
                (byte) 26532454,    // 20
                (byte) 146278,      // 21
                (byte) 1880419,     // 22
                (byte) 18483,       // 23
                (byte) 92,          // 24
                (byte) 1088411509,  // 25
                (byte) 7696998,     // 26
                (byte) 40294,       // 27
                (byte) 1893,        // 28
                (byte) 307,         // 29
                (byte) 654375516,   // 30
                (byte) 135029,      // 31
                (byte) 85606,       // 32
                (byte) 284262,      // 33
                (byte) 10674278,    // 34
                (byte) 4706099,     // 35
                (byte) 13093212,    // 36
                (byte) 4469,        // 37
                (byte) 151142,      // 38
                (byte) 20838,       // 39
                (byte) 356108088,   // 40
                (byte) 950372,      // 41
                (byte) 40540,       // 42
                (byte) 15184501,    // 43
                (byte) 2918,        // 44
                (byte) 84070,       // 45
                (byte) 26012003,    // 46
                (byte) 581079097,   // 47
                (byte) 825234268,   // 48
                (byte) 2165,        // 49
                (byte) 25236582,    // 50
                (byte) 206950,      // 51
                (byte) 2148,        // 52
                (byte) 48879929,    // 53
                (byte) 892508,      // 54
                (byte) 38773,       // 55
                (byte) 95078,       // 56
                (byte) 2662,        // 57
                (byte) 102,         // 58
                (byte) 356,         // 59
                (byte) 23835228,    // 60
                (byte) 6420597,     // 61
                (byte) 34065510,    // 62
                (byte) 15974,       // 63
                (byte) 12390,       // 64
                (byte) 4050533,     // 65
                (byte) 48731484,    // 66
                (byte) 273525,      // 67
                (byte) 53350,       // 68
                (byte) 2662,        // 69
                (byte) 32101,       // 70
                (byte) 73778,       // 71
                (byte) 7772,        // 72
                (byte) 420469,      // 73
                (byte) 2096998,     // 74
                (byte) 102,         // 75
                (byte) 102501,      // 76
                (byte) 62265,       // 77
                (byte) 92,          // 78
                (byte) 794072437,   // 79
                (byte) 102,         // 80
                (byte) 12563046,    // 81
                (byte) 43107,       // 82
                (byte) 3428,        // 83
                (byte) 92,          // 84
                (byte) 9845,        // 85
                (byte) 102,         // 86
                (byte) 727910,      // 87
                (byte) 6128228,     // 88
                (byte) 17251,       // 89
                (byte) 92,          // 90
                (byte) 18226037,    // 91
                (byte) 10086,       // 92
                (byte) 5220198,     // 93
                (byte) 328036,      // 94
                (byte) 856116,      // 95
                (byte) 14684,       // 96
                (byte) 3445,        // 97
                (byte) 102,         // 98
                (byte) 870,         // 99
                (byte) 188110438,   // 100
                (byte) 15159,       // 101
                (byte) 92,          // 102
                (byte) 48245,       // 103
                (byte) 6246,        // 104
                (byte) 1432422,     // 105
                (byte) 97,          // 106
                (byte) 2946915,     // 107
                (byte) 519772,      // 108
                (byte) 423029,      // 109
                (byte) 29687398,    // 110
                (byte) 50115942,    // 111
                (byte) 36377702,    // 112
                (byte) 8292,        // 113
                (byte) 4130140,     // 114
                (byte) 248018293,   // 115
                (byte) 1031270,     // 116
                (byte) 25221990,    // 117
                (byte) 612,         // 118
                (byte) 111999078,   // 119
                (byte) 28092508,    // 120
                (byte) 373,         // 121
                (byte) 222766950,   // 122
                (byte) 18278,       // 123
                (byte) 19923556,    // 124
                (byte) 16998,       // 125
                (byte) 237571420,   // 126
                (byte) 7029,        // 127
                (byte) 13414,       // 128
                (byte) 44270182,    // 129
                (byte) 18278,       // 130
                (byte) 16994,       // 131
                (byte) 168028,      // 132
                (byte) 42357,       // 133
                (byte) 91307110,    // 134
                (byte) 2574182,     // 135
                (byte) 14949,       // 136
                (byte) 1011512,     // 137
                (byte) 67932,       // 138
                (byte) 47221,       // 139
                (byte) 102,         // 140
                (byte) 2150,        // 141
                (byte) 366119270,   // 142
                (byte) 78949        // 143
        };

        // The one-argument String constructor decodes with the JVM's default charset, so the
        // resulting characters depend on how the runtime is configured. The same byte sequence can
        // become different characters on machines with different defaults. The other tables in
        // this package pass UTF-8 explicitly, and this one does not.
        return new String(decoded);
    }
}
