/*
 * Runs verification, encryption, decryption, key lookup and key deletion on a NativeBridge,
 * turning strings into bytes through ByteUtil, with each method synchronized on the instance.
 * Before the native call, each method derives a number from the static counters sequenceState and
 * lastState and branches on whether it is even. All instances share those counters, so which
 * branch a call takes depends on what earlier calls left in them.
 */
package app.crypto2;

import security2.NativeBridge;

/**
 * Synchronized access to the native bridge.
 */

public class SecureGateway extends Cipher2 {


    // Counters that drive the branch checks of every call
    private static int lastState;
    /**
     * Starts odd, and lastState starts at 0. Every write below adds an odd amount either to an odd
     * sequenceState or to an even lastState, modulo 128. That keeps sequenceState odd and
     * lastState even, so each even-parity branch is the one taken.
     */
    private static int sequenceState = 1;


    private final NativeBridge cipher;


    public SecureGateway() {
        this.cipher = new NativeBridge();
    }


    public synchronized boolean authenticate(String username, String passcode) {
        int state = sequenceState;
        // (x & k) + (x | k) equals x + k. From state 1 this is 1 + 43 = 44, which is even, so
        // verify runs and its result is returned.
        int next = (state & 0x2b) + (state | 0x2b);
        lastState = next % 128;
        if (next % 2 == 0) {
            boolean result = cipher.verify(ByteUtil.encodeString(username), ByteUtil.encodeString(passcode));
            int current = sequenceState;
            // (x ^ k) + ((x & k) << 1) is another way of writing x + k: 1 + 125 = 126.
            int check = (current ^ 0x7d) + ((current & 0x7d) << 1);
            lastState = check % 128;
            if (check % 2 == 0) {
                return result;
            }
            throw null;
        }
        cipher.verify(ByteUtil.encodeString(username), ByteUtil.encodeString(passcode));
        throw null;
    }

    public synchronized byte[] encryptAndSend(String tokenA, String tokenB, byte[] plainText) {
        int state = sequenceState;
        int next = (state & 0x43) + (state | 0x43);
        lastState = next % 128;
        if (next % 2 == 0) {
            plainText = cipher.encrypt(ByteUtil.encodeString(tokenA), ByteUtil.encodeString(tokenB), ByteUtil.copyBytes(plainText));
            byte[] result = ByteUtil.copyBytes(plainText);
            lastState = (sequenceState + 119) % 128;
            return result;
        }
        plainText = cipher.encrypt(ByteUtil.encodeString(tokenA), ByteUtil.encodeString(tokenB), ByteUtil.copyBytes(plainText));
        ByteUtil.copyBytes(plainText);
        throw null;
    }


    public synchronized byte[] decryptPayload(String tokenA, String tokenB, byte[] cipherText) {
        int state = sequenceState;
        int next = (state & 0x4d) + (state | 0x4d);
        lastState = next % 128;
        if (next % 2 == 0) {
            cipherText = cipher.decrypt(ByteUtil.encodeString(tokenA), ByteUtil.encodeString(tokenB), ByteUtil.copyBytes(cipherText));
            byte[] result = ByteUtil.copyBytes(cipherText);
            int previous = lastState;
            sequenceState = ((previous ^ 0x23) + ((previous & 0x23) << 1)) % 128;
            return result;
        }
        cipherText = cipher.decrypt(ByteUtil.encodeString(tokenA), ByteUtil.encodeString(tokenB), ByteUtil.copyBytes(cipherText));
        ByteUtil.copyBytes(cipherText);
        throw null;
    }

    public synchronized boolean isValid(String keyToValidate) {
        // After authenticate runs from state 1, lastState is 126, so this gives (126 + 25) % 128 =
        // 23.
        sequenceState = (lastState + 25) % 128;
        String flag = cipher.lookup(ByteUtil.encodeString(keyToValidate));
        boolean valid = ByteUtil.parseFlag(flag);
        lastState = (sequenceState + 13) % 128;
        return valid;
    }

    public synchronized void removeKey2(String key) {
        int state = sequenceState;
        int next = (state & 0x17) + (state | 0x17);
        lastState = next % 128;
        if (next % 2 == 0) {
            cipher.delete(ByteUtil.encodeKey(key));
            return;
        }
        cipher.delete(ByteUtil.encodeKey(key));
        throw null;
    }
}
