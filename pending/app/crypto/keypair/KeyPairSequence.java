package app.crypto.keypair;

import org.bouncycastle.asn1.i0_2;
import org.bouncycastle.asn1.l_2;
import org.bouncycastle.asn1.m0_2;
import org.bouncycastle.asn1.q_2;
import org.bouncycastle.asn1.s_2;
import org.bouncycastle.asn1.v_2;

import encoding.EncodableObject;
import util.ArrayUtils2;

public class KeyPairSequence
    extends EncodableObject
{
    private final byte[] firstBytes;
    private final byte[] secondBytes;

    /**
     * Element 0 must hold version 0, or the sequence is rejected with IllegalArgumentException.
     * Elements 1 and 2 become the first and second byte fields, in that order.
     */
    private KeyPairSequence(v_2 sequence)
    {
        if (!l_2.u(sequence.x(0)).y(0))
        {
            throw new IllegalArgumentException("unknown version of sequence");
        } else
        {
            firstBytes = ArrayUtils2.copyBytes(q_2.u(sequence.x(1)).w());
            secondBytes = ArrayUtils2.copyBytes(q_2.u(sequence.x(2)).w());
            return;
        }
    }

    public KeyPairSequence(byte[] bytes, byte[] bytes1)
    {
        firstBytes = ArrayUtils2.copyBytes(bytes);
        secondBytes = ArrayUtils2.copyBytes(bytes1);
    }

    /**
     * An existing KeyPairSequence is returned as the same instance, and null gives null. Any other
     * object is parsed as a sequence by the private constructor.
     */
    public static KeyPairSequence getInstance(Object obj)
    {
        if (obj instanceof KeyPairSequence)
        {
            return (KeyPairSequence)obj;
        }
        if (obj != null)
        {
            return new KeyPairSequence(v_2.v(obj));
        } else
        {
            return null;
        }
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

    public byte[] getFirstBytes()
    {
        return ArrayUtils2.copyBytes(firstBytes);
    }

    public byte[] getSecondBytes()
    {
        return ArrayUtils2.copyBytes(secondBytes);
    }
}
