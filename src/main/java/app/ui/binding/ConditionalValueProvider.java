/*
 * Supplies a converted value only while a linked SuggestionField is visible. When the field is
 * hidden, getValue returns null without reading the source.
 */
package app.ui.binding;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueGetter;

public class ConditionalValueProvider<A, Details> implements ValueGetter<A> {

    private ValueGetter<? extends Details> source;
    private SuggestionField condition;
    private Factory<? extends A, ? super Details> converter;

    public ConditionalValueProvider(ValueGetter<? extends Details> source, SuggestionField condition,
                                    Factory<? extends A, ? super Details> converter) {
        this.source = source;
        this.condition = condition;
        this.converter = converter;
    }


    @Override
    public A getValue() {
        // The converter is not called while the field is hidden, so it never sees a value taken
        // from a hidden field.
        if (condition.isShown()) {
            return converter.create(source.getValue());
        } else return null;
    }
}
