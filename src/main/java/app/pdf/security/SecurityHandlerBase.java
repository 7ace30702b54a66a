/*
 * Shared handler metadata: a key length starting at 40 and an owner-password flag starting false.
 */
package app.pdf.security;

public abstract class SecurityHandlerBase {
    private short keyLength = 40;
    private boolean ownerPasswordSet = false;

    public int getKeyLength() {
        return keyLength;
    }

    public boolean isOwnerPasswordSet() {
        return ownerPasswordSet;
    }
}
