package app.crypto.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.q_2;
import org.bouncycastle.asn1.s_2;

/**
 * Helper for values that wrap a second ASN.1 encoding inside an outer object.
 */
public class Asn1Utils {
    // Parses the outer object, then parses the bytes it wraps.
    public static s_2 parse(byte[] data) throws IOException {
        // Throws ClassCastException if the outer object is not a q_2.
        return s_2.p(((q_2) s_2.p(data)).w());
    }
}
