package validation;

import eu.pelravex.vas.validation2.ValidationState;

/** Told when the state of a validated value changes. */
public interface ValidationListener {
    void onValidationStateChanged(ValidationState state);
}
