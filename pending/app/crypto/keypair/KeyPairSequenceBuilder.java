package app.crypto.keypair;

import org.bouncycastle.asn1.i0_2;
import org.bouncycastle.asn1.l_2;
import org.bouncycastle.asn1.m0_2;
import org.bouncycastle.asn1.s_2;

import encoding.EncodableObject;
import util.ArrayUtils2;

/**
 * Writes the same three-element layout that KeyPairSequence reads back: the version, then the
 * first array, then the second. The parser expects exactly this order.
 */
public class KeyPairSequenceBuilder
    extends EncodableObject
{
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    public KeyPairSequenceBuilder(byte[] bytes, byte[] bytes1)
    {
        firstBytes = ArrayUtils2.copyBytes(bytes);
        secondBytes = ArrayUtils2.copyBytes(bytes1);
    }

    @Override
    public s_2 toPrimitive()
    {
        org.bouncycastle.asn1.d_2 vector1 = new org.bouncycastle.asn1.d_2();
        // version 0
        vector1.a(new l_2(0L));
        vector1.a(new i0_2(firstBytes));
        vector1.a(new i0_2(secondBytes));
        return new m0_2(vector1);
    }
}
