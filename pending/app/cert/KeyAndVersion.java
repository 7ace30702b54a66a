package app.cert;

import encoding.Asn1Structure;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.i0_2;
import org.bouncycastle.asn1.m0_2;

import util.ArrayUtils2;

public class KeyAndVersion extends Asn1Structure {

    ASN1OctetString keyData;
    ASN1Integer version;

    public static KeyAndVersion getInstance(Object o) {
        if (o instanceof KeyAndVersion) return (KeyAndVersion) o;
        if (o != null) return new KeyAndVersion(ASN1Sequence.getInstance(o));
        return null;
    }

    /**
     * Copies the key bytes so that later changes to the caller's array do not reach this object.
     */
    public KeyAndVersion(byte[] keyData, int version) {
        this.keyData = new i0_2(ArrayUtils2.copy(keyData));
        this.version = new ASN1Integer(version);
    }


    private KeyAndVersion(ASN1Sequence seq) {
        // Expects the octet string first and the integer second; any other element types fail with
        // ClassCastException.
        keyData = (ASN1OctetString) seq.getObjectAt(0);
        version = (ASN1Integer) seq.getObjectAt(1);
    }

    public int getVersion() {
        return version.C();
    }

    public byte[] getKeyData() {
        return ArrayUtils2.copy(keyData.getOctets());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Element order must match the parsing constructor: key data first, then version.
        ASN1EncodableVector vec = new ASN1EncodableVector(2);
        vec.add(keyData);
        vec.add(version);
        return new m0_2(vec);
    }
}
