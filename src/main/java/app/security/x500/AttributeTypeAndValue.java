/*
 * One attribute of an X.500 name: an object identifier paired with an ASN.1 value, read from or
 * written as a two-element SEQUENCE.
 */
package app.security.x500;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class AttributeTypeAndValue extends ASN1Object {
    private ASN1ObjectIdentifier type;
    private ASN1Encodable value;

    public AttributeTypeAndValue(
            ASN1ObjectIdentifier type,
            ASN1Encodable value) {
        this.type = type;
        this.value = value;
    }

    private AttributeTypeAndValue(ASN1Sequence seq) {
        // Element 0 must already be an ASN1ObjectIdentifier or the cast throws; elements after
        // index 1 are ignored.
        this.type = (ASN1ObjectIdentifier) seq.getObjectAt(0);
        this.value = seq.getObjectAt(1);
    }

    /**
     * Returns the same object for an instance and parses any other non-null input as a sequence;
     * unlike the RDN and name factories, null throws instead of returning null.
     */
    public static AttributeTypeAndValue getInstance3(Object obj) {
        if (obj instanceof AttributeTypeAndValue) {
            return (AttributeTypeAndValue) obj;
        } else if (obj != null) {
            return new AttributeTypeAndValue(ASN1Sequence.getInstance(obj));
        }

        throw new IllegalArgumentException("null value in getInstance()");
    }

    /**
     * <pre>
     * AttributeTypeAndValue ::= SEQUENCE {
     *             type     AttributeType,
     *             value    AttributeValue }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // A new DER sequence is built on every call from the current type and value.
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(type);
        v.add(value);

        return new DERSequence(v);
    }

    public ASN1ObjectIdentifier getType() {
        return type;
    }

    public ASN1Encodable getValue() {
        return value;
    }
}
