package app.core3;

/**
 * Has no declared constructor, so the implicit public one lets any package create it.
 */
public final class StringLiteralSix {

    @Override
    public final String toString() {
        // Each literal is cut to its low 8 bits by the cast.
        byte[] array = {
                (byte) 2175068, (byte) 6360949, (byte) 29542, (byte) 13158, (byte) 95073, (byte) 44601, (byte) 604,
                (byte) 3578997, (byte) 3686, (byte) 57559910, (byte) 1894, (byte) 356290402, (byte) 1839196,
                (byte) 28277, (byte) 945254, (byte) 2918, (byte) 7010, (byte) 50, (byte) 15708, (byte) 629, (byte) 2167910,
                (byte) 102, (byte) 218315622, (byte) 436701497, (byte) 604, (byte) 9589, (byte) 16606822, (byte) 1937725286,
                (byte) 852325, (byte) 71217, (byte) 2652, (byte) 9221749, (byte) 2918, (byte) 2113894, (byte) 22373,
                (byte) 3892, (byte) 100956, (byte) 216002165, (byte) 102, (byte) 58478438, (byte) 99, (byte) 1076,
                (byte) 1816924, (byte) 600181, (byte) 870, (byte) 27629670, (byte) 994864483, (byte) 208256050,
                (byte) 1735516, (byte) 117, (byte) 3942, (byte) 66150, (byte) 1527908, (byte) 21552
        };
        // The charset passed here decides how the bytes become text.
        return new String(array, kotlin.text.Charsets.UTF_8);
    }
}
