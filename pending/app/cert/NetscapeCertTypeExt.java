package app.cert;

import org.bouncycastle.asn1.Z_2;
import org.bouncycastle.asn1.b_2;

public class NetscapeCertTypeExt extends Z_2 {

    public NetscapeCertTypeExt(b_2 ext) {
        super(ext.u(), ext.a());
    }

    @Override
    public String toString() {
        // Prints the value in hexadecimal without leading zeros.
        return "NetscapeCertType: 0x" + Integer.toHexString(y());
    }
}
