/*
 * Event filter that matches objects by their two flags, where a null expected value means any
 * value is accepted.
 */
package eu.pelravex.vas.amount;

import com.dorrebex.android.logic.event.EventFilter;

public class FlagFilter implements EventFilter<HasFlags> {
    private Boolean expectedParametrized;
    private Boolean expectedVarianted;

    public FlagFilter(Boolean expectedParametrized, Boolean expectedVarianted) {
        this.expectedParametrized = expectedParametrized;
        this.expectedVarianted = expectedVarianted;
    }

    /**
     * The null checks run before the Boolean values are unboxed into the boolean helpers. Example:
     * expected (null, TRUE) against actual (false, true) skips the parametrized test and compares
     * true == true, so it matches.
     */
    public static boolean matches(Boolean expectedParametrized, Boolean expectedVarianted, boolean actualParametrized, boolean actualVarianted) {
        if (expectedParametrized == null && expectedVarianted == null) {
            return true;
        }

        if (expectedParametrized == null) {
            return equalVarianted(expectedVarianted, actualVarianted);
        }

        if (expectedVarianted == null) {
            return equalParametrized(expectedParametrized, actualParametrized);
        }

        return equalParametrized(expectedParametrized, actualParametrized) && equalVarianted(expectedVarianted, actualVarianted);
    }

    private static boolean equalParametrized(boolean expectedParametrized, boolean actualParametrized) {
        return expectedParametrized == actualParametrized;
    }

    private static boolean equalVarianted(boolean expectedVarianted, boolean actualVarianted) {
        return expectedVarianted == actualVarianted;
    }

    @Override
    public boolean accepts(HasFlags object) {
        // accepts expects a non-null object whose getFlags() returns a value.
        final Flags flags = object.getFlags();
        return matches(expectedParametrized, expectedVarianted, flags.isParametrized(), flags.isVarianted());
    }
}
