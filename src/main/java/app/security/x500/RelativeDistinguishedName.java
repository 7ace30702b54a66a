/*
 * One RDN of a distinguished name, stored as an ASN.1 SET of type-and-value pairs, one pair
 * usually and several for a multi-valued RDN. Pairs are decoded back into AttributeTypeAndValue
 * objects on each access.
 */
package app.security.x500;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSet;

public class RelativeDistinguishedName extends ASN1Object {
    private ASN1Set items;

    public RelativeDistinguishedName(AttributeTypeAndValue oid) {
        items = new DERSet(oid);
    }

    public RelativeDistinguishedName(ASN1ObjectIdentifier oid, ASN1Encodable value) {
        this(new AttributeTypeAndValue(oid, value));
    }

    private RelativeDistinguishedName(ASN1Set seq) {
        this.items = seq;
    }

    public RelativeDistinguishedName(AttributeTypeAndValue[] attrs) {
        // A DERSet keeps its elements in DER order, sorted by encoding, so the array order given
        // here need not be the order toArray and getFirst see.
        this.items = new DERSet(attrs);
    }

    /**
     * Same object for an instance, null for null, otherwise the input read as an ASN.1 SET.
     */
    public static RelativeDistinguishedName getInstance(Object obj) {
        if (obj instanceof RelativeDistinguishedName) {
            return (RelativeDistinguishedName) obj;
        } else if (obj != null) {
            return new RelativeDistinguishedName(ASN1Set.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return items;
    }

    boolean matches(ASN1ObjectIdentifier attrType) {
        // True as soon as any pair has the given type, so a multi-valued RDN matches on any of its
        // attributes.
        for (int i = 0, length = items.size(); i < length; ++i) {
            AttributeTypeAndValue typeAndValue = AttributeTypeAndValue.getInstance3(items.getObjectAt(i));

            if (typeAndValue.getType()
                    .equals(attrType)) {
                return true;
            }
        }

        return false;
    }

    public AttributeTypeAndValue getFirst() {
        // An empty set yields null rather than throwing.
        if (items.size() == 0) {
            return null;
        }

        return AttributeTypeAndValue.getInstance3(items.getObjectAt(0));
    }

    public AttributeTypeAndValue[] toArray() {
        AttributeTypeAndValue[] v = new AttributeTypeAndValue[items.size()];
        for (int i = 0; i != v.length; i++) {
            v[i] = AttributeTypeAndValue.getInstance3(items.getObjectAt(i));
        }

        return v;
    }

    public boolean isMultiple() {
        return items.size() > 1;
    }

    public int size() {
        return items.size();
    }
}
