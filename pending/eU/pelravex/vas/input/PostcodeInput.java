/*
 * Edits a postcode in two fields, a two-digit prefix and a suffix. The two parts are joined back
 * into one string for the value, which is validated against the full NN-NNN pattern. Typing the
 * second prefix digit moves focus to the suffix, edits in either field go out on the shared change
 * bus, and execute splits an incoming postcode across both fields. createView must run before the
 * other instance methods, since it assigns both fields.
 */
package eu.pelravex.vas.input;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import resource.LayoutIds;
import app.android.resource.WidgetIds;
import app.text10.EventTextWatcher;
import validation.NavigationRouter;
import app.validation3.UiBindings;
import app.validation3.Validations;
import app.validation3.Validator2;

import com.dorrebex.android.toolkit.text.EmptyTextWatcher;

import text.EditableTexts;

import java.util.regex.Pattern;

public class PostcodeInput extends BaseTextInput {

    private static final Pattern postcodePattern = Pattern.compile("[0-9]{2}-[0-9]{3}");
    /**
     * Accepts partial forms such as "1", "12", "12-" or "12-34", so execute can load an incomplete
     * postcode.
     */
    private static final Pattern prefixPattern = Pattern.compile("([0-9]{1,2})|([0-9]{2}-[0-9]{0,3})");
    private EditText prefixEditText;
    private EditText suffixEditText;

    public PostcodeInput(Context context) {
        super(context);
    }

    /**
     * Copies characters from start up to end, stopping early at the end of the text; e.g. ("12-3",
     * 3, 6) gives "3" and ("1", 3, 6) gives "".
     */
    private static String copyRange(CharSequence text, int start, int end) {
        StringBuilder builder = new StringBuilder();
        while (text.length() > start && start < end) {
            builder.append(text.charAt(start));
            start++;
        }
        return builder.toString();
    }

    private String getCombinedValue() {
        String prefix = EditableTexts.orEmpty(prefixEditText.getText());
        String suffix = EditableTexts.orEmpty(suffixEditText.getText());
        // A prefix shorter than two digits is returned alone and the suffix is dropped, so the
        // value then fails postcodePattern.
        return prefix.length() == 2
                ? prefix + EditableTexts.orEmpty("-") + suffix
                : prefix;
    }

    public static String prefixOf(String postcode) {
        return copyRange(postcode, 0, 2);
    }

    public static String suffixOf(String postcode) {
        return copyRange(postcode, 3, 6);
    }

    @Override public NavigationRouter getBinding() {
        return UiBindings.textViewSink(prefixEditText);
    }

    @Override protected Validator2<? super String> createValidator(final String message) {
        return Validations.patternRule(postcodePattern, message);
    }

    @Override public void focus() {
        prefixEditText.requestFocus();
    }

    @Override public View createView(Context context) {
        View view = View.inflate(context, LayoutIds.postcodeInput, null);
        suffixEditText = (EditText) view.findViewById(WidgetIds.postcodeSuffix);
        prefixEditText = (EditText) view.findViewById(WidgetIds.postcodePrefix);
        // Registered on the prefix field only, and before the change listener.
        prefixEditText.addTextChangedListener(new AutoAdvanceWatcher());
        ((TextView) view.findViewById(WidgetIds.postcodeSeparator)).setText("-");
        EventTextWatcher<String> listener = new EventTextWatcher<>(getOnChangeEventBus(), this);
        // Both fields share one listener that carries this input along with the bus. An edit in
        // either field is therefore reported against this input, whose getValue joins both parts.
        suffixEditText.addTextChangedListener(listener);
        prefixEditText.addTextChangedListener(listener);
        return view;
    }

    @Override public void execute(String postcode) {
        if (EditableTexts.isNotEmpty(postcode)) {
            // Input that does not match leaves both fields unchanged; e.g. "12-345" fills "12" and
            // "345", while "12345" is ignored.
            if (prefixPattern.matcher(postcode).matches()) {
                String prefix = prefixOf(postcode);
                String suffix = suffixOf(postcode);
                prefixEditText.setText(prefix);
                suffixEditText.setText(suffix);
            }
        } else {
            // Empty input clears both fields.
            prefixEditText.setText(null);
            suffixEditText.setText(null);
        }
    }

    @Override public String getValue() {
        return getCombinedValue();
    }

    private class AutoAdvanceWatcher extends EmptyTextWatcher {

        @Override public void afterTextChanged(Editable editableText) {
            // The focus check stops text set through execute from moving focus when the user is
            // not editing the prefix.
            if (editableText != null && editableText.length() == 2 && prefixEditText.hasFocus()) {
                suffixEditText.requestFocus();
            }
        }
    }
}
