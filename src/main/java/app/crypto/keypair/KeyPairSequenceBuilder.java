/*
 * Encode-only form of the structure that KeyPairSequence parses: a DER SEQUENCE of INTEGER 0 and
 * two OCTET STRINGs built from copies of the given arrays. It has no parsing or getters, so the
 * bytes can only be read back by parsing the encoding, for example with
 * KeyPairSequence.getInstance.
 */
package app.crypto.keypair;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Primitive;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.util.Arrays;

public class KeyPairSequenceBuilder
    extends ASN1Object
{
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    public KeyPairSequenceBuilder(byte[] bytes, byte[] bytes1)
    {
        firstBytes = Arrays.clone(bytes);
        secondBytes = Arrays.clone(bytes1);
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
}
