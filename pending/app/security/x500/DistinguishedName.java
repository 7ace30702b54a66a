/*
 * Holds an X.500 distinguished name as an ordered array of RDNs alongside the DER sequence that
 * encodes them, and each constructor sets both. Parsing text, hashing, the fallback equality test
 * and formatting are delegated to a DistinguishedNameStrategy, with a shared default used whenever
 * none is given. The hash is computed through the strategy once and then cached.
 */
package app.security.x500;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;

import namestyle.DefaultNameStyle;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class DistinguishedName extends ASN1Object implements ASN1Choice {
    /**
     * Used by every constructor and factory that takes no strategy argument, including
     * getInstance.
     */
    private static DistinguishedNameStrategy defaultStrategy = DefaultNameStyle.INSTANCE;

    private RelativeDistinguishedName[] rdns;
    private DERSequence sequence;
    /**
     * Set once hashCode has asked the strategy for the hash, so the value is computed at most once
     * per instance.
     */
    private boolean hashed;
    private int hash;
    private DistinguishedNameStrategy strategy;

    public DistinguishedName(String value) {
        this(defaultStrategy, value);
    }

    public DistinguishedName(DistinguishedNameStrategy strategy, String value) {
        // The delegated constructor assigns the default strategy, which the next line replaces
        // with the one used for parsing.
        this(strategy.parseRDNs(value));
        this.strategy = strategy;
    }

    /**
     * Shares dn's RDN array and encoding rather than copying them; the cached hash is not carried
     * over, so it is recomputed under the new strategy.
     */
    public DistinguishedName(DistinguishedNameStrategy strategy, DistinguishedName dn) {
        this.strategy = strategy;
        this.rdns = dn.rdns;
        this.sequence = dn.sequence;
    }

    private DistinguishedName(DistinguishedNameStrategy strategy, ASN1Sequence seq) {
        int size = seq.size();
        this.strategy = strategy;

        this.rdns = new RelativeDistinguishedName[size];

        // Stays true only if getInstance returned every element unchanged, meaning each already
        // was a RelativeDistinguishedName; then the input sequence is reused, otherwise a new
        // sequence is built from the converted RDNs.
        boolean canReuse = true;
        for (int i = 0; i < size; i++) {
            ASN1Encodable obj = seq.getObjectAt(i);
            RelativeDistinguishedName rdn = RelativeDistinguishedName.getInstance(obj);

            canReuse &= (rdn == obj);

            rdns[i] = rdn;
        }

        if (canReuse) {
            sequence = DERSequence.convert(seq);
        } else {
            sequence = new DERSequence(rdns);
        }
    }

    public DistinguishedName(DistinguishedNameStrategy strategy, RelativeDistinguishedName[] rdns) {
        this.strategy = strategy;
        // Cloned so later writes to the caller's array cannot change this name.
        this.rdns = (RelativeDistinguishedName[]) rdns.clone();
        this.sequence = new DERSequence(this.rdns);
    }

    private DistinguishedName(ASN1Sequence seq) {
        this(defaultStrategy, seq);
    }

    public DistinguishedName(RelativeDistinguishedName[] rdns) {
        this(defaultStrategy, rdns);
    }

    /**
     * Same object for a DistinguishedName, null for null, otherwise a parsed sequence under the
     * default strategy.
     */
    public static DistinguishedName getInstance(Object obj) {
        if (obj instanceof DistinguishedName) {
            return (DistinguishedName) obj;
        } else if (obj != null) {
            return new DistinguishedName(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public static DistinguishedName getInstanceWithStrategy(DistinguishedNameStrategy strategy, Object obj) {
        if (obj instanceof DistinguishedName) {
            return new DistinguishedName(strategy, (DistinguishedName) obj);
        } else if (obj != null) {
            return new DistinguishedName(strategy, ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public static DistinguishedName getInstanceTagged(ASN1TaggedObject taggedObject, boolean declaredExplicit) {
        return getInstance(ASN1Sequence.getInstance(taggedObject, true));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence;
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity, then an exact match of the encodings, then the strategy's comparison
        // for names whose encodings differ; any exception along the way yields false.
        if (o == this) {
            return true;
        }
        if (!(o instanceof DistinguishedName) && !(o instanceof ASN1Sequence)) {
            return false;
        }

        ASN1Encodable oid = (ASN1Encodable) o;

        ASN1Primitive derO = oid.toASN1Primitive();

        if (toASN1Primitive().equals(derO)) {
            return true;
        }

        try {
            return strategy.isEqual(this, getInstance(o));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (hashed) {
            return hash;
        }

        hashed = true;

        hash = strategy.computeHash(this);

        return hash;
    }

    /**
     * return an array of RDNs containing the attribute type denoted by oid present in the RDN sequence (in order of
     * occurrence) represented by this object.
     *
     * @param oid the type of interest.
     * @return an array of RDNs containing the type.
     */
    public RelativeDistinguishedName[] getRDNs(ASN1ObjectIdentifier oid) {
        // Fills a buffer sized for the worst case, then trims it: with four RDNs of which two
        // match, a two-element copy is returned; if all four match, the buffer itself is returned.
        RelativeDistinguishedName[] tmp = new RelativeDistinguishedName[rdns.length];
        int count = 0;

        for (int i = 0; i != rdns.length; i++) {
            RelativeDistinguishedName rdn = rdns[i];

            if (rdn.matches(oid)) {
                tmp[count++] = rdn;
            }
        }

        RelativeDistinguishedName[] res;

        if (count < tmp.length) {
            res = new RelativeDistinguishedName[count];
            System.arraycopy(tmp, 0, res, 0, res.length);
        } else {
            res = tmp;
        }

        return res;
    }

    public RelativeDistinguishedName[] getRDNs() {
        return (RelativeDistinguishedName[]) rdns.clone();
    }

    public int size() {
        return rdns.length;
    }

    @Override
    public String toString() {
        return strategy.format(this);
    }
}
