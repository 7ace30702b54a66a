/*
 * Factory of EventFilter instances for the matcher types in this package. Most factories pair a
 * value predicate from Predicates with a field mapper from Mappers, through mapThen or a similar
 * combinator. Others are method references to one boolean getter such as isReady, isGranted or
 * isValid. The two filters held in static fields are shared; getters return the same instance on
 * each call.
 */
package eu.pelravex.vas.matchers;

import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;

public final class EventFilters {
    /**
     * Passes items whose isActive is true.
     */
    private static final EventFilter<HasActivity> dispatchFilter = HasActivity::isActive;
    /**
     * Passes Readable items whose isReady is true.
     */
    private static final EventFilter<Readable> activeFilter = Readable::isReady;

    public static EventFilter<Readable> getActiveFilter() {
        return activeFilter;
    }

    /**
     * Equality on the id, built by delegating to longPredicateFilter with an isEqualTo predicate.
     */
    public static EventFilter<Identifiable2> longIdFilter(long value) {
        return longPredicateFilter(Predicates.isEqualTo(value));
    }

    public static EventFilter<HasText> stringFilter(EventFilter<? super String> predicate) {
        return Predicates.mapThen(predicate, Mappers.textMapper());
    }

    /**
     * The prefix test from Predicates.startsWithText is applied to the code value.
     */
    public static EventFilter<HasCode> charSequenceFilter(CharSequence value) {
        return charSequencePredicateFilter(Predicates.startsWithText(value));
    }

    /**
     * Uses the nullable-id mapper, so the Long passed in is compared with that boxed id.
     */
    public static EventFilter<HasNullableId> boxedLongFilter(Long value) {
        return Predicates.mapThen(Predicates.isEqualTo(value), Mappers.nullableIdMapper());
    }

    public static <T> EventFilter<Supplier<T>> objectFilter(T value) {
        return Predicates.mapThen(Predicates.isEqualTo(value), Mappers.valueMapper());
    }

    /**
     * Exact match on the text, by way of stringFilter with isEqualTo.
     */
    public static EventFilter<HasText> stringValueFilter(String value) {
        return stringFilter(Predicates.isEqualTo(value));
    }

    public static EventFilter<HasActivity> getDispatchFilter() {
        return dispatchFilter;
    }

    public static EventFilter<HasStatus> intFilter(int value) {
        return Predicates.mapThen(Predicates.isEqualTo(value), Mappers.statusMapper());
    }

    public static EventFilter<Identifiable2> longPredicateFilter(EventFilter<? super Long> predicate) {
        return Predicates.mapThen(predicate, Mappers.idMapper());
    }

    /**
     * Takes no value; the test comes wholly from Predicates.textMapped on the display name.
     */
    public static EventFilter<HasDisplayName> singleFilter() {
        return Predicates.textMapped(Mappers.displayNameMapper());
    }

    public static EventFilter<HasCode> charSequencePredicateFilter(EventFilter<? super String> predicate) {
        return Predicates.mapThen(predicate, Mappers.codeMapper());
    }

    public static EventFilter<HasCode> stringMatchFilter(String value) {
        return Predicates.matchesProjected(value, Mappers.codeMapper());
    }

    public static EventFilter<Grantable> grantedFilter() {
        return Grantable::isGranted;
    }

    public static EventFilter<HasTitle> supplierStringFilter(EventFilter<? super String> predicate) {
        return Predicates.mapThen(predicate, Mappers.titleMapper());
    }

    public static EventFilter<Validatable> validFilter() {
        return Validatable::isValid;
    }

    /**
     * Passes exactly the items that grantedFilter rejects.
     */
    public static EventFilter<Grantable> grantedPerValueFilter() {
        return Predicates.notPredicate(grantedFilter());
    }

    public static EventFilter<Toggleable> enabledFilter() {
        return Toggleable::isEnabled;
    }

    public static EventFilter<Checkable2> sourceFilter() {
        return Checkable2::isChecked;
    }

    public static EventFilter<Selectable> flaggedFilter() {
        return Selectable::isSelected;
    }
}
