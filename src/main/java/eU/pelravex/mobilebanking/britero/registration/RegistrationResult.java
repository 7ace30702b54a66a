/*
 * The two possible results of a registration: registered or not.
 */
package eu.pelravex.mobilebanking.britero.registration;

public enum RegistrationResult {
    REGISTERED, NOT_REGISTERED
}
