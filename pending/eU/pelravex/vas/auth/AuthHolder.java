/*
 * Process-wide holder for one AuthParameters value, reached through INSTANCE; the value lives in a
 * static field, so every caller sees the latest set.
 */
package eu.pelravex.vas.auth;

import login.AuthParameters;

public final class AuthHolder {

    private static AuthParameters provider;

    public final static AuthHolder INSTANCE = new AuthHolder();

    private AuthHolder(){


    }


    public final AuthParameters getProvider() {
        return provider;
    }

    public final void setProvider(AuthParameters provider) {

        this.provider = provider;
    }
}
