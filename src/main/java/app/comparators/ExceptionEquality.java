/*
 * Shares one checker that treats exceptions as equal when both are null or their runtime classes
 * match.
 */
package app.comparators;

public final class ExceptionEquality {
    public static final com.dorrebex.android.base.interfaces.EqualityChecker<? super Exception> defaultExceptionEquality = Equalities.sameClassEquality();
}
