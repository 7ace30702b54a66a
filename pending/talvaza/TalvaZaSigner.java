/*
 * Signs and verifies messages with a hash-based scheme made of a hypertree of authentication paths
 * and a MessageVerifier layer. initSigner must run first: signing needs the private key it stores,
 * verifying needs the public key, and each mode clears the other mode's key. Both paths encode the
 * context in the same way. A randomizer r is hashed with the public seed, the root, the context
 * and the message into a digest plus tree and leaf indices, which address the hypertree.
 */
package talvaza;

import org.bouncycastle.crypto.CipherParameters;

import org.bouncycastle.crypto.params.ParametersWithContext;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import util.ArrayUtils;

import java.security.SecureRandom;

public class TalvaZaSigner
{
    /**
     * Used when no context is given: a zero byte and then a zero length byte, the same bytes that
     * an empty context produces.
     */
    private static final byte[] zeroContext = new byte[]{0, 0};

    private byte[] contextBytes;
    private SecureRandom random;
    private TalvaZaPrivateKey signKey;
    private TalvaZaPublicKey verifyKey;

    private static byte[] signInternal(
        TalvaZaPrivateKey signKey,
        byte[] contextBytes,
        byte[] message,
        byte[] addRnd)
    {
        ParameterSpec parameterSpec = signKey.parameterSpec();
        TalvaZaParameters params = parameterSpec.create();
        params.init(signKey.publics.first);
        HypertreeSigner hypertreeSigner = new HypertreeSigner(params);
        byte[] skPrf = signKey.secrets.second;
        byte[] pkSeed = signKey.publics.first;
        byte[] pkRoot = signKey.publics.second;

        // r comes from the PRF secret, the added randomness, the context and the message. It is
        // also the first part of the output, so the verifier can recompute the same digest and
        // indices.
        byte[] r = params.prfMsg(skPrf, addRnd, contextBytes, message);
        HashResult hashResult = params.hashMsg(r, pkSeed, pkRoot, contextBytes, message);
        byte[] digestM = hashResult.digest;
        long h = hashResult.treeIndex;
        int l = hashResult.leafIndex;

        Address2 treeAddr = new Address2();
        treeAddr.setType(3);
        treeAddr.setTree(h);
        treeAddr.setKeyPair(l);
        AuthPathNode[] authPathNodes = hypertreeSigner.authPaths(digestM, signKey.secrets.first, signKey.publics.first, treeAddr);

        // A fresh address with the same type, tree and key-pair fields is built for rootFromPaths
        // instead of reusing the one that was handed to authPaths.
        treeAddr = new Address2();
        treeAddr.setType(3);
        treeAddr.setTree(h);
        treeAddr.setKeyPair(l);
        byte[] pkFors = hypertreeSigner.rootFromPaths(authPathNodes, digestM, signKey.publics.first, treeAddr);

        treeAddr = new Address2();
        treeAddr.setType(2);
        MessageVerifier forsSigner = new MessageVerifier(params, signKey.extraSecret(), signKey.publicSeed());

        byte[] sigFors = forsSigner.sign(pkFors, h, l);

        // r, then one part per auth path node, then the verifier part
        byte[][] parts = new byte[2 + authPathNodes.length][];
        int i = 0;
        parts[i++] = r;
        for (int j = 0; j != authPathNodes.length; j++)
        {
            AuthPathNode sigXmss = authPathNodes[j];
            parts[i++] = ArrayUtils.concat(sigXmss.leaf, ArrayUtils.concatAll(sigXmss.authPath));
        }
        parts[i++] = sigFors;

        return ArrayUtils.concatAll(parts);
    }

