package app.crypto.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Helper for values that wrap a second ASN.1 encoding inside an outer object.
 */
public class Asn1Utils {
    // Parses the outer object, then parses the bytes it wraps.
    public static ASN1Primitive parse(byte[] data) throws IOException {
        // Throws ClassCastException if the outer object is not a ASN1OctetString.
        return ASN1Primitive.fromByteArray(((ASN1OctetString) ASN1Primitive.fromByteArray(data)).getOctets());
    }
}
