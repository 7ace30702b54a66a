package app.pdf.security;

import java.security.cert.X509Certificate;

import com.tom_roush.pdfbox.pdmodel.encryption.a_2;

/**
 * Neither field is assigned in this class, so both getters return null.
 */
public class RecipientInfo {
    private X509Certificate certificate;
    private a_2 accessPermission;

    public a_2 getAccessPermission() {
        return accessPermission;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }
}
