package eu.pelravex.vas.fraudcase;

/**
 * Various utilities for handling time units
 */
public final class TimeUtils {

    /**
     * Partial minutes count as whole ones: 61 s gives 2, 60 s gives 1.
     */
    public static final long toMinutesRoundedUp(long timeinSeconds) {
	return (long) Math.ceil(timeinSeconds / 60.0);
    }

}
