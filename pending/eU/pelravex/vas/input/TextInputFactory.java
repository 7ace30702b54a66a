/*
 * Chooses a text input by country code. Poland's code gets the split postcode input, and any other
 * key gets the single-field input, either bare or wrapped with a label. Each method builds both
 * candidates once, when it is called, and hands them to a StrategyFunction that serves as the
 * converter.
 */
package eu.pelravex.vas.input;

import android.content.Context;
import android.content.res.Resources;

import app.collect.Converter;
import app.text10.TextBinders;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.functional.StrategyFunction;
import eu.pelravex.vas.util.LocaleUtils;

import text.EditableTexts;

public final class TextInputFactory {

    public static Converter<String, BaseTextInput> createTextInput(Context context) {
        StrategyFunction<String, BaseTextInput> function = new StrategyFunction<>(new SingleTextInput(context));
        function.addStrategy(
                LocaleUtils.POLAND.getCountry(),
                new PostcodeInput(context));
        return function;
    }

    public static Converter<String, LabeledTextInput> createLabeledInput(Context context, CharSequence label) {
        // One container creator is shared by both labeled candidates.
        ViewCreator<? extends LabeledContainer> creator = TextBinders.labeledTextCreator();
        StrategyFunction<String, LabeledTextInput> function = new StrategyFunction<>(
                new LabeledTextInput(label, new SingleTextInput(context), creator));
        function.addStrategy(
                LocaleUtils.POLAND.getCountry(),
                new LabeledTextInput(label, new PostcodeInput(context), creator));
        return function;
    }

    public static String getCountryCode(Resources resources) {
        // Goes through toStringOrNull, so the result may be null.
        return EditableTexts.toStringOrNull(LocaleUtils.getCountry(resources));
    }
}
