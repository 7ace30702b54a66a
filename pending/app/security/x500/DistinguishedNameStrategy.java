/*
 * Rules a DistinguishedName delegates to: parsing text into RDNs, hashing, comparing, formatting
 * and encoding string attribute values, plus parsing an OID from text.
 */
package app.security.x500;

import org.bouncycastle.asn1.ASN1Encodable;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface DistinguishedNameStrategy {
    RelativeDistinguishedName[] parseRDNs(String input);

    int computeHash(DistinguishedName name);

    boolean isEqual(DistinguishedName name, DistinguishedName other);

    String format(DistinguishedName name);

    ASN1Encodable encodeValue(ASN1ObjectIdentifier attrType, String value);

    ASN1ObjectIdentifier parseOid(String oid);
}
