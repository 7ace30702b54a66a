/*
 * Rule chain that first checks a main rule, then the added rules, and tags the outcome with a
 * ValidationStatus.
 */
package app.validation3;

import eu.pelravex.vas.validation.ValidationStatus;

/**
 * Mechanizm obslugi obowiazkowosci
 *
 */

public class RequiredRuleChain<V> extends RuleChain<V> {

	/**
	 * Set from the constructor's and setRequired's argument; true chooses EMPTY_REQUIRED when the
	 * main rule fails.
	 */
	private boolean required;

	private Validator2<? super V> rule;

	public RequiredRuleChain(boolean optional, Validator2<? super V> mainRule) {
		required = optional;
		rule = mainRule;
	}

	private static ValidatedResult wrapValidity(final Validity source, final ValidationStatus status) {
		return new ValidatedFallback(source, status);
	}

	private Validity evaluate(V input) {
		return rule.validate(input);
	}

	/**
	 * Zmienia status wymagalnosci walidatora
	 */
	public void setRequired(boolean optional) {
		required = optional;
	}

	/**
	 * Waliduje wartosc i wyznacza jej status
	 */
	@Override
	public ValidatedResult validate(V input) {
		Validity notEmpty = evaluate(input);
		boolean validResult = notEmpty.isValid();
		if (hasNoRules()) {
			// With no extra rules: if the main rule passes, the status is VALID. If it fails, the
			// status is EMPTY_REQUIRED with the main rule's message when the flag is set, and
			// otherwise EMPTY with a valid result.
			return (validResult)
					? wrapValidity(notEmpty, ValidationStatus.VALID)
					: (required ? wrapValidity(notEmpty, ValidationStatus.EMPTY_REQUIRED)
					: wrapValidity(Validity.VALID, ValidationStatus.EMPTY));
		} else {
			// The chain runs even when the main rule failed. Main and chain both passing gives
			// VALID; main passing but chain failing gives INVALID with the chain's message; a main
			// failure leads to the same EMPTY_REQUIRED or EMPTY choice as above.
			Validity result = super.validate(input);
			return (result.isValid() && validResult)
					? wrapValidity(result, ValidationStatus.VALID)
					: (validResult ? wrapValidity(result, ValidationStatus.INVALID)
					: (required
					? wrapValidity(notEmpty, ValidationStatus.EMPTY_REQUIRED)
					: wrapValidity(Validity.VALID, ValidationStatus.EMPTY)));
		}
	}
}
