/*
 * Supplies ready-made Converter instances that pull one property out of the interface objects in
 * this package and in the toolkit. Most are plain method references. A few compose two converters
 * or build a FlaggedValue from a value and a flag. Each call returns a converter that holds no
 * state of its own.
 */
package eu.pelravex.vas.matchers;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.model.WithDescription;

import app.collect.Converter;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.util.ObjectUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class Mappers {

    public static Converter<HasCode, String> codeMapper() {
        return HasCode::getCode;
    }

    public static Converter<HasTitle, String> titleMapper() {
        return HasTitle::getTitle;
    }

    public static Converter<Titled, String> titledTitleMapper() {
        return Titled::getTitle;
    }

    /**
     * Calls get() on every conversion, so a supplier whose result changes can give a different
     * value each time.
     */
    public static <T> Converter<Supplier<? extends T>, T> valueMapper() {
        return Supplier::get;
    }

    public static <C> Converter<HasItems<C>, List<C>> itemsMapper() {
        // This is the same converter as listItemsMapper; the two names share one implementation.
        return listItemsMapper();
    }

    public static <From> Converter<From, String> convertedTextMapper(
            Converter<? super From, ? extends HasText> mapper
    ) {
        // The generic types force the order: mapper turns From into HasText first, then textMapper
        // reads its text.
        return Functions.compose(mapper, textMapper());
    }

    public static <P> Converter<Boolean, FlaggedValue<P>> requestMapper(ValueGetter<? extends P> valueGetter) {
        // The value getter is queried each time the converter runs, not when the converter is
        // created. Only the extra flag comes from the input.
        return useExtra -> createRequest(valueGetter, useExtra);
    }

    public static <P> Converter<P, FlaggedValue<P>> flagRequestMapper(boolean useExtra) {
        // Here the flag is fixed when the converter is created, and the value being converted
        // becomes the payload.
        return value -> createFlagRequest(useExtra, value);
    }

    /**
     * These helpers use raw types, so the generic converters above return them through unchecked
     * conversion.
     */
    private static FlaggedValue createRequest(ValueGetter valueGetter, Boolean useExtra) {
        return new FlaggedValue<>(valueGetter.getValue(), ObjectUtils.isTrue(useExtra));
    }

    private static FlaggedValue createFlagRequest(boolean useExtra, Object value) {
        return new FlaggedValue<>(value, useExtra);
    }

    public static <T> Converter<T, String> namedMapper(
            Converter<? super T, ? extends Named> mapper
    ) {
        // Works the same way as convertedTextMapper: the mapper runs first, then the name is read
        // from the Named it returns.
        return Functions.compose(mapper, nameMapper());
    }

    public static Converter<HasText, String> textMapper() {
        return HasText::getText;
    }

    public static Converter<CountProvider, Integer> countMapper() {
        // The int count is auto-boxed to Integer. statusMapper and numberMapper box their ints the
        // same way.
        return CountProvider::getCount;
    }

    public static Converter<WithDescription, CharSequence> descriptionMapper() {
        return WithDescription::getDescription;
    }

    public static <C> Converter<HasItems<C>, List<C>> listItemsMapper() {
        return HasItems::getItems6;
    }

    public static Converter<HasLabel, String> labelMapper() {
        return HasLabel::getLabel4;
    }

    public static Converter<HasStatus, Integer> statusMapper() {
        return HasStatus::getStatus;
    }

    public static Converter<HasNumber, Integer> numberMapper() {
        return HasNumber::getNumber;
    }

    @SuppressWarnings("unused")
    public static <T extends HasKey> Converter<T, String> keyMapper() {
        return HasKey::getKey;
    }

    public static Converter<HasMetadata, Map<String, Object>> metadataMapper() {
        return HasMetadata::getMetadata;
    }

    public static Converter<HasDisplayName, String> displayNameMapper() {
        return HasDisplayName::getDisplayName;
    }

    public static Converter<Named, String> nameMapper() {
        return Named::getName;
    }

    public static Converter<Identifiable2, Long> idMapper() {
        // Identifiable2's long id is boxed, so this converter never yields null. nullableIdMapper
        // below can yield null, because HasNullableId returns a Long.
        return Identifiable2::getId;
    }

    public static Converter<HasNullableId, Long> nullableIdMapper() {
        return HasNullableId::getId;
    }

    @SuppressWarnings("unused")
    public static <P> Converter<ParamProvider<? extends P>, P> paramMapper() {
        return ParamProvider::getParam;
    }

    public static Converter<HasCaption, String> captionMapper() {
        return HasCaption::getCaption;
    }

    public static <T extends HasAmount> Converter<T, BigDecimal> amountMapper() {
        // Reads the amount through HasAmount.getValue3.
        return HasAmount::getValue3;
    }

    @SuppressWarnings("unused")
    public static <T> Converter<TwoValues<T>, T> payloadMapper() {
        // Only the first of the two values is returned; the second is ignored.
        return TwoValues::getFirst;
    }


}
