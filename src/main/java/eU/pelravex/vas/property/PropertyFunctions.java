/*
 * Supplies reusable Converter pipelines that read properties from a PropertySource or a list. They
 * locate one property by code and type through PropertyFinder, cast its value to the wanted type
 * and sometimes map it further. Several readers come in pairs: a list-level form such as
 * integerValue and a source-level form that first applies PROPERTIES. Other helpers copy a
 * source's list, filter properties by value class and join properties into styled text. Shared
 * converters live in static constants and are returned as they are.
 */
package eu.pelravex.vas.property;

import app.events.filter.Predicates;

import app.collections3.Lists;
import app.collections3.CollectingMapper;
import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.text.styled.StyledTextSetupsKt;

import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.util.StringUtils2;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.functional.ValueCastFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.ToStringFunction;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.functional.NumberFunctions;

import app.text10.TextFormatters;
import app.text10.InputValidators;
import app.collect.Converter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class PropertyFunctions {

	/**
	 * Builds a fresh LinkedList on every call, so changes to the result do not reach the source's
	 * own list.
	 */
	private static final Converter<PropertySource, List<Property2<?>>> COPY_PROPERTIES = source -> copyOf(source);

	private static final Converter<PropertySource, List<? extends Property2<?>>> PROPERTIES = PropertySource::getProperties;

	/**
	 * Used by PropertyViewActions to pick the properties shown in its label view, passing String
	 * and Number values through typeFilter.
	 */
	static final Converter<Collection<? extends Property2<?>>, List<Property2<?>>> NUMERIC_FILTER = typeFilter(String.class, Number.class);


	private static List copyOf(PropertySource propertySource) {
		return new LinkedList<>(Lists.nonNullList(propertySource.getProperties()));
	}

	public static Converter<PropertySource, List<Property2<?>>> copyProperties() {
		return COPY_PROPERTIES;
	}

	/**
	 * Takes the getter's value and casts it to type through ValueCastFunction.
	 */
	public static <T> Converter<ValueGetter, T> castTo(Class<T> type) {
		return new ValueCastFunction<>(type);
	}

	public static Converter<Collection<? extends Property2<?>>, List<Property2<?>>> byName(final String canonicalName) {
		return CollectionFunctions.filterList(EventFilters.charSequencePredicateFilter(Predicates.notAny(InputValidators.prefixMatches(canonicalName))));
	}

	public static <T> Converter<List<? extends Property2<?>>, T> valuesOf(String key, Class<T> clazz) {
		// PropertyFinder runs first and the cast second. For key "count" and Number.class, a
		// property with code "count" holding Integer 5 is found because Number accepts Integer,
		// and it yields 5.
		return Functions.compose(propertyFinder(key, clazz), castTo(clazz));
	}

	public static Converter<List<? extends Property2<?>>, Number> numberValue(String key) {
		return valuesOf(key, Number.class);
	}

	private static <T> Converter<PropertySource, T> valueWith(String key, Class<?> clazz, Converter<? super Property2, ? extends T> mapping) {
		// Chains three steps: read the source's properties, find the one matching key and clazz,
		// then apply mapping to that whole property.
		return Functions.wrap(PROPERTIES).andThen(propertyFinder(key, clazz)).andThen(mapping);
	}

	public static <T> Converter<PropertySource, T> valueOf(String key, Class<T> type) {
		return valueWith(key, type, castTo(type));
	}

	public static Converter<PropertySource, Integer> integerProperty(String key) {
		return Functions.wrap(PROPERTIES).andThen(integerValue(key));
	}

	public static Converter<List<? extends Property2<?>>, Integer> integerValue(String key) {
		// Looks the value up as a Number first, so a property holding a Long or BigDecimal is
		// still found before NumberFunctions.toInteger narrows it.
		return Functions.wrap(numberValue(key)).andThen(NumberFunctions.toInteger());
	}

	public static Converter<List<? extends Property2<?>>, Long> longValue(String key) {
		return Functions.wrap(numberValue(key)).andThen(NumberFunctions.toLong());
	}

	public static Converter<? super PropertySource, String> objectValue(String key) {
		// Object.class lets any value type match, and the found property goes through
		// Mappers.keyMapper instead of having its value cast.
		return valueWith(key, Object.class, Mappers.keyMapper());
	}

	public static Converter<PropertySource, Boolean> booleanValue(String key, boolean defaultValue) {
		// Wraps the Boolean lookup in Functions.orElse with defaultValue as the fallback.
		return Functions.orElse(valueOf(key, Boolean.class), defaultValue);
	}

	public static <T extends Enum<T>> Converter<PropertySource, T> enumValue(String key, Class<T> enumClass) {
		// Reads the value as a String first, then parses it with Functions.enumParser for
		// enumClass.
		return Functions.compose(valueOf(key, String.class), Functions.enumParser(enumClass));
	}

	public static Converter<List<? extends Property2<?>>, String> stringProperties(String key) {
		return valuesOf(key, String.class);
	}

	public static Converter<PropertySource, String> stringValue(String key) {
		return Functions.compose(properties(), stringProperties(key));
	}

	public static Converter<PropertySource, List<? extends Property2<?>>> properties() {
		return PROPERTIES;
	}

	public static Converter<PropertySource, Calendar> calendarValue(String key) {
		return valueOf(key, Calendar.class);
	}

	public static <T> Converter<Iterable<? extends Property2<?>>, Property2<? extends T>> propertyFinder(String tag, Class<T> clazz) {
		return new PropertyFinder<>(tag, clazz);
	}

	/**
	 * Keeps the properties whose value type matches one of the given classes.
	 */
	public static Converter<Collection<? extends Property2<?>>, List<Property2<?>>> typeFilter(final Class<?>... types) {
		// A property passes through unchanged when Predicates.classesMatch accepts it for the
		// given types, and otherwise it is replaced by the result of Functions.nullFunction.
		return CollectingMapper.mapToList(Functions.ifThenElse(Predicates.classesMatch(types), Functions.identity(), Functions.nullFunction()));
	}

	public static Converter<List<? extends Property2<?>>, BigDecimal> decimalValue(String key) {
		return valuesOf(key, BigDecimal.class);
	}

	public static Converter<PropertySource, BigDecimal> decimalProperty(String key) {
		return Functions.wrap(PROPERTIES).andThen(decimalValue(key));
	}

	public static Converter<List<? extends Property2<?>>, Map<String, Object>> mapValue(String key) {
		// ObjectUtils.castClass gives the raw Map class the type Map<String, Object>, and only the
		// raw Map type is tested when finding the property.
		return valuesOf(key, ObjectUtils.castClass(Map.class));
	}

	public static <E> Converter<PropertySource, List<E>> listValue(String key) {
		return valueOf(key, ObjectUtils.<List, List<E>>castClass(List.class));
	}

	public static Converter<Iterable<? extends Property2>, CharSequence> joinLabels() {
		return join(StringUtils2.NEW_LINE);
	}

	public static Converter<Iterable<? extends Property2>, CharSequence> joinWithColon() {
		return join(": ");
	}

	// Each property becomes its bold key, the separator and its value as text.
	private static Converter<Iterable<? extends Property2>, CharSequence> join(final String separator) {
		ChainedFunction keyFunction = Functions.wrap(Mappers.keyMapper())
				.andThen(TextFormatters.styled(StyledTextSetupsKt.bold()));

		// Pairs are separated by StringUtils2.NEW_LINE while separator sits between key and value.
		// With joinWithColon, key "Size" and value 3 give the line "Size: 3", and with joinLabels
		// the key and value fall on separate lines.
		return TextFormatters.pairedSpans(StringUtils2.NEW_LINE, separator, keyFunction, new NullSafeComposedFunction<>(
				new ValueCastFunction<>(Object.class), ToStringFunction.INSTANCE));
	}

	public static Converter<ValueGetter<?>, String> labelOf() {
		// Composes Functions.valueGetter with Functions.toStringOf to turn a getter's value into a
		// String.
		return Functions.toStringOf(Functions.valueGetter());
	}


}
