/*
 * Supplies the app, server, root and intermediate certificates and a private key, which
 * RSACmsModule reads on every encode and decode call.
 */
package eu.pelravex.android.finance.security.cms;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public interface CertificationProvider {

  public X509Certificate getAppCertificate();

  public X509Certificate getServerCertificate();

  public X509Certificate getRootCertificate();

  public X509Certificate getIntermediateCertificate();

  public PrivateKey getPrivateKey();

}
