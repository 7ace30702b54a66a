/*
 * Computes hash chains of length base w. A digest is split into logW-bit coordinates plus a
 * checksum, and each coordinate says how far along its chain a value lies. publicKeyGen derives
 * the start of each chain with prf and runs the chain to its end. derive runs each chain from its
 * start up to its coordinate. sign runs given blocks from their coordinates to the end.
 * publicKeyGen and sign both compress the len chain values with thash under a type-1 address.
 */
package talvaza;

import util.ArrayUtils;
import util.Codec2;

class WotsPlus
{
    private final TalvaZaParameters params;
    private final int base;

    WotsPlus(TalvaZaParameters params)
    {
        this.params = params;
        this.base = this.params.w;
    }

    // Reads dstCount groups of logW bits from message, most significant bits first
    void unpackBits(byte[] message, int offset, int groupSize, int[] dst, int msgOff, int dstCount)
    {
        // groupSize - 1 serves as a bit mask, so groupSize must equal 2^logW. A new byte is loaded
        // only when temp is exactly zero, so logW must divide 8. With logW 4, the byte 0xA7 gives
        // 10 and then 7.
        int i = 0;
        int x = 0;
        int msgOff2 = offset;
        int temp = 0;
        do
        {
            if (i >= dstCount)
            {
                return;
            }

            if (temp == 0)
            {
                x = message[msgOff2];
                msgOff2++;
                temp += 8;
            }
            temp -= params.logW;
            int index = msgOff + i;

            dst[index] = (x >>> temp) & (groupSize - 1);

            i++;
        }
        while (true);
    }

    byte[] chain(byte[] x, int i, int s, byte[] skSeed, Address2 adrs)
    {
        if (s == 0)
        {
            return ArrayUtils.copy(x);
        }
        // Refuses steps that would run past the end of the chain. With base 16 and start 3, 12
        // steps use hash addresses 3 to 14, while 13 steps return null.
        if ((i + s) > (base - 1))
        {
            return null;
        }
        byte[] tmp = x;
        for (int j = 0; j < s; j++)
        {
            adrs.setHashAddress(i + j);
            tmp = params.f(skSeed, adrs, tmp);
        }
        return tmp;
    }


    public byte[] sign(byte[] secretElements, byte[] messageDigest, byte[] skSeed, Address2 addr)
    {
        byte[][] sig = new byte[params.len][];
        Address2 adrsf = new Address2(addr);

        int[] wotsCoordinates = new int[params.len];
        unpackBits(messageDigest, 0, base, wotsCoordinates, 0, params.len1);
        // The checksum adds up each chain's remaining distance to its end, then is shifted so that
        // its len2 groups start at the top of the bytes read. With logW 4 and len2 3, that is 12
        // bits, a shift of 4 and byteToHold 2, so the last two bytes of the four-byte encoding
        // fill coordinates len1 onward.
        int csum = 0;
        for (int i = 0; i < params.len1; ++i)
        {
            csum += (base - 1 - wotsCoordinates[i]);
        }
        int shift = 8 - ((params.len2 * params.logW) % 8);
        csum <<= shift;
        int byteToHold = (params.len2 * params.logW + 7) / 8;
        byte[] tempbytes = Codec2.toBytes(csum);
        unpackBits(tempbytes, 4 - byteToHold, base, wotsCoordinates, params.len1, params.len2);

        byte[] buffer = new byte[params.n];
        for (int i = 0; i < sig.length; i++)
        {
            // This changes the caller's addr. Chain i takes base-1-coordinate steps from its
            // coordinate, so i+s always equals base-1 and chain never returns null here.
            addr.setChainAddress(i);
            System.arraycopy(secretElements, (i * params.n), buffer, 0, params.n);
            sig[i] = chain(buffer, wotsCoordinates[i], base - 1 - wotsCoordinates[i], skSeed, addr);
        }
        adrsf.setType(1);
        adrsf.setKeyPair(addr.getKeyPair());

        byte[] util = ArrayUtils.concatAll(sig);

        return params.thash(skSeed, adrsf, util);
    }


    byte[] publicKeyGen(byte[] skSeed, byte[] pkSeed, Address2 adrs)
    {
        byte[][] mm = new byte[params.len][];
        Address2 adrsf = new Address2(adrs);
        for (int i = 0; i < params.len; i++)
        {
            Address2 sk_adrs = new Address2(adrs);
            sk_adrs.setType(5);
            sk_adrs.setKeyPair(adrs.getKeyPair());
            sk_adrs.setChainAddress(i);
            sk_adrs.setHashAddress(0);

            byte[] sk = params.prf(pkSeed, skSeed, sk_adrs);

            sk_adrs.setType(0);
            sk_adrs.setKeyPair(adrs.getKeyPair());
            sk_adrs.setChainAddress(i);
            sk_adrs.setHashAddress(0);

            byte[] k = chain(sk, 0, base - 1, pkSeed, sk_adrs);

            mm[i] = k;
        }

        adrsf.setType(1);
        adrsf.setKeyPair(adrs.getKeyPair());

        byte[] m = ArrayUtils.concatAll(mm);

        return params.thash(pkSeed, adrsf, m);
    }


    public byte[] derive(byte[] messageDigest, byte[] skSeed, byte[] pkSeed, Address2 adrs)
    {
        byte[][] pk = new byte[params.len][];
        Address2 adrsf = new Address2(adrs);

        int[] wotsCoordinates = new int[params.len];
        unpackBits(messageDigest, 0, base, wotsCoordinates, 0, params.len1);
        int csum = 0;
        for (int i = 0; i < params.len1; ++i)
        {
            csum += (base - 1 - wotsCoordinates[i]);
        }
        if ((params.logW % 8) != 0)
        {
            int shift = 8 - (((params.len2 * params.logW) % 8));
            csum <<= shift;
        }
        int byteToHold = (params.len2 * params.logW + 7) / 8;
        byte[] tempbytes = Codec2.toBytes(csum);
        unpackBits(tempbytes, 4 - byteToHold, base, wotsCoordinates, params.len1, params.len2);
        // One address copy is reused for every chain, so each field is reset before the prf and
        // chain calls. The result is the plain concatenation of the len chain values, with no
        // thash applied.
        for (int i = 0; i < pk.length; i++)
        {
            adrsf.setType(5);
            adrsf.setKeyPair(adrs.getKeyPair());
            adrsf.setChainAddress(i);
            adrsf.setHashAddress(0);

            byte[] sk = params.prf(pkSeed, skSeed, adrsf);
            adrsf.setType(0);
            adrsf.setKeyPair(adrs.getKeyPair());
            adrsf.setChainAddress(i);
            adrsf.setHashAddress(0);

            pk[i] = chain(sk, 0, wotsCoordinates[i], pkSeed, adrsf);
        }

        return ArrayUtils.concatAll(pk);
    }
}
