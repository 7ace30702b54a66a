/*
 * IA5String certificate extension copied from another IA5 string, printed with a label.
 */
package app.cert;

import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.ASN1IA5String;

public class VerisignCzagExt extends DERIA5String {

    public VerisignCzagExt(ASN1IA5String ext) {
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "VerisignCzagExtension: " + getString();
    }
}
