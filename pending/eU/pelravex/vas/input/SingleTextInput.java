/*
 * Single free-text input backed by one EditText, which createView creates. createView must run
 * before binding, focusing, reading or setting the value. Each edit is reported on the shared
 * change bus, and the validator is a predicate rule carrying the localized message.
 */
package eu.pelravex.vas.input;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.android.resource.WidgetIds;
import app.text10.EventTextWatcher;
import validation.NavigationRouter;
import app.validation3.UiBindings;
import app.validation3.Validations;
import app.validation3.Validator2;

import text.EditableTexts;

public class SingleTextInput extends BaseTextInput {

    private EditText editText;

    public SingleTextInput(Context context) {
        super(context);
    }

    private static boolean isNonEmpty(Object o) {
        return o instanceof CharSequence && ((CharSequence) o).length() > 0 || o != null;
    }

    @Override public NavigationRouter getBinding() {
        return UiBindings.textViewSink(editText);
    }

    @Override public View createView(Context context) {
        editText = new AppCompatEditText(context);
        editText.setId(WidgetIds.textInput);
        EventTextWatcher<String> listener = new EventTextWatcher<>(getOnChangeEventBus(), this);
        editText.addTextChangedListener(listener);
        return editText;
    }

    @Override public void execute(String o) {
        // Replaces the whole text, and the change listener added in createView reports this as an
        // edit as well.
        editText.setText(o);
    }

    /**
     * Goes through EditableTexts.toStringOrNull, so the value may be null rather than the field's
     * text.
     */
    @Override public String getValue() {
        return EditableTexts.toStringOrNull(editText.getText());
    }

    @Override protected Validator2<? super String> createValidator(final String message) {
        return Validations.predicateRule(message, input -> isNonEmpty(input));
    }

    @Override public void focus() {
        editText.requestFocus();
    }
}
