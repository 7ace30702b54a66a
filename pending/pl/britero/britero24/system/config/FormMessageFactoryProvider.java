/*
 * Registers message builders for form validation failures, keyed by validation class. Each lambda
 * receives the failing LabeledInput and the validation context and returns a formatted resource
 * string.
 */
package pl.britero.britero24.system.config;

import android.view.LabeledInput;

import pl.britero.britero24.R;

import unnamed.EmptyFieldValidation;
import unnamed.FormValidatorBase;
import unnamed.ResourceStrings;
import unnamed.TextTooLongValidation;

public class FormMessageFactoryProvider extends FormValidatorBase {

    public FormMessageFactoryProvider() {
        // The message takes the field label and the item's toString as arguments.
        addValidator(EmptyFieldValidation.class, (LabeledInput item, EmptyFieldValidation ctx) -> {
            return ResourceStrings.format(R.string.EMPTY_FIELD,
                item.getLabel().toString(),
                item.toString());
        });

        addValidator(TextTooLongValidation.class, (LabeledInput item, TextTooLongValidation ctx) -> {
            // The second argument is the validation's maximum length as text. Example: a max
            // length of 35 is passed as "35".
            return ResourceStrings.format(R.string.PAGE_DYNAMIC_FORM_TEXT_TOO_LONG,
                item.getLabel().toString(),
                String.valueOf(ctx.getMaxLength()));
        });
    }
}
