/*
 * Pairs a recipient's X.509 certificate with the access permission granted to that recipient,
 * exposing both through getters only.
 */
package app.pdf.security;

import java.security.cert.X509Certificate;

import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;

public class RecipientInfo {
    private X509Certificate certificate;
    private AccessPermission accessPermission;

    public AccessPermission getAccessPermission() {
        return accessPermission;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }
}
