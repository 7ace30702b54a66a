/*
 * Guice provider that generates a new certificate request from the key store returned by
 * CertificateKeyStore.getKeyStore each time get is called.
 */
package pl.britero.britero24.system.config;

import com.google.inject.Provider;

import eu.pelravex.android.finance.security.cms.CertificateRequest;
import eu.pelravex.android.finance.security.cms.CertificateRequestGeneratorImpl;

import unnamed.CertificateKeyStore;

public class CertificateRequestProvider implements Provider<CertificateRequest> {

	@Override
	public CertificateRequest get() {
		CertificateRequest certificateRequest = new CertificateRequestGeneratorImpl()
				.generateCertRequest(CertificateKeyStore.getKeyStore());
		return certificateRequest;
	}
}
