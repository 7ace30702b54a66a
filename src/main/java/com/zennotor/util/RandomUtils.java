package com.zennotor.util;

import java.util.Random;

/**
 * Random helpers that java.util.Random lacks on older Android versions.
 */
public final class RandomUtils {
    private RandomUtils() {
    }

    /**
     * A uniformly distributed value in [0, bound) taken from random; bound must be positive.
     */
    public static long nextLong(Random random, long bound) {
        if (bound <= 0) {
            throw new IllegalArgumentException("bound must be positive: " + bound);
        }
        long bits;
        long value;
        do {
            bits = random.nextLong() >>> 1;
            value = bits % bound;
        } while (bits - value + (bound - 1) < 0);
        return value;
    }
}
