/*
 * Wraps another equality checker so that it is called only when bothNotNull holds for the pair;
 * otherwise the result is whatever bothNull reports, so the delegate is never handed a pair
 * containing null.
 */
package app.comparators;

class NullSafeEquality<T> implements com.dorrebex.android.base.interfaces.EqualityChecker<T> {
    private com.dorrebex.android.base.interfaces.EqualityChecker<? super T> delegate;

    NullSafeEquality(com.dorrebex.android.base.interfaces.EqualityChecker<? super T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean areEqual(T first, T second) {
        return eu.pelravex.vas.util.ObjectUtils.bothNotNull(first, second) ? delegate.areEqual(first, second) : eu.pelravex.vas.util.ObjectUtils.bothNull(first, second);
    }
}
