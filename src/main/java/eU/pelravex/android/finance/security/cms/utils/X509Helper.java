/*
 * Turns certificate bytes, given raw or as Base64 text, into an X509Certificate through the
 * platform's X.509 CertificateFactory, and reports any failure as an unchecked
 * IllegalStateException so callers need not handle checked exceptions.
 */
package eu.pelravex.android.finance.security.cms.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class X509Helper {

	public static X509Certificate getCertificateFromBytes(byte[] bytes) {
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			return (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(bytes));
		}
		catch (CertificateException e) {
			throw new IllegalStateException();
		}
	}

	public static X509Certificate getCertificateFromString(String base64EncodedBytes) throws IllegalStateException {
		try {
			// Base64.DEFAULT tolerates line breaks in the text; malformed Base64 makes decode
			// throw, and the catch below turns that into IllegalStateException like any parse
			// failure.
			byte[] responseBytes = Base64.decode(base64EncodedBytes, Base64.DEFAULT);
			X509Certificate certificate = getCertificateFromBytes(responseBytes);
			return certificate;
		} catch (Exception exc) {
			throw new IllegalStateException(exc);
		}
	}
}
