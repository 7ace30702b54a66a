/*
 * Wraps Spongy Castle's CMS API to build and open enveloped-data messages, naming the Bouncy
 * Castle provider for each operation. encrypt adds one key-transport recipient built from the
 * certificate and turns checked failures into IllegalStateException. decrypt finds the recipient
 * entry for the credentials' certificate and unwraps the content key with their private key,
 * leaving CMSException to the caller.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Collection;

import org.spongycastle.cms.CMSAlgorithm;
import org.spongycastle.cms.CMSEnvelopedData;
import org.spongycastle.cms.CMSEnvelopedDataGenerator;
import org.spongycastle.cms.CMSException;
import org.spongycastle.cms.CMSProcessableByteArray;
import org.spongycastle.cms.RecipientInformation;
import org.spongycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.spongycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.spongycastle.cms.jcajce.JceKeyTransRecipientId;
import org.spongycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * CMS enveloped data (AES-128-CBC, key wrapped with the recipient's RSA key): encrypt to the
 * server's certificate, decrypt what the server encrypted to the application's certificate.
 */
public class CmsEncryptor {

	/**
	 * The provider is looked up by this name among those registered with java.security, so it must
	 * be installed before either method runs.
	 */
	private static final String PROVIDER = BouncyCastleProvider.PROVIDER_NAME;

	public byte[] encrypt(byte[] data, X509Certificate recipient) {
		try {
			CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
			generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(recipient).setProvider(PROVIDER));
			CMSEnvelopedData enveloped = generator.generate(new CMSProcessableByteArray(data),
					new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).setProvider(PROVIDER).build());
			return enveloped.getEncoded();
		} catch (CMSException | CertificateEncodingException | java.io.IOException e) {
			throw new IllegalStateException("Can't encrypt message", e);
		}
	}

	/**
	 * The message must have a recipient entry for the credentials' certificate.
	 */
	public byte[] decrypt(byte[] data, CmsCredentials credentials) throws CMSException {
		CMSEnvelopedData enveloped = new CMSEnvelopedData(data);
		// The recipient id is taken from the credentials' certificate, so an entry made for any
		// other certificate does not match and get returns null.
		RecipientInformation recipient = enveloped.getRecipientInfos().get(new JceKeyTransRecipientId(credentials.getCertificate()));
		if (recipient == null) {
			Collection<RecipientInformation> all = enveloped.getRecipientInfos().getRecipients();
			// Only the count of the other recipients goes into the message, not who they are.
			throw new CMSException("Message is not encrypted for this application (" + all.size() + " other recipients)");
		}
		return recipient.getContent(new JceKeyTransEnvelopedRecipient(credentials.getPrivateKey()).setProvider(PROVIDER));
	}
}
