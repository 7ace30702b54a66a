/*
 * Holds the user and owner passwords and the access permission for the handler registered as
 * "Standard", on top of the key length and owner-password flag inherited from SecurityHandlerBase.
 */
package app.pdf.security;

import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;

public final class StandardSecurityHandler extends SecurityHandlerBase {
    private AccessPermission accessPermission;
    private String userPassword;
    private String ownerPassword;

    public String getUserPassword() {
        return userPassword;
    }

    public AccessPermission getAccessPermission() {
        return accessPermission;
    }

    public String getOwnerPassword() {
        return ownerPassword;
    }
}
