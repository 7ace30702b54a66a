/*
 * Builds a labeled auto-complete text field whose value is a plain String: the value passes
 * through an identity function, is shown with its default toString and is parsed by a
 * StringParser. The public static factories assemble three validators from the context, the
 * optional label and the choices, pick the default labeled container and an input type, and then
 * call the package-private constructor. When the inherited field hands over its
 * AutoCompleteTextView, onAutoCompleteReady applies that input type and the IME options to it.
 */
package eu.pelravex.vas.field;

import app.parse.StringParser;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.collect.Converter;
import app.validation3.Validator2;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.view.ViewCreator;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;

public class LabeledAutoCompleteField<V extends View> extends AutoCompleteField<String, Integer, V> {
    /**
     * Input type applied to the text view in onAutoCompleteReady; it is fixed at construction, so
     * a field cannot change it later.
     */
    private final int inputType;

    LabeledAutoCompleteField(Validator2<? super String> primaryValidator, Validator2<? super String> secondaryValidator,
                             Validator2<? super String> tertiaryValidator, OptionsSource<? extends ValueGetter<?>> choices,
                             ViewCreator<? extends V> contentCreator,
                             Converter<? super V, ? extends AutoCompleteTextView> contentConverter, ViewCreator<? extends LabeledContainer> labeledCreator,
                             int inputType, ArrayAdapter<? extends ValueGetter<?>> preferredAdapter, ViewAction viewAction) {
        // The identity and default-toString functions make the option value and the displayed text
        // the same String, and the StringParser reads typed text back as that String.
        super(primaryValidator, secondaryValidator, tertiaryValidator, choices, Functions.identity(), Functions.defaultToString(),
                contentCreator, contentConverter, labeledCreator, new StringParser(), preferredAdapter, viewAction);
        this.inputType = inputType;
    }

    public static <V extends View> LabeledAutoCompleteField<V> createWithAdapter(OptionsSource<? extends ValueGetter<?>> choices,
                                                                                 Context context, Optional<CharSequence> label, ViewCreator<? extends V> contentCreator,
                                                                                 Converter<? super V, ? extends AutoCompleteTextView> contentConverter, ArrayAdapter<? extends ValueGetter<?>> preferredAdapter,
                                                                                 ViewAction viewAction) {
        // The first validator depends only on the context and the optional label; the second and
        // third are both derived from the same choices source.
        Validator2<String> validator = FormFactories.createTextSource(context, label);
        Validator2<String> secondValidator = FormFactories.<String>createCharSequenceFromValue(choices, context);
        Validator2<String> thirdValidator = FormFactories.<String>createCharSequenceSource(choices, context);
        // InputType.TYPE_CLASS_TEXT gives ordinary text entry; the caller's adapter, which may be
        // null, is passed straight through.
        return new LabeledAutoCompleteField<>(validator, secondValidator, thirdValidator, choices,
                contentCreator, contentConverter, ItemFieldFactory.<LabeledContainer>defaultCreator(), InputType.TYPE_CLASS_TEXT, preferredAdapter, viewAction);
    }

    public static <V extends View> LabeledAutoCompleteField<V> createWithoutAdapter(OptionsSource<? extends ValueGetter<?>> choices,
                                                                                    Context context, Optional<CharSequence> label, ViewCreator<? extends V> contentCreator,
                                                                                    Converter<? super V, ? extends AutoCompleteTextView> contentConverter, ViewAction viewAction) {
        // Same as createWithAdapter with a null preferred adapter, so it also uses the text input
        // class.
        return createWithAdapter(choices, context, label, contentCreator, contentConverter, null, viewAction);
    }

    /**
     * Builds the validators exactly as createWithAdapter does and differs only by passing the
     * literal input type 2 and no preferred adapter.
     */
    public static <V extends View> LabeledAutoCompleteField<V> createInputVariant2(OptionsSource<? extends ValueGetter<?>> choices,
                                                                                   Context context, Optional<CharSequence> label, ViewCreator<? extends V> contentCreator,
                                                                                   Converter<? super V, ? extends AutoCompleteTextView> contentConverter, ViewAction viewAction) {
        Validator2<String> validator = FormFactories.createTextSource(context, label);
        Validator2<String> secondValidator = FormFactories.<String>createCharSequenceFromValue(choices, context);
        Validator2<String> thirdValidator = FormFactories.<String>createCharSequenceSource(choices, context);
        return new LabeledAutoCompleteField<>(validator, secondValidator, thirdValidator, choices,
                contentCreator, contentConverter, ItemFieldFactory.<LabeledContainer>defaultCreator(), 2, null, viewAction);
    }

    /**
     * Identical to createInputVariant2 except that the literal input type passed is 3.
     */
    public static <V extends View> LabeledAutoCompleteField<V> createInputVariant3(OptionsSource<? extends ValueGetter<?>> choices,
                                                                                   Context context, Optional<CharSequence> label, ViewCreator<? extends V> contentCreator,
                                                                                   Converter<? super V, ? extends AutoCompleteTextView> contentConverter, ViewAction viewAction) {
        Validator2<String> validator = FormFactories.createTextSource(context, label);
        Validator2<String> secondValidator = FormFactories.<String>createCharSequenceFromValue(choices, context);
        Validator2<String> thirdValidator = FormFactories.<String>createCharSequenceSource(choices, context);
        return new LabeledAutoCompleteField<>(validator, secondValidator, thirdValidator, choices,
                contentCreator, contentConverter, ItemFieldFactory.<LabeledContainer>defaultCreator(), 3, null, viewAction);
    }

    @Override
    protected void onAutoCompleteReady(AutoCompleteTextView term) {
        // Runs before setInputType, so the stored input type is applied afterwards and overrides
        // any input type set during the base setup.
        super.onAutoCompleteReady(term);
        term.setInputType(inputType);
        // The IME options are chosen from getPrimaryValue, so they follow whatever that method
        // returns at the moment the view becomes ready.
        TextFieldBase.applyImeOptions(term, getPrimaryValue());
    }
}
