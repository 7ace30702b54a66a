/*
 * Declares five ASN1ObjectIdentifier constants, four sharing the 1.2.410.200004 prefix; interface
 * fields are implicitly public static final, so each is created once.
 */
package oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers
{
    ASN1ObjectIdentifier oidSeries1_4 = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
    ASN1ObjectIdentifier oidSeries1_7 = new ASN1ObjectIdentifier("1.2.410.200004.1.7");
    ASN1ObjectIdentifier oidSeries1_15 = new ASN1ObjectIdentifier("1.2.410.200004.1.15");
    ASN1ObjectIdentifier oidSeries7_1_1_1 = new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");

    ASN1ObjectIdentifier oidCmsAttribute16_0_24 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
}
