/*
 * Result of terms acceptance: accepted, not accepted, or accepted by a new user.
 */
package pl.britero.britero24.vasapi.terms.acceptor;

public enum TermsAcceptorResult {
	TERMS_ACCEPTED,
	TERMS_NOT_ACCEPTED,
	TERMS_ACCEPTED_NEW_USER
}
