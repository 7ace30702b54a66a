/*
 * Compares two values by converting each one with the mapper and then asking the wrapped checker
 * whether the two converted keys are equal. For example, with FirstOfPair as the mapper, two pairs
 * with the same first element count as equal whatever their second elements are.
 */
package operation.binding;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.EqualityChecker;

public class KeyedEquality <MainValue,ValueToCompare> implements EqualityChecker<MainValue> { //Decorator pattern
    private final Converter<? super MainValue, ? extends ValueToCompare> mapper;
    private EqualityChecker<? super ValueToCompare> comparator;

    public KeyedEquality(Converter<? super MainValue, ? extends ValueToCompare> mapper, EqualityChecker<? super ValueToCompare> comparator) {
        this.mapper = mapper;
        this.comparator = comparator;
    }

    @Override
    public boolean areEqual(MainValue a, MainValue b) {
        return comparator.areEqual(mapper.convert(a),
                mapper.convert(b)); //comparator - internal key
    }
}
