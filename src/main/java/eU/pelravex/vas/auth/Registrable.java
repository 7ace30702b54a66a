/*
 * Reports whether the session counts as registered rather than anonymous.
 */
package eu.pelravex.vas.auth;

public interface Registrable {
    boolean isRegistered();
}
