package app.core3;

/**
 * Holds its text only as a byte table. toString rebuilds it on every call, so nothing is cached
 * and each call allocates a new array and String.
 */
public final class ReadmeText {
    ReadmeText() {}

    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits of its literal, so literals that agree in
        // those bits give the same byte. Edit an entry by its byte value, not its int value.
        byte[] bytes = {(byte) 1093724, (byte) 373, (byte) 31723878, (byte) 203110, (byte) 4153, (byte) 115300, (byte) 946524, (byte) 353909, (byte) 1674854, (byte) 1894, (byte) 13925, (byte) 117601, (byte) 92, (byte) 72190837, (byte) 89423206, (byte) 358, (byte) 12641, (byte) 1996855, (byte) 92, (byte) 2349941, (byte) 614, (byte) 67430, (byte) 712382308, (byte) 194917, (byte) 158436956, (byte) 19515765, (byte) 614, (byte) 614, (byte) 2405, (byte) 1052208, (byte) 25611100, (byte) 3701, (byte) 127590, (byte) 1392230, (byte) 357, (byte) 640309, (byte) 16651100, (byte) 117, (byte) 986214, (byte) 3174, (byte) 5464933, (byte) 93029, (byte) 295004, (byte) 382985589, (byte) 75366, (byte) 3174, (byte) 27776611, (byte) 46899, (byte) 12901212, (byte) 14089845, (byte) 1126, (byte) 60555878, (byte) 36196, (byte) 5775411, (byte) 604, (byte) 10878581, (byte) 6758, (byte) 19910246, (byte) 614, (byte) 2976866, (byte) 1139036, (byte) 117, (byte) 29798, (byte) 521830, (byte) 7521, (byte) 7267, (byte) 36730460, (byte) 803957, (byte) 1012268646, (byte) 102, (byte) 356, (byte) 92610610, (byte) 689244, (byte) 117621, (byte) 1456029286, (byte) 2918, (byte) 12910950, (byte) 8759, (byte) 13727580, (byte) 233077, (byte) 102, (byte) 491878, (byte) 99, (byte) 101732, (byte) 686149468, (byte) 29045, (byte) 3598950, (byte) 8038, (byte) 2327396, (byte) 10032, (byte) 40284, (byte) 12091765, (byte) 989286, (byte) 358, (byte) 36964, (byte) 22743907, (byte) 23132, (byte) 215300981, (byte) 272486, (byte) 614, (byte) 13254757, (byte) 1890, (byte) 4188, (byte) 9777269, (byte) 683561830, (byte) 7270, (byte) 101, (byte) 5685, (byte) 35553884, (byte) 80887157, (byte) 102, (byte) 358, (byte) 2141452645, (byte) 102, (byte) 126429788, (byte) 177781, (byte) 228198, (byte) 4329318, (byte) 1229667, (byte) 823, (byte) 121180, (byte) 864373, (byte) 358, (byte) 4966, (byte) 325405240, (byte) 1001315, (byte) 28961116, (byte) 50248821, (byte) 870, (byte) 102, (byte) 42338, (byte) 2037047};
        // Decoded with the charset passed in, so the platform default charset plays no part.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
