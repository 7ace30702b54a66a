/*
 * Callbacks for authorization outcomes: an error carrying a request status, a hold event, success,
 * the SMS step and the two terms steps, named Aecb and Application.
 */
package com.zennotor.vcc.business.authentication;

import com.zennotor.vcc.android.rest.IntegrationRequestStatus;

public interface AuthorizationListener {
    void onAuthorizationError(IntegrationRequestStatus status);

    void onAuthorizationHoldEvent(boolean hadBeenActivated);

    void onAuthorizationSuccess();

    void onAuthorizationSms();

    void onAuthorizationTermsAecb();

    void onAuthorizationTermsApplication();
}
