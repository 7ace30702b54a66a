/*
 * Collects RDNs in the order they are added and turns them into a DistinguishedName under one
 * strategy. The string variants first encode each value through the strategy's encodeValue, and
 * each add call appends exactly one RDN, multi-valued for the array forms.
 */
package app.security.x500;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class DistinguishedNameBuilder {
    private DistinguishedNameStrategy strategy;
    private Vector rdns = new Vector();

    public DistinguishedNameBuilder(final DistinguishedNameStrategy strategy) {
        this.strategy = strategy;
    }

    public DistinguishedNameBuilder addRDN(AttributeTypeAndValue[] attrTandVs) {
        rdns.addElement(new RelativeDistinguishedName(attrTandVs));
        return this;
    }

    /**
     * attrs and values pair by index; values must have at least attrs.length entries or the loop
     * throws.
     */
    public DistinguishedNameBuilder addValues(ASN1ObjectIdentifier[] attrs, ASN1Encodable[] values) {
        AttributeTypeAndValue[] attrTandVs = new AttributeTypeAndValue[attrs.length];
        for (int i = 0; i != attrs.length; i++) {
            attrTandVs[i] = new AttributeTypeAndValue(attrs[i], values[i]);
        }
        addRDN(attrTandVs);
        return this;
    }

    public DistinguishedNameBuilder addStrings(ASN1ObjectIdentifier[] attrs, String[] values) {
        // The loop runs over values.length, so attrs needs at least that many entries; addValues
        // then requires the reverse, so in practice the lengths must match.
        ASN1Encodable[] converted = new ASN1Encodable[values.length];
        for (int i = 0; i != converted.length; i++) {
            converted[i] = strategy.encodeValue(attrs[i], values[i]);
        }
        addValues(attrs, converted);
        return this;
    }

    public DistinguishedNameBuilder addValue(ASN1ObjectIdentifier attr, ASN1Encodable value) {
        rdns.addElement(new RelativeDistinguishedName(attr, value));
        return this;
    }

    public DistinguishedNameBuilder addString(ASN1ObjectIdentifier attr, String value) {
        addValue(attr, strategy.encodeValue(attr, value));
        return this;
    }

    public DistinguishedName build() {
        // The DistinguishedName constructor clones this array again, so later adds do not affect a
        // name already built.
        RelativeDistinguishedName[] rdnArr = new RelativeDistinguishedName[rdns.size()];
        for (int i = 0; i != rdnArr.length; i++) {
            rdnArr[i] = (RelativeDistinguishedName) rdns.elementAt(i);
        }

        return new DistinguishedName(strategy, rdnArr);
    }
}
