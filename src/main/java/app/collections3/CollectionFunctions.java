/*
 * Static factories that build Converter objects for collection work: reading a DataCollection's
 * data list, picking elements by index or predicate, mapping, filtering, pairing, sorting and
 * inserting. The factories build on each other, so dataElementAt chains collectionData with
 * elementAt, firstElement and firstElementWrapped both call dataElementAt(0), and the filter
 * helpers feed conditional converters to mapEachToList. Optional-returning variants wrap a plain
 * converter with Functions.wrapOptional. The class holds no fields, and every public method
 * returns a Converter.
 */
package app.collections3;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.DataCollection;

import app.collect.Converter;
import app.predicate.BiConditionMatcher;

import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.LiftingOps;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.TriFunction;
import eu.pelravex.vas.matchers.Pair2;

import ui.adapter3.PositionedItem;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionFunctions {

	/**
	 * Method reference to getData, so converting a null DataCollection throws
	 * NullPointerException; dataElementAt guards against that with NullSafeComposedFunction.
	 */
	public static <E> Converter<DataCollection<E>, List<E>> collectionData() {
		return DataCollection::getData;
	}

	/**
	 * Composes firstElement, which is dataElementAt(0), with the given mapping.
	 */
	public static <E, To> Converter<DataCollection<E>, To> firstElementThen(final Converter<? super E, ? extends To> mapping) {
		return Functions.compose(CollectionFunctions. <E>firstElement(), mapping);
	}

	/**
	 * Runs FirstMatchMapper over the list returned by getData.
	 */
	public static <E> Converter<DataCollection<E>, E> firstMatching(final EventFilter<? super E> matchPredicate) {
		return Functions.compose(CollectionFunctions. <E>collectionData(), CollectionFunctions.filterIterable(matchPredicate));
	}

	public static <T> Converter<List<? extends T>, T> firstOfList() {
		return CollectionFunctions.elementAt(0);
	}

	public static <From, To> Converter<Collection<? extends From>, List<To>> flatMapToList(Converter<? super From, ? extends Collection<? extends To>> mapping) {
		return new FlatMapCollection<>(mapping);
	}

	public static <E> Converter<DataCollection<E>, Optional<E>> matchingWrapped(final EventFilter<? super E> matchPredicate) {
		// Same composition as firstMatching, with the result wrapped in an Optional.
		return Functions.wrapOptional(Functions.compose(CollectionFunctions. <E>collectionData(), CollectionFunctions. <E>filterIterable(matchPredicate)));
	}

	public static <E> Converter<DataCollection<E>, E> firstElement() {
		return CollectionFunctions.dataElementAt(0);
	}

	public static <E> Converter<DataCollection<E>, Optional<E>> firstElementWrapped() {
		return Functions.wrapOptional(CollectionFunctions.<E>dataElementAt(0));
	}

	/**
	 * Identity is the first source, so the first part of every pair is the input itself.
	 */
	public static <First, Second> Converter<First, List<Pair2<First, Second>>> zipWithEach(Converter<? super First, ? extends Iterable<? extends Second>> secondSource) {
		return CollectionFunctions.pairWithEach(Functions.identity(), secondSource);
	}

	/**
	 * Passes the input through Lists.nullIfEmptyCollection rather than returning it unchanged.
	 */
	public static <C extends Collection<?>> Converter<? super C, C> identityCollection() {
		return collection -> Lists.nullIfEmptyCollection(collection);
	}

	public static <E> Converter<E, List<E>> wrapAsList() {
		return element -> Lists.singletonList(element);
	}

	/**
	 * A null collection throws NullPointerException here, since size is invoked on it.
	 */
	public static Converter<Collection<?>, Integer> collectionSize() {
		return Collection::size;
	}

	/**
	 * Size of the DataCollection's data list, via collectionData and then collectionSize.
	 */
	public static <E> Converter<DataCollection<E>, Integer> dataSize() {
		return Functions.compose(CollectionFunctions.<E>collectionData(), CollectionFunctions.collectionSize());
	}

	/**
	 * Collections.emptyList is immutable and shared, so callers must not add to the returned list.
	 */
	public static <T> Converter<Object, List<T>> constantEmptyList() {
		return Functions.constant(Collections.<T>emptyList());
	}

	/**
	 * Maps each element to itself through mapEachToList, turning any collection into a List.
	 */
	public static <T> Converter<Collection<? extends T>, List<T>> collectionsToLists() {
		return CollectionFunctions.<T, T>mapEachToList(Functions.identity());
	}

	/**
	 * The index is fixed when the converter is built; the lookup itself is done by
	 * IndexedElementMapper.
	 */
	public static <T> Converter<List<? extends T>, T> elementAt(final int index) {
		return new IndexedElementMapper<>(index);
	}

	/**
	 * IndexOfFinder takes source first and matcher second, the reverse of this method's parameter
	 * order.
	 */
	public static <T> Converter<T, Integer> countWhere(BiConditionMatcher<? super T, ? super T> matcher,
													   ValueGetter<? extends Iterable<? extends T>> source) {
		return new IndexOfFinder<>(source, matcher);
	}

	public static <From, To> Converter<Collection<? extends From>, List<To>> mapEachToList(Converter<? super From, ? extends To> mapping) {
		return CollectingMapper.mapToList(mapping);
	}

	public static <From, First, Second> Converter<From, List<Pair2<First, Second>>> pairWithEach(Converter<? super From, ? extends First> firstSource,
																								  Converter<? super From, ? extends Iterable<? extends Second>> secondSource) {
		// LiftingOps.pairFactory is the constructor handed to zipWith, so each output element is
		// what that factory builds from a first and a second value.
		return CollectionFunctions.zipWith(firstSource, secondSource, LiftingOps. <First, Second>pairFactory());
	}

	public static <From, First, Second, To> Converter<From, List<To>> zipWith(Converter<? super From, ? extends First> firstSource,
																			  Converter<? super From, ? extends Iterable<? extends Second>> secondSource,
																			  TriFunction<? extends To, ? super First, ? super Second> constructor) {
		return new CartesianMapper<>(firstSource, secondSource, constructor);
	}

	/**
	 * InsertAtMapper gets index -1 here, while fixedSupplier passes 0; the two factories differ
	 * only in that index.
	 */
	public static <T> Converter<Collection<T>, List<T>> repeatedFrom(ValueGetter<? extends T> source) {
		return new InsertAtMapper<>(-1, source);
	}

	public static <From> Converter<Collection<? extends From>, List<From>> filterList(EventFilter<? super From> predicate) {
		// Rejected elements are replaced by the nullSource result; whether those entries stay in
		// the list is decided by CollectingMapper.mapToList.
		return CollectionFunctions.mapEachToList(Functions.ifThenElse(predicate, Functions.<From>identity(), Functions. <From>nullSource()));
	}

	public static <From, To> Converter<Collection<? extends From>, List<To>> filterMapList(EventFilter<? super From> predicate,
	                                                                                       Converter<? super From, ? extends To> mapping) {
		// Accepted elements go through mapping and rejected ones through nullSource, as in
		// filterList.
		return CollectionFunctions.mapEachToList(Functions.ifThenElse(predicate, mapping, Functions. <To>nullSource()));
	}

	public static <T> Converter<Collection<T>, List<T>> wrapInList(T value) {
		// Wraps the fixed value in ConstantValue and delegates to repeatedFrom, so the insert
		// index is -1.
		return CollectionFunctions.repeatedFrom(ConstantValue.wrap(value));
	}

	public static <E> Converter<Collection<E>, List<E>> sortedCopy(Comparator<? super E> comparator) {
		// ListSorter runs through peek on the list built by collectionsToLists, so that list is
		// sorted and returned, not the input collection.
		return Functions.compose(CollectionFunctions.<E>collectionsToLists(), Functions.peek(new ListSorter<E>(comparator)));
	}

	public static <E> Converter<Integer, E> listIndexMapper(final List<? extends E> list) {
		// Wraps the fixed list in ConstantValue; indexedLookup then yields null for any index
		// Lists.isValidIndex rejects.
		return CollectionFunctions.indexedLookup(ConstantValue.wrap(list));
	}

	/**
	 * SafeVarargs is permitted because the method is static; the ValueGetter array goes straight
	 * to ListConcatenator.
	 */
	@SafeVarargs
	public static <To> Converter<Object, List<To>> concatLists(ValueGetter<Optional<To>>... sources) {
		return new ListConcatenator<>(sources);
	}

	/**
	 * Reads the list from source on each call, so the current value is used; an index that
	 * Lists.isValidIndex rejects gives null instead of throwing.
	 */
	private static Object elementOrNull(ValueGetter source, Integer i) {
		List list = (List) source.getValue();
		return Lists.isValidIndex(i, list) ? list.get(i) : null;
	}

	@SuppressWarnings("unchecked")
	private static List listFromResult(Converter mapping, Object from) {
		return Lists.nonNullList((List) mapping.convert(from));
	}

	public static <E> Converter<Collection<? extends E>, List<PositionedItem<E>>> optionalItems() {
		return IndexedListMapper.getInstance();
	}

	public static <T> Converter<DataCollection<T>, T> dataElementAt(int index) {
		// The explicit cast pins the first converter's type so NullSafeComposedFunction.of can
		// infer T for the chain.
		return NullSafeComposedFunction. of((Converter<DataCollection<T>, List<T>>) CollectionFunctions. <T>collectionData(), CollectionFunctions. <T>elementAt(index));
	}

	public static <From, To> Converter<Collection<? extends From>, List<To>> mapEachEager(Converter<? super From, ? extends To> mapping) {
		// Passes false as the second argument to mapToListKeepingNulls, whereas mapEachToList uses
		// mapToList.
		return CollectingMapper.mapToListKeepingNulls(mapping, false);
	}

	public static <E> Converter<Integer, E> indexedLookup(final ValueGetter<? extends List<? extends E>> source) {
		// The cast to E is unchecked because elementOrNull works on raw types.
		return index -> (E) elementOrNull(source, index);
	}

	public static <E> Converter<Iterable<? extends E>, E> filterIterable(final EventFilter<? super E> predicate) {
		return new FirstMatchMapper<>(predicate);
	}

	public static <E> Converter<DataCollection<E>, List<PositionedItem<E>>> dataOptionalItems() {
		return Functions.compose(CollectionFunctions. <E>collectionData(), CollectionFunctions. <E>optionalItems());
	}

	public static <F, E> Converter<F, List<E>> mapToList(Converter<? super F, ? extends List<E>> mapping) {
		// Each conversion runs mapping, then listFromResult passes the result through
		// Lists.nonNullList.
		return source -> listFromResult(mapping, source);
	}

	public static <T> Converter<Collection<T>, List<T>> fixedSupplier(ValueGetter<? extends T> supplier) {
		return new InsertAtMapper<>(0, supplier);
	}

	public static <E> Converter<Iterable<? extends E>, Optional<E>> filterIterableWrapped(EventFilter<? super E> predicate) {
		return Functions.wrapOptional(CollectionFunctions. <E>filterIterable(predicate));
	}

}
