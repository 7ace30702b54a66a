package app.core3;

import java.util.Hashtable;

/**
 * This is an HMAC over the digest passed in, with a fixed 64-byte output.
 */
public final class Hmac {

    private Copyable innerDigest;
    private Copyable outerDigest;
    private ByteSink macDigest;
    private int outputLength;
    private int blockSize;
    private byte[] innerPad;
    private byte[] outerPad;

    static {
        // The table is filled here but no reference to it is kept.
        Hashtable lookupMap = new Hashtable();

        String keyA = StringDecoder.decrypt(StringDecoder.decodeEscapes(new TextHolderF().toString()));
        lookupMap.put(keyA, Integer.valueOf(32));

        String keyB = StringDecoder.decrypt(StringDecoder.decodeEscapes(new TitleText().toString()));
        lookupMap.put(keyB, Integer.valueOf(16));

        String keyC = StringDecoder.decrypt(StringDecoder.decodeEscapes(new CaptionText().toString()));
        lookupMap.put(keyC, Integer.valueOf(64));

        String keyD = StringDecoder.decrypt(StringDecoder.decodeEscapes(new StringLiteralTwo().toString()));
        lookupMap.put(keyD, Integer.valueOf(64));

        String keyE = StringDecoder.decrypt(StringDecoder.decodeEscapes(new TextDecoderD().toString()));
        lookupMap.put(keyE, Integer.valueOf(64));

        String keyF = StringDecoder.decrypt(StringDecoder.decodeEscapes(new EncodedLabelC().toString()));
        lookupMap.put(keyF, Integer.valueOf(64));

        String keyG = StringDecoder.decrypt(StringDecoder.decodeEscapes(new TextBytesOne().toString()));
        lookupMap.put(keyG, Integer.valueOf(64));

        String keyH = StringDecoder.decrypt(StringDecoder.decodeEscapes(new EncodedTextThree().toString()));
        lookupMap.put(keyH, Integer.valueOf(64));

        String keyI = StringDecoder.decrypt(StringDecoder.decodeEscapes(new PinValidator().toString()));
        lookupMap.put(keyI, Integer.valueOf(64));

        String keyJ = StringDecoder.decrypt(StringDecoder.decodeEscapes(new LabelLiteralA().toString()));
        lookupMap.put(keyJ, Integer.valueOf(128));

        String keyK = StringDecoder.decrypt(StringDecoder.decodeEscapes(new LabelLiteralD().toString()));
        lookupMap.put(keyK, Integer.valueOf(128));

        String keyL = StringDecoder.decrypt(StringDecoder.decodeEscapes(new LabelLiteralF().toString()));
        lookupMap.put(keyL, Integer.valueOf(64));

        String keyM = StringDecoder.decrypt(StringDecoder.decodeEscapes(new LookupKeyC().toString()));
        lookupMap.put(keyM, Integer.valueOf(64));
    }

    public Hmac(Sha512Digest digest) {
        // Uses a 128-byte block, the SHA-512 block length.
        this(digest, 128);
    }

    private Hmac(Sha512Digest digest, int blockSize) {
        super();
        this.macDigest = digest;
        this.outputLength = 64;
        this.blockSize = blockSize;
        this.innerPad = new byte[blockSize];
        // Holds the outer-key block plus the 64-byte inner hash, which doFinal appends at offset
        // blockSize.
        this.outerPad = new byte[blockSize + 64];
    }

    public final int getMacSize() {
        return this.outputLength;
    }

    public final int doFinal(byte[] outputBuffer) {
        // The inner hash lands just after the outer-key block.
        this.macDigest.writeAt(this.blockSize, this.outerPad);
        int outputLen = 64;

        // With a saved state, the outer-key block is already absorbed, so only the inner hash is
        // fed. Otherwise the whole buffer is fed.
        if (this.outerDigest != null) {
            ((Copyable)this.macDigest).update(this.outerDigest);
            ByteSink sink = this.macDigest;
            byte[] pad = this.outerPad;
            int blockSz = this.blockSize;

            sink.flush();
            sink.write(pad, blockSz, outputLen);
        } else {
            ByteSink sink2 = this.macDigest;
            byte[] pad2 = this.outerPad;

            sink2.write(pad2, 0, pad2.length);
        }

        // writeAt resets the digest, so the steps below start clean.
        this.macDigest.writeAt(0, outputBuffer);

        // Clears the inner hash so no message-dependent bytes stay behind.
        for (int i = this.blockSize; i < this.outerPad.length; ++i) {
            this.outerPad[i] = 0;
        }

        // Re-primes the inner-key state so the same key can MAC the next message without another
        // init.
        if (this.innerDigest != null) {
            ((Copyable)this.macDigest).update(this.innerDigest);
        } else {
            ByteSink sink3 = this.macDigest;
            byte[] packBuf3 = this.innerPad;

            sink3.write(packBuf3, 0, packBuf3.length);
        }

        return 64;
    }

    /**
     * Call this before update. It resets the digest and drops any data already fed.
     */
    public final void init(ByteCopy keyParam) {
        this.macDigest.close();

        byte[] key = keyParam.getData();
        int keyLength = key.length;
        int blockLen = this.blockSize;

        int unpadIter;

        // Keys longer than the block are hashed down first.
        if (keyLength > blockLen) {
            this.macDigest.write(key, 0, keyLength);
            this.macDigest.writeAt(0, this.innerPad);
            unpadIter = this.outputLength;
        } else {
            System.arraycopy(key, 0, this.innerPad, 0, keyLength);
            unpadIter = keyLength;
        }

        // Example: a 200-byte key becomes its 64-byte hash with bytes 64 to 127 zeroed. A 20-byte
        // key keeps bytes 0 to 19 and zeroes the rest.
        for (; unpadIter < this.innerPad.length; ++unpadIter) {
            this.innerPad[unpadIter] = 0;
        }

        // The copy must happen before the XOR below, so outerPad gets the plain padded key.
        System.arraycopy(this.innerPad, 0, this.outerPad, 0, this.blockSize);
        byte[] packBuf = this.innerPad;
        int packLen = this.blockSize;
        int i = 0;

        while (i < packLen) {
            // 0x36 and 0x5C are the standard HMAC inner and outer pad bytes.
            packBuf[i] ^= 54;
            ++i;
        }

        byte[] xorByte = this.outerPad;
        int xorLen = this.blockSize;

        for (i = 0; i < xorLen; ++i) {
            xorByte[i] ^= 92;
        }

        ByteSink digest = this.macDigest;

        // The saved states let doFinal avoid re-hashing both pad blocks for every message.
        if (digest instanceof Copyable) {
            Copyable cp = ((Copyable)digest).copy();
            this.outerDigest = cp;

            cp.write(this.outerPad, 0, this.blockSize);
        }

        ByteSink curDigest = this.macDigest;
        byte[] packBytes = this.innerPad;
        curDigest.write(packBytes, 0, packBytes.length);

        if (curDigest instanceof Copyable) {
            this.innerDigest = ((Copyable)curDigest).copy();
        }
    }

    public final void update(byte[] inBuf, int packetLen) {
        // Feeds bytes 0 to packetLen-1, so packetLen must not exceed inBuf.length.
        this.macDigest.write(inBuf, 0, packetLen);
    }
}
