/*
 * Treats two objects as equal when the long keys that a subclass extracts from them match,
 * compared as primitives with ==.
 */
package eu.pelravex.vas.functional;

import com.dorrebex.android.base.interfaces.EqualityChecker;

public abstract class LongKeyEquality<T> implements EqualityChecker<T> {

	@Override
	public boolean areEqual(T smth1, T smth2) {
		return keyOf(smth1) == keyOf(smth2);
	}

	protected abstract long keyOf(T p_smth);

}
