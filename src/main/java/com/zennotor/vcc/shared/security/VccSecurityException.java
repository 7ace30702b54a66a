/*
 * Unchecked exception for security failures such as a malformed ciphertext length or an HMAC
 * mismatch; its four constructors mirror RuntimeException's.
 */
package com.zennotor.vcc.shared.security;

public class VccSecurityException extends RuntimeException {
    public VccSecurityException() {
    }

    public VccSecurityException(String message) {
        super(message);
    }

    public VccSecurityException(String message, Throwable cause) {
        super(message, cause);
    }

    public VccSecurityException(Throwable cause) {
        super(cause);
    }
}
