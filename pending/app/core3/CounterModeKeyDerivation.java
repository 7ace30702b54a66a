package app.core3;

/**
 * Derives key bytes by HMAC over a per-block 4-byte counter. Each block's first MAC is then XORed
 * with every further chained MAC.
 */
public final class CounterModeKeyDerivation extends CipherBase {
    private Hmac cipher;
    private byte[] buffer;

    public CounterModeKeyDerivation(Sha512Digest digest) {
        this.cipher = new Hmac(digest);
        this.buffer = new byte[this.cipher.getOutputSize()];
    }

    /**
     * keyLength is in bits, and any remainder below 8 is dropped. With a 64-byte MAC, 1024 bits
     * gives 128 bytes, which is 2 blocks. A keyLength of 0 gives no blocks and an empty buffer.
     */
    public final ByteCopy deriveBytes(int keyLength) {
        int numBytes = keyLength / 8;
        int hmacSize = this.cipher.getOutputSize();
        int iterations = (numBytes + hmacSize - 1) / hmacSize;
        byte[] counter = new byte[4];
        byte[] outputBuffer = new byte[iterations * hmacSize];
        int writePosition = 0;

        ByteCopy input = new ByteCopy(this.key, this.key.length);
        this.cipher.init(input);

        for (int i = 1; i <= iterations; i++) {
            // big-endian increment of the 4-byte block counter
            for (int j = 3; ++counter[j] == 0; j--) {
            }

            byte[] iv = this.iv;
            int rounds = this.counter;

            // A round count of 0 is rejected. A negative count is not rejected: the while loop
            // below never runs, so it acts as one round.
            if (rounds == 0) {
                String encoded = new TextBytesFive().toString();
                String decoded = StringCodec.decodeEscapes(encoded);
                String errorMessage = StringCodec.xorDecode(decoded);
                throw new IllegalArgumentException(errorMessage);
            }

            // A null iv is simply skipped, so only the counter is MACed.
            if (iv != null) {
                this.cipher.update(iv, iv.length);
            }

            this.cipher.update(counter, 4);
            this.cipher.doFinal(this.buffer);

            System.arraycopy(this.buffer, 0, outputBuffer, writePosition, this.buffer.length);

            // The first MAC was already copied in. Each later round MACs the previous output and
            // XORs it into the same block.
            int k = 1;
            while (k < rounds) {
                this.cipher.update(this.buffer, this.buffer.length);
                this.cipher.doFinal(this.buffer);

                for (int idx = 0; idx != this.buffer.length; idx++) {
                    outputBuffer[writePosition + idx] ^= this.buffer[idx];
                }
                k++;
            }

            writePosition += hmacSize;
        }

        // The buffer holds whole blocks, and numBytes is passed alongside it as the length.
        return new ByteCopy(outputBuffer, numBytes);
    }
}
