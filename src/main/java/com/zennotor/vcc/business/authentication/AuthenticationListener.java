/*
 * Callbacks for authentication outcomes and steps: an error carrying a request status, a hold
 * event, success, and the login, SMS, password and token steps.
 */
package com.zennotor.vcc.business.authentication;

import com.zennotor.vcc.android.rest.IntegrationRequestStatus;

public interface AuthenticationListener {
    void onAuthenticationError(IntegrationRequestStatus status);

    void onAuthenticationHoldEvent(boolean hadBeenActivated);

    void onAuthenticationSuccess();

    void onAuthenticationLogin();

    void onAuthenticationSms();

    void onAuthenticationPassword(boolean isPasswordCorrect, String errorMessage);

    void onAuthenticationToken();
}
