/*
 * Wraps key bytes and an integer version as the DER SEQUENCE { OCTET STRING, INTEGER }. It parses
 * that shape with getInstance and writes it back with toASN1Primitive, always in the same field
 * order.
 */
package app.cert;

import org.bouncycastle.asn1.ASN1Object;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import org.bouncycastle.util.Arrays;

public class KeyAndVersion extends ASN1Object {

    ASN1OctetString keyData;
    ASN1Integer version;

    public static KeyAndVersion getInstance(Object o) {
        if (o instanceof KeyAndVersion) return (KeyAndVersion) o;
        // Any non-null object that is not already a KeyAndVersion is read as a sequence; null
        // gives null.
        if (o != null) return new KeyAndVersion(ASN1Sequence.getInstance(o));
        return null;
    }

    public KeyAndVersion(byte[] keyData, int version) {
        this.keyData = new DEROctetString(Arrays.clone(keyData));
        this.version = new ASN1Integer(version);
    }


    private KeyAndVersion(ASN1Sequence seq) {
        // The casts expect element 0 to be an octet string and element 1 an integer; other types
        // throw ClassCastException.
        keyData = (ASN1OctetString) seq.getObjectAt(0);
        version = (ASN1Integer) seq.getObjectAt(1);
    }

    public int getVersion() {
        // intValueExact throws ArithmeticException when the encoded version does not fit in an
        // int.
        return version.intValueExact();
    }

    public byte[] getKeyData() {
        return Arrays.clone(keyData.getOctets());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vec = new ASN1EncodableVector(2);
        vec.add(keyData);
        vec.add(version);
        return new DERSequence(vec);
    }
}
