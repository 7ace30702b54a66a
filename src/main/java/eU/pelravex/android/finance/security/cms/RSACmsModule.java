/*
 * Applies CMS encryption and signing to outgoing bytes and reverses them on incoming bytes,
 * according to CryptoQueryMode. Certificates and the private key come from the
 * CertificationProvider. Outgoing ENCRYPT_AND_SIGN signs first and then encrypts the signed
 * message, while incoming it decrypts first and then verifies, so the two orders mirror each
 * other. NONE returns the data unchanged in both directions.
 */
package eu.pelravex.android.finance.security.cms;

import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.X509Certificate;

import org.spongycastle.cms.CMSException;
import org.spongycastle.cms.CMSSignedData;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import unnamed.CmsCredentials;
import unnamed.CmsEncryptor;
import unnamed.CmsSigner;

public class RSACmsModule implements CmsModule {
  private static final String SHA1WITHRSA = "Sha1WithRSA";

  private final boolean verifyCertificatesDate;

  CertificationProvider certificateProvider;

  public RSACmsModule(CertificationProvider certificateProvider, boolean verifyCertificatesDate) {
    this.certificateProvider = certificateProvider;
    this.verifyCertificatesDate = verifyCertificatesDate;
  }

  public byte[] decode(byte[] data, CryptoQueryMode queryMode) throws CMSException {
    // insertProviderAt returns -1 and changes nothing when a provider with that name is already
    // installed, so repeated calls leave the provider list unchanged.
    Security.insertProviderAt(new BouncyCastleProvider(), 1);

    PrivateKey privateKey;
    X509Certificate appCertificate = certificateProvider.getAppCertificate();
    X509Certificate rootCertificate = certificateProvider.getRootCertificate();

    if (data == null)
      throw new IllegalStateException("Message can not be null");

    // A null queryMode makes this switch throw NullPointerException.
    switch (queryMode) {
      case ENCRYPT:
        privateKey = certificateProvider.getPrivateKey();
        CmsCredentials cmsCredentials = new CmsCredentials(appCertificate, privateKey);
        CmsEncryptor encryptor = new CmsEncryptor();
        data = encryptor.decrypt(data, cmsCredentials);
        break;
      case SIGN:
        CMSSignedData cmsSignedData = new CMSSignedData(data);
        CmsSigner signer = new CmsSigner(SHA1WITHRSA);
        // The signature is checked against the root certificate, and the verified content becomes
        // the result.
        data = signer.verify(cmsSignedData, rootCertificate).getContent();
        break;

      case ENCRYPT_AND_SIGN:
        // For example, an ES message is first decrypted as E, and the signed bytes this produces
        // are then verified as S.
        byte[] encryptedAndSigned = decode(data, CryptoQueryMode.ENCRYPT);
        data = decode(encryptedAndSigned, CryptoQueryMode.SIGN);
        break;
    }

    return data;
  }

  public byte[] encryptAndSign(byte[] data, CryptoQueryMode queryMode) {
    Security.insertProviderAt(new BouncyCastleProvider(), 1);

    PrivateKey privateKey;
    X509Certificate serverCertificate = certificateProvider.getServerCertificate();
    X509Certificate appCertificate = certificateProvider.getAppCertificate();
    X509Certificate intermediateCertificate = certificateProvider.getIntermediateCertificate();

    switch (queryMode) {
      case ENCRYPT:
        CmsEncryptor encryptor = new CmsEncryptor();
        // The data is enveloped to the server certificate, so reading it needs the server's
        // matching private key.
        data = encryptor.encrypt(data, serverCertificate);
        break;
      case SIGN:
        privateKey = certificateProvider.getPrivateKey();
        CmsCredentials cmsCredentials = new CmsCredentials(appCertificate, privateKey);
        CmsSigner signer = new CmsSigner(SHA1WITHRSA);
        // Only signing applies the date-check setting, because the verify path in decode never
        // sets it.
        signer.setVerifyCertificatesDate(verifyCertificatesDate);
        data = signer.sign(data, cmsCredentials, intermediateCertificate);
        break;
      case ENCRYPT_AND_SIGN:
        // Signs first and then encrypts the signed bytes to the server, which puts the signature
        // inside the envelope.
        byte[] encryptedAndSigned = encryptAndSign(data, CryptoQueryMode.SIGN);
        data = encryptAndSign(encryptedAndSigned, CryptoQueryMode.ENCRYPT);
        break;
    }

    return data;
  }
}
