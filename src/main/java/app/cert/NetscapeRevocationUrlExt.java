/*
 * IA5String certificate extension copied from another IA5 string, printed with a label.
 */
package app.cert;

import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.ASN1IA5String;

public class NetscapeRevocationUrlExt extends DERIA5String {
    public NetscapeRevocationUrlExt(ASN1IA5String ext) {
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + getString();
    }
}
