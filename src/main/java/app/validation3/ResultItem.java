package app.validation3;

import eu.pelravex.vas.validation.ValidationStatus;

/**
 * One input's validation outcome inside a ValidationResult (declared nowhere; written from its
 * implementor ValidationItem and its readers ValidatedAction and ValidationAggregator).
 */
public interface ResultItem {

	ValidationStatus getValidity();

	boolean isValid();

	CharSequence getMessage();

	ValidationAction getAction();
}
