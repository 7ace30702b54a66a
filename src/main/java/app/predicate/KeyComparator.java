/*
 * Orders objects by comparing the keys keyFunction extracts, using the supplied comparator; both
 * keys are recomputed on every compare call, so costly key functions run repeatedly.
 */
package app.predicate;

import app.collect.Converter;

import java.util.Comparator;

public class KeyComparator<MainType, NestedType> implements Comparator<MainType> {

	private final Converter<? super MainType, ? extends NestedType> keyFunction;
	private final Comparator<? super NestedType> comparator;

	public KeyComparator(Converter<? super MainType, ? extends NestedType> keyFunction, Comparator<? super NestedType> comparator) {
		this.keyFunction = keyFunction;
		this.comparator = comparator;
	}

	@Override
	public int compare(MainType a, MainType b) {
		return comparator.compare(keyFunction.convert(a), keyFunction.convert(b));
	}

}
