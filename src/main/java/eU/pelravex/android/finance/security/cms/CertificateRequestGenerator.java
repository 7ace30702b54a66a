package eu.pelravex.android.finance.security.cms;

public interface CertificateRequestGenerator {

  public CertificateRequest generateCertRequest();

  /**
   * Generates CertificateRequest with passed UID to asn1 data
   */
  public CertificateRequest generateCertRequest(String uid);

}
