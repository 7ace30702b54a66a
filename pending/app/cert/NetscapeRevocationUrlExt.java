package app.cert;

import org.bouncycastle.asn1.f0_2;
import org.bouncycastle.asn1.j_2;

public class NetscapeRevocationUrlExt extends f0_2 {
    public NetscapeRevocationUrlExt(j_2 ext) {
        // Rebuilds from the string alone, so only its text is kept.
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + getString();
    }
}
