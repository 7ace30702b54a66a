/*
 * Extends the session's success handling for login and register results. After the base handling
 * runs, a checked result's item list is copied into the session and the session is marked
 * registered.
 */
package app.auth;

import eu.pelravex.vas.auth.AuthOnSuccess;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth2.RegistrationRequest;

import java.util.ArrayList;
import java.util.List;

class AccountsResultCallback extends AuthOnSuccess<RegistrationRequest> {
    /**
     * Holds the same AuthSession given to the superclass, kept so that setItems and setRegistered
     * can be called on it.
     */
    private final AuthSession listener;

    public AccountsResultCallback(AuthSession authSession) {
        super(authSession);
        this.listener = authSession;
    }

    @Override // eu.pelravex.vas.auth.AuthOnSuccess
    public void onResult(RegistrationRequest registrationRequest) {
        // The base success handling runs before anything else, whether or not the result is
        // checked.
        super.onResult(registrationRequest);
        if (registrationRequest.isChecked()) {
            List items = registrationRequest.getItems5();
            // A null list becomes an empty list. Otherwise a new list is built, so later changes
            // to the result's list do not reach the session.
            this.listener.setItems(items == null ? new ArrayList(0) : new ArrayList(items));
            this.listener.setRegistered(true);
        }
    }
}
