/*
 * Builds a String from a 102-entry byte table on every toString call, decoding the bytes as UTF-8
 * through the Kotlin standard library's Charsets holder. There is no field or cache, so the class
 * is stateless. Each call repeats the same allocation and decoding and returns equal strings.
 */
package app.text8;

/**
 * Public type with a package-private constructor: instances can only be made inside app.text8, yet
 * any code holding one can call toString.
 */
public final class EncodedTextThree3 {
    /**
     * The constructor is empty because there is nothing to initialize; the bytes live in a local
     * array that toString rebuilds each time.
     */
    EncodedTextThree3() {
    }

    /**
     * Overrides Object.toString, so the decoded text appears wherever an instance is concatenated,
     * formatted or logged. The Charset overload of the String constructor replaces malformed or
     * unmappable byte sequences with the replacement character instead of throwing, so this method
     * does not fail on bad bytes.
     */
    @Override
    public final String toString() {
        // Each int literal is narrowed with (byte), which keeps its lowest eight bits and drops
        // everything above them; a low byte of 128 or above turns negative in Java's signed byte.
        // Only the narrowed values and their order, marked 0 to 101 by the trailing comments,
        // determine the output. kotlin.text.Charsets.UTF_8 is a java.nio.charset.Charset, so
        // decoding needs the Kotlin standard library on the classpath.
        byte[] decoded = new byte[]{
                (byte) 5789020,     // 0
                (byte) 373,         // 1
                (byte) 230866278,   // 2
                (byte) 41045094,    // 3
                (byte) 40504,       // 4
                (byte) 51,          // 5
                (byte) 1255260,     // 6
                (byte) 102625397,   // 7
                (byte) 42342,       // 8
                (byte) 856934,      // 9
                (byte) 922550374,   // 10
                (byte) 100,         // 11
                (byte) 92,          // 12
                (byte) 339061,      // 13
                (byte) 721188966,   // 14
                (byte) 102,         // 15
                (byte) 523863137,   // 16
                (byte) 85556,       // 17
                (byte) 1208924,     // 18
                (byte) 783670133,   // 19
                (byte) 252262,      // 20
                (byte) 111974,      // 21
                (byte) 52254308,    // 22
                (byte) 120417,      // 23
                (byte) 909148,      // 24
                (byte) 4988533,     // 25
                (byte) 219461990,   // 26
                (byte) 102,         // 27
                (byte) 1389924,     // 28
                (byte) 2802737,     // 29
                (byte) 1860872284,  // 30
                (byte) 170357,      // 31
                (byte) 119654,      // 32
                (byte) 32870,       // 33
                (byte) 2406,        // 34
                (byte) 51,          // 35
                (byte) 92,          // 36
                (byte) 3062133,     // 37
                (byte) 1126,        // 38
                (byte) 102,         // 39
                (byte) 910180,      // 40
                (byte) 203106,      // 41
                (byte) 348,         // 42
                (byte) 1141,        // 43
                (byte) 10598,       // 44
                (byte) 390322534,   // 45
                (byte) 517564259,   // 46
                (byte) 16479797,    // 47
                (byte) 135004,      // 48
                (byte) 42357,       // 49
                (byte) 896378982,   // 50
                (byte) 49223782,    // 51
                (byte) 10340,       // 52
                (byte) 5570356,     // 53
                (byte) 44889948,    // 54
                (byte) 1406325,     // 55
                (byte) 378510438,   // 56
                (byte) 265382502,   // 57
                (byte) 12531046,    // 58
                (byte) 354,         // 59
                (byte) 883548,      // 60
                (byte) 3272565,     // 61
                (byte) 986130790,   // 62
                (byte) 2406,        // 63
                (byte) 1361508,     // 64
                (byte) 444518,      // 65
                (byte) 15452,       // 66
                (byte) 773237,      // 67
                (byte) 87910,       // 68
                (byte) 53606,       // 69
                (byte) 1382,        // 70
                (byte) 1315941,     // 71
                (byte) 26204,       // 72
                (byte) 117,         // 73
                (byte) 14950,       // 74
                (byte) 102,         // 75
                (byte) 357,         // 76
                (byte) 3138914,     // 77
                (byte) 23644,       // 78
                (byte) 3957,        // 79
                (byte) 102,         // 80
                (byte) 71431014,    // 81
                (byte) 108735843,   // 82
                (byte) 3942,        // 83
                (byte) 1343682396,  // 84
                (byte) 117,         // 85
                (byte) 18790,       // 86
                (byte) 8294,        // 87
                (byte) 282724,      // 88
                (byte) 2147,        // 89
                (byte) 92,          // 90
                (byte) 47544693,    // 91
                (byte) 412842342,   // 92
                (byte) 102,         // 93
                (byte) 20580,       // 94
                (byte) 15764280,    // 95
                (byte) 1131612,     // 96
                (byte) 15989,       // 97
                (byte) 16486,       // 98
                (byte) 102,         // 99
                (byte) 3686,        // 100
                (byte) 7002979      // 101
        };

        // Decoded with Charsets.UTF_8, like the other tables here. A different charset would turn the
        // same bytes into different characters.
        return new String(decoded, kotlin.text.Charsets.UTF_8);
    }
}
