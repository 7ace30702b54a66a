package unnamed;

import java.util.Map;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

/**
 * Makes a key pair and a certification request for it, with the given subject entries.
 */
public interface CertRequestGenerator {

	CertRequestData generate();

	CertRequestData generate(Map<ASN1ObjectIdentifier, String> subject);
}
