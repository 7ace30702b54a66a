/*
 * Presents a CertRequestData through the CertificateRequest interface by delegation. Each getter
 * reads from the wrapped object on every call, and this class keeps no copies.
 */
package eu.pelravex.android.finance.security.cms;

import java.security.PrivateKey;
import java.security.PublicKey;

import unnamed.CertRequestData;

public class CertificateRequestImpl implements CertificateRequest {

  CertRequestData certRequest;

  public CertificateRequestImpl(CertRequestData certRequest) {
    this.certRequest = certRequest;
  }

  @Override
  public byte[] getRequest() {
    return certRequest.getEncoded();
  }

  @Override
  public PrivateKey getPrivateKey() {
    return certRequest.getKeyPair().getPrivate();
  }

  @Override
  public PublicKey getPublicKey() {
    return certRequest.getKeyPair().getPublic();
  }
}
