package app.events.filter;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import app.comparators.Equalities;
import eu.pelravex.vas.functional.ConstantValue;

/**
 * Predicate that tests for equality of stored value and passed object.
 * <p>
 * Test uses an {@link EqualityChecker}. By default
 * {@link Equalities#defaultEquality()} is used.
 *
 * @param <T> - compared value type
 */
public class EqualsPredicate<T> implements EventFilter<T> {
	private final ValueGetter<? extends T> valueSupplier;

	/**
	 * Create predicate using {@link Equalities#defaultEquality()} using {@code valueSupplier} to provide a compared value.
	 *
	 * @param valueSupplier - supplier for compared value
	 */
	public EqualsPredicate(final ValueGetter<? extends T> valueSupplier) {
		this.equalityChecker = Equalities.defaultEquality();
		this.valueSupplier = valueSupplier;
	}

	/**
	 * Create predicate using specified equality checker comparing value provided by {@code valueSupplier}.
	 *
	 * @param valueSupplier - supplier for compared value
	 * @param equality      - equality checker
	 */
	public EqualsPredicate(final ValueGetter<? extends T> valueSupplier, final EqualityChecker<? super T> equality) {
		this.equalityChecker = Equalities.defaultEquality();
		this.valueSupplier = valueSupplier;
		// The equality argument replaces the default assigned above. A null equality makes accepts
		// throw NullPointerException.
		this.equalityChecker = equality;
	}

	/**
	 * Create predicate using {@link Equalities#defaultEquality()} and a constant value.
	 *
	 * @param value - compared value
	 */
	public EqualsPredicate(final T value) {
		this.equalityChecker = Equalities.defaultEquality();
		// ConstantValue.of fixes the compared value at construction.
		this.valueSupplier = ConstantValue.of(value);
	}

	/**
	 * Every constructor assigns this field.
	 */
	private EqualityChecker<? super T> equalityChecker;

	/**
	 * @param dummy - object to test
	 * @return <ul>
	 * <li><code>true</code> if object equals to given value,</li>
	 * <li><code>false</code> otherwise.</li>
	 * </ul>
	 */
	@Override
	public boolean accepts(final T dummy) {
		// The supplier is read on every test. The supplied value is the first argument and the
		// tested object the second; null on either side goes to the checker.
		return equalityChecker.areEqual(valueSupplier.getValue(), dummy);
	}
}
