/*
 * Bit-string certificate extension that copies another bit string's bytes and pad bits, printed in
 * hex.
 */
package app.cert;

import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.ASN1BitString;

public class NetscapeCertTypeExt extends DERBitString {

    public NetscapeCertTypeExt(ASN1BitString ext) {
        super(ext.getBytes(), ext.getPadBits());
    }

    @Override
    public String toString() {
        return "NetscapeCertType: 0x" + Integer.toHexString(intValue());
    }
}
