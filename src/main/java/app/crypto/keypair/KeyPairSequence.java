/*
 * Encodes and parses an ASN.1 SEQUENCE made of a version INTEGER that must be 0, followed by two
 * OCTET STRINGs. Both byte arrays are copied when stored and when returned, so callers cannot
 * change the held values. getInstance accepts an existing instance or anything
 * ASN1Sequence.getInstance can read, and toASN1Primitive writes the same three elements back in
 * DER.
 */
package app.crypto.keypair;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.util.Arrays;

public class KeyPairSequence
    extends ASN1Object
{
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    /**
     * Reads elements 0 to 2 only; elements after the third are ignored, and a nonzero version
     * throws IllegalArgumentException.
     */
    private KeyPairSequence(ASN1Sequence sequence)
    {
        if (!ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(0))
        {
            throw new IllegalArgumentException("unknown version of sequence");
        } else
        {
            firstBytes = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets());
            secondBytes = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(2)).getOctets());
            return;
        }
    }

    public KeyPairSequence(byte[] bytes, byte[] bytes1)
    {
        firstBytes = Arrays.clone(bytes);
        secondBytes = Arrays.clone(bytes1);
    }

    /**
     * Null maps to null, and an existing instance is returned as is rather than copied.
     */
    public static KeyPairSequence getInstance(Object obj)
    {
        if (obj instanceof KeyPairSequence)
        {
            return (KeyPairSequence)obj;
        }
        if (obj != null)
        {
            return new KeyPairSequence(ASN1Sequence.getInstance(obj));
        } else
        {
            return null;
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        org.bouncycastle.asn1.ASN1EncodableVector vector1 = new org.bouncycastle.asn1.ASN1EncodableVector();
        // version 0
        vector1.add(new ASN1Integer(0L));
        vector1.add(new DEROctetString(firstBytes));
        vector1.add(new DEROctetString(secondBytes));
        return new DERSequence(vector1);
    }

    public byte[] getFirstBytes()
    {
        return Arrays.clone(firstBytes);
    }

    public byte[] getSecondBytes()
    {
        return Arrays.clone(secondBytes);
    }
}
