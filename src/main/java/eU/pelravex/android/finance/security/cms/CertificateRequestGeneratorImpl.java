/*
 * Produces certificate requests through an RSA generator built once with KEY_SIZE, optionally
 * adding a UID subject attribute, and wraps each result in CertificateRequestImpl.
 */
package eu.pelravex.android.finance.security.cms;

import java.util.HashMap;
import java.util.Map;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.x500.style.BCStyle;

import unnamed.CertRequestData;
import unnamed.CertRequestGenerator;
import unnamed.RsaCertRequestGenerator;

public class CertificateRequestGeneratorImpl implements CertificateRequestGenerator {

  /**
   * Key length in bits that is passed to the RSA generator.
   */
  public static final int KEY_SIZE = 1024;

  CertRequestGenerator certRequestGenerator = new RsaCertRequestGenerator(KEY_SIZE);

  @Override
  public CertificateRequest generateCertRequest() {
    CertRequestData certRequest = certRequestGenerator.generate();
    return new CertificateRequestImpl(certRequest);
  }

  @Override
  public CertificateRequest generateCertRequest(String uid) {
    // The subject attribute map holds a single entry keyed by the UID object identifier, and a
    // null uid is stored as it is.
    Map<ASN1ObjectIdentifier, String> map = new HashMap<ASN1ObjectIdentifier, String>();
    map.put(BCStyle.UID, uid);
    CertRequestData certRequest = certRequestGenerator.generate(map);
    return new CertificateRequestImpl(certRequest);
  }
}
