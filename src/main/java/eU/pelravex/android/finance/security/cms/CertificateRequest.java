/*
 * Result of a certificate request, made of the encoded request bytes and the public and private
 * keys behind it.
 */
package eu.pelravex.android.finance.security.cms;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface CertificateRequest {
  public byte[] getRequest();
  public PrivateKey getPrivateKey();
  public PublicKey getPublicKey();
}
