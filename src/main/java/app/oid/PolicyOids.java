/*
 * Holds six policy object identifiers as interface constants, which are implicitly public static
 * final.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface PolicyOids {
    /**
     * All six share the prefix 1.2.392.200011.61.1.1 and end in 1.2 to 1.4 or 3.2 to 3.4.
     */
    ASN1ObjectIdentifier policyOid1 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    ASN1ObjectIdentifier policyOid2 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    ASN1ObjectIdentifier policyOid3 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    ASN1ObjectIdentifier policyOid4 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    ASN1ObjectIdentifier policyOid5 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    ASN1ObjectIdentifier policyOid6 = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
