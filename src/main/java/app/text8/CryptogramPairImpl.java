/*
 * Pairs two cryptogram byte arrays for TransactionCrypto.CryptogramPair, storing and returning the
 * given arrays without copying, so later writes to either array are visible through the getters.
 */
package app.text8;

import app.payment.crypto.TransactionCrypto;

final class CryptogramPairImpl implements TransactionCrypto.CryptogramPair {
    final byte[] umdCryptogram;
    final byte[] mdCryptogram;

    /**
     * Argument order is the UMD cryptogram first, then the MD cryptogram.
     */
    CryptogramPairImpl(byte[] umdCryptogram, byte[] mdCryptogram) {
        this.umdCryptogram = umdCryptogram;
        this.mdCryptogram = mdCryptogram;
    }

    @Override
    public final byte[] getMdCryptogram() {
        return this.mdCryptogram;
    }

    @Override
    public final byte[] getUmdCryptogram() {
        return this.umdCryptogram;
    }
}
