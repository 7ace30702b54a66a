package app.cert;

import org.bouncycastle.asn1.f0_2;
import org.bouncycastle.asn1.j_2;

public class VerisignCzagExt extends f0_2 {

    public VerisignCzagExt(j_2 ext) {
        // Keeps only the text of the given object.
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "VerisignCzagExtension: " + getString();
    }
}
