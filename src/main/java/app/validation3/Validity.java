package app.validation3;

/**
 * Outcome of one Validator2 check (declared nowhere; written from its users): valid or not, and
 * the message shown for a failure (null when valid). VALID is the shared passing outcome.
 */
public interface Validity {

	Validity VALID = new ValidResult();

	boolean isValid();

	CharSequence message();
}
