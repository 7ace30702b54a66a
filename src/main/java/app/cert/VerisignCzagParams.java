/*
 * Holds a seed and four integers p, q, g and j, which map to and from the DER SEQUENCE { OCTET
 * STRING, INTEGER, INTEGER, INTEGER, INTEGER OPTIONAL }. The constructors take big or int values.
 * A parsed sequence gets j only when it has a fifth element, and encoding writes j only when it is
 * non-null, so a 4-element input re-encodes to 4 elements.
 */
package app.cert;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Object;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import org.bouncycastle.util.Arrays;

public class VerisignCzagParams extends ASN1Object {

    private final byte[] seed;
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger g;
    private final BigInteger j;

    public static VerisignCzagParams getInstance(Object o) {
        if (o instanceof VerisignCzagParams) return (VerisignCzagParams) o;
        if (o != null) return new VerisignCzagParams(ASN1Sequence.getInstance(o));
        return null;
    }

    /**
     * j may be null; the encoded sequence then has four elements.
     */
    public VerisignCzagParams(byte[] seed, BigInteger p, BigInteger q, BigInteger g, BigInteger j) {
        this.seed = Arrays.clone(seed);
        this.p = p;
        this.q = q;
        this.g = g;
        this.j = j;
    }

    /**
     * Widens each int with BigInteger.valueOf and hands off to the BigInteger constructor.
     */
    public VerisignCzagParams(byte[] seed, int p, int q, int g, int j) {
        this(seed, BigInteger.valueOf(p), BigInteger.valueOf(q),
                BigInteger.valueOf(g), BigInteger.valueOf(j));
    }

    private VerisignCzagParams(ASN1Sequence seq) {
        // Any size other than 4 or 5 is rejected before fields are read. For example, a 3-element
        // sequence throws with "size = 3".
        if (seq.size() != 4 && seq.size() != 5)
            throw new IllegalArgumentException("invalid sequence: size = " + seq.size());

        this.seed = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets());
        this.p = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
        this.q = ASN1Integer.getInstance(seq.getObjectAt(2)).getValue();
        this.g = ASN1Integer.getInstance(seq.getObjectAt(3)).getValue();
        // With four elements j stays null, which makes getJ return null.
        this.j = seq.size() == 5
                ? ASN1Integer.getInstance(seq.getObjectAt(4)).getValue() : null;
    }

    public byte[] getSeed() {
        return Arrays.clone(seed);
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getQ() {
        return q;
    }

    public BigInteger getG() {
        return g;
    }

    public BigInteger getJ() {
        return j;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(5);

        // Element order must match the indexes the parsing constructor reads: seed, p, q, g, then
        // j.
        v.add(new DEROctetString(seed));
        v.add(new ASN1Integer(p));
        v.add(new ASN1Integer(q));
        v.add(new ASN1Integer(g));

        if (this.j != null)
            v.add(new ASN1Integer(j));

        return new DERSequence(v);
    }
}
