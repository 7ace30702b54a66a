/*
 * Outcome of a VAS registration: the account is either registered or not.
 */
package pl.britero.britero24.vasapi.registration;

public enum RegistrationResult {
	REGISTERED,
	NOT_REGISTERED
}
