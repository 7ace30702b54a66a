/*
 * Holds an octet string that may be absent and encodes it as a SEQUENCE with zero or one element.
 * Parsing and encoding mirror each other, so an absent value round-trips as an empty sequence.
 */
package app.cert;

import org.bouncycastle.asn1.ASN1Object;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import org.bouncycastle.util.Arrays;

public class OptionalOctetString extends ASN1Object {

    ASN1OctetString value;

    public static OptionalOctetString getInstance(Object o) {
        if (o instanceof OptionalOctetString) return (OptionalOctetString) o;
        if (o != null) return new OptionalOctetString(ASN1Sequence.getInstance(o));
        return null;
    }

    public OptionalOctetString(byte[] value) {
        this.value = new DEROctetString(Arrays.clone(value));
    }

    private OptionalOctetString(ASN1Sequence seq) {
        // Only a one-element sequence yields a value; zero elements, or two or more, leave value
        // null.
        value = seq.size() == 1 ? (ASN1OctetString) seq.getObjectAt(0) : null;
    }

    public byte[] getValue() {
        if (value != null) return Arrays.clone(value.getOctets());
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vec = new ASN1EncodableVector(1);
        // When value is null an empty SEQUENCE is written.
        if (value != null) vec.add(value);
        return new DERSequence(vec);
    }
}