    private static boolean verifyInternal(
        TalvaZaPublicKey verifyKey,
        byte[] contextBytes,
        byte[] message,
        byte[] signature)
    {
        ParameterSpec parameterSpec = verifyKey.parameterSpec();
        TalvaZaParameters params = parameterSpec.create();
        {
            params.init(verifyKey.publicSeed());
            int h = params.treeHeight;
            int d = params.totalHeight;
            int lenXmssInput = (d + 1) * h + 1 + params.extraBytes;
            // A signature of the wrong length is rejected before any parsing. With treeHeight 3,
            // totalHeight 2, extraBytes 0, forsTrees 1, len 35 and n 16, the expected size is
            // ((2+1)*3+1+0+1*35)*16 = 720 bytes.
            if ((lenXmssInput + params.forsTrees * params.len) * params.n != signature.length)
            {
                return false;
            }
        }
        int h = params.treeHeight;
        int d = params.totalHeight;
        int k = params.forsTrees;
        int a = params.forsHeight;
        SignatureParser sigParser = new SignatureParser(params.n, h, d, k, a, params.len, signature);

        byte[] r = sigParser.randomizer();
        AuthPathNode[] authPathNodes = sigParser.authNodes();
        SubtreeRoot[] pkSeq = sigParser.subtreeRoots();

        Address2 adrsf = new Address2();
        byte[] digest_message;
        long h1;
        int l1;
        // The hash uses r read back from the signature, so the digest and indices match the
        // signer's only when r and the key are the same.
        HashResult hashResult = params.hashMsg(r, verifyKey.publicSeed(), verifyKey.root(), contextBytes, message);
        digest_message = hashResult.digest;
        h1 = hashResult.treeIndex;
        l1 = hashResult.leafIndex;
        adrsf.setType(3);
        adrsf.setLayer(0);
        adrsf.setTree(h1);
        adrsf.setKeyPair(l1);

        byte[] pkFors = new HypertreeSigner(params).rootFromPaths(authPathNodes, digest_message, verifyKey.publicSeed(), adrsf);
        adrsf.setType(2);
        adrsf.setLayer(0);
        adrsf.setTree(h1);
        adrsf.setKeyPair(l1);
        MessageVerifier forsSigner = new MessageVerifier(params, null, verifyKey.publicSeed());
        return forsSigner.verify(pkFors, pkSeq, verifyKey.publicSeed(), h1, l1, verifyKey.root());
    }

    public byte[] signMessage(byte[] message)
    {
        TalvaZaParameters params = signKey.parameterSpec().create();
        params.init(signKey.publics.first);

        byte[] addRnd = new byte[params.n];
        // Without a SecureRandom, the first n bytes of the public seed serve as the added
        // randomness, so the key alone then fixes that input.
        if (random != null)
        {
            random.nextBytes(addRnd);
        } else {
            System.arraycopy(signKey.publics.first, 0, addRnd, 0, params.n);
        }
        return signInternal(signKey, contextBytes, message, addRnd);
    }

    public void initSigner(boolean forSigning, CipherParameters param)
    {
        if (param instanceof ParametersWithContext)
        {
            ParametersWithContext paramWithContext = (ParametersWithContext)param;
            param = paramWithContext.getParameters();
            int contextLen = paramWithContext.getContextLength();
            // The length must fit in one byte. A 3-byte context becomes five bytes: 0, 3 and then
            // the three context bytes.
            if (contextLen > 255)
            {
                throw new IllegalArgumentException("context too long");
            }
            contextBytes = new byte[contextLen + 2];
            contextBytes[0] = (byte)0;
            contextBytes[1] = (byte)contextLen;
            paramWithContext.copyContextTo(contextBytes, 2, contextLen);
        } else
        {
            contextBytes = zeroContext;
        }

        ParameterSpec parameterSpec;
        if (forSigning)
        {
            verifyKey = null;
            // The random source is kept only when the private key comes wrapped in
            // ParametersWithRandom; a plain key leaves it null.
            if (param instanceof ParametersWithRandom)
            {
                ParametersWithRandom p = (ParametersWithRandom)param;
                signKey = (TalvaZaPrivateKey)p.getParameters();
                random = p.getRandom();
            } else
            {
                signKey = (TalvaZaPrivateKey)param;
                random = null;
            }
            parameterSpec = signKey.parameterSpec();
        } else
        {
            verifyKey = (TalvaZaPublicKey)param;
            signKey = null;
            random = null;
            parameterSpec = verifyKey.parameterSpec();
        }
        if (parameterSpec.isPreHash())
        {
            throw new IllegalArgumentException("\"pure\" slh-dsa must use non pre-hash parameters");
        }
    }

    public boolean verifySignature(byte[] msg, byte[] signature)
    {
        return verifyInternal(verifyKey, contextBytes, msg, signature);
    }
}
