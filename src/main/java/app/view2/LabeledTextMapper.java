package app.view2;

import android.widget.TextView;

import app.collect.Converter;
import eu.pelravex.form.labeled.LabeledInputText;

/**
 * Mapping of a {@link LabeledInputText labeled input} to the underlying {@code TextView}.
 */
public class LabeledTextMapper implements Converter<LabeledInputText, TextView> {
    /**
     * The mapper keeps no state, so one shared instance serves all callers.
     */
    public static final LabeledTextMapper INSTANCE = new LabeledTextMapper();

    @Override
    public TextView convert(final LabeledInputText item) {
        return item.getEditText();
    }
}
