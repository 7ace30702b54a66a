/*
 * Orders LoggingEvent objects by ascending timestamp through ComparisonFacade; passing any other
 * object type fails the cast.
 */
package app.protection;

import java.util.Comparator;

import util.comparison.ComparisonFacade;

public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonFacade.compareValues(((LoggingEvent) first).getTimestamp(), ((LoggingEvent) second).getTimestamp());
    }
}
