/*
 * An auth type that also reports whether it supports login and registration.
 */
package eu.pelravex.vas.auth;

import eu.pelravex.vas.mcommerceapi.access.AuthType;

public interface AuthCandidate extends AuthType {

    boolean canAuthenticate();

    boolean canRegister();
}
