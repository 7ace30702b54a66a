/*
 * Builds and checks CMS signed-data messages through Spongy Castle with the Bouncy Castle
 * provider. sign adds one signer for the credentials, embeds their certificate and the optional
 * intermediate, and encapsulates the content. verify checks each signer against the certificate
 * the message carries for it, then links that certificate to the given root through at most one
 * carried certificate, and returns the content only when every signer passes. Signing failures
 * become IllegalStateException; verification failures become CMSException.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.jcajce.JcaCertStore;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cms.CMSException;
import org.spongycastle.cms.CMSProcessableByteArray;
import org.spongycastle.cms.CMSSignedData;
import org.spongycastle.cms.CMSSignedDataGenerator;
import org.spongycastle.cms.SignerInformation;
import org.spongycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.spongycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.spongycastle.util.Store;

/**
 * CMS signed data with the content attached: signs with the application's key (its certificate
 * and the intermediate one go along), and verifies a server message: every signature must check
 * against its certificate, and that certificate must be issued by the root (directly or through
 * a certificate the message carries).
 */
public class CmsSigner {

	private static final String PROVIDER = BouncyCastleProvider.PROVIDER_NAME;

	private final String algorithm;
	/**
	 * Off by default, so an expired certificate still signs unless the owner turns this on.
	 */
	private boolean verifyCertificatesDate;

	public CmsSigner(String algorithm) {
		this.algorithm = algorithm;
	}

	/**
	 * When set, signing refuses an application certificate that is expired or not yet valid.
	 */
	public void setVerifyCertificatesDate(boolean verifyCertificatesDate) {
		this.verifyCertificatesDate = verifyCertificatesDate;
	}

	public byte[] sign(byte[] data, CmsCredentials credentials, X509Certificate intermediate) {
		try {
			X509Certificate certificate = credentials.getCertificate();
			if (verifyCertificatesDate) {
				// A CertificateExpiredException or CertificateNotYetValidException from here is
				// wrapped by the catch below like any other failure.
				certificate.checkValidity();
			}
			List<X509Certificate> chain = new ArrayList<X509Certificate>();
			chain.add(certificate);
			if (intermediate != null) {
				chain.add(intermediate);
			}
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
					new JcaDigestCalculatorProviderBuilder().setProvider(PROVIDER).build())
					.build(new JcaContentSignerBuilder(algorithm).setProvider(PROVIDER).build(credentials.getPrivateKey()), certificate));
			generator.addCertificates(new JcaCertStore(chain));
			// The true flag embeds the data in the output, so the receiver needs no separate copy
			// of it.
			return generator.generate(new CMSProcessableByteArray(data), true).getEncoded();
		} catch (Exception e) {
			throw new IllegalStateException("Can't sign message", e);
		}
	}

	@SuppressWarnings("unchecked")
	public VerifiedData verify(CMSSignedData signedData, X509Certificate root) throws CMSException {
		Store certificates = signedData.getCertificates();
		JcaX509CertificateConverter converter = new JcaX509CertificateConverter().setProvider(PROVIDER);
		Collection<SignerInformation> signers = signedData.getSignerInfos().getSigners();
		// Without this check a message with no signer infos would skip the loop below and pass
		// unchecked.
		if (signers.isEmpty()) {
			throw new CMSException("Message is not signed");
		}
		try {
			for (SignerInformation signer : signers) {
				Collection<X509CertificateHolder> matches = certificates.getMatches(signer.getSID());
				if (matches.isEmpty()) {
					throw new CMSException("No certificate for the signature");
				}
				// Only the first certificate that matches the signer id is used.
				X509CertificateHolder holder = matches.iterator().next();
				if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(PROVIDER).build(holder))) {
					throw new CMSException("Signature does not match the content");
				}
				// getMatches(null) returns every certificate the message carries, the pool
				// searched for an intermediate.
				if (!issuedByRoot(converter.getCertificate(holder), root, certificates.getMatches(null), converter)) {
					throw new CMSException("Signer certificate is not issued by the root certificate");
				}
			}
		} catch (CMSException e) {
			// A CMSException is rethrown as it is so its message survives; any other exception,
			// such as a certificate conversion error, is wrapped.
			throw e;
		} catch (Exception e) {
			throw new CMSException("Can't verify message", e);
		}
		return new VerifiedData((byte[]) signedData.getSignedContent().getContent());
	}

	private boolean issuedByRoot(X509Certificate certificate, X509Certificate root, Collection<X509CertificateHolder> carried,
			JcaX509CertificateConverter converter) throws CertificateException {
		if (signedBy(certificate, root)) {
			return true;
		}
		for (X509CertificateHolder holder : carried) {
			X509Certificate other = converter.getCertificate(holder);
			if (!other.equals(certificate) && signedBy(certificate, other) && signedBy(other, root)) {
				return true;
			}
		}
		return false;
	}

	private static boolean signedBy(X509Certificate certificate, X509Certificate issuer) {
		try {
			// verify throws on a wrong key or unsupported algorithm, and any such exception is
			// reported as false, so that issuer simply does not count.
			certificate.verify(issuer.getPublicKey());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The content of a message whose signatures were verified.
	 */
	public static class VerifiedData {

		private final byte[] content;

		VerifiedData(byte[] content) {
			this.content = content;
		}

		public byte[] getContent() {
			return content;
		}
	}
}
