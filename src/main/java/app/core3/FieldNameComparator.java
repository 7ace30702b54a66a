package app.core3;

import java.lang.reflect.Field;
import java.util.Comparator;
import util.comparison.ComparisonFacade;

// Comparator for Fields — sorts by name.
public final class FieldNameComparator<T> implements Comparator {
    /**
     * Raw Comparator: any argument that is not a Field throws ClassCastException.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonFacade.compareNullable(((Field) o1).getName(), ((Field) o2).getName());
    }
}
