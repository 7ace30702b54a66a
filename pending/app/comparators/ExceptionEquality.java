package app.comparators;

public final class ExceptionEquality implements com.dorrebex.android.base.interfaces.EqualityChecker<Throwable> {
    /**
     * Exceptions count as equal when they share a runtime class; messages and causes are ignored.
     */
    public static final com.dorrebex.android.base.interfaces.EqualityChecker<? super Exception> defaultExceptionEquality = Equalities.sameClassEquality();
}
