/*
 * Four access levels ranked by an int, GUEST 0 up to AUTHENTICATED 3; every comparison here uses
 * that rank. highest returns GUEST for empty input, and highest of ANONYMOUS and REGISTERED is
 * REGISTERED.
 */
package eu.pelravex.vas.auth;

public enum Level {
    GUEST(0),
    ANONYMOUS(1),
    REGISTERED(2),
    AUTHENTICATED(3);

    private int level;

    public static Level highest(Iterable<Level> levels) {
        Level result = GUEST;
        for (Level candidate : levels) {
            if (candidate.isAbove(result)) {
                result = candidate;
            }
        }
        return result;
    }

    // Lowest of the given levels that is not below the minimum; AUTHENTICATED when none is lower.
    public static Level lowestAtLeast(Iterable<Level> levels, Level minimum) {
        // Example: levels ANONYMOUS, REGISTERED and AUTHENTICATED with minimum REGISTERED give
        // REGISTERED.
        Level result = AUTHENTICATED;
        for (Level candidate : levels) {
            int level = candidate.level;
            if (level < result.level && level >= minimum.level) {
                result = candidate;
            }
        }
        return result;
    }

    public boolean isAbove(Level other) {
        return level > other.level;
    }

    Level(int level) {
        this.level = level;
    }
}
