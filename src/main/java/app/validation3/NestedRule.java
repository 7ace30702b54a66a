/*
 * Rule that converts the input, validates the converted value with a nested rule, then converts
 * the resulting validity. This lets one rule check part of a value or rewrite another rule's
 * outcome.
 */
package app.validation3;

import app.collect.Converter;

/**
 * Zagniezdzona regula walidujaca
 *
 * @param <MainValue> typ walidowanej wartosci
 * @param <NestedValue> typ wartosci przekazywanej do zagniezdzonej reguly
 */

public class NestedRule<MainValue, NestedValue> implements Validator2<MainValue> {

    private Validator2<? super NestedValue> nested;

    private Converter<? super MainValue, ? extends NestedValue> extractor;

    private Converter<? super Validity, ? extends Validity> transform;

    public NestedRule(Validator2<? super NestedValue> validator,
                      Converter<? super MainValue, ? extends NestedValue> sourceFactory, Converter<? super Validity, ? extends Validity> resultFactory) {
        nested = validator;
        extractor = sourceFactory;
        transform = resultFactory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Validity validate(final MainValue input) {
        // The steps run in a fixed order: extract, validate, transform. For example, messageRule
        // uses identity to extract and a FallbackMessage wrapper to transform.
        return transform.convert(nested.validate(extractor.convert(input)));
    }
}
