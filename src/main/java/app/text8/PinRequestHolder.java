/*
 * Pairs a biometric request with a retry count; both fields are private and no accessors are
 * declared here.
 */
package app.text8;

import auth.BiometricAuth;

public final class PinRequestHolder {
    private final BiometricAuth request;
    private final int retryCount;

    public PinRequestHolder(BiometricAuth request, int retryCount) {
        this.request = request;
        this.retryCount = retryCount;
    }
}
