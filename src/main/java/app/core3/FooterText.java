package app.core3;

/**
 * Rebuilt from bytes on each call and decoded with an explicit charset.
 */
public final class FooterText {

    @Override
    public final String toString() {
        // Each literal is narrowed to its low 8 bits by the cast.
        byte[] bytes = {(byte) 2175068, (byte) 6360949, (byte) 29542, (byte) 13158, (byte) 95074, (byte) 44644, (byte) 604, (byte) 3578997, (byte) 3686, (byte) 57559910, (byte) 1894, (byte) 356290353, (byte) 1839196, (byte) 28277, (byte) 945254, (byte) 2918, (byte) 7010, (byte) 51, (byte) 15708, (byte) 629, (byte) 2167910, (byte) 102, (byte) 218315620, (byte) 436701496, (byte) 604, (byte) 9589, (byte) 16606822, (byte) 1937725286, (byte) 852326, (byte) 71222, (byte) 2652, (byte) 9221749, (byte) 2918, (byte) 2113894, (byte) 22374, (byte) 3891, (byte) 100956, (byte) 216002165, (byte) 102, (byte) 58478438, (byte) 101, (byte) 1081, (byte) 1816924, (byte) 600181, (byte) 870, (byte) 27629670, (byte) 994864483, (byte) 208256053, (byte) 1735516, (byte) 117, (byte) 3942, (byte) 66150, (byte) 1527907, (byte) 21557};
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
