/*
 * Caches converter results as input/result pairs and answers repeated inputs from the cache. The
 * supplied checker, not equals, decides when two inputs match.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.EqualityChecker;

import eu.pelravex.vas.matchers.Pair2;

import java.util.Collection;
import java.util.LinkedList;

public class MemoizingFunction<F, T> implements Converter<F, T> {

	private final Collection<Pair2<F, T>> cache = new LinkedList<Pair2<F,T>>();
	private final EqualityChecker<? super F> equality;
	private final Converter<? super F, ? extends T> function;

	public static <F, T> Converter<F, T> of(Converter<? super F, ? extends T> function, EqualityChecker<? super F> equality) {
		// of takes function and then equality, which is the reverse of the constructor's order.
		return new MemoizingFunction<F, T>(equality, function);
	}

	public MemoizingFunction(EqualityChecker<? super F> equality, Converter<? super F, ? extends T> function) {
		this.equality = equality;
		this.function = function;
	}

	@Override
	public T convert(F input) {
		// The scan runs in insertion order, so the first stored input the checker matches wins,
		// and lookup time grows with the number of distinct inputs.
		for (Pair2<F, T> item : cache) {
			if (equality.areEqual(input, item.first)) {
				return item.second;
			}
		}

		T result = function.convert(input);
		// Null results are stored as well, so a null answer is not recomputed. This class only
		// ever adds entries and never removes them.
		cache.add(Pair2.of(input, result));
		return result;
	}
}
