package eu.pelravex.operations.event;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.EqualityFunctionsKtKt;
import com.dorrebex.android.logic.event.EventFilter;

/**
 * {@link EventFilter} implementation of {@link OperationResultEvent} using
 * {@link EqualityChecker} instances to filter {@link OperationEvent}.
 *
 * @param <Type>  event type
 * @param <Param> query parameter
 */
public class EqualityEventFilter<Type, Param, Result, Error> implements EventFilter<OperationResultEvent<Type, Param, Result, Error>> {

	private EqualityChecker<? super Type> eq;
	private Type expected;

	public EqualityEventFilter(EqualityChecker<? super Type> equality, Type expected) {
		this.eq = equality;
		this.expected = expected;
	}

	/**
	 * Creates a filter on the event type alone, compared with the checker from
	 * EqualityFunctionsKtKt.comparator().
	 */
	public static <Type, Param, Result, Error> EqualityEventFilter<Type, Param, Result, Error> equalTo(Type expected) {
		return new EqualityEventFilter<>(EqualityFunctionsKtKt.comparator(), expected);
	}

	@Override
	public boolean accepts(OperationResultEvent<Type, Param, Result, Error> evt) {
		// Only the type is compared. Param, result, error and success do not affect acceptance.
		return eq.areEqual(expected, evt.getType());
	}
}
