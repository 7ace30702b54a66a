/*
 * Builds equality checkers: by a mapped key compared with the default equality, a wrapper that
 * keeps nulls from the delegate, a check of runtime classes only, and entity equality built from a
 * nullable-id mapper.
 */
package app.comparators;

import operation.binding.KeyedEquality;

public final class Equalities {
    public static <M, N> com.dorrebex.android.base.interfaces.EqualityChecker<? super M> equalityByKey(app.collect.Converter<? super M, ? extends N> mapper) {
        return new KeyedEquality<M, N>(eu.pelravex.vas.functional.Functions.fallbackIfNull(mapper, null), defaultEquality());
    }

    public static <T> com.dorrebex.android.base.interfaces.EqualityChecker<T> nullSafe(com.dorrebex.android.base.interfaces.EqualityChecker<? super T> delegate) {
        return new NullSafeEquality<T>(delegate);
    }


    public static com.dorrebex.android.base.interfaces.EqualityChecker<Object> sameClassEquality() {
        return (first, second) -> Equalities.sameClass(first, second);
    }

    private static boolean sameClass(Object first, Object second) {
        // Two nulls count as equal and a null never equals a non-null value; otherwise only
        // runtime classes matter, so two different objects of the same class are equal.
        return (first == null && second == null)
                || (first != null && second != null && first.getClass() == second.getClass());
    }

    public static com.dorrebex.android.base.interfaces.EqualityChecker<Object> defaultEquality() {
        return com.dorrebex.android.base.interfaces.EqualityFunctionsKtKt.comparator();
    }

    public static com.dorrebex.android.base.interfaces.EqualityChecker<? super eu.pelravex.vas.matchers.HasNullableId> equalityOfEntities() {
        // Composes equalityByKey with the mapper from nullableIdMapper, so entities compare by
        // whatever key that mapper yields, using the default equality.
        return equalityByKey(eu.pelravex.vas.matchers.Mappers.nullableIdMapper());
    }
}
